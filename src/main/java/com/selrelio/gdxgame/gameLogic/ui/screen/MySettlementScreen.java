/*
 * Shows the result of a normal-mode run, saves its progress and sends the player on. init runs in
 * a fixed order: initData sets starNum and saves rank progress before initPanel draws that many
 * stars, then the background, panel and buttons are stacked in one group. The effect group goes in
 * last so its particles draw on top. One listener on the whole group handles every button by actor
 * name. Each exit goes through leave, which trims the screen history, records the game over and
 * opens the lucky-draw screen with a backID chosen per button.
 */
package com.selrelio.gdxgame.gameLogic.ui.screen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.selrelio.gdxgame.core.actor.GEffectGroup;
import com.selrelio.gdxgame.core.actor.GNumSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.tools.MyUItools;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.data.record.MyAchieventData;
import com.selrelio.gdxgame.gameLogic.playScene.MyGameOver;
import com.selrelio.gdxgame.gameLogic.playScene.MySettlementData;
import com.selrelio.gdxgame.gameLogic.ui.group.MyHit;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyScreen;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

/**
 * 闯关结算界面 (normal-mode settlement)
 */
public class MySettlementScreen extends GScreen implements MyScreen {
	/** Role the role dialog opens on (-1 = the chosen one). */
	public static int buyRoleID = -1;
	/** Set by GMessage after a luck-gift or pass-gift purchase. */
	public static boolean isLuckGiftSuccess;
	private Group group;
	private GEffectGroup effect;
	private int starNum;

	@Override
	public void init() {
		// Reset on each visit so the back-key guard in exitAction starts from zero.
		backNum = 0;
		group = new Group();
		effect = new GEffectGroup();
		MyUItools.setALLRun();
		initData();
		initBackGround();
		initPanel();
		initButton();
		// Added after the panel and buttons, so the star and button particles created into effect
		// draw above them.
		group.addActor(effect);
		group.addListener(new MyInputListener());
		GStage.addToLayer(GLayer.map, group);
		// Achievements get distance and score on every settlement, cleared or not, and are then
		// written to record slot 1.
		MyData.achieventData.saveAchievementData(MyAchieventData.AchievementType.RunLength, MyGamePlayData.distance);
		MyData.achieventData.saveAchievementData(MyAchieventData.AchievementType.SingleScore, MySettlementData.getScore());
		GRecord.writeRecord(1, MyData.achieventData);
	}

	/** Stars = the rank's tasks done (counted by MyRank); a cleared rank records its best and opens the next one. */
	private void initData() {
		// id is 1-based: the arrays use id - 1 for this rank and open[id] for the next. Clearing
		// rank 3 updates star[2] and best[2] and sets open[3]; on the last rank id equals
		// open.length and nothing is unlocked.
		int id = MyGamePlayData.generalModeRankID;
		int score = MySettlementData.getScore();
		starNum = MyGamePlayData.finishNum;
		if (MyGamePlayData.isRankOver) {
			int[] star = MyData.gameData.getRankStar();
			int[] best = MyData.gameData.getRankScore();
			int[] open = MyData.gameData.getRankOpen();
			// Math.max keeps the best result, so a weaker replay never lowers the stored stars or
			// score.
			star[id - 1] = Math.max(star[id - 1], starNum);
			best[id - 1] = Math.max(best[id - 1], score);
			if (id < open.length) {
				open[id] = 1;
			}
			GRecord.writeRecord(0, MyData.gameData);
		}
		// Tutorial flags: the first run, then the second rank.
		if (!MyData.teach.isPlayGame()) {
			MyData.teach.setPlayGame(true);
			GRecord.writeRecord(3, MyData.teach);
		} else if (id == 2 && !MyData.teach.isPlaySecondRank()) {
			MyData.teach.setPlaySecondRank(true);
			GRecord.writeRecord(3, MyData.teach);
		}
	}

	@Override
	public void initBackGround() {
		group.addActor(new MyImage(PAK_ASSETS.IMG_BG, 0, 0, 0, Touchable.disabled));
	}

