/*
 * Maps integer asset IDs to relative file names through parallel tables: in each asset group, an
 * int constant is the position of its name in a String array, and a PATH string gives the folder
 * that goes before the name. Images are looked up in two steps. Each IMG_ constant indexes
 * imageNameStr. Each row of packNameStr gives a half-open range of those indexes plus a pack
 * label, and the PACK_ constants are the row numbers. Nothing here executes, so correctness rests
 * entirely on every constant matching the position of its name and every pack range matching the
 * image block it covers.
 */
package com.selrelio.gdxgame.core.assets;

/**
 * Every field is implicitly public, static and final because it is declared in an interface, so
 * the String fields written without modifiers are as constant as the int ones. A class can
 * implement this interface to use the names unqualified, or write PAK_ASSETS.NAME. Fields
 * initialized with literals are compile-time constants that javac copies into each class using
 * them. After any renumbering, every dependent class has to be recompiled, or it keeps the old
 * number.
 */
public interface PAK_ASSETS {

	/**
	 * Index into ANIMATION_NAME. With a single entry, the only valid value is 0, which selects
	 * "mapObjects.json".
	 */
	public static final int ANIMATION_MAPOBJECTS = 0;
	/**
	 * The trailing slash lets ANIMATION_PATH + ANIMATION_NAME[ANIMATION_MAPOBJECTS] read as
	 * "animation/mapObjects.json" with no separator added in between.
	 */
	String ANIMATION_PATH = "animation/";
	/**
	 * Like the particle, sound and image tables, these names carry their file extension; the spine
	 * and texture atlas names do not.
	 */
	String[] ANIMATION_NAME = { "mapObjects.json" };

	/**
	 * Each GAMEPARTICLE_ constant is a position in GAMEPARTICLE_NAME, numbered 0 through 70
	 * without gaps in the order the names are listed. For example, GAMEPARTICLE_ANNIU_BAODAI = 0
	 * selects "anniu_baodai.px". A constant must stay equal to its name's position, so inserting
	 * or removing a name in the middle shifts every later name, and every later constant must be
	 * renumbered with it. The blank lines between groups of four do not affect the numbering.
	 */
	public static final int GAMEPARTICLE_ANNIU_BAODAI = 0;
	public static final int GAMEPARTICLE_ANNIU_CHAOJIJUREN = 1;
	public static final int GAMEPARTICLE_ANNIU_DUNPAI = 2;
	public static final int GAMEPARTICLE_ANNIU_MOLICHONGCI = 3;

	public static final int GAMEPARTICLE_ANNIU_RUYI = 4;
	public static final int GAMEPARTICLE_BEIDONGJINENG = 5;
	public static final int GAMEPARTICLE_BGPOINT = 6;
	public static final int GAMEPARTICLE_BIG2S = 7;

	/**
	 * Each _RED variant sits right after its plain name: GAMEPARTICLE_BIG2S = 7 gives "big2S.px"
	 * and 8 gives "big2S_Red.px". The suffix is spelled "_Red" here but "_RED" for big2x15 and
	 * big2x2, and the strings keep each spelling exactly.
	 */
	public static final int GAMEPARTICLE_BIG2S_RED = 8;
	public static final int GAMEPARTICLE_BIG2X15 = 9;
	public static final int GAMEPARTICLE_BIG2X15_RED = 10;
	public static final int GAMEPARTICLE_BIG2X2 = 11;

	public static final int GAMEPARTICLE_BIG2X2_RED = 12;
	public static final int GAMEPARTICLE_BOSSBEIJIZHONG = 13;
	public static final int GAMEPARTICLE_BOSSDEATH = 14;
	public static final int GAMEPARTICLE_BOSSFANGJINENG = 15;

	/**
	 * These five names begin with a capital "Bossguanka", yet they sit between "bossfangjineng.px"
	 * at 15 and "bossjisha2.px" at 21, so the list is ordered without regard to letter case. Index
	 * 16 selects "Bossguanka_Chidaoju_dawa.px", and 20 selects "Bossguanka_Chidaoju_xiezi.px".
	 */
	public static final int GAMEPARTICLE_BOSSGUANKA_CHIDAOJU_DAWA = 16;
	public static final int GAMEPARTICLE_BOSSGUANKA_CHIDAOJU_SHEJING = 17;
	public static final int GAMEPARTICLE_BOSSGUANKA_CHIDAOJU_XIAOHUDIE = 18;
	public static final int GAMEPARTICLE_BOSSGUANKA_CHIDAOJU_XIAOJINGANG = 19;

	public static final int GAMEPARTICLE_BOSSGUANKA_CHIDAOJU_XIEZI = 20;
	public static final int GAMEPARTICLE_BOSSJISHA2 = 21;
	public static final int GAMEPARTICLE_BOSSSKILL033 = 22;
	public static final int GAMEPARTICLE_COINDISAPPEAR = 23;

	public static final int GAMEPARTICLE_COUNTDOWN = 24;
	public static final int GAMEPARTICLE_DANDELION = 25;
	public static final int GAMEPARTICLE_DAOJU1 = 26;
	public static final int GAMEPARTICLE_DIANSHICJ = 27;

	/**
	 * FLY, FLYS, FLYX15 and FLYX2 at 28 through 31 pair with "fly.px", "flyS.px", "flyx15.px" and
	 * "flyx2.px". MAGNET and MAGNETS at 39 and 40 use the same base-plus-S pattern. The SHIELD
	 * group at 47 through 51 follows it too, with "shieldClear.px" inserted at 48.
	 */
	public static final int GAMEPARTICLE_FLY = 28;
	public static final int GAMEPARTICLE_FLYS = 29;
	public static final int GAMEPARTICLE_FLYX15 = 30;
	public static final int GAMEPARTICLE_FLYX2 = 31;

	public static final int GAMEPARTICLE_GET1K = 32;
	public static final int GAMEPARTICLE_GUANKASHENGLI1 = 33;
	public static final int GAMEPARTICLE_GUANKASHENGLI2 = 34;
	public static final int GAMEPARTICLE_JINGJI_BEIJI = 35;

	public static final int GAMEPARTICLE_JINGJI_GONGJI = 36;
	public static final int GAMEPARTICLE_JUMP2 = 37;
	public static final int GAMEPARTICLE_LUZHANG_HUOQUAN = 38;
	public static final int GAMEPARTICLE_MAGNET = 39;

	public static final int GAMEPARTICLE_MAGNETS = 40;
	public static final int GAMEPARTICLE_MISSILEFIRE = 41;
	/**
	 * The constant repeats the spelling of its file, "misslieLine.px" at 42, while its neighbour
	 * at 41 is "missileFire.px". Changing the constant name or the string alone leaves the other
	 * side unchanged.
	 */
	public static final int GAMEPARTICLE_MISSLIELINE = 42;
	public static final int GAMEPARTICLE_MOVEFOG = 43;

	public static final int GAMEPARTICLE_NEON = 44;
	public static final int GAMEPARTICLE_PAOPAO = 45;
	public static final int GAMEPARTICLE_SAKURA = 46;
	public static final int GAMEPARTICLE_SHIELD = 47;

	public static final int GAMEPARTICLE_SHIELDCLEAR = 48;
	public static final int GAMEPARTICLE_SHIELDS = 49;
	public static final int GAMEPARTICLE_SHIELDX15 = 50;
	public static final int GAMEPARTICLE_SHIELDX2 = 51;

	/**
	 * One base name appears in three spellings here: 52 is "space.px", 53 is "space1.px" and 54 is
	 * "space_BLUE.px".
	 */
	public static final int GAMEPARTICLE_SPACE = 52;

	public static final int GAMEPARTICLE_SPACE1 = 53;

	public static final int GAMEPARTICLE_SPACE_BLUE = 54;
	public static final int GAMEPARTICLE_SPEED = 55;
	public static final int GAMEPARTICLE_SPEEDLINE = 56;
	public static final int GAMEPARTICLE_TREAD = 57;

	public static final int GAMEPARTICLE_TREADBIG = 58;
	/**
	 * From here, names starting with "UI_" and "ui_" are interleaved as if case did not matter: 59
	 * is "UI_JieMianXiuGai_BaoXiang.px", 61 is "ui_missiontext.px" and 62 is "UI_mubiaofenshu.px".
	 */
	public static final int GAMEPARTICLE_UI_JIEMIANXIUGAI_BAOXIANG = 59;
	public static final int GAMEPARTICLE_UI_JIEMIANXIUGAI_JIANTOU = 60;
	public static final int GAMEPARTICLE_UI_MISSIONTEXT = 61;

	public static final int GAMEPARTICLE_UI_MUBIAOFENSHU = 62;
	public static final int GAMEPARTICLE_UI_ZHUAHUOBAOXIANG = 63;
	public static final int GAMEPARTICLE_ULTRAMANCHIDAOJV = 64;
	public static final int GAMEPARTICLE_VEHICLE2AIR = 65;

	public static final int GAMEPARTICLE_VEHICLEAIR1 = 66;
	public static final int GAMEPARTICLE_VEHICLEAIR3 = 67;
	public static final int GAMEPARTICLE_YANCONG_SMOKE = 68;
	public static final int GAMEPARTICLE_YANCONG_SMOKE2 = 69;
	/**
	 * Highest GAMEPARTICLE_ index. GAMEPARTICLE_NAME holds exactly 71 names, so 70 is its last
	 * slot and selects "yxz_3xing.px".
	 */
	public static final int GAMEPARTICLE_YXZ_3XING = 70;

