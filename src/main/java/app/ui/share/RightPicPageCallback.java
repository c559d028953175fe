/*
 * Forwards each newly selected page to ShareActivity.updatePicArrows under code 3, where
 * TopPicPageCallback uses 2 and TopPicYuanPageCallback uses 4.
 */
package app.ui.share;

import androidx.viewpager2.widget.ViewPager2;

import com.rensafen.srdh.fjb78.activity.share.ShareActivity;

public class RightPicPageCallback extends ViewPager2.OnPageChangeCallback {
    public final ShareActivity activity;

    public RightPicPageCallback(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.updatePicArrows(3, position);
    }
}
