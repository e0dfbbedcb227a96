package com.selrelio.hlw3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.math.Vector2;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyConstant;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.data.record.MyTeachGroup;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.playScene.MyFail;
import com.selrelio.gdxgame.gameLogic.playScene.MyRank;
import com.selrelio.gdxgame.gameLogic.playScene.MySettlementData;
import com.selrelio.gdxgame.gameLogic.ui.group.MyInfernoPlot;
import com.selrelio.gdxgame.gameLogic.ui.group.MyRevive;
import com.selrelio.gdxgame.gameLogic.ui.group.MyTeach;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyCoverScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyDisplayScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyEndlessSettlementScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyGamePrepareScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyInfernoMapScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyInfernoSettlementScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyLuckyDrawScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyRoleScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyNormalMapScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyPropScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MySettlementScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyloadingScreen;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 4-10 (first run, normal, inferno, endless, the run, pause, revive) and the run's rules. */
@RunWith(RobolectricTestRunner.class)
public class RunJobsTest {

	/**
	 * A new player's "normal" runs the tutorial; its steps pause until tapped; the flag is saved;
	 * then the role tutorial, paid with the new save's gold and the run's, takes role 0 to level 5.
	 */
	@Test
	public void firstRun() {
		player(1);
		Game.run(() -> {
			MyData.teach = new MyTeachGroup(false, false, false, false, false, false, false);
			MyData.gameData.addGold(new MyGamePlayData().getGold() - MyData.gameData.getGold());
			MyData.gameData.getRoleLev()[0] = 1;
		});
		Game.tap("normal");
		Game.waitFor(MyloadingScreen.class);
		Game.waitFor(MyRank.class);
		assertNotNull(Game.findOf(MyTeach.class));
		int[][] steps = { { 85, 425 }, { 760, 425 }, { 760, 425 }, { 760, 425 } }; // squat, jump, jump, jump
		for (int[] s : steps) {
			Game.until("a tutorial step", () -> Game.onGame(() -> MyFail.isPause));
			float x = runOverX();
			Game.frames(5);
			assertEquals(x, runOverX(), 0);
			Game.touchAt(s[0], s[1]);
			assertFalse(Game.onGame(() -> MyFail.isPause));
		}
		assertTrue(Game.onGame(() -> MyUITools.isTeachFinished));
		finishRank();
		Game.waitFor(MySettlementScreen.class);
		assertTrue(Game.onGame(() -> MyData.teach.isPlayGame()));
		assertEquals(1, Game.onGame(() -> MyData.gameData.getRankOpen()[1]).intValue());
		Game.tap("back");
		Game.run(() -> MyGamePlayData.generalRanking = MyUITools.getGeneralRanking()); // no ranking rise
		Game.tap("0");
		Game.tap("undo");
		Game.tap("rank1");
		Game.tap("role");
		Game.waitFor(MyRoleScreen.class);
		Game.tap("upgrade");
		for (int lev = 2; lev <= 5; lev++) {
			Game.tap("upbygold");
			assertEquals(lev, (int) Game.onGame(() -> MyData.gameData.getRoleLev()[0]));
		}
		assertTrue(Game.onGame(() -> MyData.teach.isRoleUp()));
	}

