/*
 * A MyImage that takes touches and tracks whether it is held. A listener sets pressed on touch
 * down and clears it on touch up, and draw tints the image darker while pressed.
 */
package com.selrelio.gdxgame.core.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;

/** A touchable named image, drawn darker while pressed. Taps are handled by listeners on it or a parent. */
public class MyImgButton extends MyImage {
	private boolean pressed;

	public MyImgButton(TextureRegion r, float x, float y, String name, int anchor) {
		super(r, x, y, name, anchor);
		setTouchable(Touchable.enabled);
		addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				pressed = true;
				// Returning true makes this listener receive the matching touchUp that clears
				// pressed.
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				pressed = false;
			}
		});
	}

	public MyImgButton(int imgIndex, float x, float y, String name, int anchor) {
		this(MyAssetsTools.getRegion(imgIndex), x, y, name, anchor);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (!pressed) {
			super.draw(batch, parentAlpha);
			return;
		}
		Color c = getColor();
		float r = c.r, g = c.g, b = c.b;
		// Darkens red, green and blue to 75% and leaves alpha as it is.
		c.mul(0.75f, 0.75f, 0.75f, 1);
		super.draw(batch, parentAlpha);
		// Restores the colour after drawing, so the shared actor colour does not drift darker on
		// every pressed frame.
		c.set(r, g, b, c.a);
	}
}
