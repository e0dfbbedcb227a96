/*
 * Builds the screen shown before a level starts. init() puts a background, the prepare dialog and
 * a menu bar into the static group on the map layer, records the screen in MyUITools' history and
 * may start one tutorial step. A listener on the group handles each tap by the tapped actor's
 * name. Starting a level can pass through an interstitial ad or a gift dialog; their callbacks
 * only set isToRank, and the next run() call acts on it. Leaving slides the dialog up, then
 * switches screens.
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
import com.selrelio.gdxgame.core.assets.GAssetsManager;
import com.selrelio.gdxgame.core.assets.GRes;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.charging.GMessage;
import com.selrelio.gdxgame.core.charging.ShowAdCallBack;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.playScene.MyIndiana;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGift;
import com.selrelio.gdxgame.gameLogic.ui.group.MyHit;
import com.selrelio.gdxgame.gameLogic.ui.group.MyMenuBar;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyGamePrepareDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyShopDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MySureDialog1;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialogFactory;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyScreen;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

public class MyGamePrepareScreen extends GScreen implements MyScreen {
	/**
	 * Static and shared: init() replaces it, dispose() detaches and empties it, and exitAction
	 * looks its children up by name.
	 */
	public static Group group;
	/**
	 * Set by the ad and gift callbacks and cleared in run(), so the screen change happens on the
	 * next run() rather than inside the callback.
	 */
	public boolean isToRank;

	@Override
	public void init() {
		// Resetting the count allows one back-triggered exit for each time the screen is built.
		backNum = 0;
		group = new Group();
		group.addListener(new MyInputListener());
		initBackGround();
		initDialog();
		initMenuBar();
		GStage.addToLayer(GLayer.map, group);
		MyUITools.screenCurrentID = MyUITools.ScreenID.MyGamePrepare;
		// The ID is appended only when it is not already last, so rebuilding the screen does not
		// stack it twice; [Main, MyGamePrepare] stays as it is.
		if (MyUITools.list_screen.get(MyUITools.list_screen.size() - 1) != MyUITools.screenCurrentID) {
			MyUITools.list_screen.add(MyUITools.screenCurrentID);
		}

		// Each branch needs the previous tutorial flag set and its own unset, so at most one teach
		// call runs, and none once isPet() is true.
		if (MyData.teach.isPlayGame() && !MyData.teach.isRoleUp()) {
			MyData.teach.teach(602, 366);
		} else if (MyData.teach.isRoleUp() && !MyData.teach.isPlaySecondRank()) {
			MyData.teach.teach(590, 424);
		} else if (MyData.teach.isPlaySecondRank() && !MyData.teach.isPet()) {
			MyData.teach.teach(690, 366);
		}

	}

	@Override
	public void initBackGround() {
		MyImage image_background = new MyImage(PAK_ASSETS.IMG_BG, 0, 0, 0, Touchable.disabled);
		group.addActor(image_background);
	}

	@Override
	public void initMenuBar() {
		MyMenuBar menuBar = new MyMenuBar() {
		};
		// exitAction finds the bar by this name.
		menuBar.setName("menuBar");
		group.addActor(menuBar);
	}

	@Override
	public void initDialog() {
		MyGamePrepareDialog gamePrepareDialog = (MyGamePrepareDialog) MyDialogFactory.getInstance()
				.getDialog(14);
		// exitAction finds the dialog by this name, so renaming it breaks the exit slide.
		gamePrepareDialog.setName("gamePrepareDialog");
		group.addActor(gamePrepareDialog);
	}

	@Override
	public void run() {
		if (isToRank) {
			// Cleared before toRank() so one request starts the level only once.
			isToRank = false;
			toRank();
		}
	}

	@Override
	public void dispose() {
		group.remove();
		group.clear();
		GStage.clearAllLayers();
	}

	public void exitAction(GScreen nextScreen, GSimpleAction inputAction) {
		GSimpleAction action_turn = inputAction;
		// Moves 480 up over 0.3 seconds, easing in with pow5In.
		Action action = Actions.moveBy(0, 480, 0.3f, Interpolation.pow5In);
		// A non-null inputAction replaces the default screen switch, and nextScreen is then
		// ignored.
		if (action_turn == null) {
			action_turn = new GSimpleAction() {
				@Override
				public boolean act(float delta) {
					MyGamePrepareScreen.this.setScreen(nextScreen);
					return true;
				}
			};
		}

		// The switch runs only after the slide finishes, because both actions share one sequence.
		group.findActor("gamePrepareDialog").addAction(Actions.sequence(action, action_turn));

		MyMenuBar menuBar = group.findActor("menuBar");
		menuBar.exitAction();
	}

	private void toRank() {
		// Frees the role spine assets, spends one power, then opens the loading screen.
		unload();
		MyData.gameData.addPowers(-1);
		setScreen(new MyloadingScreen());
	}

	private void addCRJJ() {
		group.addActor(new MySureDialog1() {

			@Override
			public void toRank() {
				MyGamePrepareScreen.this.toRank();
			}

			@Override
			public void toPay() {
				GameSpecial.isCRJJ = true;
				// Gift types 0, 1 and 2 send PP_HUOLILB, PP_CHANGWANLB and PP_ZHIZUNLB; any other type sends nothing.
				if (GameSpecial.isAddLB && GMain.payInter.getAB() != 0) {
					switch (GameSpecial.giftType) {
					case 0:
						GMessage.send(GMessage.PP_HUOLILB);
						break;
					case 1:
						GMessage.send(GMessage.PP_CHANGWANLB);
						break;
					case 2:
						GMessage.send(GMessage.PP_ZHIZUNLB);
						break;
					}
				} else {
					GMessage.send(GMessage.PP_CZLB);
				}
			}
		});
		// The flag is saved to record 0, so a later giftCancel or giftX skips this dialog and
		// calls toRank() directly.
		MyData.gameData.setCRJJ(true);
		GRecord.writeRecord(0, MyData.gameData);
	}

	private void unload() {
		for (int i = 0; i < MyUITools.roleInset.length; i++) {
			// Unloads only what the asset manager reports as loaded, tested by the spine path plus
			// ".json".
			if (GAssetsManager.isLoaded(GRes.getSpinePath(MyUITools.roleInset[i]) + ".json")) {
				GAssetsManager.unloadSpine(MyUITools.roleInset[i]);
			}
		}
	}

	@Override
	public void exitAction(boolean isBack) {
		// A non-back exit always runs; a back exit runs only while backNum is 0. With [Main,
		// MyGamePrepare], the last entry is removed, and after the slide goBack opens Main, the
		// new last entry.
		if (backNum < 1 || !isBack) {
			MyUITools.list_screen.remove(MyUITools.list_screen.size() - 1);
			GSimpleAction action = new GSimpleAction() {
				@Override
				public boolean act(float delta) {
					MyUITools.goBack(MyGamePrepareScreen.this, MyUITools.list_screen.get(MyUITools.list_screen.size() - 1));
					return true;
				}
			};
			exitAction(null, action);
			if (isBack)
				backNum++;
		}
	}

	class MyInputListener extends InputListener {

		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			// Only pointer 0 is claimed here, and scene2d sends touchUp only for a pointer whose
			// touchDown returned true.
			if (pointer == 0) {
				return true;
			}
			return false;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			Actor tempActor = event.getTarget();
			String index = tempActor.getName();
			// Taps on unnamed actors are ignored.
			if (index == null) {
				return;
			}
			if (pointer > 1) {
				return;
			}
			System.out.println(index);
			if (index.equals("back")) {
				exitAction(false);
			} else if (index.equals("start")) {
				MyData.teach.removeTeach();
				// 开始闯关
				if (MyData.gameData.getPower() < 1) {
					MyHit.hint("体力不足", Color.WHITE, 75);
					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
					return;
				} else {

					// The ad or gift path needs all four conditions; otherwise the level starts at
					// once.
					if (GMain.payInter.getAB() != 0 && !MyZhongGaoScreen.jifeiSuccess && !GameSpecial.isNoSdk && GameSpecial.inGame) {
						if (MyUITools.isNoAandAD()) {
							// Success, fail and cancel all request the level, so the ad's result
							// never blocks play.
							MyUITools.showInterstitialAd(new ShowAdCallBack() {

								@Override
								public void success() {
									MyIndiana.isIndiana = false;
									isToRank = true;
								}

								@Override
								public void fail() {
									MyIndiana.isIndiana = false;
									isToRank = true;
								}

								@Override
								public void cancel() {
									MyIndiana.isIndiana = false;
									isToRank = true;
								}
							});
							return;
						} else {
							// Stays true while the gift dialog is open; either callback sets it
							// back to false.
							MyIndiana.isIndiana = true;
							MyGift g = new MyGift() {

								@Override
								public void sendSuccess() {
									MyIndiana.isIndiana = false;
									isToRank = true;
								}

								@Override
								public void sendFail() {
									MyIndiana.isIndiana = false;
									isToRank = true;
								}
							};
							GameSpecial.isCZorHH = GameSpecial.CZLB;
							GameSpecial.isShowNewLB = true;
							group.addActor(g.getGift(MyGift.gift.jsdlb));
						}

					} else {
						toRank();
					}
				}
			} else if (index.equals("power")) {
				// positionID picks the shop's starting section before the switch: power 3, gold 1,
				// diamond 2 and shop 0.
				MyShopDialog.positionID = 3;
				setScreen(new MyShopScreen());
			} else if (index.equals("gold")) {
				MyShopDialog.positionID = 1;
				setScreen(new MyShopScreen());
			} else if (index.equals("diamond")) {
				MyShopDialog.positionID = 2;
				setScreen(new MyShopScreen());
			} else if (index.equals("shop")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				MyShopDialog.positionID = 0;
				setScreen(new MyShopScreen());
			} else if (index.equals("mission")) {
				setScreen(new MyTaskScreen());
			} else if (index.equals("role")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				setScreen(new MyRoleScreen());
			} else if (index.equals("pet")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				setScreen(new MyPetScreen());
			} else if (index.equals("mount")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				setScreen(new MyMountScreen());
			} else if (index.equals("treasure")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				setScreen(new MyTreasureScreen());
			} else if (index.equals("magic")) {
				// The magic button only plays a sound.
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
			} else if (index.equals("giftCancel") || index.equals("giftX")) {
				// Acts only at a power of 2 or more: the first time it adds the confirm dialog,
				// after that it starts the level.
				if (MyData.gameData.getPower() > 1) {
					if (!MyData.gameData.isCRJJ()) {
						addCRJJ();
					} else {
						toRank();
					}
				}
			}
			// Passes the event on to InputListener after the name handling.
			super.touchUp(event, x, y, pointer, button);
		}
	}
}
