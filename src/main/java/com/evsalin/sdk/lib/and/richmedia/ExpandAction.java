/*
 * MRAID expand command: running it asks the controller's display to expand the ad.
 */
package com.evsalin.sdk.lib.and.richmedia;

import java.util.Map;

class ExpandAction extends BrowserCommand
{

    ExpandAction(Map map, EvsalinMraidView mraidview)
    {
        super(map, mraidview);
    }

    void execute()
    {
        controller.getDisplay().expand();
    }
}
