/*
 * Shows saved collection entries from Realm in a swipe-menu list, newest first, or an empty-state
 * text when there are none. initData sets up the list's layout, swipe menu and menu click
 * listener. It then runs an unfiltered CollectionBean query and copies the rows in reverse order
 * into collections. loadCollections repeats the same query on every onResume and rebuilds the
 * adapter. The collections list is the state shared by all methods: onActivityResult removes
 * entries by id from it, and updateEmptyView reads its size to toggle the empty text.
 */
package com.rensafen.srdh.fjb78.fragment.tab;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.rensafen.srdh.fjb78.R;
import com.rensafen.srdh.fjb78.base.BaseActivity;
import com.rensafen.srdh.fjb78.bean.CollectionBean;
import com.rensafen.srdh.fjb78.core.BaseFragment;
import com.rensafen.srdh.fjb78.ui.adapter.CollectionAdapter;
import com.rensafen.srdh.fjb78.view.listener.CollectionMenuClickListener;
import com.rensafen.srdh.fjb78.view.listener.CollectionMenuCreator;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import io.realm.RealmResults;
import io.realm.OrderedRealmCollectionImpl;
import io.realm.Realm;
import io.realm.internal.SubscriptionAwareOsResults;
import io.realm.internal.sync.SubscriptionAction;
import io.realm.RealmModel;

import io.realm.internal.OsResults;
import io.realm.internal.Table;
import io.realm.internal.TableQuery;
import io.realm.internal.core.DescriptorOrdering;

import java.util.ArrayList;
import java.util.List;

public class CollectionFragment extends BaseFragment {
    /**
     * Context for the layout manager and adapters; null when the fragment is created through the
     * no-argument constructor.
     */
    public final BaseActivity activity;
    /**
     * Filled by CollectionFragment_ViewBinding from rv_collection and set back to null by its
     * unbind.
     */
    @BindView(R.id.rv_collection)
    public SwipeRecyclerView rvCollection;
    @BindView(R.id.tv_like_none)
    public TextView tvNoCollect;
    public CollectionAdapter adapter;
    /**
     * Rows currently on screen; initData replaces this list with a new one, while loadCollections
     * and onActivityResult change it in place.
     */
    public List<CollectionBean> collections = new ArrayList<>();

