/*
 * Connects a MoreFragment to its inflated layout. The constructor looks up each required view by
 * id and stores the collect row and two image views on the fragment. It attaches a debouncing
 * click listener to nine views, and each listener forwards to the fragment's single onViewClicked
 * handler. The binding keeps its own references to those nine views so that unbind can later
 * detach the listeners and clear the fragment's view fields. unbind is meant to run once, after
 * the constructor.
 */
package com.rensafen.srdh.fjb78.fragment.tab;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensafen.srdh.fjb78.R;

public class MoreFragment_ViewBinding implements Unbinder {
    /**
     * These references to the nine clickable views are kept only so unbind can remove their
     * listeners and drop them. They are set in the constructor and nulled in unbind.
     */
    public View aboutView;
    public View closeBannerView;
    public View collectView;
    public View excerptsView;
    public View feedbackView;
    /**
     * target is non-null from construction until the first unbind. unbind reads a null here as a
     * sign of a second call and throws.
     */
    public MoreFragment target;
    public View moreAppView;
    public View praiseView;
    public View readView;
    public View shareView;

    /**
     * Must run on the UI thread with view already inflated from the fragment's layout. Every
     * lookup is required: a missing id or a wrong type throws IllegalStateException whose message
     * uses the description string. Nothing after the failing lookup gets bound.
     */
    @UiThread
    public MoreFragment_ViewBinding(MoreFragment moreFragment, View view) {
        this.target = moreFragment;
        View findRequiredView = Utils.findRequiredView(view, R.id.push_collect, "field 'll_Collect' and method 'onViewClicked'");
        // Of the LinearLayout rows, only ll_Collect is assigned to the fragment. The cast also
        // checks that push_collect really is a LinearLayout.
        moreFragment.ll_Collect = Utils.castView(findRequiredView, R.id.push_collect, "field 'll_Collect'", LinearLayout.class);
        this.collectView = findRequiredView;
        // Every listener in this constructor calls the same onViewClicked and passes the clicked
        // View, which is how the fragment tells the nine views apart. DebouncingOnClickListener
        // collapses rapid repeated clicks into one.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                moreFragment.onViewClicked(view2);
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.push_excerpts, "field 'll_Excerpts' and method 'onViewClicked'");
        // The cast result is discarded, so the call only verifies that push_excerpts is a
        // LinearLayout. The same holds for the read, feedback, praise, share and about rows below.
        Utils.castView(findRequiredView2, R.id.push_excerpts, "field 'll_Excerpts'", LinearLayout.class);
        this.excerptsView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                moreFragment.onViewClicked(view2);
            }
        });
        View findRequiredView3 = Utils.findRequiredView(view, R.id.push_read, "field 'll_Read' and method 'onViewClicked'");
        Utils.castView(findRequiredView3, R.id.push_read, "field 'll_Read'", LinearLayout.class);
        this.readView = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                moreFragment.onViewClicked(view2);
            }
        });
        View findRequiredView4 = Utils.findRequiredView(view, R.id.push_feedback, "field 'll_Feedback' and method 'onViewClicked'");
        Utils.castView(findRequiredView4, R.id.push_feedback, "field 'll_Feedback'", LinearLayout.class);
        this.feedbackView = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                moreFragment.onViewClicked(view2);
            }
        });
        View findRequiredView5 = Utils.findRequiredView(view, R.id.push_praise, "field 'll_Praise' and method 'onViewClicked'");
        Utils.castView(findRequiredView5, R.id.push_praise, "field 'll_Praise'", LinearLayout.class);
        this.praiseView = findRequiredView5;
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                moreFragment.onViewClicked(view2);
            }
        });
        View findRequiredView6 = Utils.findRequiredView(view, R.id.push_share, "field 'll_Share' and method 'onViewClicked'");
        Utils.castView(findRequiredView6, R.id.push_share, "field 'll_Share'", LinearLayout.class);
        this.shareView = findRequiredView6;
        findRequiredView6.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                moreFragment.onViewClicked(view2);
            }
        });
        View findRequiredView7 = Utils.findRequiredView(view, R.id.push_about, "field 'll_About' and method 'onViewClicked'");
        Utils.castView(findRequiredView7, R.id.push_about, "field 'll_About'", LinearLayout.class);
        this.aboutView = findRequiredView7;
        findRequiredView7.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                moreFragment.onViewClicked(view2);
            }
        });
        // iv_red and iv_new_update get no listener, so unbind only has to null them on the
        // fragment.
        moreFragment.iv_red = Utils.findRequiredViewAsType(view, R.id.iv_red, "field 'iv_red'", ImageView.class);
        moreFragment.iv_new_update = Utils.findRequiredViewAsType(view, R.id.iv_new_update, "field 'iv_new_update'", ImageView.class);
        // clMoreApp and iv_close_banner are click-only bindings: no type check and no fragment
        // field, just a stored view and a listener.
        View findRequiredView8 = Utils.findRequiredView(view, R.id.clMoreApp, "method 'onViewClicked'");
        this.moreAppView = findRequiredView8;
        findRequiredView8.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                moreFragment.onViewClicked(view2);
            }
        });
        View findRequiredView9 = Utils.findRequiredView(view, R.id.iv_close_banner, "method 'onViewClicked'");
        this.closeBannerView = findRequiredView9;
        findRequiredView9.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                moreFragment.onViewClicked(view2);
            }
        });
    }

    /**
     * Clears the fragment's three bound fields and removes all nine listeners, so the views stop
     * holding the fragment through their anonymous listeners. target is nulled first, so a second
     * call finds null and falls through to the exception.
     */
    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        MoreFragment moreFragment = this.target;
        if (moreFragment != null) {
            this.target = null;
            moreFragment.ll_Collect = null;
            moreFragment.iv_red = null;
            moreFragment.iv_new_update = null;
            this.collectView.setOnClickListener(null);
            this.collectView = null;
            this.excerptsView.setOnClickListener(null);
            this.excerptsView = null;
            this.readView.setOnClickListener(null);
            this.readView = null;
            this.feedbackView.setOnClickListener(null);
            this.feedbackView = null;
            this.praiseView.setOnClickListener(null);
            this.praiseView = null;
            this.shareView.setOnClickListener(null);
            this.shareView = null;
            this.aboutView.setOnClickListener(null);
            this.aboutView = null;
            this.moreAppView.setOnClickListener(null);
            this.moreAppView = null;
            this.closeBannerView.setOnClickListener(null);
            this.closeBannerView = null;
            return;
        }
        // Reached only when target is already null, that is, after an earlier unbind.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
