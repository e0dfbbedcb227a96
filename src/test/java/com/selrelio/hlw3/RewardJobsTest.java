package com.selrelio.hlw3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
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
import com.selrelio.gdxgame.gameLogic.ui.screen.MyRankingScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MySettlementScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyTaskScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyTreasureScreen;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Jobs 15-20: tasks, ranking, lucky draw and turntable, treasure hunt, cornucopia, gifts. */
@RunWith(RobolectricTestRunner.class)
public class RewardJobsTest {

	/**
	 * 15: the login task pays 500 gold once; a drag from a row's empty part scrolls the last row
	 * into view to claim it; an achievement tier pays once; nothing left → hint; back, tapped twice
	 * in a hurry, leaves once.
	 */
	@Test
	public void tasks() {
		home(() -> {
			MyData.dailyData.clearData();
			MyData.dailyData.addRoleUpgradeNum(3); // the last row, below the list's clip, is done
			MyData.achieventData = new MyAchieventData();
			MyData.achieventData.saveAchievementData(AchievementType.GetMount, 1);
		});
		toDisplay();
		Game.tap("mission");
		Game.waitFor(MyTaskScreen.class);
		int[] before = wealth(null);
		Game.tap("get0");
		Game.waitShows("领取成功");
		assertNull("claimed row offers no claim", Game.find("get0"));
		drag(450, 306, -100); // between row 2's text and its end
		Game.tap("get5");
		Game.until("row 5 claimed", () -> Game.find("get5") == null);
		Game.tap("getAll");
		Game.waitShows("没有可领取的奖励");
		MyDailyData daily = new MyDailyData();
		assertTrue(Game.onGame(() -> GRecord.readRecord(2, daily)) && daily.getRewardGet()[0] && daily.getRewardGet()[5]);
		assertEquals(before[0] + 1300, wealth(saved())[0]);

		Game.tap("achieve");
		Game.tap("get3"); // GetMount, tier 1 of {1, 2}
		Game.until("tier claimed", () -> Game.find("get3") == null);
		MyAchieventData ach = new MyAchieventData();
		Game.onGame(() -> GRecord.readRecord(1, ach));
		assertEquals(1, ach.getRewardGet()[AchievementType.GetMount.ordinal()]);
		int[] after = wealth(saved());
		assertEquals(before[0] + 3300, after[0]);
		assertEquals(before[1] + 25, after[1]);
		Game.tapTwice("back");
		Game.waitFor(MyDisplayScreen.class);
	}

	/**
	 * 16: at the first launch the head choice shows a name on page two that re-rolls and saves the
	 * head; the first cleared rank raises the ranking, which shows that head, then the map.
	 */
	@Test
	public void ranking() {
		home(() -> {
			MyData.teach.setPlayGame(false); // a first launch: the cover asks for a head
			MyData.gameData.setPlayerHeadId(0);
			Arrays.fill(MyData.gameData.getRankScore(), 0); // as loaded with no rank played
			MyGamePlayData.generalRanking = MyUITools.getGeneralRanking();
		});
		Game.tap("6");
		Game.tap("sure");
		String name = name();
		for (int i = 0; i < 3 && name.equals(name()); i++)
			Game.tap("name1");
		assertNotEquals(name, name());
		Game.tap("sure1");
		assertEquals(6, saved().getPlayerHeadId());

		home(() -> { }); // the first run's tutorial done
		toLuckyDraw();
		Game.tap("3");
		Game.tap("undo");
		Game.waitFor(MyRankingScreen.class);
		assertSame(MyAssetsTools.getRegion(MyUITools.headRoleID[6]), Game.onGame(() -> ReflectionHelpers.getField(
				GStage.getStage().getRoot().<Group>findActor("groupUp").getChildren().get(1), "region")));
		Game.tap("sure");
		Game.waitFor(MyNormalMapScreen.class);
	}

