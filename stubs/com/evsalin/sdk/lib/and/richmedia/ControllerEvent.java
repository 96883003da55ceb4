// Stand-in for the Evsalin ad SDK's ControllerEvent (event raised by the DisplayController).
package com.evsalin.sdk.lib.and.richmedia;

interface ControllerEvent extends MraidEvent
{
}
