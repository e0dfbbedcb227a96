/*
 * Shows the result screen after an endless run: it records the run's distance and score, then
 * draws a panel with the final score, best score, best distance, gold earned, distance run and
 * three box slots. init builds everything into one root group, and a single listener on that group
 * handles every tap by the name of the actor that was hit. Tapping an earned box plays an opening
 * sequence that grants a random reward and lowers box_get. run reveals the back and stronger
 * buttons once box_get is zero. Taps outside the boxes compare this run's ranking with the stored
 * one, which decides whether leaving goes through the ranking screen.
 */
package com.selrelio.gdxgame.gameLogic.ui.screen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GEffectGroup;
import com.selrelio.gdxgame.core.actor.GNumSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.tools.GTools;
import com.selrelio.gdxgame.core.tools.MyUItools;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.game.MyLuck;
import com.selrelio.gdxgame.gameLogic.data.game.MyReward;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.data.record.MyAchieventData;
import com.selrelio.gdxgame.gameLogic.playScene.MyGameOver;
import com.selrelio.gdxgame.gameLogic.playScene.MySettlementData;
import com.selrelio.gdxgame.gameLogic.ui.group.MyHit;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyScreen;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

public class MyEndlessSettlementScreen extends GScreen implements MyScreen {

	/**
	 * Particle container. The box-tap handler replaces it with a new group, and the looping
	 * sparkle action reads this field on each call, so later sparkles go into the newest group.
	 */
	private GEffectGroup effect;
	
	/**
	 * Set only by the ranking check in touchUp; it stays true afterwards and sends both exit paths
	 * to the ranking screen.
	 */
	private boolean isShowRanking;
	
	private int score_final;// 得分
	private int distance_run;// 本局距离
	private int distance_best;// 距离纪录
	private int gold_get;// 获得金币
	private int score_best;// 最高分
	/**
	 * Earned boxes still unopened: each opening lowers it by one, and the buttons appear at zero.
	 */
	private int box_get;// 宝箱

	private Group group;
	
	@Override
	public void init() {
		GMain.payInter.setGDT(1);
		// Reset so that exitAction handles one system back press per screen instance.
		backNum=0;
		group = new Group();
		effect = new GEffectGroup();
		MyData.dailyData.addEndlessNum(1);
		MyUItools.setALLRun();
		// initData must run before initPanel, which reads the fields it fills; effect must exist
		// before initPanel adds particles to it.
		initData();
		initBackGround();
		initPanel();
		initButton();
		GStage.addToLayer(GLayer.map, group);
		// Scene2d events bubble up from the actor that was hit, so this one listener receives taps
		// on boxes and buttons alike.
		group.addListener(new MyInputListener());
		
		/** 记录数据 **/
		MyData.achieventData.saveAchievementData(MyAchieventData.AchievementType.RunLength, MyGamePlayData.distance);
		MyData.achieventData.saveAchievementData(MyAchieventData.AchievementType.SingleScore, MySettlementData.getScore());
		GRecord.writeRecord(1, MyData.achieventData);
		// The stored ranking is replaced by the ranking of the max score when the stored value is
		// numerically smaller; initData has already raised the max score to this run's score if
		// that was higher.
		if(MyGamePlayData.endlessRanking < MyUITools.getEndlessRanking(MyData.gameData.getMaxScore())){
			MyGamePlayData.endlessRanking = MyUITools.getEndlessRanking(MyData.gameData.getMaxScore());
		}
	}

	/** 初始化数据 **/
	private void initData() {
		// The max score is raised before score_best reads it, so the displayed best already
		// includes this run.
		if (MyData.gameData.getMaxScore() < MySettlementData.getScore()) {
			MyData.gameData.setMaxScore(MySettlementData.getScore());
		}
		score_final = MySettlementData.getScore();
		score_best = MyData.gameData.getMaxScore();
		distance_best = MyData.gameData.getMaxDistance();
		gold_get = MySettlementData.getGold();
		distance_run = MyGamePlayData.distance;
		box_get = MyGamePlayData.baoXiangNum;
	}

	/** 初始化背景 **/
	@Override
	public void initBackGround() {
		MyImage image_background = new MyImage(PAK_ASSETS.IMG_BG, 0, 0, 0, Touchable.disabled);
		group.addActor(image_background);
	}

