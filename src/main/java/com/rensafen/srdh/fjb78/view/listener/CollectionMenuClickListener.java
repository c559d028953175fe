package com.rensafen.srdh.fjb78.view.listener;

import com.rensafen.srdh.fjb78.fragment.tab.CollectionFragment;
import com.rensafen.srdh.fjb78.bean.CollectionBean;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;

import io.realm.RealmQuery;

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
        final CollectionBean item = fragment.collections.remove(position);
        fragment.realm.a(realm -> {
            RealmQuery<CollectionBean> query = new RealmQuery<>(realm, CollectionBean.class);
            query.a("id", item.getId());
            query.a().b();
        });
        fragment.adapter.notifyDataSetChanged();
        fragment.updateEmptyView();
    }
}
