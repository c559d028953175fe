/*
 * Receives the result of a rewarded ad for the font at index in activity.fontList. On success the
 * stored value, the bean's statu and an open font dialog's list are updated together, so the font
 * shows as unlocked at once; otherwise a toast says the ad was not watched to the end.
 */
package app.ui.activity.home;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.rensafen.srdh.fjb78.R;
import com.rensafen.srdh.fjb78.activity.home.PoetryDetailActivity;
import com.rensafen.srdh.fjb78.bean.SelectFontBean;

import app.ui.common.UnlockListener;
import app.util.LunarCalendar;

/**
 * After a rewarded ad, unlocks one font for good: statu 0 is stored under the font's name, the
 * value setupFonts reads.
 */
public class FontUnlockCallback implements UnlockListener {
    final private PoetryDetailActivity activity;
    final private int index;

    public FontUnlockCallback(PoetryDetailActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onUnlockResult(boolean isUnlock) {
        if (isUnlock) {
            SelectFontBean font = activity.fontList.get(index);
            SPUtils.getInstance().put(font.getFontName(), 0);
            font.setStatu(0);
            // Only an open dialog's list is redrawn; the changed bean in fontList stays either
            // way.
            if (activity.fontDialog != null && activity.fontDialog.isShowing()) {
                RecyclerView recyclerView = activity.fontDialog.getView(R.id.rv_select_font);
                recyclerView.getAdapter().notifyDataSetChanged();
            }
            ToastUtils.showShort("解锁成功");
        } else {
            LunarCalendar.showToast(activity, "未看完，不能获得奖励！");
        }
    }

    @Override
    public void onDismiss() {

    }
}
