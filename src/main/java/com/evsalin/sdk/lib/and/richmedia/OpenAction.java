/*
 * MRAID open command: it reads the url parameter, reports an error when the parameter is missing,
 * and otherwise asks the controller's browser to open it.
 */
package com.evsalin.sdk.lib.and.richmedia;

import java.util.Map;

class OpenAction extends BrowserCommand
{

    OpenAction(Map map, EvsalinMraidView mraidview)
    {
        super(map, mraidview);
    }

    void execute()
    {
        String url = getString("url");
        if (url == null)
        {
            controller.error(MraidCommand.OPEN, "Url can not be null.");
        } else
        {
            controller.getBrowser().openUrl(url);
        }
    }

    /**
     * Allowed in every view mode.
     */
    protected boolean isEnabled(ViewMode mode)
    {
        return true;
    }
}
