package com.selrelio.hlw3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.data.record.MyAchieventData;
import com.selrelio.gdxgame.gameLogic.data.record.MyAchieventData.AchievementType;
import com.selrelio.gdxgame.gameLogic.data.record.MyDailyData;
import com.selrelio.gdxgame.gameLogic.data.record.MyTeachGroup;
import com.selrelio.gdxgame.gameLogic.ui.group.MyTreausureDisplay;
import com.selrelio.gdxgame.gameLogic.ui.group.Turntable;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyCornucopiaScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyDisplayScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyLuckyDrawScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyNormalMapScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyPropScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyRankingScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyTaskScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyTreasureScreen;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/** Jobs 15-20: tasks, ranking, lucky draw and turntable, treasure hunt, cornucopia, gifts. */
@RunWith(RobolectricTestRunner.class)
public class RewardJobsTest {

	/** 15: the login task pays 500 gold once; an achievement tier pays once; nothing left → hint. */
	@Test
	public void tasks() {
		home(() -> {
			MyData.dailyData.clearData();
			MyData.achieventData = new MyAchieventData();
			MyData.achieventData.saveAchievementData(AchievementType.GetMount, 1);
		});
		toDisplay();
		Game.tap("mission");
		Game.waitFor(MyTaskScreen.class);
		int[] before = wealth(null);
		Game.tap("get0");
		waitShows("领取成功");
		assertNull("claimed row offers no claim", Game.find("get0"));
		Game.tap("getAll");
		waitShows("没有可领取的奖励");
		MyDailyData daily = new MyDailyData();
		assertTrue(Game.onGame(() -> GRecord.readRecord(2, daily)) && daily.getRewardGet()[0]);
		assertEquals(before[0] + 500, wealth(saved())[0]);

		Game.tap("achieve");
		Game.tap("get3"); // GetMount, tier 1 of {1, 2}
		Game.until("tier claimed", () -> Game.find("get3") == null);
		MyAchieventData ach = new MyAchieventData();
		Game.onGame(() -> GRecord.readRecord(1, ach));
		assertEquals(1, ach.getRewardGet()[AchievementType.GetMount.ordinal()]);
		int[] after = wealth(saved());
		assertEquals(before[0] + 2500, after[0]);
		assertEquals(before[1] + 20, after[1]);
	}

	/** 16: the chosen head is saved (name "你") and the ranking shows it; "sure" leaves by backID. */
	@Test
	public void ranking() {
		home(() -> MyData.teach.setPlayGame(false)); // a first launch: the cover asks for a head
		Game.tap("6");
		Game.tap("sure");
		Game.tap("sure1");
		MyGamePlayData d = saved();
		assertEquals(6, d.getPlayerHeadId());
		assertEquals("你", d.getPlayerName());
		// entered as the endless settlement enters it
		Game.run(() -> {
			MyRankingScreen.backID = 4;
			MyRankingScreen.isGeneralOrEndless = false;
			MyRankingScreen.scoreUp = 30000;
			MyRankingScreen.rankingUpOld = 500;
			MyRankingScreen.rankingUpNew = 300;
			GMain.setScreen(new MyRankingScreen());
		});
		Game.waitFor(MyRankingScreen.class);
		assertTrue(shows("你"));
		Game.tap("sure");
		Game.waitFor(MyPropScreen.class);
	}

	/**
	 * 17: a card's prize reaches the save; buying all is unpaid → the ranking rise, then the map;
	 * a later draw without a rise leaves straight to the map.
	 */
	@Test
	public void luckyDraw() {
		home(() -> MyGamePlayData.generalRanking = MyUITools.getGeneralRanking() + 100);
		enterLuckyDraw();
		int[] before = wealth(null);
		Game.tap("3");
		waitShows("恭喜您获得");
		String hint = Game.onGame(() -> labels().stream().filter(s -> s.startsWith("恭喜您获得")).findFirst().get());
		int[] gained = diff(before, wealth(saved()));
		String type = hint.substring(5, hint.lastIndexOf('X'));
		int num = Integer.parseInt(hint.substring(hint.lastIndexOf('X') + 1));
		int at = Arrays.asList("Gold", "Diamond", "OpenFly", "DeathFly", "Shield", "Relay", "Power", "RoleFrag").indexOf(type);
		int[] want = new int[8];
		want[at] = num;
		assertTrue(hint + " " + Arrays.toString(gained), Arrays.equals(want, gained));

		Game.tap("buyAll");
		waitShows("购买失败");
		Game.waitFor(MyRankingScreen.class);
		Game.tap("sure");
		Game.waitFor(MyNormalMapScreen.class);

		enterLuckyDraw();
		Game.tap("5");
		Game.tap("undo");
		Game.waitFor(MyNormalMapScreen.class);
	}

