package com.selrelio.hlw3;

import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.util.GScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: starts the launcher activity under Robolectric with the device stand-in, follows the
 * activities it starts to Mainaaaa, lets the game run for -Dstart.seconds (default 15) and prints
 * each activity and each screen it shows. Not a *Test: run it by name
 * (see the README).
 */
@RunWith(RobolectricTestRunner.class)
public class GameStart {
	@Test
	public void start() {
		long end = System.currentTimeMillis() + 1000L * Integer.getInteger("start.seconds", 15);
		Game.start();
		for (android.app.Activity a : Game.activities)
			System.out.println("activity: " + a.getClass().getName());
		for (Class<?> s : Game.screens)
			System.out.println("screen: " + s.getSimpleName());
		GScreen shown = GMain.getScreen();
		while (System.currentTimeMillis() < end) {
			Game.idle();
			if (GMain.getScreen() != shown) {
				shown = GMain.getScreen();
				System.out.println("screen: " + shown.getClass().getSimpleName());
			}
			Game.sleep(20);
		}
	}
}
