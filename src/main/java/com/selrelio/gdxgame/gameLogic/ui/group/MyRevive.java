/*
 * Shows the revive screen after the runner fails and runs a five-second countdown that ends in a
 * revive offer or in settlement. init builds a dimmed overlay into one group, with a revive button
 * and a clipped progress bar, and act shrinks that bar each frame while the static isCountingDown
 * flag is set. One InputListener on the whole screen routes taps by the touched actor's name:
 * "revive" opens a gift that addRevive picks, and the gift cancel buttons settle once isLastRevive
 * is set. Subclasses supply toSettlement, which the timeout and cancel paths call before free.
 */
package com.selrelio.gdxgame.gameLogic.ui.group;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.actor.GClipGroup;
import com.selrelio.gdxgame.core.actor.GEffectGroup;
import com.selrelio.gdxgame.core.actor.GNumSprite;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.spine.SpineActor;
import com.selrelio.gdxgame.core.tools.MyUItools;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.gameLogic.data.game.MyConstant;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.playScene.MyRank;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

// 复活
public abstract class MyRevive extends MyGroup {

	/**
	 * Clips the countdown bar; act narrows its clip width as time passes.
	 */
	private GClipGroup clip_progress;
	/**
	 * Root of every revive actor, including any gift that addRevive adds, so taps on those gifts
	 * bubble up to MyInputListener.
	 */
	private Group group;
	/**
	 * Remaining width of the bar driven by failparAction; static, so every bar running that action
	 * shares and shrinks one value.
	 */
	public static float failparLength;
	/**
	 * True while the revive countdown runs. Static, so every instance shares it. init sets it,
	 * and addRevive or a "giftBuy" tap clears it to halt the countdown.
	 */
	public static boolean isCountingDown=false;
	boolean test;
	@Override
	public void init() {
		GSound.playSound(PAK_ASSETS.SOUND_BUNENGDAOXIA);
		isCountingDown=true;
		// group must exist before getGroup runs, because getGroup fills this field and then
		// returns it.
		group = new Group();
		addActor(getGroup());
		// The listener sits on the revive screen itself, so it sees taps on every named child,
		// gifts included.
		addListener(new MyInputListener());
	}

	@Override
	public void exit() {
	}

	private Group getGroup() {
		GEffectGroup effect = new GEffectGroup();

		// Full-screen 848 by 480 rectangle in the shared dim colour, added first so it lies under
		// every panel.
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyGamePlayData.mengBanColor);
		group.addActor(mengban);

