/*
 * Butter Knife view binding for AuthorAllPoetryActivity: it fills the activity's three view fields
 * from the layout when created and sets them back to null on unbind.
 */
package com.rensafen.srdh.fjb78.activity.detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensafen.srdh.fjb78.R;

public class AuthorAllPoetryActivity_ViewBinding implements Unbinder {
  public AuthorAllPoetryActivity target;

  @UiThread
  public AuthorAllPoetryActivity_ViewBinding(AuthorAllPoetryActivity target, View source) {
    this.target = target;

    target.AllPoetryRec = Utils.findRequiredViewAsType(source, R.id.rv_author_all_poetry, "field 'AllPoetryRec'", RecyclerView.class);
    target.tvAuthorName = Utils.findRequiredViewAsType(source, R.id.tv_author_name, "field 'tvAuthorName'", TextView.class);
    target.tvAuthorDes = Utils.findRequiredViewAsType(source, R.id.tv_author_des, "field 'tvAuthorDes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing this.target first makes a repeated unbind throw IllegalStateException.
    AuthorAllPoetryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.AllPoetryRec = null;
    target.tvAuthorName = null;
    target.tvAuthorDes = null;
  }
}
