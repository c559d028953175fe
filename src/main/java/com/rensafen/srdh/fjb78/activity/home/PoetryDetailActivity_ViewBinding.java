/*
 * Binds PoetryDetailActivity's view fields. The constructor looks up five required ids in the
 * source view and assigns each to its field, with a type check through
 * Utils.findRequiredViewAsType. tvTitle is not among them. unbind sets those five fields and the
 * stored target to null. It throws when called after the bindings are already cleared.
 */
package com.rensafen.srdh.fjb78.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.idlestar.ratingstar.RatingStarView;
import com.rensafen.srdh.fjb78.R;

public class PoetryDetailActivity_ViewBinding implements Unbinder {
  public PoetryDetailActivity target;

  @UiThread
  public PoetryDetailActivity_ViewBinding(PoetryDetailActivity target, View source) {
    this.target = target;

    target.tvBack = Utils.findRequiredViewAsType(source, R.id.iv_detail_back, "field 'tvBack'", ImageView.class);
    target.ivCollection = Utils.findRequiredViewAsType(source, R.id.iv_detail_like, "field 'ivCollection'", ImageView.class);
    target.star_view = Utils.findRequiredViewAsType(source, R.id.star_view, "field 'star_view'", RatingStarView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PoetryDetailActivity target = this.target;
    // The target field marks whether bindings are live, so a repeated unbind throws here before
    // touching the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.ivCollection = null;
    target.star_view = null;
    target.tv_content = null;
    target.tv_date = null;
  }
}
