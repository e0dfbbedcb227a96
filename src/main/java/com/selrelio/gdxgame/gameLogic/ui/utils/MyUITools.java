package com.selrelio.gdxgame.gameLogic.ui.utils;

import java.util.ArrayList;
import java.util.Calendar;

import com.badlogic.gdx.graphics.Color;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.charging.ShowAdCallBack;
import com.selrelio.gdxgame.core.tools.GTools;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyCharacter;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.game.MyMount;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGift;
import com.selrelio.gdxgame.gameLogic.ui.screen.*;

/**
 * Menu helpers: the screen history and back navigation, day check, ad gates, role/mount stats,
 * rankings, and the asset index tables of the UI.
 */
public class MyUITools {

	public enum ScreenID {
		MyCover, Mydisplay, MyNoramlMap, MyInferno, MyGamePrepare, MyRole, MyShop, MyTask, MyTreasure, MyCornucopia, MyPet, MyMount, MyProp
	}

	/** Navigation history, bottom = MyCover. */
	public static ArrayList<ScreenID> list_screen = new ArrayList<ScreenID>();
	public static ScreenID screenCurrentID;
	public static int screenIndex;
	/** False while a tutorial overlay is up. */
	public static boolean isTeachFinished = true;

	// spine names: 5 roles, then the same 5 roles dressed (roleID + 5)
	public static String[] roleInset = { "renwu01", "renwu02", "renwu03", "renwu04", "renwu05", "jingangwaskin0",
			"xiezidawangskin0", "shejingskin0", "qiwaskin0", "hudieskin0" };
	public static String[] mountInset = { "zuoqi1", "zuoqi2", "zuoqi3" };
	public static String[] bossSpine = { "boss_wugong", "boss_bihu", "boss_jinchibang", "boss_qianjilaoren", "hamo",
			"xiongmao" };
	// region ids (PAK_ASSETS)
	public static int[] roleName = { PAK_ASSETS.IMG_CHARACTER1A, PAK_ASSETS.IMG_CHARACTER2A, PAK_ASSETS.IMG_CHARACTER3A, PAK_ASSETS.IMG_CHARACTER4A, PAK_ASSETS.IMG_CHARACTER5A };
	public static int[] roleLev = { PAK_ASSETS.IMG_CHARACTER6A, PAK_ASSETS.IMG_CHARACTER7A, PAK_ASSETS.IMG_CHARACTER8A, PAK_ASSETS.IMG_CHARACTER9A };// advance 0-3
	public static int[] clothes = { PAK_ASSETS.IMG_CHARACTER10A, PAK_ASSETS.IMG_CHARACTER11A, PAK_ASSETS.IMG_CHARACTER12A, PAK_ASSETS.IMG_CHARACTER13A, PAK_ASSETS.IMG_CHARACTER14A };
	public static int[] headRoleID = { PAK_ASSETS.IMG_CHARACTER15A, PAK_ASSETS.IMG_CHARACTER16A, PAK_ASSETS.IMG_CHARACTER17A, PAK_ASSETS.IMG_CHARACTER18A, PAK_ASSETS.IMG_CHARACTER19A, PAK_ASSETS.IMG_CHARACTER20A, PAK_ASSETS.IMG_CHARACTER21A, PAK_ASSETS.IMG_CHARACTER22A };
	public static int[] mountName = { PAK_ASSETS.IMG_CHARACTER107, PAK_ASSETS.IMG_CHARACTER108, PAK_ASSETS.IMG_CHARACTER109 };
	public static int[] petInset = { PAK_ASSETS.IMG_PET15, PAK_ASSETS.IMG_PET16, PAK_ASSETS.IMG_PET17, PAK_ASSETS.IMG_PET18, PAK_ASSETS.IMG_PET19, PAK_ASSETS.IMG_PET20 };
	public static int[] petName = { PAK_ASSETS.IMG_PET21, PAK_ASSETS.IMG_PET22, PAK_ASSETS.IMG_PET23, PAK_ASSETS.IMG_PET24, PAK_ASSETS.IMG_PET25, PAK_ASSETS.IMG_PET26 };
	public static int[] petLevel = { PAK_ASSETS.IMG_PET27, PAK_ASSETS.IMG_PET28, PAK_ASSETS.IMG_PET29, PAK_ASSETS.IMG_PET30, PAK_ASSETS.IMG_PET31, PAK_ASSETS.IMG_PET32 };// lv 1-6
	public static String[] petNames = { "蜜蜂", "穿山甲", "刺猬", "猫头鹰", "九色鹿", "九尾狐" };

