/*
 * Moves and draws the player each frame: update() applies gravity or eases toward the flying
 * height, toJump() and toSquat() set the velocity and squat timer it reads, and die() and
 * reBirth() switch the body animation. A jump makes vy negative and landing clamps y back to
 * GROUND, so being in the air means y is below GROUND.
 */
package com.selrelio.gdxgame.gameLogic.playScene;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.spine.SpineActor;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

/**
 * The player in the run (MyGamePlayData.role): role spine on its mount with the pet beside it.
 * Jumps (twice in the air), squats, flies while rushing. Its y is the feet line.
 */
public class PlayerRole extends Group implements MyGamePlayData.PlayRole {
	/**
	 * A jump from the ground at 900 against 2400 gravity peaks after 0.375 s, 168.75 above GROUND;
	 * FLY_Y sits 150 above it.
	 */
	private static final float GRAVITY = 2400, JUMP_V = 900, GROUND = MyPlayMap.GROUND_Y, FLY_Y = GROUND - 150;
	private float vy, squatT;
	private int jumps;
	private boolean dead;
	private final SpineActor body;

	public PlayerRole(int roleId, int mountId, int petId) {
		setPosition(MyPlayMap.PLAYER_X, GROUND);
		if (mountId >= 0) {
			SpineActor mount = new SpineActor(MyUITools.mountInset[mountId]);
			mount.setAnimation(0, "move", true);
			addActor(mount);
		}
		body = new SpineActor(MyUITools.roleInset[MyData.gameData.getRoleDressed()[roleId] ? roleId + 5 : roleId]);
		body.setY(mountId >= 0 ? -50 : 0);
		body.setAnimation(0, "move", true);
		addActor(body);
		if (petId >= 0) {
			addActor(new MyImage(MyUITools.petInset[petId / 6], -90, -130, 4));
		}
	}

	@Override
	public void toJump() {
		// Two jumps are allowed until update() lands the player and zeroes jumps; flying sets
		// jumps to 1, which leaves one jump after a flight.
		if (dead || MyFail.isPause || jumps >= 2) {
			return;
		}
		jumps++;
		vy = -JUMP_V;
		squatT = 0;
		GSound.playSound(jumps == 1 ? PAK_ASSETS.SOUND_R_JUMP : PAK_ASSETS.SOUND_R_SECOND_JUMP_BOY);
	}

	void toSquat() {
		if (!dead) {
			squatT = 0.4f;
		}
	}

	void update(float dt, boolean flying) {
		// While the squat button is held, the timer is kept at 0.1 s or more, so the squat lasts
		// until release.
		if (MyRankUI.squatPressedIndex == 1) {
			squatT = Math.max(squatT, 0.1f);
		}
		float y = getY();
		if (flying) {
			// Closes dt*8 of the gap to FLY_Y, capped at the whole gap; at dt 1/60 that is about
			// 13% of the gap per frame.
			y += (FLY_Y - y) * Math.min(1, dt * 8);
			vy = 0;
			jumps = 1;
		} else {
			if (squatT > 0 && y < GROUND) {
				vy = Math.max(vy, JUMP_V); // squat in the air drops fast
			}
			vy += GRAVITY * dt;
			y += vy * dt;
			if (y >= GROUND) {
				y = GROUND;
				vy = 0;
				jumps = 0;
			}
		}
		squatT -= dt;
		setY(y);
		body.setScaleY(isSquat() ? 0.5f : 1);
	}

	boolean isSquat() {
		return squatT > 0 && getY() >= GROUND;
	}

	/** height of the hit box above the feet */
	float getTall() {
		return isSquat() ? 50 : 100;
	}

	boolean isDead() {
		return dead;
	}

	void die() {
		dead = true;
		body.setAnimation(0, "animation", true);
	}

	void reBirth() {
		dead = false;
		vy = 0;
		jumps = 0;
		squatT = 0;
		setY(GROUND);
		body.setAnimation(0, "move", true);
	}
}
