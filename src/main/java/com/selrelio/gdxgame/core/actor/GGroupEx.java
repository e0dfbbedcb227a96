package com.selrelio.gdxgame.core.actor;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.selrelio.gdxgame.core.exSprite.particle.GParticleSprite;

/** A group (popup) that can close itself. */
public class GGroupEx extends Group {

	/** Frees its particles, then removes and clears this group. */
	public void free() {
		GParticleSprite.freeAll(this);
		remove();
		clear();
	}
}