	public static Color color_price = new Color(1f, 0.92f, 0.2f, 1f);
	public static Color color_text = new Color(0.45f, 0.22f, 0.05f, 1f);
	public static Color color_text10 = new Color(1f, 0.85f, 0.45f, 1f);
	public static Color color_text11 = new Color(0.35f, 0.18f, 0.05f, 1f);
	public static Color color_point = new Color(1f, 1f, 1f, 1f);
	public static Color color_triangle = new Color(1f, 0.8f, 0.1f, 0.5f);

	private static final String[] NAME_FIRST = { "李", "王", "张", "刘", "陈", "杨", "赵", "黄", "周", "吴", "孙", "林" };
	private static final String[] NAME_LAST = { "小明", "子轩", "浩然", "一鸣", "欣怡", "梓涵", "雨萱", "俊杰", "思远", "佳琪",
			"天宇", "若曦" };

	// stat axis maxima: magnet, fly coin, big, escalator, rush, hunt
	private static final float[] AXIS = { 7, 100, 7, 7, 7, 450 };
	// base share of each axis per role (rows = axis, columns = role 0-4) and per mount
	private static final float[][] ROLE_BASE = { { 0.3f, 0.4f, 0.3f, 0.5f, 0.4f }, { 0.2f, 0.3f, 0.4f, 0.3f, 0.5f },
			{ 0.3f, 0.3f, 0.5f, 0.4f, 0.4f }, { 0.4f, 0.3f, 0.3f, 0.4f, 0.5f }, { 0.3f, 0.5f, 0.4f, 0.3f, 0.4f },
			{ 0.2f, 0.3f, 0.3f, 0.5f, 0.5f } };
	private static final float[][] MOUNT_BASE = { { 0.2f, 0.3f, 0.4f }, { 0.3f, 0.3f, 0.4f }, { 0.2f, 0.4f, 0.3f },
			{ 0.3f, 0.2f, 0.4f }, { 0.2f, 0.3f, 0.5f }, { 0.3f, 0.3f, 0.4f } };
	private static final int[] ROLE_BONUS = { 0, 5, 10, 15, 20 };// extra score/gold % per role

	public static boolean isTeachFinish() {
		return isTeachFinished;
	}

	/** Goes from the current screen to the screen of id. */
	public static void goBack(GScreen from, ScreenID id) {
		GScreen to;
		switch (id) {
		case Mydisplay: to = new MyDisplayScreen(); break;
		case MyNoramlMap: to = new MyNormalMapScreen(); break;
		case MyInferno: to = new MyInfernoMapScreen(); break;
		case MyGamePrepare: to = new MyGamePrepareScreen(); break;
		case MyRole: to = new MyRoleScreen(); break;
		case MyShop: to = new MyShopScreen(); break;
		case MyTask: to = new MyTaskScreen(); break;
		case MyTreasure: to = new MyTreasureScreen(); break;
		case MyCornucopia: to = new MyCornucopiaScreen(); break;
		case MyPet: to = new MyPetScreen(); break;
		case MyMount: to = new MyMountScreen(); break;
		case MyProp: to = new MyPropScreen(); break;
		default: to = new MyCoverScreen(); break;
		}
		from.setScreen(to);
	}

	/**
	 * True if today is the stored last-login date (month 1-based). On false the cover stores today
	 * and reads the sign-in day (getLandingDays() moves it on to the next day).
	 */
	public static boolean judgeWhatDay() {
		Calendar now = Calendar.getInstance();
		MyGamePlayData d = MyData.gameData;
		return d.getFirstlandingYear() == now.get(Calendar.YEAR)
				&& d.getFirstlandingMounth() == now.get(Calendar.MONTH) + 1
				&& d.getFirstlandingDay() == now.get(Calendar.DAY_OF_MONTH);
	}

	/** Whole days from the given date (month 1-based) to now. */
	public static int checkDay(Calendar now, int year, int month, int day) {
		Calendar then = Calendar.getInstance();
		then.clear();
		then.set(year, month - 1, day);
		Calendar today = Calendar.getInstance();
		today.clear();
		today.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
		long days = (today.getTimeInMillis() - then.getTimeInMillis() + 43200000L) / 86400000L;
		return (int) Math.max(0, Math.min(Integer.MAX_VALUE, days));
	}

