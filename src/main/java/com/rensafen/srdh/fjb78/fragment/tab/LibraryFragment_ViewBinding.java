/*
 * Looks up the tab segment and view pager by id and stores them in LibraryFragment's fields.
 * unbind nulls them and the target, and throws if it is called a second time.
 */
package com.rensafen.srdh.fjb78.fragment.tab;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.rensafen.srdh.fjb78.R;

public class LibraryFragment_ViewBinding implements Unbinder {
    public LibraryFragment target;

    @UiThread
    public LibraryFragment_ViewBinding(LibraryFragment target, View source) {
        this.target = target;

        // Each lookup fails with the quoted field name when the layout lacks the id or the view
        // has another type.
        target.segment = Utils.findRequiredViewAsType(source,
                R.id.segment, "field 'segment'", QMUITabSegment.class);
        target.viewPage = Utils.findRequiredViewAsType(source,
                R.id.view_page, "field 'viewPage'", ViewPager.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        LibraryFragment oldTarget = target;
        if (oldTarget == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a repeated unbind reach the check above.
        target = null;

        oldTarget.segment = null;
        oldTarget.viewPage = null;
    }
}