	/** 初始化面板图片 **/
	private void initPanel() {
		Group group_panel = new Group();

		MyImage image_panelBackground = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_SETTLEMENT3), 424, 253, 4);
		MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_SHENGLI_POINT01).create(image_panelBackground.getX(), image_panelBackground.getY(), effect);
		
		MyImage image_panelTitle = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_SETTLEMENT14), 424, 168, 4);

		GNumSprite num_scoreFinal = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER9), score_final, "", -5, 4);
		num_scoreFinal.setPosition(424, 210);

		MyImage image_info = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_SETTLEMENT28), 400, 255, 4);
		
		GNumSprite num_scoreBest = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER4), score_best, "", -5, 0);
		num_scoreBest.setPosition(320, 234);
		GNumSprite num_distanceBest = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER4), distance_best, "", -5, 0);
		num_distanceBest.setPosition(555, 234);
		GNumSprite num_goldGet = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER4), gold_get, "", -5, 0);
		num_goldGet.setPosition(320, 258);
		GNumSprite num_distanceRun = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER4), distance_run, "", -5, 0);
		num_distanceRun.setPosition(555, 258);
		
		MyImage image_line = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_SETTLEMENT18), 436, 290, 4);

		// Added first so the particles are drawn behind the panel images.
		group_panel.addActor(effect);
		group_panel.addActor(image_panelBackground);
		group_panel.addActor(image_panelTitle);
		group_panel.addActor(num_scoreFinal);
		group_panel.addActor(image_info);
		group_panel.addActor(num_scoreBest);
		group_panel.addActor(num_distanceBest);
		group_panel.addActor(num_goldGet);
		group_panel.addActor(num_distanceRun);
		group_panel.addActor(image_line);
		
		int[] boxLock = { PAK_ASSETS.IMG_SETTLEMENT29, PAK_ASSETS.IMG_SETTLEMENT30, PAK_ASSETS.IMG_SETTLEMENT17 };
		int[] boxLose = { PAK_ASSETS.IMG_SETTLEMENT31, PAK_ASSETS.IMG_SETTLEMENT32, PAK_ASSETS.IMG_SETTLEMENT19 };
		MyImage image_box;
		// Slot i-1 is an openable box named "box0" to "box2" when box_get is at least i; otherwise
		// it shows the lost image named "unluck". For example, box_get 2 gives two openable boxes
		// at x 290 and 430 and a lost one at x 570.
		for (int i = 1; i < 4; i++) {
			if (box_get >= i) {
				image_box = new MyImage(MyAssetsTools.getRegion(boxLock[i - 1]), (i - 1) * 140 + 290, 335, 4);
				image_box.setName("box" + (i - 1));
				image_box.setTouchable(Touchable.enabled);
			}else{
				image_box = new MyImage(MyAssetsTools.getRegion(boxLose[i - 1]), (i - 1) * 140 + 290, 335, 4);
				image_box.setName("unluck");
				image_box.setTouchable(Touchable.enabled);

			}
			group_panel.addActor(image_box);

		}
		group.addActor(group_panel);
		// The sparkle loop runs only when at least one box was earned.
		if(box_get>0)
			{
		group.addAction(new GSimpleAction() {
			private int index;

			@Override
			public boolean act(float delta) {
				// One emission every tenth act call, at a random point between 30 and 818 on x and
				// 30 and 450 on y; act returns false so the action never ends.
				index++;
				if (index % 10 == 0) {
					MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_BOMBSTAR).create(GTools.getRandom(30, 818), GTools.getRandom(30, 450), effect);
				}

				return false;
			}
		});}
	}

	/** 初始化按钮 **/
	private void initButton() {		
		Group group_button = new Group();
		group_button.setName("buttonGroup");
		MyImgButton button_back = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON30), 300, 435, "back", 4);
		MyImgButton button_stronger = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON27), 540, 435, "stronger", 4);
		MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_SHENGLI_BUTTON01).create(button_stronger.getX(), button_stronger.getY(), group_button);

		group_button.addActor(button_back);
		group_button.addActor(button_stronger);
		// The buttons start hidden and fully transparent; run fades them in.
		group_button.setVisible(false);
		group_button.setColor(1, 1, 1, 0);
		group.addActor(group_button);
		
		
	}

	@Override
	public void initMenuBar() {
	}

	@Override
	public void initDialog() {
	}

	@Override
	public void run() {
		// Runs every frame: once every earned box is opened, or none was earned, the button group
		// is shown and fades to full alpha over one second.
		if(box_get==0)
		{
		group.findActor("buttonGroup").setVisible(true);
		group.findActor("buttonGroup").addAction(Actions.alpha(1, 1));
		}
	}

	@Override
	public void dispose() {
		group.remove();
		group.clear();
		GStage.clearAllLayers();
	}

	@Override
	public void exitAction(boolean isBack) {
		// Only a second or later back press is ignored; the back button calls this with isBack
		// false, so it is never blocked and is not counted.
		if (backNum >= 1 && isBack) {
			return;
		}
		GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
		// Both branches call gameOverRecord before the screen change; backID 4 marks this path,
		// and 5 marks the stronger button.
		if(isShowRanking){
			MyRankingScreen.backID = 4;
			MyGameOver.gameOverRecord();
			setScreen(new MyRankingScreen());
		}else{
			MyGameOver.gameOverRecord();
			setScreen(new MyPropScreen());
		}
		if(isBack)
		backNum++;
	}

	class MyInputListener extends InputListener {
		int[] boxUnlock = { PAK_ASSETS.IMG_SETTLEMENT33, PAK_ASSETS.IMG_SETTLEMENT34, PAK_ASSETS.IMG_SETTLEMENT27 };
		int[] luckDrop0 = { 0, 1, 2, 3 };
		int[] luckDrop1 = { 11, 14, 17, 20 };
		int[] luckDrop2 = { 2, 3, 4, 5, 6, 7 };
		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer,int button) {
			// Only the first pointer claims the touch, and scene2d delivers touchUp only to a
			// listener whose touchDown returned true.
			if (pointer!=0)
				return false;
			return true;
		}
		
		/**
		 * Maps a reward type ID to a display scale: 0–1 and 10–39 give 0.7, 2–5 give 0.8, 150
		 * gives 0.6, and anything else gives 1. For example, ID 14 gives 0.7.
		 */
		private float getScaleNum(int luckType){
			float scaleNum = 1;
			if((luckType >= 0)&&(luckType <= 1)){
				scaleNum = 0.7f;
			}			
			if((luckType >= 2)&&(luckType <= 5)){
				scaleNum = 0.8f;
			}
			if((luckType >= 10)&&(luckType <= 39)){
				scaleNum = 0.7f;
			}
			if(luckType ==150){
				scaleNum = 0.6f;
			}
			return scaleNum;
		}
		 
		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer,int button) {
			
			final Actor tempActor = event.getTarget();
			String index = tempActor.getName();
			if (index != null) {
				if(pointer>1)
					return;
				if (index.contains("box")) {
					// The slot index follows the "box" prefix, so "box2" gives 2, which picks both
					// the open image and the drop table.
					final int num = Integer.parseInt(index.substring(3, index.length()));
					// A fresh group holds this box's burst; action adds it to the root group above
					// the panel.
					effect = new GEffectGroup();
					final MyImage image=group.findActor(index);
					// Clearing the name at once means later taps on this image, during the
					// opening as after it, skip the box branch and fall into the ranking check.
					tempActor.setName("");
					// First step: swap in the open-box image and fire the burst at the box
					// position.
					GSimpleAction action = new GSimpleAction() {
						
						@Override
						public boolean act(float delta) {
							image.setTextureRegion(MyAssetsTools.getRegion(boxUnlock[num]));
							MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_BOX_OPEN).create(image.getX(), image.getY(), effect);
							group.addActor(effect);
							return true;
						}
					};
					// Last step, after the box has faded out: draw from the slot's drop table,
					// show the reward image and its amount, and grant the reward.
					GSimpleAction action1 = new GSimpleAction() {
						
						@Override
						public boolean act(float delta) {
							int[] luckDrop = null;
							switch (num) {
							case 0:
								luckDrop = luckDrop0;
								break;
							case 1:
								luckDrop = luckDrop1;
								break;
							case 2:
								luckDrop = luckDrop2;
								break;

							default:
								break;
							}
							MyLuck luck = MyLuck.getLuck(luckDrop);
							image.setTextureRegion(MyAssetsTools.getRegion(luck.getType().getImageName() + ".png"));
							image.addAction(Actions.alpha(1, 0.3f));
							GNumSprite num_magic = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER15), "x" + luck.getNum(), "x", -4,
									4);
							// Large reward images are shrunk so they fit in the box slot.
							image.setScale(getScaleNum(luck.getType().getID()));
							num_magic.setPosition(image.getX() + 50, image.getY());
							System.out.println(luck.getType() + "==" + luck.getNum());
							MyReward.addReward(luck.getType(), luck.getNum());
							group.addActor(num_magic);
							// When this reaches zero, run shows the buttons.
							box_get--;
							
							GSound.playSound(PAK_ASSETS.SOUND_U_GETPET);
							GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
							MyHit.hint("恭喜获得" + luck.getType().getName() + "X" + luck.getNum(), Color.WHITE, 25);
							return true;
						}
					};
					
					// Open, wait 0.7 s, fade out over 0.3 s, then reveal the reward, which fades
					// back in over 0.3 s.
					image.addAction(Actions.sequence(action,Actions.delay(0.7f),Actions.alpha(0, 0.3f),action1));

				}else if(index.equals("unluck")){
					MyHit.hint("只有跑的更远才能获得宝箱", Color.WHITE, 25);
				}else{
					// A smaller number is treated as a better ranking: when this run's value is
					// below the stored one, the old and new values and the score are handed to the
					// ranking screen, and the stored value is updated, so later taps find no
					// further gain.
					int endlessRanking = MyUITools.getEndlessRanking(MySettlementData.getScore());
					if(MyGamePlayData.endlessRanking>endlessRanking){
						isShowRanking = true;
						MyRankingScreen.rankingUpNew = endlessRanking;
						MyRankingScreen.rankingUpOld = MyGamePlayData.endlessRanking;
						MyGamePlayData.endlessRanking = endlessRanking;
						MyRankingScreen.isGeneralOrEndless = false;
						MyRankingScreen.scoreUp = score_final;
					}
				}

				// This check runs after the ranking check above, so the first button tap already
				// knows whether to show the ranking.
				if (index.equals("back")) {
					exitAction(false);
				} else if (index.equals("stronger")) {
					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
					// Unlike back, this path goes to the role screen when there is no ranking to
					// show.
					if(isShowRanking){
						MyRankingScreen.backID = 5;
						MyGameOver.gameOverRecord();
						setScreen(new MyRankingScreen());
					}else{
						MyGameOver.gameOverRecord();
						setScreen(new MyRoleScreen());					
						}
				}
			}
		}
	}
}
