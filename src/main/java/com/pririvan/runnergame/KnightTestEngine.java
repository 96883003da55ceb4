/*
 * Runs the in-game part of a runner level: staged asset loading, per-level reset, the per-frame
 * update and paint, touch routing, and the popups for pause, revive, loss and win. A single engine
 * reached through getInstance is registered with RunnerManager as its listener, so shape
 * collisions, shapes entering the screen and shapes leaving it arrive here and change shared
 * static flags such as isReverse, isUpdateCamera, levelEndEnter and the check-point shape. update
 * and paint branch on inGameStatus, and setInGameStatus is the one place that reconfigures popups,
 * sound and advertising before storing a new state. During STATE_INGAME_LOADING, update advances
 * loadMainGameResources or init by one step per frame until init reaches its last step and moves
 * to STATE_CLICK_TO_STRAT. Camera position and game speed are kept in a fixed-point form scaled by
 * 128.
 */
package com.pririvan.runnergame;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.camera.Camera;
import com.garlevel.facebook.personal.FbShear;
import com.garlevel.gladiatorescape.customShapes.Coin;
import com.garlevel.gladiatorescape.customShapes.Fire;
import com.garlevel.gladiatorescape.helper.LevelGenerator;
import com.garlevel.gladiatorescape.helper.SoundManager;
import com.garlevel.gladiatorescape.ui.VideoStartTimer;
import com.garlevel.gtantra.GFont;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.CornersPNGBox;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.EventQueue;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.ImageControl;
import com.garlevel.miniframework.controls.MultilineTextControl;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.miniframework.controls.ToggleIconControl;
import com.garlevel.runner.RunnerListener;
import com.garlevel.runner.RunnerManager;
import com.garlevel.runner.model.AddedShape;
import com.garlevel.runner.model.ImageShape;
import com.garlevel.runner.model.RectangleShape;
import com.garlevel.util.BoxUtil;
import com.garlevel.util.GameActivity;

import java.io.ByteArrayInputStream;
import java.util.Vector;

/**
 * Singleton game engine that also acts as the RunnerListener for RunnerManager. Most of its state
 * is static, so it carries over from one level load to the next unless init or setInGameStatus
 * clears it.
 */
public class KnightTestEngine implements RunnerListener {

	public static int  LEFT_HERO_X=0;				// Hero X position in normal direction, when obstacle comes
	public static int  RIGHT_HERO_X=0;			// Reversed hero X position, when obstacle comes
	
	private static boolean isHeroRevive= false;
	private static AddedShape checkPointShape=null;

	boolean isAddShown=false;
	
	
	
	public static boolean isUpdateCamera = false;		// Update the runner shapes acc to camera
	public static boolean isReverse = false;			// reverse the camera mode to stop and move outside
	public static boolean isCollideToShape = false;			// set on collision with a turning shape until the hero reaches its X position
	/**
	 * The font, soft-key labels and title are not used here. The constructor creates the shared
	 * camera, seeds camX from getGameSpeed(), and registers this instance so RunnerManager reports
	 * shape events to it.
	 */
	private KnightTestEngine(GFont font, String l, String r, String title) {
		Constant.camera = new Camera();
		camX = getGameSpeed();
		RunnerManager.getManager().setListener(this);

	}

	/**
	 * Width of the loading bar that is filled, in pixels; it is derived from whichever counter is
	 * advancing and is reset to 0 on every status change.
	 */
	private int loadingComplete=0;
	
	/**
	 * Converts the fixed-point camera position to pixels by dropping 7 fraction bits, so a stored
	 * 1280 gives 10. RunnerManager and the collision checks are given this pixel value.
	 */
	public static int getCamX() {
		
		return  camX>>7;
	}
	
	/**
	 * Returns the raw scaled value, which update adds the raw scaled speed to, so fractional
	 * movement builds up between frames.
	 */
	public static int getActualCamX() {
		
		return  camX;
	}

	public static void setCamX(int actualCamX) {
		camX = actualCamX; 
	}

	/**
	 * Camera X scaled by 128; use getCamX for pixels and getActualCamX/setCamX for the raw value.
	 */
	private static int camX;

	/**
	 * -1 means no run is active: paint then draws no runner, HUD or overlay, and update falls
	 * through the switch without acting.
	 */
	private static int inGameStatus = -1;

	
	/**
	 * Only cleared in unloadMainGameResources; nothing shown here sets it.
	 */
	public static boolean loadingCompleteOnGameOver=false;
	
	public int getInGameStatus() {
		return inGameStatus;
	}




	/**
	 * Prepares everything the target state needs (popup text, button icons, sound, ads, load
	 * counters) and only then stores the state, so the first paint in the new state already sees a
	 * configured popup. Any change of state restarts the loading-bar fill at 0.
	 */
	public void setInGameStatus(int inGameStatus) {
		
	
		loadingComplete = 0;
		// Banner ads are turned off for every state except game over, won and pause; those three
		// turn them back on below.
		if (  inGameStatus!=Constant.STATE_GAME_OVER &&   inGameStatus!=Constant.STATE_GAME_WON && inGameStatus!=Constant.STATE_GAME_PAUSE) {
			GameActivity.getInstance().disableAdvertise();
		}
		// Each entry into play clears queued events and increments loadingFirstTime. A non-zero
		// loadingFirstTime makes later loads show init progress on the bar instead of asset
		// progress.
		if (inGameStatus == Constant.STATE_GAME_PLAY) {
			EventQueue.getInstance().reset();
			loadingFirstTime++;
			
		} else if (inGameStatus == Constant.STATE_INGAME_LOADING) {
			// A lose jingle still playing from the last attempt is cut off before the reload
			// starts.
			if (SoundManager.getInstance().isPlaying(SoundManager.SOUND_GAME_LOSE)) {
				SoundManager.getInstance().stopSound(SoundManager.SOUND_GAME_LOSE);
			}
			// Clearing isBgPlay lets update start the background music again on the next play
			// frame, and initCounter 0 makes the reload start at the first init step.
			isBgPlay=false;
			initCounter=0;
			
		} else if (inGameStatus == Constant.STATE_GAME_OVER) {
			if(!SoundManager.getInstance().isMusicOff()){
				SoundManager.getInstance().stopSound(SoundManager.SOUND_BGMUSIC);
		}
		
			GameActivity.getInstance().enableAdvertise();	
			// At most one interstitial per attempt, because isAddShown is reset only in init. Loss
			// counter 1 requests type 4; any other multiple of 3 (3, 6, 9) requests type 3, and a
			// counter of 2 or 4 requests none.
			if(!isAddShown && KnightTestCanvas.levelLossCounter==1){
				isAddShown=true;
				GameActivity.enableInterestail(4);
			}else if(!isAddShown && KnightTestCanvas.levelLossCounter%3==0){
				isAddShown=true;
				GameActivity.enableInterestail(3);
			}
			
			// The loss popup text and background are rewritten only in level mode; the layout is
			// re-aligned after the text changes so sizes match the new content.
			if (levelGenerator.isInLevelMode()) {

				MultilineTextControl textControl = (MultilineTextControl) Util
						.findControl(levelFailContainer, 13);
				textControl.setText("YOU LOST.\nTry Again.");
				Util.findControl(levelFailContainer, 1).setBgImage(bgImg);
				Util.findControl(levelFailContainer, 1).setSelectionBgImage(
						bgImg);
				Util.reallignContainer(levelFailContainer);
			}

			levelFailed = true;
			isBgPlay=false;
		}else if (inGameStatus == Constant.STATE_GAME_REVIVE) {

			isBgPlay=false;
			if(!SoundManager.getInstance().isMusicOff()){
				SoundManager.getInstance().stopSound(SoundManager.SOUND_BGMUSIC);
			}
			// The revive popup is prepared only when a check point was reached. Without one, the
			// state is still set to REVIVE but no popup text is set and levelFailed stays as it
			// was.
			if (checkPointShape != null) {
				GameActivity.getInstance().enableAdvertise();
				if (levelGenerator.isInLevelMode()) {

					MultilineTextControl textControl = (MultilineTextControl) Util
							.findControl(reviveContainer, 13);
					textControl
							.setText("Watch video to revive from checkpoint.");

					TextControl textScoreControl = (TextControl) Util
							.findControl(reviveContainer, 14);

					textScoreControl.setText("Revive ?");

					Util.findControl(reviveContainer, 1).setBgImage(bgImg);
					Util.findControl(reviveContainer, 1).setSelectionBgImage(
							bgImg);
					// The video countdown restarts each time the revive offer is shown.
					VideoStartTimer.reset();
					Util.reallignContainer(reviveContainer);
				}

				levelFailed = true;
			}

		} else if (inGameStatus == Constant.STATE_GAME_WON) {
					

			isBgPlay=false;

			if(!SoundManager.getInstance().isMusicOff()){
			SoundManager.getInstance().stopSound(SoundManager.SOUND_BGMUSIC);
			}

			// A won level drops its check point and revive flag so the next load starts from the
			// level beginning.
			setCheckPointShape(null);
			setRevive(false);
			GameActivity.getInstance().enableAdvertise();
			if(!isAddShown){
				isAddShown=true;
				GameActivity.enableInterestail(2);
			}
			
			// In level mode with a later level available, the generator is told to update its
			// level before the score popup below is filled in.
			if (levelGenerator.isInLevelMode() && levelGenerator.isNextLevelThere()) {
				levelGenerator.updateLevel();

			}

			// Control ids refer to items in the loaded levelCompleteMenu layout: 16 holds the
			// total score, 11 the coins collected in this run, 2 the title.
			Util.findControl(ScoreContainer, 26).setBgImage(bgImg);
			Util.findControl(ScoreContainer, 26).setSelectionBgImage(bgImg);

			TextControl text = (TextControl) Util.findControl(ScoreContainer,16);
			text.setText("" + totalScore);
			TextControl textCoin = (TextControl) Util.findControl(ScoreContainer,10);
			textCoin.setText("Coins :");
			TextControl textscore = (TextControl) Util.findControl(ScoreContainer,15);
			textscore.setText("Score :");
			
			
			text = (TextControl) Util.findControl(ScoreContainer, 2);
			// getCurrentLevel is zero-based, so level index 4 is shown as "LEVEL 5 WON".
			text.setText("LEVEL " + (levelGenerator.getCurrentLevel() + 1)
					+ " WON");
			text = (TextControl) Util.findControl(ScoreContainer, 11);
			
			text.setText(collectedCoin + "");
			// Control 36 is hidden and made unselectable, so its share event cannot fire from this
			// popup as configured here.
			Util.findControl(ScoreContainer, 36).setVisible(false);
			Util.findControl(ScoreContainer, 36).setSelectable(false);
			
			if (ScoreContainer != null) {
				Util.reallignContainer(ScoreContainer);
			}

			// Three button layouts: with a next level, 30 is shown and 31 gets the next icon; when
			// levels are exhausted and challengeMode is 0, 31 keeps the next icon, which the popup
			// handler turns into a switch to challenge mode; otherwise 31 becomes a replay button
			// and 30 is hidden.
			if (levelGenerator.isInLevelMode() && levelGenerator.isNextLevelThere()) {
				((Container) Util.findControl(ScoreContainer, 20)).selectChild(2,true);
				ImageControl iconButton = (ImageControl) Util.findControl(ScoreContainer, 30);
				iconButton.setVisible(true);
				
				iconButton = (ImageControl) Util.findControl(ScoreContainer, 31);
				iconButton.setIcon(Constant.IMG_NEXT_ICON.getImage());

			} else {
				if(KnightTestCanvas.challangeMode==0 ){
					ImageControl iconButton = (ImageControl) Util.findControl(ScoreContainer, 31);
					iconButton.setIcon(Constant.IMG_NEXT_ICON.getImage());
					iconButton.setVisible(true);
					iconButton = (ImageControl) Util.findControl(ScoreContainer, 30);
					iconButton.setVisible(true);
					
					
				} else {
					ImageControl iconButton = (ImageControl) Util.findControl(ScoreContainer, 31);
					iconButton.setIcon(Constant.IMG_REPLAY_ICON.getImage());
					iconButton = (ImageControl) Util.findControl(ScoreContainer, 30);
					iconButton.setVisible(false);
					
				}
				
			}

			ImageControl iconButton = (ImageControl) Util.findControl(ScoreContainer, 29);
			iconButton.setIcon(Constant.IMG_HOME_ICON.getImage());
			((Container) Util.findControl(ScoreContainer, 20)).selectChild(2,true);

		} else if (inGameStatus == Constant.STATE_GAME_PAUSE) {
			isBgPlay=false;
			GameActivity.getInstance().enableAdvertise();	
			// A toggle is selected when its channel is off: control 9 mirrors sound effects and
			// control 8 mirrors music.
			if (!SoundManager.getInstance().isSoundOff()) {
				ToggleIconControl control = (ToggleIconControl) Util
						.findControl(inGameMenuContainer, 9);
				control.setToggleSelected(false);
             } else {
     			ToggleIconControl control = (ToggleIconControl) Util
    					.findControl(inGameMenuContainer, 9);
    			control.setToggleSelected(true);

             }
			if (!SoundManager.getInstance().isMusicOff()) {
				ToggleIconControl control = (ToggleIconControl) Util
						.findControl(inGameMenuContainer, 8);
				control.setToggleSelected(false);
             } else {
     			ToggleIconControl control = (ToggleIconControl) Util
    					.findControl(inGameMenuContainer, 8);
    			control.setToggleSelected(true);

             }
			Util.findControl(inGameMenuContainer, 1).setBgImage(bgImg);
			Util.findControl(inGameMenuContainer, 1).setSelectionBgImage(bgImg);
			Util.reallignContainer(inGameMenuContainer);
            // Effects and music are stopped while paused; the isBgPlay reset above lets update
            // restart the music after resume.
            if(!SoundManager.getInstance().isSoundOff()  ){
            	SoundManager.getInstance().stopSound();
            }
			if(!SoundManager.getInstance().isMusicOff() ){
				SoundManager.getInstance().stopSound(SoundManager.SOUND_BGMUSIC);
			}
		
		} else if (inGameStatus == Constant.STATE_GAME_RESTART) {
			// Restart only resets the init sequence; update then calls init every frame in
			// STATE_GAME_RESTART.
			initCounter = 0;
			isBgPlay=false;
		
		}
		
		KnightTestEngine.inGameStatus = inGameStatus;
	}

