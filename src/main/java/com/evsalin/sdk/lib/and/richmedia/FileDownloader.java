package com.evsalin.sdk.lib.and.richmedia;

import android.media.MediaScannerConnection;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;

import com.evsalin.sdk.lib.and.utils.StreamUtils;

/**
 * Downloads url into directory, then hands the saved file to the media scanner. On any failure it
 * posts a FailureHandler to the controller's handler.
 */
class FileDownloader implements Runnable
{
    final DisplayController controller;
    private InputStream input;
    private OutputStream output;
    private final String url;
    private URI uri;
    private final File directory;
    private MediaScannerConnection scanner;

    FileDownloader(DisplayController displaycontroller, String s, File file)
    {
        controller = displaycontroller;
        url = s;
        directory = file;
    }

    /**
     * Compares canonical paths, so "..", "." and symlinks are resolved before checking. A null
     * base means the current directory.
     */
    private static boolean isInsideDirectory(File base, File file) throws IOException
    {
        String basePath = (base != null ? base : new File("")).getCanonicalPath();
        // The trailing separator stops a sibling match: base "/data/dl" must not accept
        // "/data/dl2/x".
        if (!basePath.endsWith(File.separator))
        {
            basePath = basePath + File.separator;
        }
        return file.getCanonicalPath().startsWith(basePath);
    }

    private void scanFile(String s)
    {
        ScanListener scanlistener = new ScanListener(controller, s, null);
        scanner = new MediaScannerConnection(controller.getContext().getApplicationContext(), scanlistener);
        scanlistener.setScanner(scanner);
        scanner.connect();
    }

    public void run()
    {
        try
        {
            uri = URI.create(url);
            HttpResponse httpresponse = ((HttpClient) HttpProvider.getClient()).execute(new HttpGet(uri));
            input = httpresponse.getEntity().getContent();
            // A file name from Content-Disposition replaces the request URI when the local name is
            // resolved.
            String s = FileNames.getFileName(httpresponse, Headers.CONTENT_DISPOSITION);
            if (s != null)
            {
                uri = URI.create(s);
            }
            String s1 = DisplayController.resolveFileName(controller, uri, httpresponse);
            File file = new File(directory, s1);
            // Rejects any resolved name that would land outside directory, such as "../x", before
            // anything is written.
            if (!isInsideDirectory(directory, file))
            {
                throw new IOException("Invalid file name: " + s1);
            }
            String s2 = file.toString();
            output = new FileOutputStream(file);
            StreamUtils.copy(input, output);
            scanFile(s2);
        }
        catch (Exception exception)
        {
            // Every exception, including the out-of-directory rejection, ends up here. The finally
            // block still runs after this return.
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
