/*
 * Keeps the home card stack going as cards are swiped. Each card that leaves removes the first
 * poem from the fragment's shared list and refreshes the adapter. When the stack reports it is
 * nearly empty, this listener requests 50 more random poems once, passing the same
 * RandomResultListener so that its success path installs a fresh adapter and listener.
 */
package com.rensafen.srdh.fjb78.fragment.tab;

import com.rensafen.srdh.fjb78.base.BaseActivity;
import com.rensafen.srdh.fjb78.netApi.GetRandomNetApi;
import com.rensafen.srdh.fjb78.tool.CustomView.SwipeFlingAdapterView;

import common.poetry.app.core.adapter.RandomPoetryAdapter;

public class FlingListenerImpl implements SwipeFlingAdapterView.FlingListener {
    /**
     * Result listener that created this object; it is the route to the fragment and its poem list.
     */
    final private RandomResultListener outer;

    final private RandomPoetryAdapter adapter;

    /** More poems have been asked for; the answer sets a new adapter and a new listener. */
    private boolean loadingMore;

    public FlingListenerImpl(RandomResultListener outer, RandomPoetryAdapter adapter) {
        this.adapter = adapter;
        this.outer = outer;
    }

    @Override
    public void removeFirstObjectInAdapter() {
        // Index 0 of the fragment's list is the front card, because the adapter was built on this
        // same list in RandomResultListener.onSuccess.
        outer.homeFragment.poetries.remove(0);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLeftCardExit(Object dataObject) {
    }

    @Override
    public void onRightCardExit(Object dataObject) {
    }

    @Override
    public void onAdapterAboutToEmpty(int itemsInAdapter) {
        // The flag blocks repeat requests while the stack keeps reporting it is nearly empty;
        // nothing here clears it, so each instance sends at most one request.
        if (!loadingMore) {
            loadingMore = true;
            GetRandomNetApi.getRandomResult((BaseActivity) outer.homeFragment.requireActivity(), "50", outer);
        }
    }

    @Override
    public void onScroll(float scrollProgressPercent) {
    }
}
