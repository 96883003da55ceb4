package com.garlevel.runner.model;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.garlevel.util.Resources;

/**
 * A shape drawn from a cached image, stretched to the shape height and repeated across its width
 * (a long ground strip is one shape).
 */
public class ImageShape extends Shape {

	private String image;
	private int width, height;
	private Rect src = new Rect(), dst = new Rect();

	public ImageShape(String image, int width, int height) {
		this.image = image;
		this.width = width;
		this.height = height;
	}

	public void paint(Canvas g, int x, int y, Paint p) {
		Bitmap b = Resources.getInstance().getImage(image);
		int tile = b.getWidth() * height / b.getHeight();
		for (int tx = 0; tx < width; tx += tile) {
			int w = Math.min(tile, width - tx);
			src.set(0, 0, b.getWidth() * w / tile, b.getHeight());
			dst.set(x + tx, y, x + tx + w, y + height);
			g.drawBitmap(b, src, dst, null);
		}
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
