package com.selrelio.gdxgame.core.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

/** Assets loaded once at start. */
public class MyAssets implements PAK_ASSETS {
	public static BitmapFont font;
	public static TextureAtlas mapObjectsAtlas;

	public static void load() {
		// libGDX's own font, flipped for the y-down stage
		font = new BitmapFont(true);
		mapObjectsAtlas = new TextureAtlas(Gdx.files.internal(TEXTUREATLAS_PATH
				+ TEXTUREATLAS_NAME[TEXTUREATLAS_MAPOBJECTS] + ".atlas"), true);
	}
}
