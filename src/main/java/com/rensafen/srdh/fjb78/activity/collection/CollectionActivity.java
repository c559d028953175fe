/*
 * Shows the collected poems from Realm in a SwipeRecyclerView through CollectionAdapter, which
 * shares the collections list with this activity. onResume refills that list from Realm and relies
 * on the adapter made in initData. The swipe delete and the clear-all dialog change Realm and the
 * list together, then refresh the adapter and the empty state.
 */
package com.rensafen.srdh.fjb78.activity.collection;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.rensafen.srdh.fjb78.R;
import com.rensafen.srdh.fjb78.base.BaseActivity;
import com.rensafen.srdh.fjb78.bean.CollectionBean;
import com.rensafen.srdh.fjb78.ui.adapter.CollectionAdapter;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import app.poetry.reader.ui.activity.collection.MenuItemClickListener;
import app.poetry.reader.ui.activity.collection.SwipeMenuItemCreator;
import app.ui.listener.BackClickListener;

import io.realm.RealmResults;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.List;

import k.a.a.g_2;

/**
 * My collection: the collected poems, newest first, with swipe-delete and 清空 (asked first).
 * Reloaded on every resume, so a poem uncollected on its page is gone on return.
 */
public class CollectionActivity extends BaseActivity {
    public SwipeRecyclerView rvCollection;
    public TextView tvNoCollect;
    public TextView tvCleanAll;
    /**
     * The same list object is handed to the adapter, so it is changed in place and never replaced,
     * and notifyDataSetChanged follows every change.
     */
    public List<CollectionBean> collections = new ArrayList<>();
    public CollectionAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_collection;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        rvCollection = findViewById(R.id.rv_collection);
        tvNoCollect = findViewById(R.id.tv_like_none);
        tvCleanAll = findViewById(R.id.clean_all);
        rvCollection.setLayoutManager(new LinearLayoutManager(this));
        // Every row gets one delete item on its right side.
        rvCollection.setSwipeMenuCreator((leftMenu, rightMenu, position) -> rightMenu.addMenuItem(SwipeMenuItemCreator.deleteItem(this)));
        rvCollection.setOnItemMenuClickListener((menuBridge, position) -> {
            menuBridge.closeMenu();
            // The row is removed from the list and its id is then used to delete the stored
            // record, so list and store drop the same poem.
            MenuItemClickListener.delete(realm, CollectionBean.class, collections.remove(position).getId());
            adapter.notifyDataSetChanged();
            updateEmptyState();
        });
        adapter = new CollectionAdapter(this, collections);
        rvCollection.setAdapter(adapter);
        findViewById(R.id.tv_back).setOnClickListener(new BackClickListener(this));
        tvCleanAll.setOnClickListener(v -> showCleanAllDialog());
    }

    @Override
    protected void onResume() {
        super.onResume();
        collections.clear();
        RealmResults<CollectionBean> results = new RealmQuery<>(realm, CollectionBean.class).findAll();
        // Copies the results from last to first: with three stored poems, indices 2, 1, 0 are
        // added in that order, so the last result comes first.
        for (int i = results.size(); i > 0; i--) {
            collections.add(results.get(i - 1));
        }
        adapter.notifyDataSetChanged();
        updateEmptyState();
    }

    public void showCleanAllDialog() {
        g_2 dialog = new g_2(this);
        dialog.b(R.layout.dialog_clean_all_sure);
        dialog.b(false);
        dialog.a(false);
        dialog.a(getResources().getColor(R.color.color_000000_40));
        dialog.d(Gravity.CENTER);
        dialog.b(R.id.tv_no, (layer, view) -> { });
        dialog.b(R.id.tv_yes, (layer, view) -> {
            // Every CollectionBean is deleted in one transaction before the list is cleared, so
            // the screen empties only after the store does.
            realm.executeTransaction(r -> new RealmQuery<>(r, CollectionBean.class).findAll().deleteAllFromRealm());
            collections.clear();
            adapter.notifyDataSetChanged();
            updateEmptyState();
        });
        dialog.b();
    }

    public final void updateEmptyState() {
        // The empty notice and the clear button are never shown together: any collection hides the
        // notice and shows 清空.
        tvNoCollect.setVisibility(collections.size() > 0 ? View.GONE : View.VISIBLE);
        tvCleanAll.setVisibility(collections.size() > 0 ? View.VISIBLE : View.GONE);
    }
}
