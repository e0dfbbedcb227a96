package com.selrelio.gdxgame.gameLogic.data.game;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonReader;
import com.selrelio.gdxgame.core.assets.GRes;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.data.record.MyAchieventData;
import com.selrelio.gdxgame.gameLogic.data.record.MyDailyData;
import com.selrelio.gdxgame.gameLogic.data.record.MyTeachGroup;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

/**
 * The save (slots 0-3), the data tables (data/*.json) and the timers.
 */
public class MyData {
	/** Seconds per regenerated power point, and the power up to which it regenerates. */
	public static final int POWER_TIME = 300, POWER_MAX = 10;

	public static MyGamePlayData gameData;
	public static MyAchieventData achieventData;
	public static MyDailyData dailyData;
	public static MyTeachGroup teach;

	/** Index = skill id. */
	public static List<RoleSkill> roleSkillData;
	/** The 30 inferno level buttons, index = level - 1. */
	public static List<Place> infernoMapPlace;
	/** Key = rank id, 1-based. */
	public static Map<Integer, GeneralModeTask> generalModeTaskData;
	/** Key = inferno level, 1-based. */
	public static Map<Integer, InfernoTask> infernoTaskTaskData;

	/** Seconds left until the ad pet / shop ad may be used again. */
	public static float petADtime, shopADtime;
	/** Seconds left until the next power point. */
	public static float runTime = POWER_TIME;

	/** Reads the four save slots (defaults where absent) and the tables. */
	public static void load() {
		gameData = new MyGamePlayData();
		if (!GRecord.readRecord(0, gameData)) {
			gameData = new MyGamePlayData();
		}
		achieventData = new MyAchieventData();
		if (!GRecord.readRecord(1, achieventData)) {
			achieventData = new MyAchieventData();
		}
		dailyData = new MyDailyData();
		if (!GRecord.readRecord(2, dailyData)) {
			dailyData = new MyDailyData();
		}
		teach = new MyTeachGroup(false, false, false, false, false, false, false);
		if (!GRecord.readRecord(3, teach)) {
			teach = new MyTeachGroup(false, false, false, false, false, false, false);
		}

		roleSkillData = readList("roleSkill", RoleSkill.class);
		infernoMapPlace = readList("infernoMapPlace", Place.class);
		generalModeTaskData = toMap(readList("generalModeTask", GeneralModeTask.class));
		infernoTaskTaskData = toMap(readList("infernoTask", InfernoTask.class));
		MyCharacter.roleData = readList("role", MyCharacter.class);
		MyMount.mountData = readList("mount", MyMount.class);
		MyPet.petData = readList("pet", MyPet.class);
		MyClothe.clotheData = readList("clothe", MyClothe.class);
		MyLuck.luckData = readList("luck", MyLuck.class);
		MyOpenWish.openWish = readList("openWish", MyOpenWish.WishData.class);

		MyGamePlayData.generalRanking = MyUITools.getGeneralRanking();
		MyGamePlayData.endlessRanking = MyUITools.getEndlessRanking(gameData.getMaxScore());
	}

	/** Counts the timers down; below POWER_MAX a power point comes back every POWER_TIME seconds. */
	public static void update(float dt) {
		if (petADtime > 0) {
			petADtime -= dt;
		}
		if (shopADtime > 0) {
			shopADtime -= dt;
		}
		if (gameData == null || gameData.getPower() >= POWER_MAX) {
			runTime = POWER_TIME;
			return;
		}
		runTime -= dt;
		if (runTime <= 0) {
			runTime = POWER_TIME;
			gameData.addPowers(1);
		}
	}

	/** A JSON array file of objects whose keys are the field names of type. */
	@SuppressWarnings("unchecked")
	private static <T> List<T> readList(String name, Class<T> type) {
		String text = GRes.readTextFile(GRes.getDataPath(name + ".json"));
		return new Json().readValue(ArrayList.class, type, new JsonReader().parse(text));
	}

	private static <T> Map<Integer, T> toMap(List<T> list) {
		Map<Integer, T> map = new HashMap<Integer, T>();
		for (int i = 0; i < list.size(); i++) {
			map.put(i + 1, list.get(i));
		}
		return map;
	}

	/** A skill or attribute line; imgName "0" = no icon (not drawn). */
	public static class RoleSkill {
		private int id;
		private String imgName;
		private String info;

		public int getId() {
			return id;
		}

		public String getImgName() {
			return imgName;
		}

		public String getInfo() {
			return info;
		}
	}

	/** An inferno level button: imgName "0".."2" picks the button art. */
	public static class Place {
		private String imgName;
		private int x, y;

		public String getImgName() {
			return imgName;
		}

		public int getX() {
			return x;
		}

		public int getY() {
			return y;
		}
	}

	/** What a task counts; info is its label, unit its unit of measure. */
	public static enum TaskType {
		Distance("奔跑距离", "米"), Score("分数达到", "分"), Gold("收集金币", "个");

		private final String info, unit;

		TaskType(String info, String unit) {
			this.info = info;
			this.unit = unit;
		}

		public String getInfo() {
			return info;
		}

		public String getUnit() {
			return unit;
		}
	}

	/**
	 * A normal rank: length in metres (the end lies at length - 10), base score (target = score +
	 * 12 * (length - 10)) and a third task.
	 */
	public static class GeneralModeTask {
		private int length;
		private int score;
		private TaskType type;
		private int target;

		public int getLength() {
			return length;
		}

		public int getScore() {
			return score;
		}

		public TaskType getType() {
			return type;
		}

		public int getTarget() {
			return target;
		}
	}

	/** An inferno level: fixed loadout (-1 = none), three tasks (one star each) and two rewards. */
	public static class InfernoTask {
		private MyConstant.PlayMode playMode;
		private int mountID, roleID, petID;
		private TaskType taskType1, taskType2, taskType3;
		private int target1, target2, target3;
		private MyReward.reward rewardType1, rewardType2;
		private int rewardNum1, rewardNum2;

		public MyConstant.PlayMode getPlayMode() {
			return playMode;
		}

		public int getMountID() {
			return mountID;
		}

		public int getRoleID() {
			return roleID;
		}

		public int getPetID() {
			return petID;
		}

		public TaskType getTaskType1() {
			return taskType1;
		}

		public TaskType getTaskType2() {
			return taskType2;
		}

		public TaskType getTaskType3() {
			return taskType3;
		}

		public int getTarget1() {
			return target1;
		}

		public int getTarget2() {
			return target2;
		}

		public int getTarget3() {
			return target3;
		}

		public MyReward.reward getRewardType1() {
			return rewardType1;
		}

		public MyReward.reward getRewardType2() {
			return rewardType2;
		}

		public int getRewardNum1() {
			return rewardNum1;
		}

		public int getRewardNum2() {
			return rewardNum2;
		}
	}

	/** An inferno story, shown one element at a time. */
	public static class PlotData {
		public PlotElement[] plotElement;

		public PlotData(PlotElement... plotElement) {
			this.plotElement = plotElement;
		}
	}

	/**
	 * One line of a story: imgtype 0 = role spine roleInset[imgname], else pet image
	 * petInset[imgname]; weizhi 0 = left, else right; name = speaker, font = text.
	 */
	public static class PlotElement {
		public byte imgtype;
		public String imgname;
		public byte weizhi;
		public String name;
		public String font;

		public PlotElement(byte imgtype, String imgname, byte weizhi, String name, String font) {
			this.imgtype = imgtype;
			this.imgname = imgname;
			this.weizhi = weizhi;
			this.name = name;
			this.font = font;
		}
	}
}
