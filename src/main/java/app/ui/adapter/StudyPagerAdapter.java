/*
 * Builds the three page fragments once, in the constructor, and getItem returns those same
 * instances, so updateData can reach each page through its field. Position 0 gives records, 1
 * gives collection, and any other position gives excerpts.
 */
package app.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.rensafen.srdh.fjb78.base.BaseActivity;
import com.rensafen.srdh.fjb78.fragment.tab.CollectionFragment;
import com.rensafen.srdh.fjb78.fragment.tab.ExcerptFragment;
import com.rensafen.srdh.fjb78.fragment.tab.RecordFragment;
import com.rensafen.srdh.fjb78.ui.adapter.ExcerptAdapter;

/**
 * The study tab's three pages: reading records, collection and excerpts.
 */
public class StudyPagerAdapter extends FragmentPagerAdapter {
    public final BaseActivity activity;
    public final RecordFragment recordFragment;
    public final CollectionFragment collectionFragment;
    public final ExcerptFragment excerptFragment;

    public StudyPagerAdapter(BaseActivity activity, FragmentManager fragmentManager, int behavior) {
        super(fragmentManager, behavior);
        this.activity = activity;
        recordFragment = new RecordFragment(activity);
        collectionFragment = new CollectionFragment(activity);
        excerptFragment = new ExcerptFragment(activity);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return recordFragment;
        }
        return position == 1 ? collectionFragment : excerptFragment;
    }

    @Override
    public int getCount() {
        return 3;
    }

    /**
     * Reloads the page's list from the store; a page whose view is not made yet loads in its own initData.
     */
    public void updateData(int position) {
        // For example updateData(2) before the excerpt page has a view returns here, without
        // touching excerpts.
        if (getItem(position).getView() == null) {
            return;
        }
        if (position == 0) {
            recordFragment.loadRecords();
        } else if (position == 1) {
            collectionFragment.loadCollections();
        } else {
            // The excerpt page is refreshed by hand: a freshly loaded list, a new ExcerptAdapter
            // over it set on rvExcerpt, then updateEmptyView so the empty view matches the new
            // list.
            excerptFragment.excerpts = excerptFragment.loadExcerpts();
            excerptFragment.adapter = new ExcerptAdapter(activity, excerptFragment.excerpts);
            excerptFragment.rvExcerpt.setAdapter(excerptFragment.adapter);
            excerptFragment.updateEmptyView();
        }
    }
}
