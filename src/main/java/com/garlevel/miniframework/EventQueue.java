package com.garlevel.miniframework;

import java.util.ArrayList;

/**
 * Events queued by taps (on the touch thread), handed to their EventManager one by one when a
 * container paints (on the game thread).
 */
public class EventQueue {
	private static EventQueue instance;

	private final ArrayList<Event> events = new ArrayList<Event>();

	public static synchronized EventQueue getInstance() {
		if (instance == null) {
			instance = new EventQueue();
		}
		return instance;
	}

	synchronized void post(Event e) {
		events.add(e);
	}

	/** Drops the events not handled yet. */
	public synchronized void reset() {
		events.clear();
	}

	/** Handles the pending events; a handler calling reset() drops the rest. */
	void dispatch() {
		while (true) {
			Event e;
			synchronized (this) {
				if (events.isEmpty()) {
					return;
				}
				e = events.remove(0);
			}
			if (e.manager != null) {
				e.manager.event(e);
			}
		}
	}
}
