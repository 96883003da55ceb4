package com.garlevel.miniframework.controls;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.Util;

/**
 * An icon (image slot "icon") drawn at its own size, centred over the control's background.
 */
public class ImageControl extends Control {
	protected Bitmap icon;

	public void setIcon(Bitmap icon) {
		this.icon = icon;
	}

	@Override
	protected void read(Util.Line l) {
		super.read(l);
		icon = l.image("icon");
	}

	/** The icon shown now. */
	protected Bitmap currentIcon() {
		return icon;
	}

	@Override
	protected void paintContent(Canvas g, Paint p) {
		GraphicsUtil.drawBitmap(g, currentIcon(), x + (w >> 1), y + (h >> 1), 16 | 256, p);
	}
}
