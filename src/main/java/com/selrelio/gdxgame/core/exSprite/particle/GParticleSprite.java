package com.selrelio.gdxgame.core.exSprite.particle;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.SnapshotArray;

/** A running pooled particle effect; it frees itself when a one-shot effect completes. */
public class GParticleSprite extends Actor {
	private static final Matrix4 old = new Matrix4(), m = new Matrix4();
	private PooledEffect effect;

	GParticleSprite(PooledEffect effect) {
		this.effect = effect;
		setTouchable(Touchable.disabled);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (effect == null) {
			return;
		}
		effect.update(delta);
		if (effect.isComplete()) {
			free();
		}
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (effect == null) {
			return;
		}
		// the effect is made y-up: flip it around its position, honour rotation and scale
		old.set(batch.getTransformMatrix());
		m.set(old).translate(getX(), getY(), 0).rotate(0, 0, 1, getRotation()).scale(getScaleX(), -getScaleY(), 1);
		batch.setTransformMatrix(m);
		effect.draw(batch);
		batch.setTransformMatrix(old);
	}

	/** Stops the effect, returns it to its pool and removes this actor. */
	public void free() {
		if (effect != null) {
			effect.free();
			effect = null;
		}
		remove();
	}

	/** Frees every particle sprite in g and its subgroups. */
	public static void freeAll(Group g) {
		SnapshotArray<Actor> children = g.getChildren();
		Actor[] a = children.begin();
		for (int i = 0, n = children.size; i < n; i++) {
			if (a[i] instanceof GParticleSprite) {
				((GParticleSprite) a[i]).free();
			} else if (a[i] instanceof Group) {
				freeAll((Group) a[i]);
			}
		}
		children.end();
	}
}
