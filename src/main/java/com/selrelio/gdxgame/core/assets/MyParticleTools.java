/*
 * Loads particle effects by index on first use and caches them. UI effects all load against one
 * shared atlas, and game effects against another. Each atlas is loaded once, when the first effect
 * that uses it loads.
 */
package com.selrelio.gdxgame.core.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.selrelio.gdxgame.core.exSprite.particle.GParticleSystem;

/** Particle effects by UIPARTICLE_ / GAMEPARTICLE_ index, loaded on first use. */
public class MyParticleTools implements PAK_ASSETS {
	private static final GParticleSystem[] ui = new GParticleSystem[UIPARTICLE_NAME.length];
	private static final GParticleSystem[] game = new GParticleSystem[GAMEPARTICLE_NAME.length];
	/**
	 * Indexed by TEXTUREATLAS_ index, so effects of one kind share a single loaded atlas.
	 */
	private static final TextureAtlas[] atlases = new TextureAtlas[TEXTUREATLAS_NAME.length];

	public static GParticleSystem getUIp(int index) {
		if (ui[index] == null) {
			ui[index] = load(UIPARTICLE_PATH + UIPARTICLE_NAME[index], TEXTUREATLAS_UIPARTICLE);
		}
		return ui[index];
	}

	public static GParticleSystem getGAp(int index) {
		if (game[index] == null) {
			game[index] = load(GAMEPARTICLE_PATH + GAMEPARTICLE_NAME[index], TEXTUREATLAS_GAMEPARTICLE);
		}
		return game[index];
	}

	// the atlas is not flipped: GParticleSprite flips the whole effect for the y-down stage
	private static GParticleSystem load(String path, int atlas) {
		if (atlases[atlas] == null) {
			atlases[atlas] = new TextureAtlas(Gdx.files.internal(TEXTUREATLAS_PATH + TEXTUREATLAS_NAME[atlas] + ".atlas"));
		}
		// Each GParticleSystem is built once per index, and its pool hands out the running copies.
		return new GParticleSystem(path, atlases[atlas]);
	}
}
