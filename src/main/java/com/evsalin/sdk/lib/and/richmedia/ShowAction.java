/*
 * MRAID show command: running it asks the controller's display to show the ad.
 */
package com.evsalin.sdk.lib.and.richmedia;

import java.util.Map;

class ShowAction extends BrowserCommand
{

    ShowAction(Map map, EvsalinMraidView mraidview)
    {
        super(map, mraidview);
    }

    void execute()
    {
        controller.getDisplay().show();
    }
}
