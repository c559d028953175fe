/*
 * Receives the rewarded-ad outcome for one share picture. On success it stores today's formatted
 * date under the share-style-position key that ShareImageAdapter checks, calls updatePicArrows on
 * the ShareActivity and shows a toast. On failure it only shows a message.
 */
package app.ui.adapter;

import com.blankj.utilcode.util.ToastUtils;

import app.util.LunarCalendar;
import com.blankj.utilcode.util.SPUtils;

import app.ui.common.UnlockListener;

import java.util.Date;

public class UnlockWorkCallback implements UnlockListener {
    public final ShareImageAdapter adapter;
    public final int position;

    @Override
    public void onUnlockResult(boolean isUnlock) {
        if (isUnlock) {
            SPUtils.getInstance().put(new StringBuilder().append("share").
                    append(adapter.style).append("_").append(position).toString(), LunarCalendar.formatDate(new Date().getTime()));
            adapter.activity.updatePicArrows(adapter.style, position);
            ToastUtils.showShort("解锁成功");
        } else {
            LunarCalendar.showToast(adapter.activity, "未看完，不能获得奖励！");
        }
    }

    @Override
    public void onDismiss() {

    }

    public UnlockWorkCallback(ShareImageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
