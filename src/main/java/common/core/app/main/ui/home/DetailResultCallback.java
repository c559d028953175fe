/*
 * Receives the poem detail request's outcome for PoetryDetailActivity. On success it stores the
 * bean and hands it to the detail fragment. On failure it only shows a toast.
 */
package common.core.app.main.ui.home;

import com.rensafen.srdh.fjb78.activity.home.PoetryDetailActivity;
import com.rensafen.srdh.fjb78.bean.PoetryDetailBean;
import com.rensafen.srdh.fjb78.netApi.DetailNetApi;

import app.util.LunarCalendar;

/**
 * Keeps the loaded poem on the activity and shows it in the detail fragment.
 */
public class DetailResultCallback implements DetailNetApi.DetailResultCallback {
    final private PoetryDetailActivity activity;

    public DetailResultCallback(PoetryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(PoetryDetailBean detailBean) {
        // Kept on the activity because sharing and adding to the collection both read detailBean,
        // and stay blocked or null until this runs.
        activity.detailBean = detailBean;
        activity.detailFragment.showDetail(detailBean);
    }

    @Override
    public void onFaild() {
        // The bean is left as it was, so an earlier result, if any, stays usable.
        LunarCalendar.showToast(activity, "加载失败，请检查网络后重试");
    }
}
