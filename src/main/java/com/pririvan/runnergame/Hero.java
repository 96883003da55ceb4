package com.pririvan.runnergame;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.camera.Camera;
import com.garlevel.camera.CameraLockable;
import com.garlevel.gladiatorescape.helper.SoundManager;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GTantra;
import com.garlevel.runner.RunnerManager;
import com.garlevel.runner.model.AddedShape;
import com.garlevel.runner.util.Util;
import com.garlevel.util.BoxUtil;

/**
 * The player. It walks in from the screen edge to its anchor X, runs, jumps on a tap or an upward
 * swipe, is thrown higher by the jump object, falls when nothing is under it and ends the run a
 * moment after a hit. Hero X is on screen (the engine moves it at turns and at the level end),
 * hero Y is the world Y of the feet, and the collision getters and rectangles are in world
 * coordinates. States: 0 run, 1 jump, 2 falling, 3 hit. The camera follows it.
 */
public class Hero implements CameraLockable {

	/** Fall speed gained per frame, and frames from a hit to the end of the run. */
	private static final int GRAVITY = 1, DEATH_FRAMES = 30;

	private static Hero hero;
	private static int heroState;
	public static boolean heroCoolideToPlatform;

	public GTantra heroTantra = new GTantra();
	/** Row 0: running collision box {x, y, w, h}; the jump one uses the jump frame. */
	public int[][] collideRect = new int[1][4];
	public int[][] collideRectForJump = new int[1][4];

	private GAnim[] anims;
	private int anim, heroX, heroY, vy, width, height, pressY, deathCounter;
	private int[] box = new int[4];
	private boolean heroEnter, fromCheckPoint, freeFall, collideToRect, checkPointReverse;
	private AddedShape checkPoint;

	private Hero() {
	}

	public static Hero getHeroInstance() {
		if (hero == null) {
			hero = new Hero();
		}
		return hero;
	}

	public static int getHeroState() {
		return heroState;
	}

	/** run.GT animations: 0 run, 1 jump, 2 hit/fall. */
	public void load() {
		anims = new GAnim[] { new GAnim(heroTantra, 0), new GAnim(heroTantra, 1), new GAnim(heroTantra, 2) };
		width = anims[0].getCurrentFrameWidth();
		height = anims[0].getCurrentFrameHeight();
	}

	/**
	 * Starts a run at the level start, or at the last checkpoint (in the direction it was passed)
	 * when reviving, with the hero outside the screen edge.
	 */
	public void init() {
		AddedShape cp = KnightTestEngine.isRevive() ? KnightTestEngine.getCheckPointShape() : null;
		fromCheckPoint = cp != null;
		KnightTestEngine.isReverse = fromCheckPoint && checkPointReverse;
		KnightTestEngine.setCamX(((fromCheckPoint ? cp.getX() : RunnerManager.getManager().getStartX()) - anchor()) << 7);
		heroX = KnightTestEngine.isReverse ? Constant.SCREEN_WIDTH : -width;
		heroY = Constant.HERO_Y_POS;
		vy = deathCounter = 0;
		heroEnter = freeFall = collideToRect = heroCoolideToPlatform = false;
		setHeroState(Constant.STATE_HERO_RUNNIG);
		Constant.camera.lockObject(this);
		Constant.camera.setCamY(heroY - (Constant.SCREEN_HEIGHT >> 1) - (Constant.SCREEN_HEIGHT >> 2));
		Camera.setUpdateCamera(false);
		updateRects();
	}

	private int anchor() {
		return KnightTestEngine.isReverse ? KnightTestEngine.RIGHT_HERO_X : KnightTestEngine.LEFT_HERO_X;
	}

	public void update() {
		if (!heroEnter && heroState != Constant.STATE_HERO_FALL_DOWN) {
			heroX += KnightTestEngine.isReverse ? -KnightTestEngine.getGameSpeed() : KnightTestEngine.getGameSpeed();
			if (KnightTestEngine.isReverse ? heroX <= anchor() : heroX >= anchor()) {
				heroX = anchor();
				heroEnter = true;
				KnightTestEngine.isUpdateCamera = true;
			}
		}
		if (heroState == Constant.STATE_HERO_FALL_DOWN && !collideToRect && BoxUtil.isCollisionAtBottom(getCollisionX(), heroY, this)) {
			heroY = BoxUtil.groundY;
			vy = 0;
		} else if (heroState != Constant.STATE_HERO_RUNNIG) {
			vy = Math.max(vy - GRAVITY, -Constant.HERO_JUMP_SPEED_HIGH);
			heroY -= vy;
			if (heroState == Constant.STATE_HERO_JUMP && vy <= 0) {
				setHeroState(Constant.STATE_HERO_JUMP_END);
			}
			// A fall that passed a hole's edge without touching the hole still ends in it.
			if (heroState == Constant.STATE_HERO_JUMP_END && heroY > Constant.HERO_Y_POS + Constant.HERO_HEIGHT) {
				collideToRect = true;
				setHeroState(Constant.STATE_HERO_FALL_DOWN);
			}
		}
		if (heroState == Constant.STATE_HERO_FALL_DOWN && ++deathCounter == DEATH_FRAMES) {
			KnightTestCanvas.levelLossCounter++;
			SoundManager.getInstance().playSound(SoundManager.SOUND_GAME_LOSE);
			KnightTestEngine.getInstance().setInGameStatus(KnightTestEngine.getCheckPointShape() != null ? Constant.STATE_GAME_REVIVE : Constant.STATE_GAME_OVER);
		}
		if (KnightTestEngine.getCheckPointShape() != checkPoint) {
			checkPoint = KnightTestEngine.getCheckPointShape();
			checkPointReverse = KnightTestEngine.isReverse;
		}
		updateRects();
		Constant.camera.update(KnightTestEngine.getGameSpeed());
	}

