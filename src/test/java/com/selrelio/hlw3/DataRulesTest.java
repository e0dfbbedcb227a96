/*
 * Tests the data rules under the cover screen: date comparison and day counting in MyUITools, the
 * new-day settlement of card days and pet times, and how GRecord and MyData.load treat cut or
 * missing record files. Each test changes MyData on the game thread through Game.run, then returns
 * to the cover with Game.home before checking. The record test keeps the four local record files
 * and puts them back, so later tests in the same JVM see the earlier saves.
 */
package com.selrelio.hlw3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.data.record.MyAchieventData.AchievementType;
import com.selrelio.gdxgame.gameLogic.data.record.MyDailyData;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MySignInDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Calendar;

/** The rules under the cover jobs: day change, card days, bad records. */
@RunWith(RobolectricTestRunner.class)
public class DataRulesTest {

	/** judgeWhatDay compares the whole date; checkDay counts days across year and leap ends, never below 0. */
	@Test
	public void dayChange() {
		// From 2023-12-31 to 2024-01-01 crosses a year end and counts 1 day.
		assertEquals(1, MyUITools.checkDay(date(2024, 1, 1), 2023, 12, 31));
		// 2024 is a leap year, so Feb 28 to Mar 1 passes Feb 29 and counts 2.
		assertEquals(2, MyUITools.checkDay(date(2024, 3, 1), 2024, 2, 28));
		// A last login one day after the given date counts 0, not -1.
		assertEquals(0, MyUITools.checkDay(date(2024, 4, 1), 2024, 4, 2));
		Game.home();
		Game.run(() -> {
			MyGamePlayData d = MyData.gameData;
			Calendar now = Calendar.getInstance();
			// lastLogin(0) stamps today, so the dates match; changing only the year or only the
			// month must then fail.
			CoverJobsTest.lastLogin(0);
			assertTrue(MyUITools.judgeWhatDay());
			d.setFirstlandingYear(now.get(Calendar.YEAR) - 1);
			assertFalse(MyUITools.judgeWhatDay());
			CoverJobsTest.lastLogin(0);
			// Calendar.MONTH is 0-based and the stored month is 1-based, so the raw value is last
			// month; in January it is 0, hence 12.
			d.setFirstlandingMounth(now.get(Calendar.MONTH) == 0 ? 12 : now.get(Calendar.MONTH));
			assertFalse(MyUITools.judgeWhatDay());
			CoverJobsTest.lastLogin(0);
		});
	}

	/** No new-day settlement before the first play; after 3 days away a 2-day card runs out. */
	@Test
	public void cardDaysRunOut() {
		Game.home();
		Game.run(() -> {
			MyGamePlayData d = MyData.gameData;
			// With playGame false the next home skips the settlement: no sign-in dialog, and week
			// time and pet times stay.
			MyData.teach.setPlayGame(false);
			CoverJobsTest.lastLogin(-3);
			d.setBuyWeek(true);
			d.setWeekTime(2);
			d.setBuyMonth(true);
			d.setMonthTime(10);
			d.setPetTimes((byte) 5);
		});
		Game.home();
		assertNull(Game.findOf(MySignInDialog.class));
		Game.run(() -> {
			assertEquals(2, MyData.gameData.getWeekTime());
			assertEquals(5, MyData.gameData.getPetTimes());
			// Once the settlement is allowed, three days away take the 2-day week card to 0 and
			// clear it, and the month card goes from 10 to 7.
			MyData.teach.removeTeach();
			MyData.teach.setPlayGame(true);
		});
		Game.home();
		Game.tap("signGet");
		Game.run(() -> {
			MyGamePlayData d = MyData.gameData;
			assertEquals(0, d.getWeekTime());
			assertFalse(d.isBuyWeek());
			assertEquals(7, d.getMonthTime());
			assertTrue(d.isBuyMonth());
			assertEquals(0, d.getPetTimes());
		});
	}

	/** A short or missing record reads as absent; load() then keeps the new-game defaults. */
	@Test
	public void shortOrMissingRecord() {
		Game.home();
		Game.run(() -> {
			FileHandle[] files = new FileHandle[4];
			byte[][] keep = new byte[4][];
			// Slot 0 is written first so its file exists when the originals are kept.
			GRecord.writeRecord(0, MyData.gameData);
			for (int i = 0; i < 4; i++) {
				files[i] = Gdx.files.local("record" + i);
				keep[i] = files[i].exists() ? files[i].readBytes() : null;
			}
			MyData.gameData.addGolds(999);
			MyData.gameData.setMusic(false);
			MyData.achieventData.saveAchievementData(AchievementType.GetPet, 1);
			GRecord.writeRecord(1, MyData.achieventData);
			MyData.dailyData.addLandingNum(1);
			// the first fields (gold...) are there, the rest is cut off
			for (int i = 0; i < 3; i++)
				files[i].writeBytes(Arrays.copyOf(files[i].readBytes(), 9), false);
			// Slot 3 is the tutorial record, cut to one byte; files 0 to 2 were cut to 9 bytes
			// above.
			files[3].writeBytes(new byte[] { 1 }, false); // playGame only
			// A short file reads as false rather than as a partial record.
			assertFalse(GRecord.readRecord(0, new MyGamePlayData()));
			MyData.load();
			// The gold, music, achievement and landing changes made above are gone, so load used
			// new-game defaults, not the partial files.
			assertEquals(1000, MyData.gameData.getGold()); // a new save's
			assertEquals(MyData.POWER_MAX, MyData.gameData.getPower());
			assertTrue(MyData.gameData.isMusic());
			assertEquals(1, MyData.gameData.getRankOpen()[0]);
			assertEquals(0, MyData.achieventData.getAchievementData(AchievementType.GetPet));
			assertEquals(0, MyData.dailyData.getNum(MyDailyData.LANDING));
			assertFalse(MyData.teach.isPlayGame());

			files[0].delete();
			assertFalse(GRecord.readRecord(0, new MyGamePlayData()));
			// Each kept record is written back, or a file that did not exist is deleted; the
			// reload then matches MyData to them.
			for (int i = 0; i < 4; i++) {
				if (keep[i] != null) files[i].writeBytes(keep[i], false);
				else files[i].delete();
			}
			MyData.load();
		});
	}

	/**
	 * The month is 1-based here and becomes Calendar's 0-based month; clear() drops the current
	 * time before 9:30 is set.
	 */
	private static Calendar date(int y, int m, int d) {
		Calendar c = Calendar.getInstance();
		c.clear();
		c.set(y, m - 1, d, 9, 30);
		return c;
	}
}