	/**
	 * Cover → display (back, tapped twice in a hurry, leaves once) → map → prepare (no power:
	 * hint) → run (a character taken) → settlement → lucky draw → map; what the run earned is saved;
	 * a gate whose stars are all there opens for nothing.
	 */
	@Test
	public void normalMode() {
		player(1);
		Game.tap("normal");
		Game.waitFor(MyDisplayScreen.class);
		Game.tapTwice("back");
		Game.waitFor(MyCoverScreen.class);
		Game.tap("normal");
		Game.waitFor(MyDisplayScreen.class);
		Game.tap("startgame");
		Game.waitFor(MyNormalMapScreen.class);
		Game.tap("rank0");
		Game.waitFor(MyGamePrepareScreen.class);
		Game.run(() -> MyData.gameData.addPower(-MyData.gameData.getPower()));
		Game.tap("start");
		assertTrue(Game.shows("体力不足"));
		assertTrue(GMain.getScreen() instanceof MyGamePrepareScreen);
		Game.run(() -> MyData.gameData.addPower(3));
		Game.tap("start");
		Game.waitFor(MyRank.class);
		assertEquals(2, Game.onGame(() -> MyData.gameData.getPower()).intValue());
		int chars = characters(null);
		Game.until("the character taken", () -> characters(null) == chars + 1);
		finishRank();
		Game.waitFor(MySettlementScreen.class);
		int[] got = Game.onGame(() -> new int[] { MySettlementData.getGold(), MyData.gameData.getGold(),
				MyData.gameData.getRankOpen()[1], MyData.gameData.getRankStar()[0], MyData.gameData.getRankScore()[0],
				MySettlementData.getScore() });
		assertEquals(1, got[2]);
		assertTrue(got[3] >= 1);
		assertEquals(got[5], got[4]);
		Game.tap("back");
		Game.waitFor(MyLuckyDrawScreen.class);
		assertEquals(got[1] + got[0], (int) Game.onGame(() -> MyData.gameData.getGold())); // the run's gold is saved
		assertEquals(chars + 1, characters(new MyGamePlayData())); // and its character
		Game.run(() -> MyGamePlayData.generalRanking = MyUITools.getGeneralRanking()); // no ranking rise
		Game.tap("0");
		Game.tap("undo");
		Game.waitFor(MyNormalMapScreen.class);

		player(11); // rank 11 open, its gate to the ranks after it closed
		Game.run(() -> {
			Arrays.fill(MyData.gameData.getRankStar(), 0, 10, 3); // 30 stars, the gate asks 28
			MyData.gameData.getBigRankOpen()[1] = 0;
		});
		int diamonds = Game.onGame(() -> MyData.gameData.getDiamond());
		Game.tap("normal");
		Game.tap("startgame");
		Game.waitFor(MyNormalMapScreen.class);
		Game.tap("actor10");
		Game.tap("promptyes");
		assertEquals(1, (int) Game.onGame(() -> MyData.gameData.getBigRankOpen()[1]));
		assertEquals(diamonds, (int) Game.onGame(() -> MyData.gameData.getDiamond()));
	}

	/**
	 * Inferno is locked until rank 3 is cleared; a locked gate shows its lock; its level
	 * tells its story, then runs to its settlement.
	 */
	@Test
	public void infernoMode() {
		player(3);
		Game.tap("inferno");
		assertTrue(Game.shows("闯关模式解锁第3关后解锁"));
		Game.run(() -> {
			MyData.gameData.getRankOpen()[3] = 1;
			Arrays.fill(MyData.gameData.getInfernoOpen(), 0);
			Arrays.fill(MyData.gameData.getInfernoStar(), 0);
			MyData.gameData.getBigInfernoOpen()[1] = 0;
		});
		Game.tap("inferno");
		Game.waitFor(MyDisplayScreen.class);
		Game.tap("startgame");
		Game.waitFor(MyInfernoMapScreen.class);
		assertNotNull(Game.find("lock10"));
		Game.tap("inferno0");
		Game.waitFor(MyGamePrepareScreen.class);
		Game.tap("start");
		Game.waitFor(MyRank.class);
		Game.until("the story", () -> Game.findOf(MyInfernoPlot.class) != null);
		for (int i = 0; i < 6 && Game.findOf(MyInfernoPlot.class) != null; i++) {
			assertTrue(Game.onGame(() -> MyFail.isPause));
			Game.touchAt(424, 240);
		}
		assertNull(Game.findOf(MyInfernoPlot.class));
		Game.until("the run", () -> runOverX() > 0);
		finishRank();
		Game.waitFor(MyInfernoSettlementScreen.class);
		int stars = Game.onGame(() -> MyGamePlayData.finishNum);
		Game.tap("settleCanel"); // the pass offer declined
		Game.tap("continue");
		Game.waitFor(MyInfernoMapScreen.class);
		assertEquals(1, Game.onGame(() -> MyData.gameData.getInfernoOpen()[1]).intValue());
		assertEquals(stars, Game.onGame(() -> MyData.gameData.getInfernoStar()[0]).intValue());
	}

