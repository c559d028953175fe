/*
 * Callback for MoreShowActivity's type list request: on success it puts either a MoreAdapter over
 * all groups or a MoreDetailAdapter over one group's children on the activity's MoreDetailRec,
 * chosen by activity.parentPosition.
 */
package app.ui.listener;

import android.util.Log;

import com.rensafen.srdh.fjb78.bean.LibAuthorBean;
import com.rensafen.srdh.fjb78.libmore.MoreShowActivity;
import com.rensafen.srdh.fjb78.netApi.TypeNetApi;

import app.ui.adapter.library.more.MoreAdapter;
import app.ui.adapter.library.more.MoreDetailAdapter;

import java.util.ArrayList;

/**
 * Shows the full list of the group at parentPosition, or every group when parentPosition is -1.
 */
public class TypeResultListener implements TypeNetApi.TypeResultCallback {
    final public MoreShowActivity activity;
    final public String type;

    public TypeResultListener(MoreShowActivity activity, String type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onSuccess(ArrayList<LibAuthorBean> libAuthorBean) {
        // A null list or a recycler that is not set up yet leaves the screen unchanged.
        if (libAuthorBean == null || activity.MoreDetailRec == null) {
            return;
        }
        if (activity.parentPosition == -1) {
            activity.adapter = new MoreAdapter(activity, libAuthorBean, type, false);
            activity.MoreDetailRec.setAdapter(activity.adapter);
        } else if (activity.parentPosition < libAuthorBean.size()) {
            activity.detailAdapter = new MoreDetailAdapter(activity, libAuthorBean.get(activity.parentPosition).getChild());
            activity.MoreDetailRec.setAdapter(activity.detailAdapter);
        }
    }

    @Override
    public void onFaild() {
        // A failure is only logged; any adapter already set stays in place.
        Log.d("devlog", "type list failed: " + type);
    }
}