	/**
	 * Folder for particle files. With the trailing slash, GAMEPARTICLE_PATH +
	 * GAMEPARTICLE_NAME[GAMEPARTICLE_FLY] reads "gameParticle/fly.px".
	 */
	String GAMEPARTICLE_PATH = "gameParticle/";
	/**
	 * Every name ends in ".px", and each one's position must equal the constant that refers to it.
	 * The array reference is final, but, as with any Java array, its elements can still be
	 * reassigned at run time by code that reaches the field.
	 */
	String[] GAMEPARTICLE_NAME = { "anniu_baodai.px", "anniu_chaojijuren.px",
			"anniu_dunpai.px", "anniu_molichongci.px", "anniu_ruyi.px",
			"beidongjineng.px", "bgpoint.px", "big2S.px", "big2S_Red.px",
			"big2x15.px", "big2x15_RED.px", "big2x2.px", "big2x2_RED.px",
			"bossbeijizhong.px", "bossdeath.px", "bossfangjineng.px",
			"Bossguanka_Chidaoju_dawa.px", "Bossguanka_Chidaoju_shejing.px",
			"Bossguanka_Chidaoju_xiaohudie.px",
			"Bossguanka_Chidaoju_xiaojingang.px",
			"Bossguanka_Chidaoju_xiezi.px", "bossjisha2.px",
			"bossskill033.px", "coinDisappear.px", "countdown.px",
			"dandelion.px", "daoju1.px", "dianshiCJ.px", "fly.px", "flyS.px",
			"flyx15.px", "flyx2.px", "get1k.px", "guankashengli1.px",
			"guankashengli2.px", "jingji_beiji.px", "jingji_gongji.px",
			"jump2.px", "Luzhang_huoquan.px", "magnet.px", "magnetS.px",
			"missileFire.px", "misslieLine.px", "moveFog.px", "neon.px",
			"paopao.px", "sakura.px", "shield.px", "shieldClear.px",
			"shieldS.px", "shieldx15.px", "shieldx2.px", "space.px",
			"space1.px", "space_BLUE.px", "speed.px", "speedLine.px",
			"tread.px", "treadBig.px", "UI_JieMianXiuGai_BaoXiang.px",
			"UI_JieMianXiuGai_JianTou.px", "ui_missiontext.px",
			"UI_mubiaofenshu.px", "UI_zhuahuobaoxiang.px",
			"Ultramanchidaojv.px", "vehicle2air.px", "vehicleair1.px",
			"vehicleair3.px", "yancong_smoke.px", "yancong_smoke2.px",
			"yxz_3xing.px" };

	/**
	 * SOUND_ constants index SOUND_NAME from 0 to 71 without gaps. The blank lines grouping this
	 * block carry no meaning for the numbers.
	 */
	public static final int SOUND_BAI_BOUNS_1 = 0;
	public static final int SOUND_BAI_BOUNS_2 = 1;
	/**
	 * SOUND_BG = 2 selects "bg.ogg". SOUND_BG1 = 3 and SOUND_BG2 = 4 follow with "bg1.ogg" and
	 * "bg2.mp3", so members of one family can differ in audio format.
	 */
	public static final int SOUND_BG = 2;
	public static final int SOUND_BG1 = 3;
	public static final int SOUND_BG2 = 4;
	public static final int SOUND_BOSSHURT = 5;
	public static final int SOUND_BOSSKILL = 6;

	public static final int SOUND_BUNENGDAOXIA = 7;
	public static final int SOUND_CHAOZAN = 8;
	public static final int SOUND_COOL = 9;
	/**
	 * The numbered BOUNS families (BAI, DIE, HONG, SHE, XIE) keep the file spelling "bouns" and
	 * run in order. For example, DIE_BOUNS_1 through DIE_BOUNS_3 are 10 through 12, mapping to
	 * "die_bouns_1.ogg" through "die_bouns_3.ogg". BAI has only two members, at 0 and 1.
	 */
	public static final int SOUND_DIE_BOUNS_1 = 10;

	public static final int SOUND_DIE_BOUNS_2 = 11;
	public static final int SOUND_DIE_BOUNS_3 = 12;
	/**
	 * Index 13 is "duobaochenggong.mp3". The extension comes from the stored name itself, so a
	 * path is built by appending the name as is, never by adding a fixed suffix.
	 */
	public static final int SOUND_DUOBAOCHENGGONG = 13;
	public static final int SOUND_GONGXININ = 14;

	public static final int SOUND_GUANKAKAISHI = 15;
	public static final int SOUND_HAOBANG = 16;
	public static final int SOUND_HONG_BOUNS_1 = 17;
	public static final int SOUND_HONG_BOUNS_2 = 18;

	public static final int SOUND_HONG_BOUNS_3 = 19;
	/**
	 * The I_ constants keep the file spelling, as in "i_cosume_heart.ogg" at 20. The I_, R_ and U_
	 * prefixes mirror the "i_", "r_" and "u_" file prefixes.
	 */
	public static final int SOUND_I_COSUME_HEART = 20;
	public static final int SOUND_I_MAGNET = 21;
	public static final int SOUND_I_RUSH = 22;

	public static final int SOUND_I_SHELL_BREAK = 23;
	public static final int SOUND_JELLY = 24;
	public static final int SOUND_JINJIE = 25;
	/**
	 * SOUND_MISSTION = 26 selects "misstion.ogg", spelled exactly as the file name is.
	 */
	public static final int SOUND_MISSTION = 26;

	public static final int SOUND_NEW = 27;
	public static final int SOUND_NICE = 28;
	public static final int SOUND_OPENSYSTEM = 29;
	public static final int SOUND_RENWUWANCHENG = 30;

	/**
	 * The R_ block runs from 31 to 55 and matches the "r_" files. It comes after
	 * "renwuwancheng.ogg" at 30, although "_" sorts before "e" by character code, so a new name
	 * cannot be placed here by a plain code-point sort.
	 */
	public static final int SOUND_R_ALERT = 31;
	public static final int SOUND_R_BONUS = 32;
	public static final int SOUND_R_CH_DIE = 33;

	public static final int SOUND_R_END_TUTORIAL = 34;
	public static final int SOUND_R_GAME_OVER = 35;
	public static final int SOUND_R_GET_FLYSTAR = 36;
	public static final int SOUND_R_GET_ITEM = 37;

	/**
	 * The six numbered star sounds are consecutive at 38 through 43, so SOUND_R_GET_STAR_01 + 2
	 * equals SOUND_R_GET_STAR_03, which is 40. SOUND_R_GET_STAR_PET follows at 44.
	 */
	public static final int SOUND_R_GET_STAR_01 = 38;
	public static final int SOUND_R_GET_STAR_02 = 39;
	public static final int SOUND_R_GET_STAR_03 = 40;
	public static final int SOUND_R_GET_STAR_04 = 41;

	public static final int SOUND_R_GET_STAR_05 = 42;
	public static final int SOUND_R_GET_STAR_06 = 43;
	public static final int SOUND_R_GET_STAR_PET = 44;
	public static final int SOUND_R_JUMP = 45;

	public static final int SOUND_R_JUMP_BIG = 46;
	public static final int SOUND_R_LANDING = 47;
	public static final int SOUND_R_LANDING_BIG = 48;
	public static final int SOUND_R_METEOR = 49;

	public static final int SOUND_R_MONSTER_BREAK = 50;
	public static final int SOUND_R_SCREEN_CLEAR = 51;
	/**
	 * The boy and girl second-jump sounds are adjacent at 52 and 53, pairing with
	 * "r_second_jump_boy.ogg" and "r_second_jump_girl.ogg".
	 */
	public static final int SOUND_R_SECOND_JUMP_BOY = 52;
	public static final int SOUND_R_SECOND_JUMP_GIRL = 53;

	public static final int SOUND_R_SPEEDUP = 54;
	public static final int SOUND_R_SPRING = 55;
	public static final int SOUND_SHE_BOUNS_1 = 56;
	public static final int SOUND_SHE_BOUNS_2 = 57;

	public static final int SOUND_SHE_BOUNS_3 = 58;
	public static final int SOUND_SHUAIDAILE = 59;
	/**
	 * STAR1 through STAR3, at 60 through 62, are ".mp3" files and are separate from the
	 * R_GET_STAR_ sounds at 38 through 43.
	 */
	public static final int SOUND_STAR1 = 60;
	public static final int SOUND_STAR2 = 61;

	public static final int SOUND_STAR3 = 62;
	/**
	 * SOUND_U_BUTTOM = 63 selects "u_buttom.ogg", spelled as the file is.
	 */
	public static final int SOUND_U_BUTTOM = 63;
	public static final int SOUND_U_CANCEL = 64;
	public static final int SOUND_U_GETPET = 65;

	public static final int SOUND_U_LEVEL_UP = 66;
	public static final int SOUND_WIN = 67;
	public static final int SOUND_XIE_BOUNS_1 = 68;
	public static final int SOUND_XIE_BOUNS_2 = 69;

	public static final int SOUND_XIE_BOUNS_3 = 70;
	/**
	 * Highest SOUND_ index. SOUND_NAME holds 72 names, the last being "zan.ogg".
	 */
	public static final int SOUND_ZAN = 71;

	/**
	 * With the trailing slash, SOUND_PATH + SOUND_NAME[SOUND_BG2] reads "sound/bg2.mp3".
	 */
	String SOUND_PATH = "sound/";
	/**
	 * Formats mix ".ogg" and ".mp3". The ".mp3" entries are at 4, 13, 27, 60, 61, 62 and 67; all
	 * others end in ".ogg".
	 */
	String[] SOUND_NAME = { "bai_bouns_1.ogg", "bai_bouns_2.ogg", "bg.ogg",
			"bg1.ogg", "bg2.mp3", "bosshurt.ogg", "bossKill.ogg",
			"bunengdaoxia.ogg", "chaozan.ogg", "cool.ogg", "die_bouns_1.ogg",
			"die_bouns_2.ogg", "die_bouns_3.ogg", "duobaochenggong.mp3",
			"gongxinin.ogg", "guankakaishi.ogg", "haobang.ogg",
			"hong_bouns_1.ogg", "hong_bouns_2.ogg", "hong_bouns_3.ogg",
			"i_cosume_heart.ogg", "i_magnet.ogg", "i_rush.ogg",
			"i_shell_break.ogg", "jelly.ogg", "jinjie.ogg", "misstion.ogg",
			"new.mp3", "nice.ogg", "opensystem.ogg", "renwuwancheng.ogg",
			"r_alert.ogg", "r_bonus.ogg", "r_ch_die.ogg", "r_end_tutorial.ogg",
			"r_game_over.ogg", "r_get_flystar.ogg", "r_get_item.ogg",
			"r_get_star_01.ogg", "r_get_star_02.ogg", "r_get_star_03.ogg",
			"r_get_star_04.ogg", "r_get_star_05.ogg", "r_get_star_06.ogg",
			"r_get_star_pet.ogg", "r_jump.ogg", "r_jump_big.ogg",
			"r_landing.ogg", "r_landing_big.ogg", "r_meteor.ogg",
			"r_monster_break.ogg", "r_screen_clear.ogg",
			"r_second_jump_boy.ogg", "r_second_jump_girl.ogg",
			"r_speedup.ogg", "r_spring.ogg", "she_bouns_1.ogg",
			"she_bouns_2.ogg", "she_bouns_3.ogg", "shuaidaile.ogg",
			"star1.mp3", "star2.mp3", "star3.mp3", "u_buttom.ogg",
			"u_cancel.ogg", "u_getpet.ogg", "u_level_up.ogg", "win.mp3",
			"xie_bouns_1.ogg", "xie_bouns_2.ogg", "xie_bouns_3.ogg", "zan.ogg" };

