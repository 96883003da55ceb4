// Stand-in for the Evsalin ad SDK's Headers (HTTP header names).
package com.evsalin.sdk.lib.and.richmedia;

class Headers
{
    static final String CONTENT_DISPOSITION = "Content-Disposition";
}
