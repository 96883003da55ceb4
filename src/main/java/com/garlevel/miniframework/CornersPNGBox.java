package com.garlevel.miniframework;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * A box drawn from pieces: the top-left corner (mirrored into the other three corners), the top
 * edge (mirrored to the bottom), the left edge (mirrored to the right), a fill colour (0 = none)
 * and the centre image, both stretched. A null image is not drawn.
 */
public class CornersPNGBox {
	private final Bitmap corner, topEdge, leftEdge, centre;
	private final int fillColor;

	public CornersPNGBox(Bitmap corner, Bitmap topEdge, Bitmap leftEdge, int fillColor, Bitmap centre) {
		this.corner = corner;
		this.topEdge = topEdge;
		this.leftEdge = leftEdge;
		this.fillColor = fillColor;
		this.centre = centre;
	}

	void paint(Canvas g, int x, int y, int w, int h, Paint p) {
		int cw = corner != null ? corner.getWidth() : leftEdge != null ? leftEdge.getWidth() : 0;
		int ch = corner != null ? corner.getHeight() : topEdge != null ? topEdge.getHeight() : 0;
		int iw = w - 2 * cw, ih = h - 2 * ch;
		if (fillColor != 0) {
			int c = p.getColor();
			p.setColor(fillColor);
			g.drawRect(x + cw, y + ch, x + cw + iw, y + ch + ih, p);
			p.setColor(c);
		}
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
