/*
 * MRAID hide command: running it asks the controller's display to hide the ad.
 */
package com.evsalin.sdk.lib.and.richmedia;

import java.util.Map;

class HideAction extends BrowserCommand
{

    HideAction(Map map, EvsalinMraidView mraidview)
    {
        super(map, mraidview);
    }

    void execute()
    {
        controller.getDisplay().hide();
    }
}
