package com.selrelio.gdxgame.core.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.selrelio.gdxgame.core.exSprite.particle.GParticleSystem;

/** Particle effects by UIPARTICLE_ / GAMEPARTICLE_ index, loaded on first use. */
public class MyParticleTools implements PAK_ASSETS {
	private static final GParticleSystem[] ui = new GParticleSystem[UIPARTICLE_NAME.length];
	private static final GParticleSystem[] game = new GParticleSystem[GAMEPARTICLE_NAME.length];
	private static TextureAtlas uiAtlas, gameAtlas;

	public static GParticleSystem getUIp(int index) {
		if (ui[index] == null) {
			if (uiAtlas == null)
				uiAtlas = atlas(TEXTUREATLAS_UIPARTICLE);
			ui[index] = new GParticleSystem(UIPARTICLE_PATH + UIPARTICLE_NAME[index], uiAtlas);
		}
		return ui[index];
	}

	public static GParticleSystem getGAp(int index) {
		if (game[index] == null) {
			if (gameAtlas == null)
				gameAtlas = atlas(TEXTUREATLAS_GAMEPARTICLE);
			game[index] = new GParticleSystem(GAMEPARTICLE_PATH + GAMEPARTICLE_NAME[index], gameAtlas);
		}
		return game[index];
	}

	// not flipped: GParticleSprite flips the whole effect for the y-down stage
	private static TextureAtlas atlas(int i) {
		return new TextureAtlas(Gdx.files.internal(TEXTUREATLAS_PATH + TEXTUREATLAS_NAME[i] + ".atlas"));
	}
}
