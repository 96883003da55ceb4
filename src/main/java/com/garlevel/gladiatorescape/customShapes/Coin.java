/*
 * A collectible coin shape. Until the hero touches it, paint draws a static frame at the given
 * position. On contact, checkCollision starts a LineWalker from the coin's screen position toward
 * HERO_POS. Each update then moves the coin along that path and shrinks it, and the coin is
 * removed from the manager once the walker finishes. reset restores it for reuse.
 */
package com.garlevel.gladiatorescape.customShapes;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gladiatorescape.helper.LineWalker;
import com.garlevel.gtantra.GAnim;
import com.garlevel.runner.RunnerManager;
import com.garlevel.runner.model.AddedShape;
import com.garlevel.runner.model.CustomShape;
import com.garlevel.runner.util.Util;
import com.pririvan.runnergame.Constant;
import com.pririvan.runnergame.Hero;

public class Coin extends CustomShape {

	private GAnim coinAnim;
	private boolean coinCollect = false;
	/**
	 * Width and height scale passed to renderWithResize; after collection it drops by 5 each
	 * update, from 100 to 0 in 20 updates.
	 */
	private int scaleCounter = 100;
	private LineWalker line ;
	 
	
	
	public Coin(){
		line = new LineWalker();
		coinAnim = new GAnim(Constant.effectsTantra, 0);
	}
	@Override
	public void paint(Canvas g, int x, int y, Paint paint) {
		if(!coinCollect){
			Constant.effectsTantra.DrawFrame(g, 0, x, y, 0, paint);
		}else{
			if(!line.isOver()){
				// The path x already had camX subtracted at init, so only y needs the camera
				// offset.
				coinAnim.renderWithResize(g, line.getX(),line.getY() - Constant.camera.getCamY(), 0, true, scaleCounter, scaleCounter, null);
			}
		}
	}

	
	@Override
	public int getHeight() {
		return coinAnim.getCurrentFrameHeight();
	}

	@Override
	public void update(AddedShape addedShape) {
		if(line.isOver()){
			RunnerManager.getManager().removeAddedShape(addedShape);
		}else{
			// Speed passed to the walker is HERO_POS shifted left by 2, i.e. four times HERO_POS.
			line.update(Constant.HERO_POS << 2);
			// Stops at 0 and never goes negative, since 100 is a multiple of 5.
			if(coinCollect && scaleCounter > 0)
				scaleCounter-=5;
		}
	}

	@Override
	public int getWidth() {
		return coinAnim.getCurrentFrameWidth();
	}

	@Override
	public void reset() {
		coinAnim.reset();
		scaleCounter  = 100;
		coinCollect = false;
		// A fresh walker, so a reused coin does not start with a finished path.
		line = new LineWalker();
		setIsCollidable(true);
	}
	
	@Override
	public AddedShape checkCollision(int hx, int hy, int hw, int hh, AddedShape addedShape) {
		// Tests against the hero instance's collision box; the hx, hy, hw, hh arguments are not
		// used.
		if(!coinCollect  && Util.isRectCollision(addedShape.getX() + addedShape.getAdditionalX(),
				addedShape.getY() + addedShape.getAdditionalY(),
				getWidth(), getHeight(), 
				Hero.getHeroInstance().getCollisionX(),
				Hero.getHeroInstance().getCollisionY(), 
				Hero.getHeroInstance().getHeroWidth(),
				Hero.getHeroInstance().getHeroHeight())){
			//COIN COLLECT EVENT
			
			/**
			 *Set the line start and end position
			 */
			line.init((addedShape.getX() + addedShape.getAdditionalX()) - RunnerManager.getManager().getCurrentCamX()
					,addedShape.getY() + addedShape.getAdditionalY(),
					Constant.HERO_POS, Constant.HERO_POS);
			// Once set, later calls return null without testing, and paint switches to the moving,
			// shrinking animation.
			coinCollect = true;
		}else{
			// Null tells the caller that no collection happened on this call.
			addedShape = null;
		}
		
		return addedShape;
	}
}
