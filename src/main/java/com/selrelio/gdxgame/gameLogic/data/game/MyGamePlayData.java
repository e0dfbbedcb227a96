/*
 * Holds the player's saved progress and turns it into a binary stream for GRecord slot 0 and back.
 * Static fields alongside it carry the current run's mode, rank and results between screens and
 * are never written. The saved format is positional: write emits a block of 29 ints, a block of 15
 * booleans, twelve int arrays, seven boolean arrays, two int lists and the name, each array and
 * list led by its length, and read takes them back in the same order. Changes made through the
 * non-saving adders and setters stay in memory until the next write of slot 0.
 */
package com.selrelio.gdxgame.gameLogic.data.game;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import com.badlogic.gdx.graphics.Color;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;

/**
 * The player's save (slot 0) plus the static state of the current play session. Getters of
 * arrays and lists hand out the live data. Adders ending in "s" also save slot 0, as do the
 * setters of a bought mount or outfit, of dressing and of the chosen pet.
 */
public class MyGamePlayData implements GRecord.RecordReader, GRecord.RecordWriter {

	/** The running player actor (playScene); the tutorial makes it jump. */
	public interface PlayRole {
		void toJump();
	}

	// ---- play session (not saved) ----
	/** Colour of the modal dim masks. */
	public static Color mengBanColor = new Color(0, 0, 0, 0.7f);
	/**
	 * Session defaults: a fresh start is a normal-rank run on ground in general mode, with status
	 * running.
	 */
	public static MyConstant.ModeType modeType = MyConstant.ModeType.GourdLegend;
	public static MyConstant.MapType mapType = MyConstant.MapType.ground;
	public static MyConstant.PlayMode playMode = MyConstant.PlayMode.GeneralMode;
	public static MyConstant.GamePlayStatus playStatus = MyConstant.GamePlayStatus.ST_RUN;
	public static MyConstant.MyInterface face;
	/** 1-based rank / inferno level being played. */
	public static int generalModeRankID = 1, infernoRankID = 1;
	/** Leaderboard places, smaller is better. */
	public static int generalRanking, endlessRanking;
	/** Run results: metres, inferno tasks done (stars), endless boxes earned. */
	public static int distance, finishNum, baoXiangNum;
	public static boolean isRankOver;
	/** Wish bought for the next endless run, -1 = none. */
	public static byte endLessWishId = -1;
	public static PlayRole role;
	public static int role_playId, indexRankRun;

	// ---- saved ----
	/** A new save's gold pays the role tutorial's upgrades of role 0 to level 5 (100+200+300+400). */
	private int gold = 1000, diamond, power = MyData.POWER_MAX, roleFrag, spendRMB;
	/**
	 * One entry per role id 0..4, all starting at level 1; read replaces this array with whatever
	 * length the save holds.
	 */
	private int[] roleLev = { 1, 1, 1, 1, 1 };
	private int[] roleAdvance = new int[5];
	/**
	 * Only role 0 is owned on a new save, which matches the default roleSelectId of 0.
	 */
	private boolean[] rolePurchased = { true, false, false, false, false };
	private boolean[] roleDressed = new boolean[5];
	private boolean[] roleBuyDressed = new boolean[5];
	private int roleSelectId;
	private int[] mountLev = { 1, 1, 1 };
	private boolean[] mountPurchased = new boolean[3];
	/**
	 * Starts at -1 before any mount is chosen, like petSelectId.
	 */
	private int mountSelectId = -1;
	/**
	 * Ids of owned pets. addPets keeps duplicates out and keeps petSize equal to the list size,
	 * while setPetSize sets the count on its own.
	 */
	private List<Integer> petHave = new ArrayList<Integer>();
	private int petSize;
	private int petSelectId = -1;
	private byte petTimes;
	private int item_relay, item_openfly, item_shield, item_deathFly;
	private List<Integer> magicHave = new ArrayList<Integer>();
	private int magicSize;
	private int[] fragmentHave = new int[30];
	private int[] rankOpen = new int[30];
	private int[] rankStar = new int[30];
	private int[] rankScore = new int[30];
	private int[] bigRankOpen = new int[3];
	private int[] infernoOpen = new int[31];
	private int[] infernoStar = new int[30];
	private int[] bigInfernoOpen = new int[3];
	private boolean[] infernoBXopen = new boolean[3];
	private int maxScore, maxDistance;
	private boolean getFreebirth;
	private int moonFreeTurntable, moonTurntable, dailyShowTurntable, bossEndLessBallNum;
	private boolean getHDLB, getFreeLB, getTYLB, CRJJ, updataJCHD;
	private boolean buyWeek, buyMonth, weekGet, monthGet;
	private int weekTime, monthTime;
	private boolean[] fanliGet = new boolean[4];
	private int[] fontShujia = new int[4];
	private int fontReward;
	/** Date of the last login (month 1-based); a new game starts today. */
	private int firstlandingYear, firstlandingMounth, firstlandingDay;
	/** Sign-in day index 0..8 handed out next. */
	private int landingDays;
	/**
	 * All settings default to on.
	 */
	private boolean music = true, sound = true, showButton = true, fluency = true, operation = true;
	private String playerName = "你";
	private int playerHeadId;
	/** Activation-code groups already redeemed. */
	private boolean[] giftGet = new boolean[35];
	/** Revives in the current run (not saved). */
	private int reviveNum;

