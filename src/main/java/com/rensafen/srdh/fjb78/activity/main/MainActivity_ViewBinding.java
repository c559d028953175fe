/*
 * Connects MainActivity's annotated fields and click handler to views in its layout, and undoes
 * that connection. The constructor looks up each required view in source, casts it and stores it
 * in the matching field of target. It gives the four tab views a debouncing click listener that
 * calls onViewClicked. unbind clears those fields and listeners and rejects a second call.
 */
package com.rensafen.srdh.fjb78.activity.main;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensafen.srdh.fjb78.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which uses that null to detect a repeated call.
   */
  public MainActivity target;

  /**
   * Kept only so unbind can detach this tab's click listener; the next three fields do the same
   * for the other tabs.
   */
  public View homeView;

  public View libraryView;

  public View studyView;

  public View moreView;

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, with the field and method named in the
    // message, if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.item_home, "field 'item_home' and method 'onViewClicked'");
    target.item_home = Utils.castView(view, R.id.item_home, "field 'item_home'", ImageView.class);
    homeView = view;
    // The debouncing listener drops rapid repeated clicks before they reach onViewClicked, which
    // then switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_library, "field 'item_library' and method 'onViewClicked'");
    target.item_library = Utils.castView(view, R.id.item_library, "field 'item_library'", ImageView.class);
    libraryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_study, "field 'item_study' and method 'onViewClicked'");
    target.item_study = Utils.castView(view, R.id.item_study, "field 'item_study'", ImageView.class);
    studyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_more, "field 'item_more' and method 'onViewClicked'");
    target.item_more = Utils.castView(view, R.id.item_more, "field 'item_more'", ImageView.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The two badge views are only bound and get no click listener, so unbind only nulls their
    // fields.
    target.iv_red = Utils.findRequiredViewAsType(source, R.id.iv_red, "field 'iv_red'", ImageView.class);
    target.iv_new_update = Utils.findRequiredViewAsType(source, R.id.iv_new_update, "field 'iv_new_update'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second call fails here because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_home = null;
    target.item_library = null;
    target.item_study = null;
    target.item_more = null;
    target.iv_red = null;
    target.iv_new_update = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    homeView.setOnClickListener(null);
    homeView = null;
    libraryView.setOnClickListener(null);
    libraryView = null;
    studyView.setOnClickListener(null);
    studyView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
