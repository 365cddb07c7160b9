package com.melverio.game.util;

/**
 * Where a smaller frame sits inside its series box.
 */
public enum AlignType {
	CENTER, Bottom
}
