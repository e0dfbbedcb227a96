/*
 * Shows one tab of rows at a time: initList() rebuilds the rows from the progress counters and
 * claim flags, and the listener claims through getReward(), saves and rebuilds. Daily rows read
 * the fixed DAILY_* arrays by row index; achievement rows use ACH_TYPE[i] to read progress and the
 * number of tiers already claimed, which picks the target and reward. The DAILY_* arrays and the
 * ACH_* arrays are indexed by the same row number, so each group must keep equal lengths.
 */
package com.selrelio.gdxgame.gameLogic.ui.group.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selrelio.gdxgame.core.actor.GClipGroup;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.tools.MyUItools;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.data.record.MyAchieventData.AchievementType;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGroup;
import com.selrelio.gdxgame.gameLogic.ui.group.MyHit;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

/**
 * Daily tasks (MyData.dailyData, each reward once a day) and achievements (MyData.achieventData,
 * one reward per tier). Buttons: "daily"/"achieve" tabs, "get<i>" claim, "getAll" claim all, and "back" (go to the
 * normal map, only while it is in the history) which bubbles to the screen with isGoBigMap set.
 */
public class MyTaskDialog extends MyGroup implements MyDialog {
	public static boolean isGoBigMap;

	private static final String[] DAILY_TEXT = { "登录游戏", "完成无尽模式", "完成炼狱模式", "获得新宠物", "升级坐骑", "升级人物" };
	private static final int[] DAILY_TARGET = { 1, 3, 3, 1, 2, 3 };
	private static final int[] DAILY_GOLD = { 500, 1000, 1000, 0, 800, 800 };
	private static final int[] DAILY_DIAMOND = { 0, 10, 10, 20, 0, 5 };

	private static final AchievementType[] ACH_TYPE = { AchievementType.SingleScore, AchievementType.RunLength,
			AchievementType.GetPet, AchievementType.GetMount, AchievementType.GetMaxMount, AchievementType.GetMaxRole,
			AchievementType.HaveRole, AchievementType.HaveClothes };
	private static final String[] ACH_TEXT = { "单局得分", "累计奔跑(米)", "获得宠物", "购买坐骑", "坐骑升至满级", "人物升至满级",
			"购买人物", "购买时装" };
	// tiers of each achievement; tier t pays 2000*(t+1) gold and 20*(t+1) diamonds
	private static final int[][] ACH_TARGET = { { 20000, 50000, 100000 }, { 5000, 20000, 100000 }, { 3, 10, 20 },
			{ 1, 2 }, { 1, 2, 3 }, { 1, 3, 5 }, { 1, 2, 4 }, { 1, 3, 5 } };

	private Group group;
	private Group group_list;
	private MyImgButton button_daily;
	private MyImgButton button_achieve;
	private boolean isDaily;

	@Override
	public void init() {
		group = new Group();
		// init() runs from MyGroup's constructor, so these fields carry no initialisers; isDaily
		// must be set before getGroup(), whose initList() reads it.
		isDaily = true;
		addActor(getGroup());
		addListener(new MyInputListener());
		// slides in from below, as the other menu dialogs
		setY(480);
		// This dialog stays at y 480 while its content moves by -480, so the two cancel once the
		// move ends.
		group.addAction(Actions.moveBy(0, -480, 0.3f, Interpolation.pow5Out));
	}

	@Override
	public void exit() {
	}

