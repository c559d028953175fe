/*
 * Library tab made of a ViewPager with two child pages, an author page and a type page, and a
 * QMUITabSegment as its tab strip. initData creates the pages once, adds them to the fragments
 * list and builds a LibraryPagerAdapter from this fragment and its child fragment manager. It then
 * sets the segment's colors and two tabs, links the segment to the pager, and sets the fixed mode
 * and indicator.
 */
package com.rensafen.srdh.fjb78.fragment.tab;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.tab.QMUITabIndicator;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.rensafen.srdh.fjb78.R;
import com.rensafen.srdh.fjb78.fragment.tab.lib.LibAuthorFragment;
import com.rensafen.srdh.fjb78.fragment.tab.lib.LibTypeFragment;

import com.rensafen.srdh.fjb78.core.BaseFragment;
import common.poetry.app.core.pager.tab.LibraryPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class LibraryFragment extends BaseFragment {
    @BindView(R.id.segment)
    public QMUITabSegment segment;
    @BindView(R.id.view_page)
    public ViewPager viewPage;

    /**
     * Pages in tab order; initData fills it before the adapter is created.
     */
    public final List<Fragment> fragments = new ArrayList<>();
    public LibAuthorFragment authorFragment;
    public LibTypeFragment typeFragment;
    public FragmentPagerAdapter pagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_library;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (!isAdded())
            return;
        // The null checks keep the same page instances across calls, but each initData call still
        // appends both pages to the list.
        if (authorFragment == null) {
            authorFragment = new LibAuthorFragment();
        }
        if (typeFragment == null) {
            typeFragment = new LibTypeFragment();
        }

        fragments.add(authorFragment);
        fragments.add(typeFragment);
        pagerAdapter = new LibraryPagerAdapter(this, getChildFragmentManager());
        viewPage.setAdapter(pagerAdapter);
        viewPage.setCurrentItem(0, true);
        // Normal and selected colors use the same resource, so only the indicator marks the
        // current tab.
        segment.updateParentTabBuilder(builder -> builder.setNormalColor(getResources().getColor(R.color.color_000000_100)));
        segment.updateParentTabBuilder(builder -> builder.setSelectColor(getResources().getColor(R.color.color_000000_100)));
        // The two tabs are added in the same order as the pages in the fragments list.
        segment.addTab(segment.tabBuilder().setText(getString(R.string.library_item1_title)).build(requireContext()));
        segment.addTab(segment.tabBuilder().setText(getString(R.string.library_item2_title)).build(requireContext()));
        segment.setupWithViewPager(viewPage, false);
        segment.setMode(QMUITabSegment.MODE_FIXED);
        segment.setIndicator(new QMUITabIndicator(getResources().getDrawable(R.drawable.library_segment_indicator), false, true));
        // notifyDataChanged applies the tabs and settings made above to the segment.
        segment.notifyDataChanged();
    }
}
