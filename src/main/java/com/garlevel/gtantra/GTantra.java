package com.garlevel.gtantra;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.garlevel.util.Resources;

/**
 * A sprite set read from a ".GT" text file: one sheet image from the assets, frames as
 * rectangles on it (each with a collision box) and animations as lists of frame indices.
 * Lines: "image NAME.png", "frame x y w h [cx cy cw ch]", "anim f0 f1 ..."; other lines are
 * ignored. A frame without a collision box collides over its whole area.
 */
public class GTantra {

	Bitmap image;
	/** Per frame: x, y, w, h on the sheet, then the collision box cx, cy, cw, ch. */
	ArrayList<int[]> frames = new ArrayList<int[]>();
	ArrayList<int[]> anims = new ArrayList<int[]>();

	public GTantra() {
	}

	/** Reads the asset named by path without its leading "/"; null if it can't be read. */
	public static byte[] getFileByteData(String path, Context ctx) {
		try {
			InputStream in = ctx.getAssets().open(path.substring(1));
			byte[] data = in.readAllBytes();
			in.close();
			return data;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	/** Parses gtData and loads its sheet image; b is unused (every caller passes true). */
	public void Load(byte[] gtData, boolean b) {
		frames.clear();
		anims.clear();
		for (String line : new String(gtData).split("\n")) {
			String[] t = line.trim().split("\\s+");
			if (t[0].equals("image")) {
				image = Resources.loadResizeImage(t[1], -1, -1);
			} else if (t[0].equals("frame")) {
				int[] f = new int[8];
				for (int i = 1; i < t.length; i++) {
					f[i - 1] = Integer.parseInt(t[i]);
				}
				if (t.length < 9) {
					f[6] = f[2];
					f[7] = f[3];
				}
				frames.add(f);
			} else if (t[0].equals("anim")) {
				int[] a = new int[t.length - 1];
				for (int i = 1; i < t.length; i++) {
					a[i - 1] = Integer.parseInt(t[i]);
				}
				anims.add(a);
			}
		}
	}

	/** Draws a frame with its top-left corner at x,y; flags are unused (callers pass 0). */
	public void DrawFrame(Canvas g, int frameId, int x, int y, int flags, Paint p) {
		int[] f = frames.get(frameId);
		drawFrame(g, frameId, x, y, f[2], f[3], p);
	}

	/** Draws a frame scaled to w by h with its top-left corner at x,y. */
	void drawFrame(Canvas g, int frameId, int x, int y, int w, int h, Paint p) {
		int[] f = frames.get(frameId);
		g.drawBitmap(image, new Rect(f[0], f[1], f[0] + f[2], f[1] + f[3]),
				new Rect(x, y, x + w, y + h), p);
	}

	/** Fills rect4 with the frame's collision box {x, y, w, h}, relative to the frame; one box per frame, so index is unused. */
	public void getCollisionRect(int frame, int[] rect4, int index) {
		System.arraycopy(frames.get(frame), 4, rect4, 0, 4);
	}
}
