/*
 * Holds the game's shared configuration as static fields: screen and state IDs, level counts,
 * object type IDs, font handles, image descriptors, and tunable sizes and speeds. Most tunables
 * start at values for a 480x320 master layout. port() must run after SCREEN_WIDTH, SCREEN_HEIGHT
 * and Resources.resDirectory are set, and it rewrites those fields in place for the actual screen
 * and resource folder. It also pushes scale results into KnightTestCanvas, RunnerManager and
 * Camera. Other classes read the fields directly, so a read before port() sees the unscaled
 * numbers.
 */
package com.pririvan.runnergame;

import com.garlevel.camera.Camera;
import com.garlevel.gtantra.GFont;
import com.garlevel.gtantra.GTantra;
import com.garlevel.runner.RunnerManager;
import com.garlevel.util.ImageLoadInfo;
import com.garlevel.util.Resources;
import com.garlevel.util.Util;

public class Constant {
  /**
   * Reference layout for xScale and yScale; both are percentage differences from these two sizes.
   */
  public static final int MASTER_VERSION_WIDTH  = 480;
  public static final int MASTER_VERSION_HEIGHT = 320;
  
  public static final int LSK_VALUE             = 0, RSK_VALUE = 1;
  
  /**
   * Both are 0 until startup code sets them; if port() runs while they are still 0, xScale and
   * yScale both come out as -100.
   */
  public static int       SCREEN_WIDTH          = 0;
  public static int       SCREEN_HEIGHT         = 0;
  
  // for porting on various Resolution
  public static int       xScale;
  public static int       yScale;
  /**
   * port() picks runnerYScale and runnerXScale per resource folder rather than from the screen,
   * except in the xhres and xlarges branches. A folder that matches no branch leaves both at their
   * current values, which are 0 on the first call.
   */
  public static int       runnerYScale;
  public static int       runnerXScale;
  
  /**
   * Top-level screen states. Values repeat in the other state groups below: 0x01 is also
   * STATE_INGAME_LOADING, and 0x03 is also STATE_HERO_FALL_DOWN and STATE_GAME_WON. A number alone
   * therefore does not say which group it belongs to.
   */
  public static final int STATE_LOGO                  = 0x00;
  public static final int STATE_SPLASH_LOADING        = 0x01;
  public static final int STATE_SPLASH                = 0x02;
  public static final int STATE_MENU_LOADING          = 0x03;
  public static final int STATE_MAIN_MENU             = 0x04;
  public static final int STATE_CHALLENGS            = 0x07;
  public static final int STATE_CHALLENGS_UNLOAD     = 0x08;
  
  public static final int STATE_GAME_START            = 0x09;
  
  
  public static final int STATE_INGAME_LOADING        = 0x01;
  public static final int STATE_GAME_PLAY             = 0x00;
  public static final int STATE_CLICK_TO_STRAT        = 0x02;
  
  public static final int STATE_HERO_RUNNIG       = 0x00;
  public static final int STATE_HERO_JUMP         = 0x01;
  public static final int STATE_HERO_JUMP_END     = 0x02;
  public static final int STATE_HERO_FALL_DOWN    = 0x03;
  
  public static final int STATE_GAME_WON          = 0x03;
  public static final int STATE_GAME_OVER          = 0x04;
  public static final int STATE_GAME_RESTART       = 0x06;
  public static final int STATE_GAME_REVIVE        = 0x05;
  public static final int STATE_GAME_PAUSE        = 0x07;
  
  public static final int STATE_CHALLENG_LOADING        = 0x05;
  public static final int STATE_CHALLENG_MODE        = 0x06;
  public static final int STATE_CREDITS        = 10;
  
  public static int       RSK_X                       = 0;
  
  public static int       SOFT_KEY_Y                  = 0;
  
  public static final int MAX_CASE = 10;
  