		// 背景图
		MyImage image_role = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_RESURRECTION3), 441, 242, 4);
		group.addActor(image_role);

		MyImage image_describle = new MyImage(MyAssetsTools.getRegion(MyGamePlayData.modeType == MyConstant.ModeType.endLess ? PAK_ASSETS.IMG_RESURRECTION4 : PAK_ASSETS.IMG_RESURRECTION2), 565, 112, 4);
		group.addActor(image_describle);
		
		// 剩余路程
		if (MyGamePlayData.modeType != MyConstant.ModeType.endLess) {
			// Distance still left in the level, shown only outside endless mode: task length minus
			// 11 minus the distance run, so a length of 500 with 200 run shows 289.
			GNumSprite num_length = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER10), MyRank.generalModeTask.getLength() - 11 - MyGamePlayData.distance, "", -3, 0);
			num_length.setScale(0.9f);
			num_length.setPosition(545, 95);
			group.addActor(num_length);
		}

		// 复活按钮
		MyImgButton button_revive = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_RESURRECTION0), 413, 345, "revive", 4);
		button_revive.setScale(0.99f);
		group.addActor(button_revive);

		// 进度条
		MyImage image_progress = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_RESURRECTION1), button_revive.getX(), button_revive.getY() + 11, 4);
		clip_progress = new GClipGroup();
		clip_progress.setClip(342, 354, 145, 15);
		clip_progress.addActor(image_progress);
		group.addActor(clip_progress);


		// 按钮的粒子
		MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_FUHUOANNIU).create(button_revive.getX(), button_revive.getY(), effect);
		group.addActor(effect);

		return group;
	}
	
	/**
	 * Seconds since the countdown began; once it passes 5 the countdown has ended.
	 */
	private float time = 0;
	/**
	 * Set after the automatic gift has opened, or at once without an SDK; from then on both the
	 * timeout and the gift cancel buttons lead to settlement.
	 */
	private boolean isLastRevive;
	
	public void act(float delta) {
		super.act(delta);
		// The countdown runs only while isCountingDown is set. Once addRevive clears it, this
		// whole block stops, including the settlement path.
		if(!test && isCountingDown){
		
		// A nonzero AB value pins time at 5 on every frame, so adding delta pushes it past 5 and
		// the countdown ends on the first frame.
		if (GMain.payInter.getAB() != 0) {
			time = 5;
		}

				// Without an SDK, time jumps to 6 and isLastRevive is set, so this frame goes
				// straight to settlement.
				if(GameSpecial.isNoSdk){
					time = 6;
					isLastRevive=true;
				}
				time += delta;
				// The clip width is 145 times the fraction of time left, plus 1: at time 2.5 that
				// is 145 × 0.5 + 1 = 73.5 pixels, and at time 5 it is 1.
				if(time <=5){
					// 倒计时进度条随剩余时间缩短
					clip_progress.setClip(342, 354, 145 * ((5 - time) / 5) + 1, 15);
				}else{
					// With autoPop set, the first timeout opens the gift instead of settling, and
					// addRevive clears isCountingDown, so the countdown stops there. Otherwise
					// settlement runs, then free.
					if(GameSpecial.autoPop && !isLastRevive){
						addRevive();
						isLastRevive=true;
					}else{
						toSettlement();
						free();
					}
				}
			}
	}

	/**
	 * Routes taps on the revive screen by the name of the touched actor.
	 */
	class MyInputListener extends InputListener {

		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			// Returning false drops touches from any other pointer, so touchUp arrives only for
			// pointer 0.
			if (pointer != 0) {
				return false;
			}

			return true;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			Actor tempActor = event.getTarget();
			String index = tempActor.getName();
			// Unnamed actors, such as the dim rectangle and plain images, are ignored.
			if (index == null) {
				return;
			}
			if (pointer <= 1) {
				// Any name containing "giftBuy" halts the countdown; this check runs before the
				// exact-name checks below.
				if (index.contains("giftBuy")) {
					MyRevive.isCountingDown = false;
				}
				if (index.equals("revive")) {
					addRevive();
					// 表示已经增加了复活界面
				} else if (index.equals("giftCancel") || index.equals("giftX")) { // 取消按钮
					// Cancel settles only after the last revive chance; before that this listener
					// takes no action on it.
					if (isLastRevive) {
						toSettlement();
						free();
					}
				}

			}

		}
	}

	/**
	 * Builds a gift panel with a buy button named "giftBuy" and a bar that failparAction shrinks,
	 * then adds the panel to group.
	 */
	private void addFreeBirth() {

		Group freeBirth = new Group();

		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyGamePlayData.mengBanColor);

		// 背景图
		MyImage image_base = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GONGGAO001), 424, 210, 4);

		// 角色缩影
		MyImage image_panel = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT32), 276, 44, 0);

		// 价格背景板
		MyImage image_labelPrice = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT21), 545, 325, 4);

		// 购买按钮
		MyImgButton button_buy = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_RESURRECTION0), 555, 420, "giftBuy", 4);

		SpineActor spine_role = new SpineActor(MyUItools.roleInset[9]);
		spine_role.setPosition(630, 220);
		spine_role.setAnimation(0, "animation", true);

		// 进度条
		MyImage image_progress = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_RESURRECTION1), button_buy.getX(), button_buy.getY() + 11, 4);
		// Seeds the shared bar length with the bar image's full width before the action starts
		// shrinking it.
		failparLength = image_progress.getWidth();
		image_progress.addAction(failparAction(image_progress));

		freeBirth.addActor(image_base);
		freeBirth.addActor(spine_role);
		freeBirth.addActor(image_panel);
		freeBirth.addActor(button_buy);
		freeBirth.addActor(image_labelPrice);
		freeBirth.addActor(image_progress);

		MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_TEACH_FINGER).create(button_buy.getX(), button_buy.getY(), freeBirth).setRotation(-80);

		// For the button itself, this listener replaces both MyInputListener methods: touch down
		// plays the click sound, and touch up grants the gift, frees the current revive screen,
		// records the free birth and revives the runner.
		button_buy.addListener(new MyInputListener() {
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				MyHit.hint("获得终极冲刺X1,生命接力X1,勾玉X10", new Color(1, 1, 1, 1), 25);
				MyRank.revive.free();// 自杀
				MyGift.addYDFHLB();
				MyData.gameData.setGetFreebirth(true);
				revive();
			};

			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);// 按钮点击音效
				return true;
			};
		});

		group.addActor(freeBirth);

	}

	/**
	 * Returns an endless repeat of one run step that takes 0.4 from failparLength each time it
	 * runs; a 100-pixel bar is used up after 250 steps. At that point the image stops taking
	 * touches, and the libGDX Actor clear drops its actions, which ends the repeat. Each step
	 * redraws the image clipped to the current length.
	 */
	public static Action failparAction(final MyImage img) {
		return Actions.repeat(-1, Actions.run(new Runnable() {
			@Override
			public void run() {
				failparLength -= 0.4f;
				if (failparLength <= 0) {
					img.setTouchable(Touchable.disabled);
					img.clear();
				}

				img.setClipArea(MyAssetsTools.getRegion(PAK_ASSETS.IMG_RESURRECTION1).getRegionX(), MyAssetsTools.getRegion(PAK_ASSETS.IMG_RESURRECTION1).getRegionY() - img.getHeight(), failparLength, img.getHeight());
			}
		}));
	}

	/**
	 * Picks the gift by revive count: the first revive with AB at zero gets scfh, and every other
	 * case gets fhlb. The gift joins group so its buttons reach MyInputListener.
	 */
	private void addRevive() {
		// Clearing isCountingDown halts the countdown while the gift is shown.
		isCountingDown=false;
		if (MyData.gameData.getReviveNum() == 0) {// 第一次复活
			if(GMain.payInter.getAB() == 0){
				group.addActor(MyGift.getInstance().getGift(MyGift.gift.scfh));

			}else {
				group.addActor(MyGift.getInstance().getGift(MyGift.gift.fhlb));

			}
		} else if (MyData.gameData.getReviveNum() == 1) { // 第二次复活
			group.addActor(MyGift.getInstance().getGift(MyGift.gift.fhlb));
		} else {
			group.addActor(MyGift.getInstance().getGift(MyGift.gift.fhlb));
		}
	}

	/**
	 * Static, so the gift's buy listener can call it after freeing the revive screen. It resumes
	 * the scene actors, respawns the chosen role, calls eatItem_rush with 4 and resets
	 * indexRankRun to 0.
	 */
	public static void revive() {
		MyUItools.setALLRun();
		MyRank.reBirth(MyGamePlayData.role_playId);
		MyRank.gameItem.eatItem_rush(4);
		MyGamePlayData.indexRankRun = 0;

	}
	
	/**
	 * Called on a timeout without autoPop, on the timeout after the automatic gift, and on gift
	 * cancel once isLastRevive is set; free follows each call.
	 */
	public abstract void toSettlement();
	
}