	/**
	 * 17: a card's prize, named as the card names it, reaches the save, once however soon a second
	 * tap follows; buying all is unpaid → the map.
	 */
	@Test
	public void luckyDraw() {
		home(() -> {
			MyData.gameData.getRankScore()[0] = 1000000; // a best the run won't beat: no ranking rise
			MyGamePlayData.generalRanking = MyUITools.getGeneralRanking();
		});
		toLuckyDraw();
		int[] before = wealth(null);
		Game.tapTwice("3");
		Game.waitShows("恭喜您获得");
		String hint = Game.onGame(() -> Game.labels(GStage.getStage().getRoot(), new ArrayList<>())).stream()
				.filter(s -> s.startsWith("恭喜您获得")).findFirst().get();
		String type = hint.substring(5, hint.lastIndexOf('X'));
		int at = Arrays.asList("金币", "勾玉", "开局冲刺", "终极冲刺", "护盾", "生命接力", "体力", "精魄").indexOf(type);
		assertTrue(hint, at >= 0);
		Game.until("the card's name " + type, () -> Game.shows(type));
		int[] want = new int[8];
		want[at] = Integer.parseInt(hint.substring(hint.lastIndexOf('X') + 1));

		Game.tap("buyAll"); // it shows 2 s after the prize
		Game.waitShows("购买失败");
		assertEquals(hint, Arrays.toString(want), Arrays.toString(diff(before, wealth(saved()))));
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
		Game.waitShows("恭喜获得");
		MyGamePlayData d = saved();
		assertEquals(1, d.getMoonFreeTurntable());
		String gained = Arrays.toString(diff(before, wealth(d)));
		assertTrue(gained, Arrays.asList("[1000, 0, 0, 0, 0, 0, 0, 0]", "[0, 20, 0, 0, 0, 0, 0, 0]",
				"[0, 0, 0, 0, 0, 10, 0, 0]").contains(gained));
		spin();
		Game.waitShows("消费任意一次即可获得一次抽奖机会！");
		assertEquals(1, (int) Game.onGame(() -> MyData.gameData.getMoonFreeTurntable()));
	}

	/**
	 * 18: the tutorial's one draw is free and ends the tutorial (saved); then too few diamonds →
	 * hint and a gift offer; one draw costs 30 for 1 item, ten cost 270 for 10, all saved.
	 */
	@Test
	public void treasureHunt() {
		home(() -> {
			MyData.teach.setXunbao(false);
			MyData.gameData.addDiamond(20 - MyData.gameData.getDiamond());
		});
		toDisplay();
		Game.tap("startgame");
		Game.waitFor(MyNormalMapScreen.class);
		Game.tap("treasure");
		Game.waitFor(MyTreasureScreen.class);
		draw("treasure", 1, 20);
		MyTeachGroup teach = new MyTeachGroup(false, false, false, false, false, false, false);
		assertTrue(Game.onGame(() -> GRecord.readRecord(3, teach)) && teach.isXunbao());
		Game.tap("treasureClose");
		Game.until("display closed", () -> Game.findOf(MyTreausureDisplay.class) == null);
		Game.tap("treasure");
		Game.waitShows("勾玉不足");
		Game.closeGift();
		assertNull(Game.findOf(MyTreausureDisplay.class));
		assertEquals(20, (int) Game.onGame(() -> MyData.gameData.getDiamond()));

		Game.run(() -> MyData.gameData.addDiamond(280));
		draw("treasure", 1, 270);
		Game.tap("treasureClose");
		Game.until("display closed", () -> Game.findOf(MyTreausureDisplay.class) == null);
		draw("rareTreasure", 10, 0);
	}

	/** 19: buying the week card is unpaid → failure; an owned month card pays its day once; back leaves once. */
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
		Game.waitShows("购买失败");
		assertFalse(Game.onGame(() -> MyData.gameData.isBuyWeek()));
		assertNotNull(Game.find("week"));