	/**
	 * Stamps today's date as the last login and opens rank 1 and inferno level 1. When a save
	 * exists, read overwrites all of these.
	 */
	public MyGamePlayData() {
		Calendar c = Calendar.getInstance();
		firstlandingYear = c.get(Calendar.YEAR);
		// Calendar.MONTH counts from 0, so adding 1 stores January as 1.
		firstlandingMounth = c.get(Calendar.MONTH) + 1;
		firstlandingDay = c.get(Calendar.DAY_OF_MONTH);
		// Index 0 is rank id 1, because rankOpen is indexed by rank id - 1.
		rankOpen[0] = 1;
		infernoOpen[0] = 1;
	}

	/**
	 * Hands the whole object to GRecord as slot 0, so every saving adder rewrites all of slot 0
	 * and not just the changed field.
	 */
	private void save() {
		GRecord.writeRecord(0, this);
	}

	// ---- currencies ----
	public int getGold() {
		return gold;
	}

	/**
	 * Changes memory only; use addGolds or a later save to make it last. A negative n spends, and
	 * this method does no lower-bound check.
	 */
	public void addGold(int n) {
		gold += n;
	}

	public void addGolds(int n) {
		gold += n;
		save();
	}

	public int getDiamond() {
		return diamond;
	}

	public void addDiamond(int n) {
		diamond += n;
	}

	public void addDiamonds(int n) {
		diamond += n;
		save();
	}

	public int getPower() {
		return power;
	}

	public void addPower(int n) {
		power += n;
	}

	/**
	 * MyData.update calls this once every POWER_TIME seconds while power is below POWER_MAX. The
	 * other adders can push power past that cap, which only stops regeneration.
	 */
	public void addPowers(int n) {
		power += n;
		save();
	}

	public int getRoleFrag() {
		return roleFrag;
	}

	public void addRoleFrag(int n) {
		roleFrag += n;
	}

	public void addRoleFrags(int n) {
		roleFrag += n;
		save();
	}

	public int getSpendRMB() {
		return spendRMB;
	}

	/**
	 * This total has only a saving form.
	 */
	public void addSpendRMBs(int rmb) {
		spendRMB += rmb;
		save();
	}

	// ---- roles ----
	public int[] getRoleLev() {
		return roleLev;
	}

	/**
	 * No cap is applied here; MyCharacter.getLevelMax holds the table limit. An out-of-range
	 * roleId throws before save runs.
	 */
	public void addRoleLevs(int roleId, int n) {
		roleLev[roleId] += n;
		save();
	}

	public int[] getRoleAdvance() {
		return roleAdvance;
	}

	public void addRoleAdvances(int roleId) {
		roleAdvance[roleId]++;
		save();
	}

