/*
 * Shows the mount dialog under a menu bar and turns the named taps that bubble up to this group
 * into new screens or dialogs. Leaving for another screen goes through exitAction(next, turn): the
 * dialog slides out first, then the turn action swaps the screen. MyUITools.list_screen is the
 * shared screen history: init() pushes MyMount unless it is already on top, and the back path pops
 * it before returning to the new top.
 */
package com.selrelio.gdxgame.gameLogic.ui.screen;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.ui.group.MyMenuBar;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyMountDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyShopDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MySkillInfoDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialogFactory;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyScreen;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

/**
 * 坐骑界面 (mounts: the dialog handles buy, use and heads itself)
 */
public class MyMountScreen extends GScreen implements MyScreen {

	private Group group;

	@Override
	public void init() {
		// backNum limits exitAction(boolean) to one run per visit.
		backNum = 0;
		group = new Group();
		initBackGround();
		initDialog();
		initMenuBar();
		group.addListener(new MyInputListener());
		GStage.addToLayer(GLayer.map, group);
		MyUITools.screenCurrentID = MyUITools.ScreenID.MyMount;
		// If MyMount is already the top entry, as on coming back to it, nothing is pushed, so the
		// history gets no duplicate.
		if (MyUITools.list_screen.get(MyUITools.list_screen.size() - 1) != MyUITools.screenCurrentID) {
			MyUITools.list_screen.add(MyUITools.screenCurrentID);
		}
	}

	@Override
	public void initBackGround() {
		group.addActor(new MyImage(PAK_ASSETS.IMG_BG, 0, 0, 0, Touchable.disabled));
	}

	@Override
	public void initMenuBar() {
		MyMenuBar menuBar = new MyMenuBar() {
		};
		menuBar.setName("menuBar");
		group.addActor(menuBar);
	}

	@Override
	public void initDialog() {
		// Factory index 13 must return a MyMountDialog, or the cast fails.
		MyMountDialog mountDialog = (MyMountDialog) MyDialogFactory.getInstance().getDialog(13);
		mountDialog.setName("mountDialog");
		group.addActor(mountDialog);
	}

	@Override
	public void run() {
	}

	@Override
	public void dispose() {
		group.remove();
		group.clear();
		GStage.clearAllLayers();
	}

	public void exitAction(final GScreen nextScreen, GSimpleAction turnAction) {
		// Moves the dialog by 480 on y in 0.3 s; the sequence runs the turn action only after that
		// move ends.
		Action move = Actions.moveBy(0, 480, 0.3f, Interpolation.pow5In);
		GSimpleAction actionTurn = turnAction;
		if (actionTurn == null) {
			actionTurn = new GSimpleAction() {
				@Override
				public boolean act(float delta) {
					setScreen(nextScreen);
					return true;
				}
			};
		}
		// The dialog carries the screen change, so the switch waits for its slide; the menu bar
		// runs its own exit at once.
		group.findActor("mountDialog").addAction(Actions.sequence(move, actionTurn));
		((MyMenuBar) group.findActor("menuBar")).exitAction();
	}

	class MyInputListener extends InputListener {

		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			return pointer == 0;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			Actor tempActor = event.getTarget();
			String name = tempActor.getName();
			// "buy", "use", "headRole*" etc. are the dialog's own and bubble here unhandled.
			if (name == null || pointer > 1) {
				return;
			}
			if (name.startsWith("skill")) {
				// "skill3" gives skill id 3; the id is set before getDialog(22) is called.
				MySkillInfoDialog.setSkillID(Integer.parseInt(name.substring(5)));
				group.addActor(MyDialogFactory.getInstance().getDialog(22));
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
			} else if (name.equals("upgrade")) {
				// The upgrade dialog reads MyMountDialog.mountID and handles the max level itself.
				group.addActor(MyDialogFactory.getInstance().getDialog(17));
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
			} else if (name.equals("back")) {
				// "back" shares the once-per-visit guard of exitAction(boolean).
				exitAction(false);
			} else if (name.equals("power")) {
				// The shop screen opens at the positionID set just before it is made.
				MyShopDialog.positionID = 3;
				exitAction(new MyShopScreen(), null);
			} else if (name.equals("gold")) {
				MyShopDialog.positionID = 1;
				exitAction(new MyShopScreen(), null);
			} else if (name.equals("diamond")) {
				MyShopDialog.positionID = 2;
				exitAction(new MyShopScreen(), null);
			} else if (name.equals("mission")) {
				exitAction(new MyTaskScreen(), null);
			}
		}
	}

	@Override
	public void exitAction(boolean isBack) {
		if (backNum < 1) {
			// Pops this screen at once, then after the slide returns to whatever is now the top
			// entry.
			MyUITools.list_screen.remove(MyUITools.list_screen.size() - 1);
			exitAction(null, new GSimpleAction() {
				@Override
				public boolean act(float delta) {
					MyUITools.goBack(MyMountScreen.this, MyUITools.list_screen.get(MyUITools.list_screen.size() - 1));
					return true;
				}
			});
			backNum++;
		}
	}
}
