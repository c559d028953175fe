/*
 * FragmentPagerAdapter for the library tab's pages. It reads page count and pages directly from
 * LibraryFragment's fragments list, so the list's order is the page order.
 */
package common.poetry.app.core.pager.tab;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.rensafen.srdh.fjb78.fragment.tab.LibraryFragment;

/**
 * The library tab's pages: the fragments LibraryFragment holds in its list.
 */
public class LibraryPagerAdapter extends FragmentPagerAdapter {
    final public LibraryFragment libraryFragment;

    public LibraryPagerAdapter(LibraryFragment libraryFragment, FragmentManager fm) {
        // Only the visible page is moved to the resumed state; the others stay at most started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.libraryFragment = libraryFragment;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Returns the held instance rather than a new one, so the list must not hold the same
        // fragment twice.
        return libraryFragment.fragments.get(position);
    }

    @Override
    public int getCount() {
        return libraryFragment.fragments.size();
    }
}