	public boolean[] getRolePurchased() {
		return rolePurchased;
	}

	/**
	 * Unlike setMountPurchased, this does not save.
	 */
	public void setRolePurchased(int roleId, boolean b) {
		rolePurchased[roleId] = b;
	}

	public int getRoleSelectId() {
		return roleSelectId;
	}

	/**
	 * Not saved here; the value reaches slot 0 with the next write.
	 */
	public void setRoleSelectId(int roleId) {
		roleSelectId = roleId;
	}

	public boolean[] getRoleDressed() {
		return roleDressed;
	}

	public void setRoleDressed(int roleId, boolean b) {
		roleDressed[roleId] = b;
		save();
	}

	public boolean[] getRoleBuyDressed() {
		return roleBuyDressed;
	}

	public void setRoleBuyDressed(int roleId, boolean b) {
		roleBuyDressed[roleId] = b;
		save();
	}

	// ---- mounts ----
	public int[] getMountLev() {
		return mountLev;
	}

	public void addMountLevs(int mountId, int n) {
		mountLev[mountId] += n;
		save();
	}

	public boolean[] getMountPurchased() {
		return mountPurchased;
	}

	public void setMountPurchased(int mountId, boolean b) {
		mountPurchased[mountId] = b;
		save();
	}

	public int getMountSelectId() {
		return mountSelectId;
	}

	public void setMountSelectId(int id) {
		mountSelectId = id;
	}

	// ---- pets ----
	public List<Integer> getPetHave() {
		return petHave;
	}

	public int getPetSize() {
		return petSize;
	}

	public void setPetSize(int n) {
		petSize = n;
	}

	/**
	 * A duplicate id leaves the list and petSize unchanged but still saves. With petHave [2],
	 * addPets(2) changes nothing and writes slot 0, while addPets(5) gives [2, 5] and petSize 2.
	 */
	public void addPets(int petId) {
		if (!petHave.contains(petId)) {
			petHave.add(petId);
			petSize = petHave.size();
		}
		save();
	}

	public int getPetSelectId() {
		return petSelectId;
	}

	public void setPetSelectId(int petId) {
		petSelectId = petId;
		save();
	}

	public byte getPetTimes() {
		return petTimes;
	}

	/**
	 * Held as a byte but saved in the int block; read casts it back to a byte.
	 */
	public void setPetTimes(byte n) {
		petTimes = n;
	}

	// ---- items and treasures ----
	public int getItem_relay() {
		return item_relay;
	}

	public int getItem_openfly() {
		return item_openfly;
	}

	public int getItem_shield() {
		return item_shield;
	}

	public int getItem_deathFly() {
		return item_deathFly;
	}

	public void addItemRelay(int n) {
		item_relay += n;
	}

	public void addItemRelays(int n) {
		item_relay += n;
		save();
	}

	public void addItemOpenFly(int n) {
		item_openfly += n;
	}

	public void addItemOpenFlys(int n) {
		item_openfly += n;
		save();
	}

	public void addItemShield(int n) {
		item_shield += n;
	}

	public void addItemShields(int n) {
		item_shield += n;
		save();
	}

	public void addItemDeathFly(int n) {
		item_deathFly += n;
	}

	public void addItemDeathFlys(int n) {
		item_deathFly += n;
		save();
	}

	public List<Integer> getMagicHave() {
		return magicHave;
	}

	public int getMagicSize() {
		return magicSize;
	}

	/**
	 * Set separately from magicHave, which has no adder here and is changed through the live list
	 * returned by getMagicHave.
	 */
	public void setMagicSize(int n) {
		magicSize = n;
	}

	public int[] getFragmentHave() {
		return fragmentHave;
	}

	// ---- ranks, inferno, endless ----
	/** 1 = open; index = rank id - 1. */
	public int[] getRankOpen() {
		return rankOpen;
	}

	public int[] getRankStar() {
		return rankStar;
	}

	public int[] getRankScore() {
		return rankScore;
	}

	/** [1], [2]: the paid gates at rank index 10 and 20. */
	public int[] getBigRankOpen() {
		return bigRankOpen;
	}

