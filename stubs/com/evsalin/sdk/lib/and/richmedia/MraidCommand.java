// Stand-in for the Evsalin ad SDK's MraidCommand (MRAID command names, used in error reports).
package com.evsalin.sdk.lib.and.richmedia;

enum MraidCommand
{
    OPEN, RESIZE, GET_RESIZE_PROPERTIES, SET_RESIZE_PROPERTIES
}
