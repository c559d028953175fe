/*
 * Connects HomeFragment's layout views to its fields and click handler. The constructor looks up
 * the swipe view and the lunar title by id and stores them in the fragment. It also routes clicks
 * on the search button and the title to onViewClicked through debouncing listeners. unbind clears
 * those fields and listeners, and a second call on the same binding throws.
 */
package com.rensafen.srdh.fjb78.fragment.tab;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensafen.srdh.fjb78.R;
import com.rensafen.srdh.fjb78.tool.CustomView.SwipeFlingAdapterView;

public class HomeFragment_ViewBinding implements Unbinder {
    public HomeFragment target;

    public View searchBtnView;
    public View lunarTitleView;

    @UiThread
    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        this.target = target;

        // The required lookups fail with the quoted field name when the id is absent from the
        // inflated layout.
        target.swipeFlingAdapterView = Utils.findRequiredViewAsType(source, R.id.swipe_view, "field 'swipeFlingAdapterView'", SwipeFlingAdapterView.class);
        View view = Utils.findRequiredView(source, R.id.search_btn, "field 'search_btn' and method 'onViewClicked'");
        ConstraintLayout searchBtn = Utils.castView(view, R.id.search_btn, "field 'search_btn'", ConstraintLayout.class);
        // The view is kept so unbind can remove its click listener later.
        searchBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The search image and title are only required to exist; the results are not stored.
        ImageView searchImg = Utils.findRequiredViewAsType(source, R.id.search_img, "field 'search_img'", ImageView.class);
        TextView searchTitle = Utils.findRequiredViewAsType(source, R.id.search_title, "field 'search_title'", TextView.class);

        view = Utils.findRequiredView(source, R.id.lunar_calendar_title, "field 'lunar_calendar_title' and method 'onViewClicked'");
        target.lunar_calendar_title = Utils.castView(view, R.id.lunar_calendar_title, "field 'lunar_calendar_title'", TextView.class);
        lunarTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        HomeFragment oldTarget = target;
        if (oldTarget == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // target is cleared before the rest of the teardown, so any later unbind reaches the check
        // above.
        target = null;

        oldTarget.swipeFlingAdapterView = null;
        oldTarget.lunar_calendar_title = null;

        // Removing the listeners stops these views from holding a reference to the fragment.
        searchBtnView.setOnClickListener(null);
        searchBtnView = null;
        lunarTitleView.setOnClickListener(null);
        lunarTitleView = null;
    }
}
