/*
 * Checks whether the controller's landscape flag has changed and, when it has, sends the matching
 * orientation event through the callback. It then posts itself again, so once started it keeps
 * repeating until it is removed from the handler.
 */
package com.evsalin.sdk.lib.and.richmedia;

class OrientationPoller implements Runnable
{
    final DisplayController controller;

    OrientationPoller(DisplayController controller)
    {
        this.controller = controller;
    }

    public void run()
    {
        boolean landscape = controller.computeOrientation();
        if (controller.orientation != landscape)
        {
            controller.orientation = landscape;
            controller.getCallback().onEvent(Orientation.fromValue(controller.orientation));
        }
        // Check again in three seconds
        controller.handler.postDelayed(this, 3000L);
    }
}
