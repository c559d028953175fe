package com.rensafen.srdh.fjb78.view.listener;

import com.rensafen.srdh.fjb78.fragment.tab.CollectionFragment;
import com.rensafen.srdh.fjb78.bean.CollectionBean;
import com.rensafen.srdh.fjb78.activity.main.MainActivity;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;

import app.poetry.reader.ui.activity.collection.MenuItemClickListener;

/**
 * 删除: the row's collected poem leaves the store and the list.
 */
public class CollectionMenuClickListener implements OnItemMenuClickListener {
    final public CollectionFragment fragment;

    public CollectionMenuClickListener(CollectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(SwipeMenuBridge menuBridge, int position) {
        menuBridge.closeMenu();
        MenuItemClickListener.delete(fragment.realm, CollectionBean.class, fragment.collections.remove(position).getId());
        fragment.adapter.notifyDataSetChanged();
        fragment.updateEmptyView();
        // the study tab's clear button follows what is left on the page
        ((MainActivity) fragment.activity).studyFragment.refreshData();
    }
}
