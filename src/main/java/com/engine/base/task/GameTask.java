/*
 * An abstract task with an update step taking elapsed time and a dispose step.
 */
package com.engine.base.task;

public abstract class GameTask {

	public abstract void update(long elapsed);

	public abstract void dispose();
}
