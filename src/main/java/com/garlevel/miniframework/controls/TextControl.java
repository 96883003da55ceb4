package com.garlevel.miniframework.controls;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GFont;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.Util;

/**
 * One line of text centred in the control. Layout attributes: font, sfont (font slots), pal, spal
 * (palette entries of the font), label (the text). Pressed or focused it uses the selection font
 * and palette.
 */
public class TextControl extends Control {
	protected String text = "";
	protected GFont font, selFont;
	protected int pal, selPal;

	public void setText(String text) {
		this.text = text;
	}

	@Override
	protected void read(Util.Line l) {
		super.read(l);
		font = l.font("font");
		selFont = l.s("sfont") != null ? l.font("sfont") : font;
		pal = l.i("pal", 0);
		selPal = l.i("spal", pal);
		setText(l.s("label") != null ? l.s("label") : "");
	}

	/** The font to draw with, its palette entry selected. */
	protected GFont currentFont() {
		GFont f = highlighted() ? selFont : font;
		f.setPalette(highlighted() ? selPal : pal);
		return f;
	}

	@Override
	protected void paintContent(Canvas g, Paint p) {
		currentFont().drawString(g, text, x + (w >> 1), y + (h >> 1), 16 | 256, p);
	}
}
