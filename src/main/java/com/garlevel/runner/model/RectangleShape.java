package com.garlevel.runner.model;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.pririvan.runnergame.Constant;

/**
 * An area without image. The camera trigger (Constant.MOVE_CAMERA_ID) is invisible; any other
 * rectangle is a hole, painted as a dark pit.
 */
public class RectangleShape extends Shape {

	private int width, height;

	public RectangleShape(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public void paint(Canvas g, int x, int y, Paint p) {
		if (getId() != Constant.MOVE_CAMERA_ID) {
			p.setColor(0xFF1E1410);
			g.drawRect(x, y, x + width, y + height, p);
		}
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
