/*
 * Click listener that finishes the activity passed to its constructor, whichever view it is
 * attached to and clicked.
 */
package app.ui.listener;

import android.app.Activity;
import android.view.View;

/**
 * The back button: closes its activity.
 */
public class BackClickListener implements View.OnClickListener {
    final public Activity activity;

    public BackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
