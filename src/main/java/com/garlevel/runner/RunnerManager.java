package com.garlevel.runner;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gladiatorescape.customShapes.Coin;
import com.garlevel.gladiatorescape.customShapes.Fire;
import com.garlevel.runner.model.AddedShape;
import com.garlevel.runner.model.ImageShape;
import com.garlevel.runner.model.RectangleShape;
import com.garlevel.runner.model.Shape;
import com.garlevel.util.Util;
import com.pririvan.runnergame.Constant;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Hashtable;
import java.util.Random;
import java.util.Vector;

/**
 * Runs one level read from level.rd: keeps the shapes that are in view, updates them, tests them
 * against the hero's rectangles (world coordinates) and paints them. Positions in the file are
 * at master scale (480x320) and scaled here by the port percent.
 * <p>
 * level.rd lines: "I id image w h" gives the image and size of an image shape id; "L n startX"
 * starts level n; then "id x y [w [h]]" places an image shape (top-left, optional size),
 * "R id x y w h" a rectangle and "C classId x y" a custom shape standing on y. "#" comments.
 */
public class RunnerManager {

	private static RunnerManager manager;
	private static int portPercent;

	private RunnerListener listener;
	private Vector shapes = new Vector();
	private Vector onScreen = new Vector();
	private int[][] heroRect = new int[1][4];
	private int camX, startX;
	private boolean levelOver;

	public static RunnerManager getManager() {
		if (manager == null) {
			manager = new RunnerManager();
		}
		return manager;
	}

	/** Percent offset (as Util.getScaleValue) applied to every level coordinate. */
	public static void setPortPercent(int percent) {
		portPercent = percent;
	}

	public void setListener(RunnerListener listener) {
		this.listener = listener;
	}

	public void loadLevel(int levelIndex, InputStream levelRd) throws IOException {
		BufferedReader in = new BufferedReader(new InputStreamReader(levelRd));
		Hashtable images = new Hashtable();
		shapes.removeAllElements();
		onScreen.removeAllElements();
		levelOver = false;
		int level = -1;
		String line;
		while ((line = in.readLine()) != null) {
			String[] t = line.trim().split("\\s+");
			if (t[0].equals("I")) {
				images.put(t[1], t);
			} else if (t[0].equals("L")) {
				if (level == levelIndex) {
					break;
				}
				level = Integer.parseInt(t[1]);
				startX = scale(t[2]);
			} else if (level == levelIndex && t[0].length() > 0 && !t[0].startsWith("#")) {
				shapes.addElement(create(t, images));
			}
		}
	}

	/**
	 * Quick play: a random level among the first n blocks of TOTAL_LEVELS_PER_CHALLANGE levels.
	 */
	public void loadQuickPlayLevel(InputStream levelRd, int n) throws IOException {
		loadLevel(new Random().nextInt(n * Constant.TOTAL_LEVELS_PER_CHALLANGE), levelRd);
	}

	private AddedShape create(String[] t, Hashtable images) {
		Shape shape;
		int idIndex = 1, additionalY = 0;
		if (t[0].equals("R")) {
			shape = new RectangleShape(scale(t[4]), scale(t[5]));
		} else if (t[0].equals("C")) {
			shape = Integer.parseInt(t[1]) == Constant.COIN_CLS_ID ? new Coin() : new Fire();
			shape.reset();
			additionalY = -shape.getHeight();
		} else {
			String[] img = (String[]) images.get(t[0]);
			shape = new ImageShape(img[2], scale(t.length > 3 ? t[3] : img[3]), scale(t.length > 4 ? t[4] : img[4]));
			idIndex = 0;
		}
		shape.setId(Integer.parseInt(t[idIndex]));
		return new AddedShape(shapes.size(), shape, scale(t[idIndex + 1]), scale(t[idIndex + 2]), 0, additionalY);
	}

	private static int scale(String v) {
		return Util.getScaleValue(Integer.parseInt(v), portPercent);
	}

	/** World X of the hero's anchor at the start of the level. */
	public int getStartX() {
		return startX;
	}

	public void update(int camX, int camY, int w, int h, int heroX, int heroY, int heroW, int heroH) {
		heroRect[0][0] = heroX;
		heroRect[0][1] = heroY;
		heroRect[0][2] = heroW;
		heroRect[0][3] = heroH;
		updateAr(camX, camY, w, h, heroRect);
	}

	/**
	 * Scrolls the view to camX (shapes entering or leaving it are reported), updates the shapes in
	 * view and tests each not yet touched one against every hero rectangle {x, y, w, h}.
	 */
	public void updateAr(int camX, int camY, int w, int h, int[][] heroRects) {
		this.camX = camX;
		for (int i = 0; i < shapes.size(); i++) {
			AddedShape s = (AddedShape) shapes.elementAt(i);
			int x = s.getX() + s.getAdditionalX();
			boolean in = x + s.getShape().getWidth() > camX && x < camX + w;
			if (in != onScreen.contains(s)) {
				if (in) {
					onScreen.addElement(s);
					listener.shapeEnteredInScreen(s);
				} else {
					onScreen.removeElement(s);
					listener.shapeRemovedFromScreen(s);
				}
			}
		}
		for (int i = onScreen.size() - 1; i >= 0; i--) {
			AddedShape s = (AddedShape) onScreen.elementAt(i);
			for (int r = 0; r < heroRects.length && !s.isCollisionOccured() && s.getShape().isCollidable(); r++) {
				if (s.getShape().checkCollision(heroRects[r][0], heroRects[r][1], heroRects[r][2], heroRects[r][3], s) != null) {
					s.setCollisionOccured(true);
					s.getShape().setIsCollidable(false);
					listener.shapeCollisionOcurrent(s);
				}
			}
			s.getShape().update(s);
		}
		if (!levelOver && onScreen.isEmpty()) {
			levelOver = true;
			listener.levelOver();
		}
	}

	/** Same as update, used while the engine holds the camera still at the level end. */
	public void checkAddionalCollision(int camX, int camY, int w, int h, int x, int y, int rw, int rh) {
		update(camX, camY, w, h, x, y, rw, rh);
	}

	public Vector getOnScreenObjects() {
		return onScreen;
	}

	public int getCurrentCamX() {
		return camX;
	}

	public void paint(Canvas g, Paint p, int camY) {
		for (int i = 0; i < onScreen.size(); i++) {
			AddedShape s = (AddedShape) onScreen.elementAt(i);
			s.getShape().paint(g, s.getX() + s.getAdditionalX() - camX, s.getY() + s.getAdditionalY() - camY, p);
		}
	}

	public void removeAddedShape(AddedShape addedShape) {
		shapes.removeElement(addedShape);
		onScreen.removeElement(addedShape);
	}
}
