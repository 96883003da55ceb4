/*
 * Runnable that downloads a URL into a given directory and then hands the saved file to the media
 * scanner. run fetches the response and takes the file name from the Content-Disposition header
 * when there is one. It then works out the final name through the display controller and refuses
 * any name that would land outside the directory. Any exception posts a FailureHandler to the
 * controller's handler, and both streams are closed whether the download succeeds or fails.
 */
package com.evsalin.sdk.lib.and.richmedia;

import android.media.MediaScannerConnection;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;

import com.evsalin.sdk.lib.and.utils.StreamUtils;

class FileDownloader implements Runnable
{
    final DisplayController controller;
    private InputStream input;
    private OutputStream output;
    private final String url;
    private URI uri;
    private final File directory;
    private MediaScannerConnection scanner;

    FileDownloader(DisplayController controller, String url, File directory)
    {
        this.controller = controller;
        this.url = url;
        this.directory = directory;
    }

    /**
     * Canonical paths resolve "..", so the name "../x" under /data/dl becomes /data/x and fails
     * the prefix test. The added trailing separator stops /data/dl2/x from matching the base
     * /data/dl. A null base falls back to the current directory.
     */
    private static boolean isInsideDirectory(File base, File file) throws IOException
    {
        String basePath = (base != null ? base : new File("")).getCanonicalPath();
        if (!basePath.endsWith(File.separator))
        {
            basePath = basePath + File.separator;
        }
        return file.getCanonicalPath().startsWith(basePath);
    }

    private void scanFile(String path)
    {
        ScanListener scanlistener = new ScanListener(controller, path, null);
        scanner = new MediaScannerConnection(controller.getContext().getApplicationContext(), scanlistener);
        scanlistener.setScanner(scanner);
        scanner.connect();
    }

    public void run()
    {
        try
        {
            uri = URI.create(url);
            HttpResponse httpresponse = HttpProvider.getClient().execute(new HttpGet(uri));
            input = httpresponse.getEntity().getContent();
            String headerFileName = FileNames.getFileName(httpresponse, Headers.CONTENT_DISPOSITION);
            if (headerFileName != null)
            {
                // The header value replaces the request URI, so resolveFileName works from it
                // instead of the original URL path.
                uri = URI.create(headerFileName);
            }
            String fileName = DisplayController.resolveFileName(controller, uri, httpresponse);
            File file = new File(directory, fileName);
            if (!isInsideDirectory(directory, file))
            {
                throw new IOException("Invalid file name: " + fileName);
            }
            output = new FileOutputStream(file);
            StreamUtils.copy(input, output);
            scanFile(file.toString());
        }
        catch (Exception exception)
        {
            controller.handler.post(new FailureHandler(this));
            return;
        }
        finally
        {
            StreamUtils.close(input);
            StreamUtils.close(output);
        }
    }
}
