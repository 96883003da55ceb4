// Stand-in for the Evsalin ad SDK's HttpProvider (HTTP client for downloads).
package com.evsalin.sdk.lib.and.richmedia;

import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.HttpClients;

class HttpProvider
{
    static HttpClient getClient()
    {
        return HttpClients.createDefault();
    }
}