	public int[] getInfernoOpen() {
		return infernoOpen;
	}

	public int[] getInfernoStar() {
		return infernoStar;
	}

	public int[] getBigInfernoOpen() {
		return bigInfernoOpen;
	}

	public boolean[] getInfernoBXopen() {
		return infernoBXopen;
	}

	public int getMaxScore() {
		return maxScore;
	}

	/**
	 * Overwrites without comparing, so deciding whether s is a new best is left to the caller.
	 */
	public void setMaxScore(int s) {
		maxScore = s;
	}

	public int getMaxDistance() {
		return maxDistance;
	}

	public void setMaxDistance(int d) {
		maxDistance = d;
	}

	public int getReviveNum() {
		return reviveNum;
	}

	/**
	 * Counts revives in the current run only; reviveNum appears in neither write nor read.
	 */
	public void addReviveNum() {
		reviveNum++;
	}

	/** The run resets it to 0 at its start. */
	public void setReviveNum(int n) {
		reviveNum = n;
	}

	public void setGetFreebirth(boolean b) {
		getFreebirth = b;
	}

	// ---- turntable ----
	public int getMoonFreeTurntable() {
		return moonFreeTurntable;
	}

	public void setMoonFreeTurntable(int n) {
		moonFreeTurntable = n;
	}

	public int getMoonTurntable() {
		return moonTurntable;
	}

	public void setMoonTurntable(int n) {
		moonTurntable = n;
	}

	public void addMoonTurntable(int n) {
		moonTurntable += n;
	}

	public void setDailyShowTurntable(int n) {
		dailyShowTurntable = n;
	}

	public int getBossEndLessBallNum() {
		return bossEndLessBallNum;
	}

	// ---- gifts, cards, rebate, events ----
	public boolean isGetHDLB() {
		return getHDLB;
	}

	public void setGetHDLB(boolean b) {
		getHDLB = b;
	}

	public boolean isGetFreeLB() {
		return getFreeLB;
	}

	public void setGetFreeLB(boolean b) {
		getFreeLB = b;
	}

	public boolean isGetTYLB() {
		return getTYLB;
	}

	public void setGetTYLB(boolean b) {
		getTYLB = b;
	}

	public boolean isCRJJ() {
		return CRJJ;
	}

	public void setCRJJ(boolean b) {
		CRJJ = b;
	}

	public boolean isUpdataJCHD() {
		return updataJCHD;
	}

	public void setUpdataJCHD(boolean b) {
		updataJCHD = b;
	}

	public boolean isBuyWeek() {
		return buyWeek;
	}

	public void setBuyWeek(boolean b) {
		buyWeek = b;
	}

	public boolean isBuyMonth() {
		return buyMonth;
	}

	public void setBuyMonth(boolean b) {
		buyMonth = b;
	}

	public int getWeekTime() {
		return weekTime;
	}

	public void setWeekTime(int days) {
		weekTime = days;
	}

	public int getMonthTime() {
		return monthTime;
	}

	public void setMonthTime(int days) {
		monthTime = days;
	}

	public boolean isWeekGet() {
		return weekGet;
	}

	public void setWeekGet(boolean b) {
		weekGet = b;
	}

	public boolean isMonthGet() {
		return monthGet;
	}

	public void setMonthGet(boolean b) {
		monthGet = b;
	}

	public boolean[] getFanliGet() {
		return fanliGet;
	}

	public int[] getFontShujia() {
		return fontShujia;
	}

	public int getFontReward() {
		return fontReward;
	}

	public void setFontReward(int n) {
		fontReward = n;
	}

	public boolean[] getGiftGet() {
		return giftGet;
	}

	// ---- sign-in ----
	public int getFirstlandingYear() {
		return firstlandingYear;
	}

	public int getFirstlandingMounth() {
		return firstlandingMounth;
	}

	public int getFirstlandingDay() {
		return firstlandingDay;
	}

	public void setFirstlandingYear(int y) {
		firstlandingYear = y;
	}

	public void setFirstlandingMounth(int m) {
		firstlandingMounth = m;
	}

