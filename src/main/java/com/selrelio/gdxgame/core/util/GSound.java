/*
 * Plays sound effects and a single background track through libGDX audio, building file paths from
 * the PAK_ASSETS sound constants. Both play methods first check the matching setting in
 * MyData.gameData, so the save must be loaded before either is called.
 */
package com.selrelio.gdxgame.core.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;

/** Sound effects (loaded on first use) and the one background music. */
public class GSound implements PAK_ASSETS {
	private static final Sound[] sounds = new Sound[SOUND_NAME.length];
	private static Music music;

	public static void playSound(int soundIndex) {
		if (!MyData.gameData.isSound()) {
			return;
		}
		// An effect is created on its first play and then reused; the setting is checked first, so
		// a muted effect is never loaded.
		if (sounds[soundIndex] == null) {
			sounds[soundIndex] = Gdx.audio.newSound(Gdx.files.internal(SOUND_PATH + SOUND_NAME[soundIndex]));
		}
		sounds[soundIndex].play();
	}

	public static void initMusic(String fileName) {
		// The previous track is disposed before it is replaced, so initMusic can be called again
		// to switch tracks.
		if (music != null) {
			music.dispose();
		}
		music = Gdx.audio.newMusic(Gdx.files.internal(SOUND_PATH + fileName));
	}

	public static void playMusic(boolean loop) {
		if (music == null || !MyData.gameData.isMusic()) {
			return;
		}
		music.setLooping(loop);
		music.play();
	}

	public static void pauseMusic() {
		if (music != null) {
			music.pause();
		}
	}
}
