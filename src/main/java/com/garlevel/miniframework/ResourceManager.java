package com.garlevel.miniframework;

import android.graphics.Bitmap;

import com.garlevel.gtantra.GFont;

/**
 * Numbered font, image and box slots that a layout file refers to; filled before
 * Util.loadContainer. Loaded controls keep their own references, so clear() does not affect them.
 */
public class ResourceManager {
	private static ResourceManager instance;

	private final GFont[] fonts = new GFont[16];
	private final Bitmap[] images = new Bitmap[16];
	private final CornersPNGBox[] boxes = new CornersPNGBox[4];

	public static synchronized ResourceManager getInstance() {
		if (instance == null) {
			instance = new ResourceManager();
		}
		return instance;
	}

	public void setFontResource(int slot, GFont font) {
		fonts[slot] = font;
	}

	public void setImageResource(int slot, Bitmap image) {
		images[slot] = image;
	}

	public Bitmap getImageResource(int slot) {
		return images[slot];
	}

	public void setPNGBoxResource(int slot, CornersPNGBox box) {
		boxes[slot] = box;
	}

	GFont getFontResource(int slot) {
		return fonts[slot];
	}

	CornersPNGBox getPNGBoxResource(int slot) {
		return boxes[slot];
	}

	public void clear() {
		java.util.Arrays.fill(fonts, null);
		java.util.Arrays.fill(images, null);
		java.util.Arrays.fill(boxes, null);
	}
}
