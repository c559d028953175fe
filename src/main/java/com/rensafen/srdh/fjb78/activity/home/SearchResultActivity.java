/*
 * Search page that loads hot search labels and keeps a local search history as HistorySearchBean
 * rows in Realm, each row holding one query text. initData reads the bound views, so it runs after
 * view binding, and it sets the first visibility of the history block. saveHistory,
 * loadRecentHistory, loadHistoryPoetries and clearHistory all work on the same HistorySearchBean
 * table through the activity's realm field, and the three readers and clearHistory each build an
 * unfiltered query over that whole table. The history labels and the label-click lookup both take
 * the last ten rows in reverse order, so a label's position indexes the same entry in both lists.
 */
package com.rensafen.srdh.fjb78.activity.home;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rensafen.srdh.fjb78.R;
import com.rensafen.srdh.fjb78.base.BaseActivity;
import com.rensafen.srdh.fjb78.bean.HistorySearchBean;
import com.rensafen.srdh.fjb78.bean.SearchAuthorBean;
import com.rensafen.srdh.fjb78.bean.SearchBean;
import com.rensafen.srdh.fjb78.netApi.GetHotSearchNetApi;
import com.rensafen.srdh.fjb78.tool.CustomView.ClearEditText;
import com.rensafen.srdh.fjb78.tool.CustomView.LabelsView;

import app.poetry.main.core.activity.listener.CleanHistoryClickListener;
import app.poetry.main.core.activity.listener.HotSearchCallback;
import app.poetry.main.core.activity.listener.SearchEditorActionListener;
import app.poetry.main.core.activity.listener.SearchTextWatcher;
import app.ui.adapter.SearchResultAdapter;
import app.poetry.main.core.util.KeyboardUtil;
import app.poetry.main.core.util.ShowKeyboardRunnable;

import io.realm.RealmResults;
import io.realm.OrderedRealmCollectionImpl;
import io.realm.Realm;
import io.realm.internal.SubscriptionAwareOsResults;
import io.realm.internal.sync.SubscriptionAction;
import io.realm.RealmModel;

import io.realm.RealmQuery;
import io.realm.internal.OsResults;
import io.realm.internal.Table;
import io.realm.internal.TableQuery;
import io.realm.internal.core.DescriptorOrdering;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果页
 */
public class SearchResultActivity extends BaseActivity {

    public List<SearchBean> searchBeans;
    public List<SearchAuthorBean> searchAuthors;
    public SearchResultAdapter searchAdapter;
    public InputMethodManager inputMethodManager;
    /**
     * Replaced in initData by loadHistoryPoetries, which returns a new list that may be empty.
     */
    public List<String> historyItems = new ArrayList<>();

    public SearchResultActivity() {
        new ArrayList<>();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_result;
    }

    @BindView(R.id.nav_view)
    public ConstraintLayout nav_view;
    @BindView(R.id.search_edit)
    public ClearEditText search_edit;
    @BindView(R.id.lv_hot_list)
    public LabelsView hotList;
    @BindView(R.id.history_list)
    public LabelsView historyList;
    @BindView(R.id.iv_clean_history)
    public ImageView ivCleanHistory;
    @BindView(R.id.last_search)
    public TextView tvLastSearch;
    @BindView(R.id.cl_no_data)
    public ConstraintLayout clNoDataLayout;
    @BindView(R.id.rv_search)
    public RecyclerView searchResultRec;
    @BindView(R.id.cll_hot_search)
    public ConstraintLayout clHotSearch;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Requests hot search terms; the response goes to a HotSearchCallback built with this
        // activity.
        GetHotSearchNetApi.getHotSearchResult(this, "8", new HotSearchCallback(this));
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        historyItems = loadHistoryPoetries();
        // With at least one stored entry, the result list is hidden and the history block is
        // shown; otherwise the history title, clean icon and label list are all hidden.
        if (historyItems.size() > 0) {
            searchResultRec.setVisibility(View.GONE);
            showHistory();
        } else {
            historyList.setVisibility(View.GONE);
            tvLastSearch.setVisibility(View.GONE);
            ivCleanHistory.setVisibility(View.GONE);
        }
        setSwipeBackEnable(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        searchResultRec.setLayoutManager(layoutManager);
        // Clearing, typing and the keyboard's editor action are each handled by a helper listener
        // constructed with this activity.
        ivCleanHistory.setOnClickListener(new CleanHistoryClickListener(this));
        search_edit.addTextChangedListener(new SearchTextWatcher(this));
        KeyboardUtil keyboardUtil = KeyboardUtil.getInstance();
        // Shows the soft keyboard for the search field 200 ms later, posted through a Handler on
        // the current thread's looper rather than run inside initData.
        new Handler().postDelayed(new ShowKeyboardRunnable(keyboardUtil, search_edit), 200L);
        search_edit.setOnEditorActionListener(new SearchEditorActionListener(this));
    }

