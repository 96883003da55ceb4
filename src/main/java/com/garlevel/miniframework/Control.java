package com.garlevel.miniframework;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * Base of every UI control: a rectangle in screen pixels with background images, an id and the
 * event id it fires when tapped (only controls with an event take taps). A pressed or focused
 * control is drawn with its selection background.
 */
public class Control {
	protected int id = -1;
	protected int x, y, w, h;
	protected int eventId = -1;
	protected boolean visible = true, selectable, focus, pressed, pinned;
	protected Bitmap bg, selBg;
	protected CornersPNGBox box;

	public int getId() {
		return id;
	}

	public void setBgImage(Bitmap bg) {
		this.bg = bg;
	}

	public void setSelectionBgImage(Bitmap selBg) {
		this.selBg = selBg;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public void setSelectable(boolean selectable) {
		this.selectable = selectable;
	}

	/** Reads the attributes of its layout line; subclasses read their own after these. */
	protected void read(Util.Line l) {
		bg = l.image("bg");
		selBg = l.image("sbg");
		box = l.box("box");
		eventId = l.i("event", -1);
		selectable = eventId >= 0;
		pinned = l.i("pin", 0) == 1;
	}

	protected boolean highlighted() {
		return focus || pressed;
	}

	protected void paint(Canvas g, Paint p) {
		if (!visible) {
			return;
		}
		if (box != null) {
			box.paint(g, x, y, w, h, p);
		}
		stretch(g, highlighted() && selBg != null ? selBg : bg, x, y, w, h, false, false, p);
		paintContent(g, p);
	}

	protected void paintContent(Canvas g, Paint p) {
	}

	/** The control under (px, py) that takes taps, or null. */
	protected Control hit(int px, int py) {
		return visible && selectable && px >= x && py >= y && px < x + w && py < y + h ? this : null;
	}

	/** The visible, selectable control having the focus, or null. */
	protected Control focused() {
		return focus && visible && selectable ? this : null;
	}

	protected Control find(int id) {
		return this.id == id ? this : null;
	}

	/** Called on a tap, before its event is queued. */
	protected void tapped() {
	}

	protected void layout() {
	}

	protected void reset() {
		pressed = false;
	}

	/** Draws b stretched over x, y, w, h, mirrored as asked; null draws nothing. */
	static void stretch(Canvas g, Bitmap b, int x, int y, int w, int h, boolean flipX, boolean flipY, Paint p) {
		if (b == null || w <= 0 || h <= 0) {
			return;
		}
		g.save();
		g.scale(flipX ? -1 : 1, flipY ? -1 : 1, x + w / 2f, y + h / 2f);
		g.drawBitmap(b, null, new RectF(x, y, x + w, y + h), p);
		g.restore();
	}
}
