// Stand-in for the Evsalin ad SDK's MraidEvent (event sent to a ViewListener).
package com.evsalin.sdk.lib.and.richmedia;

interface MraidEvent
{
}
