// Stand-in for the Evsalin ad SDK's Orientation (screen orientation event).
package com.evsalin.sdk.lib.and.richmedia;

enum Orientation implements ControllerEvent
{
    PORTRAIT, LANDSCAPE;

    static Orientation fromValue(boolean landscape)
    {
        return landscape ? LANDSCAPE : PORTRAIT;
    }
}
