// Stand-in for the Pokkt SDK's PokktPackage (device/app values sent to the offer wall).
package com.app.pokktsdk;

/**
 * No device or app data is gathered: every value is "" (limited ad tracking is false).
 */
public class PokktPackage {
	public String getUid() { return ""; }
	public String getAppid() { return ""; }
	public String getOs_version() { return ""; }
	public String getAndroidID() { return ""; }
	public String getApp_version() { return ""; }
	public String getDevice_id() { return ""; }
	public String getPage() { return ""; }
	public String getTimestamp() { return ""; }
	public String getApp_bundle_name() { return ""; }
	public String getSdk_version() { return ""; }
	public String getToken() { return ""; }
	public String getAdvertisingID() { return ""; }
	public boolean isLimitAdTrackingEnabled() { return false; }
	public String getMac_address() { return ""; }
	public String getDevice_type() { return ""; }
	public String getMobile_no() { return ""; }
	public String getEmail_address() { return ""; }
	public String getConnection_type() { return ""; }
	public String getScreen_density_x() { return ""; }
	public String getScreen_density_y() { return ""; }
	public String getScreen_height() { return ""; }
	public String getCarrier_name() { return ""; }
	public String getScreen_density_category() { return ""; }
	public String getDevice_model() { return ""; }
	public String getLanguage() { return ""; }
	public String getMaturity_rating() { return ""; }
	public String getAsset_value() { return ""; }
	public String getPub_meta() { return ""; }
}
