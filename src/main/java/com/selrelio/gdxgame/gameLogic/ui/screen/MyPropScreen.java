/*
 * Shows the endless pre-run dialog and turns its "start" tap into a run. start() checks power and
 * may first show an interstitial ad or a gift; the ad's three outcomes, the gift's two callbacks
 * and closing the gift all raise isToRank, which run() turns into toRank() on the next frame. The
 * other named taps leave for other screens through exitAction(next, turn), which slides the dialog
 * out first, and "back" pops MyProp from MyUITools.list_screen.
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
import com.selrelio.gdxgame.core.charging.ShowAdCallBack;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGift;
import com.selrelio.gdxgame.gameLogic.ui.group.MyHit;
import com.selrelio.gdxgame.gameLogic.ui.group.MyMenuBar;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyPropDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyShopDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialogFactory;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyScreen;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

/**
 * 无尽模式道具界面 (endless pre-run: run items and the wish)
 */
public class MyPropScreen extends GScreen implements MyScreen {
	/** The pre-start gift is up: GMessage runs its callback through MyGift.ss()/sf(). */
	public static boolean isStartLB;
	private Group group;
	/**
	 * Raised by callbacks and gift taps, then consumed and cleared in run(), so each raise starts
	 * at most one run.
	 */
	private boolean isToRank;

	@Override
	public void init() {
		backNum = 0;
		group = new Group();
		initBackGround();
		initDialog();
		initMenuBar();
		group.addListener(new MyInputListener());
		GStage.addToLayer(GLayer.map, group);
		MyUITools.screenCurrentID = MyUITools.ScreenID.MyProp;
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
		MyPropDialog propDialog = (MyPropDialog) MyDialogFactory.getInstance().getDialog(15);
		propDialog.setName("propDialog");
		group.addActor(propDialog);
	}

	@Override
	public void run() {
		// Ad and gift callbacks only set the flag; the run starts here on the next frame.
		if (isToRank) {
			// Cleared before toRank() so the next frame does not start a second run.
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

	public void exitAction(final GScreen nextScreen, GSimpleAction turnAction) {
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
		group.findActor("propDialog").addAction(Actions.sequence(move, actionTurn));
		((MyMenuBar) group.findActor("menuBar")).exitAction();
	}

	/** Unloads the role spines, takes one power and goes to the loading screen. */
	private void toRank() {
		// Frees each role spine found loaded by its .json path before leaving for the loading
		// screen.
		for (int i = 0; i < MyUITools.roleInset.length; i++) {
			if (GAssetsManager.isLoaded(GRes.getSpinePath(MyUITools.roleInset[i]) + ".json")) {
				GAssetsManager.unloadSpine(MyUITools.roleInset[i]);
			}
		}
		// One power per run; start() has checked there is at least one.
		MyData.gameData.addPowers(-1);
		setScreen(new MyloadingScreen());
	}

	private void start() {
		// Below one power the run does not start, and no ad or gift is shown.
		if (MyData.gameData.getPower() < 1) {
			MyHit.hint("体力不足", Color.WHITE, 75);
			GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
			return;
		}
		// Same gate as MyGamePrepareScreen: every ad/gift outcome still starts the run.
		if (GMain.payInter.getAB() != 0 && !MyZhongGaoScreen.jifeiSuccess && !GameSpecial.isNoSdk && GameSpecial.inGame) {
			// isNoAandAD() chooses between the ad and the gift; either way the run starts
			// afterwards.
			if (MyUITools.isNoAandAD()) {
				MyUITools.showInterstitialAd(new ShowAdCallBack() {
					@Override
					public void success() {
						// However the ad ends, the run starts on the next frame.
						isToRank = true;
					}

					@Override
					public void fail() {
						isToRank = true;
					}

					@Override
					public void cancel() {
						isToRank = true;
					}
				});
			} else {
				// Raised while the gift is up, so a close tap knows it belongs to this start; each
				// gift callback lowers it and starts the run.
				isStartLB = true;
				MyGift g = new MyGift() {
					@Override
					public void sendSuccess() {
						isStartLB = false;
						isToRank = true;
					}

					@Override
					public void sendFail() {
						isStartLB = false;
						isToRank = true;
					}
				};
				// These GameSpecial flags are set before getGift() is called.
				GameSpecial.isCZorHH = GameSpecial.CZLB;
				GameSpecial.isShowNewLB = true;
				group.addActor(g.getGift(MyGift.gift.jsdlb));
			}
		} else {
			// Without the ad or gift gate, the run starts at once, not on the next frame.
			toRank();
		}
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
			if (name == null || pointer > 1) {
				return;
			}
			if (name.equals("back")) {
				exitAction(false);
			} else if (name.equals("start")) {
				start();
			} else if (name.equals("giftCancel") || name.equals("giftX")) {
				// Closing the pre-start gift starts the run.
				if (isStartLB) {
					// Acts only when this screen put the gift up; otherwise the close tap does
					// nothing here.
					isStartLB = false;
					isToRank = true;
				}
			} else if (name.equals("power")) {
				MyShopDialog.positionID = 3;
				exitAction(new MyShopScreen(), null);
			} else if (name.equals("gold")) {
				MyShopDialog.positionID = 1;
				exitAction(new MyShopScreen(), null);
			} else if (name.equals("diamond")) {
				MyShopDialog.positionID = 2;
				exitAction(new MyShopScreen(), null);
			} else if (name.equals("shop")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				// positionID 0 is used only by the shop entry; the power, gold and diamond entries
				// set 3, 1 and 2.
				MyShopDialog.positionID = 0;
				exitAction(new MyShopScreen(), null);
			} else if (name.equals("mission")) {
				exitAction(new MyTaskScreen(), null);
			} else if (name.equals("treasure")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				exitAction(new MyTreasureScreen(), null);
			} else if (name.equals("role")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				exitAction(new MyRoleScreen(), null);
			} else if (name.equals("pet")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				exitAction(new MyPetScreen(), null);
			} else if (name.equals("mount")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				exitAction(new MyMountScreen(), null);
			}
		}
	}

	@Override
	public void exitAction(boolean isBack) {
		// The on-screen back and the back key leave once per visit between them.
		if (backNum < 1) {
			// Pops MyProp, then after the dialog's slide goes back to the screen now on top.
			MyUITools.list_screen.remove(MyUITools.list_screen.size() - 1);
			exitAction(null, new GSimpleAction() {
				@Override
				public boolean act(float delta) {
					MyUITools.goBack(MyPropScreen.this, MyUITools.list_screen.get(MyUITools.list_screen.size() - 1));
					return true;
				}
			});
			backNum++;
		}
	}
}
