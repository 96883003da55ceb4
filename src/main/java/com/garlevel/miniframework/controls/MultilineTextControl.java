package com.garlevel.miniframework.controls;

import java.util.ArrayList;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GFont;
import com.garlevel.miniframework.Util;

/**
 * Text word-wrapped to the control's width ("\n" breaks a line), lines centred. The control grows
 * to the height of its lines when laid out.
 */
public class MultilineTextControl extends TextControl {
	private ArrayList<String> lines = new ArrayList<String>();
	private int minH = -1;

	@Override
	public void setText(String text) {
		super.setText(text);
		wrap();
	}

	public void setFont(GFont font) {
		this.font = font;
		wrap();
	}

	public void setSelectionFont(GFont selFont) {
		this.selFont = selFont;
	}

	public void setPallate(int pal) {
		this.pal = pal;
	}

	public void setSelectionPallate(int selPal) {
		this.selPal = selPal;
	}

	@Override
	protected void read(Util.Line l) {
		minH = h;
		super.read(l);
	}

	/** Splits the text into lines; the new list replaces the old one whole. */
	private void wrap() {
		lines = font.wrap(text, w - 8);
	}

	@Override
	protected void layout() {
		h = Math.max(minH, lines.size() * font.getFontHeight());
	}

	@Override
	protected void paintContent(Canvas g, Paint p) {
		GFont f = currentFont();
		int fh = f.getFontHeight();
		int top = y + ((h - lines.size() * fh) >> 1);
		for (int i = 0; i < lines.size(); i++) {
			f.drawString(g, lines.get(i), x + (w >> 1), top + i * fh, 16, p);
		}
	}
}
