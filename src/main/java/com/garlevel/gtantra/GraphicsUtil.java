package com.garlevel.gtantra;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * Static drawing helpers. Anchors (also used by GFont) are bit sets: 0 or 1 (LEFT) and 4 (TOP)
 * place x,y at the left / top edge, 16 centres horizontally on x, 256 centres vertically on y.
 */
public class GraphicsUtil {

	static int alignX(int x, int w, int anchor) {
		return (anchor & 16) != 0 ? x - (w >> 1) : x;
	}

	static int alignY(int y, int h, int anchor) {
		return (anchor & 256) != 0 ? y - (h >> 1) : y;
	}

	/** Draws b placed by anchor at x,y; a null bitmap draws nothing. */
	public static void drawBitmap(Canvas g, Bitmap b, int x, int y, int anchor, Paint p) {
		if (b != null) {
			g.drawBitmap(b, alignX(x, b.getWidth(), anchor), alignY(y, b.getHeight(), anchor), p);
		}
	}

	public static void fillRect(float x, float y, float w, float h, Canvas g, Paint p) {
		g.drawRect(x, y, x + w, y + h, p);
	}

	/** Outline of the rectangle; the paint's style is restored afterwards. */
	public static void drawRect(int x, int y, int w, int h, Canvas g, Paint p) {
		Paint.Style s = p.getStyle();
		p.setStyle(Paint.Style.STROKE);
		g.drawRect(x, y, x + w, y + h, p);
		p.setStyle(s);
	}

	public static void fillRoundRect(int x, int y, int w, int h, Canvas g, Paint p, int radius) {
		g.drawRoundRect(new RectF(x, y, x + w, y + h), radius, radius, p);
	}

	/** Note the argument order: height before width. */
	public static Bitmap getResizedBitmap(Bitmap src, int newHeight, int newWidth) {
		return Bitmap.createScaledBitmap(src, newWidth, newHeight, true);
	}
}
