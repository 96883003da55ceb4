/*
 * Drives the game's screens as a state machine on a single shared canvas. Each paint call first
 * runs the current state's update step, unless the view is hidden, and then draws that state.
 * Loading states spread resource work over many frames using the static step counter Gamecounter:
 * each frame advances one step from 0 to 10 and fills a loading bar in proportion, then the state
 * changes and the counter goes back to 0. setGameState applies the side effects of entering a
 * state: ads, background music and refreshed menu controls. Touch input goes to the main menu,
 * credits, challenge screens or game engine, depending on the state.
 */
package com.pririvan.runnergame;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.view.KeyEvent;

import com.garlevel.gladiatorescape.helper.SoundManager;
import com.garlevel.gladiatorescape.ui.ChallanageMode;
import com.garlevel.gladiatorescape.ui.ChallengesMenu;
import com.garlevel.gtantra.GFont;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.MultilineTextControl;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.miniframework.controls.ToggleIconControl;
import com.garlevel.util.GameActivity;
import com.garlevel.util.GameCanvas;
import com.garlevel.util.GlobalStorage;
import com.garlevel.util.Resources;
import com.google.android.gms.games.Games;

/**
 * Built only through the getInstance methods, since the constructor is private; the constructor
 * also stores itself in instance.
 */
public class KnightTestCanvas extends GameCanvas {

    /**
     * Static, so Constant.port() runs once per process even if a new canvas is created later.
     */
    public static boolean             isPortingDone           = false;

    public static int                 levelLossCounter        = 0;

    /**
     * The shared canvas; assigned inside the constructor as well, so it is set before the
     * constructor's own resource loading finishes.
     */
    private static KnightTestCanvas   instance;

    /**
     * Desaturating and brightening matrix built by toGrayscale; kept so colorfilter is derived
     * from it.
     */
    ColorMatrix                       matrix;

    /**
     * Filter made from matrix and attached to greyPaint; static, so other classes can reuse the
     * same grey look.
     */
    public static ColorMatrixColorFilter colorfilter;

    private ScrollableContainer       creditsContainer;

    public ScrollableContainer        mainMenuContainer;

    public ChallengesMenu             chalengsMenu;

    private AlertDialog               exitAlertDialog         = null;

    /**
     * The current screen; written only by setGameState, which also applies the ad, music and
     * control side effects for the new value.
     */
    private int                       gameState               = -1;

    /**
     * Vertical offset of the background image on the splash, main menu and challenge mode screens;
     * copied from diff in the first logo step.
     */
    private int                       splashY;

    public static final int           DOWN_PERSET             = 15;

    private int                       diff;

    /**
     * Set by the first touch on the splash screen; once true, the blinking prompt is no longer
     * drawn.
     */
    private boolean                   splashScreenUp          = false;

    /**
     * Step counter shared by loadAtLogo, splashLoading, menuLoading, loadChallanges,
     * unloadChallangeresources and unLoadResources. Each of these expects it to start at 0 and
     * sets it back to 0 at step 10. setGameState does not reset it, so two of these sequences must
     * never run interleaved.
     */
    private static int                Gamecounter             = 0;

    /**
     * Set by a splash touch; while true, each splash frame lowers alpha until the screen moves to
     * the main menu.
     */
    private static boolean            keypress                = false;

    /**
     * Grey tint paint whose colour filter is set up by toGrayscale during construction; handed out
     * by getGreyTint.
     */
    public static Paint               greyPaint               = new Paint();

    /**
     * True between hideNotify and showNotify; while set, paint still draws but skips updateGame,
     * so no loading step or game update advances.
     */
    public static boolean             hideNotifyCalled        = false;

    public static boolean             isKeyKeepPress          = false;

    /**
     * Incremented every splash frame; the prompt shows on even values, so it blinks frame by
     * frame. Starting at 3, the first frame is blank.
     */
    public static int                 counter                 = 3;

    public static final String        LIKED                   = "liked";

    public static boolean             levelSkip               = true;

    private long                      time;

    /**
     * Full loading bar width in pixels; each loader sets progress to Gamecounter * 225 / 10, so
     * step 4 gives 90 pixels and step 10 gives 225.
     */
    public static int                 lodingBarWidth          = 225;

    public static int                 loadingBarHeight        = 9;

    /**
     * Current bar fill in pixels; setGameState resets it to 0 so a new loading screen starts
     * empty.
     */
    public static int                 loadingComplete         = 0;

    /**
     * Chooses the loading caption and the per-challenge level total; -1 matches neither the easy
     * nor the hard branch.
     */
    public static int                 challangeMode           = -1;

    private boolean                   isExitAlertShowing      = false;

    public static int                 likeCount               = 0;

    /**
     * Count of confirmed exits; restored from storage key "counter" at the end of splash loading
     * and saved again by the exit dialog.
     */
    public static int                 rateCounter             = 0;

    private static boolean            isPlayingBDSound        = false;

    /**
     * Restored from storage key "rate" at the end of splash loading and written back when the
     * player confirms exit.
     */
    public static boolean             rateNever               = false;

    /**
     * Raised when the leaderboard button is pressed and cleared only after a successful submission
     * in showLeaderBoard, so it stays set while sign-in is pending.
     */
    public static boolean             showLeaderBoard         = false;

    /**
     * Caption text built only when paintingLoadingBarScreen receives a level number other than -1.
     */
    String                            loadingCaption;

    Bitmap portral_Img;
    
    int downPadding;

    // for fading 
    Object object = new Object();
    /**
     * Splash fade level. Each frame after a touch removes 30: 226, 196, … 16, then -14. The -14
     * reset ends the fade on the ninth frame.
     */
    private int alpha=256;
    
    /**
     * Resources.init must run before any image is loaded. The logo and background are loaded
     * eagerly here because the logo, loading and splash states draw them before the lazy loaders
     * run. toGrayscale prepares greyPaint.
     */
    private KnightTestCanvas(Context context) {
        super(context);
        isPlayingBDSound = false;

        Resources.init(context);
        instance = this;
        // Screen size is copied from the view's current dimensions into the global constants that
        // all layout code reads.
        Constant.SCREEN_WIDTH = getWidth();
        Constant.SCREEN_HEIGHT = getHeight();
        levelLossCounter = 0;
        if (!isPortingDone) {
            Constant.port();
            isPortingDone = true;
        }
        Constant.LOGO_IMAGE.loadImage();
        Constant.BGIMAGE_A_2.loadImage();
        
        toGrayscale();
    }

    public AlertDialog getExitAlertDialog() {
        return exitAlertDialog;
    }

    public void setExitAlertDialog(AlertDialog exitAlertDialog) {
        this.exitAlertDialog = exitAlertDialog;
    }

