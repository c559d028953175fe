/*
 * Binds EditReadedActivity's view fields. The constructor looks up each required id in the source
 * view and assigns it to the matching field, with a type check; lookup and type errors come from
 * Utils.findRequiredViewAsType. unbind sets those fields and the stored target to null. A second
 * call finds target already null and throws.
 */
package com.rensafen.srdh.fjb78.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.idlestar.ratingstar.RatingStarView;
import com.rensafen.srdh.fjb78.R;

public class EditReadedActivity_ViewBinding implements Unbinder {
  public EditReadedActivity target;

  @UiThread
  public EditReadedActivity_ViewBinding(EditReadedActivity target, View source) {
    this.target = target;

    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.tv_weather = Utils.findRequiredViewAsType(source, R.id.tv_weather, "field 'tv_weather'", TextView.class);
    target.tv_save = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", TextView.class);
    target.star_view = Utils.findRequiredViewAsType(source, R.id.star_view, "field 'star_view'", RatingStarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditReadedActivity target = this.target;
    // The target field serves as the bound or cleared marker, so a repeated unbind fails here
    // rather than nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_date = null;
    target.et_content = null;
    target.tv_weather = null;
    target.tv_save = null;
    target.star_view = null;
  }
}
