/*
 * Shows a rank-up result: the player's entry slides into an upper panel with its rank counting
 * down from a raised start to the new rank, while a made-up entry just behind the player slides
 * into a lower panel. Callers set the static fields before init. Init then builds the background,
 * derives the lower row's numbers and builds both panels, in that order, since the panels read
 * those numbers. When the count ends the confirm button fades in. Tapping it slides the panels
 * apart and switches to the screen chosen by the static backID.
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
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GEffectGroup;
import com.selrelio.gdxgame.core.actor.GNumSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.tools.GTools;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.playScene.MyRank;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyScreen;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

/**
 * 排行榜升级界面
 * 
 */
public class MyRankingScreen extends GScreen implements MyScreen {
	private Group group;
	/**
	 * Picks the score source in initData: true sums the saved rank scores into scoreUp, false
	 * keeps the scoreUp the caller set.
	 */
	public static boolean isGeneralOrEndless;// true代表普通/困难，false代表无尽
	public static int rankingUpOld;// 升级前名次
	public static int rankingUpNew;// 升级后名次
	public static int scoreUp;// 分数
	private int scoreDown;// 下面的提示假分数
	private int rankingDown;// 下面的提示假名次
	public static int generalRanking;// 旧排名
	public static int endlessRanking;// 旧排名
	/**
	 * Chooses the next screen in the confirm handler: 0, 3 and 5 open the role screen, 1 the
	 * normal map, 2 MyRank and 4 the prop screen. Any other value makes the confirm tap do
	 * nothing.
	 */
	public static int backID = 0;

	@Override
	public void init() {
		// Resets the inherited back-press counter for this visit; exitAction(boolean) raises it to
		// at most 1.
		backNum = 0;
		GSound.playSound(PAK_ASSETS.SOUND_U_GETPET);
		GSound.playSound(PAK_ASSETS.SOUND_NEW);
		group = new Group();
		initBackGround();
		// Must run before initDialog, which reads scoreDown and rankingDown and, in normal mode,
		// the scoreUp computed here.
		initData();
		initDialog();
		group.addListener(new MyInputListener());
		GStage.addToLayer(GLayer.map, group);

	}

	// 初始化一些数据
	private void initData() {
		if (isGeneralOrEndless) {// 普通
			int score = 0;
			// scoreUp is the sum of every saved rank score, e.g. {1200, 800, 3000} gives 5000; an
			// empty array gives 0.
			for (int i = 0; i < MyData.gameData.getRankScore().length; i++) {
				score += MyData.gameData.getRankScore()[i];
			}
			scoreUp = score;

			// The lower row is a made-up entry ranked rankingUpNew + 1, just behind the player, with
			// a lower score: scoreUp 5000 and a random 800 show 4200.
			scoreDown = scoreUp - GTools.getRandom(700, 900);
			rankingDown = rankingUpNew + 1;

		} else {// 无尽

			// Endless mode leaves scoreUp as the caller set it, so it must be assigned before
			// init. The gap is smaller than in normal mode, e.g. 2000 minus a random 100 shows
			// 1900.
			scoreDown = scoreUp - GTools.getRandom(50, 150);
			rankingDown = rankingUpNew + 1;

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

	}

	@Override
	public void initDialog() {
		Group group_up = new Group();
		group_up.setName("groupUp");
		Group group_down = new Group();
		group_down.setName("groupDown");

		GEffectGroup effect = new GEffectGroup();
		MyImage image_frameUp = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_RANKINGLIST7), 245,
				145, 4);
		group_up.addActor(image_frameUp);

