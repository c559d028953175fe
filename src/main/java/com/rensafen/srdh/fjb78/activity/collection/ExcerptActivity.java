/*
 * Shows every saved ExcerptBean row from Realm in a swipeable list, in the reverse of the order
 * Realm returns them, with an empty-state label, a "clean all" control and an optional banner ad.
 * initData builds a query over all rows by hand, loads it at once, and copies the rows backwards
 * into excerpts. It then creates the adapter only if that list has items, and wires the swipe
 * menu, back and clean-all listeners. showCleanAllDialog builds the confirmation dialog, keeps it
 * in cleanAllDialog and sends its yes button to deleteAllExcerpt. deleteAllExcerpt queries all
 * rows again, deletes them in one transaction, empties excerpts and calls updateEmptyState to
 * switch the labels.
 */
package com.rensafen.srdh.fjb78.activity.collection;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.bfy.adlibrary.BFYAdMethod;
import com.rensafen.srdh.fjb78.R;
import com.rensafen.srdh.fjb78.base.BaseActivity;
import com.rensafen.srdh.fjb78.bean.ExcerptBean;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import com.rensafen.srdh.fjb78.ui.adapter.ExcerptAdapter;

import app.ui.listener.BackClickListener;
import app.poetry.reader.ui.activity.collection.CleanAllClickListener;
import app.poetry.reader.ui.activity.collection.DeleteAllTransaction;
import app.poetry.reader.ui.activity.collection.DialogDismissListener;
import app.poetry.reader.ui.activity.collection.DialogShowListener;
import app.poetry.reader.ui.activity.collection.BannerAdListener;
import app.poetry.reader.ui.activity.collection.MenuItemClickListener;
import app.poetry.reader.ui.activity.collection.SwipeMenuItemCreator;

import io.realm.RealmResults;
import io.realm.OrderedRealmCollectionImpl;
import io.realm.internal.SubscriptionAwareOsResults;
import io.realm.internal.sync.SubscriptionAction;
import io.realm.RealmModel;

import io.realm.internal.OsResults;
import io.realm.internal.Table;
import io.realm.internal.TableQuery;
import io.realm.internal.core.DescriptorOrdering;

import java.util.ArrayList;
import java.util.List;

import k.a.a.g_2;