	/**
	 * Endless is locked until rank 5; items bought with gold; the wish held gives the run two
	 * shields and is used up; the run ends in its settlement with the box it took, opened once.
	 */
	@Test
	public void endlessMode() {
		player(5);
		Game.tap("endless");
		assertTrue(Game.shows("闯关模式解锁第5关后解锁"));
		Game.run(() -> {
			MyData.gameData.getRankOpen()[5] = 1;
			MyData.gameData.addGold(100 - MyData.gameData.getGold());
			MyData.gameData.setMaxScore(0);
			MyGamePlayData.endLessWishId = 14; // drawn before
		});
		Game.tap("endless");
		Game.waitFor(MyDisplayScreen.class);
		Game.tap("startgame");
		Game.waitFor(MyPropScreen.class);
		assertTrue(Game.shows("开局护盾X2"));
		Game.tap("button5"); // shield, 800 gold
		assertTrue(Game.shows("金币不足"));
		Game.closeGift(); // offered for the shortfall
		Game.run(() -> MyData.gameData.addGold(900));
		Game.tap("button5");
		assertEquals(200, (int) Game.onGame(() -> MyData.gameData.getGold()));
		assertEquals(1, (int) Game.onGame(() -> MyData.gameData.getItem_shield()));
		Game.tap("start");
		Game.waitFor(MyRank.class);
		assertEquals(0, (int) Game.onGame(() -> MyData.gameData.getItem_shield())); // taken into the run
		assertEquals(-1, (int) Game.onGame(() -> MyGamePlayData.endLessWishId));
		Game.until("the death", () -> Game.findOf(MyRevive.class) != null);
		assertTrue(runOverX() > 4000); // three shields took the hits at 1400, 2500 and 3300
		Game.until("the revive offer", () -> Game.find("giftCancel") != null || Game.find("giftX") != null);
		Game.tap(Game.find("giftCancel") != null ? "giftCancel" : "giftX");
		Game.waitFor(MyEndlessSettlementScreen.class);
		assertTrue(Game.onGame(() -> MyData.gameData.getMaxScore() == MySettlementData.getScore() && MySettlementData.getScore() > 0));
		assertNull(Game.find("back")); // the box must be opened first
		Game.run(() -> MyGamePlayData.endlessRanking = 1); // no ranking rise
		Game.tapTwice("box0"); // the second tap, while it opens, opens nothing more
		Game.until("the buttons", () -> Game.find("back") != null);
		Game.frames(5);
		assertEquals(1, (long) Game.onGame(() -> Game.labels(GStage.getStage().getRoot(), new ArrayList<>()).stream()
				.filter(s -> s.startsWith("恭喜获得")).count()));
		Game.tap("back");
		Game.waitFor(MyPropScreen.class);
		assertFalse(Game.shows("开局护盾X2"));
	}

	/** The map scrolls, coins count, jump clears blocks, squat passes under bars, a hit ends the run. */
	@Test
	public void theRun() {
		player(1);
		startRank();
		Game.until("coins and metres", () -> Game.onGame(() -> MySettlementData.gold > 0 && MyGamePlayData.distance > 0));
		assertTrue(Game.onGame(() -> MySettlementData.getScore() > 12 * MyGamePlayData.distance));
		Game.until("the first block near", () -> runOverX() >= 1050);
		Game.tap("jump");
		assertTrue(Game.onGame(() -> ((Actor) MyGamePlayData.role).getY() < 400));
		Game.until("the second block near", () -> runOverX() >= 2150);
		Game.tap("jump");
		Game.until("the bar near", () -> runOverX() >= 2950);
		Actor squat = Game.find("squat");
		Vector2 finger = Game.press("squat", () -> squat);
		Game.until("the bar passed", () -> runOverX() >= 3250);
		Game.lift(finger);
		assertNull(Game.findOf(MyRevive.class));
		Game.run(() -> GameSpecial.treasureHuntPop = true); // the box's gift
		Game.tap("giftBuyjsdlb"); // unpaid
		Game.waitShows("购买失败");
		assertFalse(Game.onGame(() -> MyFail.isPause));
		Game.until("the next block", () -> Game.findOf(MyRevive.class) != null);
		assertEquals(MyConstant.GamePlayStatus.ST_OVER, Game.onGame(() -> MyGamePlayData.playStatus));
		assertTrue(runOverX() < 4500);
	}