	/** 17: the turntable's free spin pays a prize into the save; no paid turns left → hint. */
	@Test
	public void turntable() {
		home(() -> {
			MyData.gameData.setMoonFreeTurntable(0);
			MyData.gameData.setMoonTurntable(0);
		});
		Game.tap("turntable");
		Game.frames(20);
		int[] before = wealth(null);
		spin();
		waitShows("恭喜获得");
		MyGamePlayData d = saved();
		assertEquals(1, d.getMoonFreeTurntable());
		String gained = Arrays.toString(diff(before, wealth(d)));
		assertTrue(gained, Arrays.asList("[1000, 0, 0, 0, 0, 0, 0, 0]", "[0, 20, 0, 0, 0, 0, 0, 0]",
				"[0, 0, 0, 0, 0, 10, 0, 0]").contains(gained));
		spin();
		waitShows("消费任意一次即可获得一次抽奖机会！");
		assertEquals(1, (int) Game.onGame(() -> MyData.gameData.getMoonFreeTurntable()));
	}

	/** 18: too few diamonds → hint; one draw costs 30 for 1 item, ten cost 270 for 10, all saved. */
	@Test
	public void treasureHunt() {
		home(() -> MyData.gameData.addDiamond(20 - MyData.gameData.getDiamond()));
		toDisplay();
		Game.tap("startgame");
		Game.waitFor(MyNormalMapScreen.class);
		Game.tap("treasure");
		Game.waitFor(MyTreasureScreen.class);
		Game.tap("treasure");
		waitShows("勾玉不足");
		assertNull(Game.findOf(MyTreausureDisplay.class));
		assertEquals(20, (int) Game.onGame(() -> MyData.gameData.getDiamond()));

		Game.run(() -> MyData.gameData.addDiamond(280));
		draw("treasure", 1, 270);
		Game.tap("treasureClose");
		Game.until("display closed", () -> Game.findOf(MyTreausureDisplay.class) == null);
		draw("rareTreasure", 10, 0);
	}

	/** 19: buying the week card is unpaid → failure; an owned month card pays its day once. */
	@Test
	public void cornucopia() {
		home(() -> {
			MyGamePlayData d = MyData.gameData;
			d.setBuyWeek(false);
			d.setBuyMonth(true);
			d.setMonthTime(30);
			d.setMonthGet(false);
		});
		toDisplay();
		Game.tap("cornucopia");
		Game.waitFor(MyCornucopiaScreen.class);
		Game.tap("week");
		waitShows("购买失败");
		assertFalse(Game.onGame(() -> MyData.gameData.isBuyWeek()));
		assertNotNull(Game.find("week"));

		int[] before = wealth(null);
		Game.tap("monthGet");
		waitShows("恭喜你成功领取");
		Game.tap("monthGot");
		MyGamePlayData d = saved();
		assertTrue(d.isMonthGet());
		assertEquals("[1888, 100, 0, 0, 0, 0, 0, 5]", Arrays.toString(diff(before, wealth(d))));
		assertEquals("[1888, 100, 0, 0, 0, 0, 0, 5]", Arrays.toString(diff(before, wealth(null))));
	}

	/** 20: the main screen's gifts: buying is unpaid → failure, nothing granted; X closes; no ad → no free gift. */
	@Test
	public void gifts() {
		home(() -> MyData.gameData.setGetTYLB(false));
		toDisplay();
		assertNull("the free (video) gift needs an ad", Game.find("freelilb"));
		int[] before = wealth(null);
		Game.tap("tiyanlb");
		Game.tap("giftBuytylb");
		waitShows("购买失败");
		assertEquals(Arrays.toString(before), Arrays.toString(wealth(null)));
		assertFalse(Game.onGame(() -> MyData.gameData.isGetTYLB()));
		assertNotNull(Game.find("tiyanlb"));

		Game.tap("zhizunlb");
		Game.tap("giftX");
		Game.until("gift closed", () -> Game.find("giftBuyzzlb") == null);
		assertTrue(Game.onGame(() -> GMain.getScreen() instanceof MyDisplayScreen));
	}

	// ---- helpers ----

