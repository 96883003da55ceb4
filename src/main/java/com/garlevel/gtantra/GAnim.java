package com.garlevel.gtantra;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Plays one animation of a GTantra: each render draws the current frame and steps to the next.
 * The animation is looked up on use, so a GAnim may be made before its GTantra is loaded.
 */
public class GAnim {

	private GTantra tantra;
	private int animId;
	private int index;

	public GAnim(GTantra tantra, int animId) {
		this.tantra = tantra;
		this.animId = animId;
	}

	/** Draws the current frame with its top-left at x,y and advances; without loop it stays on the last frame. */
	public void render(Canvas g, int x, int y, int flags, boolean loop, Paint p) {
		tantra.DrawFrame(g, getCurrentFrame(), x, y, flags, p);
		advance(loop);
	}

	/** As render, scaled to scaleW% by scaleH% of the frame size. */
	public void renderWithResize(Canvas g, int x, int y, int flags, boolean loop, int scaleW, int scaleH, Paint p) {
		tantra.drawFrame(g, getCurrentFrame(), x, y, getCurrentFrameWidth() * scaleW / 100,
				getCurrentFrameHeight() * scaleH / 100, p);
		advance(loop);
	}

	private void advance(boolean loop) {
		int n = tantra.anims.get(animId).length;
		if (++index >= n) {
			index = loop ? 0 : n - 1;
		}
	}

	public int getCurrentFrameWidth() {
		return tantra.frames.get(getCurrentFrame())[2];
	}

	public int getCurrentFrameHeight() {
		return tantra.frames.get(getCurrentFrame())[3];
	}

	/** The index of the current frame in the GTantra's frame list. */
	public int getCurrentFrame() {
		return tantra.anims.get(animId)[index];
	}

	public void reset() {
		index = 0;
	}
}
