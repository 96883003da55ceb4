// Stand-in for the Evsalin ad SDK's MRAID controller (the `controller` of the MRAID commands).
package com.evsalin.sdk.lib.and.richmedia;

import com.evsalin.sdk.lib.and.EvsalinUtil;

/**
 * Gives the commands of one MRAID view its display and browser controllers.
 */
class MraidController
{
    private final EvsalinMraidView view;
    private final DisplayController display;

    MraidController(EvsalinMraidView view)
    {
        this.view = view;
        display = new DisplayController(view);
    }

    DisplayController getDisplay()
    {
        return display;
    }

    BrowserCommand getBrowser()
    {
        return new BrowserCommand(view);
    }

    /** Only logged: no ad script is told. */
    void error(MraidCommand command, String message)
    {
        EvsalinUtil.logMessage("MraidController", command + ": " + message);
    }
}
