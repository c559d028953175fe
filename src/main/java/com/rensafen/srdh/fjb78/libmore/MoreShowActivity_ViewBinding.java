/*
 * Connects MoreShowActivity's three view fields to the views with matching ids inside the given
 * root view, and clears them again on unbind. unbind works once: it nulls target first, so a
 * second call throws IllegalStateException.
 */
package com.rensafen.srdh.fjb78.libmore;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensafen.srdh.fjb78.R;

public class MoreShowActivity_ViewBinding implements Unbinder {
  public MoreShowActivity target;

  @UiThread
  public MoreShowActivity_ViewBinding(MoreShowActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the named class, and
    // the quoted field name appears in that error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.MoreDetailRec = Utils.findRequiredViewAsType(source, R.id.rv_more_detail, "field 'MoreDetailRec'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreShowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.MoreDetailRec = null;
  }
}
