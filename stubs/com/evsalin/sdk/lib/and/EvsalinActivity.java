// Stand-in for the Evsalin ad SDK's EvsalinActivity (in-SDK browser for ad links); shows nothing.
package com.evsalin.sdk.lib.and;

import android.app.Activity;

public class EvsalinActivity extends Activity
{
}
