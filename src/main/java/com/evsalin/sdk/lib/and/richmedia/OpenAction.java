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
        String s = getString("url");
        // A missing url is reported as an error, and nothing is opened.
        if (s == null)
        {
            controller.error(MraidCommand.OPEN, "Url can not be null.");
        } else
        {
            controller.getBrowser().openUrl(s);
        }
    }

    /**
     * Returns true for every view mode.
     */
    protected boolean isEnabled(ViewMode mode)
    {
        return true;
    }
}
