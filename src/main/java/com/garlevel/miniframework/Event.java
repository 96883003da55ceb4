package com.garlevel.miniframework;

/**
 * A tap on a control: the event id its layout line gives it and the control itself.
 */
public class Event {
	private final int eventId;
	private final Control source;
	final EventManager manager;

	Event(int eventId, Control source, EventManager manager) {
		this.eventId = eventId;
		this.source = source;
		this.manager = manager;
	}

	public int getEventId() {
		return eventId;
	}

	public Control getSource() {
		return source;
	}
}
