package com.garlevel.gladiatorescape.helper;

/**
 * Walks a point along a straight line in steps; it is over once it reaches the end. Before init
 * it is not over.
 */
public class LineWalker {

	private int x1, y1, dx, dy, length, pos = -1;

	public void init(int x1, int y1, int x2, int y2) {
		this.x1 = x1;
		this.y1 = y1;
		dx = x2 - x1;
		dy = y2 - y1;
		length = (int) Math.sqrt((double) dx * dx + (double) dy * dy);
		pos = 0;
	}

	public void update(int step) {
		if (pos >= 0) {
			pos = Math.min(pos + step, length);
		}
	}

	public boolean isOver() {
		return pos >= 0 && pos >= length;
	}

	public int getX() {
		return length == 0 ? x1 + dx : x1 + dx * pos / length;
	}

	public int getY() {
		return length == 0 ? y1 + dy : y1 + dy * pos / length;
	}
}
