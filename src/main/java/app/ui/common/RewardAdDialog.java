/*
 * Confirm dialog before a reward video: the positive button plays it through BFYAdMethod and
 * reports whether it was watched; the negative button only dismisses.
 */
package app.ui.common;

import android.app.Activity;
import android.app.AlertDialog;

import com.bfy.adlibrary.BFYAdMethod;

/**
 * Asks before a reward video; a video watched to the end unlocks.
 */
public class RewardAdDialog {
    public static void show(final Activity activity, String message, boolean cancelable, final UnlockListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton("观看", (d, which) -> BFYAdMethod.showRewardVideoAd(activity, watched -> {
                    // The result is reported before onDismiss, so the listener knows the outcome
                    // when it is told the dialog ended.
                    listener.onUnlockResult(watched);
                    listener.onDismiss();
                }))
                .setNegativeButton("取消", (d, which) -> listener.onDismiss())
                .create();
        dialog.show();
    }
}
