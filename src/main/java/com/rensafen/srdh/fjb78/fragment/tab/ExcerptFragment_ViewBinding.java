/*
 * Sets ExcerptFragment's list and empty-text fields from views found by id in a root view, and
 * nulls them on unbind. Each lookup, including fl_container, needs the view to be present with the
 * right type. A second unbind throws because target is cleared on the first.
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

public class ExcerptFragment_ViewBinding implements Unbinder {
    public ExcerptFragment target;

    @UiThread
    public ExcerptFragment_ViewBinding(ExcerptFragment target, View source) {
        this.target = target;

        target.rvExcerpt = Utils.findRequiredViewAsType(source, R.id.rv_excerpt, "field 'rvExcerpt'", SwipeRecyclerView.class);
        target.tvNoExcerpt = Utils.findRequiredViewAsType(source, R.id.tv_no_excerpt, "field 'tvNoExcerpt'", TextView.class);
        FrameLayout flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ExcerptFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvExcerpt = null;
        target.tvNoExcerpt = null;
    }
}