    /**
     * Returns null instead of throwing when the key cannot be resolved; the stack trace is
     * printed. Callers pass the result straight into ResourceManager slots.
     */
    public Bitmap loadImage(String path) {
        Bitmap image = null;
        try {
            image = Resources.getInstance().getImageFromKey(path);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return image;
    }

    public Paint getGreyTint() {
        return greyPaint;
    }

    /**
     * Lazily creates the canvas with the given context; later calls ignore the argument and return
     * the existing instance.
     */
    public static KnightTestCanvas getInstance(Context context) {
        if (instance == null) {
            instance = new KnightTestCanvas(context);
        }
        return instance;
    }

    /**
     * Same lazy creation, but uses the activity singleton as the context.
     */
    public static KnightTestCanvas getInstance() {
        if (instance == null) {
            instance = new KnightTestCanvas(
                    TempleParadiseRunActivity.getInstance());
        }
        return instance;
    }

    public ChallengesMenu getChalengsMenu() {
        return chalengsMenu;
    }

    /**
     * Registers three fonts and three images in ResourceManager slots 0 to 2 before loading the
     * layout, because Util.loadContainer reads its resources by slot number. The layout is given a
     * 320x240 design size together with the real screen size. If loading throws, the trace is
     * printed and creditsContainer keeps its old value.
     */
    private void loadCreditsContainer() {

        ResourceManager.getInstance().setFontResource(0,
                Constant.REGULAR_FONT);
        ResourceManager.getInstance().setFontResource(1, Constant.HEADER_FONT);
        ResourceManager.getInstance()
                .setFontResource(2, Constant.HEADLINE_FONT);

        ResourceManager.getInstance().setImageResource(0,
                loadImage("button_small.png"));
        ResourceManager.getInstance().setImageResource(1,
                loadImage("button_small_p.png"));
        ResourceManager.getInstance().setImageResource(2,
                Constant.IMG_BACK_ICON.getImage());

        try {
            creditsContainer = Util.loadContainer(GTantra.getFileByteData(
                    "/credits.menuex",
                    TempleParadiseRunActivity.getInstance()), 320, 240,
                    Constant.SCREEN_WIDTH, Constant.SCREEN_HEIGHT, true);
            creditsContainer.setEventManager(new EventManager() {

                @Override
                public void event(Event event) {

                    // Only event id 4 is handled. Source 3 returns to the main menu. Sources 15,
                    // 18, 21 and 24 are the link controls whose text resetCreditsScreen sets, and
                    // each opens its own address in a viewer activity.
                    if (event.getEventId() == 4) {
                        switch (event.getSource().getId()) {

                        case 3:
                            setGameState(Constant.STATE_MAIN_MENU);
                            break;

                        case 15: {
                            Intent myIntent = new Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("http://terms.studio.example/english/"));
                            TempleParadiseRunActivity.getInstance()
                                    .startActivity(myIntent);

                        }
                            break;
                        case 18: {
                            Intent myIntent = new Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("http://www.studio.example/supplemental-gtou.html"));
                            TempleParadiseRunActivity.getInstance()
                                    .startActivity(myIntent);

                        }
                            break;
                        case 21: {
                            Intent myIntent = new Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("http://www.studio.example/privacy-policy.html"));
                            TempleParadiseRunActivity.getInstance()
                                    .startActivity(myIntent);

                        }
                            break;
                        case 24: {
                            Intent myIntent = new Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("http://www.studio.example/privacy-policy-addendum.pdf"));
                            TempleParadiseRunActivity.getInstance()
                                    .startActivity(myIntent);

                        }
                            break;

                        default:
                            break;
                        }
                    }

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Fills font slot 0 and image slots 0 to 10, builds the menu from its 640x360 layout, then
     * clears ResourceManager. Any later container load must therefore register its own slots
     * again. Needs the images loaded in splashLoading step 1, such as the game logo, leaderboard
     * and info icons.
     */
    private void loadMainMenuContainar() {

        ResourceManager.getInstance().setFontResource(0,
                Constant.SMALLFONT);

        ResourceManager.getInstance().setImageResource(0,
                loadImage("mode_borad.png"));
        ResourceManager.getInstance().setImageResource(1,
                loadImage("button_small.png"));
        ResourceManager.getInstance().setImageResource(2,
                loadImage("button_small_p.png"));
        ResourceManager.getInstance().setImageResource(3,
                loadImage("i_sound.png"));
        ResourceManager.getInstance().setImageResource(4,
                loadImage("i_sound_off.png"));
        ResourceManager.getInstance().setImageResource(5,
                loadImage("i_exit.png"));
        ResourceManager.getInstance().setImageResource(6,
                Constant.IMG_GAME_LOGO.getImage());
        ResourceManager.getInstance().setImageResource(7,
                loadImage("i_music.png"));
        ResourceManager.getInstance().setImageResource(8,
                loadImage("i_music_off.png"));
        ResourceManager.getInstance().setImageResource(9,
                Constant.IMG_LEADERBORD_ICON.getImage());
        ResourceManager.getInstance().setImageResource(10,
                Constant.IMG_INFO_OCN.getImage());

        try {

            mainMenuContainer = Util.loadContainer(GTantra.getFileByteData(
                    "/mainMenu.menuex",
                    TempleParadiseRunActivity.getInstance()), 640, 360,
                    Constant.SCREEN_WIDTH, Constant.SCREEN_HEIGHT, true);

            mainMenuContainer.setEventManager(new EventManager() {

                @Override
                public void event(Event event) {

                    // Event id 4 is a button press: 2 starts challenge mode, 10 opens more games,
                    // 7 asks to exit, 6 shows the leaderboard or starts sign-in, 9 opens credits.
                    // Event id 2 is a toggle change: 4 flips sound effects and 5 flips music.
                    if (event.getEventId() == 4) {
                        if (event.getSource().getId() == 2) {
                            // Level mode is switched on before the state change, so the challenge
                            // mode screen is entered with the generator already in level mode.
                            KnightTestEngine.getInstance().levelGenerator.setInLevelMode(true);
                            setGameState(Constant.STATE_CHALLENG_MODE);

                        } else if (event.getSource().getId() == 10) {
                            GameActivity.getInstance().moreGames();

                        } else if (event.getSource().getId() == 7) {
                            GameActivity.enableInterestail(1);
                            // The exit dialog is built and shown from a runnable posted to the
                            // activity's handler, not from inside the touch event handler.
                            GameActivity.handler.post(new Runnable() {
                                public void run() {
                                    rateUsAndExit();
                                }
                            });

                        } else if (event.getSource().getId() == 6) {
                            // The flag is set before the sign-in check; if sign-in has to start
                            // first, the request stays recorded.
                            showLeaderBoard = true;
                            if (GameActivity.getInstance().isSignedIn()) {
                                showLeaderBoard();
                            } else {
                                GameActivity.getInstance()
                                        .beginUserInitiatedSignIn();
                            }
                        } else if (event.getSource().getId() == 9) {
                            setGameState(Constant.STATE_CREDITS);
                        }
                    } else if (event.getEventId() == 2) {
                        if (event.getSource().getId() == 4) {
                            SoundManager.getInstance().soundSwitchToggle();

                        } else if (event.getSource().getId() == 5) {
                            SoundManager.getInstance().bgSoundSwitchToggle();
                            // After the toggle, music restarts looping only when it is now on.
                            if (!SoundManager.getInstance().isMusicOff()) {
                                SoundManager.getInstance().playSound(SoundManager.SOUND_BGMUSIC, true);
                            }
                        }
                    }

                }
            });

            ResourceManager.getInstance().clear();

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public final boolean checkInternetConnection() {
        return TempleParadiseRunActivity.getInstance().isOnline();
    }

    /**
     * Updates first and then draws, so each frame shows the result of that frame's step. A null
     * canvas is only logged, and any exception is printed so one failing frame does not escape
     * this method.
     */
    public void paint(Canvas g, Paint paintObject) {
        try {

            if (g == null) {
                System.out
                        .println(" **  CANVAS IS NULL  CANVAS IS NULL===================================");
            }
            if (!hideNotifyCalled) {
              
                updateGame();
            }
            paintGame(g, paintObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * In the splash state a touch starts the fade-out and hides the prompt. Every other listed
     * state forwards the touch to the handler that owns that screen.
     */
    @Override
    public void pointerPressed(int x, int y) {
        switch (gameState) {

        case Constant.STATE_SPLASH:
            splashScreenUp = true;
            keypress = true;
            break;

        case Constant.STATE_MAIN_MENU:
            mainMenuContainer.pointerPressed(x, y);
            break;

        case Constant.STATE_CHALLENG_MODE:

            ChallanageMode.pointerPressed(x, y);

            break;
        case Constant.STATE_CHALLENGS: {
            chalengsMenu.handlePointerPressed(x, y);
        }
            break;
        case Constant.STATE_GAME_START: {

            KnightTestEngine.getInstance().pointerPressed(x, y);

        }
            break;

        case Constant.STATE_CREDITS:

            creditsContainer.pointerPressed(x, y);
            break;

        default:
            break;
        }
    }

    @Override
    public void pointerDragged(int x, int y) {
        switch (gameState) {

        case Constant.STATE_MAIN_MENU:
            mainMenuContainer.pointerDragged(x, y);
            break;

        case Constant.STATE_CHALLENG_MODE:

            ChallanageMode.pointerDragged(x, y);

            break;
        case Constant.STATE_CHALLENGS:
            chalengsMenu.pointerDragged(x, y);
            break;

        case Constant.STATE_GAME_START:

            KnightTestEngine.getInstance().pointerDragged(x, y);

            break;

        case Constant.STATE_CREDITS:
            creditsContainer.pointerDragged(x, y);
            break;

        default:
            break;
        }
    }

    /**
     * The game engine receives releases through pointerRelease; the three pointer methods route
     * the same set of states.
     */
    @Override
    public void pointerReleased(int x, int y) {
        switch (gameState) {

        case Constant.STATE_MAIN_MENU:
            mainMenuContainer.pointerReleased(x, y);
            break;

        case Constant.STATE_CHALLENG_MODE:

            ChallanageMode.pointerReleased(x, y);

            break;
        case Constant.STATE_CHALLENGS:
            chalengsMenu.pointerReleased(x, y);
            break;

        case Constant.STATE_GAME_START:

            KnightTestEngine.getInstance().pointerRelease(x, y);

            break;

        case Constant.STATE_CREDITS:

            creditsContainer.pointerReleased(x, y);
            break;

        default:
            break;
        }
    }

    protected void keyPressed(int keyCode) {
        handleKeyEvents(keyCode, getGameAction(keyCode));

    }

    public int getGameAction(int keyCode) {

        return 0;
    }

    protected void keyReleased(int keyCode) {

    }

    private void handleKeyEvents(int keyCode, int keyEvent) {

    }

    /**
     * Clears the screen to black for the logo and to white otherwise, then draws the state.
     * Credits, and in-game screens that are neither engine-loading nor flagged
     * loadingCompleteOnGameOver, get the background image drawn first at the origin.
     */
    private void paintGame(Canvas g, Paint paintObject) {
        if (getGameState() == Constant.STATE_LOGO) {
            paintObject.setColor(Color.argb(255, 0, 0, 0));

        } else {

            paintObject.setColor(Color.argb(255, 255, 255, 255));
        }

        GraphicsUtil.fillRect(0.0F, 0.0F, getWidth(), getHeight(), g, paintObject);
        if (getGameState() == Constant.STATE_CREDITS
                || (getGameState() == Constant.STATE_GAME_START
                        && !KnightTestEngine.loadingCompleteOnGameOver && KnightTestEngine
                            .getInstance().getInGameStatus() != Constant.STATE_INGAME_LOADING)) {
            GraphicsUtil.drawBitmap(g, Constant.BGIMAGE_A_2.getImage(), 0, 0, 0, null);
        }

        switch (getGameState()) {

        case Constant.STATE_LOGO:
            // Centres the logo with half the leftover space. For example, an 800-pixel-wide screen
            // and a 300-pixel logo give x = 250.
            GraphicsUtil.drawBitmap(g, Constant.LOGO_IMAGE.getImage(),
                    (Constant.SCREEN_WIDTH - Constant.LOGO_IMAGE.getWidth()) >> 1, 
                    (Constant.SCREEN_HEIGHT - Constant.LOGO_IMAGE.getHeight()) >> 1, 0, paintObject);

            break;

        case Constant.STATE_SPLASH_LOADING:
            // Bar placement is shared by all loading states. For an 800x480 screen, x = 400 - 112
            // - 4 = 284 and y = 480 - 240 - 4 = 236. The bar is 230 wide and 9 high, and level -1
            // means no caption.
            paintingLoadingBarScreen(g, lodingBarWidth, lodingBarWidth + 5,
                    loadingBarHeight,
                    (Constant.SCREEN_WIDTH >> 1) - (lodingBarWidth >> 1)
                            - (loadingBarHeight >> 1),
                    Constant.SCREEN_HEIGHT - (Constant.SCREEN_HEIGHT >> 1)
                            - (loadingBarHeight >> 1),
                    loadingComplete, -1, paintObject);
            break;

        case Constant.STATE_SPLASH:

            GraphicsUtil.drawBitmap(g, Constant.BGIMAGE_A_2.getImage(), 0, splashY, 0, null);
            // Fade runs only after a touch. When alpha drops below zero, paint alpha is reset and
            // the main menu takes over.
            if (keypress) {

                alpha -= 30;
                if (alpha >= 0) {
                 paintObject.setAlpha(alpha);
                }else{
                    paintObject.setAlpha(256);
                    setGameState(Constant.STATE_MAIN_MENU);
                }

            }

            if (Constant.SMALLFONT != null) {
                Constant.SMALLFONT.setColor(0x000000);
            }

            if (!splashScreenUp) {

                // Post-increment means the test sees the old value, so the prompt is drawn on
                // alternate frames. It sits in a box two font heights tall at the bottom of the
                // screen.
                if (counter++ % 2 == 0) {
                    Constant.SMALLFONT.drawPage(g,
                            "Touch to Continue", 0,
                            Constant.SCREEN_HEIGHT - (Constant.SMALLFONT.getFontHeight() << 1),
                            Constant.SCREEN_WIDTH, Constant.SMALLFONT.getFontHeight() << 1,
                            20, paintObject);

                }
            }
            Constant.SMALLFONT.setColor(0x000000);

            break;

        case Constant.STATE_MENU_LOADING:
            paintingLoadingBarScreen(g, lodingBarWidth, lodingBarWidth + 5,
                    loadingBarHeight,
                    (Constant.SCREEN_WIDTH >> 1) - (lodingBarWidth >> 1)
                            - (loadingBarHeight >> 1),
                    Constant.SCREEN_HEIGHT - (Constant.SCREEN_HEIGHT >> 1)
                            - (loadingBarHeight >> 1),
                    loadingComplete, -1, paintObject);
            break;

        case Constant.STATE_MAIN_MENU:

            // Skips drawing until the menu container exists, since this state can be set before
            // loading finishes.
            if (mainMenuContainer != null) {
                GraphicsUtil.drawBitmap(g, Constant.BGIMAGE_A_2.getImage(), 0, splashY, 0, null);
                mainMenuContainer.paintUI(g, paintObject);
            }
            break;

        case Constant.STATE_CHALLENG_LOADING:
            paintingLoadingBarScreen(g, lodingBarWidth, lodingBarWidth + 5,
                    loadingBarHeight,
                    (Constant.SCREEN_WIDTH >> 1) - (lodingBarWidth >> 1)
                            - (loadingBarHeight >> 1),
                    Constant.SCREEN_HEIGHT - (Constant.SCREEN_HEIGHT >> 1)
                            - (loadingBarHeight >> 1),
                    loadingComplete, -1, paintObject);
            break;

        case Constant.STATE_CHALLENG_MODE:
            GraphicsUtil.drawBitmap(g, Constant.BGIMAGE_A_2.getImage(), 0, splashY, 0, null);
            ChallanageMode.paint(g, paintObject);
            break;

        case Constant.STATE_CHALLENGS: {

            chalengsMenu.paint(g, paintObject);

        }

            break;
        case Constant.STATE_CHALLENGS_UNLOAD: {
            paintingLoadingBarScreen(g, lodingBarWidth, lodingBarWidth + 5,
                    loadingBarHeight,
                    (Constant.SCREEN_WIDTH >> 1) - (lodingBarWidth >> 1)
                            - (loadingBarHeight >> 1),
                    Constant.SCREEN_HEIGHT - (Constant.SCREEN_HEIGHT >> 1)
                            - (loadingBarHeight >> 1),
                    loadingComplete, -1, paintObject);
        }
            break;
        case Constant.STATE_GAME_START:

            if (KnightTestEngine.getInstance() != null) {
                KnightTestEngine.getInstance().paint(g, paintObject);
            }

            break;
        case Constant.STATE_CREDITS:

            // Alpha 0x96 (150 of 255) over white lays a translucent wash on the background before
            // the credits are drawn.
            paintObject.setColor(0x96FFFFFF);

            GraphicsUtil.fillRect(0.0F, 0.0F, Constant.SCREEN_WIDTH, Constant.SCREEN_HEIGHT, g, paintObject);
            creditsContainer.paintUI(g, paintObject);

            break;

        }
    }

    /**
     * Draws the background, an optional caption, then the bar: dark fill, black outline, and a
     * yellow fill inset by 2 pixels with width barProgress - 2 and height _height - 3. Every
     * caller in this class passes -1 as currentLevel, so no caption is drawn from here.
     */
    public void paintingLoadingBarScreen(Canvas g, int _barWidth, int _width,
            int _height, int _loadingX, int _loadingY, int barProgress,
            int currentLevel, Paint paintObject) {

        GraphicsUtil.drawBitmap(g, Constant.BGIMAGE_A_2.getImage(), 0,
                0, 0, paintObject);
        // Caption numbers are one-based, so currentLevel 0 reads "Level 1". Modes other than easy
        // and hard get a generic caption without a number.
        if (currentLevel != -1) {
            if (challangeMode == Constant.CHALLANGE_MODE_EASY) {
                loadingCaption = "Loading Easy Level " + (currentLevel + 1);
            } else if (challangeMode == Constant.CHALLANGE_MODE_HARD) {
                loadingCaption = "Loading Hard Level " + (currentLevel + 1);

            } else {
                loadingCaption = "Loading Level ";

            }
            paintObject.setColor(0xffffffff);

            Constant.SMALLFONT.setColor(0x00000000);
            // Horizontally centres the caption over the bar and places it one font height plus 3
            // pixels above it.
            Constant.SMALLFONT.drawString(g, loadingCaption, _loadingX
                    + ((_width >>1) - (Constant.SMALLFONT
                            .getStringWidth(loadingCaption) >>1)), _loadingY
                    - (Constant.SMALLFONT.getFontHeight() + 3), 0, paintObject);
        }
        paintObject.setColor(0xff251b0f);

        GraphicsUtil.fillRect(
                _loadingX,
                _loadingY,
                _width, _height, g, paintObject);

        paintObject.setColor(0xff000000);

        GraphicsUtil.drawRect(_loadingX, _loadingY, _width,
                _height, g, paintObject);
        paintObject.setColor(0xffffe820);

        GraphicsUtil.fillRect(_loadingX+2, _loadingY+2,
                barProgress-2, _height-3, g, paintObject);

    }

    /**
     * Runs one step for the current state per frame. Loading states advance Gamecounter, and the
     * game state advances the engine.
     */
    private void updateGame() {

        switch (getGameState()) {
        case Constant.STATE_LOGO:
            loadAtLogo();
            break;

        case Constant.STATE_MENU_LOADING:
            menuLoading();
            break;

        case Constant.STATE_SPLASH_LOADING:
            splashLoading();
            break;

        case Constant.STATE_MAIN_MENU:
            // In the main menu, looping music is restarted whenever it is not playing, music is on
            // and the isPlayingBDSound flag is clear.
            if (!isPlayingBDSound && !SoundManager.getInstance().isMusicOff()
                    && !SoundManager.getInstance().isPlaying(SoundManager.SOUND_BGMUSIC)) {
                SoundManager.getInstance().stopSound();
                SoundManager.getInstance().playSound(SoundManager.SOUND_BGMUSIC, true);
            }
            break;

        case Constant.STATE_CHALLENG_LOADING: {
            loadChallanges();
        }
            break;

        case Constant.STATE_CHALLENGS_UNLOAD: {
            unloadChallangeresources();
        }
            break;

        case Constant.STATE_GAME_START:
            KnightTestEngine.getInstance().update();
            break;

        case Constant.STATE_CREDITS:

            break;

        }
    }

    /**
     * Loading progress is reset before anything else. The credits container is realigned so its
     * layout reflects the current screen. Main menu entry requires mainMenuContainer to be loaded,
     * because controls are looked up in it.
     */
    public void setGameState(int gameState) {
        

        loadingComplete = 0;
        if (gameState == Constant.STATE_CREDITS) {
            
            Util.reallignContainer(creditsContainer);
        }

        
        this.gameState = gameState;
        
        // Ads show only on the challenge mode, splash, main menu and challenge screens and are
        // hidden on every other state.
        if (this.gameState == Constant.STATE_CHALLENG_MODE
                || this.gameState == Constant.STATE_SPLASH
                || this.gameState == Constant.STATE_MAIN_MENU
                || this.gameState == Constant.STATE_CHALLENGS) {
            GameActivity.getInstance().enableAdvertise();
        } else {
            GameActivity.getInstance().disableAdvertise();
        }

        // Background music is stopped while any loading state runs.
        if (gameState == Constant.STATE_CHALLENG_LOADING
                || gameState == Constant.STATE_CHALLENGS_UNLOAD
                || gameState == Constant.STATE_MENU_LOADING
                || gameState == Constant.STATE_SPLASH_LOADING) {
            if (!SoundManager.getInstance().isMusicOff()) {
                SoundManager.getInstance().stopSound(SoundManager.SOUND_BGMUSIC);
            }
        }
        if (gameState == Constant.STATE_CREDITS) {
            Util.reallignContainer(creditsContainer);
        }
        // Entering the challenge screens stops all sounds, then starts looping music if it is not
        // already playing.
        if ((gameState == Constant.STATE_CHALLENG_MODE || gameState == Constant.STATE_CHALLENGS)
                && !SoundManager.getInstance().isMusicOff()) {

            SoundManager.getInstance().stopSound();
            if (!SoundManager.getInstance().isPlaying(SoundManager.SOUND_BGMUSIC)) {
                SoundManager.getInstance().playSound(SoundManager.SOUND_BGMUSIC, true);
            }
        }
        // Relabels the play and more-games buttons, then syncs the toggles: a selected toggle
        // means that sound or music is off. Realigning afterwards fits the layout to the new text.
        if (gameState == Constant.STATE_MAIN_MENU) {

            (((TextControl) Util.findControl(mainMenuContainer, 2)))
                    .setText("Play");
            (((TextControl) Util.findControl(mainMenuContainer, 10)))
                    .setText("More Games");

            if (!SoundManager.getInstance().isSoundOff()) {
                ToggleIconControl toggle = (ToggleIconControl) Util
                .findControl(mainMenuContainer, 4);
                if (toggle != null) {
                    toggle.setToggleSelected(false);
                }
            } else {
                ToggleIconControl toggle = (ToggleIconControl) Util
                        .findControl(mainMenuContainer, 4);
                if (toggle != null) {
                    toggle.setToggleSelected(true);
                }
            }
            if (!SoundManager.getInstance().isMusicOff()) {
                ToggleIconControl toggle2 = (ToggleIconControl) Util
                        .findControl(mainMenuContainer, 5);
                if (toggle2 != null) {
                    toggle2.setToggleSelected(false);
                }
            } else {
                ToggleIconControl toggle2 = (ToggleIconControl) Util
                .findControl(mainMenuContainer, 5);
                if (toggle2 != null) {
                    toggle2.setToggleSelected(true);
                }
            }
            Util.reallignContainer(mainMenuContainer);

        } else if (gameState == Constant.STATE_CHALLENG_MODE) {
            ChallanageMode.rest();

        } else if (gameState == Constant.STATE_GAME_START) {

            // Entering play first puts the engine into its in-game loading status, so the engine's
            // loading runs before play.
            KnightTestEngine.getInstance().setInGameStatus(Constant.STATE_INGAME_LOADING);
        }
    }

    // function call for the lazy loading
    private void loadAtLogo() {
        // One step runs per frame, so logo time is spread across frames. Fonts are built at step 3
        // before any screen draws text. Step 8 sleeps one second on the calling thread.
        switch (Gamecounter) {
        case 0:
            splashY = diff;
            Gamecounter++;
            break;

        case 1:

            Gamecounter++;

            break;
        case 2:

            Constant.IMG_BACK_ICON.loadImage();
            Gamecounter++;

            break;

        case 3:
            // The three TrueType fonts share one font file at different sizes; the small font is
            // built from packed data plus the list of characters it contains.
            Constant.HEADER_FONT = new GFont(Constant.HEADER_FONT_SIZE,
                    "arial.ttf",
                    TempleParadiseRunActivity.getInstance(), true);

            Constant.HEADER_FONT.setSysPalletsArray(new int[] { 0xff000000 });

            Constant.HEADLINE_FONT = new GFont(
                    Constant.HEADLINE_FONT_SIZE,
                    "arial.ttf",
                    TempleParadiseRunActivity.getInstance(), true);
            Constant.HEADLINE_FONT
                    .setSysPalletsArray(new int[] { 0xff000000 });

            Constant.REGULAR_FONT = new GFont(
                    Constant.REGULAR_FONT_SIZE,
                    "arial.ttf",
                    TempleParadiseRunActivity.getInstance(), false);
            // Palette index 1 of the regular font is the second colour; resetCreditsScreen selects
            // index 1 for its link controls.
            Constant.REGULAR_FONT.setSysPalletsArray(new int[] { 0xff000000,
                    0xff0000ff });
            Constant.SMALLFONT = new GFont(
                    GTantra.getFileByteData(
                            "/smallfont__revue.GT",
                            TempleParadiseRunActivity.getInstance()),
                    "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789!@#$%^&*()_+:-/?,.~", true);
            Gamecounter++;
            break;

        case 4:
            Constant.IMAGE_PAUSE_BUTTON.loadImage();
            Gamecounter++;

            break;

        case 5:

            Gamecounter++;
            break;

        case 6:

            // The challenges menu object is created here so later loaders can call
            // loadchallagesScreen, reset and unload on it.
            chalengsMenu = new ChallengesMenu("Back",
                    null, "Challenges");

            Gamecounter++;
            break;
        case 7:

            Gamecounter++;
            break;
        case 8:

            try {
                Thread.sleep(1000);
            } catch (Exception e) {
            }
            Gamecounter++;
            break;
        case 9:

            Gamecounter++;
            break;
        case 10:

            // Gamecounter moves past 10, so this delayed task is posted once; about three seconds
            // later it resets it before switching to state 1, so splashLoading starts at step 0.
            GameActivity.getHandler().postDelayed(new Runnable() {
                public void run() {
                    Gamecounter = 0;
                    setGameState(Constant.STATE_SPLASH_LOADING);
                }

            }, 3000);
            Gamecounter++;
            break;
        }
    }

    /**
     * Progress is computed before the step runs, so step 5 shows 5 * 225 / 10 = 112 pixels. The
     * logo image is freed first because no state after the logo draws it.
     */
    private void splashLoading() {
        loadingComplete = (Gamecounter * lodingBarWidth) / 10;
        switch (Gamecounter) {
        case 0:
            Constant.LOGO_IMAGE.clear();
            Gamecounter++;
            break;
        case 1:
            // These images must be loaded before step 5, because the main menu container takes
            // some of them into its resource slots.
            Constant.IMG_GAME_LOGO.loadImage();
            Constant.IMG_SMALL_BUTTON.loadImage();
            Constant.IMG_SMALL_BUTTON_SELECT.loadImage();
            Constant.IMG_EXIT.loadImage();
            Constant.IMG_HOME_ICON.loadImage();
            Constant.IMG_LEADERBORD_ICON.loadImage();
            Constant.IMG_FACEBOOK_ICON.loadImage();
            Constant.IMG_MUSIC_ON.loadImage();
            Constant.IMG_MUSIC_OFF.loadImage();
            Constant.IMG_INFO_OCN.loadImage();
            Constant.IMG_SOUND_ON.loadImage();
            Constant.IMG_SOUND_OFF.loadImage();
            Constant.IMG_REPLAY_ICON.loadImage();
            Constant.IMG_CHALLAGE_MODE.loadImage();
            Gamecounter++;
            break;

        case 2:
            Gamecounter++;
            break;

        case 3:
            Gamecounter++;
            break;

        case 4:
            Gamecounter++;
            break;
        case 5:
            // Order matters: the main menu load clears ResourceManager before credits register
            // their slots, and resetCreditsScreen needs the credits container it fills.
            loadMainMenuContainar();
            loadCreditsContainer();
            resetCreditsScreen();
            Gamecounter++;
            break;
        case 6:
            ChallanageMode.loadChallangeModeContainer();
            Gamecounter++;
            break;
        case 7:
            Gamecounter++;
            break;

        case 8:
            Gamecounter++;
            break;
        case 9:
            Gamecounter++;
            break;

        case 10:

            // Persisted rate values are restored only when present; otherwise the static defaults
            // of 0 and false stay.
            if (GlobalStorage.getInstance().getValue(
                    "counter") != null) {
                Integer counter = (Integer) GlobalStorage.getInstance()
                        .getValue("counter");
                rateCounter = Integer.valueOf(counter.intValue());
            }

            if (GlobalStorage.getInstance().getValue("rate") != null) {
                Boolean rateus = (Boolean) GlobalStorage.getInstance()
                        .getValue("rate");
                rateNever = Boolean.valueOf(rateus.booleanValue());
            }

            // The main menu state is set before the counter returns to 0; setGameState does not
            // read Gamecounter.
            setGameState(Constant.STATE_MAIN_MENU);
            GameActivity.enableInterestail(0);
            Gamecounter = 0;

            break;

        }

    }

    /**
     * Fills the credits controls by id. Ids 15, 18, 21 and 24 match the credits event cases, so
     * each tapped link opens the address its text shows. Links use the regular font with palette 1
     * in both normal and selected form, and a final realign fits the layout to the new text.
     */
    private void resetCreditsScreen() {
        (((TextControl) Util.findControl(creditsContainer, 2)))
                .setText("Credits");

        (((MultilineTextControl) Util.findControl(creditsContainer, 4)))
                .setText("All the IPRs of this game, the characters/environments vest with Example Studio.");

        (((MultilineTextControl) Util.findControl(creditsContainer, 5)))
                .setText("Temple Paradise Dash");
        (((TextControl) Util.findControl(creditsContainer, 7)))
                .setText("V.1.0");

        (((TextControl) Util.findControl(creditsContainer, 8)))
                .setText("March, 2015");

        (((TextControl) Util.findControl(creditsContainer, 9)))
                .setText("Developed by Example Studio.");

        (((MultilineTextControl) Util.findControl(creditsContainer, 10)))
                .setText("Please consider that this App contains in-app purchases that cost real money and advertising for\n Example Studio and affiliates and some third parties.");

        (((MultilineTextControl) Util.findControl(creditsContainer, 14)))
                .setText("Global Terms Of Use ");

        (((MultilineTextControl) Util.findControl(creditsContainer, 15)))
                .setText("http://terms.studio.example/english/");

        (((MultilineTextControl) Util.findControl(creditsContainer, 15)))
                .setFont(Constant.REGULAR_FONT);

        (((MultilineTextControl) Util.findControl(creditsContainer, 15)))
                .setSelectionFont(Constant.REGULAR_FONT);

        (((MultilineTextControl) Util.findControl(creditsContainer, 15)))
                .setPallate(1);
        (((MultilineTextControl) Util.findControl(creditsContainer, 15)))
                .setSelectionPallate(1);

        (((MultilineTextControl) Util.findControl(creditsContainer, 17)))
                .setText("Supplemental Terms Of Use");
        (((MultilineTextControl) Util.findControl(creditsContainer, 18)))
                .setText("http://www.studio.example/supplemental-gtou.html");

        (((MultilineTextControl) Util.findControl(creditsContainer, 18)))
                .setFont(Constant.REGULAR_FONT);

        (((MultilineTextControl) Util.findControl(creditsContainer, 18)))
                .setSelectionFont(Constant.REGULAR_FONT);
        (((MultilineTextControl) Util.findControl(creditsContainer, 18)))
                .setPallate(1);

        (((MultilineTextControl) Util.findControl(creditsContainer, 18)))
                .setSelectionPallate(1);

        (((MultilineTextControl) Util.findControl(creditsContainer, 20)))
                .setText("Privacy Policy");
        (((MultilineTextControl) Util.findControl(creditsContainer, 21)))
                .setText("http://www.studio.example/privacy-policy.html");

        (((MultilineTextControl) Util.findControl(creditsContainer, 21)))
                .setFont(Constant.REGULAR_FONT);

        (((MultilineTextControl) Util.findControl(creditsContainer, 21)))
                .setSelectionFont(Constant.REGULAR_FONT);

        (((MultilineTextControl) Util.findControl(creditsContainer, 21)))
                .setPallate(1);
        (((MultilineTextControl) Util.findControl(creditsContainer, 21)))
                .setSelectionPallate(1);

        (((MultilineTextControl) Util.findControl(creditsContainer, 23)))
                .setText("Addendum to Privacy Policy - For Indian residents");
        (((MultilineTextControl) Util.findControl(creditsContainer, 24)))
                .setText("http://www.studio.example/privacy-policy-addendum.pdf");

        (((MultilineTextControl) Util.findControl(creditsContainer, 24)))
                .setFont(Constant.REGULAR_FONT);

        (((MultilineTextControl) Util.findControl(creditsContainer, 24)))
                .setSelectionFont(Constant.REGULAR_FONT);

        (((MultilineTextControl) Util.findControl(creditsContainer, 24)))
                .setPallate(1);
        (((MultilineTextControl) Util.findControl(creditsContainer, 24)))
                .setSelectionPallate(1);

        Util.reallignContainer(creditsContainer);
    }

    /**
     * Step 0 frees the main game resources. Steps 1 to 9 only advance the counter so the bar fills
     * over ten frames, and step 10 enters the main menu.
     */
    private void menuLoading() {
        loadingComplete = (Gamecounter * lodingBarWidth) / 10;

        switch (Gamecounter) {
        case 0:

            KnightTestEngine.getInstance().unloadMainGameResources();

            Gamecounter++;
            break;

        case 1:

            Gamecounter++;
            break;

        case 2:
            Gamecounter++;
            break;

        case 3:
            Gamecounter++;
            break;

        case 4:

            Gamecounter++;

            break;

        case 5:

            Gamecounter++;
            break;
        case 6:
            Gamecounter++;
            break;
        case 7:
            Gamecounter++;
            break;

        case 8:
            Gamecounter++;
            break;
        case 9:
            Gamecounter++;
            break;

        case 10:
            setGameState(Constant.STATE_MAIN_MENU);
            Gamecounter = 0;

            break;

        }
    }

    /**
     * Step 2 sets 30 levels for both easy and hard; any other mode keeps the previous total. The
     * screen is loaded at step 3 before reset runs at steps 4 and 5, and step 10 shows the
     * challenges.
     */
    private void loadChallanges() {

        loadingComplete = (Gamecounter * lodingBarWidth) / 10;

        switch (Gamecounter) {

        case 0:
            Constant.LOGO_IMAGE.clear();
            Gamecounter++;
            break;

        case 1:

            Constant.IMG_NEXT_ICON.loadImage();
            Gamecounter++;
            break;

        case 2:
            if (challangeMode == Constant.CHALLANGE_MODE_EASY) {
                Constant.TOTAL_LEVELS_PER_CHALLANGE = 30;
            } else if (challangeMode == Constant.CHALLANGE_MODE_HARD) {
                Constant.TOTAL_LEVELS_PER_CHALLANGE = 30;
            }

            Gamecounter++;
            break;

        case 3:
            chalengsMenu.loadchallagesScreen();

            Gamecounter++;

            break;

        case 4:
            chalengsMenu.reset();
            Gamecounter++;

            break;

        case 5:
            chalengsMenu.reset();
            Gamecounter++;

            break;
        case 6:

            Gamecounter++;
            break;

        case 7:
            Gamecounter++;
            break;
        case 8:
            Gamecounter++;
            break;
        case 9:
            Gamecounter++;
            break;

        case 10:
            setGameState(Constant.STATE_CHALLENGS);

            Gamecounter = 0;

            break;

        }

    }

    /**
     * Step 4 unloads the challenges menu. Step 6 rebuilds the main menu and challenge mode
     * containers before returning to challenge mode at step 10.
     */
    private void unloadChallangeresources() {

        loadingComplete = (Gamecounter * lodingBarWidth) / 10;

        switch (Gamecounter) {

        case 0:

            Gamecounter++;
            break;

        case 1:

            Gamecounter++;
            break;

        case 2:
            Gamecounter++;
            break;

        case 3:

            Gamecounter++;
            break;

        case 4:

            chalengsMenu.unload();
            Gamecounter++;
            break;

        case 5:

            Gamecounter++;
            break;
        case 6:
            loadMainMenuContainar();
            ChallanageMode.loadChallangeModeContainer();

            Gamecounter++;
            break;

        case 7:

            Gamecounter++;

            break;
        case 8:

            Gamecounter++;
            break;
        case 9:

            Gamecounter++;
            break;

        case 10:

            setGameState(Constant.STATE_CHALLENG_MODE);

            Gamecounter = 0;

            break;

        }
    }

    /**
     * Does one step per call and never sets loadingComplete or a new state. A caller must invoke
     * it eleven times to finish, and not while a loading state is using Gamecounter. Steps 0 and 3
     * need the challenge mode and main menu containers to exist.
     */
    public void unLoadResources() {

        switch (Gamecounter) {

        case 0:
            ChallanageMode.challangeaModeContainer.cleanup();

            Gamecounter++;
            break;

        case 1:

            Constant.IMG_EXIT.clear();
            Constant.IMG_CHALLAGE_MODE.clear();
            Gamecounter++;
            break;

        case 2:
            Gamecounter++;
            break;

        case 3:

            chalengsMenu.unload();
            mainMenuContainer.cleanup();

            Gamecounter++;

            break;

        case 4:

            Gamecounter++;
            break;

        case 5:

            Gamecounter++;
            break;
        case 6:
            Gamecounter++;
            break;
        case 7:
            Gamecounter++;
            break;

        case 8:

            Gamecounter++;
            break;
        case 9:

            Gamecounter++;
            break;

        case 10:

            Gamecounter = 0;

            break;

        }
    }

    public int getGameState() {
        return gameState;
    }

    /**
     * Marks the view hidden so paint stops advancing the state. Gameplay pauses only when it is
     * actually playing. Sound effects and music are stopped only if they are switched on.
     */
    @Override
    public void hideNotify() {
        hideNotifyCalled = true;

        if (getGameState() == Constant.STATE_MAIN_MENU) {
            Util.prepareDisplay(mainMenuContainer);
        }
        if (getGameState() == Constant.STATE_GAME_START
                && KnightTestEngine.getInstance().getInGameStatus() == Constant.STATE_GAME_PLAY) {
            KnightTestEngine.getInstance().setInGameStatus(Constant.STATE_GAME_PAUSE);
        }

        if (!SoundManager.getInstance().isSoundOff()) {
            SoundManager.getInstance().stopSound();
        }

        if (!SoundManager.getInstance().isMusicOff()) {
            SoundManager.getInstance().stopSound(SoundManager.SOUND_BGMUSIC);
        }

    }

    /**
     * Clears the hidden flag. Music resumes on the menu-type screens, and in play the engine gets
     * its own showNotify.
     */
    @Override
    public void showNotify() {

        hideNotifyCalled = false;

        if ((getGameState() == Constant.STATE_CHALLENGS
                || getGameState() == Constant.STATE_MAIN_MENU || getGameState() == Constant.STATE_CHALLENG_MODE)
                && (!SoundManager.getInstance().isMusicOff())) {
            SoundManager.getInstance().playSound(SoundManager.SOUND_BGMUSIC, true);

        }

        if (getGameState() == Constant.STATE_GAME_START) {
            hideNotifyCalled = false;
            KnightTestEngine.getInstance().showNotify();
        }
    }

    /**
     * A new dialog is built on every call.
     */
    public void rateUsAndExit() {

        exitShowDialogBox().show();
    }

    /**
     * A fresh Paint per frame means colour and alpha changes made while drawing one frame do not
     * carry into the next.
     */
    @Override
    public void paint(Canvas canvas) {
        Paint paint = new Paint();
        paint(canvas, paint); 
    }

    @Override
    public void update() {

    }

    @Override
    public int getSplashScreenId() {
        return 0;
    }

    /**
     * Cancel and "No" only realign the main menu. "Yes" counts the exit, stores rateNever and
     * rateCounter, then ends the app.
     */
    public AlertDialog exitShowDialogBox() {

        AlertDialog myQuittingDialogBox = new AlertDialog.Builder(
                TempleParadiseRunActivity.getInstance())

        .setTitle("Exit")
                .setMessage("Do you want to exit ?")

                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        Util.reallignContainer(mainMenuContainer);

                    }
                })
                .setNeutralButton("No",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                    int which) {
                                isExitAlertShowing = false;
                                Util.reallignContainer(mainMenuContainer);

                            }
                        })
                .setNegativeButton("Yes",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                    int which) {
                                ++rateCounter;
                                isExitAlertShowing = false;

                                GlobalStorage
                                        .getInstance()
                                        .addValue("rate",
                                                rateNever);
                                GlobalStorage.getInstance().addValue(
                                        "counter", rateCounter);

                                TempleParadiseRunActivity.getInstance()
                                        .destroyApp(true);
                            }

                        })

                .setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode,
                            KeyEvent event) {
                        // The key listener returns false, so the dialog still handles back itself
                        // and the cancel listener then realigns the menu.
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            isExitAlertShowing = false;
                        }
                        return false;
                    }

                }).create();
        return myQuittingDialogBox;
    }

    /**
     * Full desaturation is followed by a +10 shift on each colour channel. For example, a pixel
     * whose grey value is 100 comes out as 110.
     */
    private void toGrayscale() {

        greyPaint.setColor(0xFF666666);

        matrix = new ColorMatrix();
        matrix.setSaturation(0);
        adjustBrightness(matrix, 10f);

        colorfilter = new ColorMatrixColorFilter(matrix);
        greyPaint.setColorFilter(colorfilter);

    }

    /**
     * Clamps to [-limit, limit]. For example, (150, 100) gives 100 and (-150, 100) gives -100.
     */
    protected static float cleanValue(float p_val, float p_limit) {
        return Math.min(p_limit, Math.max(-p_limit, p_val));
    }

    /**
     * The value is clamped to ±100, and zero returns without touching the matrix. The added matrix
     * puts value in the offset column of red, green and blue, leaving alpha alone. postConcat
     * applies it after the transform already in cm.
     */
    public static void adjustBrightness(ColorMatrix cm, float value) {
        value = cleanValue(value, 100);
        if (value == 0) {
            return;
        }

        float[] mat = new float[] { 1, 0, 0, 0, value, 0, 1, 0, 0, value, 0,
                0, 1, 0, value, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1, };
        cm.postConcat(new ColorMatrix(mat));
    }

    /**
     * Does nothing unless signed in. Otherwise it submits the sum of scores of completed levels
     * counted from the first one, then opens all leaderboards with request code 0. Any exception
     * is swallowed and the flag keeps its value.
     */
    public void showLeaderBoard() {
        try {

            if (GameActivity.getInstance().isSignedIn()) {

                KnightTestEngine.totalScore = 0;

                for (int i = 0; i < KnightTestEngine.rmsVector.size(); i++) {
                    RmsDataStore temmpData = (RmsDataStore) KnightTestEngine.rmsVector
                            .elementAt(i);
                    // Summing stops at the first incomplete level. Complete, complete, incomplete,
                    // complete with scores 10, 20, 0, 40 gives 30.
                    if (!temmpData.isIslevelComplete()) {
                        break;
                    } else {
                        KnightTestEngine.totalScore += temmpData.getScore();
                    }
                }

                Games.Leaderboards.submitScore(GameActivity.getInstance()
                        .getApiClient(), Constant.LEADER_BOARD_GAME_WON_ID,
                        KnightTestEngine.totalScore);
                showLeaderBoard = false;

                GameActivity
                        .getInstance()
                        .startActivityForResult(
                                Games.Leaderboards
                                        .getAllLeaderboardsIntent(GameActivity
                                                .getInstance().getApiClient()),
                                0);

            }

        } catch (Exception e) {

        }
    }

     /**
      * Adds Constant.HERO_POS for each leading or trailing whitespace character to the measured
      * glyph width. For example, "  ab" with HERO_POS 5 adds 10. A negative measured width counts
      * as 0.
      */
     public int getSystemStringWidth(String text,Paint paint) {
         paint.getTextBounds(text, 0, text.length(), bounds);
         int widthOfSpacialChar = 0;
         int extraCharNo = text.length() - text.trim().length();
         int extraChar = extraCharNo * Constant.HERO_POS;
         int textWidth = bounds.width();
         if (textWidth < 0) {
             textWidth = 0;
         }
         return textWidth + widthOfSpacialChar + extraChar;
     }
    public static boolean isPlayingBDSound() {
        return isPlayingBDSound;
    }

    /**
     * While set, the main menu update does not restart background music; the constructor clears
     * it.
     */
    public static void setPlayingBDSound(boolean isPlayingBDSound) {
        KnightTestCanvas.isPlayingBDSound = isPlayingBDSound;
    }
    
    /**
     * One Rect is reused by every getSystemStringWidth call instead of allocating a new one per
     * measurement.
     */
    static Rect bounds = new Rect();
}
