/*
 * Runs the game as an Android activity that builds a full-screen DrawView, keeps the screen awake
 * with a wake lock, layers EvsalinView banner and interstitial ads over the view, and listens for
 * PokktManager rewarded-video events. onCreate sets everything up in order: the static instance,
 * the canvas, the wake lock, the layout, the ads, analytics, the video listeners and finally a
 * screen on/off receiver. Static flags wasPaused and ISpresent are shared by the focus,
 * pause/resume and ScreenReceiver paths and decide when the game canvas gets showNotify or
 * hideNotify. Most UI work is posted through the static handler. Static getters such as
 * getInstance, getWidth and getHeight depend on onCreate having set instance.
 */
package com.garlevel.util;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.telephony.TelephonyManager;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.evsalin.sdk.lib.and.EvsalinView;
import com.evsalin.sdk.lib.and.EvsalinViewCallback;
import com.app.pokktsdk.PokktManager;
import com.app.pokktsdk.VideoClosedListener;
import com.app.pokktsdk.VideoCompletedListener;
import com.app.pokktsdk.VideoDisplayedListener;
import com.app.pokktsdk.VideoGratifiedListener;
import com.app.pokktsdk.VideoSkippedListener;
import com.app.pokktsdk.model.VideoResponse;
import com.garlevel.gladiatorescape.helper.SoundManager;
import com.garlevel.gladiatorescape.ui.BroadcastListener;
import com.garlevel.gladiatorescape.ui.PokktCallBackReceiver;
import com.disneymobile.analytics.DMOAnalytics;
import com.google.example.games.basegameutils.BaseGameActivity;
import com.pririvan.runnergame.KnightTestCanvas;
import com.pririvan.runnergame.KnightTestEngine;

import java.util.List;

public abstract class GameActivity extends BaseGameActivity implements EvsalinViewCallback, BroadcastListener {

    /**
     * Acquired in onCreate and released by destory() or by onDestroy, whichever runs first.
     */
    protected PowerManager.WakeLock mWakeLock;

    /**
     * Holds the game canvas across activity re-creation: onCreate passes it to the new DrawView
     * and then replaces it with that view's canvas, and onPause refreshes it.
     */
    public static Object savedObject;
    /**
     * Set at the start of onCreate; every static helper below reads it, so none of them may run
     * before that.
     */
    static GameActivity instance;
    boolean isAddFree = false;
    private DrawView canvas;
    private ViewGroup controlsContainer;
    /**
     * Set by notifyDestroyed; once it is true, onPause and onResume stop touching the canvas.
     */
    private boolean destroied = false;
    String TAG = "";
    int points = 0;
    int videoValue = 0;
    boolean isVserveAdLoaded = false;

    /**
     * While this is true, setupAdsLayout and every enable/disable ad method return without doing
     * anything; onCreate can only set it to true from storage, never back to false.
     */
    public static boolean premiumVesion = true;
    private SensorManager sensorManager;


    private ImageView img;

    public GameActivity() {
        super();

    }

    public static float accelerometerPoint_x;


    /**
     * Keys for enableInterestail; each key selects a different interstitial app ID.
     */
    public static final int INT_APP_ID_START_GAME = 0;
    public static final int INT_APP_ID_END_GAME = 1;
    public static final int INT_APP_ID_GAME_WIN = 2;
    public static final int INT_APP_ID_EVERY_THIRD_LOST = 3;
    public static final int INT_APP_ID_FIRST_LOST = 4;

    public static final String TYPE_LARGE = "large";
    public static final String TYPE_MEDIUM = "normal";
    public static final String TYPE_SMALL = "small";


    /**
     * Filled by getAnalyticsInstance and shared by every instance of the activity.
     */
    private static DMOAnalytics analyticsInstance = null;

    /**
     * Prefers the library's shared manager; if obtaining it throws, builds a new one from this
     * activity and the configured key pair, and caches either one in analyticsInstance.
     */
    private DMOAnalytics getAnalyticsInstance() {
        try {
            analyticsInstance = DMOAnalytics.sharedAnalyticsManager();
        } catch (Exception e) {
            analyticsInstance = new DMOAnalytics(this, "YOUR_DMO_APP_KEY", "YOUR_DMO_SECRET_KEY");
        }
        return analyticsInstance;
    }

