package com.selrelio.gdxgame.core.actor;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

/** Draws (and takes touches for) its children only inside the clip rectangle, in its own coordinates. */
public class GClipGroup extends Group {
	private boolean clip;
	private float clipX, clipY, clipW, clipH;

	public void setClip(float x, float y, float w, float h) {
		clip = true;
		clipX = x;
		clipY = y;
		clipW = w;
		clipH = h;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (!clip) {
			super.draw(batch, parentAlpha);
			return;
		}
		if (isTransform()) {
			applyTransform(batch, computeTransform());
		}
		batch.flush();
		// clipBegin fails on an empty rectangle: then nothing shows
		if (clipBegin(clipX, clipY, clipW, clipH)) {
			drawChildren(batch, parentAlpha);
			batch.flush();
			clipEnd();
		}
		if (isTransform()) {
			resetTransform(batch);
		}
	}

	@Override
	public Actor hit(float x, float y, boolean touchable) {
		if (clip && (x < clipX || x >= clipX + clipW || y < clipY || y >= clipY + clipH)) {
			return null;
		}
		return super.hit(x, y, touchable);
	}
}