	public void setFirstlandingDay(int d) {
		firstlandingDay = d;
	}

	/**
	 * Read once per new day (MyCoverScreen): returns today's sign-in day 0..8 and moves on to the
	 * next one, after 8 back to 0. The caller saves slot 0.
	 */
	public int getLandingDays() {
		// This getter has a side effect. With landingDays at 8 it returns 8 and leaves 0, so each
		// extra call skips a day.
		int day = landingDays;
		landingDays = (landingDays + 1) % 9;
		return day;
	}

	// ---- settings, profile ----
	public boolean isMusic() {
		return music;
	}

	public void setMusic(boolean b) {
		music = b;
	}

	public boolean isSound() {
		return sound;
	}

	public void setSound(boolean b) {
		sound = b;
	}

	public boolean isShowButton() {
		return showButton;
	}

	public void setShowButton(boolean b) {
		showButton = b;
	}

	public boolean isFluency() {
		return fluency;
	}

	public void setFluency(boolean b) {
		fluency = b;
	}

	public boolean isOperation() {
		return operation;
	}

	public void setOperation(boolean b) {
		operation = b;
	}

	public String getPlayerName() {
		return playerName;
	}

	public void setPlayerName(String name) {
		playerName = name;
	}

	public int getPlayerHeadId() {
		return playerHeadId;
	}

	public void setPlayerHeadId(int id) {
		playerHeadId = id;
	}

	// ---- record ----
	@Override
	public void write(DataOutputStream dos) throws IOException {
		// A value's position in this array is the file format: read assigns ints[0] to gold and so
		// on through ints[28] to playerHeadId. A new field must take the same place in both
		// methods. Appending keeps older positions intact, but a save written before the change
		// lacks the new entry, and read then fails with ArrayIndexOutOfBoundsException.
		int[] ints = { gold, diamond, power, roleFrag, spendRMB, roleSelectId, mountSelectId, petSize,
				petSelectId, petTimes, item_relay, item_openfly, item_shield, item_deathFly, magicSize, maxScore,
				maxDistance, moonFreeTurntable, moonTurntable, dailyShowTurntable, bossEndLessBallNum, weekTime,
				monthTime, fontReward, firstlandingYear, firstlandingMounth, firstlandingDay, landingDays,
				playerHeadId };
		// 15 flags, read back in this order starting from index 0.
		boolean[] bools = { getFreebirth, getHDLB, getFreeLB, getTYLB, CRJJ, updataJCHD, buyWeek, buyMonth,
				weekGet, monthGet, music, sound, showButton, fluency, operation };
		writeInts(dos, ints);
		writeBools(dos, bools);
		// Each array is written with its own length, so read restores the saved size rather than
		// the size of the field's initialiser.
		for (int[] a : new int[][] { roleLev, roleAdvance, mountLev, fragmentHave, rankOpen, rankStar, rankScore,
				bigRankOpen, infernoOpen, infernoStar, bigInfernoOpen, fontShujia }) {
			writeInts(dos, a);
		}
		for (boolean[] a : new boolean[][] { rolePurchased, roleDressed, roleBuyDressed, mountPurchased,
				infernoBXopen, fanliGet, giftGet }) {
			writeBools(dos, a);
		}
		// The lists come after the arrays and before the name, so read must take them in that
		// order.
		writeList(dos, petHave);
		writeList(dos, magicHave);
		// writeUTF writes a 2-byte length prefix and throws UTFDataFormatException past 65535
		// encoded bytes.
		dos.writeUTF(playerName);
	}

