/*
 * MRAID command that reads its shouldUseCustomClose parameter as a boolean and passes it to the
 * controller's display.
 */
package com.evsalin.sdk.lib.and.richmedia;

import java.util.Map;

class CustomCloseAction extends BrowserCommand
{

    CustomCloseAction(Map map, EvsalinMraidView mraidview)
    {
        super(map, mraidview);
    }

    void execute()
    {
        controller.getDisplay().setUseCustomClose(getBoolean("shouldUseCustomClose"));
    }
}
