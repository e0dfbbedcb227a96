package com.selrelio.gdxgame.gameLogic.playScene;

import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.util.GSound;

/**
 * Item effects of the run: rush (fast, flying, unhurt), shield, magnet, and the short grace after
 * a hit or a rush.
 */
public class MyGameItem {
	static final float RUSH_SPEED = 800;

	/** map px of rush left */
	float rushPx;
	float graceT, magnetT;
	/** shields held; relays and death flies the run holds besides the save's (the endless wish) */
	int shields, relays, deathFlys;
	/** the rush is a death fly: when it ends, the fail goes on */
	boolean dyingFly;
	private final float rushBonus, reach;

	/**
	 * @param rushBonus seconds added to each rush (role/mount/pet rush)
	 * @param magnet seconds of magnet at the start
	 * @param reach coin pick-up reach in px (hunt range)
	 */
	MyGameItem(float rushBonus, float magnet, float reach) {
		this.rushBonus = rushBonus;
		this.magnetT = magnet;
		this.reach = reach;
	}

	/** Rushes for sec seconds (plus the stat bonus). */
	public void eatItem_rush(int sec) {
		rushPx = Math.max(rushPx, (sec + rushBonus) * RUSH_SPEED);
		GSound.playSound(PAK_ASSETS.SOUND_I_RUSH);
	}

	boolean isRush() {
		return rushPx > 0;
	}

	boolean isSafe() {
		return rushPx > 0 || graceT > 0;
	}

	float reach() {
		return isRush() || magnetT > 0 ? 160 : reach;
	}

	/** Takes a hit on the shield, if there is one. */
	boolean useShield() {
		if (shields == 0) {
			return false;
		}
		shields--;
		graceT = 1;
		GSound.playSound(PAK_ASSETS.SOUND_I_SHELL_BREAK);
		return true;
	}

	/** Runs the timers for a frame that moved dx map px; true when a rush ended in it. */
	boolean update(float dt, float dx) {
		graceT -= dt;
		magnetT -= dt;
		if (rushPx > 0) {
			rushPx -= dx;
			if (rushPx <= 0) {
				graceT = 1;
				return true;
			}
		}
		return false;
	}
}
