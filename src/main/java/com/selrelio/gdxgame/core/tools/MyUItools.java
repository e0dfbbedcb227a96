package com.selrelio.gdxgame.core.tools;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.gameLogic.data.game.MyConstant;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.playScene.MyFail;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

public class MyUItools {
	/** Role spine names: ids 0..4, id+5 the dressed role (the same table as MyUITools). */
	public static String[] roleInset = MyUITools.roleInset;

	/** Voices per role id. */
	private static final int[][] roleSound = {
			{ PAK_ASSETS.SOUND_BAI_BOUNS_1, PAK_ASSETS.SOUND_BAI_BOUNS_2 },
			{ PAK_ASSETS.SOUND_DIE_BOUNS_1, PAK_ASSETS.SOUND_DIE_BOUNS_2, PAK_ASSETS.SOUND_DIE_BOUNS_3 },
			{ PAK_ASSETS.SOUND_HONG_BOUNS_1, PAK_ASSETS.SOUND_HONG_BOUNS_2, PAK_ASSETS.SOUND_HONG_BOUNS_3 },
			{ PAK_ASSETS.SOUND_SHE_BOUNS_1, PAK_ASSETS.SOUND_SHE_BOUNS_2, PAK_ASSETS.SOUND_SHE_BOUNS_3 },
			{ PAK_ASSETS.SOUND_XIE_BOUNS_1, PAK_ASSETS.SOUND_XIE_BOUNS_2, PAK_ASSETS.SOUND_XIE_BOUNS_3 } };

	/** Resumes the run after a pause, popup or tutorial step. */
	public static void setALLRun() {
		MyFail.isPause = false;
		MyGamePlayData.playStatus = MyConstant.GamePlayStatus.ST_RUN;
	}

	/** Plays one of the role's voices at random. */
	public static void playRoleSound(int roleId) {
		int[] s = roleSound[roleId];
		GSound.playSound(s[MathUtils.random(s.length - 1)]);
	}

	/**
	 * Drag to scroll: moves target along x (horizontal) or y so that contentLen stays over viewLen,
	 * i.e. within [viewLen - contentLen, 0]; it moves once the drag passes minDrag pixels.
	 */
	public static InputListener getMoveListener(final Group target, final float contentLen, final float viewLen,
			final int minDrag, final boolean horizontal) {
		return new InputListener() {
			private float start, from;

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				if (pointer != 0) {
					return false;
				}
				start = horizontal ? event.getStageX() : event.getStageY();
				from = horizontal ? target.getX() : target.getY();
				return true;
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				float d = (horizontal ? event.getStageX() : event.getStageY()) - start;
				if (Math.abs(d) < minDrag) {
					return;
				}
				float p = MathUtils.clamp(from + d, Math.min(0, viewLen - contentLen), 0);
				if (horizontal) {
					target.setX(p);
				} else {
					target.setY(p);
				}
			}
		};
	}
}
