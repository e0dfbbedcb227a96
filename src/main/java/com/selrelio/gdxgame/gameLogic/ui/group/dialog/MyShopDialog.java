/*
 * Builds a shop panel that slides in by 480 px and shows a strip of gift cards for indices 2
 * through 8 inside a clip window. One shared listener on the dialog dispatches taps by the tapped
 * actor's name: the arrows and showPage move the strip by fixed offsets tied to gift_index, and
 * the price buttons run purchases. Purchases either spend diamonds for gold or power, or go
 * through a confirm dialog or a payment message, depending on the pay interface's flag. When ad
 * mode is on, a video-ad panel with a countdown is added at the left and the clip window narrows.
 * If the shop lesson is not yet done, a guide overlay also blocks everything except the watch
 * button.
 */
package com.selrelio.gdxgame.gameLogic.ui.group.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.actor.GClipGroup;
import com.selrelio.gdxgame.core.actor.GGroupEx;
import com.selrelio.gdxgame.core.actor.GNumSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.charging.GMessage;
import com.selrelio.gdxgame.core.charging.ShowAdCallBack;
import com.selrelio.gdxgame.core.exSprite.particle.GParticleSprite;
import com.selrelio.gdxgame.core.spine.SpineActor;
import com.selrelio.gdxgame.core.tools.MyUItools;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.ui.group.FreeGift;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGroup;
import com.selrelio.gdxgame.gameLogic.ui.group.MyHit;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

public class MyShopDialog extends MyGroup implements MyDialog {
	/**
	 * Static page picked by the no-argument constructor and passed to showPage.
	 */
	public static int positionID;

	/**
	 * Guide overlay built only by addADtitle; the watch button's touchUp removes it and marks the
	 * shop lesson as done.
	 */
	private GGroupEx gGroupEx;
	/**
	 * Current ad panel; addLookVideo removes it and builds a new one whenever the countdown ends
	 * or an ad succeeds.
	 */
	private GGroupEx videoEx;
	private GParticleSprite hand;

	/**
	 * Set at the start of getGroup; it decides the clip window width, the card start x, and
	 * whether the ad panel and the guide appear.
	 */
	private boolean isAD;

	float draggedX;
	float moveX;
	float touchDownX;

	public MyShopDialog() {
		showPage(positionID);
	}

	// 根据礼品位置显示新的礼品
	public MyShopDialog(int id) {
		showPage(id);
	}

	private static int[] gift_backgroud_image = {PAK_ASSETS.IMG_SHOP20, PAK_ASSETS.IMG_SHOP20, PAK_ASSETS.IMG_SHOP20};
	private static int[] gift_title_image = {PAK_ASSETS.IMG_SHOP7, PAK_ASSETS.IMG_SHOP8, PAK_ASSETS.IMG_SHOP9};
	/**
	 * These per-gift tables are indexed by gift index 0..8. getGroup builds only 2..8, so entries
	 * 0 and 1 are not drawn here. When isNoSdk is set, initGift overwrites entries 4 to 6 of
	 * gift_image, price and propNum, changing these static arrays for later dialogs too.
	 */
	private static int[] gift_image = {0, 0, PAK_ASSETS.IMG_SHOP14, PAK_ASSETS.IMG_SHOP13, PAK_ASSETS.IMG_SHOP17, PAK_ASSETS.IMG_SHOP18, PAK_ASSETS.IMG_SHOP19, PAK_ASSETS.IMG_SHOP16, PAK_ASSETS.IMG_SHOP15};
	private static int[] diamondsNum = {0, 40, 40, 0, 0, 0, 0, 0, 0};
	private static int[] price = {25, 30, 15, 130, 2, 5, 20, 20, 180};
	private static int[] propNum = {80, 80, 5000, 50000, 20, 65, 300, 10, 100};
	/**
	 * Scroll step of the card strip; leftAndRightPosition turns it into an offset of 186 px per
	 * step.
	 */
	private int gift_index;