	private void initPanel() {
		Group panel = new Group();
		// A cleared rank gets its own panel image plus a particle at its spot, and the overlay at
		// 265 is drawn only when the rank is not cleared.
		MyImage background = new MyImage(MyAssetsTools.getRegion(MyGamePlayData.isRankOver ? PAK_ASSETS.IMG_SETTLEMENT3 : PAK_ASSETS.IMG_SETTLEMENT9), 424, 190, 4);
		if (MyGamePlayData.isRankOver) {
			MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_SHENGLI_POINT01).create(background.getX(), background.getY(), panel);
		}
		panel.addActor(background);
		if (!MyGamePlayData.isRankOver) {
			panel.addActor(new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_SETTLEMENT26), 424, 265, 4));
		}
		panel.addActor(new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_SETTLEMENT10), 413, 190, 4));
		GNumSprite num_score = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER10), MySettlementData.getScore(), "", -2, 0);
		num_score.setPosition(344, 185);
		GNumSprite num_gold = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER10), MySettlementData.getGold(), "", -2, 0);
		num_gold.setPosition(549, 185);
		panel.addActor(num_score);
		panel.addActor(num_gold);
		panel.addActor(new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_SETTLEMENT18), 436, 210, 4));
		// Left, middle and right star.
		int[][] stars = { { PAK_ASSETS.IMG_SETTLEMENT6, 320, 136 }, { PAK_ASSETS.IMG_SETTLEMENT7, 415, 138 }, { PAK_ASSETS.IMG_SETTLEMENT8, 505, 140 } };
		// starNum must stay within 0..3, since the table has three rows; for example, 2 draws the
		// left and middle stars.
		for (int i = 0; i < starNum; i++) {
			MyImage star = new MyImage(MyAssetsTools.getRegion(stars[i][0]), stars[i][1], stars[i][2], 4);
			// Star particles go into effect rather than panel, so they stay above every panel
			// image.
			MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_DEXING).create(star.getX(), star.getY(), effect);
			panel.addActor(star);
		}
		group.addActor(panel);
	}

	private void initButton() {
		Group buttons = new Group();
		// The names "back", "replay" and "stronger" are what touchUp matches, so renaming one here
		// cuts off its handler.
		buttons.addActor(new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON30), 200, 405, "back", 4));
		buttons.addActor(new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON28), 424, 405, "replay", 4));
		MyImgButton button_stronger = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON27), 648, 405, "stronger", 4);
		MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_SHENGLI_BUTTON01).create(button_stronger.getX(), button_stronger.getY(), effect);
		buttons.addActor(button_stronger);
		group.addActor(buttons);
	}

	@Override
	public void initMenuBar() {
	}

	@Override
	public void initDialog() {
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

	/** Drops the screens recorded after the normal map (kept whole when the map is absent, e.g. after the tutorial run). */
	private void trimScreens() {
		// With history [MyCover, MyNoramlMap, MyGamePrepare] the map is at 1 and index 2 is
		// removed. When the map is missing, mapIndex is -1 and the loop does not run.
		int mapIndex = MyUITools.list_screen.indexOf(MyUITools.ScreenID.MyNoramlMap);
		for (int i = MyUITools.list_screen.size() - 1; mapIndex >= 0 && i > mapIndex; i--) {
			MyUITools.list_screen.remove(i);
		}
	}

	private void leave(GScreen next) {
		GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
		// The history is trimmed and the game over recorded before setScreen, so the next screen
		// sees the updated state.
		trimScreens();
		MyGameOver.gameOverRecord();
		setScreen(next);
	}

	@Override
	public void exitAction(boolean isBack) {
		// After one back-key exit, further back presses are ignored; button presses pass isBack
		// false and always go through.
		if (backNum >= 1 && isBack) {
			return;
		}
		// backID differs per exit: 1 here, 2 for replay, 0 for stronger.
		MyLuckyDrawScreen.backID = 1;
		leave(new MyLuckyDrawScreen());
		if (isBack) {
			backNum++;
		}
	}

	class MyInputListener extends InputListener {

		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			// Only pointer 0 is accepted, and returning true is what lets touchUp reach this
			// listener.
			return pointer == 0;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			Actor tempActor = event.getTarget();
			String name = tempActor.getName();
			// Unnamed actors, such as the background and panel images, are ignored.
			if (name == null || pointer > 1) {
				return;
			}
			if (name.equals("back")) {
				exitAction(false);
			} else if (name.equals("replay")) {
				// A replay costs power like a start from the prepare screen.
				if (MyData.gameData.getPower() < 1) {
					MyHit.hint("体力不足", Color.WHITE, 75);
					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				} else {
					MyData.gameData.addPowers(-1);
					MyLuckyDrawScreen.backID = 2;
					leave(new MyLuckyDrawScreen());
				}
			} else if (name.equals("stronger")) {
				MyLuckyDrawScreen.backID = 0;
				leave(new MyLuckyDrawScreen());
			}
		}
	}
}
