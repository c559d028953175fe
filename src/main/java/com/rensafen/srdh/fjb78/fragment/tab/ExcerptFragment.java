/*
 * Lists saved excerpts from Realm in a swipe-menu list in reverse result order, or shows an empty
 * text when there are none. initData sets up the layout manager, swipe menu and click listener. It
 * then fills excerpts from loadExcerpts and creates the adapter only when that list has rows.
 * loadExcerpts runs an unfiltered ExcerptBean query, makes sure the query has been evaluated, and
 * copies the rows into a new list from last to first. updateEmptyView toggles the empty text from
 * the current size of excerpts.
 */
package com.rensafen.srdh.fjb78.fragment.tab;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.rensafen.srdh.fjb78.R;
import com.rensafen.srdh.fjb78.base.BaseActivity;
import com.rensafen.srdh.fjb78.bean.ExcerptBean;
import com.rensafen.srdh.fjb78.core.BaseFragment;
import com.rensafen.srdh.fjb78.ui.adapter.ExcerptAdapter;
import com.rensafen.srdh.fjb78.view.listener.ExcerptMenuClickListener;
import com.rensafen.srdh.fjb78.view.listener.ExcerptMenuCreator;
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

public class ExcerptFragment extends BaseFragment {
    /**
     * Passed to the layout manager and adapter; null when the fragment is created through the
     * no-argument constructor.
     */
    public final BaseActivity activity;
    @BindView(R.id.rv_excerpt)
    public SwipeRecyclerView rvExcerpt;
    @BindView(R.id.tv_no_excerpt)
    public TextView tvNoExcerpt;
    public ExcerptAdapter adapter;
    /**
     * Rows on screen; initData replaces this list with the one returned by loadExcerpts.
     */
    public List<ExcerptBean> excerpts = new ArrayList<>();

    @Override
    public void initData(Bundle savedInstanceState) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvExcerpt.setLayoutManager(layoutManager);
        // Swipe menu creation and menu clicks are delegated to helper objects given this fragment.
        rvExcerpt.setSwipeMenuCreator(new ExcerptMenuCreator(this));
        //设置监听器。
        rvExcerpt.setOnItemMenuClickListener(new ExcerptMenuClickListener(this));

        excerpts = loadExcerpts();
        // With no rows, no adapter is set and adapter stays null; only the empty text changes, not
        // the list's visibility.
        if (excerpts.size() > 0) {
            adapter = new ExcerptAdapter(activity, excerpts);
            rvExcerpt.setAdapter(adapter);
            tvNoExcerpt.setVisibility(View.GONE);
        } else {
            tvNoExcerpt.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds a fresh list on each call and does not touch excerpts; exceptions from Realm are not
     * caught here and reach the caller.
     */
    public final List<ExcerptBean> loadExcerpts() {
        Realm realm = this.realm;
        realm.checkIfValid();
        DescriptorOrdering ordering = new DescriptorOrdering();
        TableQuery query;
        // The query is built only when ExcerptBean is a subtype of RealmModel. Otherwise it stays null.
        if (!RealmModel.class.isAssignableFrom(ExcerptBean.class)) {
            query = null;
        } else {
            Table table = realm.schema.getSchemaForClass(ExcerptBean.class).table;
            // nativeWhere opens a query on the whole table with no conditions added, so every
            // ExcerptBean row is returned.
            long nativeWhere = table.nativeWhere(table.nativePtr);
            query = new TableQuery(table.context, table, nativeWhere);
        }
        realm.checkIfValid();
        SubscriptionAction action = SubscriptionAction.NO_SUBSCRIPTION;
        // Subscription-aware results are created only when the action has a name; otherwise plain
        // results come from the same query and ordering.
        OsResults osResults = action.name != null ? SubscriptionAwareOsResults.createFromQuery(realm.sharedRealm, query, ordering, action)
                : OsResults.createFromQuery(realm.sharedRealm, query, ordering);
        OrderedRealmCollectionImpl results = new RealmResults<>(realm, osResults, ExcerptBean.class);
        // Evaluate the query before reading the results
        results.realm.checkIfValid();
        OsResults loadedResults = results.osResults;
        // When loaded is false, the query is evaluated and listeners are notified before size() is
        // read.
        if (!loadedResults.loaded) {
            OsResults.nativeEvaluateQueryIfNeeded(loadedResults.nativePtr, false);
            loadedResults.notifyChangeListeners(0L);
        }
        List<ExcerptBean> excerptList = new ArrayList<>();
        if (results.size() > 0) {
            int size = results.size();
            // size is read once; with 4 rows, i runs from 4 down to 1 and reads indices 3 to 0,
            // reversing the result order.
            for (int i = size; i > 0; i--) {
                ExcerptBean excerptBean = (ExcerptBean) results.get(i - 1);
                excerptList.add(excerptBean);
            }
        }
        return excerptList;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_excerpt;
    }

    public ExcerptFragment(BaseActivity activity) {
        this.activity = activity;
    }

    /** Used when the system recreates the fragment; the study tab then shows new pages. */
    public ExcerptFragment() {
        this(null);
    }

    /**
     * Only the empty text changes; rvExcerpt keeps whatever visibility it already has.
     */
    public final void updateEmptyView() {
        if (excerpts.size() > 0) {
            tvNoExcerpt.setVisibility(View.GONE);
        } else {
            tvNoExcerpt.setVisibility(View.VISIBLE);
        }
    }
}
