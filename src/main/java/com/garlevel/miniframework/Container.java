package com.garlevel.miniframework;

import java.util.ArrayList;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * A control holding others. With flow "v" the visible children are stacked downwards from the
 * first one's y; with flow "h" they are put side by side, centred in the container.
 */
public class Container extends Control {
	protected final ArrayList<Control> children = new ArrayList<Control>();
	protected int flow, gap, scrollY, contentH;

	/** Gives child index the focus (drawn selected, fired by the select key), or none if !select. */
	public void selectChild(int index, boolean select) {
		for (int i = 0; i < children.size(); i++) {
			children.get(i).focus = select && i == index;
		}
	}

	@Override
	protected void read(Util.Line l) {
		super.read(l);
		String f = l.s("flow");
		flow = "v".equals(f) ? 1 : "h".equals(f) ? 2 : 0;
		gap = flow == 2 ? l.sx(l.i("gap", 0)) : l.sy(l.i("gap", 0));
	}

	@Override
	protected void layout() {
		int pos = Integer.MIN_VALUE, total = -gap;
		contentH = 0;
		for (Control c : children) {
			c.layout();
			if (c.visible && !c.pinned) {
				total += c.w + gap;
				if (flow == 1) {
					c.y = pos == Integer.MIN_VALUE ? c.y : pos;
					pos = c.y + c.h + gap;
				}
				contentH = Math.max(contentH, c.y + c.h - y);
			}
		}
		if (flow == 2) {
			pos = x + ((w - total) >> 1);
			for (Control c : children) {
				if (c.visible && !c.pinned) {
					c.x = pos;
					pos += c.w + gap;
				}
			}
		}
	}

	@Override
	protected void paintContent(Canvas g, Paint p) {
		for (Control c : children) {
			g.save();
			g.translate(0, c.pinned ? 0 : -scrollY);
			c.paint(g, p);
			g.restore();
		}
	}

	@Override
	protected Control hit(int px, int py) {
		if (!visible) {
			return null;
		}
		for (int i = children.size() - 1; i >= 0; i--) {
			Control c = children.get(i);
			Control r = c.hit(px, py + (c.pinned ? 0 : scrollY));
			if (r != null) {
				return r;
			}
		}
		return super.hit(px, py);
	}

	@Override
	protected Control focused() {
		for (Control c : children) {
			Control r = visible ? c.focused() : null;
			if (r != null) {
				return r;
			}
		}
		return super.focused();
	}

	@Override
	protected Control find(int id) {
		for (Control c : children) {
			Control r = c.find(id);
			if (r != null) {
				return r;
			}
		}
		return super.find(id);
	}

	@Override
	protected void reset() {
		super.reset();
		for (Control c : children) {
			c.reset();
		}
	}
}
