// Stand-in for the Evsalin ad SDK's FailureHandler (run on the main thread when a download fails).
package com.evsalin.sdk.lib.and.richmedia;

import com.evsalin.sdk.lib.and.EvsalinUtil;

class FailureHandler implements Runnable
{
    FailureHandler(FileDownloader downloader)
    {
    }

    public void run()
    {
        EvsalinUtil.logMessage("FileDownloader", "Download failed.");
    }
}