	/**
	 * SPINE_ constants index SPINE_NAME from 0 to 35 without gaps. SPINE_ATTACKBOSS = 0 selects
	 * "attackboss".
	 */
	public static final int SPINE_ATTACKBOSS = 0;
	public static final int SPINE_BAOXIANG = 1;
	public static final int SPINE_BOSS_BIHU = 2;
	public static final int SPINE_BOSS_JINCHIBANG = 3;
	public static final int SPINE_BOSS_QIANJILAOREN = 4;
	public static final int SPINE_BOSS_WUGONG = 5;
	public static final int SPINE_CHUANSHANJIA = 6;
	public static final int SPINE_CIWEI = 7;
	public static final int SPINE_EXPRESSION = 8;
	public static final int SPINE_FINGER = 9;
	public static final int SPINE_HAMO = 10;
	public static final int SPINE_HAND = 11;
	/**
	 * Several stored names end in "skin0": 12 "hudieskin0", 14 "jingangwaskin0", 21 "qiwaskin0",
	 * 28 "shejingskin0" and 31 "xiezidawangskin0". That suffix is part of the lookup string, and
	 * the constant names keep it as SKIN0.
	 */
	public static final int SPINE_HUDIESKIN0 = 12;
	public static final int SPINE_HULU = 13;
	public static final int SPINE_JINGANGWASKIN0 = 14;
	public static final int SPINE_JIUSELU = 15;
	public static final int SPINE_JIUWEIHU = 16;
	/**
	 * Mixed-case names such as "Loot" at 17, "ResultTC" at 27, "TYLB" at 29 and "XHTips" at 30 are
	 * stored exactly as written. They are still placed among the lowercase names as if case did
	 * not matter, for example "Loot" between "jiuweihu" and "maotouying".
	 */
	public static final int SPINE_LOOT = 17;
	public static final int SPINE_MAOTOUYING = 18;
	public static final int SPINE_MIFENG = 19;
	public static final int SPINE_QILIN = 20;
	public static final int SPINE_QIWASKIN0 = 21;
	/**
	 * RENWU01 through RENWU05 occupy 22 through 26 in order, so SPINE_RENWU01 + k, for k from 0 to
	 * 4, reaches "renwu01" through "renwu05".
	 */
	public static final int SPINE_RENWU01 = 22;
	public static final int SPINE_RENWU02 = 23;
	public static final int SPINE_RENWU03 = 24;
	public static final int SPINE_RENWU04 = 25;
	public static final int SPINE_RENWU05 = 26;
	public static final int SPINE_RESULTTC = 27;
	public static final int SPINE_SHEJINGSKIN0 = 28;
	public static final int SPINE_TYLB = 29;
	public static final int SPINE_XHTIPS = 30;
	public static final int SPINE_XIEZIDAWANGSKIN0 = 31;
	public static final int SPINE_XIONGMAO = 32;
	/**
	 * ZUOQI1 through ZUOQI3 close the table at 33 through 35, the last being "zuoqi3".
	 */
	public static final int SPINE_ZUOQI1 = 33;
	public static final int SPINE_ZUOQI2 = 34;
	public static final int SPINE_ZUOQI3 = 35;

	/**
	 * With the trailing slash, SPINE_PATH + SPINE_NAME[SPINE_QILIN] reads "spine/qilin". No file
	 * extension is stored for this group.
	 */
	String SPINE_PATH = "spine/";
	/**
	 * Unlike the particle, sound and image tables, these names carry no extension.
	 */
	String[] SPINE_NAME = { "attackboss", "baoxiang", "boss_bihu",
			"boss_jinchibang", "boss_qianjilaoren", "boss_wugong",
			"chuanshanjia", "ciwei", "expression", "finger", "hamo", "hand",
			"hudieskin0", "hulu", "jingangwaskin0", "jiuselu", "jiuweihu",
			"Loot", "maotouying", "mifeng", "qilin", "qiwaskin0", "renwu01",
			"renwu02", "renwu03", "renwu04", "renwu05", "ResultTC",
			"shejingskin0", "TYLB", "XHTips", "xiezidawangskin0", "xiongmao",
			"zuoqi1", "zuoqi2", "zuoqi3" };

	/**
	 * TEXTUREATLAS_ constants index TEXTUREATLAS_NAME: 0 is "gameParticle", 1 is "mapObjects" and
	 * 2 is "uiParticle". The first matches GAMEPARTICLE_PATH without its slash. "uiParticle"
	 * differs in case from UIPARTICLE_PATH, "UIparticle/".
	 */
	public static final int TEXTUREATLAS_GAMEPARTICLE = 0;
	public static final int TEXTUREATLAS_MAPOBJECTS = 1;
	public static final int TEXTUREATLAS_UIPARTICLE = 2;

	String TEXTUREATLAS_PATH = "textureAtlas/";
	/**
	 * Names have no extension, so TEXTUREATLAS_PATH + TEXTUREATLAS_NAME[TEXTUREATLAS_MAPOBJECTS]
	 * reads "textureAtlas/mapObjects".
	 */
	String[] TEXTUREATLAS_NAME = { "gameParticle", "mapObjects", "uiParticle" };

	/**
	 * UIPARTICLE_ constants index UIPARTICLE_NAME from 0 to 63 without gaps, covering all 64
	 * names. 0 selects "bombstar.px".
	 */
	public static final int UIPARTICLE_BOMBSTAR = 0;
	public static final int UIPARTICLE_CHENGJIU_JIESSUO = 1;
	public static final int UIPARTICLE_MAPSUO1 = 2;
	public static final int UIPARTICLE_MAPSUO2 = 3;
	public static final int UIPARTICLE_ORANGEPOINTAPPEAR = 4;
	public static final int UIPARTICLE_PK_FAGUANG = 5;
	public static final int UIPARTICLE_UI_BOX_OPEN = 6;
	public static final int UIPARTICLE_UI_BOX_OPEN1 = 7;
	/**
	 * The UI_BUTTON_ constants at 8 through 15 map, in the same order, to the "UI_button_*.px"
	 * files; for example, 15 is "UI_button_xunbao.px".
	 */
	public static final int UIPARTICLE_UI_BUTTON_BEGIN = 8;
	public static final int UIPARTICLE_UI_BUTTON_JUBAOPEN = 9;
	public static final int UIPARTICLE_UI_BUTTON_KEFU = 10;
	public static final int UIPARTICLE_UI_BUTTON_LIBAO = 11;
	public static final int UIPARTICLE_UI_BUTTON_MIBAO = 12;
	public static final int UIPARTICLE_UI_BUTTON_RENWU = 13;
	public static final int UIPARTICLE_UI_BUTTON_SHANGDIAN = 14;
	public static final int UIPARTICLE_UI_BUTTON_XUNBAO = 15;
	public static final int UIPARTICLE_UI_BUYLUCK = 16;
	public static final int UIPARTICLE_UI_BUYPROP = 17;
	public static final int UIPARTICLE_UI_BUYPROP_CHAOZHILIBAO = 18;
	public static final int UIPARTICLE_UI_BUYPROP_GOUMAI = 19;
	public static final int UIPARTICLE_UI_BUYPROP_HAOHUALIBAO = 20;
	public static final int UIPARTICLE_UI_CHONGWUDAN01 = 21;
	public static final int UIPARTICLE_UI_CHONGWUDAN02 = 22;
	public static final int UIPARTICLE_UI_CHONGWU_BG = 23;
	/**
	 * UIPARTICLE_UI_DADITU_EFFECT005 = 24 selects the lowercase "ui_daditu_effect005.px". Ignoring
	 * case, it sorts between "UI_chongwu_bg.px" at 23 and "UI_dexing.px" at 25.
	 */
	public static final int UIPARTICLE_UI_DADITU_EFFECT005 = 24;
	public static final int UIPARTICLE_UI_DEXING = 25;
	public static final int UIPARTICLE_UI_FABAO_BGLIGHT = 26;
	public static final int UIPARTICLE_UI_FUHUOANNIU = 27;
	public static final int UIPARTICLE_UI_JIAHAO = 28;
	public static final int UIPARTICLE_UI_JIFEIDIAN_FLASH = 29;
	public static final int UIPARTICLE_UI_JINBIORZUANSHI = 30;
	public static final int UIPARTICLE_UI_JINJIE_JINENG = 31;
	public static final int UIPARTICLE_UI_JINJIE_LIGHT01 = 32;
	public static final int UIPARTICLE_UI_JUBAOPEN_YUEKA = 33;
	public static final int UIPARTICLE_UI_JUBAOPEN_ZHOUKA = 34;
	public static final int UIPARTICLE_UI_JUESE_JIESUO = 35;
	public static final int UIPARTICLE_UI_LIBAO_CHAOZHILIBAO = 36;
	public static final int UIPARTICLE_UI_LIBAO_HAOHUALIBAO = 37;
	public static final int UIPARTICLE_UI_LIBAO_XIANGYAOLIBAO = 38;
	/**
	 * The LVUP constants are all upper case, but the files mix spellings: 39 is
	 * "UI_lVUP_button01.px", 41 is "UI_LVUP_jindutiao.px" and 43 is "UI_lVUP_SJL.px".
	 */
	public static final int UIPARTICLE_UI_LVUP_BUTTON01 = 39;
	public static final int UIPARTICLE_UI_LVUP_BUTTON02 = 40;
	public static final int UIPARTICLE_UI_LVUP_JINDUTIAO = 41;
	public static final int UIPARTICLE_UI_LVUP_LIGHT01 = 42;
	public static final int UIPARTICLE_UI_LVUP_SJL = 43;
	public static final int UIPARTICLE_UI_MAIN_JUQING = 44;
	public static final int UIPARTICLE_UI_MAIN_TIAOZHAN = 45;
	public static final int UIPARTICLE_UI_MAIN_WUXIAN = 46;
	public static final int UIPARTICLE_UI_MAP_EFFECT = 47;
	public static final int UIPARTICLE_UI_MAP_PAO = 48;
	public static final int UIPARTICLE_UI_MAP_PAO1 = 49;
	public static final int UIPARTICLE_UI_QIANDAO_DUIHUAKUANG = 50;
	public static final int UIPARTICLE_UI_RANKUP_FLASH = 51;
	public static final int UIPARTICLE_UI_SHANGCHENG_BUTTON01 = 52;
	public static final int UIPARTICLE_UI_SHENGLI_BUTTON01 = 53;
	public static final int UIPARTICLE_UI_SHENGLI_POINT01 = 54;
	public static final int UIPARTICLE_UI_TEACH_FINGER = 55;
	public static final int UIPARTICLE_UI_TEACH_JIESUAN = 56;
	public static final int UIPARTICLE_UI_TONGGUANJL_BOOM = 57;
	/**
	 * XUNBAO1, XUNBAO10 and XUNBAO2 sit at 58, 59 and 60 because the names are ordered as text,
	 * where "10" comes before "2". The digit in a constant's name is not its offset.
	 */
	public static final int UIPARTICLE_UI_XUNBAO1 = 58;
	public static final int UIPARTICLE_UI_XUNBAO10 = 59;
	public static final int UIPARTICLE_UI_XUNBAO2 = 60;
	public static final int UIPARTICLE_UI_XUNBAO_BUTTON10 = 61;
	public static final int UIPARTICLE_UI_XUNBAO_FRAME = 62;
	/**
	 * Highest UIPARTICLE_ index, selecting "UI_zanting_chaozhilibao.px".
	 */
	public static final int UIPARTICLE_UI_ZANTING_CHAOZHILIBAO = 63;

