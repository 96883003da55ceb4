// Stand-in for Google Play services' GoogleApiClient (connection handle passed to Games calls).
package com.google.android.gms.common.api;

/**
 * Plain handle; it connects to nothing.
 */
public class GoogleApiClient {
}
