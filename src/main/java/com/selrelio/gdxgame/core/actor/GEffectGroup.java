package com.selrelio.gdxgame.core.actor;

/** Holds particle sprites; free() frees them, then removes and clears the group. */
public class GEffectGroup extends GGroupEx {
}
