/*
 * Draws a number or short string using equal-width cells cut from one strip region. setAtlasRegion
 * slices the strip into one region per character in chars, and setNum measures the text to size
 * the actor. draw lays the glyphs left to right from the anchored position, and hit reuses
 * MyImage's anchored test. Characters not found in chars are skipped both when measuring and when
 * drawing, so they take no width.
 */
package com.selrelio.gdxgame.core.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;

/**
 * A number drawn from a strip image holding "0123456789" then extraChars in equal cells.
 * spacing is added between glyphs; the anchor works as in MyImage around the set position.
 */
public class GNumSprite extends Actor {
	private TextureRegion[] glyphs;
	private String chars;
	private String text = "";
	private int num;
	private final int spacing, anchor;

	public GNumSprite(TextureRegion strip, int num, String extraChars, int spacing, int anchor) {
		this(strip, String.valueOf(num), extraChars, spacing, anchor);
		// Only this path stores num; the String constructor leaves it 0 while the text still
		// shows.
		this.num = num;
	}

	public GNumSprite(TextureRegion strip, String text, String extraChars, int spacing, int anchor) {
		this.spacing = spacing;
		this.anchor = anchor;
		setTouchable(Touchable.disabled);
		setAtlasRegion(strip, extraChars);
		setNum(text);
	}

	public GNumSprite(int imgIndex, int num, int spacing, byte anchor) {
		this(MyAssetsTools.getRegion(imgIndex), num, "", spacing, anchor);
	}

	public void setAtlasRegion(TextureRegion strip, String extraChars) {
		chars = "0123456789" + extraChars;
		glyphs = new TextureRegion[chars.length()];
		// Cell width in texture u: with extraChars "+-" there are 12 cells, so a strip spanning u
		// 0..0.6 gives du = 0.05.
		float du = (strip.getU2() - strip.getU()) / glyphs.length;
		for (int i = 0; i < glyphs.length; i++) {
			glyphs[i] = new TextureRegion(strip);
			// keeps the strip's flip
			glyphs[i].setRegion(strip.getU() + i * du, strip.getV(), strip.getU() + (i + 1) * du, strip.getV2());
		}
		// Re-measures the current text against the new glyphs; during construction text is still
		// "", giving width 0.
		setNum(text);
	}

	public void setNum(int n) {
		num = n;
		setNum(String.valueOf(n));
	}

	public void setNum(String s) {
		text = s;
		float w = 0;
		int n = 0;
		for (int i = 0; i < s.length(); i++) {
			int g = chars.indexOf(s.charAt(i));
			if (g >= 0) {
				w += glyphs[g].getRegionWidth();
				n++;
			}
		}
		// Example: "12" with 10-pixel cells and spacing 2 gives 10 + 10 + 2 = 22; the height comes
		// from cell 0, since all cells share the strip's height.
		setSize(n > 0 ? w + spacing * (n - 1) : 0, glyphs[0].getRegionHeight());
	}

	public int getNum() {
		return num;
	}

	/** The drawn width, unscaled. */
	public float getNumImageWidth() {
		return getWidth();
	}

	private float anchorX() {
		// anchor % 3 picks the column: 0 gives 0, 1 gives half the width, 2 the full width; anchor
		// 5 on a 22-wide number gives 22.
		return anchor % 3 * getWidth() / 2;
	}

	private float anchorY() {
		// Integer division picks the row, so anchors 3..5 shift by half the height and 6..8 by the
		// full height.
		return anchor / 3 * getHeight() / 2;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		Color c = getColor();
		batch.setColor(c.r, c.g, c.b, c.a * parentAlpha);
		float x0 = getX() - anchorX(), y = getY() - anchorY(), dx = 0;
		for (int i = 0; i < text.length(); i++) {
			int g = chars.indexOf(text.charAt(i));
			if (g < 0) {
				continue;
			}
			TextureRegion r = glyphs[g];
			// every glyph turns and scales about the one origin of the whole number
			batch.draw(r, x0 + dx, y, getOriginX() - dx, getOriginY(), r.getRegionWidth(), r.getRegionHeight(), getScaleX(), getScaleY(), getRotation());
			// Advances exactly as setNum measured, so the drawn glyphs fill the actor's width.
			dx += r.getRegionWidth() + spacing;
		}
	}

	@Override
	public Actor hit(float x, float y, boolean touchable) {
		return MyImage.hit(this, x, y, touchable, anchorX(), anchorY());
	}
}
