// Stand-in for the Evsalin ad SDK's ViewMode (MRAID ad view state).
package com.evsalin.sdk.lib.and.richmedia;

enum ViewMode
{
}
