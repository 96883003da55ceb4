package com.garlevel.miniframework;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.KeyEvent;

/**
 * Root of a loaded layout; takes the screen's touches and keys. A tap (press, then release on the
 * same control) queues the control's event in EventQueue; queued events reach their EventManager
 * at the start of the next paintUI. When the content is taller than the screen, a vertical drag
 * scrolls the children that are not pinned.
 */
public class ScrollableContainer extends Container {
	private static final int DRAG_SLOP = 10;

	private EventManager eventManager;
	private Control pressedControl;
	private int startY, lastY;
	private boolean dragging;

	public void setEventManager(EventManager eventManager) {
		this.eventManager = eventManager;
	}

	public void paintUI(Canvas g, Paint p) {
		EventQueue.getInstance().dispatch();
		layout();
		paint(g, p);
	}

	public void pointerPressed(int px, int py) {
		reset();
		startY = lastY = py;
		dragging = false;
		pressedControl = hit(px, py);
		if (pressedControl != null) {
			pressedControl.pressed = true;
		}
	}

	public void pointerDragged(int px, int py) {
		int maxScroll = contentH + gap - h;
		if (maxScroll > 0 && Math.abs(py - startY) > DRAG_SLOP) {
			dragging = true;
			reset();
		}
		if (dragging) {
			scrollY = Math.max(0, Math.min(maxScroll, scrollY + lastY - py));
		}
		lastY = py;
	}

	public void pointerReleased(int px, int py) {
		Control c = pressedControl;
		reset();
		if (c != null && !dragging && hit(px, py) == c) {
			fire(c);
		}
	}

	/** The select key (centre or enter) fires the focused control; other keys do nothing. */
	public void keyReleased(int keyCode, int gameKey) {
		Control c = focused();
		if (c != null && (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER)) {
			fire(c);
		}
	}

	/** Drops the controls and images; the container is empty afterwards. */
	public void cleanup() {
		reset();
		children.clear();
		bg = selBg = null;
		box = null;
	}

	private void fire(Control c) {
		c.tapped();
		EventQueue.getInstance().post(new Event(c.eventId, c, eventManager));
	}

	@Override
	protected void reset() {
		super.reset();
		pressedControl = null;
	}
}
