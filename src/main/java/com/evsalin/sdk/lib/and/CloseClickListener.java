/*
 * Click handler for a close control: if the view's dialog exists and is showing, it is cancelled
 * first, then the view closes itself.
 */
package com.evsalin.sdk.lib.and;

import android.view.View;

class CloseClickListener implements View.OnClickListener
{
    final EvsalinView view;

    CloseClickListener(EvsalinView adview)
    {
        view = adview;
    }

    public void onClick(View view1)
    {
        if (EvsalinView.getDialog(view) != null && EvsalinView.getDialog(view).isShowing())
        {
            EvsalinView.getDialog(view).cancel();
        }
        view.vCloseView();
    }
}
