/*
 * Unsupported MRAID setResizeProperties command: running it only reports an error for that command
 * through the controller.
 */
package com.evsalin.sdk.lib.and.richmedia;

import java.util.Map;

class SetResizePropertiesAction extends BrowserCommand
{

    SetResizePropertiesAction(Map map, EvsalinMraidView mraidview)
    {
        super(map, mraidview);
    }

    void execute()
    {
        controller.error(MraidCommand.SET_RESIZE_PROPERTIES, "Unsupported action " + "setResizeProperties" + ".");
    }
}
