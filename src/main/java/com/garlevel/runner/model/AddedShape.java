package com.garlevel.runner.model;

/**
 * One placement of a shape in a level: its world position, a drawing offset and whether the hero
 * has already touched it.
 */
public class AddedShape {

	private int id, x, y, additionalX, additionalY;
	private Shape shape;
	private boolean collisionOccured;

	public AddedShape(int id, Shape shape, int x, int y, int additionalX, int additionalY) {
		this.id = id;
		this.shape = shape;
		this.x = x;
		this.y = y;
		this.additionalX = additionalX;
		this.additionalY = additionalY;
	}

	/** Index of the placement in its level. */
	public int getId() {
		return id;
	}

	public Shape getShape() {
		return shape;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getAdditionalX() {
		return additionalX;
	}

	public int getAdditionalY() {
		return additionalY;
	}

	public boolean isCollisionOccured() {
		return collisionOccured;
	}

	public void setCollisionOccured(boolean collisionOccured) {
		this.collisionOccured = collisionOccured;
	}
}
