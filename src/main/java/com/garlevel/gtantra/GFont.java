package com.garlevel.gtantra;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.pririvan.runnergame.Constant;
import com.pririvan.runnergame.TempleParadiseRunActivity;

/**
 * Text drawn with a TrueType font at a fixed pixel size. The colour is set directly (setColor)
 * or picked from a palette (setSysPalletsArray, then setPalette). Anchors: see GraphicsUtil.
 */
public class GFont {

	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int[] pallets = { 0xff000000 };
	private int color = 0xff000000;

	/** Font from the TrueType asset ttfAsset; bold makes it (fake) bold. */
	public GFont(int pixelSize, String ttfAsset, Context ctx, boolean bold) {
		init(Typeface.createFromAsset(ctx.getAssets(), ttfAsset), pixelSize, bold);
	}

	/**
	 * Font from the bytes of a TrueType file, at Constant.REGULAR_FONT_SIZE. charMap lists the
	 * characters the text uses; the TrueType font has them all, so it is not needed.
	 */
	public GFont(byte[] fontFileBytes, String charMap, boolean bold) {
		Typeface face = null;
		try {
			File f = File.createTempFile("font", ".ttf", TempleParadiseRunActivity.getInstance().getCacheDir());
			FileOutputStream out = new FileOutputStream(f);
			out.write(fontFileBytes);
			out.close();
			face = Typeface.createFromFile(f);
		} catch (IOException e) {
			e.printStackTrace();
		}
		init(face, Constant.REGULAR_FONT_SIZE, bold);
	}

	private void init(Typeface face, int pixelSize, boolean bold) {
		paint.setTypeface(face);
		paint.setTextSize(pixelSize);
		paint.setFakeBoldText(bold);
	}

	/** Sets the text colour from 0xRRGGBB (drawn opaque). */
	public void setColor(int rgb) {
		color = 0xff000000 | rgb;
	}

	/** Sets the palette (ARGB colours) and selects its entry 0. */
	public void setSysPalletsArray(int[] argb) {
		pallets = argb;
		color = argb[0];
	}

	/** Selects palette entry index as the text colour. */
	public void setPalette(int index) {
		color = pallets[index];
	}

	public int getFontHeight() {
		Paint.FontMetricsInt fm = paint.getFontMetricsInt();
		return fm.descent - fm.ascent;
	}

	public int getStringWidth(String s) {
		return (int) Math.ceil(paint.measureText(s));
	}

	/** Draws s placed by anchor at x,y, in the font's colour faded by p's alpha. */
	public void drawString(Canvas g, String s, int x, int y, int anchor, Paint p) {
		paint.setColor(color);
		paint.setAlpha(Color.alpha(color) * p.getAlpha() / 255);
		g.drawText(s, GraphicsUtil.alignX(x, getStringWidth(s), anchor),
				GraphicsUtil.alignY(y, getFontHeight(), anchor) - paint.getFontMetricsInt().ascent, paint);
	}

	/** Splits text into lines word-wrapped to width w; "\n" breaks a line. */
	public ArrayList<String> wrap(String text, int w) {
		ArrayList<String> lines = new ArrayList<String>();
		for (String para : text.split("\n")) {
			String line = "";
			for (String word : para.trim().split(" ")) {
				String t = line.length() == 0 ? word : line + " " + word;
				if (line.length() > 0 && getStringWidth(t) > w) {
					lines.add(line);
					line = word;
				} else {
					line = t;
				}
			}
			lines.add(line);
		}
		return lines;
	}

	/**
	 * Draws text word-wrapped to width w ("\n" breaks lines) in the box x,y,w,h: anchor 16
	 * centres each line, 256 centres the lines vertically; otherwise left / top.
	 */
	public void drawPage(Canvas g, String text, int x, int y, int w, int h, int anchor, Paint p) {
		ArrayList<String> lines = wrap(text, w);
		int fh = getFontHeight();
		int top = (anchor & 256) != 0 ? y + ((h - lines.size() * fh) >> 1) : y;
		int lx = (anchor & 16) != 0 ? x + (w >> 1) : x;
		for (int i = 0; i < lines.size(); i++) {
			drawString(g, lines.get(i), lx, top + i * fh, anchor & 16, p);
		}
	}
}
