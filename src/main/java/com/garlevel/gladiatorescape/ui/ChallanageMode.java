/*
 * Static holder for the challenge-mode screen, a ScrollableContainer built from the
 * "/challange_mode.menuex" layout. paint and the pointer calls only forward to that container, so
 * loadChallangeModeContainer must run first. The loader fills ResourceManager font and image
 * slots, parses the layout scaled from 640x360 to the screen, then clears the slots. The
 * container's event handler handles only event id 0: controls 7 and 13 choose easy or hard and
 * switch to challenge loading, and control 18 returns to the main menu.
 */
package com.garlevel.gladiatorescape.ui;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GTantra;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.TextControl;
import com.pririvan.runnergame.Constant;
import com.pririvan.runnergame.KnightTestCanvas;
import com.pririvan.runnergame.TempleParadiseRunActivity;

public class ChallanageMode {
	public static ScrollableContainer challangeaModeContainer;

	public static void paint(Canvas g, Paint paintObject) {
		challangeaModeContainer.paintUI(g, paintObject);
	}

	/**
	 * Resets the texts of controls 20 and 21, then realigns the container so its layout fits the
	 * new texts.
	 */
	public static void rest(){
		((TextControl)Util.findControl(challangeaModeContainer, 20)).setText("Easy");
		((TextControl)Util.findControl(challangeaModeContainer, 21)).setText("Hard");
		Util.reallignContainer(challangeaModeContainer);
	}

	public static void callKeyPressed(int keycode, int gameKey) {

	}

	public static void pointerPressed(int x, int y) {
		challangeaModeContainer.pointerPressed(x, y);
	}

	public static void pointerReleased(int x, int y) {
		challangeaModeContainer.pointerReleased(x, y);
	}

	public static void pointerDragged(int x, int y) {
		challangeaModeContainer.pointerDragged(x, y);
	}

	public static void loadChallangeModeContainer() {
		

		// The font and image slots 0 and 4 to 7 are filled before the layout is parsed and are
		// cleared once the container is built.
		ResourceManager.getInstance()
				.setFontResource(0, Constant.SMALLFONT);

		ResourceManager.getInstance().setImageResource(0, 
				KnightTestCanvas.getInstance(TempleParadiseRunActivity.getInstance()).loadImage("mode_borad.png"));
		ResourceManager.getInstance().setImageResource(4, 
				KnightTestCanvas.getInstance(TempleParadiseRunActivity.getInstance()).loadImage("button_small.png"));
		
		ResourceManager.getInstance().setImageResource(5,
				KnightTestCanvas.getInstance(TempleParadiseRunActivity.getInstance()).loadImage("button_small_p.png"));
		
		ResourceManager.getInstance().setImageResource(6, 
				KnightTestCanvas.getInstance(TempleParadiseRunActivity.getInstance()).loadImage("i_home.png"));
		ResourceManager.getInstance().setImageResource(7, 
				Constant.IMG_GAME_LOGO.getImage());
		try {
			byte canvasbyte[] = GTantra.getFileByteData("/challange_mode.menuex", TempleParadiseRunActivity.getInstance());

			// layout designed for 640x360, scaled to the screen size
			challangeaModeContainer = Util.loadContainer(canvasbyte, 640, 360,
					Constant.SCREEN_WIDTH, Constant.SCREEN_HEIGHT, true);
			// Every other event id and source id is ignored.
			challangeaModeContainer.setEventManager(new EventManager() {

				@Override
				public void event(Event event) {

					if (event.getEventId() == 0) {
						if (event.getSource().getId() == 7) {
							KnightTestCanvas.challangeMode = Constant.CHALLANGE_MODE_EASY;
							
							KnightTestCanvas.getInstance(TempleParadiseRunActivity.getInstance()).setGameState(Constant.STATE_CHALLENG_LOADING);
							
						} else if(event.getSource().getId() == 13) {

							KnightTestCanvas.challangeMode = Constant.CHALLANGE_MODE_HARD;
							KnightTestCanvas.getInstance(TempleParadiseRunActivity.getInstance()).setGameState(Constant.STATE_CHALLENG_LOADING);
							
						} else if(event.getSource().getId() == 18) {

							KnightTestCanvas.getInstance(TempleParadiseRunActivity.getInstance()).setGameState(Constant.STATE_MAIN_MENU);
						}

					}

				}
			});
		} catch (Exception e) { 
			// When loading fails, the container keeps its earlier value, which is null on the
			// first load.
			e.printStackTrace();
		}
		
		// Clears the slots whether or not loading succeeded.
		ResourceManager.getInstance().clear();
	}

	

	
}