	/**
	 * group is the root panel that slides in, group_shop holds the cards, and clip_shop shows only
	 * a window of them.
	 */
	private Group group;
	private Group group_shop;
	private GClipGroup clip_shop;

	@Override
	public void init() {
		// 初始化各组件
		initGroup();
		// getGroup fills the three groups created just above, so initGroup must run first.
		addActor(getGroup());
		// 监听
		addListener(new MyInputListener());

		// The dialog is set at 480 while its panel moves by −480 over 0.3 s, so the panel starts
		// one screen height away and ends at 480 − 480 = 0.
		setY(480);
		group.addAction(Actions.moveBy(0, -480, 0.3f, Interpolation.pow5Out));
	}

	@Override
	public void exit() {
	}

	/**
	 * Only changes the shown page through showPage; it does not move the actor.
	 */
	public void setPosition(int id) {
		showPage(id);
	}

	private void initGroup() {
		group = new Group();
		group_shop = new Group();
		clip_shop = new GClipGroup();
	}

	@Override
	public Group getGroup() {
		isAD = MyUITools.isNoAandBestirAd();
		// 背景
		MyImage image_background = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_FRAG05), 424, 260, 4);
		// 标题

		MyImage image_title = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_SHOP2), 424, 85, 4);

		// 商店裁剪组
		clip_shop.setClip(isAD?238:50, 110, isAD?557:740, 340);
		clip_shop.setPosition(0, 0);

		// 商店礼品
		for (int i = 2; i < 9; i++) {
			// Cards are 183 px apart; for example, without ads card 8 sits at 150 + 6 × 183 =
			// 1248, outside the window until the strip scrolls.
			int initX = (isAD?333:150)+(i-2)*183;

			initGift(initX, 286, i, group_shop);
		}
		clip_shop.addActor(group_shop);

		group.addActor(image_background);
		group.addActor(image_title);
		group.addActor(clip_shop);
		if(isAD){
			// Added after the clip group, so the ad panel draws above the cards.
			addLookVideo();
		}

		// 按钮左右箭头
		initButton();
		
		//有界面广告时才显示引导广告
		if(isAD&&!MyData.teach.isShop()){
			addADtitle();
		}

		return group;
	}
	
	/**
	 * 广告引导标题
	 */
	public void addADtitle() {
		gGroupEx = new GGroupEx();
		float x = 152;
		float y = 410;
		// Passing Touchable.disabled keeps the dim layer from taking hits.
		MyImage image_black = new MyImage(PAK_ASSETS.IMG_BLACK, x, y, 4, Touchable.disabled);
		image_black.setTouchable(Touchable.disabled);
		// 四周遮挡，只留出观看按钮可点击
		Actor bottomActor = new Actor();
		Actor leftActor = new Actor();
		Actor rightActor = new Actor();
		Actor topActor = new Actor();
		// The four plain actors cover the 848×480 screen except a 60×60 hole centred on (152,
		// 410), the watch button's spot. For example, the left piece spans x 0..122 and the right
		// piece spans x 182..848. Being hit first, they stop taps reaching the arrows and cards
		// beneath.
		bottomActor.setBounds(0, 0, 848, y-30);
		leftActor.setBounds(0, y-30, x-30, 60);
		rightActor.setBounds(x+30, y-30, 848-(x+30), 60);
		topActor.setBounds(0, y+30, 848, 480-(y+30));
		gGroupEx.addActor(image_black);
		gGroupEx.addActor(bottomActor);
		gGroupEx.addActor(leftActor);
		gGroupEx.addActor(rightActor);
		gGroupEx.addActor(topActor);
		
		SpineActor rolePlayer = new SpineActor(MyUITools.roleInset[2]);
		rolePlayer.setPosition(630, 150);
		gGroupEx.addActor(rolePlayer);
		
		MyImage base = new MyImage(PAK_ASSETS.IMG_JIAOXUE006, 754, 280, 4);
		gGroupEx.addActor(base);
		base.setScaleX(0.5f);
		
		Label label_hint = new Label("点击广告得好礼，每天可领取3次", new Label.LabelStyle(MyAssets.font, new Color(-10092289)));
		label_hint.setPosition(400, 260);
		gGroupEx.addActor(label_hint);
		
		// Added last, so it lies above the arrows that initButton added earlier.
		group.addActor(gGroupEx);
	}
	
	// 观看视频领取奖励
		private void addLookVideo() {
			// The old panel is removed first, so repeated rebuilds do not stack panels.
			if (videoEx != null) {
				videoEx.remove();
				videoEx.clear();// 清空
			}

			videoEx = new GGroupEx();
			group.addActor(videoEx);

			MyImage base = new MyImage(PAK_ASSETS.IMG_GUANGGAO8, 148, 286, 4);// 背景
			videoEx.addActor(base);

			MyImgButton kan = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GUANGGAO3), 152, 410, "", 4);
			videoEx.addActor(kan);

			MyImage shuaxin = new MyImage(PAK_ASSETS.IMG_GUANGGAO15, 128, 345, 4);
			final GNumSprite time = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GUANGGAO20), "0", ":", 0, 4);
			time.setPosition(153, 368);
			// 每帧刷新倒计时，结束后重新加载组件
			time.addAction(Actions.repeat(-1, Actions.run(new Runnable() {
				// The runnable counts down its own copy of MyData.shopADtime and never writes it
				// back.
				private double t = MyData.shopADtime;

				@Override
				public void run() {
					t -= GStage.getDelta();
					// The cast truncates; for example, t = 3599.7 shows as "00:59:59".
					time.setNum(secondToTime((long) t));
					if (t < 0) {
						// Once t is negative, the panel is rebuilt, and the rebuild reads
						// MyData.shopADtime again to decide the button state.
						addLookVideo();
					}

				}
			})));

			kan.addListener(new MyInputListener() {
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					// On the first tap the guide is removed, and the lesson flag is saved to
					// record slot 3 so the guide is not shown again.
					if (gGroupEx != null) {
						gGroupEx.remove();
						gGroupEx.clear();
						MyData.teach.setShop(true);
						GRecord.writeRecord(3, MyData.teach);
					}
					
					//视频广告
					MyUITools.showViodelAd(new ShowAdCallBack() {
						
						@Override
						public void success() {
							// On success the player gets 10 diamonds, 10 power and 888 gold, and
							// the timer is set to 3600 s. The rebuild then greys out the button
							// and shows the countdown.
							FreeGift.freeAdCancel();
							
							//自己看广告时添加一些其他的东西
							MyData.gameData.addDiamond(10);
							MyData.gameData.addPower(10);
							MyData.gameData.addGold(888);
							MyHit.hint("获得金币X888,钻石X10,体力X10", Color.WHITE, 25);
							
							//重置时间并重新加载组件
							MyData.shopADtime = 60*60;
							addLookVideo();
						}
						
						@Override
						public void fail() {
						}
						
						@Override
						public void cancel() {
							FreeGift.hintADCancel();
						}
					}, 1);
				}

				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
					// Returning true here is what lets touchUp be delivered to this button for any
					// pointer.
					return true;
				}
			});

			// While time remains, the countdown and refresh label are shown and the button is
			// tinted to 0.8 and made untouchable. Otherwise the button stays active with no
			// countdown.
			if (MyData.shopADtime > 0) {
				videoEx.addActor(time);
				videoEx.addActor(shuaxin);
				kan.setColor(0.8f, 0.8f, 0.8f, 1);
				kan.setTouchable(Touchable.disabled);
			}

			// 粒子特效小手
			MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_SHANGCHENG_BUTTON01).create(152, 410, videoEx).setRotation(180);
		}

	/**
	 * Each part is padded to two digits; hours are not capped. For example, 3725 gives h = 1, m =
	 * 2, s = 5, shown as "01:02:05".
	 */
	private String secondToTime(long second) {
		long h = second / 3600;
		long m = second % 3600 / 60;
		long s = second % 3600 % 60;

		String hS = "";
		String mS = "";
		String sS = "";
		if (h < 10) {
			hS = "0";
		}
		if (m < 10) {
			mS = "0";
		}
		if (s < 10) {
			sS = "0";
		}

		return hS + h + ":" + mS + m + ":" + sS + s;
	}

	/**
	 * The names "left" and "right" are what the listener's touchUp compares against.
	 */
	public void initButton() {
		// 底部两个按钮 左右移动 按钮tag
		// 左边按钮 (35,280)
		MyImgButton button_left = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_SHOP0), 35, 280, "left", 4);
		// 右边按钮 (810,280)
		MyImgButton button_right = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_SHOP1), 810, 280, "right", 4);
		group.addActor(button_left);
		group.addActor(button_right);

	}

	/**
	 * Adds one card's actors to the given group at (X, Y); the price button is named by the index,
	 * which the listener uses to choose the purchase.
	 */
	public Group initGift(int X, int Y, int index, Group group) {
		// 初始化各大组件
		// 输入参数
		int backgroud_id = index;
		int title_id = 0;

		// 若下标大于1
		if (index > 1) {
			// Every card above index 1 uses background slot 2; indices 0 and 1 keep their own
			// slot.
			backgroud_id = 2;
		}
		// Cards 2 and 3 use title 0, cards 4 to 6 use title 1 (or 0 when isNoSdk is set), and
		// cards 7 and 8 use title 2.
		if (index > 1 && index < 4) {
			title_id = 0;
		}
		else if (index > 3 && index < 7) {
			title_id = 1;
			if(GameSpecial.isNoSdk){
				title_id=0;
			}
		}
		else if (index > 6) {
			title_id = 2;
		}
		
		// With isNoSdk, cards 4 to 6 show prices 25, 45 and 65 and gold 10000, 20000 and 30000,
		// which match the diamond charges in touchUp.
		if(GameSpecial.isNoSdk){
			gift_image[4] = PAK_ASSETS.IMG_SHOP14;
			gift_image[5] = PAK_ASSETS.IMG_SHOP13;
			gift_image[6] = PAK_ASSETS.IMG_SHOP13;
			
			price[4] = 25;
			price[5] = 45;
			price[6] = 65;
			
			propNum[4] = 10000;
			propNum[5] = 20000;
			propNum[6] = 30000;
		}
		
		// 商店礼品背景框
		MyImage image_gift_backgroud = new MyImage(MyAssetsTools.getRegion(gift_backgroud_image[backgroud_id]), X, Y + 4, 4);
		image_gift_backgroud.setTouchable(Touchable.enabled);

		// 商店礼品标题
		MyImage image_gift_title = new MyImage(MyAssetsTools.getRegion(gift_title_image[title_id]), X, Y - 135, 4);

		// 钻石图标
		MyImage image_gift_diamonds = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_SHOP11), X, Y - 110, 4);
		// 钻石数量
		GNumSprite diamondsNumber = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER12), diamondsNum[index], "", 0, 4);
		diamondsNumber.setPosition(X + 30, Y - 110);

		// 礼品图片
		MyImage image_gift = new MyImage(MyAssetsTools.getRegion(gift_image[index]), X, Y - 20, 4);
		// 礼品数量
		GNumSprite prop_Num = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER15), "X" + propNum[index], "X", -2, 4);
		prop_Num.setPosition(X + 4, Y + 78);
		// 价钱按钮
		MyImgButton button_price = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_SHOP4), X, Y + 131, "" + index, 4);

		// 礼品价钱
		GNumSprite gift_price = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER11), price[index], "", -4, 4);
		gift_price.setPosition(X - 12, Y + 119 + 12);

		// 货币图标
		MyImage image_yuan;
		// Cards 0, 1, 4, 5 and 6 get IMG_SHOP5 when an SDK is present; cards 2, 3, 7 and 8 always
		// get IMG_CHARACTER139, and so does every card when isNoSdk is set.
		if (index != 2 && index != 3 && index != 7 && index != 8&&!GameSpecial.isNoSdk) {
			image_yuan = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_SHOP5), X + 18, Y + 119 + 12, 4);
		}
		else {
			image_yuan = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER139), X + 30, Y + 119 + 12, 4);
		}

		// 组装部件
		group.addActor(image_gift_backgroud);
		// The title, gift image and amount appear only for cards above 1; the diamond icon and
		// count appear only for card 1.
		if (index > 1) {
			group.addActor(image_gift_title);
		}
		if (index == 1) {
			group.addActor(image_gift_diamonds);
			group.addActor(diamondsNumber);
		}
		if (index > 1) {
			group.addActor(image_gift);
			group.addActor(prop_Num);
		}
		group.addActor(button_price);
		// 小手光效果
		MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_SHANGCHENG_BUTTON01).create(button_price.getX(), button_price.getY() - 5, group);
		group.addActor(gift_price);
		group.addActor(image_yuan);

		// 增加通用移动监听
		group.addListener(MyUItools.getMoveListener(group, 1288, 740, 5, true));

		return group;
	}

	class MyInputListener extends InputListener {
		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			// Only the first pointer is accepted, so touchUp arrives only for that pointer.
			if (pointer == 0) {
				return true;
			}
			return false;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

			Actor tempActor = event.getTarget();
			String index = tempActor.getName();

			// Actors without a name give null and are ignored.
			if (index != null && pointer <= 1) {
				if (index.equals("left")) {
					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
					gift_index--;
					// Clamped at 0, so pressing left on the first step stays at offset 0.
					gift_index = Math.max(gift_index, 0);
					leftAndRightPosition(gift_index);
				}
				else if (index.equals("right")) {
					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
					gift_index++;
					// The right arrow stops at 3. A gift_index of 4 or 5 set by showPage drops
					// to 3 on the next press.
					gift_index = Math.min(3, gift_index);
					leftAndRightPosition(gift_index);
				}
				else if (index.equals("0")) {
					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
					// MySureDialog.lbid is set just before the dialog is created; cards 0, 1, 4, 5
					// and 6 map to 0 through 4.
					if (GMain.payInter.getAB() == 0) {
						MySureDialog.lbid = 0;
						group.addActor(new MySureDialog());
					} else {
						GMessage.send(GMessage.PP_CZLB);
					}
				}
				else if (index.equals("1")) {
					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
					if (GMain.payInter.getAB() == 0) {
						MySureDialog.lbid = 1;
						group.addActor(new MySureDialog());
					} else {
						GMessage.send(GMessage.PP_HHLB);
					}

				} else if (index.equals("2")) {
					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
					// 钻石足够则执行gameData.add方法直接执行,否则提示砖石不足
					if (MyData.gameData.getDiamond() >= 15) {
						MyData.gameData.addDiamonds(-15);
						MyData.gameData.addGolds(5000);
						GRecord.writeRecord(0, MyData.gameData);
						GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
						MyHit.hint("成功获得金币X5000", Color.WHITE, 75);
					} else {
						MyHit.hint("勾玉不足", new Color(Color.WHITE), 75);
					}
				} else if (index.equals("3")) {
					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
					// The 130 diamonds charged for 50000 gold match price[3] and propNum[3] on the
					// card.
					if (MyData.gameData.getDiamond() >= 130) {
						MyData.gameData.addDiamonds(-130);
						MyData.gameData.addGolds(50000);
						GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
						MyHit.hint("成功获得金币X50000", Color.WHITE, 75);
					} else {
						MyHit.hint("勾玉不足", new Color(Color.WHITE), 75);
					}
				} else if (index.equals("4")) {
					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
					// Without an SDK, card 4 is a diamond-for-gold trade instead of a paid pack.
					if(GameSpecial.isNoSdk){
						if (MyData.gameData.getDiamond() >= 25) {
							MyData.gameData.addDiamonds(-25);
							MyData.gameData.addGolds(10000);
							GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
							MyHit.hint("成功获得金币X10000", Color.WHITE, 75);
						} else {
							MyHit.hint("钻石不足", new Color(Color.WHITE), 75);
						}
					}
					else{
						if (GMain.payInter.getAB() == 0) {

							MySureDialog.lbid = 2;
							group.addActor(new MySureDialog());
						} else {
							GMessage.send(GMessage.PP_DIAMOND1);
						}
					}
				} else if (index.equals("5")) {
					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
					if(GameSpecial.isNoSdk){
						if (MyData.gameData.getDiamond() >= 45) {
							MyData.gameData.addDiamonds(-45);
							MyData.gameData.addGolds(20000);
							GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
							MyHit.hint("成功获得金币X20000", Color.WHITE, 75);
						} else {
							MyHit.hint("钻石不足", new Color(Color.WHITE), 75);
						}
					}
					else{
						if (GMain.payInter.getAB() == 0) {

							MySureDialog.lbid = 3;
							group.addActor(new MySureDialog());
						} else {
							GMessage.send(GMessage.PP_DIAMOND2);
						}
					}
				} else if (index.equals("6")) {
					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
					if(GameSpecial.isNoSdk){
						if (MyData.gameData.getDiamond() >= 65) {
							MyData.gameData.addDiamonds(-65);
							MyData.gameData.addGolds(30000);
							GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
							MyHit.hint("成功获得金币X30000", Color.WHITE, 75);
						} else {
							MyHit.hint("钻石不足", new Color(Color.WHITE), 75);
						}
					}
					else{
						if (GMain.payInter.getAB() == 0) {
	
							MySureDialog.lbid = 4;
							group.addActor(new MySureDialog());
						} else {
							GMessage.send(GMessage.PP_DIAMOND3);
						}
					}

				} else if (index.equals("7")) {
					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
					// Cards 7 and 8 trade diamonds for power: 20 for 10, and 180 for 100.
					if (MyData.gameData.getDiamond() >= 20) {
						MyData.gameData.addDiamonds(-20);
						MyData.gameData.addPowers(10);
						GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
						MyHit.hint("成功获得体力X10", Color.WHITE, 75);
					} else {
						MyHit.hint("勾玉不足", new Color(Color.WHITE), 75);
					}
				}

				else if (index.equals("8")) {
					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
					if (MyData.gameData.getDiamond() >= 180) {
						MyData.gameData.addDiamonds(-180);
						MyData.gameData.addPowers(100);
						GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
						MyHit.hint("成功获得体力X100", Color.WHITE, 75);
					} else {
						MyHit.hint("勾玉不足", Color.WHITE, 75);
					}

				} 

			}
		}
	}

	// 将面板位置设置
	public void showPage(int id) {
		// Maps a page id to gift_index and a strip offset; any other id leaves both unchanged. For
		// example, page 3 places the strip at −552 with gift_index 5, and pressing left then gives
		// 4 × 186 = 744, so offset −744.
		switch (id) {
		case 0:
			gift_index = 0;
			group_shop.setPosition(0, 0);
			break;
		case 1:
			gift_index = 2;
			group_shop.setPosition(0, 0);
			break;
		case 2:
			gift_index = 4;
			group_shop.setPosition(-184, 0);
			break;
		case 3:
			gift_index = 5;
			group_shop.setPosition(-552, 0);
			break;
		default:
			break;
		}
	}

	public void leftAndRightPosition(int id) {
		// The offset is −id × 186; for example, step 3 shifts the strip to −558.
		group_shop.setPosition(0 - id * 186, 0);
	}

}
