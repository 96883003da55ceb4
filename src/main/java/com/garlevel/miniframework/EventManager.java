package com.garlevel.miniframework;

/**
 * Receives the events of one ScrollableContainer.
 */
public interface EventManager {
	void event(Event event);
}
