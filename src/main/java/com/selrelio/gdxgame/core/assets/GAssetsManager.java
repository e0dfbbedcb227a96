/*
 * Caches loaded assets under their file path and loads each one on first request. Loose images
 * become flipped, linear-filtered regions. Spines load their atlas, then read skeleton data
 * against it, and both are stored. unloadSpine removes both entries and disposes the atlas, so the
 * next request loads them afresh.
 */
package com.selrelio.gdxgame.core.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.ObjectMap;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonJson;

/** Loaded assets by path: loose images ("image/<name>") and spines ("spine/<name>.json" + ".atlas"). */
public class GAssetsManager {
	/**
	 * Values are TextureRegion, TextureAtlas or SkeletonData; the key's form tells which type the
	 * cast must use.
	 */
	private static final ObjectMap<String, Object> assets = new ObjectMap<String, Object>();

	/** A loose image (not in a pack), flipped for the y-down stage. */
	public static TextureRegion getTextureRegion(String imageName) {
		String path = "image/" + imageName;
		TextureRegion r = (TextureRegion) assets.get(path);
		if (r == null) {
			Texture t = new Texture(Gdx.files.internal(path));
			t.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
			r = new TextureRegion(t);
			// Flipped vertically to match the y-down stage.
			r.flip(false, true);
			assets.put(path, r);
		}
		return r;
	}

	public static SkeletonData getSkeletonData(String spineName) {
		String path = GRes.getSpinePath(spineName);
		// The .json key is checked alone, since it is stored after its atlas.
		SkeletonData data = (SkeletonData) assets.get(path + ".json");
		if (data == null) {
			TextureAtlas atlas = new TextureAtlas(Gdx.files.internal(path + ".atlas"));
			// Stored under its own key so unloadSpine can find and dispose it.
			assets.put(path + ".atlas", atlas);
			data = new SkeletonJson(atlas).readSkeletonData(Gdx.files.internal(path + ".json"));
			assets.put(path + ".json", data);
		}
		return data;
	}

	public static boolean isLoaded(String path) {
		// Keys are full paths, such as "image/" plus the name, or the spine path plus ".json" or
		// ".atlas".
		return assets.containsKey(path);
	}

	/** Drops a spine's data and disposes its atlas. */
	public static void unloadSpine(String spineName) {
		String path = GRes.getSpinePath(spineName);
		assets.remove(path + ".json");
		TextureAtlas atlas = (TextureAtlas) assets.remove(path + ".atlas");
		if (atlas != null) {
			atlas.dispose();
		}
	}
}