	/**
	 * The folder is spelled "UIparticle/", with a capital UI and a lowercase particle. This
	 * differs from the atlas name "uiParticle" and must match the real folder exactly.
	 */
	String UIPARTICLE_PATH = "UIparticle/";
	/**
	 * Every name ends in ".px", and each name's position must equal its UIPARTICLE_ constant.
	 */
	String[] UIPARTICLE_NAME = { "bombstar.px", "ChengJiu_JieSsuo.px",
			"mapsuo1.px", "mapsuo2.px", "Orangepointappear.px",
			"PK_FaGuang.px", "UI_box_open.px", "UI_box_open1.px",
			"UI_button_begin.px", "UI_button_jubaopen.px", "UI_button_kefu.px",
			"UI_button_libao.px", "UI_button_mibao.px", "UI_button_renwu.px",
			"UI_button_shangdian.px", "UI_button_xunbao.px", "UI_buyLuck.px",
			"UI_buyprop.px", "UI_buyprop_chaozhilibao.px",
			"UI_buyprop_goumai.px", "UI_buyprop_haohualibao.px",
			"UI_chongwudan01.px", "UI_chongwudan02.px", "UI_chongwu_bg.px",
			"ui_daditu_effect005.px", "UI_dexing.px", "UI_fabao_bglight.px",
			"UI_FuHuoAnNiu.px", "UI_jiahao.px", "UI_jifeidian_flash.px",
			"UI_jinbiORzuanshi.px", "UI_JinJie_JiNeng.px",
			"UI_jinjie_light01.px", "UI_jubaopen_yueka.px",
			"UI_jubaopen_zhouka.px", "UI_juese_jiesuo.px",
			"UI_libao_chaozhilibao.px", "UI_libao_haohualibao.px",
			"UI_libao_xiangyaolibao.px", "UI_lVUP_button01.px",
			"UI_lVUP_button02.px", "UI_LVUP_jindutiao.px",
			"UI_LVUP_light01.px", "UI_lVUP_SJL.px", "ui_main_juqing.px",
			"ui_main_tiaozhan.px", "ui_main_wuxian.px", "UI_map_effect.px",
			"UI_map_pao.px", "UI_map_pao1.px", "UI_qiandao_duihuakuang.px",
			"UI_rankup_flash.px", "UI_shangcheng_button01.px",
			"UI_shengli_button01.px", "UI_shengli_point01.px",
			"ui_teach_finger.px", "UI_teach_jiesuan.px",
			"UI_tongguanJL_boom.px", "UI_xunbao1.px", "UI_xunbao10.px",
			"UI_xunbao2.px", "UI_xunbao_button10.px", "UI_xunbao_frame.px",
			"UI_zanting_chaozhilibao.px" };

	/* pak */
	static final int PACK_ACTIVEVALUE = 0;
	/**
	 * The PACK_ constants, starting with PACK_ACTIVEVALUE = 0 just above, number the rows of
	 * packNameStr from 0 to 32 in listing order. PACK_BG0 = 1 selects the row { "11", "14", "bg0"
	 * }.
	 */
	static final int PACK_BG0 = 1;
	static final int PACK_BG1 = 2;
	static final int PACK_BG2 = 3;
	static final int PACK_BGSKY = 4;
	static final int PACK_BUTTON = 5;
	static final int PACK_CHARACTER = 6;
	static final int PACK_COVER = 7;
	static final int PACK_EQUIPMENT = 8;
	static final int PACK_FRAG = 9;
	static final int PACK_GIFT = 10;
	static final int PACK_GUANGGAO = 11;
	static final int PACK_HEAD = 12;
	static final int PACK_HELPANDABOUT = 13;
	static final int PACK_INFERNOMAP = 14;
	static final int PACK_JCHD = 15;
	static final int PACK_JIAOXUE = 16;
	static final int PACK_LICAI = 17;
	static final int PACK_LUCKDRAW = 18;
	static final int PACK_NORMALMAP = 19;
	static final int PACK_NOTICE = 20;
	static final int PACK_NUMBER = 21;
	static final int PACK_PET = 22;
	static final int PACK_PUBLIC = 23;
	static final int PACK_RANKINGLIST = 24;
	static final int PACK_RESURRECTION = 25;
	static final int PACK_SETTLEMENT = 26;
	static final int PACK_SHOP = 27;
	static final int PACK_SIGNIN = 28;
	static final int PACK_TIHUAN = 29;
	static final int PACK_TREASUREHUNT = 30;
	static final int PACK_ZHANSHI = 31;
	static final int PACK_ZHUABAOXIANG = 32;

	/**
	 * Each row is { start, end, name }. Start and end are imageNameStr indexes written as decimal
	 * strings, covering start up to but not including end, and name labels the pack. The rows are
	 * contiguous, each start equal to the previous end, running from 0 to 551. For example, "bg0"
	 * spans 11 to 13, which are IMG_BGA0 through IMG_BGA2. A bound must be parsed before use, so
	 * Integer.parseInt(packNameStr[PACK_BG0][0]) yields 11. The trailing comma after the last row
	 * is legal and adds no row.
	 */
	String[][] packNameStr = { { "0", "11", "activeValue" },
			{ "11", "14", "bg0" }, { "14", "17", "bg1" },
			{ "17", "20", "bg2" }, { "20", "22", "bgsky" },
			{ "22", "82", "button" }, { "82", "175", "character" },
			{ "175", "189", "cover" }, { "189", "228", "equipment" },
			{ "228", "236", "frag" }, { "236", "271", "gift" },
			{ "271", "292", "guanggao" }, { "292", "297", "head" },
			{ "297", "313", "helpAndAbout" }, { "313", "321", "infernoMap" },
			{ "321", "354", "jchd" }, { "354", "359", "jiaoxue" },
			{ "359", "361", "licai" }, { "361", "364", "lucKDraw" },
			{ "364", "373", "normalMap" }, { "373", "378", "notice" },
			{ "378", "392", "number" }, { "392", "425", "pet" },
			{ "425", "452", "public" }, { "452", "460", "rankingList" },
			{ "460", "465", "resurrection" },
			{ "465", "493", "settlement" }, { "493", "503", "shop" },
			{ "503", "505", "signIn" }, { "505", "515", "tihuan" },
			{ "515", "521", "treasureHunt" },
			{ "521", "534", "zhanshi" }, { "534", "551", "zhuabaoxiang" }, };