	@Override
	public Group getGroup() {
		group.addActor(new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_FRAG05), 424, 260, 4));
		group.addActor(new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_ACTIVEVALUE0), 424, 85, 4));
		button_daily = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_ACTIVEVALUE2), 300, 130, "daily", 4);
		button_achieve = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_ACTIVEVALUE3), 470, 130, "achieve", 4);
		group.addActor(button_daily);
		group.addActor(button_achieve);
		group.addActor(new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_QBLQ), 660, 130, "getAll", 4));
		GClipGroup clip = new GClipGroup();
		clip.setClip(110, 160, 628, 290);
		group_list = new Group();
		clip.addActor(group_list);
		group.addActor(clip);
		initList();
		return group;
	}

	/** Rebuilds the rows of the current tab. */
	private void initList() {
		// Group.clear() also drops the move listener added below, so switching tabs never stacks
		// drag listeners; the scroll offset goes back to the start.
		group_list.clear();
		group_list.setY(0);
		button_daily.setColor(1, 1, 1, isDaily ? 1 : 0.6f);
		button_achieve.setColor(1, 1, 1, isDaily ? 0.6f : 1);
		int n = isDaily ? DAILY_TEXT.length : ACH_TEXT.length;
		// the row images take no touches: this invisible actor under the rows gives the drag
		// listener a surface over the whole list, as in ShuJiaFont
		Actor surface = new Actor();
		// Its height grows with the rows: six daily rows give 348, eight achievements give 464.
		surface.setBounds(110, 161, 628, n * 58);
		group_list.addActor(surface);
		boolean isMapOpen = MyUITools.list_screen.contains(MyUITools.ScreenID.MyNoramlMap);
		for (int i = 0; i < n; i++) {
			// Rows are 58 apart starting at 190; the sixth row is centred at 480, past the clip's
			// edge at 160 + 290 = 450, so it is reached only by dragging.
			float y = 190 + i * 58;
			int num = getNum(isDaily, i);
			int target = getTarget(isDaily, i);
			group_list.addActor(new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_ACTIVEVALUE4), 424, y, 4));
			// Progress is capped at the target, so 5 logins against a target of 1 show (1/1).
			Label label = new Label((isDaily ? DAILY_TEXT[i] : ACH_TEXT[i]) + " (" + Math.min(num, target) + "/"
					+ target + ")", new Label.LabelStyle(MyAssets.font, MyUITools.color_text11));
			label.setPosition(140, y - 20);
			group_list.addActor(label);
			int gold = getGold(isDaily, i);
			int diamond = getDiamond(isDaily, i);
			Label label_reward = new Label((gold > 0 ? "金币X" + gold + " " : "") + (diamond > 0 ? "勾玉X" + diamond : ""),
					new Label.LabelStyle(MyAssets.font, MyUITools.color_price));
			label_reward.setPosition(140, y + 2);
			group_list.addActor(label_reward);
			// Claimed rows show a done mark, reached rows a "get<i>" button, and an unreached
			// daily task shows "back" only while the normal map is in the history; unreached
			// achievements show nothing.
			if (isGet(isDaily, i)) {
				group_list.addActor(new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_ACTIVEVALUE5), 650, y, 4));
			} else if (num >= target) {
				group_list.addActor(new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON31), 650, y, "get" + i, 4));
			} else if (isDaily && isMapOpen) {
				group_list.addActor(new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_ACTIVEVALUE6), 650, y, "back", 4));
			}
		}
		if (n > 5) {
			// Five rows of 58 fill the 290-high view exactly; more need dragging, which both tabs
			// do.
			group_list.addListener(MyUItools.getMoveListener(group_list, n * 58, 290, 5, false));
		}
	}

	private static int getNum(boolean isDaily, int i) {
		return isDaily ? MyData.dailyData.getNum(i) : MyData.achieventData.getAchievementData(ACH_TYPE[i]);
	}

	/** Achievement tiers claimed so far. */
	private static int getTier(int i) {
		return MyData.achieventData.getRewardGet()[ACH_TYPE[i].ordinal()];
	}

	/** The tier shown: the next to claim, or the last one once all are claimed. */
	private static int shownTier(int i) {
		// E.g. SingleScore with one tier claimed shows tier 1: target 50000, 4000 gold, 40
		// diamonds; after all three are claimed it stays on tier 2 and isGet() is true.
		return Math.min(getTier(i), ACH_TARGET[i].length - 1);
	}

	private static int getTarget(boolean isDaily, int i) {
		return isDaily ? DAILY_TARGET[i] : ACH_TARGET[i][shownTier(i)];
	}

	private static int getGold(boolean isDaily, int i) {
		return isDaily ? DAILY_GOLD[i] : 2000 * (shownTier(i) + 1);
	}

	private static int getDiamond(boolean isDaily, int i) {
		return isDaily ? DAILY_DIAMOND[i] : 20 * (shownTier(i) + 1);
	}

	private static boolean isGet(boolean isDaily, int i) {
		// An achievement counts as claimed only once every tier is; until then each claim moves it
		// to the next tier.
		return isDaily ? MyData.dailyData.getRewardGet()[i] : getTier(i) >= ACH_TARGET[i].length;
	}

	private static boolean isCanGet(boolean isDaily, int i) {
		return !isGet(isDaily, i) && getNum(isDaily, i) >= getTarget(isDaily, i);
	}

	/** Grants row i of the current tab if it can be claimed; true if granted. */
	private boolean getReward(int i) {
		// Rechecked here, so a stale button, or getAll over unfinished rows, grants nothing.
		if (!isCanGet(isDaily, i)) {
			return false;
		}
		MyData.gameData.addGold(getGold(isDaily, i));
		MyData.gameData.addDiamond(getDiamond(isDaily, i));
		if (isDaily) {
			MyData.dailyData.getRewardGet()[i] = true;
		} else {
			// One tier per call; a counter past several targets needs one claim per tier.
			MyData.achieventData.getRewardGet()[ACH_TYPE[i].ordinal()]++;
		}
		return true;
	}

	/** True if any daily task or achievement can be claimed (red dot on "mission"). */
	public static boolean isTaskRewardCanGet() {
		for (int i = 0; i < DAILY_TEXT.length; i++) {
			if (isCanGet(true, i)) {
				return true;
			}
		}
		for (int i = 0; i < ACH_TEXT.length; i++) {
			if (isCanGet(false, i)) {
				return true;
			}
		}
		return false;
	}

	class MyInputListener extends InputListener {
		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			return pointer == 0;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			Actor tempActor = event.getTarget();
			String index = tempActor.getName();
			// Unnamed actors, such as the row images and the drag surface, end here.
			if (index == null || pointer > 1) {
				return;
			}
			if (index.equals("daily") || index.equals("achieve")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				isDaily = index.equals("daily");
				initList();
			} else if (index.equals("back")) {
				// the screen listener leaves through "back" and keeps the history up to the map
				isGoBigMap = true;
			} else if (index.startsWith("get")) {
				boolean isGot = false;
				// Checked before the per-row case, since "getAll" also starts with "get" and its
				// suffix would not parse as a number.
				if (index.equals("getAll")) {
					int n = isDaily ? DAILY_TEXT.length : ACH_TEXT.length;
					for (int i = 0; i < n; i++) {
						// The |= keeps calling getReward for every row even after one succeeds;
						// one tap claims at most one tier per achievement.
						isGot |= getReward(i);
					}
				} else {
					// "get4" parses to row 4 of the current tab.
					isGot = getReward(Integer.parseInt(index.substring(3)));
				}
				if (isGot) {
					// The game data holds the new gold and diamonds; the tab's own record holds
					// the claim flags or tier counts.
					GRecord.writeRecord(0, MyData.gameData);
					if (isDaily) {
						GRecord.writeRecord(2, MyData.dailyData);
					} else {
						GRecord.writeRecord(1, MyData.achieventData);
					}
					GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
					MyHit.hint("领取成功", Color.WHITE, 25);
					initList();
				} else {
					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
					MyHit.hint("没有可领取的奖励", Color.WHITE, 25);
				}
			}
		}
	}
}
