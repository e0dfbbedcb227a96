package com.selrelio.hlw3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.widget.EditText;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.data.record.MyAchieventData.AchievementType;
import com.selrelio.gdxgame.gameLogic.data.record.MyDailyData;
import com.selrelio.gdxgame.gameLogic.data.record.MyTeachGroup;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyCustomerDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyHelpAndAboutDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyNoticeDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MySettingDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MySignInDialog;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyDisplayScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.util.Calendar;

/** Jobs 2, 3, 21, 22: save and load, new day, settings/help/notice/customer, activation code. */
@RunWith(RobolectricTestRunner.class)
public class CoverJobsTest {

	/** Earnings, settings and task counters survive a restart. */
	@Test
	public void saveAndLoad() {
		played();
		Game.home();
		int[] before = Game.onGame(() -> {
			MyGamePlayData d = MyData.gameData;
			d.setSound(true);
			int[] b = { d.getGold(), d.getDiamond(), MyData.achieventData.getAchievementData(AchievementType.GetPet),
					MyData.dailyData.getNum(MyDailyData.NEW_PET) };
			d.addGolds(500);
			d.addDiamonds(20);
			d.getRolePurchased()[2] = true;
			d.getRankOpen()[4] = 1;
			MyData.achieventData.saveAchievementData(AchievementType.GetPet, 1);
			GRecord.writeRecord(1, MyData.achieventData);
			MyData.dailyData.addNewPetNum(1);
			return b;
		});
		// sound off in the settings dialog; closing it saves slot 0
		Game.tap("set");
		Game.tap("sound");
		Game.tap("sure");
		Game.until("the settings closed", () -> Game.findOf(MySettingDialog.class) == null);

		Game.run(MyData::load);
		Game.home();
		Game.run(() -> {
			MyGamePlayData d = MyData.gameData;
			assertEquals(before[0] + 500, d.getGold());
			assertEquals(before[1] + 20, d.getDiamond());
			assertTrue(d.getRolePurchased()[2]);
			assertEquals(1, d.getRankOpen()[4]);
			assertFalse(d.isSound());
			assertTrue(d.isMusic());
			assertEquals(before[2] + 1, MyData.achieventData.getAchievementData(AchievementType.GetPet));
			assertEquals(before[3] + 1, MyData.dailyData.getNum(MyDailyData.NEW_PET));
			d.setSound(true);
			GRecord.writeRecord(0, d);
		});
	}

	/** Yesterday's login → sign-in reward once, card days count down, daily counters reset. */
	@Test
	public void newDay() {
		Game.home();
		int gold = Game.onGame(() -> {
			MyGamePlayData d = MyData.gameData;
			MyData.teach.setPlayGame(true);
			lastLogin(-1);
			while (d.getLandingDays() != 8) {
			} // the next sign-in day is 0: 1000 gold
			d.setBuyMonth(true);
			d.setMonthTime(5);
			d.setMonthGet(true);
			d.setPetTimes((byte) 4);
			d.setGetFreeLB(true);
			d.setMoonFreeTurntable(1);
			MyData.dailyData.addEndlessNum(2);
			return d.getGold();
		});
		Game.home();
		assertNotNull(Game.findOf(MySignInDialog.class));
		Game.tap("signGet");
		Game.waitShows("恭喜您获得金币X1000");
		assertNull(Game.findOf(MySignInDialog.class));

		Game.home(); // the same day again: no dialog, no second reward
		assertNull(Game.findOf(MySignInDialog.class));
		Game.run(MyData::load);
		Game.run(() -> {
			MyGamePlayData d = MyData.gameData;
			Calendar now = Calendar.getInstance();
			assertEquals(now.get(Calendar.DAY_OF_MONTH), d.getFirstlandingDay());
			assertEquals(gold + 1000, d.getGold());
			assertEquals(4, d.getMonthTime());
			assertTrue(d.isBuyMonth());
			assertFalse(d.isMonthGet());
			assertEquals(0, d.getPetTimes());
			assertFalse(d.isGetFreeLB());
			assertEquals(0, d.getMoonFreeTurntable());
			assertEquals(0, MyData.dailyData.getNum(MyDailyData.ENDLESS));
			assertEquals(2, MyData.dailyData.getNum(MyDailyData.LANDING));
			assertEquals(1, d.getLandingDays()); // the next day's reward is next
		});
	}

