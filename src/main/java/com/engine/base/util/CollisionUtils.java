package com.engine.base.util;

import org.loon.framework.android.game.b.a.l;

public class CollisionUtils {

	/**
	 * True when b overlaps a grown by margin on every side.
	 */
	public static boolean collides(l a, l b, float margin) {
		// The comparisons are strict, so with margin 0, boxes that only share an edge do not
		// collide.
		return b.x < a.x + a.width + margin && b.x + b.width > a.x - margin
				&& b.y < a.y + a.height + margin && b.y + b.height > a.y - margin;
	}
}
