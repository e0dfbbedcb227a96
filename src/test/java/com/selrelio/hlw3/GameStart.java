package com.selrelio.hlw3;

import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.util.GScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: builds Mainaaaa under Robolectric with the device stand-in, lets the game run for
 * -Dstart.seconds (default 15) and prints each screen it shows. Not a *Test: run it by name
 * (see the README).
 */
@RunWith(RobolectricTestRunner.class)
public class GameStart {
	@Test
	public void start() {
		Game.start();
		long end = System.currentTimeMillis() + 1000L * Integer.getInteger("start.seconds", 15);
		GScreen shown = null;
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