	/**
	 * The settings show their on/off marks; music off is saved and stops the music; help,
	 * notice and customer open and close; dial.
	 */
	@Test
	public void settingsHelpNoticeCustomer() throws Exception {
		played();
		Game.home();
		Game.run(() -> MyData.gameData.setMusic(true));
		Game.home();
		assertTrue(musicPlaying());
		Game.tap("set");
		MySettingDialog settings = Game.findOf(MySettingDialog.class);
		assertTrue(Game.onGame(() -> ReflectionHelpers.<Actor>getField(settings, "image_musicON").getStage() != null));
		Game.tap("music");
		Game.tap("sure");
		Game.until("the settings closed", () -> Game.findOf(MySettingDialog.class) == null);
		assertFalse(musicPlaying());
		Game.run(MyData::load);
		assertFalse(Game.onGame(() -> MyData.gameData.isMusic()));
		Game.tap("set");
		Game.tap("music");
		Game.tap("cancel");
		Game.until("the settings closed", () -> Game.findOf(MySettingDialog.class) == null);
		assertTrue(musicPlaying());

		Game.tap("help");
		assertNotNull(Game.findOf(MyHelpAndAboutDialog.class));
		assertFalse(Game.showsPart("游戏名称"));
		Game.tap("about");
		assertTrue(Game.showsPart("游戏名称"));
		Game.tap("cancel");
		Game.until("help closed", () -> Game.findOf(MyHelpAndAboutDialog.class) == null);

		Game.tap("announcement");
		Game.tap("sure"); // two pages: "sure" turns the page, the notice stays
		assertNotNull(Game.findOf(MyNoticeDialog.class));
		Game.tap("cancel");
		Game.until("notice closed", () -> Game.findOf(MyNoticeDialog.class) == null);

		Game.tap("normal");
		Game.waitFor(MyDisplayScreen.class);
		Game.tap("customer");
		while (nextStarted() != null) {
		}
		Game.tap("connect");
		Game.idle();
		Intent dial = nextStarted();
		assertNotNull(dial);
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:4000000000", dial.getDataString());
		Game.tap("cancel");
		Game.until("customer closed", () -> Game.findOf(MyCustomerDialog.class) == null);
	}

	/** Every code is refused and gives nothing; a cancelled input closes the mask. */
	@Test
	public void activationCode() {
		Game.home();
		int gold = Game.onGame(() -> MyData.gameData.getGold());
		Game.tap("key");
		assertTrue(maskShown());
		AlertDialog input = inputDialog(null);
		((EditText) shadowOf(input).getView()).setText("HL2024VIP888");
		input.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Game.waitShows("激活码不正确");
		assertFalse(maskShown());
		Game.run(() -> {
			assertEquals(gold, MyData.gameData.getGold());
			for (boolean got : MyData.gameData.getGiftGet())
				assertFalse(got);
		});

		Game.tap("key");
		assertTrue(maskShown());
		inputDialog(input).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		Game.until("the mask closed", () -> !maskShown());
	}

	/** The last login moved by days from today (game thread). */
	static void lastLogin(int days) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DAY_OF_MONTH, days);
		MyData.gameData.setFirstlandingYear(c.get(Calendar.YEAR));
		MyData.gameData.setFirstlandingMounth(c.get(Calendar.MONTH) + 1);
		MyData.gameData.setFirstlandingDay(c.get(Calendar.DAY_OF_MONTH));
	}

	private static boolean maskShown() {
		return Game.onGame(() -> {
			for (Actor a : GStage.getLayer(GLayer.map).getChildren())
				if (a instanceof GShapeSprite) return true;
			return false;
		});
	}

	/** The text input the backend shows (an AlertDialog posted to the main looper), not the old one. */
	private static AlertDialog inputDialog(AlertDialog old) {
		Game.until("the text input", () -> {
			AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
			return d != null && d != old && d.isShowing();
		});
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/**
	 * The next activity Mainaaaa started. It was built in the JVM's first test, so its starts are
	 * recorded by that test's Instrumentation, which shadowOf(activity) no longer reads.
	 */
	private static Intent nextStarted() {
		Instrumentation ins = ReflectionHelpers.getField(Mainaaaa.me, "mInstrumentation");
		return ReflectionHelpers.callInstanceMethod(Shadow.extract(ins), "getNextStartedActivity");
	}

	static boolean musicPlaying() throws Exception {
		Field f = GSound.class.getDeclaredField("music");
		f.setAccessible(true);
		return Game.onGame(() -> {
			Music m = (Music) f.get(null);
			return m != null && m.isPlaying();
		});
	}

	/** A player past the tutorial (and the first launch's head choice), saved so a reload keeps it. */
	private static void played() {
		Game.start();
		Game.run(() -> {
			MyData.teach = new MyTeachGroup(true, true, true, true, true, true, true);
			GRecord.writeRecord(3, MyData.teach);
		});
	}
}