	@Override
	public void read(DataInputStream dis) throws IOException {
		// The two scalar blocks come first, exactly as write emits them; reading any block out of
		// order shifts every later value.
		int[] ints = readInts(dis);
		boolean[] bools = readBools(dis);
		int i = 0;
		gold = ints[i++];
		diamond = ints[i++];
		power = ints[i++];
		roleFrag = ints[i++];
		spendRMB = ints[i++];
		roleSelectId = ints[i++];
		mountSelectId = ints[i++];
		petSize = ints[i++];
		petSelectId = ints[i++];
		petTimes = (byte) ints[i++];
		item_relay = ints[i++];
		item_openfly = ints[i++];
		item_shield = ints[i++];
		item_deathFly = ints[i++];
		magicSize = ints[i++];
		maxScore = ints[i++];
		maxDistance = ints[i++];
		moonFreeTurntable = ints[i++];
		moonTurntable = ints[i++];
		dailyShowTurntable = ints[i++];
		bossEndLessBallNum = ints[i++];
		weekTime = ints[i++];
		monthTime = ints[i++];
		fontReward = ints[i++];
		firstlandingYear = ints[i++];
		firstlandingMounth = ints[i++];
		firstlandingDay = ints[i++];
		landingDays = ints[i++];
		playerHeadId = ints[i++];
		// The counter restarts because the boolean block is indexed from 0.
		i = 0;
		getFreebirth = bools[i++];
		getHDLB = bools[i++];
		getFreeLB = bools[i++];
		getTYLB = bools[i++];
		CRJJ = bools[i++];
		updataJCHD = bools[i++];
		buyWeek = bools[i++];
		buyMonth = bools[i++];
		weekGet = bools[i++];
		monthGet = bools[i++];
		music = bools[i++];
		sound = bools[i++];
		showButton = bools[i++];
		fluency = bools[i++];
		operation = bools[i++];
		// Each array and list is replaced by a new object, so references taken earlier from the
		// getters no longer reach the loaded state.
		roleLev = readInts(dis);
		roleAdvance = readInts(dis);
		mountLev = readInts(dis);
		fragmentHave = readInts(dis);
		rankOpen = readInts(dis);
		rankStar = readInts(dis);
		rankScore = readInts(dis);
		bigRankOpen = readInts(dis);
		infernoOpen = readInts(dis);
		infernoStar = readInts(dis);
		bigInfernoOpen = readInts(dis);
		fontShujia = readInts(dis);
		rolePurchased = readBools(dis);
		roleDressed = readBools(dis);
		roleBuyDressed = readBools(dis);
		mountPurchased = readBools(dis);
		infernoBXopen = readBools(dis);
		fanliGet = readBools(dis);
		giftGet = readBools(dis);
		petHave = readList(dis);
		magicHave = readList(dis);
		playerName = dis.readUTF();
	}

	private static void writeInts(DataOutputStream dos, int[] a) throws IOException {
		// Layout is a 4-byte big-endian length, then 4 bytes per value; {1,1,1,1,1} takes 24
		// bytes.
		dos.writeInt(a.length);
		for (int v : a) {
			dos.writeInt(v);
		}
	}

	private static int[] readInts(DataInputStream dis) throws IOException {
		// The stored length sizes the array; a negative length from a damaged stream throws
		// NegativeArraySizeException.
		int[] a = new int[dis.readInt()];
		for (int i = 0; i < a.length; i++) {
			a[i] = dis.readInt();
		}
		return a;
	}

	private static void writeBools(DataOutputStream dos, boolean[] a) throws IOException {
		// Same length prefix, then one byte per flag; the 35 flags of giftGet take 39 bytes.
		dos.writeInt(a.length);
		for (boolean v : a) {
			dos.writeBoolean(v);
		}
	}

	private static boolean[] readBools(DataInputStream dis) throws IOException {
		boolean[] a = new boolean[dis.readInt()];
		for (int i = 0; i < a.length; i++) {
			a[i] = dis.readBoolean();
		}
		return a;
	}

	private static void writeList(DataOutputStream dos, List<Integer> list) throws IOException {
		// Same layout as writeInts, with each Integer unboxed as it is written.
		dos.writeInt(list.size());
		for (int v : list) {
			dos.writeInt(v);
		}
	}

	private static List<Integer> readList(DataInputStream dis) throws IOException {
		int n = dis.readInt();
		// Returns a new ArrayList, which read stores in place of the old list.
		List<Integer> list = new ArrayList<Integer>(n);
		for (int i = 0; i < n; i++) {
			list.add(dis.readInt());
		}
		return list;
	}
}