		MyImage image_frameDown = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_RANKINGLIST8),
				600, 295, 4);
		group_down.addActor(image_frameDown);

		MyImage image_roleUp = new MyImage(
				MyAssetsTools.getRegion(MyUITools.headRoleID[MyData.gameData
						.getPlayerHeadId()]), 160, 150, 4);
		group_up.addActor(image_roleUp);

		// The lower row's head is a random entry of headRoleID taken with getRandom(0, 7),
		// independent of the player's own head.
		MyImage image_roleDown = new MyImage(
				MyAssetsTools.getRegion(MyUITools.headRoleID[GTools
						.getRandom(0, 7)]), 510, 305, 4);
		group_down.addActor(image_roleDown);

		MyImage image_text = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_RANKINGLIST1), 245, 45, 4);
		group_up.addActor(image_text);

		MyImage image_arrowsUp = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_RANKINGLIST5), 230,
				-27, 4);
		group_up.addActor(image_arrowsUp);

		MyImage image_arrowsDown = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_RANKINGLIST6),
				625, 410, 4);
		group_down.addActor(image_arrowsDown);

		final MyImgButton button_sure = new MyImgButton(
				MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON21), 424, 430, "sure", 4);
		// Starts at zero alpha; the rank counter's action fades it to full alpha over one second
		// once the count reaches the new rank.
		button_sure.setColor(1, 1, 1, 0);

		Label label_nameUp = new Label(MyData.gameData.getPlayerName(),
				new Label.LabelStyle(MyAssets.font, Color.BLACK));
		label_nameUp.setPosition(250, 105);
		group_up.addActor(label_nameUp);

		Label label_nameDown = new Label(MyUITools.getMyName(),
				new Label.LabelStyle(MyAssets.font, Color.BLACK));
		label_nameDown.setPosition(595, 260);
		group_down.addActor(label_nameDown);

		GNumSprite num_scoreUp = new GNumSprite(
				MyAssetsTools.getRegion(PAK_ASSETS.IMG_RANKINGLIST2), scoreUp, "", -6, 0);
		num_scoreUp.setPosition(245, 130);
		group_up.addActor(num_scoreUp);

		GNumSprite num_scoreDown = new GNumSprite(
				MyAssetsTools.getRegion(PAK_ASSETS.IMG_RANKINGLIST2), scoreDown, "", -6, 0);
		num_scoreDown.setPosition(570, 285);
		group_down.addActor(num_scoreDown);

		MyImage image_symbol0 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_RANKINGLIST4), 250,
				175, 4);
		group_up.addActor(image_symbol0);

		MyImage image_symbol1 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_RANKINGLIST4), 610,
				328, 4);
		group_down.addActor(image_symbol1);

		final GNumSprite num_rankingUp = new GNumSprite(
				MyAssetsTools.getRegion(PAK_ASSETS.IMG_RANKINGLIST3), rankingUpOld, "", -3, 4);
		// Places the counter from the symbol image: x is the symbol's x plus half its width plus
		// half the counter's width, and y is 2 above the symbol's y.
		num_rankingUp.setPosition(
				image_symbol0.getX() + image_symbol0.getWidth() / 2
						+ num_rankingUp.getWidth() / 2, image_symbol0.getY()
						+ 2);
		group_up.addActor(num_rankingUp);
		// rankingUpOld is static, so this raised start value persists after the screen. Example:
		// old 500, new 300 gives a start of 700 and rankDrop = 400.
		rankingUpOld += 200;
		// Taken after the 200 is added, so the counter covers the whole raised span in one second.
		final float rankDrop = rankingUpOld - rankingUpNew;
		// 名次在一秒内从旧值滚动到新名次，结束后显示确定按钮
		num_rankingUp.addAction(new GSimpleAction() {

			float dropped = 0;

			@Override
			public boolean act(float delta) {
				// Over one second of frames dropped reaches rankDrop. With rankDrop = 400, the sprite
				// shows 500 after 0.5 s.
				dropped += rankDrop * (delta / 1);
				num_rankingUp.setNum((int) (rankingUpOld - dropped));
				// The final frame can push the count past the target, so the value is pinned to
				// rankingUpNew. Returning true ends this action, so the button fade is added once.
				if (num_rankingUp.getNum() <= rankingUpNew) {
					num_rankingUp.setNum(rankingUpNew);
					button_sure.addAction(Actions.alpha(1, 1));
					return true;
				}
				return false;
			}
		});

		GNumSprite num_rankingDown = new GNumSprite(
				MyAssetsTools.getRegion(PAK_ASSETS.IMG_RANKINGLIST3), rankingDown, "", -3, 4);
		num_rankingDown.setPosition(
				image_symbol1.getX() + image_symbol1.getWidth() / 2
						+ num_rankingDown.getWidth() / 2, image_symbol1.getY()
						+ 2);
		group_down.addActor(num_rankingDown);

		// Each panel starts offset and slides over 0.6 s: the upper from y 100 to 60, the lower
		// from -54 to 0.
		group_up.setY(100);
		group_down.setY(-54);
		group_up.addAction(Actions.moveBy(0, -40, 0.6f));
		group_down.addAction(Actions.moveBy(0, 54, 0.6f));

		// The flash particle goes into its own effect group, which is added first so it draws
		// under both panels.
		MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_RANKUP_FLASH).create(245, 145, effect);

		group.addActor(effect);
		group.addActor(group_down);
		group.addActor(group_up);
		group.addActor(button_sure);

	}

	/**
	 * Dispatches taps by the target actor's name. touchDown accepts only pointer 0, and scene2d
	 * sends touchUp only for accepted touches, so only the first finger acts.
	 */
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
				if (name.equals("sure")) {
					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
					switch (backID) {
					case 0:
						exitAction(new MyRoleScreen(), null);
						break;
					case 1:
						exitAction(new MyNormalMapScreen(), null);
						break;
					case 2:
						exitAction(new MyRank(), null);
						break;
					case 3:
						exitAction(new MyRoleScreen(), null);
						break;
					case 4:
						exitAction(new MyPropScreen(), null);
						break;
					case 5:
						exitAction(new MyRoleScreen(), null);
						break;
					}
				}
			}

		}

	}

	/**
	 * The upper panel slides 500 px left over 0.3 s and then runs the turn action, by default a
	 * switch to nextScreen, so the screen changes only after the slide. The lower panel slides
	 * right at the same time. Both are found by the names set in initDialog.
	 */
	public void exitAction(final GScreen nextScreen, GSimpleAction turnAction) {
		Action moveAction;
		GSimpleAction actionTurn;
		moveAction = Actions.moveBy(-500, 0, 0.3f, Interpolation.pow5In);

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

		group.findActor("groupUp").addAction(
				Actions.sequence(moveAction, actionTurn));

		group.findActor("groupDown").addAction(
				Actions.moveBy(500, 0, 0.3f, Interpolation.pow5In));

	}

	/**
	 * Only counts back presses, up to 1, when isBack is true; it starts no slide and changes no
	 * screen.
	 */
	@Override
	public void exitAction(boolean isBack) {
		if (backNum < 1 && isBack) {
			backNum++;
		}

	}

}
