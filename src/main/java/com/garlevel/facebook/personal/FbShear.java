/*
 * Shares a feed post through the Facebook SDK dialog and rewards the player when the post
 * succeeds. FBShear creates a client, then posts work to the game handler. That work checks
 * connectivity, fills the feed parameters and opens the "feed" dialog with an
 * UpdateStatusListener. The listener grants coins and saves game state on success, and shows a
 * toast in every outcome.
 */
package com.garlevel.facebook.personal;

import android.os.Bundle;
import android.widget.Toast;

import com.garlevel.facebook.BaseDialogListener;
import com.garlevel.facebook.Utility;
import com.garlevel.util.GameActivity;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;
import com.pririvan.runnergame.Constant;
import com.pririvan.runnergame.KnightTestEngine;
import com.pririvan.runnergame.TempleParadiseRunActivity;

public class FbShear {
	private static FbShear intance;
	private FbShear() {
	}

	/**
	 * Created on first call and reused afterwards.
	 */
	public static FbShear getIntance() {
		if (intance == null)
			intance = new FbShear();
		return intance;

	}
/**
 * Static; set to 1 after a successful post and never reset in this class.
 */
public static int FB_SHARE_COUNT =0;
	public class UpdateStatusListener extends BaseDialogListener {
		@Override
		public void onComplete(Bundle values) {
			// Success is judged only by a returned "post_id"; a completed dialog without one is
			// treated as an error.
			final String postId = values.getString("post_id");
			if (postId != null) {
				// The coins are added before saveRMS runs, so the save that follows sees the new
				// total.
				KnightTestEngine.totalCollectedCoins = KnightTestEngine.totalCollectedCoins+Constant.COINS_FOR_FB_SHARE;
				Toast.makeText(GameActivity.getInstance(),
						"Successfully shared",Toast.LENGTH_SHORT).show();
				FB_SHARE_COUNT = 1;
				TempleParadiseRunActivity.getInstance().saveRMS();
			} else {
				Toast toast = Toast.makeText(GameActivity.getInstance(),
						"Error in Posting",Toast.LENGTH_SHORT );
				toast.show();
			}
		}

		@Override
		public void onFacebookError(FacebookError e) {
			Toast.makeText(GameActivity.getInstance(),
					"Facebook Error: " + e.getMessage(), Toast.LENGTH_SHORT).show();
			
		}

		@Override
		public void onCancel() {
			Toast toast = Toast.makeText(
					GameActivity.getInstance(),
					"Update status cancelled", Toast.LENGTH_SHORT);
			toast.show();
		}
	}
	
	public void FBShear() {
		// Each share creates a new client and replaces the one held in Utility.
		Utility.mFacebook = new Facebook("YOUR_FACEBOOK_APP_ID");
		
		// The dialog and toasts are built on the handler's thread; this method returns before the
		// dialog appears.
		GameActivity.getHandler().post(new Runnable() {
			@Override
			public void run() {
				try {
					
					if (GameActivity.getInstance().isOnline()) {
						// Keys read by the feed dialog for the post's caption, text, link, title
						// and image.
						Bundle parameters = new Bundle();
						parameters.putString("caption", "Runner Studio");
						parameters.putString(
								"description",
								"Have you played the new endless runner game? Dowmload Temple Paradise Dash now!");
						parameters
								.putString("link",
										"https://play.google.com/store/apps/details?id=com.example.runnergame");
						parameters.putString("name", "Temple Paradise Dash");
						parameters.putString("picture",
								"http://www.studio.example/icons/templerun.png");

						  Utility.mFacebook.dialog(GameActivity.getInstance(),
						 "feed", parameters, new UpdateStatusListener());
						 
					}else{
						Toast.makeText(GameActivity.getInstance(), "Check Connection", Toast.LENGTH_LONG).show();
					}
				} catch (Exception e) {
					// Exceptions are only printed; the player sees no message.
					e.printStackTrace();
				}
				
			}
		});
		  
		
		
	}

}
