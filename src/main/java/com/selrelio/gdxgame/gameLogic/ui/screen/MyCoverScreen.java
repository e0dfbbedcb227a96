/*
 * The title screen of the game. init builds the background, then a group of four animated
 * characters that drops in, then the mode buttons with their particles, a pop-out menu and the
 * event buttons. For a returning player on a new day it also settles daily state (sign-in dialog,
 * week and month card days, daily counters) and saves the record. One InputListener on the root
 * group handles every tap by the tapped actor's name. run() keeps each particle on its button
 * every frame. Choosing a mode plays the exit animations, and the last step of the title's action
 * sequence calls setScreen. The static flags keep their values across new instances of this
 * screen.
 */
package com.selrelio.gdxgame.gameLogic.ui.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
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
import com.selrelio.gdxgame.core.actor.GEffectGroup;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.charging.GMessage;
import com.selrelio.gdxgame.core.code.GSecretUtil;
import com.selrelio.gdxgame.core.exSprite.particle.GParticleSprite;
import com.selrelio.gdxgame.core.spine.SpineActor;
import com.selrelio.gdxgame.core.spine.State;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyConstant;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.game.MyReward;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.ui.group.ChongZhi;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGift;
import com.selrelio.gdxgame.gameLogic.ui.group.MyHit;
import com.selrelio.gdxgame.gameLogic.ui.group.ShuJiaFont;
import com.selrelio.gdxgame.gameLogic.ui.group.Turntable;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyCustomerDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyPromptDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MySignInDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialogFactory;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyScreen;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;

/**
 * 封面页面
 */
public class MyCoverScreen extends GScreen implements MyScreen {

	/**
	 * Root group, added to GLayer.map at the end of init. Every button and dialog is a child of
	 * it, so the findActor lookups by name in run and exitAction search here.
	 */
	private Group group;
	private Group group_spine;
	/**
	 * Pop-out menu holding the frame and the help, key, set and announcement buttons. It is shown
	 * and hidden by scaling it around the menu button's starting position.
	 */
	private Group group_menu;

	/**
	 * Each of these particle fields stays null when its mode is locked, so run() checks for null
	 * before using it.
	 */
	private GParticleSprite particle_endless;// 章节粒子
	private GParticleSprite particle_normal;// 章节粒子
	private GParticleSprite particle_inferno;// 章节粒子

	/**
	 * Dimming overlay shown while the activation-code text input is open. Every path out of the
	 * input listener removes it.
	 */
	private GShapeSprite mengban;

	/**
	 * Holds the four mode buttons in the order normal, inferno, endless, pk. Index i sets the
	 * staggered duration 0.3f + 0.1f * i in both the enter and exit animations, so i=0 takes 0.3s
	 * and i=3 takes 0.6s.
	 */
	ArrayList<MyImgButton> list_button;
	/**
	 * Set to true by init, so the first tap on the menu button hides the menu. Each later tap
	 * flips it.
	 */
	private boolean isShowMenu;
	private MyImgButton button_menu;

	private boolean isShowDialog;

	/**
	 * Static, so it outlives this screen instance. The promotion block in init sets it to true
	 * once that block has run.
	 */
	public static boolean isCanback;//为true时返回键不触发退出游戏

	public static boolean isShowCZLB;

	/**
	 * When true, init does not reload and restart bg.ogg.
	 */
	public static boolean isShowMusic;