	/** A fresh cover with the tutorials done, today already visited, and the given state. */
	private static void home(Runnable state) {
		Game.start();
		Game.run(() -> {
			MyTeachGroup t = MyData.teach;
			t.setPlayGame(true);
			t.setRoleUp(true);
			t.setXunbao(true);
			t.setMainQuest(true);
			t.setPet(true);
			t.setPlaySecondRank(true);
			t.setShop(true);
			MyUITools.isTeachFinished = true;
			Calendar c = Calendar.getInstance();
			MyData.gameData.setFirstlandingYear(c.get(Calendar.YEAR));
			MyData.gameData.setFirstlandingMounth(c.get(Calendar.MONTH) + 1);
			MyData.gameData.setFirstlandingDay(c.get(Calendar.DAY_OF_MONTH));
			state.run();
		});
		Game.home();
	}

	private static void toDisplay() {
		Game.tap("normal");
		Game.waitFor(MyDisplayScreen.class);
	}

	/** As the normal settlement enters it, back to the normal map. */
	private static void enterLuckyDraw() {
		Game.run(() -> {
			MyLuckyDrawScreen.backID = 1;
			GMain.setScreen(new MyLuckyDrawScreen());
		});
		Game.waitFor(MyLuckyDrawScreen.class);
	}

	/** Draws with this button; checks the cost, the items shown, and that the save holds them. */
	private static void draw(String button, int items, int diamondsLeft) {
		int[] before = Game.onGame(() -> treasures(MyData.gameData));
		Game.tap(button);
		Game.until("the draw", () -> Game.findOf(MyTreausureDisplay.class) != null);
		MyTreausureDisplay display = Game.findOf(MyTreausureDisplay.class);
		List<String> shown = Game.onGame(() -> labels(display, new ArrayList<>()));
		assertEquals(shown.toString(), items, shown.size());
		int magic = 0, frags = 0;
		for (String s : shown) {
			if (s.startsWith("法宝")) magic++;
			else frags += Integer.parseInt(s.substring(s.indexOf('X') + 1));
		}
		MyGamePlayData d = saved();
		int[] after = treasures(d);
		assertEquals(diamondsLeft, d.getDiamond());
		assertEquals(shown.toString(), magic, after[0] - before[0]);
		assertEquals(shown.toString(), frags, after[1] - before[1]);
	}

	/** Treasures owned and the sum of fragments. */
	private static int[] treasures(MyGamePlayData d) {
		return new int[] { d.getMagicSize(), Arrays.stream(d.getFragmentHave()).sum() };
	}

	/** Taps the turntable's spin area (an unnamed actor over the spin button). */
	private static void spin() {
		Turntable t = Game.findOf(Turntable.class);
		Game.run(() -> {
			Actor a = plainActor(t);
			Game.fire(a, InputEvent.Type.touchDown);
			Game.fire(a, InputEvent.Type.touchUp);
		});
	}

	private static Actor plainActor(Group g) {
		for (Actor a : g.getChildren()) {
			if (a.getClass() == Actor.class && a.getListeners().size > 0) return a;
			if (a instanceof Group) {
				Actor found = plainActor((Group) a);
				if (found != null) return found;
			}
		}
		return null;
	}

	/** The save as written (slot 0). */
	private static MyGamePlayData saved() {
		return Game.onGame(() -> {
			MyGamePlayData d = new MyGamePlayData();
			assertTrue(GRecord.readRecord(0, d));
			return d;
		});
	}

	/** gold, diamond, open fly, death fly, shield, relay, power, role fragments (null: in memory). */
	private static int[] wealth(MyGamePlayData data) {
		return Game.onGame(() -> {
			MyGamePlayData d = data == null ? MyData.gameData : data;
			return new int[] { d.getGold(), d.getDiamond(), d.getItem_openfly(), d.getItem_deathFly(),
					d.getItem_shield(), d.getItem_relay(), d.getPower(), d.getRoleFrag() };
		});
	}

	private static int[] diff(int[] a, int[] b) {
		int[] r = new int[a.length];
		for (int i = 0; i < a.length; i++) r[i] = b[i] - a[i];
		return r;
	}

	private static void waitShows(String text) {
		Game.until("\"" + text + "\" on the screen", () -> shows(text));
	}

	private static boolean shows(String text) {
		return Game.onGame(() -> labels().stream().anyMatch(s -> s.contains(text)));
	}

	private static List<String> labels() {
		return labels(GStage.getStage().getRoot(), new ArrayList<>());
	}

	private static List<String> labels(Group g, List<String> out) {
		for (Actor a : g.getChildren()) {
			if (!a.isVisible()) continue;
			if (a instanceof Label) out.add(((Label) a).getText().toString());
			if (a instanceof Group) labels((Group) a, out);
		}
		return out;
	}
}
