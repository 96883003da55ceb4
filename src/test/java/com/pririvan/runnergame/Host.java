package com.pririvan.runnergame;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.garlevel.util.DrawView;
import com.google.android.gms.games.Games;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.stream.Stream;

/**
 * The host's part that Robolectric does not give: it starts the launcher activity and, with no
 * surface, runs each frame of the game's DrawView on a bitmap, as GameThread does at 25 FPS.
 */
public class Host {
	public static final int FRAME_MS = 40;

	public static ActivityController<TempleParadiseRunActivity> controller;
	public static Bitmap screen;
	static Long submitted;

	public static TempleParadiseRunActivity start() {
		// The host's media player knows no files until it is told their length.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		controller = Robolectric.buildActivity(TempleParadiseRunActivity.class).setup();
		return controller.get();
	}

	static DrawView view() {
		return TempleParadiseRunActivity.getInstance().getCanvas();
	}

	/** One frame: draw and update the game, then let the main thread's posted work run. */
	public static void frame() {
		if (screen == null) {
			screen = Bitmap.createBitmap(Constant.SCREEN_WIDTH, Constant.SCREEN_HEIGHT, Bitmap.Config.ARGB_8888);
		}
		view().customDraw(new Canvas(screen));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FRAME_MS));
	}

	public static void frames(int n) {
		for (int i = 0; i < n; i++) {
			frame();
		}
	}

	/** Runs frames until the canvas reaches the state, at most the given number. */
	public static void until(int gameState, int maxFrames) {
		for (int i = 0; i < maxFrames && KnightTestCanvas.getInstance().getGameState() != gameState; i++) {
			frame();
		}
	}

	static void touch(int action, int x, int y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		view().dispatchTouchEvent(event);
		event.recycle();
	}

	public static void tap(int x, int y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		frame();
		touch(MotionEvent.ACTION_UP, x, y);
		frame();
	}

	public static void drag(int x1, int y1, int x2, int y2) {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		frame();
		for (int i = 1; i <= 5; i++) {
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 5, y1 + (y2 - y1) * i / 5);
			frame();
		}
		touch(MotionEvent.ACTION_UP, x2, y2);
		frame();
	}

	public static void back() {
		TempleParadiseRunActivity.getInstance().onBackPressed();
		frame();
	}

	/** The app hidden and shown again, as when the user switches to another app and back. */
	public static void hide() {
		controller.pause().stop();
		frame();
		controller.restart().start().resume();
	}

	/** Copies what the folder from holds into the folder to, replacing files of the same name. */
	public static void copy(File from, File to) throws IOException {
		if (!from.isDirectory()) {
			return;
		}
		try (Stream<Path> paths = Files.walk(from.toPath())) {
			for (Path path : (Iterable<Path>) paths::iterator) {
				Path target = to.toPath().resolve(from.toPath().relativize(path).toString());
				if (Files.isDirectory(path)) {
					Files.createDirectories(target);
				} else {
					Files.copy(path, target, StandardCopyOption.REPLACE_EXISTING);
				}
			}
		}
	}

	public static File shot(String name) throws Exception {
		File file = new File("target", name + ".png");
		FileOutputStream out = new FileOutputStream(file);
		screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		return file;
	}

	/**
	 * Runs a script of commands separated by ';': tap X Y, drag X1 Y1 X2 Y2, wait FRAMES, back, hide,
	 * dialog BUTTON (presses the button of that text on the dialog shown, or cancels it), shot NAME
	 * (target/NAME.png). After each it prints the state, the activities started and the score
	 * submitted to the leaderboard.
	 */
	public static void run(String script) throws Exception {
		for (String command : script.split(";")) {
			String[] w = command.trim().split("\\s+");
			switch (w[0]) {
			case "tap":
				tap(Integer.parseInt(w[1]), Integer.parseInt(w[2]));
				break;
			case "drag":
				drag(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3]), Integer.parseInt(w[4]));
				break;
			case "wait":
				frames(Integer.parseInt(w[1]));
				break;
			case "back":
				back();
				break;
			case "hide":
				hide();
				break;
			case "shot":
				System.out.println("screenshot: " + shot(w[1]));
				break;
			case "dialog":
				AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
				if (w[1].equals("cancel")) {
					shown.cancel();
				}
				for (int button : new int[] { AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL }) {
					if (shown.getButton(button) != null && w[1].equalsIgnoreCase(shown.getButton(button).getText().toString())) {
						shown.getButton(button).performClick();
					}
				}
				frame();
				break;
			default:
				throw new IllegalArgumentException("unknown command: " + command);
			}
			int state = KnightTestCanvas.getInstance().getGameState();
			System.out.println(command.trim() + " -> canvas state " + state
					+ (state == 9 ? ", engine status " + KnightTestEngine.getInstance().getInGameStatus()
							+ ", coins " + KnightTestEngine.totalCollectedCoins : ""));
			for (Intent i; (i = shadowOf(TempleParadiseRunActivity.getInstance()).getNextStartedActivity()) != null;) {
				System.out.println("  started: " + i.getAction() + " " + i.getDataString());
			}
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			if (dialog != null && dialog.isShowing()) {
				System.out.println("  dialog shown: " + shadowOf(dialog).getTitle() + " " + shadowOf(dialog).getMessage());
			}
			Long score = Games.Leaderboards.getSubmittedScore(Constant.LEADER_BOARD_GAME_WON_ID);
			if (score != null && !score.equals(submitted)) {
				System.out.println("  leaderboard score submitted: " + score);
				submitted = score;
			}
		}
	}
}
