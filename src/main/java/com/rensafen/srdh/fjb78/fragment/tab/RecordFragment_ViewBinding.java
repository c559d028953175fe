/*
 * Binds RecordFragment's list and empty-state text from its inflated layout and clears them again
 * on unbind. Calling unbind a second time throws.
 */
package com.rensafen.srdh.fjb78.fragment.tab;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensafen.srdh.fjb78.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class RecordFragment_ViewBinding implements Unbinder {
    public RecordFragment target;

    @UiThread
    public RecordFragment_ViewBinding(RecordFragment recordFragment, View view) {
        this.target = recordFragment;
        recordFragment.rvCollection = Utils.findRequiredViewAsType(view, R.id.rv_collection, "field 'rvCollection'", SwipeRecyclerView.class);
        recordFragment.tvNoCollect = Utils.findRequiredViewAsType(view, R.id.tv_like_none, "field 'tvNoCollect'", TextView.class);
        // fl_container is only checked to exist and to be a FrameLayout. Its result is not stored,
        // so unbind has nothing to clear for it.
        Utils.findRequiredViewAsType(view, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        RecordFragment recordFragment = this.target;
        if (recordFragment != null) {
            // Nulling target first means a repeated unbind finds null and reaches the exception
            // below.
            this.target = null;
            recordFragment.rvCollection = null;
            recordFragment.tvNoCollect = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