    ;


    /**
     * Created when the class is initialized, so posted runnables run on that thread's looper; the
     * ad, dialog, toast and redraw methods all post through it.
     */
    public static Handler handler = new Handler();

    public static Handler getHandler() {
        return handler;
    }

    ;

    /**
     * Static, so the interstitial survives activity re-creation and setupAdsLayout creates it only
     * while it is null; the banner is recreated on each setup.
     */
    public static EvsalinView mEvsalinBanner = null;
    public static EvsalinView mEvsalinInterstitial = null;

    private FrameLayout mAdLayout;


    public static String EVSALIN_KEY = "YOUR_EVSALIN_BANNER_APP_ID";
    public static String EVSALIN_KEY_INT = "YOUR_EVSALIN_INTERSTITIAL_APP_ID_START";


    /**
     * Reports connected when either the mobile or the Wi-Fi network is connected or connecting;
     * for example, no mobile network (null state) with Wi-Fi CONNECTING gives true.
     */
    public boolean isOnline() {
        boolean connected;
        ConnectivityManager conMan = (ConnectivityManager) GameActivity.this.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        //mobile, which a Wi-Fi-only device does not have
        NetworkInfo mobileInfo = conMan.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo.State mobile = mobileInfo == null ? null : mobileInfo.getState();
        //wi-fi
        NetworkInfo.State wifi = conMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();

        if (mobile == NetworkInfo.State.CONNECTED || mobile == NetworkInfo.State.CONNECTING) {
            connected = true;
        } else if (wifi == NetworkInfo.State.CONNECTED || wifi == NetworkInfo.State.CONNECTING) {
            connected = true;
        } else {
            connected = false;

        }
        return connected;
    }

    
    public DrawView getCanvas() {
        return canvas;
    }


    public void onCreate(Bundle savedInstanceState) {

        // Any exception from the base class setup is swallowed so the activity still builds its
        // views.
        try {
            super.onCreate(savedInstanceState);
        } catch (Exception ex) {
        }

        // Set first so the static getters (getInstance, getWidth, getHeight) are usable by
        // everything created after this point.
        instance = this;
        GlobalStorage.getInstance().init(this);
        if (savedObject == null) {
        }
        // The DrawView receives the canvas saved by an earlier activity instance, which is null on
        // the first creation in the process; its own canvas then becomes the new savedObject.
        canvas = new DrawView(this, savedObject);


        savedObject = canvas.getCanvas();
        // SCREEN_DIM_WAKE_LOCK keeps the screen on, though possibly dimmed, while the game runs.
        PowerManager mgr = (PowerManager) getSystemService(Context.POWER_SERVICE);
        mWakeLock = mgr.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "My Tag");
        // The wake lock is acquired on every onCreate and released in onDestroy or destory().
        mWakeLock.acquire();

        // A RelativeLayout root lets the ad container be positioned over the full-size canvas.
        RelativeLayout rl = new RelativeLayout(this);

        setContentView(rl);

        RelativeLayout.LayoutParams rl_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        rl_params.addRule(RelativeLayout.ALIGN_BASELINE);

        rl.addView(canvas, rl_params);

        // Location 1 puts the banner container at top centre; for premium this call adds nothing.
        setupAdsLayout(rl, 1);

        // Only the exact stored string "true" counts; a missing or different value leaves the flag
        // as it was.
        String isPremium = (String) GlobalStorage.getInstance().getValue("premium");
        if (isPremium != null && isPremium.equals("true")) {
            premiumVesion = true;
        }

        getAnalyticsInstance();
        // The listener setters below dereference pokktManager, so it must be assigned before they
        // run.
        pokktManager = getPokktManager(this);
        setVideoCompletedListener();
        setVideoGratifiedListener();
        setVideoSkippedListener();
        setVideoClosedListener();
        setVideoDisplayedListener();


