/*
 * Builds the task screen from a background, the task dialog and the menu bar inside one group on
 * the map layer, and records the screen in MyUITools.list_screen. Taps are routed by the name of
 * the touched actor. Back leaves through exitAction(boolean), which trims the history and returns
 * to the new top entry, while power, gold and diamond open the shop. Every exit slides the task
 * dialog up and then runs a turn action that switches screens, so the switch waits for the slide
 * to finish.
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
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyTaskDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialogFactory;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyScreen;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

public class MyTaskScreen extends GScreen implements MyScreen {

	/**
	 * Root of everything this screen adds; dispose removes and empties it, and the exit animation
	 * finds its children by name.
	 */
	private Group group;

	public void init() {
		// Resets the counter so that one back press is honoured on each visit, and the big-map
		// flag that a back tap ignored during the last exit slide may have left set.
		backNum = 0;
		MyTaskDialog.isGoBigMap = false;
		group = new Group();
		group.addListener(new MyInputListener());
		initBackGround();
		initDialog();
		initMenuBar();
		GStage.addToLayer(GLayer.map, group);
		// Pushes MyTask only when it is not already on top, so coming back to this screen from
		// itself leaves one entry; list_screen must be non-empty here, since its top is read
		// first.
		MyUITools.screenCurrentID = MyUITools.ScreenID.MyTask;
		if (MyUITools.list_screen
				.get(MyUITools.list_screen.size() - 1) != MyUITools.screenCurrentID) {
			MyUITools.list_screen.add(MyUITools.screenCurrentID);
		}
		
	}

	public void run() {

	}

	public void dispose() {
		group.remove();
		group.clear();
		GStage.clearAllLayers();
	}

	public void initBackGround() {
		MyImage image_background = new MyImage(PAK_ASSETS.IMG_BG, 0, 0, 0, Touchable.disabled);

		group.addActor(image_background);
	}

	public void initMenuBar() {

		MyMenuBar menuBar = new MyMenuBar() {

		};
		menuBar.setName("menuBar");

		group.addActor(menuBar);
	}

	public void initDialog() {
		MyTaskDialog taskDialog = (MyTaskDialog) MyDialogFactory.getInstance()
				.getDialog(11);
		taskDialog.setName("taskDialog");
		group.addActor(taskDialog);
	}

	public void exitAction(final GScreen nextScreen,
			final GSimpleAction turnAction) {
		GSimpleAction action_turn;

		// Moves the dialog 480 units up over 0.3 s, starting slowly and speeding up (pow5In).
		Action action = Actions.moveBy(0, 480, 0.3f,
				Interpolation.pow5In);
		if (turnAction == null) {
			action_turn = new GSimpleAction() {

				@Override
				public boolean act(float delta) {
					setScreen(nextScreen);
					return true;
				}
			};
		} else {
			action_turn = turnAction;
		}
		// The turn action runs only after the slide because both sit in one sequence on the
		// dialog; the dialog is found by the name set in initDialog, so that name and this lookup
		// must stay in step.
		group.findActor("taskDialog").addAction(Actions.sequence(action, action_turn));
		MyMenuBar menuBar = group.findActor("menuBar");
		menuBar.exitAction();
	}

	@Override
	public void exitAction(boolean isBack) {
		// Back presses and the on-screen back button act once per visit through backNum.
		if (backNum < 1) {
			int lastKeptIndex;
			if (MyTaskDialog.isGoBigMap) {
				// Keeps history up to and including the normal map entry, e.g. [A, MyNoramlMap, B,
				// MyTask] gives lastKeptIndex = 1 and leaves [A, MyNoramlMap]; the flag is cleared
				// so the next exit uses the default rule.
				lastKeptIndex = MyUITools.list_screen
						.indexOf(MyUITools.ScreenID.MyNoramlMap);
				MyTaskDialog.isGoBigMap = false;
			} else {
				// Otherwise the history drops MyTask and everything above it, e.g. [A, B, MyTask,
				// C]: lastKeptIndex = 1, leaving [A, B].
				lastKeptIndex = MyUITools.list_screen
						.indexOf(MyUITools.ScreenID.MyTask) - 1;
			}
			for (int i = MyUITools.list_screen.size() - 1; i > lastKeptIndex; i--) {
				System.out.println(i+"--");
				MyUITools.list_screen.remove(i);
			}

			// Reads the top of the trimmed history when the action runs, which is at the end of
			// the slide.
			GSimpleAction action = new GSimpleAction() {

				@Override
				public boolean act(float delta) {
					MyUITools.goBack(
							MyTaskScreen.this,
							MyUITools.list_screen.get(MyUITools.list_screen
									.size() - 1));
					return true;
				}
			};
			this.exitAction(null, action);
			backNum++;
		}
	}

	class MyInputListener extends InputListener {

		@Override
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {

			// Claiming only pointer 0 means scene2d delivers touchUp to this listener for the
			// first finger alone, so the pointer <= 1 check in touchUp only ever sees pointer 0.
			if (pointer == 0) {
				return true;
			} else {
				return false;
			}
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer,
				int button) {

			Actor tempActor = event.getTarget();
			final String index = tempActor.getName();
			if (index != null && pointer <= 1) {
					if (index.equals("back")) {
						exitAction(false);
					} else if (index.equals("power")) {

						// Sets the static MyShopDialog.positionID (3 for power, 1 for gold, 2 for
						// diamond) before the shop screen is created; that screen becomes current
						// after the slide.
						MyShopDialog.positionID = 3;
						
						exitAction(new MyShopScreen(), null);
					} else if (index.equals("gold")) {
					
						MyShopDialog.positionID = 1;
						
						exitAction(new MyShopScreen(), null);
					} else if (index.equals("diamond")) {

						MyShopDialog.positionID = 2;
						
						exitAction(new MyShopScreen(), null);
					}
				super.touchUp(event, x, y, pointer, button);
			}
		}

	}
}
