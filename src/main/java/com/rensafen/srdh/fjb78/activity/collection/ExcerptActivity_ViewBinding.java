/*
 * Butter Knife view binding for ExcerptActivity: the constructor finds each annotated view by id
 * and writes it into the activity's public fields, and unbind clears them.
 */
package com.rensafen.srdh.fjb78.activity.collection;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensafen.srdh.fjb78.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class ExcerptActivity_ViewBinding implements Unbinder {
  public ExcerptActivity target;

  @UiThread
  public ExcerptActivity_ViewBinding(ExcerptActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.rvExcerpt = Utils.findRequiredViewAsType(source, R.id.rv_excerpt, "field 'rvExcerpt'", SwipeRecyclerView.class);
    target.tvNoExcerpt = Utils.findRequiredViewAsType(source, R.id.tv_no_excerpt, "field 'tvNoExcerpt'", TextView.class);
    target.tvCleanAll = Utils.findRequiredViewAsType(source, R.id.clean_all, "field 'tvCleanAll'", TextView.class);
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulls the target reference before clearing the fields, so a second call throws
    // IllegalStateException instead of running twice.
    ExcerptActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rvExcerpt = null;
    target.tvNoExcerpt = null;
    target.tvCleanAll = null;
    target.flContainer = null;
  }
}