	/**
	 * Back key pauses; "go" resumes after a countdown; "menu" asks ("no" keeps the pause and
	 * its face), records the run and leaves.
	 */
	@Test
	public void pause() {
		player(1);
		Game.run(() -> MyData.gameData.setRoleSelectId(4)); // +20% gold
		startRank();
		Game.back();
		Game.closeGift(); // offered with the pause
		assertNotNull(Game.find("gamePause"));
		float x = runOverX();
		Game.frames(10);
		assertEquals(x, runOverX(), 0);
		Game.tap("go");
		Game.until("the countdown", () -> Game.find("gamePause") == null);
		assertFalse(Game.onGame(() -> MyFail.isPause));
		Game.until("the run going on", () -> runOverX() > x);
		Game.tap("pause");
		Game.closeGift();
		Game.run(() -> MySettlementData.gold = 100);
		int[] before = Game.onGame(() -> new int[] { MyData.gameData.getGold(), MySettlementData.getGold() });
		assertTrue(before[1] >= 120);
		MyConstant.MyInterface face = Game.onGame(() -> MyGamePlayData.face);
		Game.tap("menu");
		Game.tap("no");
		assertNotNull(Game.find("go"));
		assertEquals(face, Game.onGame(() -> MyGamePlayData.face));
		assertTrue(Game.onGame(() -> MyFail.isPause));
		Game.tap("menu");
		Game.tap("yes");
		Game.waitFor(MyNormalMapScreen.class);
		assertEquals(before[0] + before[1], (int) Game.onGame(() -> MyData.gameData.getGold()));
		Game.run(() -> MyData.gameData.setRoleSelectId(0));
	}

	/** A death offers a revive; unpaid → the normal settlement, nothing cleared, the failure still shown. */
	@Test
	public void revive() {
		player(1);
		startRank();
		Game.until("the death", () -> Game.findOf(MyRevive.class) != null);
		Game.tap("giftBuyfhlb");
		Game.waitFor(MySettlementScreen.class);
		assertTrue(Game.shows("购买失败"));
		assertFalse(Game.onGame(() -> MyGamePlayData.isRankOver));
		assertEquals(0, Game.onGame(() -> MyData.gameData.getRankOpen()[1]).intValue());
		assertEquals(0, Game.onGame(() -> MyData.gameData.getReviveNum()).intValue());
	}

	/** Rules: the three tasks give one star each (the third without the second); shield, then death fly, then relay. */
	@Test
	public void starsAndItems() {
		player(1);
		Game.run(() -> {
			MyData.gameData.getRoleLev()[0] = 1; // small bonuses
			MyData.gameData.setMountSelectId(-1);
			MyData.gameData.setPetSelectId(-1);
		});
		startRank();
		Game.run(() -> {
			MySettlementData.gold = 100; // the third task: 100 coins; the score stays below its target
			MySettlementData.points = 0;
			MyGamePlayData.distance = 489;
		});
		Game.waitFor(MySettlementScreen.class);
		assertEquals(2, (int) Game.onGame(() -> MyData.gameData.getRankStar()[0]));

		player(1);
		Game.run(() -> {
			MyData.gameData.addItemShield(1);
			MyData.gameData.addItemDeathFly(1);
			MyData.gameData.addItemRelay(1);
		});
		startRank();
		int[] items = items();
		assertEquals(0, items[0]); // the shield is taken into the run
		Game.until("the first block passed", () -> runOverX() > 1300);
		assertArrayEquals3(new int[] { 0, 1, 1 }, items()); // the shield took the hit
		Game.until("the death fly", () -> items()[1] == 0);
		assertEquals(1, items()[2]);
		Game.until("the relay", () -> items()[2] == 0);
		assertNull(Game.findOf(MyRevive.class));
		assertEquals(MyConstant.GamePlayStatus.ST_RUN, Game.onGame(() -> MyGamePlayData.playStatus));
		Game.until("the death", () -> Game.findOf(MyRevive.class) != null);
	}