  public static int        MAX_UNLOCKED_LEVELS                = 1;
  public static int        MAX_UNLOACK_LEVEL_EASY                = 1;
  public static int        MAX_UNLOACK_LEVEL_HARD                = 1;
  public static int        TOTAL_LEVELS_PER_CHALLANGE = 30;
  /**
   * Computed once at class load as 30*2 = 60; later changes to TOTAL_LEVELS_PER_CHALLANGE do not
   * update it.
   */
  public static int        TOTAL_LEVELS = TOTAL_LEVELS_PER_CHALLANGE*2;
  public static final int        EASY_LEVEL    = 30; 
  public static final int        HARD_LEVEL    = 30; 
  public static int spaceBtwChar = 2;//spaceBtw Character
  
  public static final int CHALLANGE_MODE_EASY = 0;
  public static final int CHALLANGE_MODE_HARD = 1;
  public static GFont                 HEADER_FONT;
  public static GFont                 HEADLINE_FONT;
  public static GFont                 REGULAR_FONT;
  public static GFont                 SMALLFONT ;
  public static GFont                 GAME_WIN_NO_FONT;
  public static final int             COINS_FOR_FB_SHARE     = 100;
  public static String        LEADER_BOARD_GAME_WON_ID = "LEADERBOARD_ID_PLACEHOLDER";
  public static final int LEVEL_STOPPER_LEFT = 0;
  public static final int LEVEL_STOPPER_RIGHT = 1;
  public static int HUD_POS_Y = 30;
  
  private static int          FPS                        = 15;
  /**
   * 1000 / 15 in integer arithmetic gives 66 ms, not 66.67. It is evaluated once at class load, so
   * changing FPS afterwards would not alter it.
   */
  public static int WAIT_TIME = (1000 / FPS);
  public static int GESTURE_DISTANCE = 45;
  public static int          UPY                        = 9;
  public static int HERO_POS = 5;
  
  
  public static int CHAR_GAP = 2;
  public static int PLATFORM_POS = 250;
  /**
   * port() rescales both of these, Y with yScale and X with xScale; on an 800x480 screen
   * Util.getScaleValue receives 50 and 66 for them.
   */
  public static int MAX_DISTANCE_IN_Y_CONSIDER = 20;
  public static int MAX_DISTANCE_IN_X_CONSIDER = 150;
  
  public static int          HEADER_FONT_SIZE           = 40;
  public static            int HEADLINE_FONT_SIZE         = 32;
  public static            int REGULAR_FONT_SIZE          = 24;

  public static int          LSK_X = 1;
 
  /**
   * The mres, hres, xres and xlarges branches of port() scale this value by runnerYScale; lres and
   * xhres replace it with the fixed numbers 8 and 40.
   */
  public static int            HERO_JUMP_SPEED        = 12;
  /**
   * The mres, hres, xres and xlarges branches scale this by runnerXScale; lres sets 750 and xhres
   * sets 3700 outright.
   */
  public static int            MIN_GAME_SPEED         = 1000;
  public static final int      LEVEL_START_POINT_ID   = 12;
  public static int            HERO_HEIGHT            = 110;

  public static final int      LEVEL_END_ID           = 2;
  
  /**
   * Hurdle type IDs are not contiguous (3 to 6, 18 to 21, 23, 24 and 30); staticColldableObjToLog
   * below gathers all eleven into one array.
   */
  public static final int      HURDLE_1               = 3;
  public static final int      HURDLE_2               = 4;
  public static final int      HURDLE_3               = 5;
  public static final int      HURDLE_4               = 6;
  
  public static final int      HURDLE_5               = 18;
  public static final int      HURDLE_6               = 19;
  public static final int      HURDLE_7               = 20;
  public static final int      HURDLE_8               = 21;
  public static final int      HURDLE_9               = 30;
  public static final int      HURDLE_10               = 23;
  public static final int      HURDLE_11               = 24;
  public static final int      INCREASE_SPEED_ID      = 15;
  public static final int      COIN_ID                = 11;
  public static final int      COIN_CLS_ID            = 10;
  
  public static int            HERO_JUMP_SPEED_HIGH   = 15;
  public static final int      FIRE_CLS_ID            = 11;
  public static final int      CHECKPOINT_ID          = 42;
  public static final int      CHECKPOINT_START_POINT_ID          = 43;
  
  public static final int      MOVE_CAMERA_ID         = 13;
  public static int            MAX_GAME_SPEED         = 1644;

