/*
 * Opens the tapped card's poem by casting the clicked item to RandomPoetryBean and passing its id,
 * with the fragment's activity, to CollectionAdapter.openPoem; items of any other type make the
 * cast fail.
 */
package com.rensafen.srdh.fjb78.fragment.tab;

import com.rensafen.srdh.fjb78.bean.RandomPoetryBean;
import com.rensafen.srdh.fjb78.tool.CustomView.SwipeFlingAdapterView;
import com.rensafen.srdh.fjb78.ui.adapter.CollectionAdapter;

public class ItemClickListenerImpl implements SwipeFlingAdapterView.ItemClickListener {
    final private RandomResultListener outer;

    public ItemClickListenerImpl(RandomResultListener outer) {
        this.outer = outer;
    }

    @Override
    public void onItemClicked(int itemPosition, Object dataObject) {
        CollectionAdapter.openPoem(outer.homeFragment.requireActivity(), ((RandomPoetryBean) dataObject).id);
    }
}
