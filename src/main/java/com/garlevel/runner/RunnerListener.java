package com.garlevel.runner;

import com.garlevel.runner.model.AddedShape;

/**
 * Receives the shape events of RunnerManager.
 */
public interface RunnerListener {

	/** The hero touched the shape; it stays spent until re-armed with setCollisionOccured(false). */
	void shapeCollisionOcurrent(AddedShape addedShape);

	void shapeRemovedFromScreen(AddedShape addedShape);

	void shapeEnteredInScreen(AddedShape addedShape);

	/** The view has passed the last shape of the level. */
	void levelOver();
}
