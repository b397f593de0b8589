package org.loon.framework.android.game.b.a;

/**
 * Stand-in for the LGame engine's rectangle.
 */
public class l {

	public int x, y, width, height;

	public l(int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}
}
