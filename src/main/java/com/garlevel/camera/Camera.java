/*
 * A scrolling camera that follows a lockable object, usually the hero. Each update computes a
 * target position from the locked object. X moves toward it by CAMERA_SPEED_X whenever engine
 * flags allow, while Y moves only after a trigger sets the static isUpdateCamera flag. That flag
 * is cleared once camY reaches the target. portCameraSpeed rescales both speeds to the screen.
 */
package com.garlevel.camera;

import com.garlevel.util.Util;
import com.pririvan.runnergame.Constant;
import com.pririvan.runnergame.Hero;
import com.pririvan.runnergame.KnightTestEngine;

public class Camera {
	/**
	 * Must be set through lockObject before update runs, because update calls it without a null
	 * check.
	 */
	public CameraLockable lockObject;

	/**
	 * Static, so shared by every Camera; while true, update steps camY toward its target.
	 */
	private static boolean isUpdateCamera = false;

	/************************************************************************
	 * speed of camera
	 ***********************************************************************/
	public static int CAMERA_SPEED_Y = 20;
	private static int CAMERA_SPEED_X = Constant.MIN_GAME_SPEED;
	/**
	 * default camera coordinates
	 **/
	public int camX = 0;
	private int camY = 0;
	public int bgCamY = 0;
	public int platFormcamY = 0;

	public void lockObject(CameraLockable lock) {
		lockObject = lock;
	}

	public int getCamX() {
		return 0;
	}

	public int getCamY() {
		return camY;
	}

	/**
	 * Each call takes the stored speeds as input, so a second call scales the already scaled
	 * values again.
	 */
	public static void portCameraSpeed() {
		CAMERA_SPEED_Y = Util.getScaleValue(CAMERA_SPEED_Y,
				Constant.runnerYScale);

		CAMERA_SPEED_X = Util.getScaleValue(CAMERA_SPEED_X, Constant.xScale);
	}

	public void update( int updateSpeed) {

		int world_x_new = 0;
		int world_y_new = 0;
		if (lockObject.lockedObjectIsOf() == Constant.OBJECT_IS_ON_HERO)					
		{
			// The hero's screen anchor depends on the run direction, so the target keeps the hero
			// at a fixed screen column.
			if (KnightTestEngine.isReverse)
			world_x_new = (lockObject.getX() - KnightTestEngine.RIGHT_HERO_X);		
			else
				world_x_new = (lockObject.getX() - KnightTestEngine.LEFT_HERO_X);			

			// Puts the object three quarters down the screen: with SCREEN_HEIGHT 800, 400 + 200 =
			// 600, so the target camY is y - 600.
			world_y_new = (lockObject.getY() - ((Constant.SCREEN_HEIGHT >> 1) + (Constant.SCREEN_HEIGHT >> 2)));
			
			// Vertical follow starts only when none is running and one trigger holds. The gap to
			// the target exceeds the hero height, or exceeds three quarters of the screen. The
			// hero is running and sits off the three-quarter line. Or the hero is in free fall.
			if(!isUpdateCamera && ( Math.abs(world_y_new - camY) > Constant.HERO_HEIGHT  ||  
					( Hero.getHeroState() == Constant.STATE_HERO_RUNNIG && ( Hero.getHeroInstance().getHeroY() - camY > (Constant.SCREEN_HEIGHT >> 1) + (Constant.SCREEN_HEIGHT >> 2) || Hero.getHeroInstance().getHeroY() - camY < (Constant.SCREEN_HEIGHT >> 1) + (Constant.SCREEN_HEIGHT >> 2)) ) || 
						(Math.abs(world_y_new - camY) > ( (Constant.SCREEN_HEIGHT >> 1) + (Constant.SCREEN_HEIGHT >> 2)) ||   Hero.getHeroInstance().isFreeFall() ) ) ){
				
				setUpdateCamera(true);
			}

		} 

		if (lockObject.lockedObjectIsOf() == Constant.OBJECT_IS_ON_HERO) {			 
			// Horizontal follow needs no trigger but stops when the level is complete or the
			// engine's own update flag is off.
			if(!KnightTestEngine.levelCompleted && KnightTestEngine.isUpdateCamera){
				// Steps are clamped so the camera never overshoots: camX 0, target 7 and speed 5
				// give 5, then 7; the second if then finds camX equal to the target.
				if (camX < (world_x_new)) {
					camX = camX + CAMERA_SPEED_X;
					if (camX > world_x_new) {
						camX = world_x_new;
					}
				}

				if (camX > (world_x_new)) {
					camX = camX - CAMERA_SPEED_X;
					if (camX < world_x_new) {
						camX = world_x_new;
					}
				}
			}
			/** for updating the Y co-ordinates **/
			{
				// Once camY reaches or passes the target it snaps to it and clears the flag, so
				// the next vertical move waits for a new trigger.
				if (camY < world_y_new && isUpdateCamera) {
					setCamY(camY + CAMERA_SPEED_Y);
					if (camY >= world_y_new) {
						isUpdateCamera = false;
						setCamY(world_y_new);
					}	
				}
				if (camY > world_y_new && isUpdateCamera) {

					setCamY(camY - CAMERA_SPEED_Y);
					if (camY <= world_y_new) {
						isUpdateCamera = false;
						setCamY(world_y_new);
					}
				}
			}

		}
	}

	public void setCamY(int camY) {
		this.camY = camY;
	}

	public void setCamX(int camX) {
		this.camX = camX;
	}

	public static boolean isUpdateCamera() {
		return isUpdateCamera;
	}

	public static void setUpdateCamera(boolean isCameraUpdate) {
		Camera.isUpdateCamera = isCameraUpdate;
	}
}
