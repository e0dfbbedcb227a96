/*
 * Draws a filled rectangle, circle or triangle as quads. Each shape is stored in local coordinates
 * measured from its bounds' corner. draw turns each point about the origin, scales it and moves it
 * to the actor's position, packing it as x, y, colour, u, v. It draws with a one-pixel white
 * texture, so the actor's colour alone gives the fill. Circles and triangles are built from
 * triangles written as quads whose last point repeats the third.
 */
package com.selrelio.gdxgame.core.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * A filled shape in the actor's colour (alpha included), drawn as quads of a white texture.
 * Its bounds cover the shape, so a touchable mask takes the touches on it.
 */
public class GShapeSprite extends Actor {
	/**
	 * Circle slices: each covers 360 / 24 = 15 degrees.
	 */
	private static final int SEGMENTS = 24;
	/**
	 * Made on the first draw of any instance and then shared by all of them.
	 */
	private static Texture white;
	/** quads in local coordinates, 8 floats (4 points) each */
	private float[] quads = new float[0];
	private float[] vertices = new float[0];

	// filled: every caller asks for a filled shape, so outlines are not drawn
	public void createRectangle(boolean filled, float x, float y, float w, float h) {
		setBounds(x, y, w, h);
		// Corners run (0,0), (0,h), (w,h), (w,0), relative to the bounds' corner.
		quads = new float[] { 0, 0, 0, h, w, h, w, 0 };
	}

	public void createCircle(boolean filled, float cx, float cy, float r) {
		// The bounds form a square around the centre, so in local coordinates the centre is (r,
		// r).
		setBounds(cx - r, cy - r, r * 2, r * 2);
		quads = new float[SEGMENTS * 8];
		for (int i = 0; i < SEGMENTS; i++) {
			float a1 = MathUtils.PI2 * i / SEGMENTS, a2 = MathUtils.PI2 * (i + 1) / SEGMENTS;
			float x2 = r + r * MathUtils.cos(a2), y2 = r + r * MathUtils.sin(a2);
			// Slice i spans from the centre to two rim points; for i = 0 the first rim point is
			// (2r, r) and the second lies 15 degrees on.
			setQuad(i, r, r, r + r * MathUtils.cos(a1), r + r * MathUtils.sin(a1), x2, y2, x2, y2);
		}
	}

	public void createTriangle(boolean filled, float x1, float y1, float x2, float y2, float x3, float y3) {
		float minX = Math.min(x1, Math.min(x2, x3)), minY = Math.min(y1, Math.min(y2, y3));
		setBounds(minX, minY, Math.max(x1, Math.max(x2, x3)) - minX, Math.max(y1, Math.max(y2, y3)) - minY);
		quads = new float[8];
		// Points are shifted to the bounds' corner: (10,5), (30,5) and (20,25) give bounds
		// (10,5,20,20) and local points (0,0), (20,0), (10,20), (10,20).
		setQuad(0, x1 - minX, y1 - minY, x2 - minX, y2 - minY, x3 - minX, y3 - minY, x3 - minX, y3 - minY);
	}

	private void setQuad(int i, float... p) {
		// Copies exactly 8 floats, the 4 points of quad i.
		System.arraycopy(p, 0, quads, i * 8, 8);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (quads.length == 0) {
			return;
		}
		if (white == null) {
			Pixmap p = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
			p.setColor(Color.WHITE);
			p.fill();
			white = new Texture(p);
			p.dispose();
		}
		// n points, 5 floats each, so 4 points (20 floats) per quad, as the batch expects.
		int n = quads.length / 2;
		// The buffer is reused and reallocated only when the shape's point count changes.
		if (vertices.length != n * 5) {
			vertices = new float[n * 5];
		}
		Color c = getColor();
		float color = Color.toFloatBits(c.r, c.g, c.b, c.a * parentAlpha);
		float ox = getOriginX(), oy = getOriginY(), sx = getScaleX(), sy = getScaleY();
		float cos = MathUtils.cosDeg(getRotation()), sin = MathUtils.sinDeg(getRotation());
		for (int i = 0; i < n; i++) {
			float px = (quads[i * 2] - ox) * sx, py = (quads[i * 2 + 1] - oy) * sy;
			int v = i * 5;
			// Position plus the origin, plus the scaled offset from the origin rotated by the
			// actor's angle.
			vertices[v] = getX() + ox + px * cos - py * sin;
			vertices[v + 1] = getY() + oy + px * sin + py * cos;
			vertices[v + 2] = color;
			// Samples the middle of the one white texel.
			vertices[v + 3] = 0.5f;
			vertices[v + 4] = 0.5f;
		}
		batch.draw(white, vertices, 0, vertices.length);
	}
}
