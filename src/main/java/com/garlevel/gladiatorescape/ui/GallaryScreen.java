package com.garlevel.gladiatorescape.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.util.Util;
import com.pririvan.runnergame.Constant;
import com.pririvan.runnergame.KnightTestCanvas;

/**
 * Level-select grid of the current challenge mode: numbered boxes, a lock on levels at or past
 * MAX_UNLOCKED_LEVELS, and page dots when the levels need more than one page. A sideways drag
 * turns the page; a tap on an unlocked level selects it and starts it through ChallengesMenu.
 */
public class GallaryScreen {

	/** Zero-based index of the chosen level; reset opens the page that holds it. */
	public int selectedIndex;

	private int width, height;
	private int columns, rows, perPage, pageCount, page;
	private int gridX, gridY, gap, dotsY;
	private int pressX, pressY;
	private boolean pressed, moved;

	public GallaryScreen(Context context, int w, int h) {
		width = w;
		height = h;
	}

	public void reset() {
		// An unlocked count past the last level would point one page too far.
		page = Math.min(selectedIndex / perPage, pageCount - 1);
		pressed = false;
	}

	/**
	 * Loads the box, lock and dot images and lays the grid out between the title text of
	 * ChallengesMenu and the page dots, which sit above its back button and bottom bar.
	 */
	public void loadRequiredImages() {
		Constant.IMG_CHALLENGE_BOX.loadImage();
		Constant.IMG_CHALLENGE_LOCK.loadImage();
		Constant.IMG_SELECTED_DOT.loadImage();
		Constant.IMG_UNSELECTED_DOT.loadImage();

		int boxW = Constant.IMG_CHALLENGE_BOX.getWidth();
		int boxH = Constant.IMG_CHALLENGE_BOX.getHeight();
		gap = boxW / 6;
		int top = (Constant.HUD_POS_Y << 1) + Constant.SMALLFONT.getFontHeight() + gap;
		dotsY = height - Math.max(Constant.HUD_POS_Y, Constant.IMG_SMALL_BUTTON.getHeight()) - gap
				- Constant.IMG_SELECTED_DOT.getHeight();
		columns = (width - gap) / (boxW + gap);
		rows = (dotsY - top) / (boxH + gap);
		perPage = columns * rows;
		pageCount = (Constant.TOTAL_LEVELS_PER_CHALLANGE + perPage - 1) / perPage;
		gridX = (width - columns * (boxW + gap) + gap) >> 1;
		gridY = top + ((dotsY - top - rows * (boxH + gap)) >> 1);
	}

	public void unload() {
		Constant.IMG_CHALLENGE_BOX.clear();
		Constant.IMG_CHALLENGE_LOCK.clear();
		Constant.IMG_SELECTED_DOT.clear();
		Constant.IMG_UNSELECTED_DOT.clear();
	}

	private int boxX(int index) {
		return gridX + (index % perPage) % columns * (Constant.IMG_CHALLENGE_BOX.getWidth() + gap);
	}

	private int boxY(int index) {
		return gridY + (index % perPage) / columns * (Constant.IMG_CHALLENGE_BOX.getHeight() + gap);
	}

	private int lastOnPage() {
		return Math.min(Constant.TOTAL_LEVELS_PER_CHALLANGE, (page + 1) * perPage);
	}

	public void paint(Canvas g, Paint paintObject) {
		Bitmap box = Constant.IMG_CHALLENGE_BOX.getImage();
		Bitmap lock = Constant.IMG_CHALLENGE_LOCK.getImage();
		for (int i = page * perPage; i < lastOnPage(); i++) {
			int x = boxX(i);
			int y = boxY(i);
			GraphicsUtil.drawBitmap(g, box, x, y, 0, null);
			if (i >= Constant.MAX_UNLOCKED_LEVELS) {
				GraphicsUtil.drawBitmap(g, lock, x + ((box.getWidth() - lock.getWidth()) >> 1),
						y + ((box.getHeight() - lock.getHeight()) >> 1), 0, null);
			} else {
				String number = String.valueOf(i + 1);
				Constant.SMALLFONT.drawString(g, number,
						x + ((box.getWidth() - Constant.SMALLFONT.getStringWidth(number)) >> 1),
						y + ((box.getHeight() - Constant.SMALLFONT.getFontHeight()) >> 1), 0, paintObject);
			}
		}

		if (pageCount > 1) {
			// Dots one dot-width apart, centred; the current page gets the selected dot.
			int dotW = Constant.IMG_SELECTED_DOT.getWidth();
			int x = (width - (2 * pageCount - 1) * dotW) >> 1;
			for (int p = 0; p < pageCount; p++) {
				Bitmap dot = (p == page ? Constant.IMG_SELECTED_DOT : Constant.IMG_UNSELECTED_DOT).getImage();
				GraphicsUtil.drawBitmap(g, dot, x + 2 * p * dotW, dotsY, 0, null);
			}
		}
	}

	public void pointerPressed(int x, int y) {
		pressX = x;
		pressY = y;
		pressed = true;
		moved = false;
	}

	public void pointerDragged(int x, int y) {
		if (Math.abs(x - pressX) > Constant.GESTURE_DISTANCE || Math.abs(y - pressY) > Constant.GESTURE_DISTANCE) {
			moved = true;
		}
	}

	/**
	 * A release more than GESTURE_DISTANCE left or right of the press turns the page; a release
	 * without such a move is a tap, which starts the unlocked level under it.
	 */
	public void pointerReleased(int x, int y) {
		if (!pressed) {
			return;
		}
		pressed = false;
		pointerDragged(x, y);
		int dx = x - pressX;
		if (moved) {
			if (dx < -Constant.GESTURE_DISTANCE && page < pageCount - 1) {
				page++;
			} else if (dx > Constant.GESTURE_DISTANCE && page > 0) {
				page--;
			}
			return;
		}
		for (int i = page * perPage; i < lastOnPage() && i < Constant.MAX_UNLOCKED_LEVELS; i++) {
			if (Util.isInRect(boxX(i), boxY(i), Constant.IMG_CHALLENGE_BOX.getWidth(),
					Constant.IMG_CHALLENGE_BOX.getHeight(), x, y)) {
				selectedIndex = i;
				KnightTestCanvas.getInstance().getChalengsMenu().levelSelected();
				return;
			}
		}
	}
}