	/**
	 * Static counter for the promotion block in init. A value of 1 shows nothing; a value above 1
	 * shows an interstitial ad or the jsdlb gift. It is not incremented when that block returns
	 * early.
	 */
	public static int showNum;
	@Override
	public void init() {
		isShowDialog = true;
		backNum = 0;
		isShowMenu = true;

		group = new Group();
		
		if (!isShowMusic) {
			GSound.initMusic("bg.ogg");
			GSound.playMusic(true);
		}
		// This runs after the possible load and play, so the track is loaded but paused when music
		// is switched off in settings.
		if (!MyData.gameData.isMusic()) {
			GSound.pauseMusic();
		}
		
		// Children draw in the order they are added, so the characters from initSpine draw over
		// the background and the buttons from initDialog draw over both.
		initBackGround();
		initSpine();
		initDialog();

		// The daily settlement runs only when MyUITools.judgeWhatDay() returns false and the
		// player has already played.
		if (!MyUITools.judgeWhatDay()) {
			if (MyData.teach.isPlayGame()) {
				// days is measured from the stored landing date before that date is overwritten
				// with today. Reversing the order would always give 0. The month is stored with +1
				// because Calendar.MONTH counts from zero.
				int days = MyUITools.checkDay(Calendar.getInstance(), MyData.gameData.getFirstlandingYear(),
						MyData.gameData.getFirstlandingMounth(), MyData.gameData.getFirstlandingDay());
				MyData.gameData.setFirstlandingDay(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
				MyData.gameData.setFirstlandingMounth(Calendar.getInstance().get(Calendar.MONTH) + 1);
				MyData.gameData.setFirstlandingYear(Calendar.getInstance().get(Calendar.YEAR));

				MySignInDialog.day = MyData.gameData.getLandingDays();
				
				// The sign-in dialog is skipped when isBANHAO is set, but the rest of the
				// settlement still runs.
				if(!GameSpecial.isBANHAO){
				// 签到
				signInDialog = (MySignInDialog) MyDialogFactory.getInstance().getDialog(10);
				group.addActor(signInDialog);
				}
				MyData.dailyData.clearData();

				// 月卡、周卡剩余天数结算
				if (MyData.gameData.getMonthTime() > 0) {
					int monthTime = MyData.gameData.getMonthTime() - days;// MyData.gameData.getMonthTime()获取的是剩余的领取天数，days是距离上次登录过去的天数
					if (monthTime <= 0) {
						monthTime = 0;// 若monthTime<=0则月卡失效
						MyData.gameData.setBuyMonth(false);// 剩余的领取天数置0
					}
					// Example: with 10 days left and days = 3 the card keeps 7; with days = 12 the
					// result is -2, which is clamped to 0 and the card is turned off.
					MyData.gameData.setMonthTime(monthTime);
					MyData.gameData.setMonthGet(false);// 若过了一天后则置为false
				}

				// The week card follows the same rule. With 15 days left and days = 20, it drops
				// to 0 and buyWeek becomes false.
				if (MyData.gameData.getWeekTime() > 0) {
					int weekTime = MyData.gameData.getWeekTime() - days;
					if (weekTime <= 0) {
						weekTime = 0;
						MyData.gameData.setBuyWeek(false);
					}
					MyData.gameData.setWeekTime(weekTime);
					MyData.gameData.setWeekGet(false);
				}
				// The free-turntable counter, the pet count and the free gift flag are reset for
				// the new day.
				if (MyData.gameData.getMoonFreeTurntable() != 0) {
					MyData.gameData.setMoonFreeTurntable(0);
				}

				MyData.gameData.setPetTimes((byte) 0);

				MyData.gameData.setGetFreeLB(false);
				// Saves every change above to record slot 0 in one write. Without it, the
				// settlement would only live in memory.
				GRecord.writeRecord(0, MyData.gameData);
			}
		}

		// A player who has never played gets a tutorial step and dialog 18 on GLayer.most, which
		// sits above the map layer this screen uses.
		if (!MyData.teach.isPlayGame()) {
			MyData.teach.teach(696, 68);
			GStage.addToLayer(GLayer.most, MyDialogFactory.getInstance().getDialog(18));
		}

		// Touches on children bubble up to this one listener, which dispatches on
		// event.getTarget().getName().
		group.addListener(new MyInputListener());

		GStage.addToLayer(GLayer.map, group);

		// Resets the screen stack so the cover screen is its only entry, at index 0.
		MyUITools.screenCurrentID = MyUITools.ScreenID.MyCover;
		MyUITools.screenIndex = 0;
		MyUITools.list_screen.clear();
		MyUITools.list_screen.add(MyUITools.screenCurrentID);
		
		for (int i = 0; i < MyUITools.list_screen.size(); i++) {
			System.out.println(MyUITools.list_screen.get(i));
		}

		
		// Counts one landing on every init, including returns from other screens.
		MyData.dailyData.addLandingNum(1);

		// Promotion flow, shown only when getAB() is non-zero.
		if (GMain.payInter.getAB() != 0 && isShowDialog) {
				if (showNum == 1) {
					if (!MyData.gameData.isGetHDLB()) {
					}
				} else if(showNum > 1){
					// When getAB() is 4, this return skips showNum++, isCanback and everything
					// after it in init: the isTan check, the HuaWei pay replay and the startup ad.
					if (GMain.payInter.getAB() == 4) {
						return;
					}
					// This path also returns early: it shows an interstitial ad instead of the
					// gift and skips the rest of init.
					if (MyUITools.isNoAandAD()) {
						MyUITools.showInterstitialAd(null);
						return;
					}
					GameSpecial.isCZorHH = GameSpecial.CZLB;
					GameSpecial.isShowNewLB = true;
					group.addActor(MyGift.getInstance().getGift(MyGift.gift.jsdlb));
				}
				showNum++;
				isCanback = true;
		}


		// isTan is static, so this MyZP check runs at most once per process.
		if(!isTan){
			isTan = true;
			if (MyUITools.isNoAandAD()) {
				if(!MyData.gameData.isGetHDLB()){
					if(MyZP.ishaveZP){
						new MyZP();
					}
				}
			}
		}
		
		// Each stored key's value is parsed as a pay index and reported through
		// GMessage.sendSuccess. A parse failure is swallowed, and the key is deleted either way,
		// so a bad entry is not retried.
		if (GameSpecial.isHuaWei) {
			Map<String, String> sp = GMain.payInter.getSharedPreferences();
			for (String key : sp.keySet()) {
				System.out.println("key=====" + key);
				try {
					GMessage.payIndex = Integer.valueOf(sp.get(key));
					GMessage.sendSuccess();
				} catch (Exception e) {
				}
				GMain.payInter.delete(key);
			}
		}
		
		// isStartGameAd is static, so this startup interstitial is shown at most once per process.
		if(MyZP.startgame && !isStartGameAd && MyUITools.isNoAandAD()){
			isStartGameAd = true;
			MyUITools.showInterstitialAd(null);
		}

	}
	public static boolean isStartGameAd = false;
	
	/**
	 * Set only when the sign-in dialog is actually shown.
	 */
	private MySignInDialog signInDialog;
	public static boolean isTan = false;
	@Override
	public void run() {

		// Each frame copies a button's position and scale onto its particle, so the particle
		// follows the button's swing and scale animations. This relies on the buttons being named
		// "endless", "normal" and "inferno".
		if (particle_endless != null) {
			particle_endless.setPosition(group.findActor("endless").getX(), group.findActor("endless").getY());
			particle_endless.setScale(group.findActor("endless").getScaleX());
		}
		if (particle_normal != null) {
			particle_normal.setPosition(group.findActor("normal").getX(), group.findActor("normal").getY());
			particle_normal.setScale(group.findActor("normal").getScaleX());
		}
		if (particle_inferno != null) {
			particle_inferno.setPosition(group.findActor("inferno").getX(), group.findActor("inferno").getY());
			particle_inferno.setScale(group.findActor("inferno").getScaleX());
		}
	}

	@Override
	public void dispose() {
		// Removes the root group and clears its children, then clears every stage layer, which
		// also drops dialogs on GLayer.most and any overlay left on the map layer.
		group.remove();
		group.clear();
		GStage.clearAllLayers();
	}

	@Override
	public void initBackGround() {
		// 背景
		MyImage image_map0 = new MyImage(PAK_ASSETS.IMG_BG2, 0, 0, 0, Touchable.enabled);
		group.addActor(image_map0);
	}

	@Override
	public void initMenuBar() {

	}

	@Override
	public void initDialog() {

		// ---------弹出菜单------------------------start
		group_menu = new Group();

		// The effect group collects the particles. It is added to the root group after the mode
		// buttons so the particles draw on top of them.
		list_button = new ArrayList<MyImgButton>();
		GEffectGroup effect = new GEffectGroup();

		
		// Buttons start to the right (normal at x 945) and slide left by 250, so normal ends at x
		// 695. The particle is created at the starting position, and run() then keeps it on the
		// button.
		MyImgButton button_normal = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_COVER08), 945, 70, "normal", 4);
		particle_normal = MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_MAIN_JUQING).create(button_normal.getX(), button_normal.getY(), effect);
		
		// Inferno needs isGeneralMapOpen(3) and endless needs isGeneralMapOpen(5). A locked button
		// gets the alternate region and no particle.
		MyImgButton button_inferno = new MyImgButton(isGeneralMapOpen(3) ? MyAssetsTools.getRegion(PAK_ASSETS.IMG_COVER09) : MyAssetsTools.getRegion(PAK_ASSETS.IMG_COVER14), 925, 160,"inferno", 4);
		if (isGeneralMapOpen(3)) {
			particle_inferno = MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_MAIN_TIAOZHAN).create(button_inferno.getX(), button_inferno.getY(), effect);
		}
		MyImgButton button_endless = new MyImgButton(isGeneralMapOpen(5) ? MyAssetsTools.getRegion(PAK_ASSETS.IMG_COVER10) : MyAssetsTools.getRegion(PAK_ASSETS.IMG_COVER15), 905, 250,"endless", 4);
		if (isGeneralMapOpen(5)) {
			particle_endless = MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_MAIN_WUXIAN).create(button_endless.getX(), button_endless.getY(), effect);
		}
		MyImgButton button_pk = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_COVER11), 879, 340, "pk", 4);

		list_button.add(button_normal);
		list_button.add(button_inferno);
		list_button.add(button_endless);
		list_button.add(button_pk);

		// In BANHAO mode only the normal mode button stays visible, and no particles are shown at
		// all.
		if (GameSpecial.isBANHAO) {
			button_inferno.setVisible(false);
			button_endless.setVisible(false);
			button_pk.setVisible(false);
			particle_normal.setVisible(false);
			// 未解锁的模式没有粒子
			if (particle_inferno != null) {
				particle_inferno.setVisible(false);
			}
			if (particle_endless != null) {
				particle_endless.setVisible(false);
			}
		}
		
		// Each button grows from scale 0 to 1 while it slides in, and later buttons take 0.1s
		// longer each.
		for (int i = 0; i < list_button.size(); i++) {
			MyImgButton button = list_button.get(i);
			button.setOrigin(button.getWidth() / 2, button.getWidth() / 2);
			button.setScale(0);
			Action action = Actions.moveBy(-250, 0, 0.3f + 0.1f * i, Interpolation.swingOut);
			Action action1 = Actions.scaleTo(1, 1, 0.3f + 0.1f * i, Interpolation.swingOut);
			button.addAction(Actions.parallel(action, action1));
		}

		// The back button starts below the screen at y -35. The moveBy of 480 further down brings
		// it to y 445.
		MyImgButton button_back = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_COVER00), 50, -35, "back", 4);

		// The menu button starts rotated -90 around its centre. Taps then rotate it by ±180 as the
		// menu opens and closes.
		button_menu = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_COVER02), 779, -76, "menu", 0);
		button_menu.setOrigin(button_menu.getWidth() / 2, button_menu.getHeight() / 2);
		button_menu.setRotation(-90);

		// The title falls from y -130 to the absolute position (200, 75) and then wobbles. The
		// rotations -45+35-25+15-5 add up to -25, which cancels the starting rotation of 25 and
		// leaves the title upright.
		final MyImage image_title = new MyImage(PAK_ASSETS.IMG_LOGO, 200, -130, 4, Touchable.enabled);
		image_title.setName("title");
		image_title.setRotation(25);
		image_title.setOrigin(image_title.getWidth() / 2, image_title.getHeight() / 2);

		Action action_down = Actions.moveTo(200, 75, 0.3f, Interpolation.circleIn);

		// act returns true, so this action finishes after one call. That single call queues the
		// wobble sequence once the fall has ended.
		GSimpleAction action_rolate1 = new GSimpleAction() {
			@Override
			public boolean act(float delta) {
				image_title.addAction(Actions.sequence(Actions.rotateBy(-45, 0.1f), Actions.rotateBy(35, 0.1f),
						Actions.rotateBy(-25, 0.1f), Actions.rotateBy(15, 0.1f), Actions.rotateBy(-5, 0.1f)));
				return true;
			}
		};
		image_title.addAction(Actions.sequence(action_down, action_rolate1));

		// The frame is placed relative to the menu button's starting position (200 to the left, 25
		// up) and moves with group_menu, so the two stay aligned.
		final MyImage image_frame = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_COVER01), button_menu.getX() - 200,
				button_menu.getY() + 25, 4);

		MyImgButton button_help = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_COVER03), 435, -50, "help", 4);

		MyImgButton button_key = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_COVER04), 505, -48, "key", 4);

		// This button is named "announcement", so tapping it opens dialog 5.
		MyImgButton button_customer = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_COVER06), 645, -50, "announcement", 4);

		MyImgButton button_set = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_COVER07), 575, -50, "set", 4);

		group_menu.addActor(image_frame);
		group_menu.addActor(button_help);
		if (!GameSpecial.isBANHAO) {
			group_menu.addActor(button_key);
		}
		group_menu.addActor(button_set);
		group_menu.addActor(button_customer);

		// The origin matches the menu button's starting position, so scaling the menu to 0
		// collapses it toward that button. group_menu and button_menu later move by the same
		// amount, so they stay aligned.
		group_menu.setOrigin(button_menu.getX(), button_menu.getY());

		// The back button, the menu button and the pop-out menu all rise by 480 over 0.6s with a
		// bounce.
		button_menu.addAction(Actions.moveBy(0, 480, 0.6f, Interpolation.bounceOut));
		button_back.addAction(Actions.moveBy(0, 480, 0.6f, Interpolation.bounceOut));
		group_menu.addAction(Actions.moveBy(0, 480, 0.6f, Interpolation.bounceOut));

		group.addActor(button_normal);
		group.addActor(button_inferno);
		group.addActor(button_endless);
		group.addActor(effect);
		// In BANHAO mode the pk button is not added to the group, but it stays in list_button, so
		// the exit animation still acts on it.
		if (!GameSpecial.isBANHAO) {
			group.addActor(button_pk);
		}
		group.addActor(button_back);
		if (GameSpecial.isMoreGame) {
			MyImgButton button_moreGame = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON60), 47, -105, "moreGame", 4);
			button_moreGame.addAction(Actions.moveBy(0, 480, 0.6f, Interpolation.bounceOut));
			group.addActor(button_moreGame);
		}
		group.addActor(button_menu);
		group.addActor(image_title);
		group.addActor(group_menu);

		// Event buttons are created only when getAB() is non-zero. With isNoSdk the reward button
		// is hidden but still added.
		if (GMain.payInter.getAB() != 0) {
			MyImgButton button_collectFont = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_JCHD7), 220, -40, "collectFont", 4);
			button_collectFont.addAction(Actions.moveBy(0, 480, 0.6f, Interpolation.bounceOut));

			MyImgButton button_reward = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_JCHD8), 310, -40, "reward", 4);
			button_reward.addAction(Actions.moveBy(0, 480, 0.6f, Interpolation.bounceOut));

			MyImgButton button_turntable = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CJ0), 140, -45, "turntable", 4);
			button_turntable.addAction(Actions.moveBy(0, 480, 0.6f, Interpolation.bounceOut));
			
			if (GameSpecial.isNoSdk) {
				button_reward.setVisible(false);
			}
			group.addActor(button_collectFont);
			group.addActor(button_reward);
			group.addActor(button_turntable);
		}
		// ---------弹出菜单------------------------end

	}


	/**
	 * Builds four looping Spine characters from MyUITools.roleInset entries 0, 2, 4 and 1, then
	 * drops and grows the whole group into place.
	 */
	private void initSpine() {

		group_spine = new Group();

		// 乐迪
		final SpineActor spine_ledi = new SpineActor(MyUITools.roleInset[0]);
		spine_ledi.setOrigin(spine_ledi.getWidth() / 2, spine_ledi.getHeight() / 2);
		spine_ledi.setScale(1.1f);
		spine_ledi.setPosition(240, 275);
		spine_ledi.setAnimation(0, "animation", true);

		// 库菲
		final SpineActor spine_kufei = new SpineActor(MyUITools.roleInset[2]);
		spine_kufei.setOrigin(spine_kufei.getWidth() / 2, spine_kufei.getHeight() / 2);
		spine_kufei.setPosition(425, 125);
		spine_kufei.setScale(0.8f);
		spine_kufei.setAnimation(0, "animation", true);

		// 哆哆
		final SpineActor spine_duoduo = new SpineActor(MyUITools.roleInset[4]);
		spine_duoduo.setOrigin(spine_duoduo.getWidth() / 2, spine_duoduo.getHeight() / 2);
		spine_duoduo.setPosition(100, 280);
		spine_duoduo.setRotation(20);
		spine_duoduo.setScale(0.8f);
		// Track 1 loops the withwing animation on top of the base animation on track 0.
		spine_duoduo.addAnimation(1, State.withwing.name(), true, 0f);
		spine_duoduo.setAnimation(0, "animation", true);

		// 小艾
		final SpineActor spine_xiaoai = new SpineActor(MyUITools.roleInset[1]);
		spine_xiaoai.setOrigin(spine_xiaoai.getWidth() / 2, spine_xiaoai.getHeight() / 2);
		spine_xiaoai.setScale(0.7f);
		spine_xiaoai.setPosition(455, 300);
		spine_xiaoai.setRotation(-20);
		spine_xiaoai.setAnimation(0, "animation", true);

		group_spine.addActor(spine_duoduo);
		group_spine.addActor(spine_kufei);
		group_spine.addActor(spine_xiaoai);
		group_spine.addActor(spine_ledi);

		// The group starts at y 500 with scale 0. It moves -520 then +20 (0.15s each) to end at y
		// 0, while scaling to 1 over 0.6s, so the drop finishes before the growth does.
		group_spine.setOrigin(310, 240);
		group_spine.setScale(0);
		group_spine.setPosition(0, 500);
		// 从上面落下来
		Action mo1 = Actions.moveBy(0, -520, .15f, Interpolation.sineOut);
		Action mo2 = Actions.moveBy(0, 20, .15f, Interpolation.sineIn);
		Action moAction = Actions.sequence(mo1, mo2);
		group_spine.addAction(Actions.parallel(moAction, Actions.scaleTo(1, 1, 0.6f, Interpolation.pow2Out)));

		group.addActor(group_spine);
	}

	/**
	 * Posts the hint to the render thread through postRunnable, so it can be called from the
	 * text-input callback.
	 */
	public static void hint(final String hintStr, final Color color, final float y) {
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				MyHit.hint(hintStr, color, y);
			};
		});
	}

	/**
	 * Covers 848x480 with a touchable overlay so buttons underneath cannot be tapped while the
	 * native text-input dialog is open.
	 */
	private void initKey() {
		mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyGamePlayData.mengBanColor);
		mengban.setTouchable(Touchable.enabled);
		GStage.addToLayer(GLayer.map, mengban);

		Gdx.input.getTextInput(new Input.TextInputListener() {
			@Override
			public void input(String text) {
				// A negative result from checkNum means an invalid code, and isGiftGet catches a
				// code that was already redeemed. Each group from 0 to 34 grants its own rewards.
				// A non-negative group with no branch grants nothing but is still marked redeemed
				// and saved.
				int group = GSecretUtil.checkNum(text);
				System.out.println(group + "====grooup");
				if (group < 0) {
					hint("激活码不正确", new Color(1, 1, 1, 1), 25);
					mengban.remove();
					mengban.clear();
					return;
				}
				if (GSecretUtil.isGiftGet(group)) {
					hint("激活码已兑换", new Color(1, 1, 1, 1), 25);
					mengban.remove();
					mengban.clear();
					return;
				}

				if (group == 0) {
					MyData.gameData.addGold(5888);
					MyData.gameData.addItemShield(1);
					MyData.gameData.addItemDeathFly(1);
					MyData.gameData.addRoleFrag(50);
					hint("恭喜获得5888金币、护盾X1、终极冲刺X1、精魄X50", Color.WHITE, 25);
				} else if (group == 1) {
					MyGift.addDiamond20();
					hint("恭喜获得勾玉X20", Color.WHITE, 25);
				} else if (group == 2) {
					MyData.gameData.addDiamond(65);
					hint("恭喜获得勾玉X65", Color.WHITE, 25);
				} else if (group == 3) {
					MyData.gameData.addDiamond(180);
					hint("恭喜获得勾玉X180", Color.WHITE, 25);
				} else if (group == 4) {
					MyGift.addCZLB();
					hint("恭喜获得勾玉X200,金币X8888,护盾X10,体力X10,终极冲刺X10,生命接力X5,并获得新角色", Color.WHITE, 25);
				} else if (group == 5) {
					MyGift.addHHLB();
					hint("恭喜获得勾玉X400,精魄X100 并获得新坐骑", Color.WHITE, 25);
				} else if (group == 6) {
					MyGift.addTYLB();
					hint("恭喜获得护盾X1,勾玉X15,金币X1500", Color.WHITE, 25);
				} else if (group == 7) {
					MyGift.addXYLB();
					hint("恭喜获得勾玉X150,金币X6888,护盾X5,终极冲刺X5,生命接力X2,并获得新秘宝", Color.WHITE, 25);
				} else if (group == 8) {
					MyData.gameData.addItemShield(1);
					MyData.gameData.addItemDeathFly(1);
					MyData.gameData.addDiamond(20);
					hint("恭喜获得护盾X1,终极冲刺X1,勾玉20", Color.WHITE, 25);
				} else if (group == 9) {
					MyData.gameData.addItemDeathFly(1);
					MyData.gameData.addItemRelay(1);
					MyData.gameData.addDiamond(30);
					hint("恭喜获得终极冲刺X1,生命接力X1,勾玉X30", Color.WHITE, 25);
				} else if (group == 10) {
					MyGift.addJGLB();
					hint("恭喜获得护盾X2,生命接力X1,终极冲刺X1,勾玉X50", Color.WHITE, 25);
				} else if (group == 11) {
					MyGift.addGGLB();
					hint("恭喜获得勾玉X200,金币X5000,护盾X5,终极冲刺X5,开局冲刺X10", Color.WHITE, 25);
				} else if (group == 12) {
					MyData.gameData.setBuyWeek(true);
					MyData.gameData.setWeekTime(15);
					hint("恭喜获得超值银卡", Color.WHITE, 25);
				} else if (group == 13) {
					MyData.gameData.setBuyMonth(true);
					MyData.gameData.setMonthTime(30);
					hint("恭喜获得超值金卡", Color.WHITE, 25);
				} else if (group == 14) {
					MyData.gameData.addRoleFrag(10);
					hint("恭喜获得精魄X10", Color.WHITE, 25);
				} else if (group == 15) {
					MyData.gameData.addRoleFrag(999);
					hint("恭喜获得精魄X999", Color.WHITE, 25);
				} else if (group == 16) {
					MyData.gameData.addDiamond(10000);
					hint("恭喜获得勾玉X10000", Color.WHITE, 25);
				} else if (group == 17) {
					// Adds 20 to each of the first 30 entries of the fragment array.
					for (int i = 0; i < 30; i++) {
						MyData.gameData.getFragmentHave()[i] += 20;
					}
					hint("恭喜获得所有法宝碎片各20个", Color.WHITE, 25);
				} else if (group == 18) {
					MyData.gameData.addGold(9999);
					hint("恭喜获得金币X9999", Color.WHITE, 25);
				} else if (group == 19) {
					MyData.gameData.addGold(1888);
					MyData.gameData.addItemShield(1);
					MyData.gameData.addItemDeathFly(1);
					hint("恭喜获得金币X1888,护盾X1,终极冲刺X1", Color.WHITE, 25);
				} else if (group == 20) {
					MyData.gameData.addGold(2888);
					MyData.gameData.addItemShield(1);
					MyData.gameData.addItemRelay(1);
					hint("恭喜获得金币X2888,护盾X1,生命接力X1", Color.WHITE, 25);
				} else if (group == 21) {
					MyData.gameData.addGold(3888);
					MyData.gameData.addItemShield(2);
					MyData.gameData.addItemDeathFly(1);
					hint("恭喜获得金币X3888,护盾X2,终极冲刺X1", Color.WHITE, 25);
				} else if (group == 22) {
					MyData.gameData.addItemShield(20);
					MyData.gameData.addItemRelay(20);
					MyData.gameData.addItemDeathFly(20);
					MyData.gameData.addItemOpenFly(20);
					hint("恭喜获得护盾X20,生命接力X20,终极冲刺X20,开局冲刺X20", Color.WHITE, 25);
				} else if (group == 23) {
					MyData.gameData.addDiamond(300);
					MyData.gameData.addGold(5000);
					hint("恭喜获得勾玉X300,金币X5000", Color.WHITE, 25);
				} else if (group == 24) {
					MyData.gameData.addGold(999);
					MyData.gameData.addRoleFrag(100);
					hint("恭喜获得金币X999,精魄X100", Color.WHITE, 25);
				} else if (group == 25) {
					MyData.gameData.addDiamond(50);
					MyData.gameData.addRoleFrag(100);
					hint("恭喜获得勾玉X50,精魄X100", Color.WHITE, 25);
				} else if (group == 26) {
					// Grants the lowest magic id from 0 to 29 that the player does not own, and
					// grows the magic size by one. If all 30 are owned, only the gold is given.
					MyData.gameData.addGold(2000);
					for (int i = 0; i < 30; i++) {
						if (!MyData.gameData.getMagicHave().contains(i)) {
							MyData.gameData.getMagicHave().add(i);
							MyData.gameData.setMagicSize(MyData.gameData.getMagicSize() + 1);
							break;
						}
					}
					hint("恭喜获得2000金币,装备X1", Color.WHITE, 25);
				} else if (group == 27) {
					// Same lookup as group 26: the first unowned magic id from 0 to 29, if there
					// is one.
					MyData.gameData.addDiamond(15);
					for (int i = 0; i < 30; i++) {
						if (!MyData.gameData.getMagicHave().contains(i)) {
							MyData.gameData.getMagicHave().add(i);
							MyData.gameData.setMagicSize(MyData.gameData.getMagicSize() + 1);
							break;
						}
					}
					hint("恭喜获得5勾玉,秘宝X1", Color.WHITE, 25);
				} else if (group == 28) {
					MyData.gameData.addRoleFrag(50);
					MyData.gameData.addItemOpenFly(10);
					hint("恭喜获得精魄X50,开局冲刺X10", Color.WHITE, 25);
				} else if (group == 29) {
					MyData.gameData.addRoleFrag(50);
					MyData.gameData.addItemRelay(5);
					hint("恭喜获得获得精魄X50,生命接力X5", Color.WHITE, 25);
				} else if (group == 30) {
					MyData.gameData.addRoleFrag(50);
					MyData.gameData.addItemDeathFly(5);
					hint("恭喜获得精魄X50,终极冲刺X5", Color.WHITE, 25);
				} else if (group == 31) {
					MyData.gameData.addRoleFrag(50);
					MyData.gameData.addItemShield(10);
					hint("恭喜获得精魄X50,开局护盾X10", Color.WHITE, 25);
				} else if (group == 32) {
					MyData.gameData.addDiamond(150);
					MyData.gameData.addGold(2888);
					MyData.gameData.addItemRelay(2);
					MyData.gameData.addItemDeathFly(5);
					hint("恭喜获得勾玉X150,开局金币X2888,生命接力x2,终极冲刺x5", Color.WHITE, 25);
				} else if (group == 33) {
					MyData.gameData.addDiamond(250);
					MyData.gameData.addGold(5888);
					MyData.gameData.addItemOpenFly(10);
					MyData.gameData.addItemShield(5);
					MyData.gameData.addItemDeathFly(5);
					hint("恭喜获得勾玉X250,开局金币X5888,开局冲刺x10,护盾X5,终极冲刺x5", Color.WHITE, 25);
				} else if (group == 34) {
					MyData.gameData.addDiamond(400);
					MyData.gameData.addGold(8888);
					MyData.gameData.addPower(10);
					MyData.gameData.addItemDeathFly(10);
					MyData.gameData.addItemShield(10);
					MyData.gameData.addItemRelay(10);
					hint("恭喜获得勾玉X400,开局金币X8888,体力x10,终极冲刺x10,护盾X10,生命接力x10", Color.WHITE, 25);
				}
				

				mengban.remove();
				mengban.clear();
				// Marking the group as redeemed means a second entry of the same code takes the
				// already-redeemed branch. writeRecord then persists the granted rewards.
				GSecretUtil.setGiftGet(group);
				GRecord.writeRecord(0, MyData.gameData);
			}

			@Override
			public void canceled() {
				// Cancelling only removes the overlay. Nothing is granted or marked.
				mengban.remove();
				mengban.clear();
			}
		}, "激活码兑换", "", "请输入激活码");

	}

	/**
	 * Example: with 3 entries equal to 1, rankID 3 gives false; with 4 entries, it gives true.
	 * Entries with any other value are not counted.
	 */
	private boolean isGeneralMapOpen(int rankID) {//已开启的关卡数大于rankID时开放
		boolean isOpen = true;
		int rankOpenNum = 0;
		int[] rankOpen = MyData.gameData.getRankOpen();
		for (int i = 0; i < rankOpen.length; i++) {
			if (rankOpen[i] == 1) {
				rankOpenNum++;
			}
		}
		if (rankOpenNum <= rankID) {
			isOpen = false;
		}
		return isOpen;
	}

	/**
	 * Plays the enter animations in reverse. The title falls 480 in 0.6s and then action_turn
	 * calls setScreen, so the screen switch waits for that chain to finish. This needs actors
	 * named "title" and "back", and "moreGame" only when isMoreGame is set, matching how they were
	 * created.
	 */
	private void exitAction(final GScreen nextScreen) {
		for (int i = 0; i < list_button.size(); i++) {
			MyImgButton button = list_button.get(i);
			button.addAction(Actions.moveBy(250, 0, 0.3f + i * 0.1f, Interpolation.swingIn));
			button.addAction(Actions.scaleTo(0, 0, 0.3f + i * 0.1f, Interpolation.swingIn));
		}
		group.findActor("back").addAction(Actions.moveBy(0, -480, .6f, Interpolation.pow5In));
		if (GameSpecial.isMoreGame) {
			group.findActor("moreGame").addAction(Actions.moveBy(0, -480, .6f, Interpolation.pow5In));
		}
		button_menu.addAction(Actions.moveBy(0, -480, .6f, Interpolation.pow5In));
		group_menu.addAction(Actions.moveBy(0, -480, .6f, Interpolation.pow5In));
		group_spine.addAction(Actions.moveBy(600, 0, .6f, Interpolation.swingIn));
		group_spine.addAction(Actions.scaleTo(0, 0, .6f, Interpolation.swingIn));
		Action action = Actions.moveBy(0, -480, .6f, Interpolation.pow5In);

		GSimpleAction action_turn = new GSimpleAction() {
			@Override
			public boolean act(float delta) {
				setScreen(nextScreen);
				return true;
			}
		};

		group.findActor("title").addAction(Actions.sequence(action, action_turn));

	}

	/**
	 * Neither parameter is used. The method either calls the platform exit or opens the quit
	 * prompt named "promptDialog", which the back-key check looks up by that name.
	 */
	public void exitAction(final GScreen nextScreen, final GSimpleAction action) {
		if (GameSpecial.isExit) {
			GMain.payInter.exit();
		} else {
			MyPromptDialog.text = "是否退出游戏?";
			MyPromptDialog dialog = (MyPromptDialog) MyDialogFactory.getInstance().getDialog(2);
			dialog.setName("promptDialog");
			group.addActor(dialog);
		}
	}

	/**
	 * Back-key handler. It does nothing if the quit prompt is already open, the tutorial is not
	 * finished, the sign-in dialog is showing, or isCanback is set.
	 */
	@Override
	public void exitAction(boolean isBack) {
		
		if (group.findActor("promptDialog") == null) {
			if (MyUITools.isTeachFinished) {
				if (MySignInDialog.isSignin) {
					return;
				}
				if (isCanback) {
					return;
				}
				exitAction(null, null);
			}
		}
	}

	class MyInputListener extends InputListener {

		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			if (pointer == 0) {
				return true;
			} else {
				return false;
			}
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			Actor tempActor = event.getTarget();
			String index = tempActor.getName();
			if (index != null && pointer <=1) {
				// Flips isShowMenu, then scales the pop-out menu to 1 or 0 and turns the menu
				// button by -180 or 180 to match.
				if (index.equals("menu")) {
					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
					isShowMenu = isShowMenu ? false : true;
					if (isShowMenu) {
						group_menu.addAction(Actions.scaleTo(1, 1, 0.2f));
						button_menu.addAction(Actions.rotateBy(-180, 0.2f));
					} else {
						group_menu.addAction(Actions.scaleTo(0, 0, 0.2f));
						button_menu.addAction(Actions.rotateBy(180, 0.2f));
					}
					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				} else if (index.equals("back")) {
					exitAction(null, null);
					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				} else if (index.equals("help")) {
					group.addActor(MyDialogFactory.getInstance().getDialog(0));
					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				} else if (index.equals("key")) {
					initKey();
					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				} else if (index.equals("set")) {
					group.addActor(MyDialogFactory.getInstance().getDialog(6));
					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				} else if (index.equals("customer")) {
					MyCustomerDialog.originX = 574;
					MyCustomerDialog.originY = 440;
					group.addActor(MyDialogFactory.getInstance().getDialog(23));
					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				} else if (index.equals("announcement")) {
					group.addActor(MyDialogFactory.getInstance().getDialog(5));
					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				} else if (index.equals("normal")) {
					MyGamePlayData.modeType = MyConstant.ModeType.GourdLegend;
					MyGamePlayData.mapType = MyConstant.MapType.ground;

					// A first-time player goes straight to the loading screen for rank 1 of
					// general mode. Others go to MyDisplayScreen with screenID 0; inferno and
					// endless use 1 and 2.
					if (!MyData.teach.isPlayGame()) {
						MyGamePlayData.playMode = MyConstant.PlayMode.GeneralMode;
						MyGamePlayData.generalModeRankID = 1;
						exitAction(new MyloadingScreen());
					} else {
						MyDisplayScreen.screenID = 0;
						exitAction(new MyDisplayScreen());
					}
					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				} else if (index.equals("inferno")) {
					// The unlock is checked again at tap time, so a locked button only shows a
					// hint.
					if (isGeneralMapOpen(3)) {
						MyGamePlayData.modeType = MyConstant.ModeType.inferno;
						MyGamePlayData.mapType = MyConstant.MapType.ground;

						MyDisplayScreen.screenID = 1;
						exitAction(new MyDisplayScreen());
					} else {
						MyHit.hint("闯关模式解锁第3关后解锁", Color.WHITE, 25);
					}
					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				} else if (index.equals("endless")) {
					// Endless mode needs more than 5 opened ranks, otherwise a hint is shown.
					if (isGeneralMapOpen(5)) {
						MyGamePlayData.modeType = MyConstant.ModeType.endLess;
						MyGamePlayData.mapType = MyConstant.MapType.ground;

						MyDisplayScreen.screenID = 2;
						exitAction(new MyDisplayScreen());

					} else {
						MyHit.hint("闯关模式解锁第5关后解锁", Color.WHITE, 25);
					}

					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				} else if (index.equals("pk")) {
					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
					MyHit.hint("暂未开启", Color.WHITE, 25);
				} else if (index.equals("moreGame")) {
					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
					GMain.payInter.moreGame();
				} else if (index.equals("collectFont")) {
					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
					group.addActor(new ShuJiaFont());
				} else if (index.equals("reward")) {
					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
					group.addActor(new ChongZhi());
				} else if (index.equals("turntable")) {
					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
					group.addActor(new Turntable());
				} else if (index.equals("openHongbao")) {
					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				}
			}

		}
	}

	/**
	 * Pairs a MyReward.reward type with an amount. Both fields can be set through the constructor
	 * or the setters.
	 */
	class Gift {
		MyReward.reward rewardType;
		int rewardNum;

		public MyReward.reward getRewardType() {
			return rewardType;
		}

		public void setRewardType(MyReward.reward rewardType) {
			this.rewardType = rewardType;
		}

		public int getRewardNum() {
			return rewardNum;
		}

		public void setRewardNum(int rewardNum) {
			this.rewardNum = rewardNum;
		}

		public Gift() {
		}

		public Gift(MyReward.reward rewardType, int rewardNum) {
			this.rewardType = rewardType;
			this.rewardNum = rewardNum;
		}
	}

}