		int[] before = wealth(null);
		Game.tap("monthGet");
		Game.waitShows("恭喜你成功领取");
		Game.tap("monthGot");
		MyGamePlayData d = saved();
		assertTrue(d.isMonthGet());
		assertEquals("[1888, 100, 0, 0, 0, 0, 0, 5]", Arrays.toString(diff(before, wealth(d))));
		assertEquals("[1888, 100, 0, 0, 0, 0, 0, 5]", Arrays.toString(diff(before, wealth(null))));
		Game.tapTwice("back");
		Game.waitFor(MyDisplayScreen.class);
	}

	/** 20: the main screen's gifts: X closes; the role gift's buying is unpaid → failure, nothing granted; no ad → no free gift. */
	@Test
	public void gifts() {
		home(() -> MyData.gameData.setGetTYLB(false));
		toDisplay();
		assertNull("the free (video) gift needs an ad", Game.find("freelilb"));
		int[] before = wealth(null);
		Game.tap("tiyanlb");
		Game.closeGift();
		Game.tap("juesedalibao");
		Game.tap("giftBuyjsdlb");
		Game.waitShows("购买失败");
		assertEquals(Arrays.toString(before), Arrays.toString(wealth(null)));
		assertFalse(Game.onGame(() -> MyData.gameData.isGetTYLB()));
		assertNotNull(Game.find("tiyanlb"));
	}

	// ---- helpers ----

	/** A fresh cover with the tutorials done, today already visited, and the given state. */
	static void home(Runnable state) {
		Game.start();
		Game.run(() -> {
			MyData.teach = new MyTeachGroup(true, true, true, true, true, true, true);
			MyUITools.isTeachFinished = true;
			MyData.gameData.addPower(10 - MyData.gameData.getPower());
			CoverJobsTest.lastLogin(0);
			state.run();
		});
		Game.home();
	}

	private static void toDisplay() {
		Game.tap("normal");
		Game.waitFor(MyDisplayScreen.class);
	}

	/** cover → map → rank 1 → start → the run to its goal → settlement → lucky draw, as a player. */
	private static void toLuckyDraw() {
		RunJobsTest.startRank();
		RunJobsTest.finishRank();
		Game.waitFor(MySettlementScreen.class);
		Game.tap("back");
		Game.waitFor(MyLuckyDrawScreen.class);
	}

	/** The name the head choice shows on its second page. */
	private static String name() {
		return Game.onGame(() -> GStage.getStage().getRoot().<Label>findActor("name1").getText().toString());
	}

	/** A finger down on the stage point (x, y), dragged dy down and lifted, through the input processor. */
	private static void drag(float x, float y, float dy) {
		Vector2 from = Game.onGame(() -> GStage.getStage().stageToScreenCoordinates(new Vector2(x, y)));
		Vector2 to = Game.onGame(() -> GStage.getStage().stageToScreenCoordinates(new Vector2(x, y + dy)));
		Game.run(() -> {
			InputProcessor in = Gdx.input.getInputProcessor();
			in.touchDown((int) from.x, (int) from.y, 0, 0);
			in.touchDragged((int) to.x, (int) to.y, 0);
			in.touchUp((int) to.x, (int) to.y, 0, 0);
		});
	}

	/** Draws with this button; checks the cost, the items shown, and that the save holds them. */
	private static void draw(String button, int items, int diamondsLeft) {
		int[] before = Game.onGame(() -> treasures(MyData.gameData));
		Game.tap(button);
		Game.until("the draw", () -> Game.findOf(MyTreausureDisplay.class) != null);
		MyTreausureDisplay display = Game.findOf(MyTreausureDisplay.class);
		List<String> shown = Game.onGame(() -> Game.labels(display, new ArrayList<>()));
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
		Game.tap("the spin area", () -> plainActor(t));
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
	static MyGamePlayData saved() {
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
}