	/**
	 * Fills ResourceManager slots, then builds the pause menu from the packed menu file; the slot
	 * indices are those the layout file refers to, so they must be set before loadContainer runs.
	 */
	private void loadInGameMenuContainer() {
		ResourceManager.getInstance().setFontResource(0, Constant.SMALLFONT);
		ResourceManager.getInstance().setImageResource(4,KnightTestCanvas.getInstance().loadImage("mode_borad.png"));
		ResourceManager.getInstance().setImageResource(5,KnightTestCanvas.getInstance().loadImage("mode_borad.png"));
		ResourceManager.getInstance().setImageResource(6,KnightTestCanvas.getInstance().loadImage("button_small.png"));
		ResourceManager.getInstance().setImageResource(7,KnightTestCanvas.getInstance().loadImage("button_small_p.png"));
		ResourceManager.getInstance().setImageResource(8, KnightTestCanvas.getInstance().loadImage("i_home.png"));
		ResourceManager.getInstance().setImageResource(9,KnightTestCanvas.getInstance().loadImage("i_replay.png"));
		ResourceManager.getInstance().setImageResource(10,KnightTestCanvas.getInstance().loadImage("i_music.png"));
		ResourceManager.getInstance().setImageResource(11,KnightTestCanvas.getInstance().loadImage("i_music_off.png"));
		ResourceManager.getInstance().setImageResource(12,KnightTestCanvas.getInstance().loadImage("i_sound.png"));
		ResourceManager.getInstance().setImageResource(13,KnightTestCanvas.getInstance().loadImage("i_sound_off.png"));
		ResourceManager.getInstance().setImageResource(14, KnightTestCanvas.getInstance().loadImage("popupbox.png"));

		try {
			
			inGameMenuContainer = Util.loadContainer(
					GTantra.getFileByteData("/ingameMenu.menuex",TempleParadiseRunActivity.getInstance()), 640, 360,Constant.SCREEN_WIDTH, Constant.SCREEN_HEIGHT, true);
			
			inGameMenuContainer.setEventManager(new EventManager() {

						public void event(Event event) {
							// Event id 0 is a button click and id 2 a toggle change, as used by
							// these handlers.
							if (event.getEventId() == 0) {

								// Resume button: if the hero already hit a platform or obstacle,
								// resuming goes straight to game over instead of play.
								if (event.getSource().getId() == 2) {
									KnightTestCanvas.hideNotifyCalled=false;
									if(Hero.heroCoolideToPlatform){
										setInGameStatus(Constant.STATE_GAME_OVER);
									}else{
										setInGameStatus(Constant.STATE_GAME_PLAY);
									}
								}
							
								// Restart drops the check point and revive flag so the reload
								// starts the level from the beginning.
								if (event.getSource().getId() == 10) {
									KnightTestEngine.setCheckPointShape(null);
									KnightTestEngine.setRevive(false);
									setInGameStatus(Constant.STATE_INGAME_LOADING);
								}
								if (event.getSource().getId() == 7) {
									KnightTestEngine.setCheckPointShape(null);
									KnightTestEngine.setRevive(false);
									KnightTestCanvas
										.getInstance(
												TempleParadiseRunActivity
														.getInstance())
										.setGameState(Constant.STATE_MENU_LOADING);

								}
								KnightTestCanvas.hideNotifyCalled=false;
							} else if (event.getEventId() == 2) {
								// Control 9 toggles sound effects; any other toggle source is
								// taken as the music toggle.
								if (event.getSource().getId() == 9) {
									SoundManager.getInstance()
											.soundSwitchToggle();

								} else {
									SoundManager.getInstance()
											.bgSoundSwitchToggle();
								}
							}
							// The resource registry is cleared after every menu event rather than
							// once after loading.
							ResourceManager.getInstance().clear();
						}
					});

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds the revive offer popup; slot 11 holds the video icon and slot 9 the close cross, both
	 * loaded in step 7 of loadMainGameResources before this runs.
	 */
	private void loadGameReviveContainer() {

		ResourceManager.getInstance().setFontResource(0, Constant.REGULAR_FONT);
		ResourceManager.getInstance().setFontResource(1, Constant.SMALLFONT);
		ResourceManager
				.getInstance()
				.setImageResource(
						4,
						KnightTestCanvas.getInstance(
								TempleParadiseRunActivity.getInstance())
								.loadImage("button_small.png"));
		ResourceManager
				.getInstance()
				.setImageResource(
						5,
						KnightTestCanvas.getInstance(
								TempleParadiseRunActivity.getInstance())
								.loadImage("button_small_p.png"));

		ResourceManager.getInstance().setImageResource(9,Constant.IMG_CROSS.getImage());
		ResourceManager.getInstance().setImageResource(11,Constant.IMG_SHOW_VIDEO_ICON.getImage());
		try {

			reviveContainer = Util.loadContainer(GTantra.getFileByteData(
					"/gameRevive.menuex",
					TempleParadiseRunActivity.getInstance()), 320, 240,
					Constant.SCREEN_WIDTH, Constant.SCREEN_HEIGHT, true);
			reviveContainer.setEventManager(new EventManager() {

				public void event(Event event) {
					if (event.getEventId() == 0) {

						// Button 12 starts a rewarded video; an Error thrown by the video library
						// is printed and swallowed so the game keeps running, and the popup is
						// re-aligned. Button 10 declines and ends the run.
						if (event.getSource().getId() == 12) {
							try {
								GameActivity.pokktManager.playVideoCampaign(false,GameActivity.pokketAddString);
							} catch (Error e) {
								System.out.print(e.getMessage());
							}

							Util.reallignContainer(reviveContainer);
						} else if (event.getSource().getId() == 10) {
							getInstance().setGameOver();
						}
					}

				}
			});

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Builds the level-complete popup; the reduced coin bitmap and GAME_WIN_NO_FONT must already
	 * exist, so this depends on steps 5 and 7 of loadMainGameResources.
	 */
	private void loadGameWonContainer() {

		ResourceManager.getInstance().setFontResource(0, Constant.SMALLFONT);
		ResourceManager.getInstance().setFontResource(1, Constant.GAME_WIN_NO_FONT);

		ResourceManager
				.getInstance()
				.setImageResource(
						0,
						KnightTestCanvas.getInstance(
								TempleParadiseRunActivity.getInstance())
								.loadImage("button_small.png"));
		ResourceManager
				.getInstance()
				.setImageResource(
						1,
						KnightTestCanvas.getInstance(
								TempleParadiseRunActivity.getInstance())
								.loadImage("button_small_p.png"));

		ResourceManager
				.getInstance()
				.setImageResource(
						6,
						KnightTestCanvas.getInstance(
								TempleParadiseRunActivity.getInstance())
								.loadImage("i_home.png"));
		ResourceManager
				.getInstance()
				.setImageResource(
						7,
						KnightTestCanvas.getInstance(
								TempleParadiseRunActivity.getInstance())
								.loadImage("i_replay.png"));
		ResourceManager
				.getInstance()
				.setImageResource(
						8,
						KnightTestCanvas.getInstance(
								TempleParadiseRunActivity.getInstance())
								.loadImage("i_next.png"));

		ResourceManager
				.getInstance()
				.setImageResource(
						9,
						coinbitmap);
		

		ResourceManager.getInstance().setImageResource(10,Constant.IMG_FACEBOOK_ICON.getImage());
		
		// Assembles a nine-patch style box from image slots and registers it as PNG box 0 for the
		// layout to use; slots not set in this method keep whatever an earlier loader left in
		// them.
		CornersPNGBox pBox = new CornersPNGBox(ResourceManager.getInstance()
				.getImageResource(5), ResourceManager.getInstance()
				.getImageResource(4), ResourceManager.getInstance()
				.getImageResource(2), 0, ResourceManager.getInstance()
				.getImageResource(3));
		ResourceManager.getInstance().setPNGBoxResource(0, pBox);

		try {

			ScoreContainer = Util.loadContainer(
					GTantra.getFileByteData("/levelCompleteMenu.menuex",
							TempleParadiseRunActivity.getInstance()), 360,
					640, Constant.SCREEN_WIDTH, Constant.SCREEN_HEIGHT, true);
			ScoreContainer.setEventManager(new EventManager() {

				public void event(Event event) {
					if (event.getEventId() == 0) {

						// Home (29) and replay (30) both drop the check point and revive flag
						// first; replay also stops the win jingle and reloads the same level.
						if (event.getSource().getId() == 29) {

							KnightTestEngine.setCheckPointShape(null);
							KnightTestEngine.setRevive(false);

							KnightTestCanvas
									.getInstance(
											TempleParadiseRunActivity
													.getInstance())
									.setGameState(Constant.STATE_MENU_LOADING);

						} else if (event.getSource().getId() == 30) {
							KnightTestEngine.setCheckPointShape(null);
							KnightTestEngine.setRevive(false);
							
							if (SoundManager.getInstance().isPlaying(SoundManager.SOUND_GAME_WON)) {
								SoundManager.getInstance().stopSound(SoundManager.SOUND_GAME_WON);
							}
							setInGameStatus(Constant.STATE_INGAME_LOADING);
						} else if (event.getSource().getId() == 31) {
							KnightTestEngine.setCheckPointShape(null);
							KnightTestEngine.setRevive(false);

							// Next (31) moves to the following level if there is one. Otherwise,
							// in challengeMode 0 it switches to challenge mode at level 0 with 30
							// levels per challenge; in challenge mode it reloads the current
							// level.
							if (levelGenerator.isNextLevelThere()) {
									levelGenerator.setCurrentLevel(levelGenerator.getCurrentLevel() + 1);
									setInGameStatus(Constant.STATE_INGAME_LOADING);
								
								
							} else {
								if(KnightTestCanvas.challangeMode==0){
									getInstance().levelGenerator.setInLevelMode(true);
									getInstance().levelGenerator.setCurrentLevel(0);
									KnightTestCanvas.challangeMode=1;
									Constant.TOTAL_LEVELS_PER_CHALLANGE=30;
								}
								setInGameStatus(Constant.STATE_INGAME_LOADING);
							}
							

							if (SoundManager.getInstance().isPlaying(SoundManager.SOUND_GAME_WON)) {
								SoundManager.getInstance().stopSound(SoundManager.SOUND_GAME_WON);
							}
						}

					}else if(event.getEventId() == 4){
						// Event id 4 from control 36 triggers the share call, then re-aligns the
						// popup.
						if(event.getSource().getId()==36) {
							FbShear.getIntance().FBShear();
							          Util.reallignContainer(ScoreContainer);
						}
					}

				}
			});

		} catch (Exception e) {
			e.printStackTrace();
		}
		// Clearing the registry after loading keeps these slots from leaking into the next
		// container build.
		ResourceManager.getInstance().clear();

	}

	/**
	 * Builds the loss popup; slots 9 and 11 carry the replay and home icons used by buttons 10 and
	 * 12 below.
	 */
	private void loadGameOverContainer() {
		ResourceManager.getInstance().setFontResource(0, Constant.SMALLFONT);
		ResourceManager
				.getInstance()
				.setImageResource(
						4,
						KnightTestCanvas.getInstance(
								TempleParadiseRunActivity.getInstance())
								.loadImage("button_small.png"));
		ResourceManager
				.getInstance()
				.setImageResource(
						5,
						KnightTestCanvas.getInstance(
								TempleParadiseRunActivity.getInstance())
								.loadImage("button_small_p.png"));

		ResourceManager
				.getInstance()
				.setImageResource(
						9,
						KnightTestCanvas.getInstance(
								TempleParadiseRunActivity.getInstance())
								.loadImage("i_replay.png"));
		ResourceManager
				.getInstance()
				.setImageResource(
						11,
						KnightTestCanvas.getInstance(
								TempleParadiseRunActivity.getInstance())
								.loadImage("i_home.png"));

		// The box uses slots 3, 2, 0 and 1, none of which this method sets, so it takes whatever
		// the registry holds at that moment.
		CornersPNGBox pBox = new CornersPNGBox(ResourceManager.getInstance()
				.getImageResource(3), ResourceManager.getInstance()
				.getImageResource(2), ResourceManager.getInstance()
				.getImageResource(0), 0, ResourceManager.getInstance()
				.getImageResource(1));
		ResourceManager.getInstance().setPNGBoxResource(0, pBox);

		try {

			levelFailContainer = Util.loadContainer(
					GTantra.getFileByteData("/levelFail.menuex",
							TempleParadiseRunActivity.getInstance()), 640,
					360, Constant.SCREEN_WIDTH, Constant.SCREEN_HEIGHT, true);
			levelFailContainer.setEventManager(new EventManager() {

				public void event(Event event) {
					if (event.getEventId() == 0) {

						if (event.getSource().getId() == 12) { // Home
							KnightTestEngine.setCheckPointShape(null);
							KnightTestEngine.setRevive(false);

							KnightTestCanvas
									.getInstance(
											TempleParadiseRunActivity
													.getInstance())
									.setGameState(Constant.STATE_MENU_LOADING);

						} else if (event.getSource().getId() == 10) { // Replay
							KnightTestEngine.setCheckPointShape(null);
							KnightTestEngine.setRevive(false);
				
							setInGameStatus(Constant.STATE_INGAME_LOADING);

						}

					}

				}
			});

		} catch (Exception e) {
			e.printStackTrace();
		}
		ResourceManager.getInstance().clear();

	}

	/**
	 * Set once all resource steps have run; from then on a reload skips asset loading and only
	 * replays init.
	 */
	private static boolean imagesLoaded = false;

	/**
	 * Puts the engine back into the inactive -1 status. inGameCounter is advanced here, not reset.
	 */
	public void unloadMainGameResources() {
		loadingCompleteOnGameOver =false;
		
		inGameStatus = -1;
		inGameCounter++;

	}

	private  static int inGameCounter = 0;

	/**
	 * Performs one asset-loading step per call, keyed by inGameCounter 0 to 10, so loading is
	 * spread over frames while the loading screen repaints. Each step except 10 advances the
	 * counter, and every call also runs one init step.
	 */
	private void loadMainGameResources() {
		
		switch (inGameCounter) {
		case 0:
			// Step 0 zeroes loadingFirstTime, so during the first full load the bar follows asset
			// progress rather than init progress.
			loadingFirstTime = 0;
			levelFailed = false;
			
			Constant.IMG_MOVE_LEFT.loadImage();
			Constant.IMG_MOVE_RIGHT.loadImage();
			
			Constant.IMG_H3.loadImage();
			Constant.IMG_H1.loadImage();
			Constant.IMG_H2.loadImage();
			Constant.IMG_H4.loadImage();
			Constant.IMG_H8.loadImage();
			Constant.IMG_H9.loadImage();
			Constant.IMG_H10.loadImage();
			Constant.IMG_H5.loadImage();
			Constant.IMG_LAND_02.loadImage();
			Constant.IMG_WALL_JUMP.loadImage();
			Constant.IMG_H6.loadImage();
			Constant.IMG_H7.loadImage();
			Constant.IMG_FINISH.loadImage();
			Constant.IMG_CHECKPOINT.loadImage();
			
			inGameCounter++;
			break;
		case 1:
			
			
			Constant.IMG_COIN.loadImage();
			
			
			// The hero's target screen X after a turn: a quarter of the width in the forward
			// direction and three quarters when reversed. On an 800-pixel screen these are 200 and
			// 600.
			LEFT_HERO_X = Constant.SCREEN_WIDTH-(Constant.SCREEN_WIDTH*3/4);
			RIGHT_HERO_X =  Constant.SCREEN_WIDTH*3/4;
			inGameCounter++;
			break;
		case 2:
			Hero.getHeroInstance().heroTantra.Load(GTantra.getFileByteData("/run.GT", TempleParadiseRunActivity.getInstance()),
							true);
			inGameCounter++;

			break;

		case 3:
			Constant.effectsTantra.Load(GTantra.getFileByteData("/coin.GT",TempleParadiseRunActivity.getInstance()), true);
			Constant.fireTantra.Load(GTantra.getFileByteData("/fire.GT",TempleParadiseRunActivity.getInstance()), true);
			
			
			inGameCounter++;
			break;
		case 4:
			
			inGameCounter++;
			break;
		case 5:
			Hero.getHeroInstance().load();
			
			Constant.GAME_WIN_NO_FONT = new GFont(
					GTantra.getFileByteData("/win_no_font.GT",
							TempleParadiseRunActivity.getInstance()),
					"0123456789", false);
			inGameCounter++;

			break;
			
	      
		case 6:

			inGameCounter++;
			break;
			
		case 7:
			
			Constant.IMG_LEVEL_SPPED_UP.loadImage();
			Constant.IMG_LEVEL_SPPED_DOWN.loadImage();
			// The coin icon for the win popup is scaled to 70% of the coin image, so a 40x40 coin
			// becomes 28x28.
			coinbitmap = GraphicsUtil.getResizedBitmap(Constant.IMG_COIN.getImage(),
					 Constant.IMG_COIN.getHeight()*70/100,
					 Constant.IMG_COIN.getWidth()*70/100);
			
			Constant.IMG_SHOW_VIDEO_ICON.loadImage();
			Constant.IMG_CROSS.loadImage();
			
			// These popups read images loaded in this and earlier steps (video icon, cross,
			// reduced coin), so they must be built after them.
			loadGameOverContainer();
			loadGameWonContainer();
			loadGameReviveContainer();
			Constant.IMG_INGAME_POPUP_BG.loadImage();
			// The popup background keeps the source height and gets 150% of its width, so a
			// 200-pixel-wide image becomes 300 wide; setInGameStatus reuses this bitmap for each
			// popup's control 1.
			bgImg= GraphicsUtil.getResizedBitmap(Constant.IMG_INGAME_POPUP_BG.getImage(),
					Constant.IMG_INGAME_POPUP_BG.getHeight(),
					Constant.IMG_INGAME_POPUP_BG.getWidth()*150/100);
			inGameCounter++;
			break;
			
		case 8:
			loadInGameMenuContainer();
			
			inGameCounter++;
			break;
		case 9:
			// The HUD coin box is sized to hold the coin image, a text prefix plus the total coin
			// count, and padding; its height is the larger of coin image height and font height,
			// plus padding.
			hud_coinWidth = Constant.IMG_COIN.getWidth()	+ 	Constant.SMALLFONT.getStringWidth("xXX "	+ totalCollectedCoins)+Constant.HERO_POS;
			hud_coinHeight =  Constant.IMG_COIN.getHeight() > Constant.SMALLFONT.getFontHeight() ? (Constant.IMG_COIN.getHeight()+Constant.HERO_POS) : (Constant.SMALLFONT.getFontHeight()+Constant.HERO_POS);
			inGameCounter++;

			break;
		case 10:

			// Step 10 does not advance the counter; the same call's init step 10 resets
			// inGameCounter to 0 when it moves to the tap-to-start state.
			imagesLoaded = true;
			break;
		}
		// Bar fill is proportional to steps done out of 10; with a 200-pixel bar at counter 5 the
		// fill is 100. For reloads after play, init overwrites this value.
		loadingComplete = ((inGameCounter * KnightTestCanvas.lodingBarWidth) / 10);

		// Both counters start at 0 on the first load and step together, so asset step 10 and init
		// step 10 come on the same call.
		init();

	}

	/**
	 * True once the background music was started for the current play session; cleared on every
	 * state that stops the music.
	 */
	private static boolean isBgPlay=false;
	/**
	 * Step index for init, 0 to 10; reset to 0 by init's last step and by the loading and restart
	 * states.
	 */
	private static int initCounter = 0;
	private Bitmap coinbitmap;
	private Bitmap bgImg;
	/**
	 * Resets one group of per-level state per call, keyed by initCounter, so level setup is spread
	 * across frames; the last step loads the level data and leaves the loading state. Several
	 * steps only advance the counter.
	 */
	public void init() {
		switch (initCounter) {
		case 0:

			// Clearing isAddShown allows one interstitial again for the next outcome of this
			// level.
			isAddShown=false;
			isRabbitSpeed = false;
			isWonSoundPlayed=false;
			isCollideToShape =false;
			
			totalScore = 0;
			heroState = 0;
			
			collideWithHole = false;
			
			levelEndEnter = false;
			initCounter++;
			break;

		case 1:

			isHeroYSet=false;
			
			// Recomputed on every load so the HUD box width matches the coin total carried over
			// from the previous level.
			hud_coinWidth = Constant.IMG_COIN.getWidth() + Constant.SMALLFONT.getStringWidth("xX "+ totalCollectedCoins) + Constant.HERO_POS;
			
			
			levelCompleted = false;
			initCounter++;
			break;

		case 2:

			initCounter++;
			break;
		case 3: 

			initCounter++;		
					break;
		case 4:
			isUpdateCamera = false;
			initCounter++;
			break;

		case 5:
			
			// Each level starts at minimum speed; a speed-up shape met earlier does not carry
			// over.
			setGameSpeed(Constant.MIN_GAME_SPEED);
			initCounter++;
			break;
			
		case 6:
			
			initCounter++;
			break;
			
			
case 7:
			collectedCoin = 0;
			initCounter++;
			break;
		case 8:

			initCounter++;
			break;

		case 9:

			try {
				// Quick play loads an entry from the same level file with a fixed argument of 2.
				// Level mode loads the current level, offset by 30 in challenge mode, so level 4
				// in challenge mode reads entry 34. saveLevelInRms uses the same offset.
				if (!levelGenerator.isInLevelMode()) {
					RunnerManager.getManager().loadQuickPlayLevel(
							new ByteArrayInputStream(GTantra.getFileByteData("/level.rd",TempleParadiseRunActivity.getInstance())),2);
				} else {
					if(KnightTestCanvas.challangeMode==0){
					RunnerManager.getManager().loadLevel(
							levelGenerator.getCurrentLevel(),new ByteArrayInputStream(GTantra.getFileByteData("/level.rd",TempleParadiseRunActivity.getInstance())));
				
					
					}else{
						RunnerManager.getManager().loadLevel(
								levelGenerator.getCurrentLevel()+30,new ByteArrayInputStream(GTantra.getFileByteData("/level.rd",TempleParadiseRunActivity.getInstance())));
					
						
					    }
					}
				
				
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			initCounter++;

			break;

		case 10:
			// The hero is reset before the check point and revive flag are cleared, so any use of
			// them inside Hero.init still sees the values from before the reload.
			Hero.getHeroInstance().init();
			setCheckPointShape(null);
			setRevive(false);
			// One RunnerManager update with the start camera and the hero's collision box places
			// the on-screen shapes before the first frame is drawn.
			RunnerManager.getManager().update(getCamX(), 0,
					Constant.SCREEN_WIDTH, Constant.SCREEN_HEIGHT,
					Hero.getHeroInstance().getCollisionX(),
					Hero.getHeroInstance().getCollisionY(),
					Hero.getHeroInstance().getCollisionWidth(),
					Hero.getHeroInstance().getCollisionHeight());

			// If the app was hidden during loading, the level ends up paused with the counters
			// left at their final values; otherwise it waits for a tap and both counters return to
			// 0 for the next load.
			if (KnightTestCanvas.hideNotifyCalled) {
				setInGameStatus(Constant.STATE_GAME_PAUSE);
			} else {
				setInGameStatus(Constant.STATE_CLICK_TO_STRAT);
				initCounter = 0;
				inGameCounter = 0;
			}

			break;

		}
		
		// After the first play entry, the loading bar tracks init steps, e.g. initCounter 5 on a
		// 200-pixel bar gives 100.
		if(loadingFirstTime!=0){
			loadingComplete = ((initCounter * KnightTestCanvas.lodingBarWidth) / 10);
			
		}

	}

	/**
	 * Set by the no-argument constructor, so getInstance returns the same object after the first
	 * call.
	 */
	private static KnightTestEngine engine;

	private static int gameSpeed = Constant.MIN_GAME_SPEED;
	
	public static Vector rmsVector;

	/**
	 * The constructor itself stores the new object in engine, which is why the result of new is
	 * not assigned here.
	 */
	public static KnightTestEngine getInstance() {
		if (engine == null) {
			new KnightTestEngine();
		}
		return engine;
	}

	/**
	 * Pixel speed per frame, the scaled speed with 7 fraction bits dropped; a stored 384 moves 3
	 * pixels.
	 */
	public static int getGameSpeed() {
		return gameSpeed>>7;
	}
	
	/**
	 * Scaled speed added to the raw camera value each play frame.
	 */
	public static int getActualRunnerGameSpeed() {
		return gameSpeed;
	}

	public static void setGameSpeed(int actualGameSpeed) {
		gameSpeed = actualGameSpeed;
	}

	/**
	 * Chains to the four-argument constructor, which creates the camera and registers the
	 * listener, then publishes this as the singleton.
	 */
	private KnightTestEngine() {
		this(Constant.SMALLFONT, null, null, null);
		engine = this;

	}
	
	/**
	 * Set when the loss or revive popup is prepared; cleared at the first asset-loading step.
	 */
	public static boolean levelFailed = false;


	public static int totalScore = 0;

	public static boolean levelCompleted = false;

	public static boolean isRabbitSpeed = false;
	public static int MAX_CAM_DISTANCE = 300;

	public void levelOver() {

	}

	private boolean isAnimOver = false;

	private int hud_coinWidth;

	private int hud_coinHeight;

	int downPadding;
	
	
	
	/**
	 * Zero during the first full load; incremented each time play begins.
	 */
	private static int loadingFirstTime=0;
	/**
	 * RunnerManager callback for a hero-shape hit. Coins, fire and non-camera rectangles are
	 * handled first; the image-shape branch then runs only if the hero is not already falling, so
	 * a hit earlier in this same call that sets the fall state blocks it.
	 */
	public void shapeCollisionOcurrent(AddedShape addedShape) {
		// Coins raise both the lifetime total shown in the HUD and the per-level count saved on a
		// win.
		if (addedShape.getShape() instanceof Coin) {
			totalCollectedCoins++;
			collectedCoin++;
			SoundManager.getInstance().playSound(SoundManager.SOUND_COIN_COLLECTTION);
			
		}

		// Fire ends the run: heroCoolideToPlatform is what the pause menu's resume checks to go to
		// game over.
		if(addedShape.getShape() instanceof Fire){
			System.out.println("shape collsion Occured with fir ================="  );
			Hero.heroCoolideToPlatform= true;
			
			Hero.getHeroInstance().setHeroState(Constant.STATE_HERO_FALL_DOWN);
			SoundManager.getInstance().playSound(SoundManager.SOUND_COLLIDE_OBJECTS);
		}
		
		
		// Rectangles other than the camera trigger are stored as holeShape, which
		// checkCollisonWithHole tests against later.
		if ( addedShape.getShape() instanceof RectangleShape && addedShape.getShape().getId() != Constant.MOVE_CAMERA_ID) {
			System.out.println("shape collsion Occured with rect=================");
			Hero.getHeroInstance().setCollideToRect(true);
			holeShape = addedShape;
			Hero.getHeroInstance().setHeroState(Constant.STATE_HERO_FALL_DOWN);
		}
		
		if( Hero.getHeroState()!=Constant.STATE_HERO_FALL_DOWN && addedShape.getShape() instanceof ImageShape	  ) {
			if (addedShape.getShape().getId() == Constant.HURDLE_1 || addedShape.getShape().getId() == Constant.HURDLE_2 || addedShape.getShape().getId() == Constant.HURDLE_3 || addedShape.getShape().getId() == Constant.HURDLE_4
							|| addedShape.getShape().getId() == Constant.HURDLE_5  
							|| addedShape.getShape().getId() == Constant.HURDLE_6
							|| addedShape.getShape().getId() == Constant.HURDLE_7	|| addedShape.getShape().getId() == Constant.HURDLE_8	
							|| addedShape.getShape().getId() == Constant.HURDLE_9  
							|| addedShape.getShape().getId() == Constant.HURDLE_10  
							|| addedShape.getShape().getId() == Constant.HURDLE_11) {
				
				// Hurdles make the hero fall once the hero has entered, or at any time when the
				// hero did not start from a check point.
				if (Hero.getHeroInstance().isHeroEnter() || !Hero.getHeroInstance().isFromCheckPoint()) {

					System.out.println("shape collsion Occured with hurdle================="+addedShape.getId() + "  :::: "+ Hero.getHeroState());
					Hero.heroCoolideToPlatform= true;
					Hero.getHeroInstance().setHeroState(Constant.STATE_HERO_FALL_DOWN);
					SoundManager.getInstance().playSound(SoundManager.SOUND_COLLIDE_OBJECTS);
				}
					
			} else if (addedShape.getShape().getId() == 0 || addedShape.getShape().getId() == 1) {
				// Shapes with id 0 or 1 turn the run around once the hero has entered: direction
				// flips, the hero is sent to its new target X, and every on-screen camera trigger
				// is made collidable again so it can fire in the new direction.
				if (Hero.getHeroInstance().isHeroEnter()) {
					isReverse = !isReverse;
					isCollideToShape = true;
					
					for (int i = 0; i < RunnerManager.getManager().getOnScreenObjects().size(); i++) {
						AddedShape shape = (AddedShape) RunnerManager.getManager().getOnScreenObjects().elementAt(i);
						if (shape.getShape().getId() == Constant.MOVE_CAMERA_ID) {
							
							shape.setCollisionOccured(false);
							shape.getShape().setIsCollidable(true);
						}
					}
				}

			} else if (addedShape.getShape().getId() == Constant.INCREASE_SPEED_ID) {
				// Speed shapes switch between the two fixed speeds; isRabbitSpeed records which is
				// active.
				setGameSpeed(Constant.MAX_GAME_SPEED);
				

				isRabbitSpeed = true;
			} else if (addedShape.getShape().getId() == Constant.DECRESE_SPEED_ID) {
				setGameSpeed(Constant.MIN_GAME_SPEED);
				isRabbitSpeed = false;
			} else if (addedShape.getShape().getId() == Constant.CHECKPOINT_ID) {

				// Reaching a check point stores it; the revive popup is prepared only while one is
				// stored.
				setCheckPointShape(addedShape);
			}

		}
	}

	/**
	 * Turn and speed shapes are re-armed when they scroll off, so each can fire again when it
	 * comes back on screen, which happens after the direction reverses.
	 */
	public void shapeRemovedFromScreen(AddedShape addedShape) {

		if (addedShape.getShape().getId() == 0 || addedShape.getShape().getId() == 1) {
			addedShape.setCollisionOccured(false);
			addedShape.getShape().setIsCollidable(true);
		} else if (addedShape.getShape().getId() == Constant.INCREASE_SPEED_ID) {
			addedShape.setCollisionOccured(false);
			addedShape.getShape().setIsCollidable(true);
		} else if (addedShape.getShape().getId() == Constant.DECRESE_SPEED_ID) {
			addedShape.setCollisionOccured(false);
			addedShape.getShape().setIsCollidable(true);
		}
	}

	public static boolean levelEndEnter = false;
	public static boolean isHeroYSet = false;
	/**
	 * RunnerManager callback when a shape scrolls into view. It detects the level end and stops
	 * the camera near a turn shape so the hero can run to it on screen.
	 */
	public void shapeEnteredInScreen(AddedShape addedShape) {
		// The level end counts only when it is vertically close to the hero: within 1.5 times its
		// own height, so a 40-pixel shape must be within 60 pixels of the hero's Y.
		if (!levelEndEnter	 && addedShape.getShape().getId() == Constant.LEVEL_END_ID && Math.abs(addedShape.getY() - Hero.getHeroInstance().getHeroY()) <= (addedShape.getShape().getHeight() + (addedShape.getShape().getHeight()>>1 ))) {
			levelEndEnter = true;
			levelEndShape = addedShape;
			isUpdateCamera = false;
		}

		// A turn shape near the hero's row stops the camera once its screen X has passed the hero
		// in the direction of travel; update then walks the hero into it.
		if (isUpdateCamera && Hero.getHeroInstance().isHeroEnter() && !levelEndEnter  && (addedShape.getShape().getId() == 1 || addedShape.getShape().getId() == 0) && Math.abs(addedShape.getY()
				- Constant.HERO_Y_POS) <= addedShape.getShape()	.getHeight() + (addedShape.getShape().getHeight()>>1 )) {
			if (isReverse) {
				if (addedShape.getX() - RunnerManager.getManager().getCurrentCamX() < Hero.getHeroInstance().getHeroX()) {
					isUpdateCamera = false;

				}
			} else {
				if (!isReverse && addedShape.getX() - RunnerManager.getManager().getCurrentCamX() > Hero.getHeroInstance().getHeroX()) {
					isUpdateCamera = false;
				}
			}

			
		}
	}

	/**
	 * Returning to the foreground silences popup sounds on the end screens, and clears the hidden
	 * flag unless the game is paused, so the pause set during hiding stays in place.
	 */
	public void showNotify() {
		if (getInGameStatus() == Constant.STATE_GAME_OVER ||   getInGameStatus() == Constant.STATE_GAME_WON) {
			SoundManager.getInstance().stopSound();
		}
		if (getInGameStatus() != Constant.STATE_GAME_PAUSE) {
			KnightTestCanvas.hideNotifyCalled = false;
		}
	}

	/**
	 * Optional outline rectangles drawn at the end of paint; an X of -1 turns that rectangle off.
	 */
	public  static int _rextX1 = -1;
	public  static int _rectY1 = -1;
	public static int _rectWidth1 = -1;
	public static int _rectheight1 = -1;
	public static int _rextX2 = -1;
	public static int _rectY2 = -1;
	public static int _rectWidth2 = -1;
	public static int _rectheight2 = -1;

	public static int _rextX3 = -1;
	public static int _rectY3 = -1;
	public static int _rectWidth3 = -1;
	public static int _rectheight3 = -1;

	public static int _rextX4 = -1;
	public static int _rectY4 = -1;
	public static int _rectWidth4 = -1;
	public static int _rectheight4 = -1;
	
	public static int _rextX5 = -1;
	public static int _rectY5 = -1;
	public static int _rectWidth5 = -1;
	public static int _rectheight5 = -1;

	

	/**
	 * Paints in layers: world and hero, then the HUD and pause button, then the overlay for the
	 * current state, then any enabled outline rectangles on top.
	 */
	protected void paint(Canvas g, Paint paintObject) {

		// The world is not drawn while loading, restarting or inactive; the HUD is also held back
		// on the tap-to-start screen.
		if (getInGameStatus() != -1 && getInGameStatus() != Constant.STATE_INGAME_LOADING && getInGameStatus() != Constant.STATE_GAME_RESTART) {

			RunnerManager.getManager().paint(g, paintObject,Constant.camera.getCamY());
			Hero.getHeroInstance().paint(g, paintObject);
			
		}
		if (getInGameStatus() != -1 && getInGameStatus() != Constant.STATE_CLICK_TO_STRAT && getInGameStatus() != Constant.STATE_INGAME_LOADING && getInGameStatus() != Constant.STATE_GAME_RESTART) {
			paintStatusBar(g, paintObject);
			paintSoftKey(g, paintObject);

		}

		switch (inGameStatus) {
		case Constant.STATE_GAME_PLAY:
			
			// The hero's extra collision check runs from paint, once per painted play frame.
			Hero.getHeroInstance().checkForOnterCollsion();
			break;

		// Level mode passes the current level to the loading screen; quick play passes -1.
		case Constant.STATE_INGAME_LOADING: {

			if (levelGenerator.isInLevelMode()) {
				KnightTestCanvas
						.getInstance(
								TempleParadiseRunActivity.getInstance())
						.paintingLoadingBarScreen(
								g,
								KnightTestCanvas.lodingBarWidth,
								KnightTestCanvas.lodingBarWidth + 5,
								KnightTestCanvas.loadingBarHeight,
								(Constant.SCREEN_WIDTH >> 1)
										- (KnightTestCanvas.lodingBarWidth >> 1)
										- (KnightTestCanvas.loadingBarHeight >> 1),
								Constant.SCREEN_HEIGHT
										- (Constant.SCREEN_HEIGHT >> 1)
										- (KnightTestCanvas.loadingBarHeight >> 1),
								loadingComplete,
								(levelGenerator.getCurrentLevel()),paintObject);
			} else {
				KnightTestCanvas
				.getInstance(
						TempleParadiseRunActivity.getInstance())
				.paintingLoadingBarScreen(
						g,
						KnightTestCanvas.lodingBarWidth,
						KnightTestCanvas.lodingBarWidth + 5,
						KnightTestCanvas.loadingBarHeight,
						(Constant.SCREEN_WIDTH >> 1)
								- (KnightTestCanvas.lodingBarWidth >> 1)
								- (KnightTestCanvas.loadingBarHeight >> 1),
						Constant.SCREEN_HEIGHT
								- (Constant.SCREEN_HEIGHT >> 1)
								- (KnightTestCanvas.loadingBarHeight >> 1),
						loadingComplete,
						-1,paintObject);
				
			}
		}
			break;
		case Constant.STATE_CLICK_TO_STRAT: {
			// A translucent white band twice the font height is centred vertically behind the
			// prompt; alpha is then restored to opaque because setColor also set it.
			paintObject.setColor(0x96FFFFFF); 
			GraphicsUtil.fillRect(
					0,
					Constant.SCREEN_HEIGHT - (Constant.SCREEN_HEIGHT >> 1)
							- Constant.SMALLFONT.getFontHeight(),
					Constant.SCREEN_WIDTH, Constant.SMALLFONT.getFontHeight() << 1, g, paintObject);
			paintObject.setAlpha(255);
			Constant.SMALLFONT.setColor(0);
			Constant.SMALLFONT
					.drawString(g, "Tap to start", Constant.SCREEN_WIDTH >> 1,
							Constant.SCREEN_HEIGHT - (Constant.SCREEN_HEIGHT >> 1),
							272,paintObject);

		}
			break;
		case Constant.STATE_GAME_WON: {
			// setColor also changes alpha, so the previous alpha is saved and put back after the
			// dark full-screen dim; the popup is then drawn with the caller's alpha.
			int Alph = paintObject.getAlpha();
			paintObject.setColor(0xAB000000);
			GraphicsUtil.fillRect(0,
					0,
					Constant.SCREEN_WIDTH, Constant.SCREEN_HEIGHT, g, paintObject);
			paintObject.setAlpha(Alph);
			ScoreContainer.paintUI(g, paintObject);

		}
			break;
		case Constant.STATE_GAME_OVER: {
			int Alph = paintObject.getAlpha();
			paintObject.setColor(0xAB000000);
			GraphicsUtil.fillRect(0,
					0,
					Constant.SCREEN_WIDTH, Constant.SCREEN_HEIGHT, g, paintObject);
			paintObject.setAlpha(Alph);

			levelFailContainer.paintUI(g, paintObject);
			
		}
			break;
			
		case Constant.STATE_GAME_REVIVE: {
			int Alph = paintObject.getAlpha();
			paintObject.setColor(0xAB000000);
			GraphicsUtil.fillRect(0,
					0,
					Constant.SCREEN_WIDTH, Constant.SCREEN_HEIGHT, g, paintObject);
			paintObject.setAlpha(Alph);

			reviveContainer.paintUI(g, paintObject);
		}
			break;
		case Constant.STATE_GAME_PAUSE: {
			int Alph = paintObject.getAlpha();
			paintObject.setColor(0xAB000000);
			GraphicsUtil.fillRect(0,
					0,
					Constant.SCREEN_WIDTH, Constant.SCREEN_HEIGHT, g, paintObject);
			paintObject.setAlpha(Alph);

			inGameMenuContainer.paintUI(g, paintObject);
			
		}
			break;
			
		}
		
		if (_rextX4 != -1) {
			
			paintObject.setColor(0xFF00FFFF); 
			GraphicsUtil.drawRect(_rextX4,_rectY4,  _rectWidth4,   _rectheight4, g, paintObject);
			
		}
		if (_rextX1 != -1) {
			
			paintObject.setColor(0xFFFF00FF); 
			GraphicsUtil.drawRect(_rextX1,_rectY1,  _rectWidth1,   _rectheight1, g, paintObject);
			
		}
		if (_rextX2 != -1) {
			paintObject.setColor(0xFFFF0000); 
			GraphicsUtil.drawRect(_rextX2,_rectY2,  _rectWidth2,   _rectheight2, g, paintObject);
			
		}
		
		if (_rextX5 != -1) {
			paintObject.setColor(0xFFFF0000); 
			GraphicsUtil.drawRect(_rextX5,_rectY5,  _rectWidth5,   _rectheight5, g, paintObject);
			
		}
		
		if (_rextX3 != -1) {
			paintObject.setColor(0xFF0000FF); 
			GraphicsUtil.drawRect(_rextX3,_rectY3,  _rectWidth3,   _rectheight3, g, paintObject);
			
		}

	}

	public static int totalCollectedCoins = 0;

	/**
	 * Draws the pause button in the top-right corner with its icon centred on the small button
	 * image.
	 */
	public void paintSoftKey(Canvas g,Paint paint) {

		
		GraphicsUtil.drawBitmap(g, Constant.IMG_SMALL_BUTTON.getImage(),Constant.SCREEN_WIDTH - Constant.IMG_SMALL_BUTTON.getWidth(), 1,0,null);
		GraphicsUtil.drawBitmap(g, Constant.IMAGE_PAUSE_BUTTON.getImage(),
				(Constant.SCREEN_WIDTH - Constant.IMG_SMALL_BUTTON.getWidth())
						+ ((Constant.IMG_SMALL_BUTTON.getWidth() - Constant.IMAGE_PAUSE_BUTTON
								.getWidth()) >> 1),
				1 + ((Constant.IMG_SMALL_BUTTON.getHeight() - Constant.IMAGE_PAUSE_BUTTON
						.getHeight()) >> 1),0,null);
	

		
	}

	/**
	 * Draws the level number at the top centre and a rounded white box at the top left holding an
	 * animated coin frame and the coin total.
	 */
	private void paintStatusBar(Canvas g, Paint paintObject) {
		Constant.SMALLFONT.setColor(0x00000000);
		
		Constant.SMALLFONT.drawString(g, "Level " + (levelGenerator.getCurrentLevel()+1), 
				(Constant.SCREEN_WIDTH >> 1),Constant.HERO_POS
				,	20, paintObject);
		
		paintObject.setColor(0xFFFFFFFF);
		// Corner radius is twice the HUD padding; width and height come from the values computed
		// during loading and init.
		GraphicsUtil.fillRoundRect(Constant.HERO_POS, Constant.HERO_POS,
				 hud_coinWidth , hud_coinHeight  ,  g, paintObject,Constant.HERO_POS<<1);
	
		Constant.effectsTantra.DrawFrame(g, 0, 
				(Constant.HERO_POS+ 
						(Constant.HERO_POS+ 
								Constant.IMG_COIN.getWidth()) >> 1 ),
								Constant.HERO_POS  + (hud_coinHeight>>1) - (Constant.HERO_POS>>1),	
								0,paintObject);
		
		
		Constant.SMALLFONT.setColor(0x00000000);

		 Constant.SMALLFONT.drawString(g, "x "+ totalCollectedCoins,
				 Constant.HERO_POS
					+ Constant.HERO_POS +
					 Constant.IMG_COIN.getWidth(),
					Constant.HERO_POS
					+ ((hud_coinHeight )>>1),
							257, paintObject);
		
	}

	protected void keyPressed(int keyCode, int handleKeys) {
	}

	private static boolean collideWithHole = false;
	

	private int heroState = 0;

	private static int collectedCoin = 0;

	/**
	 * Touches are routed by state: in play the top-right area pauses and any other touch goes to
	 * the hero; on popups they go to the visible container.
	 */
	public void pointerPressed(int x, int y) {

		switch (inGameStatus) {
		// The pause hit area is 1.5 times the button size, anchored at the top-right, so a 60x40
		// button gives a 90x60 area starting at screen width minus 90.
		case Constant.STATE_GAME_PLAY:
			// pause button area
			if (com.garlevel.util.Util.isInRect(
					Constant.SCREEN_WIDTH
							- (Constant.IMG_SMALL_BUTTON.getWidth() + (Constant.IMG_SMALL_BUTTON
									.getWidth() >> 1)),
					0,
					Constant.IMG_SMALL_BUTTON.getWidth()
							+ (Constant.IMG_SMALL_BUTTON.getWidth() >> 1),
					Constant.IMG_SMALL_BUTTON.getHeight()
							+ (Constant.IMG_SMALL_BUTTON.getHeight() >> 1), x,
					y)) {

				setInGameStatus(Constant.STATE_GAME_PAUSE);

			} else {
				if (!levelCompleted) {
					// Records the hero state plus one before the hero handles the touch.
					heroState = Hero.getHeroState() + 1;
					Hero.getHeroInstance().handlePointerPressed(x, y);
				}
			}
			
		

			break;

		case Constant.STATE_CLICK_TO_STRAT:
			// A press on the start screen does nothing; the game starts on release.
			com.garlevel.util.Util.isInRect(0, 0, Constant.SCREEN_WIDTH,
					Constant.SCREEN_HEIGHT, x, y);
			break;

		case Constant.STATE_GAME_WON: {
			ScoreContainer.pointerPressed(x, y);
		}
			break;
			
			
		case Constant.STATE_GAME_OVER: {
			levelFailContainer.pointerPressed(x, y);
		}
			break;
			
			
		case Constant.STATE_GAME_REVIVE: {
			reviveContainer.pointerPressed(x, y);
		}
			break;
		case Constant.STATE_GAME_PAUSE: {
			inGameMenuContainer.pointerPressed(x, y);
		}
			break;
		}

	}

	/**
	 * Drag and release in play skip a 1.5-button-sized area in the bottom-right corner, measured
	 * like the pause area but from the bottom.
	 */
	public void pointerDragged(int x, int y) {
		switch (inGameStatus) {
		case Constant.STATE_GAME_PLAY:
			if (com.garlevel.util.Util.isInRect(
					Constant.SCREEN_WIDTH
							- (Constant.IMG_SMALL_BUTTON.getWidth() + (Constant.IMG_SMALL_BUTTON
									.getWidth() >> 1)),
					Constant.SCREEN_HEIGHT
							- (Constant.IMG_SMALL_BUTTON.getHeight() + ((Constant.IMG_SMALL_BUTTON
									.getHeight() >> 1))),
					Constant.IMG_SMALL_BUTTON.getWidth()
							+ ((Constant.IMG_SMALL_BUTTON.getWidth() >> 1)),
					Constant.IMG_SMALL_BUTTON.getHeight()
							+ ((Constant.IMG_SMALL_BUTTON.getHeight() >> 1)), x,
					y) == false) {
				// Drags are ignored once the level is complete or while the hero is falling.
				if (!levelCompleted && inGameStatus == Constant.STATE_GAME_PLAY
						&& Hero.getHeroState() != Constant.STATE_HERO_FALL_DOWN) {
					Hero.getHeroInstance().handlePointerDragged(x, y);
				}
				
			}
			break;

		case Constant.STATE_GAME_WON: {
			ScoreContainer.pointerDragged(x, y);
		}
			break;
		case Constant.STATE_GAME_OVER: {
			levelFailContainer.pointerDragged(x, y);
		}
			break;
			
		case Constant.STATE_GAME_REVIVE: {
			reviveContainer.pointerDragged(x, y);
		}
			break;
		case Constant.STATE_GAME_PAUSE: {
			inGameMenuContainer.pointerDragged(x, y);
		}
			break;
		}

	}

	public void pointerRelease(int x, int y) {
		switch (inGameStatus) {
		case Constant.STATE_GAME_PLAY:
			if (com.garlevel.util.Util.isInRect(
					Constant.SCREEN_WIDTH
							- (Constant.IMG_SMALL_BUTTON.getWidth() + (Constant.IMG_SMALL_BUTTON
									.getWidth() >> 1)),
					Constant.SCREEN_HEIGHT
							- (Constant.IMG_SMALL_BUTTON.getHeight() + ((Constant.IMG_SMALL_BUTTON
									.getHeight() >> 1))),
					Constant.IMG_SMALL_BUTTON.getWidth()
							+ ((Constant.IMG_SMALL_BUTTON.getWidth() >> 1)),
					Constant.IMG_SMALL_BUTTON.getHeight()
							+ ((Constant.IMG_SMALL_BUTTON.getHeight() >> 1)), x,
					y) == false) {
				if (!levelCompleted && inGameStatus == Constant.STATE_GAME_PLAY) {
					Hero.getHeroState();
				}
			}
			break;

		case Constant.STATE_CLICK_TO_STRAT:
			// Releasing anywhere on screen starts play.
			if (com.garlevel.util.Util.isInRect(0, 0, Constant.SCREEN_WIDTH,
					Constant.SCREEN_HEIGHT, x, y)) {

				setInGameStatus(Constant.STATE_GAME_PLAY);
				
			}
			break;

		case Constant.STATE_GAME_WON: {
			ScoreContainer.pointerReleased(x, y);
		}
			break;
			
			
		case Constant.STATE_GAME_OVER: {
			levelFailContainer.pointerReleased(x, y);
		}
			break;
		case Constant.STATE_GAME_REVIVE: {
			reviveContainer.pointerReleased(x, y);
		}
			break;
		case Constant.STATE_GAME_PAUSE: {
			inGameMenuContainer.pointerReleased(x, y);
		}
			break;
		}

	}

	/**
	 * Key releases reach the loss popup only in level mode.
	 */
	public void keyRelease(int keyCode, int handleKeys) {
		if (getInGameStatus() == Constant.STATE_GAME_WON) {
			ScoreContainer.keyReleased(keyCode, handleKeys);

		} else if (getInGameStatus() == Constant.STATE_GAME_OVER) {
			if (levelGenerator.isInLevelMode()) {
				levelFailContainer.keyReleased(keyCode, handleKeys);

			}
		} else if (getInGameStatus() == Constant.STATE_GAME_PAUSE) {
			inGameMenuContainer.keyReleased(keyCode, handleKeys);

		}
	}

	/**
	 * Advances one frame for the current state. In play it either walks the hero out after the
	 * level end or scrolls the world and resolves hero collisions; in loading it advances one load
	 * step. Nothing happens on the tap-to-start screen.
	 */
	public void update() {

		if (getInGameStatus() != Constant.STATE_CLICK_TO_STRAT) {

			switch (inGameStatus) {
			case Constant.STATE_GAME_PLAY: {
				// Music starts once per play session and is not restarted while it is still
				// playing.
				if(!isBgPlay &&  !SoundManager.getInstance().isMusicOff()){
					if(!SoundManager.getInstance().isPlaying(SoundManager.SOUND_BGMUSIC)){
						SoundManager.getInstance().playSound(SoundManager.SOUND_BGMUSIC, true);
						isBgPlay = true;
						
					}
				}
				// Once the level end is in view, the camera stays put and the hero runs off screen
				// by itself; this branch ends the frame early with break.
				if (levelEndEnter) {
					Hero.getHeroInstance().update();
					for (int i = 0; i < RunnerManager.getManager()
							.getOnScreenObjects().size(); i++) {
						AddedShape shape = (AddedShape) RunnerManager
								.getManager().getOnScreenObjects()
								.elementAt(i);
						// Hitting the level end shape sets levelCompleted; isWonSoundPlayed
						// prevents setting it again in later frames.
						if (shape.getShape().getId() == Constant.LEVEL_END_ID && !isWonSoundPlayed
								&& ((ImageShape) shape.getShape()).checkCollision(
									Hero.getHeroInstance().getHeroX() + getCamX(),
									Hero.getHeroInstance().getHeroY()
											- Hero.getHeroInstance()
													.getHeroHeight(),
									Hero.getHeroInstance().getHeroWidth(),
									Hero.getHeroInstance().getHeroHeight(),
									shape) != null) {
							levelCompleted = true;
							isWonSoundPlayed =true;
						}
					}

					// The win fires when the hero is more than three widths past the screen edge:
					// a 50-pixel hero going in reverse must reach an X below -150. Until then it
					// moves by the pixel speed each frame.
					if (isReverse) {
						if (Hero.getHeroInstance().getHeroX()
								+ ((Hero.getHeroInstance().getHeroWidth() << 1) + (Hero.getHeroInstance().getHeroWidth())) < 0) {
							if (!SoundManager.getInstance().isSoundOff()) {
								SoundManager.getInstance().playSound(SoundManager.SOUND_GAME_WON);
							}
							saveLevelInRms();
							setInGameStatus(Constant.STATE_GAME_WON);
						}

						Hero.getHeroInstance().setHeroX(
								Hero.getHeroInstance().getHeroX()
										- getGameSpeed());
					} else {

						if (Hero.getHeroInstance()
								.getHeroX()
								- ((Hero.getHeroInstance()
										.getHeroWidth() << 1) + (Hero
										.getHeroInstance().getHeroWidth())) > Constant.SCREEN_WIDTH) {
							if (!SoundManager.getInstance().isSoundOff()) {
								SoundManager.getInstance().playSound(SoundManager.SOUND_GAME_WON);
							}
							saveLevelInRms();
							setInGameStatus(Constant.STATE_GAME_WON);
						}
						Hero.getHeroInstance().setHeroX(
								Hero.getHeroInstance().getHeroX()
										+ getGameSpeed());
					}

					// The collision box used depends on the hero pose: running, or jumping and
					// jump-end.
					if (Hero.getHeroState() == Constant.STATE_HERO_RUNNIG) {
						RunnerManager.getManager().checkAddionalCollision(getCamX(), 0, Constant.SCREEN_WIDTH, Constant.SCREEN_HEIGHT, 
								Hero.getHeroInstance().collideRect[0][0],
								Hero.getHeroInstance().collideRect[0][1], 
								Hero.getHeroInstance().collideRect[0][2],
								Hero.getHeroInstance().collideRect[0][3]);
					
					} else if (Hero.getHeroState() == Constant.STATE_HERO_JUMP_END
							| Hero.getHeroState() == Constant.STATE_HERO_JUMP) {
					
						RunnerManager.getManager().checkAddionalCollision(
								
								getCamX(), 0, Constant.SCREEN_WIDTH, Constant.SCREEN_HEIGHT, Hero
										.getHeroInstance().collideRectForJump[0][0],
								Hero.getHeroInstance().collideRectForJump[0][1],
								Hero.getHeroInstance().collideRectForJump[0][2],
								Hero.getHeroInstance().collideRectForJump[0][3]);
					}

					
					// A grounded hero with nothing under it is switched to a free fall.
					if (Hero.getHeroInstance().isHeroEnter()
							&& !Hero.getHeroInstance().isInAir()
							&& Hero.getHeroState() != Constant.STATE_HERO_JUMP
							&& Hero.getHeroState() != Constant.STATE_HERO_JUMP_END
							&& !levelCompleted
							&& Hero.getHeroState() != Constant.STATE_HERO_FALL_DOWN
							&& BoxUtil.isCollisionAtBottom(
									Hero.getHeroInstance()
											.getCollisionX(),
									Hero.getHeroInstance().getHeroY(),
									Hero.getHeroInstance()) == false) {
						Hero.getHeroInstance().setFreeFalJump();
					}
					Hero.getHeroInstance().checkForBottomCollision();

					break;
				}
				// World scrolling and collision updates stop once the hero hit a platform,
				// obstacle or hole rectangle; only the hero keeps updating.
				if(!Hero.heroCoolideToPlatform && !Hero.getHeroInstance().isCollideToRect()){
					
					if (Hero.getHeroState() == Constant.STATE_HERO_RUNNIG) {
						RunnerManager.getManager().updateAr(getCamX(), 0, Constant.SCREEN_WIDTH, Constant.SCREEN_HEIGHT, Hero
								.getHeroInstance().collideRect);	
					} else if (Hero.getHeroState() == Constant.STATE_HERO_JUMP_END
							| Hero.getHeroState() == Constant.STATE_HERO_JUMP) {
						RunnerManager.getManager().updateAr(getCamX(), 0, Constant.SCREEN_WIDTH, Constant.SCREEN_HEIGHT, Hero
								.getHeroInstance().collideRectForJump);
					}else {
						// For poses other than running or jumping, a single box offset by the hero
						// position is passed.
						RunnerManager.getManager().update(getCamX(), 0,
								Constant.SCREEN_WIDTH,
								Constant.SCREEN_HEIGHT,
								Hero.getHeroInstance().getHeroX()
								+  Hero.getHeroInstance().collideRect[0][0],
									Hero.getHeroInstance().getHeroY()+  Hero.getHeroInstance().collideRect[0][1],
										Hero.getHeroInstance().collideRect[0][2],
										Hero.getHeroInstance().collideRect[0][3]
										
										);
					}
				
				
				
				  
					if (!collideWithHole) {
						
						// While the camera moves, the hero stays put on screen and the camera
						// shifts by the scaled speed; when stopped, the hero walks instead.
						if (isUpdateCamera) {
							if (!isReverse) {
								setCamX(getActualCamX()+getActualRunnerGameSpeed());

							} else {
								setCamX(getActualCamX()-getActualRunnerGameSpeed());
							}

						} else {

							// After a turn the hero walks toward RIGHT_HERO_X when reversed or
							// LEFT_HERO_X otherwise; on reaching it the hero is snapped to that X
							// and the camera resumes.
							if (Hero.getHeroInstance().isHeroEnter()) {
							if (isReverse) {
								if (Hero.getHeroInstance().getHeroX() > 0) {
									Hero.getHeroInstance().setHeroX(
											Hero.getHeroInstance().getHeroX()
													- getGameSpeed());
								}
								if(isCollideToShape){
									if (Hero.getHeroInstance().getHeroX() <= RIGHT_HERO_X) {
										Hero.getHeroInstance().setHeroX(RIGHT_HERO_X );
										isUpdateCamera = true;
										isCollideToShape=false;
									}
								}
								
							} else {

								if (Hero.getHeroInstance().getHeroX() < Constant.SCREEN_WIDTH) {
									Hero.getHeroInstance().setHeroX(
											Hero.getHeroInstance().getHeroX()
													+ getGameSpeed());
								}

								if(isCollideToShape){
									if (Hero.getHeroInstance().getHeroX() >= LEFT_HERO_X ) {
										Hero.getHeroInstance().setHeroX(LEFT_HERO_X );
										isUpdateCamera = true;
										isCollideToShape=false;
									}
								}

							}
							}
						}
					
					} else {
						// In the hole branch the hero drifts by the padding constant per frame
						// until the hole check makes it fall.
						checkCollisonWithHole();
						if (isReverse) {
							if (Hero.getHeroInstance().getHeroX() > 0) {
								Hero.getHeroInstance().setHeroX(Hero.getHeroInstance().getHeroX() - Constant.HERO_POS);
							}
						} else {
							if (Hero.getHeroInstance().getHeroX()< Constant.SCREEN_WIDTH) {
								Hero.getHeroInstance().setHeroX(Hero.getHeroInstance().getHeroX()+ Constant.HERO_POS);
							}
						}
					}
				}
				// The hero's own update and the ground check run every play frame outside the
				// level-end branch, including after a collision.
				Hero.getHeroInstance().update();

				if (Hero.getHeroInstance().isHeroEnter()
						&& !Hero.getHeroInstance().isInAir()
						&& Hero.getHeroState() != Constant.STATE_HERO_JUMP
						&& Hero.getHeroState() != Constant.STATE_HERO_JUMP_END
						&& !levelCompleted
						&& Hero.getHeroState() != Constant.STATE_HERO_FALL_DOWN
						&& BoxUtil.isCollisionAtBottom(Hero.getHeroInstance()
								.getCollisionX(),
								Hero.getHeroInstance().getHeroY(), Hero
										.getHeroInstance()) == false) {
					Hero.getHeroInstance().setFreeFalJump();
				}
				Hero.getHeroInstance().checkForBottomCollision();
			}

				break; 

			case Constant.STATE_INGAME_LOADING:

				// imagesLoaded cannot change inside init, so exactly one of these two calls runs
				// per frame.
				try {
					if (imagesLoaded) {
						init();
					}
					if (!imagesLoaded) {
						loadMainGameResources();
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case Constant.STATE_GAME_RESTART:
				init();
				break;
			}
		}
	}

	RmsDataStore rmsObj;
	int currentLevel;

	/**
	 * Records a won level in the save store. The index is the level, plus 30 in challenge mode,
	 * and rmsVector must hold an entry there or elementAt throws.
	 */
	private void saveLevelInRms() {
		if(KnightTestCanvas.challangeMode==0){
		currentLevel = levelGenerator.getCurrentLevel();
		}else{
			currentLevel = levelGenerator.getCurrentLevel()+30;
		}
		rmsObj = (RmsDataStore) rmsVector.elementAt(currentLevel);
		rmsObj.setIslevelComplete(true);

		// Saves the best coin count: with 5 stored and 8 collected both coins and score become 8;
		// with 5 stored and 3 collected only a zero score is replaced, by 3.
		if (rmsObj.getTotalCoins() < collectedCoin) {
			rmsObj.setTotalCoins(collectedCoin);
			rmsObj.setScore(collectedCoin);
		} else if (rmsObj.getScore() == 0) {
			rmsObj.setScore(collectedCoin);
		}
		rmsVector.setElementAt(rmsObj, currentLevel);
		// The store is written before totalScore is updated, so the popup total does not affect
		// what is saved.
		TempleParadiseRunActivity.getInstance().saveRMS();

		// Adds the sum of saved scores for every level onto totalScore, which init resets to 0
		// each load.
		int scoreSum = 0;

		for (int i = 0; i < rmsVector.size(); i++) {

			RmsDataStore temmpData = (RmsDataStore) rmsVector.elementAt(i);
			scoreSum += temmpData.getScore();
		}
		totalScore = totalScore + scoreSum;
	}

	private AddedShape holeShape;
	private ScrollableContainer reviveContainer;
	private ScrollableContainer inGameMenuContainer;
AddedShape levelEndShape;
	/**
	 * Makes the hero fall once it overlaps holeShape, testing only the front half of the hero's
	 * width; holeShape must have been set by a rectangle collision first.
	 */
	private void checkCollisonWithHole() {
	
		if (com.garlevel.runner.util.Util.isRectCollision(
				holeShape.getX(),
				holeShape.getY(),
				holeShape.getShape().getWidth(),
				holeShape.getShape().getHeight(),
				Hero.getHeroInstance().getHeroX(),
				Hero.getHeroInstance().getHeroY(),
				Hero.getHeroInstance().getHeroWidth() >> 1,
				Hero.getHeroInstance().getHeroHeight())) {
			Hero.getHeroInstance().setHeroState(Constant.STATE_HERO_FALL_DOWN);
			System.out.println(" collsion checkCollisonWithHole  ::: " );
		}
	}

	private ScrollableContainer ScoreContainer;
	private ScrollableContainer levelFailContainer;


	/**
	 * Tracks the mode (quick play or levels) and the current level index that loading, saving and
	 * the popups read.
	 */
	public LevelGenerator levelGenerator = new LevelGenerator();

	public static boolean isRevive() {
		return isHeroRevive;
	}

	public static void setRevive(boolean isRevive) {
		KnightTestEngine.isHeroRevive = isRevive;
	}
	
	
	/**
	 * Ends the run without a revive: the check point is dropped first so the end state cannot
	 * offer one.
	 */
	public   void setGameOver() {
		KnightTestEngine.setCheckPointShape(null);
		KnightTestEngine.setRevive(false);
		setInGameStatus(Constant.STATE_GAME_OVER);
	}

	/**
	 * Reloads the level with the revive flag on and the check point kept.
	 */
	public void setReviveState() {
		setRevive(true);
		setInGameStatus(Constant.STATE_INGAME_LOADING);

	}


	private boolean isWonSoundPlayed=false;

	public static AddedShape getCheckPointShape() {
		return checkPointShape;
	}

	/**
	 * A null value means no check point has been reached; the revive popup is then not prepared.
	 */
	public static void setCheckPointShape(AddedShape checkPointShape) {
		KnightTestEngine.checkPointShape = checkPointShape;
	}

}
