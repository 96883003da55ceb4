/*
 * Loads a remote page into a web view inside the manager activity and turns taps on its special
 * links into app store launches, browser launches and stored transaction records. The constructor
 * keeps the activity and the device package and picks which callback will parse links. show then
 * sets the layout, attaches a progress client and a page client, builds the query from the package
 * and loads the page. Link paths are split into points, transaction id and package, which are
 * written to the shared Settings before DbManager.add or a transaction check runs. A JavaScript
 * bridge takes the page's campaign list, drops campaigns for installed packages and sends the rest
 * back.
 */
package com.app.pokktsdk;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.app.util.Comman;
import com.app.util.DbManager;
import com.app.util.Logger;
import com.app.util.Settings;
import com.pokkt.layout.WebLayout;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class GetCoinScreen {
	/**
	 * Assigned in show, so the callbacks and the bridge only work after show has run.
	 */
	WebView adview;
	ProgressDialog pd = null;
	private ProgressBar progress;
	String success_url = "pokkt://xxxxxx/";
	String failer_url = "pokkt://failxxxx/";
	/**
	 * True from API 14 on. When true, links are parsed in shouldOverrideUrlLoading; when false, in
	 * onPageStarted; so each link is handled by one path only.
	 */
	private boolean isAboveICS;
	/**
	 * Supplies every value placed in the request query.
	 */
	PokktPackage pokktPackage;
	PokktManager admanager;
	WebLayout webLayout;
	Settings setting;
	/**
	 * Gates every use of the loading dialog pd; while it is false, only the progress bar shows
	 * loading.
	 */
	boolean isDialog=false;
	/**
	 * The progress value at which the page counts as loaded and the bar is hidden.
	 */
	private int ProgressBar_DONE = 100;
	String request = "";
	static final String VIDEO_TYPE_IDENTIFIER="video";
	static final String VIDEO_PATH_IDENTIFIER="?url";
	
	/**
	 * act is both the activity that hosts the views and the context for the layout and Settings,
	 * so it must be alive before show is called.
	 */
	public GetCoinScreen(
			PokktManager act, PokktPackage pokktPackage) {
		admanager = act;
		this.pokktPackage = pokktPackage;
		webLayout=new WebLayout(admanager);
		setting=Settings.getInstance(admanager);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			// code for either Ice Cream Sandwich, or Jellybean goes here
			isAboveICS = true;
		} else {
			isAboveICS = false;
		}
		Logger.e("isAboveICS " + isAboveICS);

	}

	@SuppressLint("SetJavaScriptEnabled")
	void show(){
		// The layout must be the content view before the two lookups below, or findViewById
		// returns null and the casts fail on first use.
		admanager.setContentView(webLayout.createLayout());
				
		adview = (WebView) admanager.findViewById(17);
		progress = (ProgressBar) admanager.findViewById(18);
		progress.setProgress(10);
		progress.setMax(100);
		adview.setWebChromeClient(new WebChromeClient() {
			// Shows the bar again when a new load starts after an earlier one hid it, and hides it
			// once the value reaches ProgressBar_DONE.
			public void onProgressChanged(WebView view, int newProgress) {
				Logger.e("onProgressChanged", "onProgressChanged***");
				if (progress.getVisibility() == View.GONE)
					progress.setVisibility(View.VISIBLE);
				setValue(newProgress);
				if (newProgress == ProgressBar_DONE) {
					progress.setVisibility(View.GONE);
				}
				super.onProgressChanged(view, newProgress);
			}

			public void setValue(int progress) {
				GetCoinScreen.this.progress.setProgress(progress);

			}
		});
		adview.setWebViewClient(new WebViewClient() {
			public void onPageFinished(WebView view, String url) {
				try {
					Logger.e("onPageFinished", ""+url);
					if (isDialog
							&& pd != null && pd.isShowing()) 
					{
						pd.dismiss();
					}

						// A finished page whose URL contains thank ends the flow. The last two
						// path segments are read as transaction id and points, so .../thank/tx5/10
						// gives points 10 and transaction tx5, and then a transaction check is
						// started.
						if(url.contains("thank")){
							Logger.e("url in thanks you " + url);
							String points = url.substring(url.lastIndexOf('/') + 1);
							String temp1 = url.substring(0, url.lastIndexOf('/'));
							String transaction_id = temp1.substring(temp1.lastIndexOf('/') + 1);
							Logger.e("transaction_id " + transaction_id);
							Logger.e("points " + points);
							setting.setT_id(transaction_id);
							setting.setPoints(points);
							// The flag sent is the inverse of the stored install state: 0 after an
							// install link, 1 otherwise.
							String installFlag=setting.getAppInstall()?"0":"1";
							Logger.e("in webdirect iner", "d"+setting.getPoints());
							// The setters run first, so the check is given this page's transaction
							// and points as read back from Settings.
							admanager.new CheckTransactionOperation(setting.getT_id(), installFlag,
									setting.getAPPINSTALLED_TYPE(), setting.getPoints(), true, false,null,null).execute();

						}
					super.onPageFinished(view, url);

				} catch (Exception exception) 
				{
					// Any parse failure, such as a URL with too few slashes, is logged, and the
					// page stays as it is.
					Logger.printStackTrace(exception);
				}
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				try {
					Logger.e("onPageStarted", ""+url);
					// Each new page replaces the dialog, dismissing an old one first so only one
					// is shown at a time.
					if (isDialog) {
						if (pd != null && pd.isShowing()) {
							pd.dismiss();
						}
						pd = ProgressDialog.show(admanager, "",
								"Loading...");
						pd.setCancelable(false);
					}
					// Below API 14 the links are parsed here, and the web view still goes on to
					// load the URL after the app store or browser has been opened.
					if (!isAboveICS) 
					{
						String url_webdirect = "";
						String package_name = "";
						String points = "";
						String transaction_id = "";
						if (url.contains("appinstall")
								|| url.contains("market://details?")) 
						{
							try
							{
								// Segments are read from the right: .../10/tx5/com.example.app/1
								// gives install_open 1, package com.example.app, transaction tx5
								// and points 10.
								String install_open = url.substring(url.lastIndexOf('/') + 1);
								url = url.substring(0, url.lastIndexOf('/'));
								package_name = url.substring(url.lastIndexOf('/') + 1);
								//here need to set pakacage name
								String temp1 = url.substring(0, url.lastIndexOf('/'));
								transaction_id = temp1.substring(temp1.lastIndexOf('/') + 1);
								String temp = temp1.substring(0, temp1.lastIndexOf('/'));
								points = temp.substring(temp.lastIndexOf('/') + 1);

								Logger.e("pakage name", ""+package_name);
								Logger.e("t_id", ""+transaction_id);
								Logger.e("points", ""+points);
								Logger.e("install_open", ""+install_open);

								setting.setAPPINSTALLED_TYPE(install_open);
								setting.setPakcage_install(package_name);
								setting.setPoints(points);
								setting.setT_id(transaction_id);
								setting.setWebdirect(false);
								setting.setAppInstall(true);

							}
							catch(Exception e)
							{
								// Without the package and transaction, neither the store nor a record is opened.
								Logger.printStackTrace(e);
								return;
							}

							Logger.e("is install open", "yes");
							Intent intent;
							try {
								Uri marketUri;
								// url has had its last segment cut off at this point. If no app
								// handles the market scheme, the catch below opens the web store
								// page over http instead.
								if (url
										.startsWith("market://details?id=")) {
									marketUri = Uri.parse(package_name);
								} else {
									marketUri = Uri.parse("market://details?id="
											+ package_name);
								}
								intent = new Intent(
										Intent.ACTION_VIEW,
										marketUri);
								admanager.startActivity(intent);
							} catch (ActivityNotFoundException e) {
								Uri marketUri = Uri
										.parse("http://play.google.com/store/apps/details?id="
												+ package_name);
								intent = new Intent(Intent.ACTION_VIEW, marketUri);
								admanager.startActivity(intent);
							}
							// Called after the setters, so the record is given this link's values.
							DbManager.add(admanager, setting, "0");
						} 
						else if (url.contains("webredirect")) 
						{
							String response_new = "";
							String url_query = "";
							// The full URL is kept for the browser, while the cut copy yields the
							// ids: .../10/tx5/go?a=1&pkg=com.x gives transaction tx5 and points
							// 10. A slash inside the query moves these cuts.
							url_webdirect=url;
							url = url.substring(0, url.lastIndexOf('/'));
							transaction_id = url.substring(url.lastIndexOf('/') + 1);
							String temp1 = url.substring(0, url.lastIndexOf('/'));
							points = temp1.substring(temp1.lastIndexOf('/') + 1);

							Logger.e("transaction_id " + transaction_id);
							Logger.e("points " + points);

							//here open browser
							Intent i;

							try
							{
								response_new = url_webdirect.substring(0, url_webdirect.indexOf("?")+1);
								Logger.e("response_new[i] " + response_new);
								url_query = url_webdirect.substring(url_webdirect.indexOf("?")+1);
								// Only the second query pair counts: with a=1&pkg=com.x, com.x
								// becomes the package to install. A query with a single pair
								// leaves the package setting unchanged.
								String[] str_split = url_query.split("&");

								for ( int i1 = 0; i1 < str_split.length; i1++ ) 
								{
									Logger.e("str_split[i] " + str_split[i1]);
									String[] final_str = str_split[i1].split("=");
									Logger.e("final_str[i] 111" + final_str.length);
									if(i1 == 1)
									{
										Logger.e("str_split[i] 111" + final_str[i1]);
										setting.setPakcage_install(final_str[1]);
									}
								}
							}
							catch(Exception e)
							{
								Logger.printStackTrace(e);
							}
							// These setters run even when the query parse failed, so the redirect
							// is still opened and recorded.
							setting.setWebdirect(true);
							setting.setPoints(points);
							setting.setT_id(transaction_id);
							setting.setAppInstall(false);
							i = new Intent(Intent.ACTION_VIEW);
							i.setData(Uri.parse(url_webdirect));
							admanager.startActivity(i);
							DbManager.add(admanager, setting, "0");
						}

						else if (url.contains("selfredirect")) 
						{
							// A self redirect only records points and transaction, and the page
							// keeps loading in the web view.
							url = url.substring(0, url.lastIndexOf('/'));
							transaction_id = url.substring(url.lastIndexOf('/') + 1);
							String temp1 = url.substring(0, url.lastIndexOf('/'));
							points = temp1.substring(temp1.lastIndexOf('/') + 1);

							Logger.e("transaction_id " + transaction_id);
							Logger.e("points " + points);
							setting.setPoints(points);
							setting.setT_id(transaction_id);
							setting.setWebdirect(false);

							DbManager.add(admanager, setting, "0");
						}
					}

					super.onPageStarted(view, url, favicon);
				} 
				catch (Exception exception) 
				{
					Logger.printStackTrace(exception);
				}

			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {

				Logger.e("shouldOverrideUrlLoading", ""+url);

				if (isDialog
						&& pd != null && pd.isShowing()) 
				{
					pd.dismiss();
				}

				boolean is_Call = false;

				// From API 14 on, links are parsed here. Returning true stops the web view from
				// loading install and web redirect links, since another app has been handed them.
				if (isAboveICS) 
				{
					String points = "";
					String transaction_id = "";
					String url_webdirect = "";
					String package_name = "";
					String response_new = "";
					String url_query = "";
					if (url.contains("appinstall")
							|| url.contains("market://details?")) 
					{
						try 
						{

							String install_open = url.substring(url.lastIndexOf('/') + 1);
							url = url.substring(0, url.lastIndexOf('/'));
							package_name = url.substring(url.lastIndexOf('/') + 1);
							//here need to set pakcage name
							String temp1 = url.substring(0, url.lastIndexOf('/'));
							transaction_id = temp1.substring(temp1.lastIndexOf('/') + 1);
							String temp = temp1.substring(0, temp1.lastIndexOf('/'));
							points = temp.substring(temp.lastIndexOf('/') + 1);

							Logger.e("pakage name", ""+package_name);
							Logger.e("t_id", ""+transaction_id);
							Logger.e("points", ""+points);
							Logger.e("install_open", ""+install_open);

							setting.setAPPINSTALLED_TYPE(install_open);
							setting.setPakcage_install(package_name);
							setting.setPoints(points);
							setting.setT_id(transaction_id);
							setting.setWebdirect(false);
							setting.setAppInstall(true);

						}
						catch(Exception e)
						{
							// Without the package and transaction, neither the store nor a record is opened.
							Logger.printStackTrace(e);
							return true;
						}

						Logger.e("is install open", "yes");
						Intent intent;
						try {
							Uri marketUri;
							if (url
									.startsWith("market://details?id=")) {
								marketUri = Uri.parse(package_name);
							} else {
								marketUri = Uri.parse("market://details?id="
										+ package_name);
							}
							intent = new Intent(
									Intent.ACTION_VIEW,
									marketUri);
							admanager.startActivity(intent);
						} catch (ActivityNotFoundException e) {
							Uri marketUri = Uri
									.parse("http://play.google.com/store/apps/details?id="
											+ package_name);
							intent = new Intent(Intent.ACTION_VIEW, marketUri);
							admanager.startActivity(intent);
						}
						DbManager.add(admanager, setting, "0");
						// true: the store was opened outside, so the web view must not load this
						// URL.
						is_Call = true;
					} 
					else if (url.contains("webredirect")) 
					{

						url_webdirect=url;
						url = url.substring(0, url.lastIndexOf('/'));
						transaction_id = url.substring(url.lastIndexOf('/') + 1);
						String temp1 = url.substring(0, url.lastIndexOf('/'));
						points = temp1.substring(temp1.lastIndexOf('/') + 1);

						Logger.e("transaction_id " + transaction_id);
						Logger.e("points " + points);

						//here open browser
						Intent i;

						try
						{
							response_new = url_webdirect.substring(0, url_webdirect.indexOf("?")+1);
							Logger.e("response_new[i] " + response_new);
							url_query = url_webdirect.substring(url_webdirect.indexOf("?")+1);
							String[] str_split = url_query.split("&");

							for ( int i1 = 0; i1 < str_split.length; i1++ ) 
							{
								Logger.e("str_split[i] " + str_split[i1]);
								String[] final_str = str_split[i1].split("=");
								if(i1 == 1)
								{
									Logger.e("str_split[i] " + final_str[i1]);
									setting.setPakcage_install(final_str[1]);
								}
							}
						}
						catch(Exception e)
						{
							Logger.printStackTrace(e);
						}
						setting.setWebdirect(true);
						setting.setPoints(points);
						setting.setT_id(transaction_id);
						setting.setAppInstall(false);
						i = new Intent(Intent.ACTION_VIEW);
						i.setData(Uri.parse(url_webdirect));
						admanager.startActivity(i);
						DbManager.add(admanager, setting, "0");
						// true: the browser was handed the URL, so the web view does not load it
						// too.
						is_Call = true;
					}

					else if (url.contains("selfredirect")) 
					{
						url = url.substring(0, url.lastIndexOf('/'));
						transaction_id = url.substring(url.lastIndexOf('/') + 1);
						String temp1 = url.substring(0, url.lastIndexOf('/'));
						points = temp1.substring(temp1.lastIndexOf('/') + 1);

						Logger.e("transaction_id " + transaction_id);
						Logger.e("points " + points);
						setting.setPoints(points);
						setting.setT_id(transaction_id);
						setting.setWebdirect(false);

						DbManager.add(admanager, setting, "0");
						// A self redirect returns the default result, so the page loads in the web
						// view after the record is added.
						is_Call = super.shouldOverrideUrlLoading(view, url);
					}
					else
					{
						is_Call = super.shouldOverrideUrlLoading(view, url);
					}

				} 
				else 
				{
					is_Call = super.shouldOverrideUrlLoading(view, url);
				}
				return is_Call;
			}
		});
		// ProgressDialog must be created on the UI thread, hence the post through runOnUiThread.
		admanager.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				if (isDialog) {
					pd = ProgressDialog.show(admanager, "",
							"Loading...");
				}
			}

		});

		// Every required field is always sent, even when its value is empty.
		request = "uid=" + pokktPackage.getUid()
				+ "&appid=" + pokktPackage.getAppid() + "&os_version="
				+ pokktPackage.getOs_version() + "&androidID="+pokktPackage.getAndroidID()+"&app_version="
				+ pokktPackage.getApp_version() + "&device_id="
				+ pokktPackage.getDevice_id() + "&Page=" + pokktPackage.getPage()
				+ "&timestamp=" + pokktPackage.getTimestamp()
				+ "&app_bundle_name=" + pokktPackage.getApp_bundle_name()
				+ "&sdk_version=" + pokktPackage.getSdk_version() + "&token="+ pokktPackage.getToken()
				+ "&advertisingID="+ pokktPackage.getAdvertisingID()
				+ "&limitedTracking="+ pokktPackage.isLimitAdTrackingEnabled();
		// Each optional field is appended only when it is not the empty string; the email is also
		// skipped when null.
		String request_optional="";
		if (!"".equals(pokktPackage.getMac_address())) {
			request_optional += "&mac_address=" + pokktPackage.getMac_address();
		}
		if (!"".equals(pokktPackage.getDevice_type())) {
			request_optional += "&device_type=" + pokktPackage.getDevice_type();
		}
		if (!"".equals(pokktPackage.getMobile_no())) {
			request_optional += "&mobile_no=" + pokktPackage.getMobile_no();
		}
		if (pokktPackage.getEmail_address()!=null && !"".equals(pokktPackage.getEmail_address())) {
			request_optional += "&email_address=" + pokktPackage.getEmail_address();
		}
		if (!"".equals(pokktPackage.getConnection_type())) {
			request_optional += "&connection_type=" + pokktPackage.getConnection_type();
		}
		if (!"".equals(pokktPackage.getScreen_density_x())) {
			request_optional += "&screen_density_x=" + pokktPackage.getScreen_density_x();
		}
		if (!"".equals(pokktPackage.getScreen_density_y())) {
			request_optional += "&screen_density_y=" + pokktPackage.getScreen_density_y();
		}
		if (!"".equals(pokktPackage.getScreen_height())) {
			request_optional += "&screen_height=" + pokktPackage.getScreen_height();
		}
		if (!"".equals(pokktPackage.getCarrier_name())) {
			request_optional += "&carrier_name=" + pokktPackage.getCarrier_name();
		}
		if (!"".equals(pokktPackage.getScreen_density_category())) {
			request_optional += "&screen_density_category=" + pokktPackage.getScreen_density_category();
		}
		if (!"".equals(pokktPackage.getDevice_model())) {
			request_optional += "&device_model=" + pokktPackage.getDevice_model();
		}
		if (!"".equals(pokktPackage.getLanguage())) {
			request_optional += "&language=" + pokktPackage.getLanguage();
		}
		if (!"".equals(pokktPackage.getMaturity_rating())) {
			request_optional += "&maturity_rating=" + pokktPackage.getMaturity_rating();
		}
		if (!"".equals(pokktPackage.getAsset_value())) {
			request_optional += "&asset_value=" + pokktPackage.getAsset_value();
		}
		if (!"".equals(pokktPackage.getPub_meta())) {
			request_optional += "&pub_meta=" + pokktPackage.getPub_meta();
		}
		

		request+=request_optional;
		Logger.e("request " + request.toString());
		/* Install the java script interface */
		MyJavaScriptInterface myJavaScriptInterface= new MyJavaScriptInterface(admanager);
		// Before Android 4.2 a page could reach any method of the object, so it is added from 4.2 on.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
			adview.addJavascriptInterface(myJavaScriptInterface, "AndroidFunction");
		// JavaScript is enabled on every API level, including those where the bridge was not
		// added.
		adview.getSettings().setJavaScriptEnabled(true); 

		// This load starts the whole flow: the callbacks above fire for each link the page opens.
		adview.loadUrl("https://www.pokkt.com/mobile/userInfo?" + request);
	}
	/**
	 * Bridge object the page reaches as AndroidFunction. It gets the campaign list from the page,
	 * drops campaigns whose package is already installed and hands the filtered list back to the
	 * page's updateCampaignList function.
	 */
	public class MyJavaScriptInterface {   
		/**
		 * Holds the last parsed list. The Runnable in filterCampaignList reads it later on the UI
		 * thread, so a second call before that runs replaces what is sent.
		 */
		JSONObject obj;
		Context mContext;  

		MyJavaScriptInterface(Context c) {
			mContext = c;
		}

		/**
		 * Called by page script on a background bridge thread, not on the UI thread.
		 */
		@JavascriptInterface
		public void getCampaignList(String campaign_list_json){
			Logger.e("campaign_list_json "+campaign_list_json);
			filterCampaignList(campaign_list_json);
		}

		/**
		 * Expects an object with a campaigns array whose entries each have package_name. A missing
		 * key throws JSONException, which is logged, and nothing is sent back.
		 */
		public  void filterCampaignList(String campaign_list_json){
			JSONArray array;
			ArrayList<Integer> pos=new ArrayList<Integer>();
			try {
				obj=new JSONObject(campaign_list_json);
				array = obj.getJSONArray("campaigns");
				// Indexes are added in ascending order, which RemoveJSONArray relies on.
				for (int i = 0; i < array.length(); i++) {
					String pack = array.getJSONObject(i).getString("package_name");
					Logger.e("pack " + pack);
					if (Comman.isPackageInstalled(admanager, pack)) {
						pos.add(i);
					}
				}
				// With three campaigns where only the second is installed, pos is [1] and the
				// array kept holds entries 0 and 2.
				array = RemoveJSONArray(array, pos);
				obj.put("campaigns", array);
				Logger.e("array after removed "+obj.toString());
				// loadUrl must run on the UI thread, hence the post from this bridge thread.
				admanager.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						adview.loadUrl("javascript:updateCampaignList("+obj.toString()+")");
					}
				});
			}catch (JSONException e) {
				Logger.printStackTrace(e);
			}
		}
		/**
		 * Walks jarray once, comparing each index with the head of pos and removing that head on a
		 * match. pos must therefore be sorted ascending, and it is emptied as a side effect. For
		 * length 4 and pos [1,3] the result holds entries 0 and 2. A null or empty pos returns
		 * jarray itself; an exception returns the entries copied so far.
		 */
		public JSONArray RemoveJSONArray(JSONArray jarray, ArrayList<Integer> pos) {
			JSONArray Njarray=new JSONArray();
			try {
				if(pos!=null && pos.size()>0){
					for (int i = 0; i < jarray.length(); i++) {
						if(pos!=null && pos.size()>0) {
							Logger.e("pos.get(count)", ""+String.valueOf(pos.get(0)));
							// pos.get(0) is an Integer compared with an int, so it is unboxed and
							// compared by value.
							if(pos.get(0)!=i){
								Njarray.put(jarray.get(i));
							}else{
								pos.remove(0);
							}
						}else{
							Njarray.put(jarray.get(i));
						}
					}
				}else{
					Njarray=jarray;
				}
			} catch (Exception e) {Logger.printStackTrace(e);}
			Logger.e("Njarray removed "+Njarray.toString());
			return Njarray;
		}
	}
}
