package com.garlevel.camera;

/**
 * An object the Camera can follow.
 */
public interface CameraLockable {

	/** Kind of the object; Camera follows kind 0 (the hero). */
	int lockedObjectIsOf();

	/** World X of the object. */
	int getX();

	/** World Y of the object. */
	int getY();
}
