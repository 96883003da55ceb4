package com.garlevel.runner.model;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.runner.util.Util;

/**
 * Common type of every level shape: an id the game interprets, a size, painting and a collision
 * test against a hero rectangle. By default the whole width x height box collides.
 */
public abstract class Shape {

	private int id;
	private boolean isCollidable = true;

	public abstract void paint(Canvas g, int x, int y, Paint p);

	public abstract int getWidth();

	public abstract int getHeight();

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public boolean isCollidable() {
		return isCollidable;
	}

	public void setIsCollidable(boolean isCollidable) {
		this.isCollidable = isCollidable;
	}

	/** Called once per frame while the shape is on screen. */
	public void update(AddedShape addedShape) {
	}

	public void reset() {
	}

	/**
	 * Returns addedShape when the rectangle x, y, w, h (world coordinates) touches it, else null.
	 */
	public AddedShape checkCollision(int x, int y, int w, int h, AddedShape addedShape) {
		return Util.isRectCollision(addedShape.getX() + addedShape.getAdditionalX(), addedShape.getY()
				+ addedShape.getAdditionalY(), getWidth(), getHeight(), x, y, w, h) ? addedShape : null;
	}
}