public class ExcerptActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.rv_excerpt)
    public SwipeRecyclerView rvExcerpt;
    @BindView(R.id.tv_no_excerpt)
    public TextView tvNoExcerpt;
    @BindView(R.id.clean_all)
    public TextView tvCleanAll;
    @BindView(R.id.fl_container)
    public FrameLayout flContainer;


    /**
     * Holds the rows shown in the list. initData replaces this list, and deleteAllExcerpt clears
     * it. updateEmptyState reads only its size.
     */
    public List<ExcerptBean> excerpts = new ArrayList<>();
    /**
     * Stays null when the first load finds no rows, which is why deleteAllExcerpt checks it before
     * notifying.
     */
    public ExcerptAdapter adapter;
    public g_2 cleanAllDialog;


    @Override
    public int getLayoutId() {
        return R.layout.activity_excerpt;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // 设置rcyc
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvExcerpt.setLayoutManager(layoutManager);
        // The swipe menu creator and the menu click listener both get this activity, so per-item
        // actions can reach the list and the Realm.
        rvExcerpt.setSwipeMenuCreator(new SwipeMenuItemCreator(ExcerptActivity.this));
        rvExcerpt.setOnItemMenuClickListener(new MenuItemClickListener(ExcerptActivity.this));
        // 初始化数据：查询全部摘录
        realm.checkIfValid();
        DescriptorOrdering ordering = new DescriptorOrdering();
        TableQuery query;
        // Only RealmModel classes have a schema table. For any other class the query stays null
        // and no table lookup is made.
        if (!RealmModel.class.isAssignableFrom(ExcerptBean.class)) {
            query = null;
        } else {
            Table table = realm.schema.getSchemaForClass(ExcerptBean.class).table;
            // nativeWhere gives a native query over the whole table with no conditions, so the
            // results hold every ExcerptBean row.
            long nativeWhere = table.nativeWhere(table.nativePtr);
            query = new TableQuery(table.context, table, nativeWhere);
        }
        realm.checkIfValid();
        SubscriptionAction action = SubscriptionAction.NO_SUBSCRIPTION;
        // A named subscription action would give subscription-aware results. Otherwise plain
        // OsResults are made with the empty ordering, so no sort is applied.
        OsResults osResults = action.name != null ? SubscriptionAwareOsResults.createFromQuery(realm.sharedRealm, query, ordering, action)
                : OsResults.createFromQuery(realm.sharedRealm, query, ordering);
        OrderedRealmCollectionImpl excerptBeans = new RealmResults<>(realm, osResults, ExcerptBean.class);
        excerptBeans.realm.checkIfValid();
        OsResults loadedResults = excerptBeans.osResults;
        // Runs the query now if it has not run yet and notifies listeners, so the size() and get()
        // calls below see the rows without waiting for an async load.
        if (!loadedResults.loaded) {
            OsResults.nativeEvaluateQueryIfNeeded(loadedResults.nativePtr, false);
            loadedResults.notifyChangeListeners(0L);
        }
        // 倒序放入列表
        ArrayList<ExcerptBean> tempList = new ArrayList<>();
        if (excerptBeans.size() > 0) {
            // Walks the results backwards. With 3 rows, i goes 3, 2, 1, so items 2, 1, 0 are added
            // and the last row Realm returns is shown first.
            for (int i = excerptBeans.size(); i > 0; i--) {
                tempList.add((ExcerptBean) excerptBeans.get(i - 1));
            }
        }
        excerpts = tempList;

        // 判断空实现
        if (excerpts.size() > 0) {
            adapter = new ExcerptAdapter(this,excerpts);
            rvExcerpt.setAdapter(adapter);
            tvCleanAll.setVisibility(View.VISIBLE);
            tvNoExcerpt.setVisibility(View.GONE);
        } else {
            tvCleanAll.setVisibility(View.GONE);
            tvNoExcerpt.setVisibility(View.VISIBLE);
        }

        ivBack.setOnClickListener(new BackClickListener(ExcerptActivity.this));
        tvCleanAll.setOnClickListener(new CleanAllClickListener(ExcerptActivity.this));

        // The banner loads only when ads are on, the app is not in review state, and the stored
        // boolean preference, which defaults to false, is not true. flContainer holds the ad, and
        // BannerAdListener gets this activity.
        if (BFYMethod.isShowAdState()) {
            if (!BFYMethod.isReviewState()) {
                if (!PreferenceUtil.getBoolean("", false)) {
                    BFYAdMethod.showBannerAd(ExcerptActivity.this, true, BFYConfig.getAdServer(), BFYConfig.getOtherParamsForKey("adJson", ""), flContainer, new BannerAdListener(ExcerptActivity.this));
                }
            }
        }
    }

    /**
     * Static, with the activity passed in. The dialog is stored on activity.cleanAllDialog so the
     * show and dismiss listeners, which also get the activity, can reach it.
     */
    public static void showCleanAllDialog(ExcerptActivity activity) {
        g_2 dialog = new g_2(activity);
        activity.cleanAllDialog = dialog;
        dialog.b(R.layout.dialog_clean_all_sure);
        dialog.b(false);
        dialog.a(false);
        dialog.a.j.f = 0.0F;
        dialog.a(activity.getResources().getColor(R.color.color_000000_40));
        dialog.d(Gravity.CENTER);
        dialog.a(100L);
        dialog.a(new DialogShowListener(activity));
        dialog.a(new DialogDismissListener(activity));
        dialog.b(R.id.tv_no, (layer, view) -> { });
        // Only the yes button leads to deletion. It passes the dialog layer and the clicked view
        // on to deleteAllExcerpt.
        dialog.b(R.id.tv_yes, (layer, view) -> activity.deleteAllExcerpt(layer, view));
        dialog.b();
    }

    /**
     * Builds a fresh result set instead of reusing the list, so it covers all stored rows,
     * including any saved after initData ran.
     */
    public void deleteAllExcerpt(g_2 dialog, View view) {
        // 查询全部摘录
        realm.checkIfValid();
        DescriptorOrdering ordering = new DescriptorOrdering();
        TableQuery query;
        if (!RealmModel.class.isAssignableFrom(ExcerptBean.class)) {
            query = null;
        } else {
            Table table = realm.schema.getSchemaForClass(ExcerptBean.class).table;
            long nativeWhere = table.nativeWhere(table.nativePtr);
            query = new TableQuery(table.context, table, nativeWhere);
        }
        realm.checkIfValid();
        SubscriptionAction action = SubscriptionAction.NO_SUBSCRIPTION;
        OsResults osResults = action.name != null ? SubscriptionAwareOsResults.createFromQuery(realm.sharedRealm, query, ordering, action)
                : OsResults.createFromQuery(realm.sharedRealm, query, ordering);
        RealmResults excerptBean = new RealmResults<>(realm, osResults, ExcerptBean.class);
        excerptBean.realm.checkIfValid();
        OsResults loadedResults = excerptBean.osResults;
        if (!loadedResults.loaded) {
            OsResults.nativeEvaluateQueryIfNeeded(loadedResults.nativePtr, false);
            loadedResults.notifyChangeListeners(0L);
        }
        // Realm's executeTransaction runs DeleteAllTransaction synchronously in a write
        // transaction. Only after it returns is the in-memory list cleared and the view refreshed.
        realm.executeTransaction(new DeleteAllTransaction(this, excerptBean));
        excerpts.clear();
        if(adapter != null) adapter.notifyDataSetChanged();
        updateEmptyState();
    }

    /**
     * Shows either the "no excerpt" label or the clean-all control, never both, based on whether
     * excerpts has items. initData applies the same rule when it first loads.
     */
    public final void updateEmptyState() {
        if (excerpts.size() > 0) {
            tvNoExcerpt.setVisibility(View.GONE);
            tvCleanAll.setVisibility(View.VISIBLE);
        } else {
            tvNoExcerpt.setVisibility(View.VISIBLE);
            tvCleanAll.setVisibility(View.GONE);
        }
    }

}
