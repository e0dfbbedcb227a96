/*
 * Abstract pop-up for the two gift kinds in the gt enum, which scales in from the screen centre
 * when built. Its close button grants a single reward and then calls free() and the subclass's
 * libaoX(). The other button plays a video ad through MyUITools.showViodelAd and routes every
 * outcome to lookAd. A finished ad grants a double reward after the subclass's getLibao(), while a
 * cancelled or failed ad shows a temporary notice. The static aDCancel keeps at most one such
 * notice: freeAdCancel frees the previous one before hintADCancel builds another.
 */
package com.selrelio.gdxgame.gameLogic.ui.group;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GGroupEx;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.charging.ShowAdCallBack;
import com.selrelio.gdxgame.core.spine.SpineActor;
import com.selrelio.gdxgame.core.tools.GTools;
import com.selrelio.gdxgame.core.tools.MyInputListener;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

public abstract class FreeGift extends GGroupEx {

	private Group group = new Group();

	/**
	 * Shared by all pop-ups; hintADCancel replaces it and freeAdCancel frees it.
	 */
	public static GGroupEx aDCancel;// 广告取消的提示
	// 免费礼包，幸运礼包
	public enum gt {
		/**
		 * The values are the title, the panel image, the description image and the ad button
		 * image. The fourth constructor argument is stored as buttonName and used as the ad
		 * button's region.
		 */
		mflb("免费礼包", "guanggao7.png", "guanggao10.png", "guanggao1.png"),

		xylb("幸运礼包", "public012.png", "guanggao10.png", "guanggao1.png");

		private String gName;
		private String panelName;
		private String Describle;
		private String buttonName;

		gt(String gName, String panelName, String Describle, String price) {
			this.gName = gName;
			this.panelName = panelName;
			this.Describle = Describle;
			this.buttonName = price;
		}

		public String getgName() {
			return gName;
		}

		public String getPanelName() {
			return panelName;
		}

		public String getDescrible() {
			return Describle;
		}

		public String getButtonName() {
			return buttonName;
		}
	}

	public FreeGift(final gt giftType) {
		// (424, 240) is the centre of the 848x480 screen, so the pop-in scale grows from the
		// middle.
		group.setOrigin(424, 240);
		initCenter(giftType);
		// 初始化按钮
		switch (giftType) {
		case mflb:
		// Both gift kinds share the same pair of buttons.
		case xylb:
			initButtonC(giftType);
			break;
		default:
			break;
		}
		// Only group is animated; the mask sits directly on this actor.
		addActor(group);
		// 添加出现时的动画变换
		group.addAction(Actions.sequence(Actions.scaleTo(0f, 0f), Actions.scaleTo(1f, 1f, 0.3f, Interpolation.swingOut)));
	}

