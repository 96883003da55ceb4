package com.garlevel.util;

import com.garlevel.runner.RunnerManager;
import com.garlevel.runner.model.AddedShape;
import com.pririvan.runnergame.Constant;
import com.pririvan.runnergame.Hero;

/**
 * Ground test for the hero against the ground and platform shapes in view.
 */
public class BoxUtil {

	/** Shape ids the hero can stand on: ground and platforms. */
	public static final int GROUND_ID = 7, PLATFORM_ID = 8;

	/** Top Y of the surface found by the last successful isCollisionAtBottom. */
	public static int groundY;

	/**
	 * True when a ground or platform top lies under the hero's collision width starting at world
	 * x, with y (the feet) on it or at most MAX_DISTANCE_IN_Y_CONSIDER below it.
	 */
	public static boolean isCollisionAtBottom(int x, int y, Hero hero) {
		for (int i = 0; i < RunnerManager.getManager().getOnScreenObjects().size(); i++) {
			AddedShape s = (AddedShape) RunnerManager.getManager().getOnScreenObjects().elementAt(i);
			int id = s.getShape().getId();
			if ((id == GROUND_ID || id == PLATFORM_ID) && x < s.getX() + s.getShape().getWidth()
					&& x + hero.getCollisionWidth() > s.getX() && y >= s.getY()
					&& y <= s.getY() + Constant.MAX_DISTANCE_IN_Y_CONSIDER) {
				groundY = s.getY();
				return true;
			}
		}
		return false;
	}
}