	/** Lands a falling hero on the ground or platform under it. */
	public void checkForBottomCollision() {
		if (heroState == Constant.STATE_HERO_JUMP_END && BoxUtil.isCollisionAtBottom(getCollisionX(), heroY, this)) {
			heroY = BoxUtil.groundY;
			vy = 0;
			freeFall = false;
			setHeroState(Constant.STATE_HERO_RUNNIG);
			updateRects();
			SoundManager.getInstance().playSound(SoundManager.SOUND_HERO_JUMP_END);
		}
	}

	/** Jump objects throw a running hero high; a camera trigger re-centres the camera on it. */
	public void checkForOnterCollsion() {
		for (int i = 0; i < RunnerManager.getManager().getOnScreenObjects().size(); i++) {
			AddedShape s = (AddedShape) RunnerManager.getManager().getOnScreenObjects().elementAt(i);
			int id = s.getShape().getId();
			if ((id == Constant.JUMP_OBJECT_ID || id == Constant.MOVE_CAMERA_ID)
					&& Util.isRectCollision(s.getX(), s.getY(), s.getShape().getWidth(), s.getShape().getHeight(),
							getCollisionX(), getCollisionY(), getCollisionWidth(), getCollisionHeight())) {
				if (id == Constant.MOVE_CAMERA_ID) {
					Camera.setUpdateCamera(true);
				} else {
					jump(Constant.HERO_JUMP_SPEED_HIGH);
				}
			}
		}
	}

	public void paint(Canvas g, Paint p) {
		g.save();
		if (KnightTestEngine.isReverse) {
			g.scale(-1, 1, heroX + (width >> 1), 0);
		}
		anims[anim].render(g, heroX, heroY - height - Constant.camera.getCamY(), 0, true, p);
		g.restore();
	}

	/** A tap jumps. */
	public void handlePointerPressed(int x, int y) {
		pressY = y;
		jump(Constant.HERO_JUMP_SPEED);
	}

	/** A swipe up longer than GESTURE_DISTANCE jumps as a tap does. */
	public void handlePointerDragged(int x, int y) {
		if (pressY - y > Constant.GESTURE_DISTANCE) {
			pressY = y;
			jump(Constant.HERO_JUMP_SPEED);
		}
	}

	private void jump(int speed) {
		if (heroState == Constant.STATE_HERO_RUNNIG) {
			vy = speed;
			setHeroState(Constant.STATE_HERO_JUMP);
		}
	}

	public void setFreeFalJump() {
		vy = 0;
		freeFall = true;
		setHeroState(Constant.STATE_HERO_JUMP_END);
	}

	public void setHeroState(int state) {
		int newAnim = state == Constant.STATE_HERO_RUNNIG ? 0 : state == Constant.STATE_HERO_FALL_DOWN ? 2 : 1;
		if (newAnim != anim) {
			anims[newAnim].reset();
		}
		anim = newAnim;
		heroState = state;
	}

	private void updateRects() {
		frameBox(collideRect[0], anims[0]);
		frameBox(collideRectForJump[0], anims[1]);
	}

	/** Collision box of the anim's current frame, mirrored when running back, in world coordinates. */
	private int[] frameBox(int[] r, GAnim a) {
		heroTantra.getCollisionRect(a.getCurrentFrame(), r, 0);
		if (KnightTestEngine.isReverse) {
			r[0] = width - r[0] - r[2];
		}
		r[0] += KnightTestEngine.getCamX() + heroX;
		r[1] += heroY - height;
		return r;
	}

	public int getCollisionX() {
		return frameBox(box, anims[anim])[0];
	}

	public int getCollisionY() {
		return frameBox(box, anims[anim])[1];
	}

	public int getCollisionWidth() {
		return frameBox(box, anims[anim])[2];
	}

	public int getCollisionHeight() {
		return frameBox(box, anims[anim])[3];
	}

	public int lockedObjectIsOf() {
		return Constant.OBJECT_IS_ON_HERO;
	}

	public int getX() {
		return KnightTestEngine.getCamX() + heroX;
	}

	public int getY() {
		return heroY;
	}

	public int getHeroX() {
		return heroX;
	}

	public void setHeroX(int heroX) {
		this.heroX = heroX;
	}

	public int getHeroY() {
		return heroY;
	}

	public int getHeroWidth() {
		return width;
	}

	public int getHeroHeight() {
		return height;
	}

	public boolean isHeroEnter() {
		return heroEnter;
	}

	public boolean isFromCheckPoint() {
		return fromCheckPoint;
	}

	public boolean isInAir() {
		return heroState == Constant.STATE_HERO_JUMP || heroState == Constant.STATE_HERO_JUMP_END;
	}

	public boolean isFreeFall() {
		return freeFall;
	}

	public boolean isCollideToRect() {
		return collideToRect;
	}

	public void setCollideToRect(boolean collideToRect) {
		this.collideToRect = collideToRect;
	}
}