	/** Not enough gold or diamonds: offers the gift (or an interstitial) where the channel pops it. */
	public static void lockOfDG() {
		if (!GameSpecial.shopPop || GMain.payInter.getAB() == 0 || MyZhongGaoScreen.jifeiSuccess) {
			return;
		}
		if (isNoAandAD()) {
			showInterstitialAd(null);
		} else {
			GameSpecial.isCZorHH = GameSpecial.CZLB;
			GameSpecial.isShowNewLB = true;
			GStage.addToLayer(GLayer.top, MyGift.getInstance().getGift(MyGift.gift.jsdlb));
		}
	}

	/** Ads instead of paid gifts: pop ads enabled on this channel. */
	public static boolean isNoAandAD() {
		return GMain.payInter.isPopAd();
	}

	/** Rewarded-video offers allowed. */
	public static boolean isNoAandBestirAd() {
		return isNoAandAD() && GameSpecial.bestirAd;
	}

	public static void showInterstitialAd(ShowAdCallBack callBack) {
		GMain.payInter.showInterstitialAd(callBack);
	}

	public static void showViodelAd(ShowAdCallBack callBack, int adId) {
		GMain.payInter.showViodelAd(callBack, adId);
	}

	public static String getMyName() {
		return NAME_FIRST[GTools.getRandom(0, NAME_FIRST.length - 1)]
				+ NAME_LAST[GTools.getRandom(0, NAME_LAST.length - 1)];
	}

	/** Leaderboard place of an endless score (smaller is better). */
	public static int getEndlessRanking(int score) {
		return (int) (9999 / (1 + Math.max(0, score) / 20000f)) + 1;
	}

	/** Leaderboard place from the summed best scores of the normal ranks. */
	public static int getGeneralRanking() {
		int sum = 0;
		int[] scores = MyData.gameData.getRankScore();
		for (int i = 0; i < scores.length; i++) {
			sum += scores[i];
		}
		return (int) (9999 / (1 + Math.max(0, sum) / 50000f)) + 1;
	}

	/** The base share plus up to half the axis as lev reaches levelMax, capped at the axis maximum. */
	private static float stat(int axis, float base, int levelMax, int lev) {
		int max = Math.max(1, levelMax);
		return AXIS[axis] * Math.min(1f, base + 0.5f * Math.min(lev, max) / max);
	}

	private static float roleStat(int axis, int roleID, int lev) {
		return stat(axis, ROLE_BASE[axis][roleID], MyCharacter.roleData.get(roleID).getLevelMax(), lev);
	}

	private static float mountStat(int axis, int mountID, int lev) {
		return stat(axis, MOUNT_BASE[axis][mountID], MyMount.mountData.get(mountID).getLevelMax(), lev);
	}

	public static float getMagnet(int roleID, int lev) {
		return roleStat(0, roleID, lev);
	}

	public static float getFlyCoin(int roleID, int lev) {
		return roleStat(1, roleID, lev);
	}

	public static float getBig(int roleID, int lev) {
		return roleStat(2, roleID, lev);
	}

	public static float getEscalator(int roleID, int lev) {
		return roleStat(3, roleID, lev);
	}

	public static float getRush(int roleID, int lev) {
		return roleStat(4, roleID, lev);
	}

	public static float getHunt(int roleID, int lev) {
		return roleStat(5, roleID, lev);
	}

	/** Score bonus in %: level part, plus the role's own part when roleID >= 0. */
	public static float getScore(int roleID, int lev) {
		return lev * 0.5f + (roleID >= 0 ? ROLE_BONUS[roleID] : 0);
	}

	/** Gold bonus in %, as getScore. */
	public static float getGold(int roleID, int lev) {
		return lev * 0.4f + (roleID >= 0 ? ROLE_BONUS[roleID] : 0);
	}

	public static float getMountMagnet(int mountID, int lev) {
		return mountStat(0, mountID, lev);
	}

	public static float getMountFlyCoin(int mountID, int lev) {
		return mountStat(1, mountID, lev);
	}

	public static float getMountBig(int mountID, int lev) {
		return mountStat(2, mountID, lev);
	}

	public static float getMountEscalator(int mountID, int lev) {
		return mountStat(3, mountID, lev);
	}

	public static float getMountRush(int mountID, int lev) {
		return mountStat(4, mountID, lev);
	}

	public static float getMountHunt(int mountID, int lev) {
		return mountStat(5, mountID, lev);
	}
}