	/**
	 * IMG_ constants index imageNameStr. Each block starts at its pack's start value in
	 * packNameStr, here 0 for activeValue, and ends one below that pack's end, here 10, one below
	 * 11. Names are ordered as text, so IMG_ACTIVEVALUE10 is 2, placed before IMG_ACTIVEVALUE2 at
	 * 3.
	 */
	static final int IMG_ACTIVEVALUE0 = 0;
	static final int IMG_ACTIVEVALUE1 = 1;
	static final int IMG_ACTIVEVALUE10 = 2;
	static final int IMG_ACTIVEVALUE2 = 3;
	static final int IMG_ACTIVEVALUE3 = 4;
	static final int IMG_ACTIVEVALUE4 = 5;
	static final int IMG_ACTIVEVALUE5 = 6;
	static final int IMG_ACTIVEVALUE6 = 7;
	static final int IMG_ACTIVEVALUE7 = 8;
	static final int IMG_ACTIVEVALUE8 = 9;
	static final int IMG_ACTIVEVALUE9 = 10;
	/**
	 * The bg0, bg1 and bg2 rows hold the "bga", "bgb" and "bgc" images, three each, at 11 to 13,
	 * 14 to 16 and 17 to 19. Pack membership therefore comes from the ranges, not from file
	 * prefixes.
	 */
	static final int IMG_BGA0 = 11;
	static final int IMG_BGA1 = 12;
	static final int IMG_BGA2 = 13;
	static final int IMG_BGB0 = 14;
	static final int IMG_BGB1 = 15;
	static final int IMG_BGB2 = 16;
	static final int IMG_BGC0 = 17;
	static final int IMG_BGC1 = 18;
	static final int IMG_BGC2 = 19;
	static final int IMG_BGSKY0 = 20;
	static final int IMG_BGSKY1 = 21;
	/**
	 * The button pack spans 22 to 81. Because of text order, "button10.png" at 24 follows
	 * "button1.png" at 23, while "button2.png" is at 32.
	 */
	static final int IMG_BUTTON0 = 22;
	static final int IMG_BUTTON1 = 23;
	static final int IMG_BUTTON10 = 24;
	static final int IMG_BUTTON11 = 25;
	static final int IMG_BUTTON12 = 26;
	static final int IMG_BUTTON13 = 27;
	static final int IMG_BUTTON14 = 28;
	static final int IMG_BUTTON15 = 29;
	static final int IMG_BUTTON16 = 30;
	static final int IMG_BUTTON17 = 31;
	static final int IMG_BUTTON2 = 32;
	static final int IMG_BUTTON21 = 33;
	static final int IMG_BUTTON22 = 34;
	static final int IMG_BUTTON23 = 35;
	static final int IMG_BUTTON24 = 36;
	static final int IMG_BUTTON25 = 37;
	static final int IMG_BUTTON26 = 38;
	static final int IMG_BUTTON27 = 39;
	static final int IMG_BUTTON28 = 40;
	static final int IMG_BUTTON29 = 41;
	static final int IMG_BUTTON3 = 42;
	static final int IMG_BUTTON30 = 43;
	static final int IMG_BUTTON31 = 44;
	static final int IMG_BUTTON32 = 45;
	static final int IMG_BUTTON33 = 46;
	static final int IMG_BUTTON34 = 47;
	static final int IMG_BUTTON35 = 48;
	static final int IMG_BUTTON36 = 49;
	static final int IMG_BUTTON37 = 50;
	static final int IMG_BUTTON38 = 51;
	static final int IMG_BUTTON39 = 52;
	static final int IMG_BUTTON4 = 53;
	static final int IMG_BUTTON40 = 54;
	static final int IMG_BUTTON41 = 55;
	static final int IMG_BUTTON42 = 56;
	static final int IMG_BUTTON43 = 57;
	/**
	 * Values are consecutive slots regardless of the number in the name: IMG_BUTTON43 = 57 is
	 * followed directly by IMG_BUTTON45 = 58.
	 */
	static final int IMG_BUTTON45 = 58;
	static final int IMG_BUTTON46 = 59;
	static final int IMG_BUTTON47 = 60;
	static final int IMG_BUTTON48 = 61;
	static final int IMG_BUTTON49 = 62;
	static final int IMG_BUTTON5 = 63;
	static final int IMG_BUTTON50 = 64;
	static final int IMG_BUTTON51 = 65;
	static final int IMG_BUTTON52 = 66;
	static final int IMG_BUTTON53 = 67;
	static final int IMG_BUTTON54 = 68;
	static final int IMG_BUTTON55 = 69;
	static final int IMG_BUTTON56 = 70;
	static final int IMG_BUTTON57 = 71;
	static final int IMG_BUTTON58 = 72;
	static final int IMG_BUTTON59 = 73;
	static final int IMG_BUTTON6 = 74;
	static final int IMG_BUTTON60 = 75;
	static final int IMG_BUTTON61 = 76;
	static final int IMG_BUTTON62 = 77;
	static final int IMG_BUTTON63 = 78;
	static final int IMG_BUTTON7 = 79;
	static final int IMG_BUTTON8 = 80;
	static final int IMG_BUTTON9 = 81;
	/**
	 * The character pack spans 82 to 174. Names ending in a letter sort among the numeric ones as
	 * text, so IMG_CHARACTER10A = 88 sits between CHARACTER109 at 87 and CHARACTER110 at 89.
	 */
	static final int IMG_CHARACTER103 = 82;
	static final int IMG_CHARACTER104 = 83;
	static final int IMG_CHARACTER105 = 84;
	static final int IMG_CHARACTER107 = 85;
	static final int IMG_CHARACTER108 = 86;
	static final int IMG_CHARACTER109 = 87;
	static final int IMG_CHARACTER10A = 88;
	static final int IMG_CHARACTER110 = 89;
	static final int IMG_CHARACTER111 = 90;
	static final int IMG_CHARACTER112 = 91;
	static final int IMG_CHARACTER113 = 92;
	static final int IMG_CHARACTER114 = 93;
	static final int IMG_CHARACTER115 = 94;
	static final int IMG_CHARACTER116 = 95;
	static final int IMG_CHARACTER118 = 96;
	static final int IMG_CHARACTER119 = 97;
	static final int IMG_CHARACTER11A = 98;
	static final int IMG_CHARACTER120 = 99;
	static final int IMG_CHARACTER121 = 100;
	static final int IMG_CHARACTER122 = 101;
	static final int IMG_CHARACTER123 = 102;
	static final int IMG_CHARACTER124 = 103;
	static final int IMG_CHARACTER125 = 104;
	static final int IMG_CHARACTER126 = 105;
	static final int IMG_CHARACTER127 = 106;
	static final int IMG_CHARACTER128 = 107;
	static final int IMG_CHARACTER129 = 108;
	static final int IMG_CHARACTER12A = 109;
	static final int IMG_CHARACTER130 = 110;
	static final int IMG_CHARACTER131 = 111;
	static final int IMG_CHARACTER132 = 112;
	static final int IMG_CHARACTER133 = 113;
	static final int IMG_CHARACTER134 = 114;
	static final int IMG_CHARACTER135 = 115;
	static final int IMG_CHARACTER136 = 116;
	static final int IMG_CHARACTER137 = 117;
	static final int IMG_CHARACTER138 = 118;
	static final int IMG_CHARACTER139 = 119;
	static final int IMG_CHARACTER13A = 120;
	static final int IMG_CHARACTER140 = 121;
	static final int IMG_CHARACTER141 = 122;
	static final int IMG_CHARACTER142 = 123;
	static final int IMG_CHARACTER143 = 124;
	static final int IMG_CHARACTER144 = 125;
	static final int IMG_CHARACTER145 = 126;
	static final int IMG_CHARACTER146 = 127;
	static final int IMG_CHARACTER147 = 128;
	static final int IMG_CHARACTER148 = 129;
	static final int IMG_CHARACTER149 = 130;
	static final int IMG_CHARACTER14A = 131;
	static final int IMG_CHARACTER15A = 132;
	static final int IMG_CHARACTER16A = 133;
	static final int IMG_CHARACTER17A = 134;
	static final int IMG_CHARACTER18A = 135;
	static final int IMG_CHARACTER19A = 136;
	static final int IMG_CHARACTER1A = 137;
	static final int IMG_CHARACTER20A = 138;
	static final int IMG_CHARACTER21A = 139;
	static final int IMG_CHARACTER22A = 140;
	static final int IMG_CHARACTER2A = 141;
	static final int IMG_CHARACTER3A = 142;
	static final int IMG_CHARACTER4A = 143;
	static final int IMG_CHARACTER51 = 144;
	static final int IMG_CHARACTER52 = 145;
	static final int IMG_CHARACTER54 = 146;
	static final int IMG_CHARACTER55 = 147;
	static final int IMG_CHARACTER56 = 148;
	static final int IMG_CHARACTER57 = 149;
	static final int IMG_CHARACTER58 = 150;
	static final int IMG_CHARACTER59 = 151;
	static final int IMG_CHARACTER5A = 152;
	static final int IMG_CHARACTER60 = 153;
	static final int IMG_CHARACTER67 = 154;
	static final int IMG_CHARACTER6A = 155;
	static final int IMG_CHARACTER70 = 156;
	static final int IMG_CHARACTER74 = 157;
	static final int IMG_CHARACTER76 = 158;
	static final int IMG_CHARACTER77 = 159;
	static final int IMG_CHARACTER78 = 160;
	static final int IMG_CHARACTER79 = 161;
	static final int IMG_CHARACTER7A = 162;
	static final int IMG_CHARACTER80 = 163;
	static final int IMG_CHARACTER81 = 164;
	static final int IMG_CHARACTER82 = 165;
	static final int IMG_CHARACTER83 = 166;
	static final int IMG_CHARACTER8A = 167;
	static final int IMG_CHARACTER90 = 168;
	static final int IMG_CHARACTER91 = 169;
	static final int IMG_CHARACTER92 = 170;
	static final int IMG_CHARACTER93 = 171;
	static final int IMG_CHARACTER94 = 172;
	static final int IMG_CHARACTER95 = 173;
	static final int IMG_CHARACTER9A = 174;
	/**
	 * The cover pack spans 175 to 188, and the "cover" row ends at 189.
	 */
	static final int IMG_COVER00 = 175;
	static final int IMG_COVER01 = 176;
	static final int IMG_COVER02 = 177;
	static final int IMG_COVER03 = 178;
	static final int IMG_COVER04 = 179;
	static final int IMG_COVER05 = 180;
	static final int IMG_COVER06 = 181;
	static final int IMG_COVER07 = 182;
	static final int IMG_COVER08 = 183;
	static final int IMG_COVER09 = 184;
	static final int IMG_COVER10 = 185;
	static final int IMG_COVER11 = 186;
	static final int IMG_COVER14 = 187;
	static final int IMG_COVER15 = 188;
	/**
	 * The equipment row runs from 189 up to, but not including, 228.
	 */
	static final int IMG_EQUIPMENT0 = 189;
	static final int IMG_EQUIPMENT11 = 190;
	static final int IMG_EQUIPMENT12 = 191;
	static final int IMG_EQUIPMENT13 = 192;
	static final int IMG_EQUIPMENT14 = 193;
	static final int IMG_EQUIPMENT16 = 194;
	static final int IMG_EQUIPMENT20 = 195;
	static final int IMG_EQUIPMENT21 = 196;
	static final int IMG_EQUIPMENT22 = 197;
	static final int IMG_EQUIPMENT23 = 198;
	static final int IMG_EQUIPMENT24 = 199;
	static final int IMG_EQUIPMENT25 = 200;
	static final int IMG_EQUIPMENT26 = 201;
	static final int IMG_EQUIPMENT27 = 202;
	static final int IMG_EQUIPMENT28 = 203;
	static final int IMG_EQUIPMENT29 = 204;
	static final int IMG_EQUIPMENT30 = 205;
	static final int IMG_EQUIPMENT31 = 206;
	static final int IMG_EQUIPMENT32 = 207;
	static final int IMG_EQUIPMENT33 = 208;
	static final int IMG_EQUIPMENT34 = 209;
	static final int IMG_EQUIPMENT35 = 210;
	static final int IMG_EQUIPMENT36 = 211;
	static final int IMG_EQUIPMENT37 = 212;
	static final int IMG_EQUIPMENT40 = 213;
	static final int IMG_EQUIPMENT41 = 214;
	static final int IMG_EQUIPMENT42 = 215;
	static final int IMG_EQUIPMENT43 = 216;
	static final int IMG_EQUIPMENT44 = 217;
	static final int IMG_EQUIPMENT45 = 218;
	static final int IMG_EQUIPMENT46 = 219;
	static final int IMG_EQUIPMENT47 = 220;
	static final int IMG_EQUIPMENT48 = 221;
	static final int IMG_EQUIPMENT49 = 222;
	static final int IMG_EQUIPMENT50 = 223;
	static final int IMG_EQUIPMENT51 = 224;
	static final int IMG_EQUIPMENT52 = 225;
	/**
	 * "giftball1.png" at 226 and "giftlight1.png" at 227 fall inside the equipment range, 189 to
	 * 227, not inside the gift range that starts at 236.
	 */
	static final int IMG_GIFTBALL1 = 226;
	static final int IMG_GIFTLIGHT1 = 227;
	/**
	 * The frag pack spans 228 to 235, eight slots, ending just below the gift row's start of 236.
	 */
	static final int IMG_FRAG00 = 228;
	static final int IMG_FRAG03 = 229;
	static final int IMG_FRAG04 = 230;
	static final int IMG_FRAG05 = 231;
	static final int IMG_FRAG07 = 232;
	static final int IMG_FRAG08 = 233;
	static final int IMG_FRAG09 = 234;
	static final int IMG_FRAG10 = 235;
	/**
	 * The gift row spans 236 to 270, 35 slots, and holds every GIFT constant listed here except
	 * GIFT36.
	 */
	static final int IMG_GIFT05 = 236;
	static final int IMG_GIFT06 = 237;
	static final int IMG_GIFT07 = 238;
	static final int IMG_GIFT08 = 239;
	static final int IMG_GIFT09 = 240;
	static final int IMG_GIFT10 = 241;
	static final int IMG_GIFT12 = 242;
	static final int IMG_GIFT13 = 243;
	static final int IMG_GIFT14 = 244;
	static final int IMG_GIFT15 = 245;
	static final int IMG_GIFT17 = 246;
	static final int IMG_GIFT18 = 247;
	static final int IMG_GIFT19 = 248;
	static final int IMG_GIFT20 = 249;
	static final int IMG_GIFT21 = 250;
	static final int IMG_GIFT22 = 251;
	static final int IMG_GIFT24 = 252;
	static final int IMG_GIFT25 = 253;
	static final int IMG_GIFT26 = 254;
	static final int IMG_GIFT28 = 255;
	static final int IMG_GIFT29 = 256;
	static final int IMG_GIFT31 = 257;
	static final int IMG_GIFT32 = 258;
	static final int IMG_GIFT33 = 259;
	static final int IMG_GIFT34 = 260;
	static final int IMG_GIFT35 = 261;
	/**
	 * IMG_GIFT36 breaks the run. Its value is 505, where "gift36.png" sits in imageNameStr right
	 * after "signIn2.png". By packNameStr, it therefore belongs to the tihuan row, 505 to 514, and
	 * not to the gift row. IMG_GIFT37 takes 262, directly after IMG_GIFT35 = 261.
	 */
	static final int IMG_GIFT36 = 505;
	static final int IMG_GIFT37 = 262;
	static final int IMG_GIFT38 = 263;
	static final int IMG_GIFT39 = 264;
	static final int IMG_GIFT40 = 265;
	static final int IMG_GIFT41 = 266;
	static final int IMG_GIFT42 = 267;
	static final int IMG_GIFT43 = 268;
	static final int IMG_GIFT44 = 269;
	static final int IMG_GIFT45 = 270;
	/**
	 * The guanggao pack spans 271 to 291. Text order puts "guanggao10.png" at 273, right after
	 * "guanggao1.png" at 272.
	 */
	static final int IMG_GUANGGAO0 = 271;
	static final int IMG_GUANGGAO1 = 272;
	static final int IMG_GUANGGAO10 = 273;
	static final int IMG_GUANGGAO11 = 274;
	static final int IMG_GUANGGAO12 = 275;
	static final int IMG_GUANGGAO13 = 276;
	static final int IMG_GUANGGAO14 = 277;
	static final int IMG_GUANGGAO15 = 278;
	static final int IMG_GUANGGAO16 = 279;
	static final int IMG_GUANGGAO17 = 280;
	static final int IMG_GUANGGAO18 = 281;
	static final int IMG_GUANGGAO19 = 282;
	static final int IMG_GUANGGAO2 = 283;
	static final int IMG_GUANGGAO20 = 284;
	static final int IMG_GUANGGAO3 = 285;
	static final int IMG_GUANGGAO4 = 286;
	static final int IMG_GUANGGAO5 = 287;
	static final int IMG_GUANGGAO6 = 288;
	static final int IMG_GUANGGAO7 = 289;
	static final int IMG_GUANGGAO8 = 290;
	static final int IMG_GUANGGAO9 = 291;
	/**
	 * The head pack spans 292 to 296, and the helpAndAbout pack follows from 297.
	 */
	static final int IMG_HEAD0 = 292;
	static final int IMG_HEAD1 = 293;
	static final int IMG_HEAD2 = 294;
	static final int IMG_HEAD3 = 295;
	static final int IMG_HEAD4 = 296;
	/**
	 * The helpAndAbout pack spans 297 to 312, again in text order, with HELPANDABOUT10 at 299.
	 */
	static final int IMG_HELPANDABOUT0 = 297;
	static final int IMG_HELPANDABOUT1 = 298;
	static final int IMG_HELPANDABOUT10 = 299;
	static final int IMG_HELPANDABOUT11 = 300;
	static final int IMG_HELPANDABOUT12 = 301;
	static final int IMG_HELPANDABOUT13 = 302;
	static final int IMG_HELPANDABOUT14 = 303;
	static final int IMG_HELPANDABOUT15 = 304;
	static final int IMG_HELPANDABOUT2 = 305;
	static final int IMG_HELPANDABOUT3 = 306;
	static final int IMG_HELPANDABOUT4 = 307;
	static final int IMG_HELPANDABOUT5 = 308;
	static final int IMG_HELPANDABOUT6 = 309;
	static final int IMG_HELPANDABOUT7 = 310;
	static final int IMG_HELPANDABOUT8 = 311;
	static final int IMG_HELPANDABOUT9 = 312;
	/**
	 * The infernoMap row, 313 to 320, holds the "inferno" images, so the file prefix differs from
	 * the pack label.
	 */
	static final int IMG_INFERNO05 = 313;
	static final int IMG_INFERNO06 = 314;
	static final int IMG_INFERNO07 = 315;
	static final int IMG_INFERNO11 = 316;
	static final int IMG_INFERNO12 = 317;
	static final int IMG_INFERNO13 = 318;
	static final int IMG_INFERNO14 = 319;
	static final int IMG_INFERNO15 = 320;
	/**
	 * The jchd row spans 321 to 353. It starts with the "cj" images, then "jchd0" through "jchd3"
	 * at 333 to 336, then the "jizi" and "yuandan" images. All of these count as jchd because of
	 * their position.
	 */
	static final int IMG_CJ0 = 321;
	static final int IMG_CJ1 = 322;
	static final int IMG_CJ10 = 323;
	static final int IMG_CJ11 = 324;
	static final int IMG_CJ2 = 325;
	static final int IMG_CJ3 = 326;
	static final int IMG_CJ4 = 327;
	static final int IMG_CJ5 = 328;
	static final int IMG_CJ6 = 329;
	static final int IMG_CJ7 = 330;
	static final int IMG_CJ8 = 331;
	static final int IMG_CJ9 = 332;
	static final int IMG_JCHD0 = 333;
	static final int IMG_JCHD1 = 334;
	static final int IMG_JCHD2 = 335;
	static final int IMG_JCHD3 = 336;
	static final int IMG_JIZI02 = 337;
	static final int IMG_JIZI08 = 338;
	static final int IMG_JIZI09 = 339;
	static final int IMG_JIZI10 = 340;
	static final int IMG_JIZI11 = 341;
	/**
	 * Only some "yuandan" images are here, at 342 to 353. YUANDAN00, 03, 04 and 07 take 511 to
	 * 514, inside the tihuan row instead.
	 */
	static final int IMG_YUANDAN01 = 342;
	static final int IMG_YUANDAN02 = 343;
	static final int IMG_YUANDAN05 = 344;
	static final int IMG_YUANDAN06 = 345;
	static final int IMG_YUANDAN08 = 346;
	static final int IMG_YUANDAN09 = 347;
	static final int IMG_YUANDAN10 = 348;
	static final int IMG_YUANDAN11 = 349;
	static final int IMG_YUANDAN12 = 350;
	static final int IMG_YUANDAN13 = 351;
	static final int IMG_YUANDAN14 = 352;
	static final int IMG_YUANDAN15 = 353;
	/**
	 * The jiaoxue pack spans 354 to 358, licai spans 359 to 360 and lucKDraw spans 361 to 363.
	 * Each row is short enough that its end is just the next row's start.
	 */
	static final int IMG_JIAOXUE002 = 354;
	static final int IMG_JIAOXUE003 = 355;
	static final int IMG_JIAOXUE004 = 356;
	static final int IMG_JIAOXUE005 = 357;
	static final int IMG_JIAOXUE006 = 358;
	static final int IMG_LICAI2 = 359;
	static final int IMG_LICAI3 = 360;
	static final int IMG_LUCKDRAW0 = 361;
	static final int IMG_LUCKDRAW1 = 362;
	static final int IMG_LUCKDRAW2 = 363;
	/**
	 * The normalMap row spans 364 to 372. NORMAL07 and NORMAL08 are at 560 and 561, beyond every
	 * pack row.
	 */
	static final int IMG_NORMAL00 = 364;
	static final int IMG_NORMAL02 = 365;
	static final int IMG_NORMAL03 = 366;
	static final int IMG_NORMAL04 = 367;
	static final int IMG_NORMAL05 = 368;
	static final int IMG_NORMAL06 = 369;
	static final int IMG_NORMAL09 = 370;
	static final int IMG_NORMAL10 = 371;
	static final int IMG_NORMAL11 = 372;
	/**
	 * The notice row spans 373 to 377. NOTICE5 is at 508, inside the tihuan row.
	 */
	static final int IMG_NOTICE1 = 373;
	static final int IMG_NOTICE2 = 374;
	static final int IMG_NOTICE3 = 375;
	static final int IMG_NOTICE4 = 376;
	static final int IMG_NOTICE6 = 377;
	/**
	 * The number pack spans 378 to 391, with text order placing "number10.png" at 380.
	 */
	static final int IMG_NUMBER0 = 378;
	static final int IMG_NUMBER1 = 379;
	static final int IMG_NUMBER10 = 380;
	static final int IMG_NUMBER11 = 381;
	static final int IMG_NUMBER12 = 382;
	static final int IMG_NUMBER13 = 383;
	static final int IMG_NUMBER14 = 384;
	static final int IMG_NUMBER15 = 385;
	static final int IMG_NUMBER2 = 386;
	static final int IMG_NUMBER3 = 387;
	static final int IMG_NUMBER4 = 388;
	static final int IMG_NUMBER5 = 389;
	static final int IMG_NUMBER8 = 390;
	static final int IMG_NUMBER9 = 391;
	/**
	 * The pet pack spans 392 to 424, 33 slots; "pet4.png" through "pet9.png" come last because of
	 * text order.
	 */
	static final int IMG_PET0 = 392;
	static final int IMG_PET1 = 393;
	static final int IMG_PET10 = 394;
	static final int IMG_PET11 = 395;
	static final int IMG_PET12 = 396;
	static final int IMG_PET13 = 397;
	static final int IMG_PET14 = 398;
	static final int IMG_PET15 = 399;
	static final int IMG_PET16 = 400;
	static final int IMG_PET17 = 401;
	static final int IMG_PET18 = 402;
	static final int IMG_PET19 = 403;
	static final int IMG_PET20 = 404;
	static final int IMG_PET21 = 405;
	static final int IMG_PET22 = 406;
	static final int IMG_PET23 = 407;
	static final int IMG_PET24 = 408;
	static final int IMG_PET25 = 409;
	static final int IMG_PET26 = 410;
	static final int IMG_PET27 = 411;
	static final int IMG_PET28 = 412;
	static final int IMG_PET29 = 413;
	static final int IMG_PET30 = 414;
	static final int IMG_PET31 = 415;
	static final int IMG_PET32 = 416;
	static final int IMG_PET33 = 417;
	static final int IMG_PET34 = 418;
	static final int IMG_PET4 = 419;
	static final int IMG_PET5 = 420;
	static final int IMG_PET6 = 421;
	static final int IMG_PET7 = 422;
	static final int IMG_PET8 = 423;
	static final int IMG_PET9 = 424;
	/**
	 * The public row spans 425 to 451. It includes "fabao13", "fabao26", "gonggao001", the
	 * "public" images, and "shop13" through "shop23" at 444 to 451. Those shop images therefore
	 * belong to public, while SHOP0 through SHOP9 sit in the shop row at 493 to 502.
	 */
	static final int IMG_FABAO13 = 425;
	static final int IMG_FABAO26 = 426;
	static final int IMG_GONGGAO001 = 427;
	static final int IMG_PUBLIC0 = 428;
	static final int IMG_PUBLIC001 = 429;
	static final int IMG_PUBLIC003 = 430;
	static final int IMG_PUBLIC004 = 431;
	static final int IMG_PUBLIC005 = 432;
	static final int IMG_PUBLIC006 = 433;
	static final int IMG_PUBLIC007 = 434;
	static final int IMG_PUBLIC008 = 435;
	static final int IMG_PUBLIC009 = 436;
	static final int IMG_PUBLIC010 = 437;
	static final int IMG_PUBLIC011 = 438;
	static final int IMG_PUBLIC012 = 439;
	static final int IMG_PUBLIC013 = 440;
	static final int IMG_PUBLIC014 = 441;
	static final int IMG_PUBLIC1 = 442;
	static final int IMG_PUBLIC2 = 443;
	static final int IMG_SHOP13 = 444;
	static final int IMG_SHOP14 = 445;
	static final int IMG_SHOP15 = 446;
	static final int IMG_SHOP16 = 447;
	static final int IMG_SHOP17 = 448;
	static final int IMG_SHOP18 = 449;
	static final int IMG_SHOP19 = 450;
	static final int IMG_SHOP23 = 451;
	/**
	 * The rankingList pack spans 452 to 459, and resurrection follows at 460 to 464.
	 */
	static final int IMG_RANKINGLIST1 = 452;
	static final int IMG_RANKINGLIST2 = 453;
	static final int IMG_RANKINGLIST3 = 454;
	static final int IMG_RANKINGLIST4 = 455;
	static final int IMG_RANKINGLIST5 = 456;
	static final int IMG_RANKINGLIST6 = 457;
	static final int IMG_RANKINGLIST7 = 458;
	static final int IMG_RANKINGLIST8 = 459;
	static final int IMG_RESURRECTION0 = 460;
	static final int IMG_RESURRECTION1 = 461;
	static final int IMG_RESURRECTION2 = 462;
	static final int IMG_RESURRECTION3 = 463;
	static final int IMG_RESURRECTION4 = 464;
	/**
	 * The settlement pack spans 465 to 492, 28 slots. Text order puts SETTLEMENT3 at 481, after
	 * SETTLEMENT29.
	 */
	static final int IMG_SETTLEMENT10 = 465;
	static final int IMG_SETTLEMENT11 = 466;
	static final int IMG_SETTLEMENT14 = 467;
	static final int IMG_SETTLEMENT17 = 468;
	static final int IMG_SETTLEMENT18 = 469;
	static final int IMG_SETTLEMENT19 = 470;
	static final int IMG_SETTLEMENT20 = 471;
	static final int IMG_SETTLEMENT21 = 472;
	static final int IMG_SETTLEMENT22 = 473;
	static final int IMG_SETTLEMENT23 = 474;
	static final int IMG_SETTLEMENT24 = 475;
	static final int IMG_SETTLEMENT25 = 476;
	static final int IMG_SETTLEMENT26 = 477;
	static final int IMG_SETTLEMENT27 = 478;
	static final int IMG_SETTLEMENT28 = 479;
	static final int IMG_SETTLEMENT29 = 480;
	static final int IMG_SETTLEMENT3 = 481;
	static final int IMG_SETTLEMENT30 = 482;
	static final int IMG_SETTLEMENT31 = 483;
	static final int IMG_SETTLEMENT32 = 484;
	static final int IMG_SETTLEMENT33 = 485;
	static final int IMG_SETTLEMENT34 = 486;
	static final int IMG_SETTLEMENT4 = 487;
	static final int IMG_SETTLEMENT5 = 488;
	static final int IMG_SETTLEMENT6 = 489;
	static final int IMG_SETTLEMENT7 = 490;
	static final int IMG_SETTLEMENT8 = 491;
	static final int IMG_SETTLEMENT9 = 492;
	/**
	 * The shop row spans 493 to 502. It holds only these ten images; the other shop images are in
	 * the public row.
	 */
	static final int IMG_SHOP0 = 493;
	static final int IMG_SHOP1 = 494;
	static final int IMG_SHOP11 = 495;
	static final int IMG_SHOP2 = 496;
	static final int IMG_SHOP20 = 497;
	static final int IMG_SHOP4 = 498;
	static final int IMG_SHOP5 = 499;
	static final int IMG_SHOP7 = 500;
	static final int IMG_SHOP8 = 501;
	static final int IMG_SHOP9 = 502;
	/**
	 * The signIn row is { "503", "505" }, so it covers exactly these two images. 505 is already
	 * the first slot of tihuan.
	 */
	static final int IMG_SIGNIN1 = 503;
	static final int IMG_SIGNIN2 = 504;
	/**
	 * 506 to 514 continue the tihuan row that began with IMG_GIFT36 = 505: "jchd7", "jchd8",
	 * "notice5", "sj1", "sj2" and four "yuandan" images, ten slots in total.
	 */
	static final int IMG_JCHD7 = 506;
	static final int IMG_JCHD8 = 507;
	static final int IMG_NOTICE5 = 508;
	static final int IMG_SJ1 = 509;
	static final int IMG_SJ2 = 510;
	static final int IMG_YUANDAN00 = 511;
	static final int IMG_YUANDAN03 = 512;
	static final int IMG_YUANDAN04 = 513;
	static final int IMG_YUANDAN07 = 514;
	/**
	 * The treasureHunt row spans 515 to 520, and zhanshi follows from 521.
	 */
	static final int IMG_TREASUREHUNT2 = 515;
	static final int IMG_TREASUREHUNT3 = 516;
	static final int IMG_TREASUREHUNT4 = 517;
	static final int IMG_TREASUREHUNT5 = 518;
	static final int IMG_TREASUREHUNT7 = 519;
	static final int IMG_TREASUREHUNT8 = 520;
	/**
	 * The zhanshi row spans 521 to 533, 13 slots.
	 */
	static final int IMG_ZHANSHI001 = 521;
	static final int IMG_ZHANSHI005 = 522;
	static final int IMG_ZHANSHI006 = 523;
	static final int IMG_ZHANSHI007 = 524;
	static final int IMG_ZHANSHI008 = 525;
	static final int IMG_ZHANSHI009 = 526;
	static final int IMG_ZHANSHI010 = 527;
	static final int IMG_ZHANSHI011 = 528;
	static final int IMG_ZHANSHI012 = 529;
	static final int IMG_ZHANSHI013 = 530;
	static final int IMG_ZHANSHI014 = 531;
	static final int IMG_ZHANSHI021 = 532;
	static final int IMG_ZHANSHI022 = 533;
	/**
	 * The zhuabaoxiang row spans 534 to 550. Its end value, 551, is the end of the last row.
	 */
	static final int IMG_ZHUABAOXIANG001 = 534;
	static final int IMG_ZHUABAOXIANG002 = 535;
	static final int IMG_ZHUABAOXIANG004 = 536;
	static final int IMG_ZHUABAOXIANG005 = 537;
	static final int IMG_ZHUABAOXIANG006 = 538;
	static final int IMG_ZHUABAOXIANG007 = 539;
	static final int IMG_ZHUABAOXIANG008 = 540;
	static final int IMG_ZHUABAOXIANG009 = 541;
	static final int IMG_ZHUABAOXIANG011 = 542;
	static final int IMG_ZHUABAOXIANG012 = 543;
	static final int IMG_ZHUABAOXIANG013 = 544;
	static final int IMG_ZHUABAOXIANG014 = 545;
	static final int IMG_ZHUABAOXIANG015 = 546;
	static final int IMG_ZHUABAOXIANG016 = 547;
	static final int IMG_ZHUABAOXIANG017 = 548;
	static final int IMG_ZHUABAOXIANG018 = 549;
	static final int IMG_ZHUABAOXIANG019 = 550;
	/**
	 * IMG_B1 through IMG_ZHONGGAO, 551 to 563, lie past the end of the last packNameStr row, so no
	 * pack range includes them. Several of these names end in ".jpg" rather than ".png".
	 */
	static final int IMG_B1 = 551;
	static final int IMG_B2 = 552;
	static final int IMG_B3 = 553;
	static final int IMG_B4 = 554;
	static final int IMG_B5 = 555;
	static final int IMG_BG = 556;
	static final int IMG_BG2 = 557;
	static final int IMG_BLACK = 558;
	static final int IMG_LOGO = 559;
	static final int IMG_NORMAL07 = 560;
	static final int IMG_NORMAL08 = 561;
	static final int IMG_QBLQ = 562;
	static final int IMG_ZHONGGAO = 563;
	/**
	 * IMG_LEN is 564, one more than the highest image index, IMG_ZHONGGAO = 563, and equal to the
	 * length of imageNameStr.
	 */
	static final int IMG_LEN = 564;