	public void initCenter(gt giftType) {
		// 添加蒙版
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyGamePlayData.mengBanColor);
		// 添加灰背景
		MyImage image_base = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GONGGAO001), 424, 210, 4);
		// 添加title图片
		MyImage image_panel = new MyImage(MyAssetsTools.getRegion(giftType.getPanelName()), 430, 180, 4);
		// 添加背景板上的骨骼
		SpineActor spine_role = new SpineActor(MyUITools.roleInset[GTools.getRandom(0, MyUITools.roleInset.length - 1)]);
		// The animated role comes from MyUITools.roleInset, picked at random each time a pop-up is
		// built.
		spine_role.setPosition(640, 245);
		spine_role.setAnimation(0, "animation", true);
		// The mask goes on the FreeGift itself rather than on group, so it covers the whole screen
		// at once and is not scaled by the pop-in.
		addActor(mengban);
		group.addActor(image_base);
		group.addActor(image_panel);
		group.addActor(spine_role);
		// 添加描述
		MyImage image_Describle = new MyImage(MyAssetsTools.getRegion(giftType.getDescrible()), 630, 328, 4);
		group.addActor(image_Describle);
	}

	// 设置两个按钮
	public void initButtonC(final gt giftType) {
		// button_K is the ad button, drawn from the gift type's image; button_X at (196,64) is the
		// close button.
		MyImgButton button_K = new MyImgButton(MyAssetsTools.getRegion(giftType.getButtonName()), 555, 420, "", 4);
		group.addActor(button_K);

		MyImgButton button_X = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT14), 196, 64, "", 4);
		group.addActor(button_X);

		button_X.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer,
									 int button) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
								int button) {
				// Closing still pays out once (contns 1) before the pop-up is freed and the
				// subclass callback runs.
				addReward(1, giftType);

				free();
				libaoX();
			}
		});

		button_K.addListener(new MyInputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer,
									 int button) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
								int button) {
				MyUITools.showViodelAd(new ShowAdCallBack() {
					@Override
					public void cancel() {
						lookAd(giftType, false);
					}

					@Override
					public void success() {
						lookAd(giftType, true);

					}

					@Override
					public void fail() {
						lookAd(giftType, false);
					}
				}, 3);

			}
		});

		// The finger particle is placed at button_K's coordinates, (555,420), to point at the ad
		// button.
		MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_TEACH_FINGER).create(555, 420, group).setRotation(0);

	}

	// 看完广告之后的重新获取奖励
	public void lookAd(gt giftType, boolean isFinish) {
		// Any earlier notice is cleared first. On success the order is free(), then getLibao(),
		// then the double reward, whose hint text is shown last.
		freeAdCancel();
		if (!isFinish) {
			FreeGift.hintADCancel();
		} else {
			free();
			// 获取到礼包的方法
			getLibao();
			// 提示的补充
			addReward(2, giftType);
		}

	}

	// contns 免费领取1次或者看广告领取2次
	public void addReward(int contns, gt giftType) {
		// contns multiplies every amount. For mflb with contns 2 that gives 1776 gold, 40
		// diamonds, 2 relays and 2 shields. mflb also sets the setGetHDLB flag whatever contns is.
		switch (giftType) {
		case mflb:
			MyData.gameData.setGetHDLB(true);
			MyData.gameData.addGold(contns * 888);
			MyData.gameData.addDiamond(contns * 20);
			MyData.gameData.addItemRelays(contns * 1);
			MyData.gameData.addItemShield(contns * 1);
			MyHit.hint("获得钻石X" + contns * 20 + ",金币X" + contns * 888 + ",护盾X" + contns * 1 + ",生命接力X" + contns * 1,
					Color.WHITE, 25);
			break;
		case xylb:
			MyData.gameData.addGold(contns * 100);
			MyData.gameData.addItemDeathFly(contns * 1);
			MyData.gameData.addItemOpenFly(contns * 1);
			MyData.gameData.addItemShield(contns * 1);
			MyHit.hint("获得金币X" + contns * 100 + ",护盾X" + contns * 1 + ",开局冲刺X" + contns * 1 + ",终极冲刺X" + contns * 1,
					Color.WHITE, 25);
			break;

		default:
			break;
		}
	}

	// 获得礼包回调
	public abstract void getLibao();

	// X的方法
	public abstract void libaoX();

	public static void freeAdCancel() {
		if (FreeGift.aDCancel != null) {
			FreeGift.aDCancel.free();
		}
	}

	public static void hintADCancel() {
		FreeGift.freeAdCancel();
		// A fresh group for the notice is added to the most layer. The group stays there until the
		// next freeAdCancel, even after its children are removed.
		FreeGift.aDCancel = new GGroupEx();
		final MyImage image_panel = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GUANGGAO14), 362, 155, 4);
		final GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyGamePlayData.mengBanColor);
		// Returning true from touchDown is what lets this listener receive touchUp. Tapping the
		// mask dismisses the notice early.
		mengban.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				image_panel.remove();
				mengban.remove();
				image_panel.clear();
				mengban.clear();
			}
		});
		// Without a tap, the sequence removes the mask and panel after a 5-second delay; the
		// action returns true so it runs only once.
		Action delay = Actions.delay(5);
		Action action = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				mengban.remove();
				image_panel.remove();
				return true;
			}
		});
		image_panel.addAction(Actions.sequence(delay, action));
		aDCancel.addActor(mengban);
		aDCancel.addActor(image_panel);
		GStage.addToLayer(GLayer.most, aDCancel);
	}

}