	/** Rules: a score wish raises the endless score by its percentage, and not the gold. */
	@Test
	public void scoreWish() {
		player(6);
		Game.run(() -> {
			MyData.gameData.getRoleLev()[0] = 1; // small bonuses: 0.5% score, 0.4% gold
			MyData.gameData.setMountSelectId(-1);
			MyData.gameData.setPetSelectId(-1);
			MyGamePlayData.endLessWishId = 9; // 得分加成+50%
		});
		Game.tap("endless");
		Game.tap("startgame");
		Game.tap("start");
		Game.waitFor(MyRank.class);
		int[] got = Game.onGame(() -> {
			MyGamePlayData.distance = 100;
			MySettlementData.points = 0;
			MySettlementData.gold = 100;
			return new int[] { MySettlementData.getScore(), MySettlementData.getGold() };
		});
		assertEquals(1806, got[0]); // 1200 points × (1 + 0.5% + 50%)
		assertEquals(100, got[1]);
	}

	private static void assertArrayEquals3(int[] want, int[] got) {
		assertEquals(Arrays.toString(want), Arrays.toString(got));
	}

	/** shield, death fly, relay in the save */
	private static int[] items() {
		return Game.onGame(() -> new int[] { MyData.gameData.getItem_shield(), MyData.gameData.getItem_deathFly(),
				MyData.gameData.getItem_relay() });
	}

	/** A player past the tutorial with the first `open` ranks open, power, no run items, on the cover. */
	private static void player(int open) {
		Game.home();
		Game.run(() -> {
			MyData.teach = new MyTeachGroup(true, true, true, true, true, true, true);
			MyGamePlayData d = MyData.gameData;
			Arrays.fill(d.getRankOpen(), 0);
			Arrays.fill(d.getRankOpen(), 0, open, 1);
			Arrays.fill(d.getRankStar(), 0);
			Arrays.fill(d.getRankScore(), 0);
			d.addPower(10 - d.getPower());
			d.addItemShield(-d.getItem_shield());
			d.addItemDeathFly(-d.getItem_deathFly());
			d.addItemRelay(-d.getItem_relay());
			d.addItemOpenFly(-d.getItem_openfly());
			d.setRoleSelectId(0);
			MyGamePlayData.modeType = MyConstant.ModeType.GourdLegend;
			MyGamePlayData.generalModeRankID = 1;
			GameSpecial.treasureHuntPop = false;
			GStage.getLayer(GLayer.most).clearChildren();
		});
	}

	/** Rank 1 of the normal mode, started from the cover as the player starts it. */
	static void startRank() {
		Game.tap("normal");
		Game.tap("startgame");
		Game.tap("rank0");
		Game.tap("start");
		Game.waitFor(MyRank.class);
		Game.until("the run", () -> runOverX() > 0);
	}

	/** Puts the run a metre before the rank's goal. */
	static void finishRank() {
		Game.run(() -> MyGamePlayData.distance = MyRank.generalModeTask.getLength() - 11);
	}

	private static float runOverX() {
		return Game.onGame(() -> MyRank.playMap.getRunOverX());
	}

	/** The characters collected (in the save read back into `saved`, or in memory when null). */
	private static int characters(MyGamePlayData saved) {
		return Game.onGame(() -> {
			if (saved != null) assertTrue(GRecord.readRecord(0, saved));
			return Arrays.stream((saved == null ? MyData.gameData : saved).getFontShujia()).sum();
		});
	}
}
