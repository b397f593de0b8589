package com.engine.base.event;

/**
 * An event handed to GameManager.handleEvent; nothing reads it yet, so it has no members.
 */
public class GameEvent {
}
