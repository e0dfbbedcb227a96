package com.selrelio.gdxgame.core.util;

/** Stage layers, drawn in this order. */
public enum GLayer {
	map, sprite, ui, top, most
}
