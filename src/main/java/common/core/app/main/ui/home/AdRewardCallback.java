/*
 * Handles the outcome of the reward video shown before a reading note is saved. The note is saved
 * only when the video reports it was unlocked.
 */
package common.core.app.main.ui.home;

import com.rensafen.srdh.fjb78.activity.home.EditReadedActivity;

import app.ui.common.UnlockListener;
import app.util.LunarCalendar;

/**
 * Saves the note once the reward video was watched to the end.
 */
public class AdRewardCallback implements UnlockListener {
    final private EditReadedActivity activity;

    public AdRewardCallback(EditReadedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnlockResult(boolean isUnlock) {
        // false means the video was not watched to the end: the user sees a toast and the note
        // stays unsaved.
        if (isUnlock) {
            EditReadedActivity.saveData(activity);
        } else {
            LunarCalendar.showToast(activity, "未看完，不能获得奖励！");
        }
    }

    /**
     * Closing the video does nothing more here; saving depends only on onUnlockResult.
     */
    @Override
    public void onDismiss() {

    }
}
