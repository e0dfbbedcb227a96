/*
 * Shows the role screen: a menu bar and the role dialog from MyDialogFactory on a background, with
 * the screen recorded in the shared history list MyUITools.list_screen. Init may also start a
 * tutorial step, an interstitial ad or a gift pack, depending on saved flags. One listener on the
 * root group routes taps by the target actor's name to the skill info, upgrade and advance
 * dialogs, or to the shop and task screens. Leaving slides the dialog up and runs the menu bar's
 * own exit, then switches screens. Back pops this screen's history entry and returns to the one
 * before.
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
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyCharacter;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGift;
import com.selrelio.gdxgame.gameLogic.ui.group.MyHit;
import com.selrelio.gdxgame.gameLogic.ui.group.MyMenuBar;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyRoleDiaog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyShopDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MySkillInfoDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialogFactory;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyScreen;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

/**
 * 角色界面
 * 
 */
public class MyRoleScreen extends GScreen implements MyScreen {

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
		// Appends MyRole only if it is not already the last entry, so returning from a child
		// screen adds no duplicate; the list must hold at least one entry or get throws.
		MyUITools.screenCurrentID = MyUITools.ScreenID.MyRole;
		if (MyUITools.list_screen
				.get(MyUITools.list_screen.size() - 1) != MyUITools.screenCurrentID) {
			MyUITools.list_screen.add(MyUITools.screenCurrentID);
		}
		// Shows the tutorial pointer at (580, 420) only after the play step is done and while the
		// role-upgrade step is not.
		if (MyData.teach.isPlayGame() && !MyData.teach.isRoleUp()) {
			MyData.teach.teach(580, 420);
		}
		// With getAB() equal to 3 and no MyZhongGaoScreen.jifeiSuccess, it shows either an
		// interstitial ad or the gift group on the top layer, setting the GameSpecial flags first.
		if (GMain.payInter.getAB() == 3&&!MyZhongGaoScreen.jifeiSuccess) {
			if (MyUITools.isNoAandAD()) {
				MyUITools.showInterstitialAd(null);
			}else {
				GameSpecial.isCZorHH=GameSpecial.CZLB;
				GameSpecial.isShowNewLB = true;
				GStage.addToLayer(GLayer.most,
						MyGift.getInstance().getGift(MyGift.gift.jsdlb));
			}
		}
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

	@Override
	public void initBackGround() {
		MyImage image_background = new MyImage(PAK_ASSETS.IMG_BG, 0, 0, 0,
				Touchable.disabled);
		group.addActor(image_background);

	}

	@Override
	public void initMenuBar() {
		MyMenuBar menuBar = new MyMenuBar() {

		};
		menuBar.setName("menuBar");
		group.addActor(menuBar);
	}

	/**
	 * Finds actors by the names set in initDialog and initMenuBar. The dialog's 0.3 s upward slide
	 * of 480 px runs before the turn action, so the screen switches only after it.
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

		group.findActor("roleDialog").addAction(
				Actions.sequence(move, actionTurn));

		MyMenuBar menuBar = group.findActor("menuBar");
		menuBar.exitAction();
	}

	@Override
	public void initDialog() {
		MyRoleDiaog roleDiaog = (MyRoleDiaog) MyDialogFactory.getInstance()
				.getDialog(16);
		roleDiaog.setName("roleDialog");
		group.addActor(roleDiaog);
		

	}

	class MyInputListener extends InputListener {

		@Override
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {
			return pointer == 0;

		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer,
				int button) {
			Actor tempActor = event.getTarget();
			String name = tempActor.getName();
			if (name != null && pointer <= 1) {
				if (name.contains("skill")) {
					// The id is the text after the first five characters, so a name like "skill3"
					// gives 3; a name containing "skill" with non-digits there throws
					// NumberFormatException.
					int id = Integer.parseInt(name.substring(5, name.length()));
					MySkillInfoDialog.setSkillID(id);
					MySkillInfoDialog skillInfoDialog = (MySkillInfoDialog) MyDialogFactory
							.getInstance().getDialog(22);
					group.addActor(skillInfoDialog);
					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				} else {
					System.out.println(name);
					if (name.equals("back")) {
						exitAction(false);
					} else if (name.equals("power")) {
						// positionID is a static on MyShopDialog set before the shop screen is
						// built: power 3, gold 1, diamond 2.
						MyShopDialog.positionID = 3;
						exitAction(new MyShopScreen(), null);
					} else if (name.equals("gold")) {
						MyShopDialog.positionID = 1;
						exitAction(new MyShopScreen(), null);
					} else if (name.equals("diamond")) {
						MyShopDialog.positionID = 2;
						exitAction(new MyShopScreen(), null);
					} else if (name.equals("upgrade")) {
						// While isTryClothe is set, upgrade and advance are ignored, without even
						// the click sound.
						if (MyRoleDiaog.isTryClothe) {
							return;
						}
						// A role already at its level cap gets a hint instead of the upgrade
						// dialog 9.
						if (MyData.gameData.getRoleLev()[MyRoleDiaog.roleID] == MyCharacter.roleData
								.get(MyRoleDiaog.roleID).getLevelMax()) {
							MyHit.hint("您已升至最高等级", Color.WHITE, 25);
						} else {
							group.addActor(MyDialogFactory.getInstance()
									.getDialog(9));
						}
						GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
					} else if (name.equals("advance")) {
						if (MyRoleDiaog.isTryClothe) {
							return;
						}
						group.addActor(MyDialogFactory.getInstance().getDialog(
								19));
						GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
					} else if (name.equals("mission")) {
						exitAction(new MyTaskScreen(), null);
					}

				}
			}
		}

	}

	@Override
	public void exitAction(boolean isBack) {
		// The on-screen back button and a system back press leave once per init between them.
		if (backNum < 1) {
			// Drops this screen's entry, the last one, before the slide. goBack then reads the new
			// last entry, e.g. [Main, Role] becomes [Main] and leads back to Main.
			MyUITools.list_screen.remove(MyUITools.list_screen.size() - 1);
			GSimpleAction action = new GSimpleAction() {

				@Override
				public boolean act(float delta) {
					MyUITools.goBack(MyRoleScreen.this,MyUITools.list_screen.get(MyUITools.list_screen.size() - 1));
					return true;
				}
			};
			exitAction(null, action);
			backNum++;
		}
	}

}
