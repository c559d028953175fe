/*
 * Connects CollectionFragment's list and empty-text fields to views found in a given root view,
 * and disconnects them again on unbind. The constructor looks up each view by id and type; unbind
 * clears the fields and works once per binding.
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

public class CollectionFragment_ViewBinding implements Unbinder {
    public CollectionFragment target;

    @UiThread
    public CollectionFragment_ViewBinding(CollectionFragment target, View source) {
        this.target = target;

        target.rvCollection = Utils.findRequiredViewAsType(source, R.id.rv_collection, "field 'rvCollection'", SwipeRecyclerView.class);
        target.tvNoCollect = Utils.findRequiredViewAsType(source, R.id.tv_like_none, "field 'tvNoCollect'", TextView.class);
        // This lookup still requires fl_container to exist in source as a FrameLayout.
        FrameLayout flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CollectionFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so a second unbind call reaches the exception above.
        this.target = null;

        target.rvCollection = null;
        target.tvNoCollect = null;
    }
}