  public static final int      DECRESE_SPEED_ID       = 16;
  public static int            HERO_X_POS             = 120;
  public static int            HERO_Y_POS             =  255;
  public static final int             HERO_STAND_FRAME_REVESE    = 0x12;
  public static final int             HEART_COLLECT_CONTROL1     = 0x08;
  public static final int             COIN_CONTROL               = 0x0c;
  public static final int             GAME_WON_HERO_CONTROL      = 28;
  
  public static final int             HERO_JUMP_FRAME            = 20;
  public static final int             HERO_STAND_FRAME           = 8;
  public static final int             HERO_JUMP_FRAME_REVESE     = 29;
  
  /**
   * Constructed when the class loads, so both objects exist before port() or any loading step
   * runs.
   */
  public static GTantra effectsTantra = new GTantra();
  public static GTantra fireTantra = new GTantra();
  
  public static int JUMP_OBJECT_ID = 31;
  
  public static Camera camera;
  
  public static final int[]           PATCH_CUST_ID              = { 14 };
  public static final int             OBJECT_IS_ON_HERO          = 0;
  /**
   * JUMP_OBJECT_ID is read when this array is built, so the array holds 31; later assignments to
   * the non-final JUMP_OBJECT_ID do not change it.
   */
  public static final int[]           BG_USED_SHAPES             = {
      JUMP_OBJECT_ID, 7, 8, 9 };
  
  /**
   * Order follows HURDLE_1 to HURDLE_11, so index 8 holds 30 (HURDLE_9), not a value between 21
   * and 23.
   */
  public static int[] staticColldableObjToLog = new int[]{HURDLE_1,HURDLE_2,HURDLE_3,HURDLE_4,HURDLE_5,HURDLE_6, HURDLE_7, HURDLE_8, HURDLE_9, HURDLE_10, HURDLE_11};
  
  public static String CHALLANGE_RMS_NAME = "challangeOfTemplTrain";


  
  /*Images*/
  public static ImageLoadInfo LOGO_IMAGE = new ImageLoadInfo("logo.jpg", (byte) 0);
  public static final ImageLoadInfo BGIMAGE_A_2 = new ImageLoadInfo("bg_A_2.jpg",
      (byte)3);
  
  public static final ImageLoadInfo IMAGE_PAUSE_BUTTON = new ImageLoadInfo("pause_button.png",
      (byte) 0);
  public static  final ImageLoadInfo IMG_CHALLENGE_BOX = new ImageLoadInfo("challanges_box.png",(byte)0);
  public static  final ImageLoadInfo IMG_CHALLENGE_LOCK = new ImageLoadInfo("lock.png",(byte)0);


  public static final ImageLoadInfo IMG_SELECTED_DOT = new ImageLoadInfo("selecteddot.png",
      (byte) 0);
  public static final ImageLoadInfo IMG_UNSELECTED_DOT = new ImageLoadInfo("unselecteddot.png",
      (byte) 0);
  
  public static final ImageLoadInfo IMG_INFO_OCN = new ImageLoadInfo("i_info.png",
      (byte) 0);
  
  public static final ImageLoadInfo IMG_COIN = new ImageLoadInfo("coin_icon.png",
      (byte) 0);
  
  public static final ImageLoadInfo IMG_SMALL_BUTTON = new ImageLoadInfo("button_small.png",
      (byte) 0);
  
  public static final ImageLoadInfo IMG_SMALL_BUTTON_SELECT = new ImageLoadInfo("button_small_p.png",
      (byte) 0);
  
  
  
  public static final ImageLoadInfo IMG_LAND_02 = new ImageLoadInfo("wall_1.png", (byte)0);
  
  public static final ImageLoadInfo IMG_MOVE_LEFT = new ImageLoadInfo("arrow_move_left.png", (byte)0);
  
  public static final ImageLoadInfo IMG_MOVE_RIGHT = new ImageLoadInfo("arrow_move_right.png", (byte)0);
  public static final ImageLoadInfo IMG_WALL_JUMP = new ImageLoadInfo("wall_jump.png", (byte)0);
  
