// Stand-in for the Evsalin ad SDK's FileNames (file name of a download).
package com.evsalin.sdk.lib.and.richmedia;

import org.apache.http.Header;
import org.apache.http.HttpResponse;

class FileNames
{
    /** The filename= value of the header, or null when the header or the value is absent. */
    static String getFileName(HttpResponse response, String headerName)
    {
        Header header = response.getFirstHeader(headerName);
        if (header == null)
        {
            return null;
        }
        String value = header.getValue();
        int i = value.indexOf("filename=");
        return i < 0 ? null : value.substring(i + 9).replace("\"", "").trim();
    }
}
