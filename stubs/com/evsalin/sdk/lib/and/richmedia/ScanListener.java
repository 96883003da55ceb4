// Stand-in for the Evsalin ad SDK's ScanListener (hands a downloaded file to the media scanner).
package com.evsalin.sdk.lib.and.richmedia;

import android.media.MediaScannerConnection;
import android.net.Uri;

class ScanListener implements MediaScannerConnection.MediaScannerConnectionClient
{
    private final String path;
    private final String mimeType;
    private MediaScannerConnection scanner;

    ScanListener(DisplayController controller, String path, String mimeType)
    {
        this.path = path;
        this.mimeType = mimeType;
    }

    void setScanner(MediaScannerConnection scanner)
    {
        this.scanner = scanner;
    }

    public void onMediaScannerConnected()
    {
        scanner.scanFile(path, mimeType);
    }

    public void onScanCompleted(String path, Uri uri)
    {
        scanner.disconnect();
    }
}