  public static final ImageLoadInfo IMG_H1 = new ImageLoadInfo("h1.png",
      (byte) 0);
  public static final ImageLoadInfo IMG_H2 = new ImageLoadInfo("h2.png",
      (byte) 0);
  public static final ImageLoadInfo IMG_H3 = new ImageLoadInfo("h3.png",
      (byte) 0);
  public static final ImageLoadInfo IMG_H4 = new ImageLoadInfo("h4.png",
      (byte) 0);
  public static final ImageLoadInfo IMG_H5 = new ImageLoadInfo("h5.png",
      (byte) 0);
  public static final ImageLoadInfo IMG_H7 = new ImageLoadInfo("h7.png",
      (byte) 0);
  public static final ImageLoadInfo IMG_H6 = new ImageLoadInfo("h6.png",
      (byte) 0);
  public static final ImageLoadInfo IMG_H8 = new ImageLoadInfo("h8.png",
      (byte) 0);
  
  public static final ImageLoadInfo IMG_H9 = new ImageLoadInfo("h9.png",
      (byte) 0);
  public static final ImageLoadInfo IMG_H10= new ImageLoadInfo("h10.png",
      (byte) 0);
  
  public static final ImageLoadInfo IMG_GAME_LOGO= new ImageLoadInfo("game_logo.png",
      (byte) 0);
  
  public static final ImageLoadInfo IMG_CHECKPOINT= new ImageLoadInfo("checkpoint.png",
      (byte) 0);
  
  public static final ImageLoadInfo IMG_FINISH= new ImageLoadInfo("finish.png",
      (byte) 0);
  public static final ImageLoadInfo IMG_LEVEL_SPPED_UP = new ImageLoadInfo("i_fast.png",
      (byte) 0);
  public static final ImageLoadInfo IMG_LEVEL_SPPED_DOWN = new ImageLoadInfo("i_slow.png",
      (byte) 0);
  public static final ImageLoadInfo IMG_SHOW_VIDEO_ICON = new ImageLoadInfo("i_video.png",
      (byte) 0);
  public static final ImageLoadInfo IMG_CROSS = new ImageLoadInfo("i_close.png",
      (byte) 0);
  
  public static final ImageLoadInfo IMG_CHALLAGE_MODE = new ImageLoadInfo("mode_borad.png",
      (byte) 0);
  public static final ImageLoadInfo IMG_EXIT = new ImageLoadInfo("i_exit.png",
      (byte) 0);
  
  public static final ImageLoadInfo IMG_FACEBOOK_ICON = new ImageLoadInfo("f_share.png",
      (byte) 0);
  
  public static final ImageLoadInfo IMG_HOME_ICON = new ImageLoadInfo("i_home.png",
      (byte) 0);
  
  public static final ImageLoadInfo IMG_LEADERBORD_ICON = new ImageLoadInfo("i_lb.png",
      (byte) 0);
  
  public static final ImageLoadInfo IMG_NEXT_ICON= new ImageLoadInfo("i_next.png",
      (byte) 0);
  
  public static final ImageLoadInfo IMG_BACK_ICON = new ImageLoadInfo("i_back.png",
      (byte) 0);
  
  public static final ImageLoadInfo IMG_MUSIC_ON = new ImageLoadInfo("i_music.png",
      (byte) 0);
  public static final ImageLoadInfo IMG_MUSIC_OFF = new ImageLoadInfo("i_music_off.png",
      (byte) 0);
  
  public static final ImageLoadInfo IMG_SOUND_ON = new ImageLoadInfo("i_sound.png",
      (byte) 0);
  public static final ImageLoadInfo IMG_SOUND_OFF = new ImageLoadInfo("i_sound_off.png",
      (byte) 0);
  
  public static final ImageLoadInfo IMG_REPLAY_ICON = new ImageLoadInfo("i_replay.png",
      (byte) 0);
  
  
  public static final ImageLoadInfo IMG_INGAME_POPUP_BG = new ImageLoadInfo("popupbox.png",
      (byte) 0);
  

