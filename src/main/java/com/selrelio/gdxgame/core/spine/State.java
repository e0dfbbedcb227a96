package com.selrelio.gdxgame.core.spine;

/** Spine animation names of the wing overlay (track 1). */
public enum State {
	withwing, withoutwing
}
