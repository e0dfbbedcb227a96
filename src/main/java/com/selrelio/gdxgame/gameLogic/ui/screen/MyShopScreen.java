/*
 * Shows the shop: a menu bar and the shop dialog from MyDialogFactory on a background, with the
 * screen recorded in the shared history list MyUITools.list_screen. An interstitial ad is shown
 * when MyUITools.isNoAandAD() allows. The root listener handles only the back and mission taps;
 * mission slides out to the task screen. Back trims the history from the first MyShop entry onward
 * and, after the dialog slides up, returns to the entry left last.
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
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.ui.group.MyMenuBar;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyShopDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialogFactory;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyScreen;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

/**
 * 商店界面
 * 
 */
public class MyShopScreen extends GScreen implements MyScreen {

	private Group group;

	@Override
	public void init() {
		backNum = 0;
		group = new Group();
		initBackGround();
		initMenuBar();
		initDialog();
		group.addListener(new MyInputListener());
		GStage.addToLayer(GLayer.map, group);
		// Appends MyShop only if it is not already the last entry; an empty list makes get throw.
		MyUITools.screenCurrentID = MyUITools.ScreenID.MyShop;
		if (MyUITools.list_screen
				.get(MyUITools.list_screen.size() - 1) != MyUITools.screenCurrentID) {
			MyUITools.list_screen.add(MyUITools.screenCurrentID);
		}
		if (MyUITools.isNoAandAD()) {
			MyUITools.showInterstitialAd(null);
		}

	}

	@Override
	public void initBackGround() {
		MyImage image_background = new MyImage(PAK_ASSETS.IMG_BG, 0, 0, 0,
				Touchable.disabled);
		group.addActor(image_background);

	}

	@Override
	public void initDialog() {
		// Dialog id 8 from the factory is cast to MyShopDialog and named so exitAction can find
		// it.
		MyShopDialog shopDialog = (MyShopDialog) MyDialogFactory.getInstance()
				.getDialog(8);
		shopDialog.setName("shopDialog");
		group.addActor(shopDialog);

	}

	@Override
	public void initMenuBar() {

		MyMenuBar menuBar = new MyMenuBar() {

		};
		menuBar.setName("menuBar");
		group.addActor(menuBar);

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

	/**
	 * The dialog slides 480 px up over 0.3 s and then runs the turn action, so the screen changes
	 * after the slide; the menu bar runs its own exit alongside.
	 */
	public void exitAction(final GScreen nextScreen, GSimpleAction turnAction) {
		Action move;
		GSimpleAction actionTurn;
		move = Actions.moveBy(0, 480, 0.3f, Interpolation.pow5In);
		if (turnAction == null) {

			actionTurn = new GSimpleAction() {

				@Override
				public boolean act(float delta) {
					setScreen(nextScreen);
					return true;
				}
			};
		} else {
			actionTurn = turnAction;
		}
		group.findActor("shopDialog").addAction(
				Actions.sequence(move, actionTurn));

		MyMenuBar menuBar = group.findActor("menuBar");
		menuBar.exitAction();
	}

	class MyInputListener extends InputListener {

		@Override
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {
			// Accepting only pointer 0 means scene2d delivers touchUp only for that pointer.
			return pointer == 0;

		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer,
				int button) {
			Actor tempActor = event.getTarget();
			String name = tempActor.getName();
			if (name != null && pointer <= 1) {
				System.out.println(name);
				// Other named actors fall through here with no effect beyond the name print.
				if (name.equals("back")) {
					exitAction(false);
				} else if (name.equals("mission")) {
					exitAction(new MyTaskScreen(), null);
				}
			}
		}

	}

	@Override
	public void exitAction(boolean isBack) {

		// The exit runs once per init, from the on-screen back button or a system back press;
		// a second tap during the exit slide would trim the list again.
		if (backNum < 1) {
			System.out.println((MyUITools.list_screen.size()-1)+")))))"+(MyUITools.list_screen.indexOf(MyUITools.ScreenID.MyShop)-1));
			// 移除商店及其之后打开的界面记录
			int lastKeptIndex = MyUITools.list_screen
					.indexOf(MyUITools.ScreenID.MyShop) - 1;
			// Removing from the end keeps indices valid. Example: [Main, Role, Shop, Task] gives
			// lastKeptIndex = 1, so indices 3 and 2 go, and goBack returns to Role. MyShop is in the list
			// until this exit removes it, and the exit runs once.
			for (int i = MyUITools.list_screen.size() - 1; i > lastKeptIndex; i--) {
				System.out.println(i+"--");
				MyUITools.list_screen.remove(i);
			}

			// Runs after the slide and goes back to whatever entry the trim left last.
			GSimpleAction action = new GSimpleAction() {

				@Override
				public boolean act(float delta) {
					MyUITools.goBack(MyShopScreen.this,MyUITools.list_screen.get(MyUITools.list_screen.size() - 1));
					return true;
				}
			};
			exitAction(null, action);
			backNum++;
		}
	}
}
