/*
 * Wraps a showSoftInput call for one field in a Runnable, so the keyboard is shown later by
 * whatever runs it, not when the object is built.
 */
package app.poetry.main.core.util;

import android.widget.EditText;

public class ShowKeyboardRunnable implements Runnable {
    public final KeyboardUtil keyboardUtil;
    public final EditText editText;

    public ShowKeyboardRunnable(KeyboardUtil keyboardUtil, EditText editText) {
        this.keyboardUtil = keyboardUtil;
        this.editText = editText;
    }

    @Override
    public void run() {
        keyboardUtil.showSoftInput(editText);
    }
}