    /**
     * Static entry point that forwards to clearHistory on the given activity.
     */
    public static void clearHistoryOf(SearchResultActivity activity) {
        activity.clearHistory();
    }

    public final void clearHistory() {
        Realm realm = this.realm;
        realm.checkIfValid();
        // An empty DescriptorOrdering applies no sort to the results.
        DescriptorOrdering ordering = new DescriptorOrdering();
        TableQuery tableQuery;
        if (!RealmModel.class.isAssignableFrom(HistorySearchBean.class)) {
            tableQuery = null;
        } else {
            // The query is built on the HistorySearchBean table with no conditions, so it matches
            // every row.
            Table table = realm.schema.getSchemaForClass(HistorySearchBean.class).table;
            long nativeWhere = table.nativeWhere(table.nativePtr);
            tableQuery = new TableQuery(table.context, table, nativeWhere);
        }
        realm.checkIfValid();
        SubscriptionAction subscription = SubscriptionAction.NO_SUBSCRIPTION;
        // The subscription-aware results are used only when the action carries a name; otherwise
        // plain results are built over the query.
        OsResults osResults = subscription.name != null ? SubscriptionAwareOsResults.createFromQuery(realm.sharedRealm, tableQuery, ordering, subscription)
                : OsResults.createFromQuery(realm.sharedRealm, tableQuery, ordering);
        final RealmResults results = new RealmResults<>(realm, osResults, HistorySearchBean.class);
        results.realm.checkIfValid();
        OsResults loadedResults = results.osResults;
        // Unloaded results are evaluated synchronously here and their listeners notified, so the
        // deletion below works on evaluated rows.
        if (!loadedResults.loaded) {
            OsResults.nativeEvaluateQueryIfNeeded(loadedResults.nativePtr, false);
            loadedResults.notifyChangeListeners(0L);
        }
        // Delete every stored history entry inside a transaction
        this.realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm transactionRealm) {
                results.deleteAllFromRealm();
            }
        });
        // After the rows are deleted, the history title, clean icon and label list are hidden; the
        // hot search block keeps its state.
        tvLastSearch.setVisibility(View.GONE);
        ivCleanHistory.setVisibility(View.GONE);
        historyList.setVisibility(View.GONE);
    }

    public final void showHistory() {
        // The no-data layout is always hidden here, and the history is reloaded from Realm rather
        // than taken from historyItems.
        clNoDataLayout.setVisibility(View.GONE);
        List<String> searchResultHistory = loadHistoryPoetries();
        if (searchResultHistory.size() == 0) {
            tvLastSearch.setVisibility(View.GONE);
            ivCleanHistory.setVisibility(View.GONE);
            historyList.setVisibility(View.GONE);
        } else {
            tvLastSearch.setVisibility(View.VISIBLE);
            ivCleanHistory.setVisibility(View.VISIBLE);
            historyList.setVisibility(View.VISIBLE);
            ArrayList<String> labelList = new ArrayList<>();
            int num = 0;
            // Walks the stored list from its end and takes at most ten entries, so labels run
            // newest first; e.g. with 13 entries, i runs from 13 down to 4, adding indexes 12 down
            // to 3, then num is 10 and the loop breaks.
            for (int i = searchResultHistory.size(); i > 0; i--) {
                if (num < 10) {
                    labelList.add(searchResultHistory.get(i - 1));
                    num = num + 1;
                } else {
                    break;
                }
            }
            historyList.setLabels(labelList);
        }
        // The click listener is attached even when the history is empty and the label list is
        // hidden.
        historyList.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object ele, int position) {

                // Reloads the history on each click; loadRecentHistory returns the same last-ten,
                // reversed order as the labels, so position selects the clicked entry.
                List<HistorySearchBean> historySearchBeans = loadRecentHistory(SearchResultActivity.this);

                String text = historySearchBeans.get(position).getPoetry();
                // An empty stored text leaves the search field unchanged.
                if (search_edit != null && !text.equals("")) {
                    search_edit.setText(text);
                    //光标移动到文字最后
                    if (search_edit.hasFocus()) {
                        search_edit.setSelection(search_edit.getText().length());
                    }
                }
            }
        });
    }

    @OnClick(R.id.cancle_text)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancle_text:
                // A tap that isFastClick rejects is ignored, so rapid repeat taps do not close the
                // page twice.
                if (!isFastClick()) {
                    onBackPressed();
                }
                break;
            case R.id.iv_clean_history:
                clearHistory();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Hides the keyboard, then ends the activity with finish() alone; the default back
        // handling is not called.
        KeyboardUtil.getInstance().hideSoftInput(search_edit);
        finish();
    }

    /**
     * In one transaction, every row whose poetry equals the query is deleted and then a new row
     * with that text is created, so repeating a search keeps one row per text.
     */
    public static void saveHistory(SearchResultActivity activity, String searchQuery) {
        activity.realm.beginTransaction();
        Realm realm = activity.realm;
        realm.checkIfValid();
        // Drop an earlier entry with the same text before storing it again
        RealmQuery query = new RealmQuery<>(realm, HistorySearchBean.class);
        query.equalTo("poetry", searchQuery);
        query.findAll().deleteAllFromRealm();
        activity.realm.createObject(HistorySearchBean.class).setPoetry(searchQuery);
        activity.realm.commitTransaction();
    }

    /**
     * Reads the whole history table with the same unfiltered, unsorted query that clearHistory
     * uses.
     */
    public static List<HistorySearchBean> loadRecentHistory(SearchResultActivity searchActivity) {
        Realm realm = searchActivity.realm;
        realm.checkIfValid();
        DescriptorOrdering ordering = new DescriptorOrdering();
        TableQuery tableQuery;
        if (!RealmModel.class.isAssignableFrom(HistorySearchBean.class)) {
            tableQuery = null;
        } else {
            Table table = realm.schema.getSchemaForClass(HistorySearchBean.class).table;
            long nativeWhere = table.nativeWhere(table.nativePtr);
            tableQuery = new TableQuery(table.context, table, nativeWhere);
        }
        realm.checkIfValid();
        SubscriptionAction subscription = SubscriptionAction.NO_SUBSCRIPTION;
        OsResults osResults = subscription.name != null ? SubscriptionAwareOsResults.createFromQuery(realm.sharedRealm, tableQuery, ordering, subscription)
                : OsResults.createFromQuery(realm.sharedRealm, tableQuery, ordering);
        OrderedRealmCollectionImpl results = new RealmResults<>(realm, osResults, HistorySearchBean.class);
        results.realm.checkIfValid();
        OsResults loadedResults = results.osResults;
        if (!loadedResults.loaded) {
            OsResults.nativeEvaluateQueryIfNeeded(loadedResults.nativePtr, false);
            loadedResults.notifyChangeListeners(0L);
        }
        // At most the ten newest entries, newest first
        List<HistorySearchBean> recentHistory = new ArrayList<>();
        // Counts down from the last row and stops after ten rows or at index 0; e.g. size 13 adds
        // rows 12 down to 3, and size 3 adds rows 2, 1 and 0.
        int size = results.size();
        for (int count = 0; size > 0 && count < 10; count++) {
            size--;
            recentHistory.add((HistorySearchBean) results.get(size));
        }
        return recentHistory;
    }


    /**
     * Returns every stored query text in the results' iteration order with no limit; showHistory
     * reverses and trims it to ten itself.
     */
    public final List<String> loadHistoryPoetries() {
        Realm realm = this.realm;
        realm.checkIfValid();
        DescriptorOrdering ordering = new DescriptorOrdering();
        TableQuery tableQuery;
        if (!RealmModel.class.isAssignableFrom(HistorySearchBean.class)) {
            tableQuery = null;
        } else {
            Table table = realm.schema.getSchemaForClass(HistorySearchBean.class).table;
            long nativeWhere = table.nativeWhere(table.nativePtr);
            tableQuery = new TableQuery(table.context, table, nativeWhere);
        }
        realm.checkIfValid();
        SubscriptionAction subscription = SubscriptionAction.NO_SUBSCRIPTION;
        OsResults osResults = subscription.name != null ? SubscriptionAwareOsResults.createFromQuery(realm.sharedRealm, tableQuery, ordering, subscription)
                : OsResults.createFromQuery(realm.sharedRealm, tableQuery, ordering);
        OrderedRealmCollectionImpl historySearchBeans = new RealmResults<>(realm, osResults, HistorySearchBean.class);
        historySearchBeans.realm.checkIfValid();
        OsResults loadedResults = historySearchBeans.osResults;
        if (!loadedResults.loaded) {
            OsResults.nativeEvaluateQueryIfNeeded(loadedResults.nativePtr, false);
            loadedResults.notifyChangeListeners(0L);
        }
        ArrayList<String> res = new ArrayList<>();
        // Walks the evaluated results, casting each row to HistorySearchBean to read its poetry
        // text.
        OsResults.Iterator iterator = historySearchBeans.new RealmCollectionIterator();
        while (iterator.hasNext()) {
            res.add(((HistorySearchBean) iterator.next()).getPoetry());
        }
        return res;
    }

    public String getSearchText() {
        // Returns an empty string when the field is unbound or holds no text, otherwise the
        // field's current text.
        if (search_edit != null && !search_edit.getText().toString().equals("")) {
            return search_edit.getText().toString();
        }
        return "";
    }

}
