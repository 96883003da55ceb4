/*
 * An animated fire hazard. Each update first runs the base update and then refreshes the collision
 * rectangle of the current animation frame. checkCollision tests the hero box against that
 * rectangle, offset by the shape's position, and reports a hit only on the first overlap until
 * reset clears the flag.
 */
package com.garlevel.gladiatorescape.customShapes;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GAnim;
import com.garlevel.runner.model.AddedShape;
import com.garlevel.runner.model.CustomShape;
import com.garlevel.runner.util.Util;
import com.pririvan.runnergame.Constant;
import com.pririvan.runnergame.KnightTestEngine;

public class Fire extends CustomShape {

	private GAnim fireAnim;  // fire anim
	private boolean collisionOccured = false;
	/**
	 * Filled as x offset, y offset, width and height of the current frame's collision area.
	 */
	private int []collsionRect = new int [4];
	private static  int ctr = 0;
	
	public Fire()
	{
		fireAnim = new GAnim(Constant.fireTantra, 0);     	
	}
	
	@Override
	public void paint(Canvas g, int x, int y,Paint paint) {
		fireAnim.render(g, x , y , 0, true,paint);
	}
	
	@Override
	public int getHeight() {
		return fireAnim.getCurrentFrameHeight();
	}

	
	@Override
	public int getWidth() {
		return fireAnim.getCurrentFrameWidth();
	}

	@Override
	public void reset() {
		fireAnim.reset();
		collisionOccured = false;
		setIsCollidable(true);
	}
	
	@Override
	public void update(AddedShape addedShape) {
		super.update(addedShape);
		// Refreshed on every update so collision tracks the frame now shown.
		Constant.fireTantra.getCollisionRect(fireAnim.getCurrentFrame(), collsionRect, 0);
		
	}
	
	@Override
	public AddedShape checkCollision(int hx, int hy, int hw, int hh, AddedShape addedShape) {
		// Stores the hero box height in an engine field on every check, hit or not.
		KnightTestEngine._rectheight2=hh;	
		// Returns the shape only on the first overlap; any later call returns null, even while the
		// hero still overlaps.
		if(Util.isRectCollision(addedShape.getX() + addedShape.getAdditionalX()+ collsionRect[0], addedShape.getY() + addedShape.getAdditionalY()+ collsionRect[1],collsionRect[2], collsionRect[3], hx, hy, hw, hh) && !collisionOccured){
			collisionOccured = true;
		}else{
			addedShape = null;
		}
		
		return addedShape;
	}
}