	/**
	 * The name at each position must match the IMG_ constant with that value, including
	 * out-of-block entries such as "gift36.png" at 505. The extension, ".png" or ".jpg", is part
	 * of the stored name.
	 */
	String[] imageNameStr = { "activeValue0.png", "activeValue1.png",
			"activeValue10.png", "activeValue2.png", "activeValue3.png",
			"activeValue4.png", "activeValue5.png", "activeValue6.png",
			"activeValue7.png", "activeValue8.png", "activeValue9.png",
			"bga0.png", "bga1.png", "bga2.png", "bgb0.png", "bgb1.png",
			"bgb2.png", "bgc0.png", "bgc1.png", "bgc2.png", "bgsky0.png",
			"bgsky1.png", "button0.png", "button1.png", "button10.png",
			"button11.png", "button12.png", "button13.png", "button14.png",
			"button15.png", "button16.png", "button17.png", "button2.png",
			"button21.png", "button22.png", "button23.png", "button24.png",
			"button25.png", "button26.png", "button27.png", "button28.png",
			"button29.png", "button3.png", "button30.png", "button31.png",
			"button32.png", "button33.png", "button34.png", "button35.png",
			"button36.png", "button37.png", "button38.png", "button39.png",
			"button4.png", "button40.png", "button41.png", "button42.png",
			"button43.png", "button45.png", "button46.png", "button47.png",
			"button48.png", "button49.png", "button5.png", "button50.png",
			"button51.png", "button52.png", "button53.png", "button54.png",
			"button55.png", "button56.png", "button57.png", "button58.png",
			"button59.png", "button6.png", "button60.png", "button61.png",
			"button62.png", "button63.png", "button7.png", "button8.png",
			"button9.png", "character103.png", "character104.png",
			"character105.png", "character107.png", "character108.png",
			"character109.png", "character10a.png", "character110.png",
			"character111.png", "character112.png", "character113.png",
			"character114.png", "character115.png", "character116.png",
			"character118.png", "character119.png", "character11a.png",
			"character120.png", "character121.png", "character122.png",
			"character123.png", "character124.png", "character125.png",
			"character126.png", "character127.png", "character128.png",
			"character129.png", "character12a.png", "character130.png",
			"character131.png", "character132.png", "character133.png",
			"character134.png", "character135.png", "character136.png",
			"character137.png", "character138.png", "character139.png",
			"character13a.png", "character140.png", "character141.png",
			"character142.png", "character143.png", "character144.png",
			"character145.png", "character146.png", "character147.png",
			"character148.png", "character149.png", "character14a.png",
			"character15a.png", "character16a.png", "character17a.png",
			"character18a.png", "character19a.png", "character1a.png",
			"character20a.png", "character21a.png", "character22a.png",
			"character2a.png", "character3a.png", "character4a.png",
			"character51.png", "character52.png", "character54.png",
			"character55.png", "character56.png", "character57.png",
			"character58.png", "character59.png", "character5a.png",
			"character60.png", "character67.png", "character6a.png",
			"character70.png", "character74.png", "character76.png",
			"character77.png", "character78.png", "character79.png",
			"character7a.png", "character80.png", "character81.png",
			"character82.png", "character83.png", "character8a.png",
			"character90.png", "character91.png", "character92.png",
			"character93.png", "character94.png", "character95.png",
			"character9a.png", "cover00.png", "cover01.png", "cover02.png",
			"cover03.png", "cover04.png", "cover05.png", "cover06.png",
			"cover07.png", "cover08.png", "cover09.png", "cover10.png",
			"cover11.png", "cover14.png", "cover15.png", "equipment0.png",
			"equipment11.png", "equipment12.png", "equipment13.png",
			"equipment14.png", "equipment16.png", "equipment20.png",
			"equipment21.png", "equipment22.png", "equipment23.png",
			"equipment24.png", "equipment25.png", "equipment26.png",
			"equipment27.png", "equipment28.png", "equipment29.png",
			"equipment30.png", "equipment31.png", "equipment32.png",
			"equipment33.png", "equipment34.png", "equipment35.png",
			"equipment36.png", "equipment37.png", "equipment40.png",
			"equipment41.png", "equipment42.png", "equipment43.png",
			"equipment44.png", "equipment45.png", "equipment46.png",
			"equipment47.png", "equipment48.png", "equipment49.png",
			"equipment50.png", "equipment51.png", "equipment52.png",
			"giftball1.png", "giftlight1.png", "frag00.png", "frag03.png",
			"frag04.png", "frag05.png", "frag07.png", "frag08.png",
			"frag09.png", "frag10.png", "gift05.png", "gift06.png",
			"gift07.png", "gift08.png", "gift09.png", "gift10.png",
			"gift12.png", "gift13.png", "gift14.png", "gift15.png",
			"gift17.png", "gift18.png", "gift19.png", "gift20.png",
			"gift21.png", "gift22.png", "gift24.png", "gift25.png",
			"gift26.png", "gift28.png", "gift29.png", "gift31.png",
			"gift32.png", "gift33.png", "gift34.png", "gift35.png",
			"gift37.png", "gift38.png", "gift39.png", "gift40.png",
			"gift41.png", "gift42.png", "gift43.png", "gift44.png",
			"gift45.png", "guanggao0.png", "guanggao1.png", "guanggao10.png",
			"guanggao11.png", "guanggao12.png", "guanggao13.png",
			"guanggao14.png", "guanggao15.png", "guanggao16.png",
			"guanggao17.png", "guanggao18.png", "guanggao19.png",
			"guanggao2.png", "guanggao20.png", "guanggao3.png", "guanggao4.png",
			"guanggao5.png", "guanggao6.png", "guanggao7.png", "guanggao8.png",
			"guanggao9.png", "head0.png", "head1.png", "head2.png", "head3.png",
			"head4.png", "helpAndAbout0.png", "helpAndAbout1.png",
			"helpAndAbout10.png", "helpAndAbout11.png", "helpAndAbout12.png",
			"helpAndAbout13.png", "helpAndAbout14.png", "helpAndAbout15.png",
			"helpAndAbout2.png", "helpAndAbout3.png", "helpAndAbout4.png",
			"helpAndAbout5.png", "helpAndAbout6.png", "helpAndAbout7.png",
			"helpAndAbout8.png", "helpAndAbout9.png", "inferno05.png",
			"inferno06.png", "inferno07.png", "inferno11.png", "inferno12.png",
			"inferno13.png", "inferno14.png", "inferno15.png", "cj0.png",
			"cj1.png", "cj10.png", "cj11.png", "cj2.png", "cj3.png", "cj4.png",
			"cj5.png", "cj6.png", "cj7.png", "cj8.png", "cj9.png", "jchd0.png",
			"jchd1.png", "jchd2.png", "jchd3.png", "jizi02.png", "jizi08.png",
			"jizi09.png", "jizi10.png", "jizi11.png", "yuandan01.png",
			"yuandan02.png", "yuandan05.png", "yuandan06.png", "yuandan08.png",
			"yuandan09.png", "yuandan10.png", "yuandan11.png", "yuandan12.png",
			"yuandan13.png", "yuandan14.png", "yuandan15.png",
			"jiaoxue002.png", "jiaoxue003.png", "jiaoxue004.png",
			"jiaoxue005.png", "jiaoxue006.png", "licai2.png", "licai3.png",
			"lucKDraw0.png", "lucKDraw1.png", "lucKDraw2.png", "normal00.png",
			"normal02.png", "normal03.png", "normal04.png", "normal05.png",
			"normal06.png", "normal09.png", "normal10.png", "normal11.png",
			"notice1.png", "notice2.png", "notice3.png", "notice4.png",
			"notice6.png", "number0.png", "number1.png", "number10.png",
			"number11.png", "number12.png", "number13.png", "number14.png",
			"number15.png", "number2.png", "number3.png", "number4.png",
			"number5.png", "number8.png", "number9.png", "pet0.png",
			"pet1.png", "pet10.png", "pet11.png", "pet12.png", "pet13.png",
			"pet14.png", "pet15.png", "pet16.png", "pet17.png", "pet18.png",
			"pet19.png", "pet20.png", "pet21.png", "pet22.png", "pet23.png",
			"pet24.png", "pet25.png", "pet26.png", "pet27.png", "pet28.png",
			"pet29.png", "pet30.png", "pet31.png", "pet32.png", "pet33.png",
			"pet34.png", "pet4.png", "pet5.png", "pet6.png", "pet7.png",
			"pet8.png", "pet9.png", "fabao13.png", "fabao26.png",
			"gonggao001.png", "public0.png", "public001.png", "public003.png",
			"public004.png", "public005.png", "public006.png", "public007.png",
			"public008.png", "public009.png", "public010.png", "public011.png",
			"public012.png", "public013.png", "public014.png", "public1.png",
			"public2.png", "shop13.png", "shop14.png", "shop15.png",
			"shop16.png", "shop17.png", "shop18.png", "shop19.png",
			"shop23.png", "rankingList1.png", "rankingList2.png",
			"rankingList3.png", "rankingList4.png", "rankingList5.png",
			"rankingList6.png", "rankingList7.png", "rankingList8.png",
			"resurrection0.png", "resurrection1.png", "resurrection2.png",
			"resurrection3.png", "resurrection4.png", "settlement10.png",
			"settlement11.png", "settlement14.png", "settlement17.png",
			"settlement18.png", "settlement19.png", "settlement20.png",
			"settlement21.png", "settlement22.png", "settlement23.png",
			"settlement24.png", "settlement25.png", "settlement26.png",
			"settlement27.png", "settlement28.png", "settlement29.png",
			"settlement3.png", "settlement30.png", "settlement31.png",
			"settlement32.png", "settlement33.png", "settlement34.png",
			"settlement4.png", "settlement5.png", "settlement6.png",
			"settlement7.png", "settlement8.png", "settlement9.png",
			"shop0.png", "shop1.png", "shop11.png", "shop2.png", "shop20.png",
			"shop4.png", "shop5.png", "shop7.png", "shop8.png", "shop9.png",
			"signIn1.png", "signIn2.png", "gift36.png", "jchd7.png",
			"jchd8.png", "notice5.png", "sj1.png", "sj2.png", "yuandan00.png",
			"yuandan03.png", "yuandan04.png", "yuandan07.png",
			"treasureHunt2.png", "treasureHunt3.png", "treasureHunt4.png",
			"treasureHunt5.png", "treasureHunt7.png", "treasureHunt8.png",
			"zhanshi001.png", "zhanshi005.png", "zhanshi006.png",
			"zhanshi007.png", "zhanshi008.png", "zhanshi009.png",
			"zhanshi010.png", "zhanshi011.png", "zhanshi012.png",
			"zhanshi013.png", "zhanshi014.png", "zhanshi021.png",
			"zhanshi022.png", "zhuabaoxiang001.png", "zhuabaoxiang002.png",
			"zhuabaoxiang004.png", "zhuabaoxiang005.png", "zhuabaoxiang006.png",
			"zhuabaoxiang007.png", "zhuabaoxiang008.png", "zhuabaoxiang009.png",
			"zhuabaoxiang011.png", "zhuabaoxiang012.png", "zhuabaoxiang013.png",
			"zhuabaoxiang014.png", "zhuabaoxiang015.png", "zhuabaoxiang016.png",
			"zhuabaoxiang017.png", "zhuabaoxiang018.png", "zhuabaoxiang019.png",
			"b1.jpg", "b2.jpg", "b3.jpg", "b4.jpg", "b5.jpg", "bg.jpg",
			"bg2.jpg", "black.png", "logo.png", "normal07.png", "normal08.png",
			"qblq.png", "zhonggao.jpg" };

	/**
	 * A compile-time constant boolean. Other classes receive its value at compile time, so a
	 * change takes effect only in classes compiled afterwards, and a branch guarded by it is a
	 * constant condition.
	 */
	public static final boolean isDebugMode = false;
}
