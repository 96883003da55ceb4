package com.garlevel.miniframework;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import android.graphics.Bitmap;

import com.garlevel.gtantra.GFont;
import com.garlevel.miniframework.controls.ImageControl;
import com.garlevel.miniframework.controls.MultilineTextControl;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.miniframework.controls.ToggleIconControl;

/**
 * Loads .menuex layouts and finds controls in them. A layout is plain text, one control per line:
 * {@code kind key=value ... [label=text to the end of the line]}, kind one of root, panel, box,
 * text, mtext, image, toggle; '#' starts a comment line. Coordinates are in the design size and
 * scaled to the screen; slots name ResourceManager entries (see Control and the controls' read).
 */
public class Util {

	/**
	 * Builds the layout scaled from the design size to the screen size; scale is unused (every
	 * caller passes true).
	 */
	public static ScrollableContainer loadContainer(byte[] menuex, int designW, int designH, int screenW,
			int screenH, boolean scale) {
		ScrollableContainer root = new ScrollableContainer();
		Line l = new Line(screenW, designW, screenH, designH);
		root.w = l.sx(designW);
		root.h = l.sy(designH);
		for (String s : new String(menuex, StandardCharsets.UTF_8).split("\n")) {
			s = s.trim();
			if (s.length() == 0 || s.startsWith("#")) {
				continue;
			}
			l.parse(s);
			Control c = "root".equals(l.kind) ? root : create(l.kind);
			if (c != root) {
				c.id = l.i("id", -1);
				c.x = l.sx(l.i("x", 0));
				c.y = l.sy(l.i("y", 0));
				c.w = l.sx(l.i("w", 0));
				c.h = l.sy(l.i("h", 0));
				int in = l.i("in", -1);
				((Container) (in < 0 ? root : root.find(in))).children.add(c);
			}
			c.read(l);
		}
		root.layout();
		return root;
	}

	private static Control create(String kind) {
		if ("panel".equals(kind)) {
			return new Control();
		} else if ("box".equals(kind)) {
			return new Container();
		} else if ("text".equals(kind)) {
			return new TextControl();
		} else if ("mtext".equals(kind)) {
			return new MultilineTextControl();
		} else if ("image".equals(kind)) {
			return new ImageControl();
		} else if ("toggle".equals(kind)) {
			return new ToggleIconControl();
		}
		throw new IllegalArgumentException("unknown control kind " + kind);
	}

	/** The control with this id, or null. */
	public static Control findControl(ScrollableContainer container, int id) {
		return container.find(id);
	}

	/** Lays the controls out again (after text or visibility changes) and clears pressed states. */
	public static void reallignContainer(ScrollableContainer container) {
		container.reset();
		container.layout();
	}

	/** Puts the container back to its first look: scrolled to the top, nothing pressed. */
	public static void prepareDisplay(ScrollableContainer container) {
		container.scrollY = 0;
		reallignContainer(container);
	}

	/** The attributes of one layout line, with the design-to-screen scale. */
	public static final class Line {
		private final HashMap<String, String> attrs = new HashMap<String, String>();
		private final int sw, dw, sh, dh;
		private String kind;

		Line(int sw, int dw, int sh, int dh) {
			this.sw = sw;
			this.dw = dw;
			this.sh = sh;
			this.dh = dh;
		}

		void parse(String s) {
			attrs.clear();
			int li = s.indexOf(" label=");
			if (li >= 0) {
				attrs.put("label", s.substring(li + 7).replace("\\n", "\n"));
				s = s.substring(0, li);
			}
			String[] t = s.split("\\s+");
			kind = t[0];
			for (int i = 1; i < t.length; i++) {
				int e = t[i].indexOf('=');
				attrs.put(t[i].substring(0, e), t[i].substring(e + 1));
			}
		}

		public String s(String key) {
			return attrs.get(key);
		}

		public int i(String key, int def) {
			String v = attrs.get(key);
			return v == null ? def : Integer.parseInt(v);
		}

		public int sx(int v) {
			return v * sw / dw;
		}

		public int sy(int v) {
			return v * sh / dh;
		}

		public Bitmap image(String key) {
			int slot = i(key, -1);
			return slot < 0 ? null : ResourceManager.getInstance().getImageResource(slot);
		}

		public GFont font(String key) {
			int slot = i(key, -1);
			return slot < 0 ? null : ResourceManager.getInstance().getFontResource(slot);
		}

		CornersPNGBox box(String key) {
			int slot = i(key, -1);
			return slot < 0 ? null : ResourceManager.getInstance().getPNGBoxResource(slot);
		}
	}
}
