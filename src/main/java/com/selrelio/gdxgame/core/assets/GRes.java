package com.selrelio.gdxgame.core.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

/** Paths and files in the assets root. */
public class GRes implements PAK_ASSETS {
	public static FileHandle openFileHandle(String path) {
		return Gdx.files.internal(path);
	}

	/** The file's text, or null if there is no such file. */
	public static String readTextFile(String path) {
		FileHandle f = openFileHandle(path);
		return f.exists() ? f.readString("UTF-8") : null;
	}

	public static String getDataPath(String name) {
		return "data/" + name;
	}

	public static String getSpinePath(String name) {
		return SPINE_PATH + name;
	}
}
