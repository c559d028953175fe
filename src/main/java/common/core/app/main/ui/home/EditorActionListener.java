/*
 * Editor action listener for the reading note: the done action hides the soft keyboard from the
 * note field, and all other actions are left to the default handling.
 */
package common.core.app.main.ui.home;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.rensafen.srdh.fjb78.activity.home.EditReadedActivity;

import app.poetry.main.core.util.KeyboardUtil;

/**
 * The keyboard's done key closes the keyboard.
 */
public class EditorActionListener implements TextView.OnEditorActionListener {
    final private EditReadedActivity activity;

    public EditorActionListener(EditReadedActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            KeyboardUtil.getInstance().hideSoftInput(activity.et_content);
            // Returning true marks the done action as handled.
            return true;
        }
        // false lets the text view run its own handling for any other action.
        return false;
    }
}
