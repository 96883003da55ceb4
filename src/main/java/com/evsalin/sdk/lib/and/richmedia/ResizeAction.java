/*
 * Unsupported MRAID resize command: running it only reports an error for the resize command
 * through the controller.
 */
package com.evsalin.sdk.lib.and.richmedia;

import java.util.Map;

class ResizeAction extends BrowserCommand
{

    ResizeAction(Map map, EvsalinMraidView mraidview)
    {
        super(map, mraidview);
    }

    void execute()
    {
        controller.error(MraidCommand.RESIZE, "Unsupported action " + "resize" + ".");
    }
}
