/*
 * Shows the stored RecordBean entries in a swipeable list, or an empty-state text when there are
 * none. initData and loadRecords each query every RecordBean row in the fragment's realm, copy the
 * rows into records in reverse query order, and build a RecordAdapter over that list. onResume
 * reloads each time, so the list follows changes made while the fragment was away. The records
 * list is shared state: onActivityResult removes entries from it in place and refreshes the
 * adapter, and updateEmptyView derives the empty-text visibility from its size.
 */
package com.rensafen.srdh.fjb78.fragment.tab;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.rensafen.srdh.fjb78.R;
import com.rensafen.srdh.fjb78.base.BaseActivity;
import com.rensafen.srdh.fjb78.bean.RecordBean;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import app.reader.core.common.adapter.record.RecordAdapter;
import com.rensafen.srdh.fjb78.core.BaseFragment;
import app.reader.core.common.listener.record.RecordItemMenuClickListener;
import app.reader.core.common.listener.record.RecordSwipeMenuCreator;

import io.realm.OrderedRealmCollectionImpl;
import io.realm.RealmResults;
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

public class RecordFragment extends BaseFragment {
    /**
     * initData leaves adapter null when no rows exist, while loadRecords always assigns a new one.
     * onActivityResult checks for null before notifying.
     */
    public RecordAdapter adapter;
    /**
     * activity is the context for the layout manager and every adapter. The no-arg constructor
     * passes null.
     */
    public final BaseActivity activity;
    @BindView(R.id.rv_collection)
    public SwipeRecyclerView rvCollection;
    /**
     * initData replaces this list object, while loadRecords and onActivityResult change it in
     * place. An adapter built over the current list therefore sees their edits after a notify.
     */
    public List<RecordBean> records = new ArrayList<>();
    @BindView(R.id.tv_like_none)
    public TextView tvNoCollect;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_record;
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        // The creator and listener set below both receive this fragment, so their callbacks can
        // act on it.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        this.rvCollection.setLayoutManager(layoutManager);
        this.rvCollection.setSwipeMenuCreator(new RecordSwipeMenuCreator(this));
        this.rvCollection.setOnItemMenuClickListener(new RecordItemMenuClickListener(this));
        ArrayList<RecordBean> recordList = new ArrayList<>();
        // Query all stored records
        Realm realm = this.realm;
        // checkIfValid guards the realm inherited from BaseFragment before the schema is read, and
        // again before the native results are created.
        realm.checkIfValid();
        // No sort or distinct descriptor is added, so the results keep the order the query returns
        // them in.
        DescriptorOrdering descriptorOrdering = new DescriptorOrdering();
        TableQuery tableQuery = null;
        // If RecordBean is not a RealmModel, tableQuery stays null and is passed on as null.
        if (RealmModel.class.isAssignableFrom(RecordBean.class)) {
            Table table = realm.schema.getSchemaForClass(RecordBean.class).table;
            // The query is built with no conditions, so it matches every RecordBean row.
            tableQuery = new TableQuery(table.context, table, table.nativeWhere(table.nativePtr));
        }
        realm.checkIfValid();
        SubscriptionAction subscriptionAction = SubscriptionAction.NO_SUBSCRIPTION;
        OsResults osResults;
        // The subscription-aware factory is used only when the action carries a name; otherwise
        // the plain query factory builds the results.
        if (subscriptionAction.name != null) {
            osResults = SubscriptionAwareOsResults.createFromQuery(realm.sharedRealm, tableQuery, descriptorOrdering, subscriptionAction);
        } else {
            osResults = OsResults.createFromQuery(realm.sharedRealm, tableQuery, descriptorOrdering);
        }
        OrderedRealmCollectionImpl results = new RealmResults<>(realm, osResults, RecordBean.class);
        results.realm.checkIfValid();
        // When osResults.loaded is false, the query is evaluated here and listeners are notified, so size()
        // below reflects the stored rows.
        if (!results.osResults.loaded) {
            OsResults.nativeEvaluateQueryIfNeeded(results.osResults.nativePtr, false);
            results.osResults.notifyChangeListeners(0L);
        }
        if (results.size() > 0) {
            // Walks from the last index down to 0, so the rows land in reverse order. With 3
            // results, indices 2, 1 and 0 become records 0, 1 and 2.
            for (int size = results.size(); size > 0; size--) {
                recordList.add((RecordBean) results.get(size - 1));
            }
        }
        // From here records is a new list object, so an adapter built earlier over the old list no
        // longer sees it.
        this.records = recordList;
        // When rows exist, a fresh adapter is installed, the list is shown and the empty text is
        // hidden. When there are none, the list is hidden and the text is shown.
        if (recordList.size() > 0) {
            this.adapter = new RecordAdapter(this.activity, this.records);
            this.rvCollection.setVisibility(View.VISIBLE);
            this.rvCollection.setAdapter(this.adapter);
            this.tvNoCollect.setVisibility(View.GONE);
            return;
        }
        this.rvCollection.setVisibility(View.GONE);
        this.tvNoCollect.setVisibility(View.VISIBLE);
    }

    /**
     * Runs the same unfiltered query as initData, but inside try/catch. Any exception is printed
     * and leaves results null, which is then handled exactly like an empty result.
     */
    public final void loadRecords() {
        OsResults osResults;
        OrderedRealmCollectionImpl results = null;
        try {
            Realm realm = this.realm;
            SubscriptionAction subscriptionAction = SubscriptionAction.NO_SUBSCRIPTION;
            realm.checkIfValid();
            DescriptorOrdering descriptorOrdering = new DescriptorOrdering();
            TableQuery tableQuery = null;
            if (RealmModel.class.isAssignableFrom(RecordBean.class)) {
                Table table = realm.schema.getSchemaForClass(RecordBean.class).table;
                tableQuery = new TableQuery(table.context, table, table.nativeWhere(table.nativePtr));
            }
            realm.checkIfValid();
            if (subscriptionAction.name != null) {
                osResults = SubscriptionAwareOsResults.createFromQuery(realm.sharedRealm, tableQuery, descriptorOrdering, subscriptionAction);
            } else {
                osResults = OsResults.createFromQuery(realm.sharedRealm, tableQuery, descriptorOrdering);
            }
            OrderedRealmCollectionImpl loaded = new RealmResults<>(realm, osResults, RecordBean.class);
            loaded.realm.checkIfValid();
            if (!loaded.osResults.loaded) {
                OsResults.nativeEvaluateQueryIfNeeded(loaded.osResults.nativePtr, false);
                loaded.osResults.notifyChangeListeners(0L);
            }
            results = loaded;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The empty case clears records, installs an adapter over the empty list and shows the
        // empty text. It leaves rvCollection's visibility as it was.
        if (results == null || results.size() <= 0) {
            this.records.clear();
            this.adapter = new RecordAdapter(this.activity, this.records);
            this.rvCollection.setAdapter(this.adapter);
            this.tvNoCollect.setVisibility(View.VISIBLE);
            return;
        }
        // records is refilled in place in reverse query order, as in initData, then wrapped in a
        // new adapter.
        this.records.clear();
        for (int size = results.size(); size > 0; size--) {
            RecordBean recordBean = (RecordBean) results.get(size - 1);
            this.records.add(recordBean);
        }
        this.adapter = new RecordAdapter(this.activity, this.records);
        this.rvCollection.setVisibility(View.VISIBLE);
        this.rvCollection.setAdapter(this.adapter);
        this.tvNoCollect.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handled only when both the request code and the result code are 233. A record is removed
        // when its id is removeId.
        if (requestCode == 233 && resultCode == 233) {
            // getId() is called on each record and compared with removeId, so every record
            // carrying that id is removed, not just the first.
            String removeId = data.getStringExtra("removeId");
            for (int i = 0; i < this.records.size(); i++) {
                if (this.records.get(i).getId().equals(removeId)) {
                    // i-- keeps the index on the element that shifted into slot i. With [a, b, c]
                    // and b matching at i = 1, b is removed, i drops to 0, the loop step returns
                    // it to 1, and c is checked next.
                    this.records.remove(i--);
                    // The adapter is notified and the empty text updated only when an adapter
                    // exists; otherwise only the list changes.
                    if (this.adapter != null) {
                        this.adapter.notifyDataSetChanged();
                        updateEmptyView();
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // updateEmptyView then sets the empty text again from the size of records.
        loadRecords();
        updateEmptyView();
    }

    /**
     * Touches only tvNoCollect; the list's own visibility is left unchanged.
     */
    public final void updateEmptyView() {
        if (this.records.size() > 0) {
            this.tvNoCollect.setVisibility(View.GONE);
        } else {
            this.tvNoCollect.setVisibility(View.VISIBLE);
        }
    }

    /**
     * activity is fixed at construction and never reassigned.
     */
    public RecordFragment(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    /** Used when the system recreates the fragment; the study tab then shows new pages. */
    public RecordFragment() {
        this(null);
    }
}
