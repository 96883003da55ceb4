/*
 * MRAID close command: running it asks the controller's display to close the ad.
 */
package com.evsalin.sdk.lib.and.richmedia;

import java.util.Map;

class CloseAction extends BrowserCommand
{

    CloseAction(Map map, EvsalinMraidView mraidview)
    {
        super(map, mraidview);
    }

    void execute()
    {
        controller.getDisplay().close();
    }
}
