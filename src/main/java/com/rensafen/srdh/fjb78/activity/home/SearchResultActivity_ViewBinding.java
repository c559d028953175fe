/*
 * Binds the search activity's views: the constructor looks up each view by id, stores it in the
 * activity's public fields, and routes clicks on the cancel text to onViewClicked. unbind then
 * drops those references and that listener, and it may run only once.
 */
package com.rensafen.srdh.fjb78.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensafen.srdh.fjb78.R;
import com.rensafen.srdh.fjb78.tool.CustomView.ClearEditText;
import com.rensafen.srdh.fjb78.tool.CustomView.LabelsView;

public class SearchResultActivity_ViewBinding implements Unbinder {
  public SearchResultActivity target;

  /**
   * Kept so that unbind can remove the click listener from the cancel view.
   */
  public View viewCancelText;

  @UiThread
  public SearchResultActivity_ViewBinding(final SearchResultActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws an exception naming the field if the id is absent
    // from source or the view has another type, so binding stops at the first such view.
    target.nav_view = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'nav_view'", ConstraintLayout.class);
    target.search_edit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'search_edit'", ClearEditText.class);
    target.hotList = Utils.findRequiredViewAsType(source, R.id.lv_hot_list, "field 'hotList'", LabelsView.class);
    target.historyList = Utils.findRequiredViewAsType(source, R.id.history_list, "field 'historyList'", LabelsView.class);
    target.ivCleanHistory = Utils.findRequiredViewAsType(source, R.id.iv_clean_history, "field 'ivCleanHistory'", ImageView.class);
    target.tvLastSearch = Utils.findRequiredViewAsType(source, R.id.last_search, "field 'tvLastSearch'", TextView.class);
    target.clNoDataLayout = Utils.findRequiredViewAsType(source, R.id.cl_no_data, "field 'clNoDataLayout'", ConstraintLayout.class);
    target.searchResultRec = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'searchResultRec'", RecyclerView.class);
    target.clHotSearch = Utils.findRequiredViewAsType(source, R.id.cll_hot_search, "field 'clHotSearch'", ConstraintLayout.class);
    // The cancel view is looked up by id alone, stored, and given a DebouncingOnClickListener,
    // which drops clicks that arrive too soon after the previous one before calling onViewClicked.
    view = Utils.findRequiredView(source, R.id.cancle_text, "method 'onViewClicked'");
    viewCancelText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultActivity target = this.target;
    // A null target means unbind has already run; a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its target first, then sets the activity's view fields to null so the
    // activity no longer holds those views.
    this.target = null;

    target.search_edit = null;
    target.hotList = null;
    target.historyList = null;
    target.ivCleanHistory = null;
    target.tvLastSearch = null;
    target.clNoDataLayout = null;
    target.searchResultRec = null;
    target.clHotSearch = null;

    viewCancelText.setOnClickListener(null);
    viewCancelText = null;
  }
}