        // Screen on, screen off and unlock broadcasts go to ScreenReceiver; onDestroy unregisters
        // it.
        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_SCREEN_ON);
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            filter.addAction(Intent.ACTION_USER_PRESENT);

            mReceiver = new ScreenReceiver();
            registerReceiver(mReceiver, filter);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    BroadcastReceiver mReceiver;
    public static String pokketAddString = "templParadiseRun";
    /**
     * Shared video manager, created lazily by getPokktManager once per process.
     */
    public static PokktManager pokktManager = null;


    /**
     * Completed, skipped and closed videos all make the same KnightTestEngine.setReviveState call,
     * so the game reacts alike however the video ends.
     */
    private void setVideoCompletedListener() {
        VideoCompletedListener videoCompletedListener = new VideoCompletedListener() {
            @Override
            public void onVideoCompleted() {
                KnightTestEngine.getInstance().setReviveState();
            }
        };

        pokktManager.setVideoCompletedListener(videoCompletedListener);
    }

    private void setVideoGratifiedListener() {
        VideoGratifiedListener videoGratifiedListener = new VideoGratifiedListener() {
            @Override
            public void onVideoGratified(VideoResponse response) {
                // Coins are credited only when the coin status is "1", compared
                // case-insensitively; any other status is ignored.
                if ("1".equalsIgnoreCase(response.getCoinStatus())) {
                    "".equalsIgnoreCase(response.getTransactionId());
                    // The coin string is parsed as an int and passed to onBroadcastReceive, which
                    // is empty here and left to subclasses; a non-numeric value makes parseInt
                    // throw NumberFormatException.
                    GameActivity.this.onBroadcastReceive(Integer.parseInt(response.getCoins()));
                }

            }
        };
        pokktManager.setVideoGratifiedListener(videoGratifiedListener);
    }


    private void setVideoSkippedListener() {
        VideoSkippedListener videoSkippedListener = new VideoSkippedListener() {
            @Override
            public void onVideoSkipped() {
                KnightTestEngine.getInstance().setReviveState();
            }
        };
        pokktManager.setVideoSkippedListener(videoSkippedListener);
    }

    private void setVideoClosedListener() {
        VideoClosedListener videoClosedListener = new VideoClosedListener() {
            @Override
            public void onVideoClosed() {
                KnightTestEngine.getInstance().setReviveState();

            }
        };

        pokktManager.setVideoClosedListener(videoClosedListener);
    }

    /**
     * Display events need no action, but an empty listener is still registered.
     */
    private void setVideoDisplayedListener() {
        VideoDisplayedListener videoDisplayedListener = new VideoDisplayedListener() {
            @Override
            public void onVideoDisplayed() {
            }
        };
        pokktManager.setVideoDisplayedListener(videoDisplayedListener);
    }


    /**
     * location picks the banner position: 0 top-left, 1 top-centre, 2 top-right, 3 centre, 4 bottom-left,
     * 5 bottom-centre, 6 bottom-right. Any other value adds no rules. The banner starts invisible
     * until enableAdvertise.
     */
    @SuppressWarnings("deprecation")
    private void setupAdsLayout(RelativeLayout rl, int location) {
        // Premium users get no ad container and no ad views at all.
        if (!premiumVesion) {

            // An existing container is reused, while the banner added below is new on each call.
            if (mAdLayout == null)
                mAdLayout = new FrameLayout(this);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            switch (location) {
                case 0: {
                    params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
                    params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
                    break;
                }
                case 1: {
                    params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                    break;
                }
                case 2: {
                    params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
                    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                    break;
                }
                case 3: {
                    params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                    params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                    break;
                }
                case 4: {
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                    params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
                    break;
                }
                case 5: {
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                    params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                    break;
                }
                case 6: {
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    break;
                }
            }
            mAdLayout.setLayoutParams(params);
            rl.addView(mAdLayout, params);

            // The banner starts hidden; only enableAdvertise fetches and shows it.
            mEvsalinBanner = new EvsalinView(this, EVSALIN_KEY, 1, this);
            mAdLayout.addView(mEvsalinBanner);


            mEvsalinBanner.setVisibility(View.INVISIBLE);

            // One interstitial exists per process; it starts fetching now so enableInterestail can
            // show it once onAdmAdReady marks it ready.
            if (mEvsalinInterstitial == null) {
                mEvsalinInterstitial = new EvsalinView(this, EVSALIN_KEY_INT, 2, this);
                mEvsalinInterstitial.startfetch();
            }

            getHandler().post(new Runnable() {
                @Override
                public void run() {
                }
            });
        }
    }

    /**
     * ISpresent tracks window focus, and ScreenReceiver reads it on unlock to decide whether to
     * resume.
     */
    public static boolean wasScreenOn = false;
    public static boolean ISpresent = false;
    public static boolean isUserPresent = true;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);


        // Regaining focus clears the pause flag and resumes the game canvas singleton; losing
        // focus stops all sound.
        if (hasFocus) {
            wasPaused = false;
            ISpresent = true;
            KnightTestCanvas.getInstance().showNotify();

        } else {
            wasPaused = true;
            ISpresent = false;
            SoundManager.getInstance().stopSound();
        }

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        getWindow().setFormat(PixelFormat.RGBA_8888);
    }

    /**
     * Returns the most recently created activity, or null before the first onCreate.
     */
    public static GameActivity getInstance() {
        return instance;
    }

    /**
     * Releases the wake lock, finishes the activity and ends the process through System.exit(0).
     */
    public void destory() {
        mWakeLock.release();
        getInstance().finish();
        System.exit(0);
    }

    /**
     * Follows the current orientation's display size, unlike GameCanvas.getHeight, which always
     * returns the shorter side.
     */
    public static int getHeight() {
        Display display = instance.getWindowManager().getDefaultDisplay();
        return display.getHeight();
    }

    public static int getWidth() {
        Display display = instance.getWindowManager().getDefaultDisplay();
        return display.getWidth();
    }

    public static WindowManager getManager() {
        return getInstance().getWindowManager();
    }

    /**
     * Looks only at the top running task; if its top activity belongs to another package the app
     * counts as backgrounded, and an empty task list returns false.
     */
    public static boolean isApplicationSentToBackground(final Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        if (!tasks.isEmpty()) {
            ComponentName topActivity = tasks.get(0).topActivity;
            if (!topActivity.getPackageName().equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Can be called from any thread, because the dialog is built inside a runnable posted to the
     * handler and attached to the current instance.
     */
    public static void showInfoAlert(final String message) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(GameActivity.getInstance());
                builder.setTitle("Information");
                builder.setMessage(message);

                builder.setCancelable(true);


                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        dialog.cancel();
                    }
                });


                AlertDialog alert = builder.create();
                alert.show();

            }
        });
    }

    /**
     * Shared pause flag: set by onPause, focus loss and screen on/off broadcasts; cleared on focus
     * gain, on resume, and on unlock while focused.
     */
    public static boolean wasPaused = false;
    public static boolean adAlreadyPresent = false;
    /**
     * Set by onAdmAdReady for the interstitial and consumed by enableInterestail.
     */
    public static boolean isAdPresent = false;

    /**
     * Stores the current game canvas in savedObject so a re-created activity reuses it, then tells
     * the canvas to pause.
     */
    protected void onPause() {
        super.onPause();

        if (canvas != null && !destroied) {
            wasPaused = true;
            savedObject = canvas.getCanvas();

            canvas.getCanvas().hideNotify();
        }

    }

    public void notifyDestroyed() {
        this.destory();
        destroied = true;
        // The saved object is the game canvas; its shutDown sets GameCanvas's static shutDown
        // flag.
        if (savedObject != null) {
            ((GameCanvas) savedObject).shutDown();
        }
        wasPaused = false;
        try {
            Thread.sleep(1000);

        } catch (Exception e) {

        }
        finish();
        android.os.Process.killProcess(android.os.Process.myPid());

    }

    /**
     * Returns the telephony device id when one is available; any exception is swallowed, and the
     * stored fallback below is used instead.
     */
    public String getIMEINumber() {
        int blah = 0;
        String imeiStr = null;
        try {
            TelephonyManager mTelephonyMgr;
            mTelephonyMgr = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            imeiStr = mTelephonyMgr.getDeviceId();
            if (imeiStr != null) {
                return imeiStr;
            }

        } catch (Exception e) {

        } finally {
            // Without a device id, fall back to a stored id generated once from the current time
            if (imeiStr == null) {
                if (blah == 0) {
                    imeiStr = (String) GlobalStorage.getInstance().getValue("uid");
                    if (imeiStr == null) {
                        // For example, the first call with no device id stores the current time in
                        // milliseconds under "uid", and later calls return that same string.
                        imeiStr = "" + System.currentTimeMillis();
                        GlobalStorage.getInstance().addValue("uid", imeiStr);
                    }
                }
            }

        }
        return imeiStr;
    }

    /**
     * Resumes the canvas only when a pause was recorded and the game is not shutting down; a
     * resume without an earlier pause does nothing.
     */
    protected void onResume() {
        super.onResume();
        if (wasPaused && !destroied) {
            canvas.getCanvas().showNotify();
            wasPaused = false;
            refreshView();
        }

    }

    /**
     * Posts the invalidate so the redraw request is made on the handler's thread.
     */
    public void refreshView() {
        handler.post(new Runnable() {
            public void run() {
                canvas.invalidate();
            }
        });
    }

    /**
     * Paired with onStop, so the video callback receiver is registered only while the activity is
     * visible.
     */
    protected void onStart() {
        super.onStart();
        PokktCallBackReceiver.registerBroadcastReceiver(this);
    }

    protected void onStop() {
        PokktCallBackReceiver.unregisterBroadcastReceiver(this);
        super.onStop();
    }

    /**
     * Selects the interstitial app ID for the key; an unknown key keeps the ID set earlier.
     */
    public static void enableInterestail(int key) {
        if (!premiumVesion) {
            switch (key) {
                case INT_APP_ID_START_GAME: {
                    mEvsalinInterstitial.setAppID("YOUR_EVSALIN_INTERSTITIAL_APP_ID_START");
                    break;
                }
                case INT_APP_ID_END_GAME: {
                    mEvsalinInterstitial.setAppID("YOUR_EVSALIN_INTERSTITIAL_APP_ID_END");
                    break;
                }
                case INT_APP_ID_GAME_WIN: {
                    mEvsalinInterstitial.setAppID("YOUR_EVSALIN_INTERSTITIAL_APP_ID_WIN");
                    break;
                }
                case INT_APP_ID_EVERY_THIRD_LOST: {
                    mEvsalinInterstitial.setAppID("YOUR_EVSALIN_INTERSTITIAL_APP_ID_THIRD_LOST");
                    break;
                }
                case INT_APP_ID_FIRST_LOST: {
                    mEvsalinInterstitial.setAppID("YOUR_EVSALIN_INTERSTITIAL_APP_ID_FIRST_LOST");
                    break;
                }

            }
            if (mEvsalinInterstitial != null) {
                handler.post(new Runnable() {
                    public void run() {
                        // Shows the interstitial only if onAdmAdReady has marked one ready, then
                        // clears the flag; otherwise it starts a fetch. For example, the first
                        // call after launch with nothing ready only fetches, and once onAdmAdReady
                        // fires the next call shows the ad.
                        if (isAdPresent) {
                            mEvsalinInterstitial.showInterstitial();
                            isAdPresent = false;
                        } else
                            mEvsalinInterstitial.startfetch();
                        ;
                    }
                });
            }
        }
    }

    /**
     * Makes the ad container and banner visible and starts a banner fetch on the handler's thread;
     * the views must already have been created by setupAdsLayout.
     */
    public void enableAdvertise() {
        if (!premiumVesion) {
            handler.post(new Runnable() {
                public void run() {
                    if (mEvsalinBanner != null) {
                        mAdLayout.setVisibility(View.VISIBLE);

                        mEvsalinBanner.startfetch();

                        System.out.println();

                        mEvsalinBanner.setVisibility(View.VISIBLE);
                        mAdLayout.invalidate();

                        System.out.println();
                        ;
                    }
                }
            });
        }
    }

    /**
     * Stops interstitial fetching and hides the interstitial together with the banner container.
     */
    public void disableInterestail() {
        if (!premiumVesion) {
            handler.post(new Runnable() {

                public void run() {
                    if (mEvsalinInterstitial != null) {
                        mEvsalinInterstitial.setFetchingAdsEnabled(false);
                        System.out.println();

                        mEvsalinInterstitial.setVisibility(View.INVISIBLE);
                        mAdLayout.setVisibility(View.INVISIBLE);

                    }

                }
            });
        }
    }

    /**
     * Stops banner fetching and hides both the banner and its container.
     */
    public void disableAdvertise() {
        if (!premiumVesion) {
            handler.post(new Runnable() {

                public void run() {
                    if (mEvsalinBanner != null) {
                        mEvsalinBanner.setFetchingAdsEnabled(false);
                        System.out.println();

                        mEvsalinBanner.setVisibility(View.INVISIBLE);
                        mAdLayout.setVisibility(View.INVISIBLE);

                    }
                }
            });
        }
    }

    public abstract void onBackPressed();

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);


    }


    /**
     * Unregisters the screen receiver registered in onCreate before the base class tears down.
     */
    public void onDestroy() {
        unregisterReceiver(mReceiver);
        // destory() may have released it already.
        if (mWakeLock.isHeld())
            mWakeLock.release();
        super.onDestroy();
    }

    /**
     * Can be called from any thread; the toast is shown from the handler's thread using the
     * current instance.
     */
    public void showToast(final String text) {
        getHandler().post(new Runnable() {

            @Override
            public void run() {
                Toast.makeText(getInstance(), text, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Opens a store search through a market URI; if no app handles it, opens the same listing over
     * HTTPS in a browser.
     */
    public void moreGames() {
        try {
            Uri uriUrl = Uri.parse("market://search?q=pub:Example+Studio");
            Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
            startActivity(launchBrowser);
        } catch (ActivityNotFoundException e) {
            Uri uriUrl = Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio");
            Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
            startActivity(launchBrowser);
        }
    }

    @Override
    public void onAdmAdClicked(EvsalinView adView) {
    }

    @Override
    public void onAdmAdLoaded(EvsalinView adView, boolean loaded) {
    }

    /**
     * Compares by reference to tell the interstitial from the banner; only the interstitial's
     * readiness is recorded.
     */
    @Override
    public void onAdmAdReady(EvsalinView adView) {
        if (adView == mEvsalinInterstitial) {
            isAdPresent = true;
        }
    }

    /**
     * When an interstitial finishes, the next one is fetched at once so it can be ready for the
     * following enableInterestail call.
     */
    @Override
    public void onAdmCompleted(EvsalinView adView) {
        if (adView == mEvsalinInterstitial) {
            adAlreadyPresent = false;
            mEvsalinInterstitial.startfetch();
        }
    }

    @Override
    public void onAdmErrorNoNetwork(EvsalinView adView) {
    }

    @Override
    public void onAdmException(EvsalinView adView, Exception exception) {
    }

    @Override
    public void onAdmIllegalHttpStatusCode(EvsalinView adView, int statusCode, String message) {
    }

    @Override
    public void onAdmNoAd(EvsalinView adView) {
    }

    /**
     * Creates the manager on first use and then reuses the static copy, even across activity
     * re-creation.
     */
    private PokktManager getPokktManager(Context ctx) {
        if (pokktManager == null) {
            pokktManager = PokktManager.getInstance(ctx);
        }
        return pokktManager;
    }

    /**
     * Handles the screen off, screen on and unlock broadcasts registered in onCreate.
     */
    public class ScreenReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            SoundManager.getInstance().stopSound();
            String action = intent.getAction();
            SoundManager.getInstance().stopSound();
            // Both screen off and screen on mark the game paused; resuming waits for the unlock
            // broadcast.
            if (action.equals(Intent.ACTION_SCREEN_OFF)) {
                wasPaused = true;
                SoundManager.getInstance().stopSound();
            } else if (action.equals(Intent.ACTION_SCREEN_ON)) {
                wasPaused = true;
                SoundManager.getInstance().stopSound();
            } else if (action.equals(Intent.ACTION_USER_PRESENT)) {
                // On unlock the game resumes only if the window also has focus; for example,
                // unlocking while another window has focus leaves wasPaused true from the earlier
                // screen-on.
                if (ISpresent) {
                    wasPaused = false;
                }

                if (!wasPaused) {
                    KnightTestCanvas.getInstance().showNotify();
                }

            }
        }

    }

    /**
     * Receives the coins from gratified videos; it is empty here, so crediting them is left to
     * subclasses.
     */
    @Override
    public void onBroadcastReceive(final int points) {
    }


}
