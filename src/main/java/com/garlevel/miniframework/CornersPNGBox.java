package com.garlevel.miniframework;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * A box drawn from pieces: the top-left corner (mirrored into the other three corners), the top
 * edge (mirrored to the bottom), the left edge (mirrored to the right) and the centre image,
 * stretched. A null image is not drawn. The fill colour is unused (every caller passes 0).
 */
public class CornersPNGBox {
	private final Bitmap corner, topEdge, leftEdge, centre;

	public CornersPNGBox(Bitmap corner, Bitmap topEdge, Bitmap leftEdge, int fillColor, Bitmap centre) {
		this.corner = corner;
		this.topEdge = topEdge;
		this.leftEdge = leftEdge;
		this.centre = centre;
	}

	void paint(Canvas g, int x, int y, int w, int h, Paint p) {
		int cw = corner != null ? corner.getWidth() : leftEdge != null ? leftEdge.getWidth() : 0;
		int ch = corner != null ? corner.getHeight() : topEdge != null ? topEdge.getHeight() : 0;
		int iw = w - 2 * cw, ih = h - 2 * ch;
		Control.stretch(g, centre, x + cw, y + ch, iw, ih, false, false, p);
		Control.stretch(g, topEdge, x + cw, y, iw, ch, false, false, p);
		Control.stretch(g, topEdge, x + cw, y + h - ch, iw, ch, false, true, p);
		Control.stretch(g, leftEdge, x, y + ch, cw, ih, false, false, p);
		Control.stretch(g, leftEdge, x + w - cw, y + ch, cw, ih, true, false, p);
		Control.stretch(g, corner, x, y, cw, ch, false, false, p);
		Control.stretch(g, corner, x + w - cw, y, cw, ch, true, false, p);
		Control.stretch(g, corner, x, y + h - ch, cw, ch, false, true, p);
		Control.stretch(g, corner, x + w - cw, y + h - ch, cw, ch, true, true, p);
	}
}
