package com.rensafen.srdh.fjb78.view.listener;

import com.rensafen.srdh.fjb78.fragment.tab.ExcerptFragment;
import com.rensafen.srdh.fjb78.bean.ExcerptBean;
import com.rensafen.srdh.fjb78.activity.main.MainActivity;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;

import app.poetry.reader.ui.activity.collection.MenuItemClickListener;

/**
 * 删除: the row's excerpt leaves the store and the list.
 */
public class ExcerptMenuClickListener implements OnItemMenuClickListener {
    final public ExcerptFragment fragment;

    public ExcerptMenuClickListener(ExcerptFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(SwipeMenuBridge menuBridge, int position) {
        menuBridge.closeMenu();
        MenuItemClickListener.delete(fragment.realm, ExcerptBean.class, fragment.excerpts.remove(position).getId());
        fragment.adapter.notifyDataSetChanged();
        fragment.updateEmptyView();
        // the study tab's clear button follows what is left on the page
        ((MainActivity) fragment.activity).studyFragment.refreshData();
    }
}
