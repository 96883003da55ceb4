// Stand-in for the Pokkt SDK's PokktPackage (device/app values sent to the offer wall).
package com.app.pokktsdk;

/**
 * Plain values, "" when unknown.
 */
public class PokktPackage {
	String uid = "", appid = "", os_version = "", androidID = "", app_version = "", device_id = "",
			page = "", timestamp = "", app_bundle_name = "", sdk_version = "", token = "",
			advertisingID = "", mac_address = "", device_type = "", mobile_no = "",
			email_address = "", connection_type = "", screen_density_x = "", screen_density_y = "",
			screen_height = "", carrier_name = "", screen_density_category = "", device_model = "",
			language = "", maturity_rating = "", asset_value = "", pub_meta = "";
	boolean limitAdTrackingEnabled;

	public String getUid() { return uid; }
	public String getAppid() { return appid; }
	public String getOs_version() { return os_version; }
	public String getAndroidID() { return androidID; }
	public String getApp_version() { return app_version; }
	public String getDevice_id() { return device_id; }
	public String getPage() { return page; }
	public String getTimestamp() { return timestamp; }
	public String getApp_bundle_name() { return app_bundle_name; }
	public String getSdk_version() { return sdk_version; }
	public String getToken() { return token; }
	public String getAdvertisingID() { return advertisingID; }
	public boolean isLimitAdTrackingEnabled() { return limitAdTrackingEnabled; }
	public String getMac_address() { return mac_address; }
	public String getDevice_type() { return device_type; }
	public String getMobile_no() { return mobile_no; }
	public String getEmail_address() { return email_address; }
	public String getConnection_type() { return connection_type; }
	public String getScreen_density_x() { return screen_density_x; }
	public String getScreen_density_y() { return screen_density_y; }
	public String getScreen_height() { return screen_height; }
	public String getCarrier_name() { return carrier_name; }
	public String getScreen_density_category() { return screen_density_category; }
	public String getDevice_model() { return device_model; }
	public String getLanguage() { return language; }
	public String getMaturity_rating() { return maturity_rating; }
	public String getAsset_value() { return asset_value; }
	public String getPub_meta() { return pub_meta; }
}
