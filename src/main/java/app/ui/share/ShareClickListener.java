/*
 * Dispatches clicks on the share screen by view id. Back finishes the activity; share and save go
 * either straight to the storage permission request or to selectStyle. The six arrow buttons step
 * the three picture pagers back or forward by one page.
 */
package app.ui.share;

import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.rensafen.srdh.fjb78.R;
import com.rensafen.srdh.fjb78.activity.share.ShareActivity;
import com.rensafen.srdh.fjb78.base.BaseActivity;

import app.util.LunarCalendar;

/**
 * The share screen's buttons. The first share and the first save are free; later ones go
 * through selectStyle's reward ad (action 0 share, 1 save).
 */
public class ShareClickListener implements BaseActivity.ClickCallback {
    public final ShareActivity activity;

    public ShareClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                activity.finish();
                break;
            case R.id.rl_share:
                // VIP users, and anyone whose isFirstShare flag is unset or true, skip the ad;
                // true here and false in the save branch tell the two requests apart.
                if (LunarCalendar.isVip() || SPUtils.getInstance().getBoolean("isFirstShare", true)) {
                    ShareActivity.requestStoragePermission(activity, true);
                } else {
                    activity.selectStyle(0, activity.currentPosition, activity.currentPosition);
                }
                break;
            case R.id.rl_save:
                // Same rule as share but with its own isFirstSave flag, so a free share does not
                // use up the free save.
                if (LunarCalendar.isVip() || SPUtils.getInstance().getBoolean("isFirstSave", true)) {
                    ShareActivity.requestStoragePermission(activity, false);
                } else {
                    activity.selectStyle(1, activity.currentPosition, activity.currentPosition);
                }
                break;
            case R.id.top_pic_last:
                // ViewPager2 clamps the target to its page range, so stepping back from page 0 or
                // forward from the last page stays put.
                activity.ivTopPic.setCurrentItem(activity.ivTopPic.getCurrentItem() - 1);
                break;
            case R.id.top_pic_next:
                activity.ivTopPic.setCurrentItem(activity.ivTopPic.getCurrentItem() + 1);
                break;
            case R.id.right_pic_last:
                activity.ivRightPic.setCurrentItem(activity.ivRightPic.getCurrentItem() - 1);
                break;
            case R.id.right_pic_next:
                activity.ivRightPic.setCurrentItem(activity.ivRightPic.getCurrentItem() + 1);
                break;
            case R.id.top_pic_yuan_last:
                activity.ivTopPicYuan.setCurrentItem(activity.ivTopPicYuan.getCurrentItem() - 1);
                break;
            case R.id.top_pic_yuan_next:
                activity.ivTopPicYuan.setCurrentItem(activity.ivTopPicYuan.getCurrentItem() + 1);
                break;
        }
    }
}
