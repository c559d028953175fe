package com.rensafen.srdh.fjb78.fragment.tab;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensafen.srdh.fjb78.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds the fragment's three view fields to views looked up by id in the given root view, and
 * unbind clears them again. The constructor must run before the fragment touches those fields, and
 * unbind may run only once.
 */
public class StudyFragment_ViewBinding implements Unbinder {
  public StudyFragment target;

  @UiThread
  public StudyFragment_ViewBinding(StudyFragment target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType fails with an exception naming the field when the id is missing
    // or the view is not of the requested type.
    target.view_tab = Utils.findRequiredViewAsType(source, R.id.view_tab, "field 'view_tab'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tv_clear = Utils.findRequiredViewAsType(source, R.id.tv_clear, "field 'tv_clear'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyFragment target = this.target;
    // Because target is set to null below, a second call to unbind throws here instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means the fragment no longer holds those views once unbound.
    target.view_tab = null;
    target.viewPager = null;
    target.tv_clear = null;
  }
}
