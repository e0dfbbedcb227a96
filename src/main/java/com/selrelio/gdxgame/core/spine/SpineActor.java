package com.selrelio.gdxgame.core.spine;

import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.selrelio.gdxgame.core.assets.GAssetsManager;

/**
 * A spine skeleton ("spine/<name>.json") at the actor's position, with the actor's scale,
 * rotation and colour. Track 0 is the body, track 1 the wing overlay (State).
 */
public class SpineActor extends Actor {
	private static final SkeletonRenderer renderer = new SkeletonRenderer();
	private static final Matrix4 old = new Matrix4(), m = new Matrix4();
	private Skeleton skeleton;
	private AnimationState state;

	public SpineActor(String spineName) {
		setSpine(spineName);
	}

	/** Swaps the skeleton (animations restart; the flip is kept). */
	public void setSpine(String spineName) {
		SkeletonData data = GAssetsManager.getSkeletonData(spineName);
		Skeleton s = new Skeleton(data);
		if (skeleton != null) {
			s.setFlip(skeleton.getFlipX(), skeleton.getFlipY());
		}
		skeleton = s;
		skeleton.updateWorldTransform();
		state = new AnimationState(new AnimationStateData(data));
		setName(spineName);
	}

	public void setAnimation(int track, String name, boolean loop) {
		state.setAnimation(track, name, loop);
	}

	public void addAnimation(int track, String name, boolean loop, float delay) {
		state.addAnimation(track, name, loop, delay);
	}

	public void setFlip(boolean flipX, boolean flipY) {
		skeleton.setFlip(flipX, flipY);
	}

	public void setFlipX(boolean flipX) {
		skeleton.setFlipX(flipX);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		state.update(delta);
		state.apply(skeleton);
		skeleton.updateWorldTransform();
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		skeleton.getColor().set(getColor()).a *= parentAlpha;
		// the skeleton is y-up: flip it for the y-down stage, turn and scale it about the origin
		float ox = getOriginX(), oy = getOriginY();
		old.set(batch.getTransformMatrix());
		m.set(old).translate(getX() + ox, getY() + oy, 0).rotate(0, 0, 1, getRotation())
				.scale(getScaleX(), getScaleY(), 1).translate(-ox, -oy, 0).scale(1, -1, 1);
		batch.setTransformMatrix(m);
		renderer.draw(batch, skeleton);
		batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		batch.setTransformMatrix(old);
	}
}
