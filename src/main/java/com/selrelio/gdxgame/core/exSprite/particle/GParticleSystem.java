package com.selrelio.gdxgame.core.exSprite.particle;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;

/** One particle effect definition with a pool of its running copies. */
public class GParticleSystem {
	private final ParticleEffectPool pool;

	public GParticleSystem(String path, TextureAtlas atlas) {
		ParticleEffect effect = new ParticleEffect();
		effect.load(Gdx.files.internal(path), atlas);
		pool = new ParticleEffectPool(effect, 1, 16);
	}

	/** Starts a copy of the effect at (x,y) in parent. */
	public GParticleSprite create(float x, float y, Group parent) {
		GParticleSprite sprite = new GParticleSprite(pool.obtain());
		sprite.setPosition(x, y);
		parent.addActor(sprite);
		return sprite;
	}
}
