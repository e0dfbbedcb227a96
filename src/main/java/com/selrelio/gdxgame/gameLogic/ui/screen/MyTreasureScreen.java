/*
 * Runs the treasure draw screen: two treasure images slide in with particle effects, two draw
 * buttons fade in, and the menu bar sits on top, all in one group on the map layer. A tap on
 * treasure or rareTreasure charges diamonds, sets static flags on MyTreausureDisplay, adds a new
 * display to the group and saves the game data. The first ordinary draw is free while the xunbao
 * teaching step is pending, and it ends that step. Back pops this screen from
 * MyUITools.list_screen and returns to the entry below after the exit animation, while the shop
 * and mission buttons switch screens at once.
 */
package com.selrelio.gdxgame.gameLogic.ui.screen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GEffectGroup;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.ui.group.MyHit;
import com.selrelio.gdxgame.gameLogic.ui.group.MyMenuBar;
import com.selrelio.gdxgame.gameLogic.ui.group.MyTreausureDisplay;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyShopDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyScreen;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

public class MyTreasureScreen extends GScreen implements MyScreen {

	private Group group;

	public void init() {
		backNum = 0;
		group = new Group();
		initBackGround();
		initMenuBar();
		initPanel();
		initButton();
		group.addListener(new MyInputListener());
		GStage.addToLayer(GLayer.map, group);
		MyUITools.screenCurrentID = MyUITools.ScreenID.MyTreasure;
		if (MyUITools.list_screen
				.get(MyUITools.list_screen.size() - 1) != MyUITools.screenCurrentID) {
			MyUITools.list_screen.add(MyUITools.screenCurrentID);
		}
		if(!MyData.teach.isXunbao()){
			// Starts teaching at 229, 440, close to the treasure button that initButton places at
			// 227, 437.
			MyData.teach.teach(229, 440);
		}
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

	private void initPanel() {
		Group group_panel = new Group();
		GEffectGroup effect = new GEffectGroup();
		MyImage image_treasure = new MyImage(
				MyAssetsTools.getRegion(PAK_ASSETS.IMG_TREASUREHUNT2), -270, 240, 4);
		image_treasure.setName("imagetreasure");
		MyImage image_rareTreasure = new MyImage(
				MyAssetsTools.getRegion(PAK_ASSETS.IMG_TREASUREHUNT3), 1145, 256, 4);
		image_rareTreasure.setName("imagerareTreasure");
		group_panel.addActor(image_treasure);
		group_panel.addActor(image_rareTreasure);
		image_treasure.addAction(Actions.moveBy(500, 0, 0.3f,
				Interpolation.bounceOut));
		// Each particle effect is created at its image's starting position and given the same
		// move, so it travels with the image; the move has not run yet when getX is read, so the
		// start value is used.
		MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_XUNBAO1).create(image_treasure.getX(),
				image_treasure.getY(), effect).addAction(
				Actions.moveBy(500, 0, 0.3f, Interpolation.bounceOut));
		image_rareTreasure.addAction(Actions.moveBy(-500, 0, 0.3f,
				Interpolation.bounceOut));
		MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_XUNBAO2)
				.create(image_rareTreasure.getX(),
						image_rareTreasure.getY(), effect)
				.addAction(
						Actions.moveBy(-500, 0, 0.3f,
								Interpolation.bounceOut));
		group_panel.addActor(effect);
		group.addActor(group_panel);

	}

	private void initButton() {

		Group group_button = new Group();
		group_button.setName("buttonGroup");
		int buttonID;
		// IMG_BUTTON59 shows while teaching is pending and IMG_BUTTON36 after. touchUp swaps to IMG_BUTTON36 when
		// the free draw clears teaching.
		if(!MyData.teach.isXunbao()){
			buttonID=PAK_ASSETS.IMG_BUTTON59;
		}else{
			buttonID=PAK_ASSETS.IMG_BUTTON36;
		}
		MyImage button_treasure = new MyImage(
				MyAssetsTools.getRegion(buttonID), 227, 437, "treasure", 4, Touchable.enabled);

		MyImage button_rareTreasure = new MyImage(
				MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON37), 604, 437,
				"rareTreasure", 4, Touchable.enabled);

		group_button.addActor(button_treasure);
		group_button.addActor(button_rareTreasure);
		// Both buttons start fully transparent and fade to opaque over 0.3 s, matching the length
		// of the image slide.
		button_rareTreasure.setColor(1, 1, 1, 0);
		button_treasure.setColor(1, 1, 1, 0);
		button_treasure.addAction(Actions.alpha(1, 0.3f, Interpolation.pow5In));
		
		button_rareTreasure
				.addAction(Actions.alpha(1, 0.3f, Interpolation.pow5In));
		group.addActor(group_button);
	}

	public void run() {

	}

	public void dispose() {
		group.remove();
		group.clear();
		GStage.clearAllLayers();
	}

	public void exitAction(final GScreen nextScreen,
			final GSimpleAction turnAction) {
		GSimpleAction action_turn;

		Action action = Actions.alpha(0, 0.3f, Interpolation.pow5In);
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
		// Reverses the entry slide: each image moves 500 back out the way it came.
		group.findActor("imagetreasure").addAction(Actions.moveBy(-500, 0, 0.3f,
				Interpolation.pow5In));
		group.findActor("imagerareTreasure").addAction(Actions.moveBy(500, 0, 0.3f,
				Interpolation.pow5In));
		// The turn action rides on the button group after its fade, so the screen change waits 0.3
		// s while the images slide out in parallel.
		group.findActor("buttonGroup").addAction(Actions.sequence(action, action_turn));
		MyMenuBar menuBar = group.findActor("menuBar");
		menuBar.exitAction();

	}

	public void initDialog() {
	}

	@Override
	public void exitAction(boolean isBack) {
		if (backNum < 1) {

			// Drops the top entry, which is the one init pushed or found on top; e.g. [A, B,
			// MyTreasure] becomes [A, B], and goBack later targets B.
			MyUITools.list_screen
					.remove(MyUITools.list_screen.size() - 1);

			GSimpleAction action = new GSimpleAction() {

				@Override
				public boolean act(float delta) {
					MyUITools.goBack(
							MyTreasureScreen.this,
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

			// Only the first finger is claimed, so touchUp is delivered for pointer 0 alone.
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
				System.out.println(index);
				if (index.equals("treasure")) {
					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
					// Refuses the draw only once teaching is done: with 25 diamonds and teaching
					// pending, the draw goes ahead for free; with 25 and teaching done, it shows
					// the hint and calls lockOfDG.
					if (MyData.gameData.getDiamond() < 30&&MyData.teach.isXunbao()) {
						MyHit.hint("勾玉不足", Color.WHITE, 75);
						MyUITools.lockOfDG();
					} else {
						if (!MyData.teach.isXunbao()) {
							// The cast holds because the actor named treasure is the MyImage built
							// in initButton.
							MyImage tempButton=(MyImage)tempActor;
							tempButton.setTextureRegion(MyAssetsTools
									.getRegion(PAK_ASSETS.IMG_BUTTON36));
							MyData.teach.removeTeach();
							MyData.teach.setXunbao(true);
						}else{
						MyData.gameData.addDiamonds(-30);
						}
						// The static flags are set before the display is constructed; ordinary
						// draws use isRare false and isOneOrTen true, and rare draws use the
						// opposite.
						MyTreausureDisplay.isRare = false;
						MyTreausureDisplay.isOneOrTen = true;
						MyTreausureDisplay temp = new MyTreausureDisplay();
						group.addActor(temp);
						// Saves game data to record 0 and, because teaching state may have just
						// changed, the teach data to record 3.
						GRecord.writeRecord(0, MyData.gameData);
						GRecord.writeRecord(3, MyData.teach);
					}
				} else if (index.equals("rareTreasure")) {
					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
					if (MyData.gameData.getDiamond() < 270) {
						MyHit.hint("勾玉不足", Color.WHITE, 75);
						MyUITools.lockOfDG();
					} else {
						// The rare draw has no teaching exemption and costs 270, e.g. 300 diamonds
						// leave 30; only record 0 is saved.
						MyData.gameData.addDiamonds(-270);
						MyTreausureDisplay.isRare = true;
						MyTreausureDisplay.isOneOrTen = false;
						MyTreausureDisplay temp = new MyTreausureDisplay();
						group.addActor(temp);
						GRecord.writeRecord(0, MyData.gameData);
					}
				} else if (index.equals("back")) {
					exitAction(false);
				} else if (index.equals("power")) {

					// Shop and mission taps call setScreen directly, with no exit animation, and
					// this listener leaves list_screen and backNum as they are.
					MyShopDialog.positionID = 3;
					
					setScreen(new MyShopScreen());
				} else if (index.equals("gold")) {
				
					MyShopDialog.positionID = 1;
					
					setScreen(new MyShopScreen());
				} else if (index.equals("diamond")) {

					MyShopDialog.positionID = 2;
				
					setScreen(new MyShopScreen());
				} else if (index.equals("mission")) {

					setScreen(new MyTaskScreen());
				}
			}
		}

	}
}
