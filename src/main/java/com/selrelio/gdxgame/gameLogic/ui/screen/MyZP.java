/*
 * Shows a one-spin lottery wheel overlay on the most layer when ishaveZP is set and
 * GMain.payInter.getAB() is not 0. Tapping the free button spins the pointer with a rotateTo whose
 * angle and duration grow with dialTime. When the spin ends, the wheel is replaced by either an
 * interstitial ad or the jsdlb gift. Closing that gift with giftCancel or giftX adds a
 * MySureDialog1 offer only while the gameData CRJJ flag is unset, and building that dialog sets
 * and saves the flag.
 */
package com.selrelio.gdxgame.gameLogic.ui.screen;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.charging.GMessage;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGift;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGroup;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MySureDialog1;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

public class MyZP extends MyGroup {
	/**
	 * Set on the first tap and never cleared in this class, so each instance spins once.
	 */
	private boolean isTurn;
	public static boolean ishaveZP;
	public static float loadMinTime = 10;// 每次免费间隔

	public static long tempTime = 0l;// 获取上次免费的时间
	private Group LotteryGroup;
	public static float loadTime = 0;// 时间（秒）累加
	public static boolean startgame = true;
	public static int dialTime;

	public void init() {
		// When either condition fails, no group is built and LotteryGroup stays null.
		if(!ishaveZP||GMain.payInter.getAB()==0){
			return;
		}
		LotteryGroup = new Group();

		GShapeSprite mask = new GShapeSprite();
		// An 848 by 480 rectangle tinted with mengBanColor, added first so it lies under every
		// other part of the wheel.
		mask.createRectangle(true, 0, 0, 848, 480);
		mask.setColor(MyGamePlayData.mengBanColor);
		MyImage title = new MyImage(PAK_ASSETS.IMG_CJ9, 206, 18, 0);
		MyImage pointerBG = new MyImage(PAK_ASSETS.IMG_CJ2, 236, 88, 0);
		MyImage image_pointer_black = new MyImage(PAK_ASSETS.IMG_CJ10, 265, 117, 0);
		final MyImage image_pointer = new MyImage(PAK_ASSETS.IMG_CJ5, 424, 262, 4);
		// Rotation pivots on the pointer's horizontal centre, 105 units up from its bottom edge.
		image_pointer.setOrigin(image_pointer.getWidth() / 2,
		// 旋转原点
				105);
		MyImgButton button_gold_free = new MyImgButton(PAK_ASSETS.IMG_CJ3, 336, 182, "", 0);
		button_gold_free.addListener(new InputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				if (!isTurn) {
					isTurn = true;
					image_pointer.addAction(showR());
				}
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				return true;
			}
		});
		LotteryGroup.addActor(mask);
		LotteryGroup.addActor(title);
		LotteryGroup.addActor(pointerBG);
		LotteryGroup.addActor(image_pointer_black);
		LotteryGroup.addActor(image_pointer);
		LotteryGroup.addActor(button_gold_free);
		GStage.addToLayer(GLayer.most, LotteryGroup);

	}

	private Action showR() {
		// rotateTo is absolute. With dialTime 0 the pointer goes to 7177.5 degrees in 3 s, which
		// is 19 turns plus 337.5. With dialTime 1000 it adds 7 turns (2520) and 1 s, ending at
		// 9697.5 in 4 s, so the resting angle stays 337.5 whenever dialTime is a whole multiple of
		// 1000.
		Action rotate = Actions.rotateTo(7177.5f + 7f * (dialTime / 1000f)
				* 360f, 3f + dialTime / 1000f, Interpolation.pow3Out);
		GSimpleAction showGift = new GSimpleAction() {
			@Override
			public boolean act(float delta) {
				// Runs after the spin as the second step of the sequence, and empties the wheel
				// group first.
				LotteryGroup.clearChildren();
				if(MyUITools.isNoAandAD()){
					MyUITools.showInterstitialAd(null);
				}else{
				GameSpecial.isCZorHH = GameSpecial.CZLB;
				GameSpecial.isShowNewLB=true;
				LotteryGroup.addActor(MyGift.getInstance().getGift(
						MyGift.gift.jsdlb));
				// The close listener is on LotteryGroup, so it receives taps that bubble up from
				// the gift's named buttons.
				LotteryGroup.addListener(new InputListener() {

					@Override
					public boolean touchDown(InputEvent event, float x,
							float y, int pointer, int button) {

						if (pointer == 0) {
							return true;
						} else {
							return false;
						}
					}

					@Override
					public void touchUp(InputEvent event, float x, float y,
							int pointer, int button) {
						Actor tempActor = event.getTarget();
						final String index = tempActor.getName();
						if (index != null && pointer <= 1) {
							System.out.println(index);
							if (index.equals("giftCancel") || index.equals("giftX")) {
								if (!MyData.gameData.isCRJJ()) {
									LotteryGroup.addActor(addCRJJ());
								}
							}
						}
					}
				});
				}
				return true;
			}
		};
		return Actions.sequence(rotate, showGift);
	}

	private MyGroup addCRJJ() {
		MyGroup dialog = new MySureDialog1() {

			@Override
			public void toRank() {

			}

			@Override
			public void toPay() {
				GameSpecial.isCRJJ = true;
				// A gift-type message is sent only when isAddLB is set and getAB() is not 0;
				// giftType 0, 1 and 2 each map to one message and any other value sends nothing,
				// while the else branch always sends PP_CZLB.
				if (GameSpecial.isAddLB&&GMain.payInter.getAB()!=0) {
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
					default:
						break;
					}
				} else {
					GMessage.send(GMessage.PP_CZLB);
				}
			}
		};
		// The flag is saved when the dialog is built, before any choice is made, so the offer does
		// not come back even if it is dismissed.
		MyData.gameData.setCRJJ(true);
		GRecord.writeRecord(0, MyData.gameData);
		return dialog;
	}

	public void exit() {

	}

}
