package org.loon.framework.android.game.b.g;

/**
 * Stand-in for the LGame engine's timer: fires each time the added elapsed time reaches the
 * delay, keeping the remainder.
 */
public class a {

	private final long delay;
	private long current;

	public a(long delay) {
		this.delay = delay;
	}

	public boolean a(long elapsed) {
		current += elapsed;
		if (current < delay) {
			return false;
		}
		current -= delay;
		return true;
	}

	public void a() {
		current = 0;
	}
}
