/*
 * Unsupported MRAID getResizeProperties command: running it only reports an error for that command
 * through the controller.
 */
package com.evsalin.sdk.lib.and.richmedia;

import java.util.Map;

class GetResizePropertiesAction extends BrowserCommand
{

    GetResizePropertiesAction(Map map, EvsalinMraidView mraidview)
    {
        super(map, mraidview);
    }

    void execute()
    {
        controller.error(MraidCommand.GET_RESIZE_PROPERTIES, "Unsupported action " + "getResizeProperties" + ".");
    }
}
