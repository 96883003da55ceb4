// Stand-in for the Evsalin ad SDK's BaseController (base of the MRAID controllers and commands).
package com.evsalin.sdk.lib.and.richmedia;

import java.util.Map;

/**
 * Holds the MRAID view and its controller; for a command also its parameters (Strings by name).
 */
class BaseController
{
    private final EvsalinMraidView view;
    final MraidController controller;
    Map params;

    BaseController(EvsalinMraidView view)
    {
        this.view = view;
        controller = view.controller;
    }

    EvsalinMraidView getView()
    {
        return view;
    }

    String getString(String name)
    {
        return (String) params.get(name);
    }

    boolean getBoolean(String name)
    {
        return Boolean.parseBoolean(getString(name));
    }
}
