package com.selrelio.gdxgame.core.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;

/**
 * An image placed by an anchor (0..8: a 3x3 grid, 0 top-left, 4 centre, 8 bottom-right).
 * getX()/getY() are the anchor point; the origin is relative to the drawn rectangle.
 * Not touchable unless set so.
 */
public class MyImage extends Actor {
	private static final Vector2 tmp = new Vector2();
	private TextureRegion region;
	private final int anchor;
	private boolean canDrawOutside;

	public MyImage(TextureRegion r, float x, float y, int anchor) {
		this.anchor = anchor;
		setTextureRegion(r);
		setPosition(x, y);
		setTouchable(Touchable.disabled);
	}

	public MyImage(int imgIndex, float x, float y, int anchor) {
		this(MyAssetsTools.getRegion(imgIndex), x, y, anchor);
	}

	public MyImage(int imgIndex, float x, float y, int anchor, Touchable t) {
		this(imgIndex, x, y, anchor);
		setTouchable(t);
	}

	public MyImage(TextureRegion r, float x, float y, String name, int anchor) {
		this(r, x, y, anchor);
		setName(name);
	}

	public MyImage(TextureRegion r, float x, float y, String name, int anchor, Touchable t) {
		this(r, x, y, name, anchor);
		setTouchable(t);
	}

	public MyImage(TextureRegion r, float x, float y, int anchor, boolean canDrawOutside) {
		this(r, x, y, anchor);
		this.canDrawOutside = canDrawOutside;
	}

	public void setTextureRegion(TextureRegion r) {
		region = r;
		setSize(r.getRegionWidth(), r.getRegionHeight());
	}

	/** Off: the image is not drawn while it lies wholly off the screen. */
	public void setCanDrawOutside(boolean b) {
		canDrawOutside = b;
	}

	/** Pulses the scale to scale and back, around the centre, forever. */
	public void standOut(float scale) {
		setOrigin(getWidth() / 2, getHeight() / 2);
		addAction(Actions.forever(Actions.sequence(Actions.scaleTo(scale, scale, 0.5f), Actions.scaleTo(1, 1, 0.5f))));
	}

	/** Shows the part (srcX,srcY,w,h) of the texture, in texture pixels (y down); width becomes w. */
	public void setClipArea(float srcX, float srcY, float w, float h) {
		w = Math.max(0, w);
		TextureRegion r = new TextureRegion(region.getTexture(), (int) srcX, (int) srcY, (int) w, (int) h);
		r.flip(false, true);
		region = r;
		setSize(w, h);
	}

	float anchorX() {
		return anchor % 3 * getWidth() / 2;
	}

	float anchorY() {
		return anchor / 3 * getHeight() / 2;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		float x = getX() - anchorX(), y = getY() - anchorY();
		if (!canDrawOutside && isOffScreen()) {
			return;
		}
		Color c = getColor();
		batch.setColor(c.r, c.g, c.b, c.a * parentAlpha);
		batch.draw(region, x, y, getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
	}

	// a circle around the drawn rectangle (with room for scale and pivot) misses the 848x480 stage
	private boolean isOffScreen() {
		if (getStage() == null) {
			return false;
		}
		float w = getWidth(), h = getHeight();
		localToStageCoordinates(tmp.set(w / 2 - anchorX(), h / 2 - anchorY()));
		float r = (w + h) * Math.max(Math.abs(getScaleX()), Math.abs(getScaleY()));
		return tmp.x + r < 0 || tmp.x - r > 848 || tmp.y + r < 0 || tmp.y - r > 480;
	}

	@Override
	public Actor hit(float x, float y, boolean touchable) {
		return hit(this, x, y, touchable, anchorX(), anchorY());
	}

	/** Hit test for an actor drawn at its position minus (ax,ay). */
	static Actor hit(Actor a, float x, float y, boolean touchable, float ax, float ay) {
		if (touchable && a.getTouchable() != Touchable.enabled || !a.isVisible()) {
			return null;
		}
		float sx = a.getScaleX(), sy = a.getScaleY();
		if (sx == 0 || sy == 0) {
			return null;
		}
		// local point of the drawn rectangle = Actor's local point + (rotation*scale)^-1 (ax,ay)
		float cos = MathUtils.cosDeg(a.getRotation()), sin = MathUtils.sinDeg(a.getRotation());
		x += (cos * ax + sin * ay) / sx;
		y += (-sin * ax + cos * ay) / sy;
		return x >= 0 && x < a.getWidth() && y >= 0 && y < a.getHeight() ? a : null;
	}
}
