/*
 * Challenge-mode level-select screen built around a GallaryScreen. loadchallagesScreen reads the
 * saved easy and hard unlock counts, copies the count for the current mode into
 * MAX_UNLOCKED_LEVELS and opens the gallery on the last unlocked level. Pointer events inside the
 * bottom-left back button return to the challenge-mode screen, and all other pointer events go to
 * the gallery. updateChallange raises the unlock count after the highest unlocked level is cleared
 * and saves both counts easy first, the same order the loader reads them. levelSelected starts the
 * chosen level only when it is unlocked.
 */
package com.garlevel.gladiatorescape.ui;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gladiatorescape.helper.SoundManager;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.util.GameActivity;
import com.garlevel.util.Util;
import com.garlevel.util.Serilize;
import com.pririvan.runnergame.Constant;
import com.pririvan.runnergame.KnightTestCanvas;
import com.pririvan.runnergame.KnightTestEngine;
import com.pririvan.runnergame.TempleParadiseRunActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class ChallengesMenu {

	public GallaryScreen gallaryScreen = new GallaryScreen(GameActivity.getInstance(), Constant.SCREEN_WIDTH,
			Constant.SCREEN_HEIGHT);
 
	 
	public ChallengesMenu(String lk, String Rk, String USK) {
	}

	public void reset() {
		gallaryScreen.reset();
	}
	
	/**
	 * The count goes up only when the cleared level equals the current limit: with
	 * MAX_UNLOCKED_LEVELS 3, clearing level 3 makes it 4 and adds 1 to the current mode's count,
	 * while clearing level 2 changes nothing.
	 */
	public void updateChallange(int level){
		if(level == Constant.MAX_UNLOCKED_LEVELS){
			Constant.MAX_UNLOCKED_LEVELS = level+1;
			if(KnightTestCanvas.challangeMode == Constant.CHALLANGE_MODE_EASY){
				Constant.MAX_UNLOACK_LEVEL_EASY ++;
			}else{
				Constant.MAX_UNLOACK_LEVEL_HARD ++;
			}
			
			try {
				ByteArrayOutputStream bos = new ByteArrayOutputStream();
				// Written as easy then hard; loadchallagesScreen reads them back in that same
				// order.
				Serilize.serialize(new Integer(Constant.MAX_UNLOACK_LEVEL_EASY), bos);
				Serilize.serialize(new Integer(Constant.MAX_UNLOACK_LEVEL_HARD), bos);
				bos.flush();
				Util.updateRecord(Constant.CHALLANGE_RMS_NAME, bos.toByteArray());
				bos.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public void loadchallagesScreen() {
		byte buffer[] = Util.getRmsData(Constant.CHALLANGE_RMS_NAME);
		// With no saved record, each mode starts with one level unlocked.
		if(buffer == null){
			Constant.MAX_UNLOACK_LEVEL_EASY = 1;
			Constant.MAX_UNLOACK_LEVEL_HARD = 1;
		}else{
			try {
				ByteArrayInputStream bis = new ByteArrayInputStream(buffer);
				// If reading fails, both counts keep whatever values they held before.
				Constant.MAX_UNLOACK_LEVEL_EASY  = (Integer) Serilize.deserialize(bis, null);
				Constant.MAX_UNLOACK_LEVEL_HARD  = (Integer) Serilize.deserialize(bis, null);
				bis.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		if(KnightTestCanvas.challangeMode == Constant.CHALLANGE_MODE_EASY){
			Constant.MAX_UNLOCKED_LEVELS = Constant.MAX_UNLOACK_LEVEL_EASY ;
		}else{
			Constant.MAX_UNLOCKED_LEVELS = Constant.MAX_UNLOACK_LEVEL_HARD ;
		}
		// The gallery index is zero-based, so with 3 levels unlocked index 2 is selected.
		gallaryScreen.selectedIndex = Constant.MAX_UNLOCKED_LEVELS -1;
		gallaryScreen.loadRequiredImages();
		
	}
	public void unload() {
		gallaryScreen.unload();
	}

	public void paint(Canvas g, Paint paintObject ) {
		// The alpha is saved because setColor with an ARGB value replaces it, and it is restored
		// after each band is drawn.
		int alpha = paintObject.getAlpha();
		GraphicsUtil.drawBitmap(g, Constant.BGIMAGE_A_2.getImage(), 0, 0, 0, null);
		paintObject.setColor(0xFF004000);
		// The top band runs from y 0 to HUD_POS_Y across the full width.
		GraphicsUtil.fillRect(0, 0, Constant.SCREEN_WIDTH, Constant.HUD_POS_Y, g,paintObject);
		paintObject.setAlpha(alpha);

		if (KnightTestCanvas.challangeMode == Constant.CHALLANGE_MODE_EASY) {
			// The title is centred horizontally at a height of twice HUD_POS_Y.
			Constant.SMALLFONT.drawString(g,"Easy Levels", Constant.SCREEN_WIDTH >> 1, Constant.HUD_POS_Y << 1,20 , paintObject);

		} else {
			Constant.SMALLFONT.drawString(g,"Hard Levels",  Constant.SCREEN_WIDTH >> 1,
					Constant.HUD_POS_Y << 1, 20, paintObject);

		}
		
		gallaryScreen.paint(g, paintObject);

		paintObject.setColor(0xFF004000);
		// The bottom band mirrors the top one, covering the last HUD_POS_Y pixels of the screen.
		GraphicsUtil.fillRect(0, Constant.SCREEN_HEIGHT - Constant.HUD_POS_Y, Constant.SCREEN_WIDTH, Constant.HUD_POS_Y, g,
				paintObject);
		paintObject.setAlpha(alpha);
		paintSoftKey( g,  paintObject);

	};  
	
	protected void keyPressed(int keycode, int gameKey) {
		
	}

	public void paintSoftKey(Canvas g, Paint paintObject ){
		
		
		
		GraphicsUtil.drawBitmap(g, Constant.IMG_SMALL_BUTTON.getImage(), 0, Constant.SCREEN_HEIGHT - Constant.IMG_SMALL_BUTTON.getHeight(), 0, null);
		// The icon is centred in the button: with a 100x60 button and a 40x40 icon it is drawn at
		// x 30, 10 pixels below the button's top edge.
		GraphicsUtil.drawBitmap(g, Constant.IMG_BACK_ICON.getImage(), (Constant.IMG_SMALL_BUTTON.getWidth() - Constant.IMG_BACK_ICON.getWidth())>>1, (Constant.SCREEN_HEIGHT - Constant.IMG_SMALL_BUTTON.getHeight()) + ((Constant.IMG_SMALL_BUTTON.getHeight() - Constant.IMG_BACK_ICON.getHeight())>>1), 0, null);
		
	}

	public void handlePointerPressed(int x, int y) {
		
		// The back button's rectangle sits at x 0 along the bottom edge and is the size of the
		// small button image.
		if (Util.isInRect(0, Constant.SCREEN_HEIGHT-Constant.IMG_SMALL_BUTTON.getHeight(), Constant.IMG_SMALL_BUTTON.getWidth(), Constant.IMG_SMALL_BUTTON.getHeight(), x, y)) {
			KnightTestCanvas.getInstance().setGameState(Constant.STATE_CHALLENG_MODE);
		} else {
			gallaryScreen.pointerPressed(x, y);
		}

	}

	public void pointerDragged(int x, int y) {
		// Dragging into the back button's rectangle also leaves the screen, not just pressing it.
		if (Util.isInRect(0, Constant.SCREEN_HEIGHT-Constant.IMG_SMALL_BUTTON.getHeight(), Constant.IMG_SMALL_BUTTON.getWidth(), Constant.IMG_SMALL_BUTTON.getHeight(), x, y)) {
			KnightTestCanvas.getInstance().setGameState(Constant.STATE_CHALLENG_MODE);
		} else {
			gallaryScreen.pointerDragged(x, y);
		}
	}

	public void pointerReleased(int x, int y) {
		if (Util.isInRect(0, Constant.SCREEN_HEIGHT-Constant.IMG_SMALL_BUTTON.getHeight(), Constant.IMG_SMALL_BUTTON.getWidth(), Constant.IMG_SMALL_BUTTON.getHeight(), x, y)) {
			KnightTestCanvas.getInstance().setGameState(Constant.STATE_CHALLENG_MODE);
		} else {
			gallaryScreen.pointerReleased(x, y);
		}

	}
	public void levelSelected(){
		// Only indices below the unlocked count can be played: with 3 unlocked, indices 0 to 2
		// start a level.
		if (gallaryScreen.selectedIndex < Constant.MAX_UNLOCKED_LEVELS) {
			KnightTestEngine.getInstance().levelGenerator.setInLevelMode(true);
			if(KnightTestCanvas.challangeMode == Constant.CHALLANGE_MODE_EASY){
				KnightTestEngine.getInstance().levelGenerator.setCurrentLevel(gallaryScreen.selectedIndex);
			}else{
				KnightTestEngine.getInstance().levelGenerator.setCurrentLevel(gallaryScreen.selectedIndex);
			}
			// The background music is stopped before the game-start state is entered.
			SoundManager.getInstance().stopSound(SoundManager.SOUND_BGMUSIC);
			KnightTestCanvas.getInstance(TempleParadiseRunActivity.getInstance()).setGameState(Constant.STATE_GAME_START);
		}
	}
	
}
