package com.selrelio.gdxgame.core.tools;

import com.badlogic.gdx.math.MathUtils;

public class GTools {

	/** A random int in [min, max], both included. */
	public static int getRandom(int min, int max) {
		return MathUtils.random(min, max);
	}
}
