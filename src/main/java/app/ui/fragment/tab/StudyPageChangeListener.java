package app.ui.fragment.tab;

import androidx.viewpager.widget.ViewPager;

import com.rensafen.srdh.fjb78.fragment.tab.StudyFragment;

/**
 * A new page becomes the one the clear button works on, and its list and the button are refreshed.
 */
public class StudyPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final public StudyFragment fragment;

    public StudyPageChangeListener(StudyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        fragment.currentTab = position;
        fragment.refreshData();
    }
}