    @Override
    public void initData(Bundle savedInstanceState) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvCollection.setLayoutManager(layoutManager);
        // Swipe menu items and their clicks are handled by helper objects that receive this
        // fragment.
        rvCollection.setSwipeMenuCreator(new CollectionMenuCreator(this));
        //设置监听器。
        rvCollection.setOnItemMenuClickListener(new CollectionMenuClickListener(this));
        //从Realm中获取收藏
        Realm realm = this.realm;
        realm.checkIfValid();
        // Nothing is added to this ordering, so the results are not re-sorted here; newest-first
        // order comes only from the reverse copy below.
        DescriptorOrdering ordering = new DescriptorOrdering();
        TableQuery query;
        // The query is built only when CollectionBean is a subtype of RealmModel. Otherwise it stays null.
        if (!RealmModel.class.isAssignableFrom(CollectionBean.class)) {
            query = null;
        } else {
            Table table = realm.schema.getSchemaForClass(CollectionBean.class).table;
            // nativeWhere starts a query over the whole table, and no conditions are added before
            // it is wrapped, so every CollectionBean row matches.
            long nativeWhere = table.nativeWhere(table.nativePtr);
            query = new TableQuery(table.context, table, nativeWhere);
        }
        realm.checkIfValid();
        SubscriptionAction action = SubscriptionAction.NO_SUBSCRIPTION;
        // Subscription-aware results are created only when the action has a name; otherwise plain
        // results are built from the same query and ordering.
        OsResults osResults = action.name != null ? SubscriptionAwareOsResults.createFromQuery(realm.sharedRealm, query, ordering, action)
                : OsResults.createFromQuery(realm.sharedRealm, query, ordering);
        OrderedRealmCollectionImpl results = new RealmResults<>(realm, osResults, CollectionBean.class);
        // Evaluate the query before reading the results
        results.realm.checkIfValid();
        OsResults loadedResults = results.osResults;
        // When loaded is false, the query is evaluated here and listeners are notified with 0, so
        // reading size() and get() below sees loaded rows.
        if (!loadedResults.loaded) {
            OsResults.nativeEvaluateQueryIfNeeded(loadedResults.nativePtr, false);
            loadedResults.notifyChangeListeners(0L);
        }
        // Newest entries first
        List<CollectionBean> list = new ArrayList<>();
        if (results.size() > 0) {
            // Walks from the last index down: with 3 rows, i goes 3, 2, 1 and reads rows 2, 1, 0,
            // so the list is the reverse of the result order.
            for (int i = results.size(); i > 0; i--) {
                CollectionBean collectionBean = (CollectionBean) results.get(i - 1);
                list.add(collectionBean);
            }
        }
        collections = list;
        // An adapter is created only when there is at least one row; on empty the list is hidden
        // and adapter stays null, which onActivityResult checks before notifying.
        if (collections.size() > 0) {
            adapter = new CollectionAdapter(activity, collections);
            rvCollection.setVisibility(View.VISIBLE);
            rvCollection.setAdapter(adapter);
            tvNoCollect.setVisibility(View.GONE);
        } else {
            rvCollection.setVisibility(View.GONE);
            tvNoCollect.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Re-runs the same full CollectionBean query as initData and refills collections in place,
     * last row first; any exception while building the results is printed and handled like an
     * empty result.
     */
    public final void loadCollections() {
        OrderedRealmCollectionImpl results;
        try {
            //获取收藏数据
            Realm realm = this.realm;
            realm.checkIfValid();
            DescriptorOrdering ordering = new DescriptorOrdering();
            TableQuery query;
            if (!RealmModel.class.isAssignableFrom(CollectionBean.class)) {
                query = null;
            } else {
                Table table = realm.schema.getSchemaForClass(CollectionBean.class).table;
                long nativeWhere = table.nativeWhere(table.nativePtr);
                query = new TableQuery(table.context, table, nativeWhere);
            }
            realm.checkIfValid();
            SubscriptionAction action = SubscriptionAction.NO_SUBSCRIPTION;
            OsResults osResults = action.name != null ? SubscriptionAwareOsResults.createFromQuery(realm.sharedRealm, query, ordering, action)
                    : OsResults.createFromQuery(realm.sharedRealm, query, ordering);
            OrderedRealmCollectionImpl collectionResults = new RealmResults<>(realm, osResults, CollectionBean.class);
            collectionResults.realm.checkIfValid();
            OsResults loadedResults = collectionResults.osResults;
            if (!loadedResults.loaded) {
                OsResults.nativeEvaluateQueryIfNeeded(loadedResults.nativePtr, false);
                loadedResults.notifyChangeListeners(0L);
            }
            results = collectionResults;
        } catch (Exception e) {
            results = null;
            e.printStackTrace();
        }
        // results is null after a failure, so the null check must come before size() is read.
        if (results != null && results.size() > 0) {
            // Clearing and re-adding keeps the same list object that onActivityResult and
            // updateEmptyView read.
            collections.clear();
            for (int i = results.size(); i > 0; i--) {
                CollectionBean collectionBean = (CollectionBean) results.get(i - 1);
                collections.add(collectionBean);
            }
            adapter = new CollectionAdapter(activity, collections);
            rvCollection.setVisibility(View.VISIBLE);
            rvCollection.setAdapter(adapter);
            tvNoCollect.setVisibility(View.GONE);
        } else {
            // On empty or failure a new adapter over the cleared list replaces the old one, so no
            // stale rows remain; the list's visibility is left as it was.
            collections.clear();
            adapter = new CollectionAdapter(activity, collections);
            rvCollection.setAdapter(adapter);
            tvNoCollect.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must equal 233; any other request or result only reaches super.
        if (requestCode == 233 && resultCode == 233) {
            // data is read without a null check, so this branch expects a result Intent to be
            // present.
            String removeId = data.getStringExtra("removeId");
            for (int i = 0; i < collections.size(); i++) {
                // An entry is removed when its id is the "removeId" extra.
                if (collections.get(i).getId().equals(removeId)) {
                    // i-- undoes the loop's next i++, so the element that shifted into slot i is
                    // checked too: for ids [a, b, b] and removeId b, i=1 removes the first b, then
                    // i is 1 again for the second.
                    collections.remove(i--);
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                        // The empty text is refreshed after each removal, but only when an adapter
                        // exists.
                        updateEmptyView();
                    }
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_collection;
    }

    /**
     * Keeps the host activity for the layout manager and the adapters built later.
     */
    public CollectionFragment(BaseActivity activity) {
        this.activity = activity;
    }

    /** Used when the system recreates the fragment; the study tab then shows new pages. */
    public CollectionFragment() {
        this(null);
    }

    /**
     * Only the empty text is toggled; the list's own visibility is not touched.
     */
    public final void updateEmptyView() {
        if (collections.size() > 0) {
            tvNoCollect.setVisibility(View.GONE);
        } else {
            tvNoCollect.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from Realm on every resume so rows changed elsewhere show up; updateEmptyView
        // then reapplies the empty text from the refreshed collections.
        loadCollections();
        updateEmptyView();
    }
}
