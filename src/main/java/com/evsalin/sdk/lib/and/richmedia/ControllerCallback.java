/*
 * Forwards each MRAID view event to the display controller's handleEvent, dropping both the source
 * view and the event.
 */
package com.evsalin.sdk.lib.and.richmedia;

class ControllerCallback extends ViewListener
{
    final DisplayController controller;

    ControllerCallback(DisplayController controller)
    {
        super();
        this.controller = controller;
    }

    public void onEvent(EvsalinMraidView mraidview, MraidEvent event)
    {
        controller.handleEvent();
    }
}
