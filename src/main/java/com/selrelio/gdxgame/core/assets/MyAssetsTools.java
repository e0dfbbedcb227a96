/*
 * Maps IMG_ indices to regions and caches each one. An index that falls in a row of packNameStr is
 * looked up in that row's atlas, which is loaded once and kept. Any other index is loaded as a
 * loose image through GAssetsManager.
 */
package com.selrelio.gdxgame.core.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.ObjectMap;

/** UI images by IMG_ index: from pack/<folder>.atlas, or loose files for 551..563. */
public class MyAssetsTools implements PAK_ASSETS {
	/**
	 * One slot per index; a null slot means not yet loaded.
	 */
	private static final TextureRegion[] regions = new TextureRegion[IMG_LEN];
	private static final ObjectMap<String, TextureAtlas> packs = new ObjectMap<String, TextureAtlas>();

	/** The shared region (flipped for the y-down stage); callers must not change it. */
	public static TextureRegion getRegion(int imgIndex) {
		if (regions[imgIndex] == null) {
			regions[imgIndex] = load(imgIndex);
		}
		return regions[imgIndex];
	}

	public static TextureRegion getRegion(String imageName) {
		// Linear search by full file name; an unknown name throws instead of returning null.
		for (int i = 0; i < IMG_LEN; i++) {
			if (imageNameStr[i].equals(imageName)) {
				return getRegion(i);
			}
		}
		throw new IllegalArgumentException("no image " + imageName);
	}

	private static TextureRegion load(int i) {
		String name = imageNameStr[i];
		for (String[] pack : packNameStr) {
			// Each row holds start, end (exclusive) and folder: {"10","20","ui"} sends index 15 to
			// pack/ui.atlas.
			if (i >= Integer.parseInt(pack[0]) && i < Integer.parseInt(pack[1])) {
				TextureAtlas atlas = packs.get(pack[2]);
				if (atlas == null) {
					atlas = new TextureAtlas(Gdx.files.internal("pack/" + pack[2] + ".atlas"), true);
					packs.put(pack[2], atlas);
				}
				// Atlas regions are named without the extension: "btn.png" is looked up as "btn".
				return atlas.findRegion(name.substring(0, name.lastIndexOf('.')));
			}
		}
		return GAssetsManager.getTextureRegion(name);
	}
}