  /**
   * Scales the master-layout tunables for the current device. The first step derives percentages
   * from the screen: for 800x480, xScale = (800-480)*100/480 = 66 after integer truncation, and
   * yScale = (480-320)*100/320 = 50. Each tunable is read from and written back to the same field,
   * so a second call would start from already-scaled values.
   */
  public static void port() {

    xScale = ((SCREEN_WIDTH - MASTER_VERSION_WIDTH) * 100)
        / MASTER_VERSION_WIDTH;
    yScale = ((SCREEN_HEIGHT - MASTER_VERSION_HEIGHT) * 100)
        / MASTER_VERSION_HEIGHT;



    HERO_X_POS = Util.getScaleValue(HERO_X_POS, xScale);
    HUD_POS_Y = Util
        .getScaleValue(HUD_POS_Y, yScale);

    
    
    // The resource folder sets the font sizes and the runner scale pair. The fixed pairs match the
    // screen formula for particular sizes: hres 50/66 matches 800x480, xres 150/166 matches
    // 1280x800, and mres 0/0 matches the 480x320 master. lres -25/-33 matches 320x240, because
    // Java division truncates toward zero and -16000/480 gives -33. With no match, the font sizes
    // keep their defaults of 40, 32 and 24.
    if (Util.equalsIgnoreCase(Resources.resDirectory, "xres")) {
      HEADER_FONT_SIZE = 40;
      HEADLINE_FONT_SIZE = 30;
      REGULAR_FONT_SIZE = 24;
      runnerYScale = 150;
      runnerXScale = 166;
      
      // loadingBarHeight is scaled by the screen's yScale here, unlike the gameplay values, which
      // use the fixed runnerYScale.
      KnightTestCanvas.loadingBarHeight = Util
          .getScaleValue(KnightTestCanvas.loadingBarHeight, yScale);
      
      HERO_JUMP_SPEED = Util.getScaleValue(HERO_JUMP_SPEED, runnerYScale);
      
      MIN_GAME_SPEED = Util.getScaleValue(MIN_GAME_SPEED, runnerXScale);

      // In every branch, setPortPercent receives only the vertical runner scale.
      RunnerManager.setPortPercent(runnerYScale);


    } else if (Util.equalsIgnoreCase(Resources.resDirectory, "lres")) {
      // Header font t size dcresr pixcel size
      HEADER_FONT_SIZE = 18;
      HEADLINE_FONT_SIZE = 12;
      REGULAR_FONT_SIZE = 10;

      runnerYScale = -25;
      runnerXScale = -33;
      
      KnightTestCanvas.loadingBarHeight = Util
          .getScaleValue(KnightTestCanvas.loadingBarHeight, yScale);

      // lres sets the jump speed and minimum speed to fixed numbers instead of scaling them by -25
      // and -33.
      HERO_JUMP_SPEED = 8;
      MIN_GAME_SPEED = 750;
      
      
      RunnerManager.setPortPercent(runnerYScale);

    } else if (Util.equalsIgnoreCase(Resources.resDirectory, "mres")) {
      // Header font t size dcresr pixcel size
      HEADER_FONT_SIZE = 24;
      HEADLINE_FONT_SIZE = 18;
      REGULAR_FONT_SIZE = 12;
      
      runnerYScale = 0;
      runnerXScale = 0;

      KnightTestCanvas.loadingBarHeight = Util
          .getScaleValue(KnightTestCanvas.loadingBarHeight, yScale);
      
      HERO_JUMP_SPEED = Util.getScaleValue(HERO_JUMP_SPEED, runnerYScale);
      MIN_GAME_SPEED = Util.getScaleValue(MIN_GAME_SPEED, runnerXScale);

      RunnerManager.setPortPercent(runnerYScale);


    } else if (Util.equalsIgnoreCase(Resources.resDirectory, "hres")) {
      HEADER_FONT_SIZE = 36;
      HEADLINE_FONT_SIZE = 24;
      REGULAR_FONT_SIZE = 20;
      
      runnerYScale = 50;
      runnerXScale = 66;

      KnightTestCanvas.loadingBarHeight = Util
          .getScaleValue(KnightTestCanvas.loadingBarHeight, yScale);

      HERO_JUMP_SPEED = 
          Util.getScaleValue(HERO_JUMP_SPEED, runnerYScale);
      MIN_GAME_SPEED = Util.getScaleValue(MIN_GAME_SPEED, runnerXScale);
      
      RunnerManager.setPortPercent(runnerYScale);

      
    }else if (Util.equalsIgnoreCase(Resources.resDirectory, "xhres")) {
      HEADER_FONT_SIZE = 50;
      HEADLINE_FONT_SIZE = 42;
      REGULAR_FONT_SIZE = 36;
      
       // xhres and xlarges compute the runner scale from the actual screen with the same formula
       // as yScale and xScale, so here runnerYScale equals yScale and runnerXScale equals xScale.
       runnerYScale = ((SCREEN_HEIGHT - MASTER_VERSION_HEIGHT) * 100) / MASTER_VERSION_HEIGHT;
       runnerXScale = ((SCREEN_WIDTH - MASTER_VERSION_WIDTH) * 100) / MASTER_VERSION_WIDTH;
       
       // Only the two largest folders set CHAR_GAP to 0; the other branches leave it at 2.
       CHAR_GAP = 0;
       
       // These fixed sizes replace the yScale-based loadingBarHeight used by the smaller folders.
       // Jump speed 40 and minimum speed 3700 are likewise set outright, not scaled.
       KnightTestCanvas.loadingBarHeight = 20;
       HERO_JUMP_SPEED = 40;
       MIN_GAME_SPEED = 3700 ;
       RunnerManager.setPortPercent(runnerYScale);

      
    }else if (Util.equalsIgnoreCase(Resources.resDirectory, "xlarges")) {
      // Header font Size increse pixcel size
      HEADER_FONT_SIZE = 55;
      HEADLINE_FONT_SIZE = 46;
      REGULAR_FONT_SIZE = 40;
      
      runnerYScale = ((SCREEN_HEIGHT - MASTER_VERSION_HEIGHT) * 100) / MASTER_VERSION_HEIGHT;
      runnerXScale = ((SCREEN_WIDTH - MASTER_VERSION_WIDTH) * 100) / MASTER_VERSION_WIDTH;
      
      CHAR_GAP = 0;
      
      KnightTestCanvas.loadingBarHeight = 30;


      HERO_JUMP_SPEED = Util.getScaleValue(HERO_JUMP_SPEED, runnerYScale);
      MIN_GAME_SPEED = Util.getScaleValue(MIN_GAME_SPEED, runnerXScale);
      RunnerManager.setPortPercent(runnerYScale);

      
    }
    
    // These lines run for every folder, including an unmatched one, using whatever runnerYScale
    // and runnerXScale the branch chain left.
    spaceBtwChar = Util.getScaleValue(spaceBtwChar, xScale);
    HERO_JUMP_SPEED_HIGH = Util.getScaleValue(HERO_JUMP_SPEED_HIGH, runnerYScale);
    MAX_GAME_SPEED = Util.getScaleValue(MAX_GAME_SPEED, runnerXScale);
    HERO_HEIGHT =  Util.getScaleValue(HERO_HEIGHT, runnerYScale);
    MAX_DISTANCE_IN_Y_CONSIDER = Util.getScaleValue(MAX_DISTANCE_IN_Y_CONSIDER, yScale);
    MAX_DISTANCE_IN_X_CONSIDER = Util.getScaleValue(MAX_DISTANCE_IN_X_CONSIDER, xScale);
    GESTURE_DISTANCE= Util.getScaleValue(GESTURE_DISTANCE, runnerYScale);
    
    // Called after setPortPercent and the runner scales are set, and before the hero and platform
    // positions below are rescaled.
    Camera.portCameraSpeed();
    
    // Vertical positions use runnerYScale, so in the xres branch they are scaled with the fixed
    // 150 even when the screen height is not 800.
    HERO_Y_POS = Util.getScaleValue(HERO_Y_POS, runnerYScale);
    HERO_POS =  Util.getScaleValue(HERO_POS, runnerYScale);
    PLATFORM_POS=  Util.getScaleValue(PLATFORM_POS, runnerYScale);
    // The loading bar width uses the screen's xScale for every folder, while its height in xhres
    // and xlarges is a fixed number.
    KnightTestCanvas.lodingBarWidth = Util.getScaleValue(KnightTestCanvas.lodingBarWidth,
        xScale);;
  }
  

}
