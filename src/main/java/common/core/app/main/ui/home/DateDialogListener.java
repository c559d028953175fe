/*
 * Date dialog visibility listener for the reading-note page: on show it hides the soft keyboard
 * from the note's text field, and on dismiss it does nothing.
 */
package common.core.app.main.ui.home;

import com.rensafen.srdh.fjb78.activity.home.EditReadedActivity;

import app.poetry.main.core.util.KeyboardUtil;

import dialog.popup.core.PopupDialog;

/**
 * The keyboard stays down while the date dialog is up.
 */
public class DateDialogListener implements PopupDialog.OnVisibleChangeListener {
    final private EditReadedActivity activity;

    public DateDialogListener(EditReadedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShow(PopupDialog dialog) {
        // Hiding is tied to the note field, so the keyboard does not cover the dialog.
        KeyboardUtil.getInstance().hideSoftInput(activity.et_content);
    }

    @Override
    public void onDismiss(PopupDialog dialog) {

    }
}
