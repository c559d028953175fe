/*
 * Receives a reward video's outcome, then the end of its dialog.
 */
package app.ui.common;

public interface UnlockListener {
    void onUnlockResult(boolean isUnlock);

    void onDismiss();
}
