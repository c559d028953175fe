/*
 * Runs one search as a chain: onEditorAction starts the works request, either answer of it calls
 * searchAuthors, and either answer of that calls showResult. Since the authors request starts only
 * after searchBeans is stored, showResult finds both activity lists set, at worst empty.
 */
package app.poetry.main.core.activity.listener;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.rensafen.srdh.fjb78.activity.home.SearchResultActivity;
import com.rensafen.srdh.fjb78.bean.SearchAuthorBean;
import com.rensafen.srdh.fjb78.bean.SearchBean;
import com.rensafen.srdh.fjb78.netApi.SearchAuthorNetApi;
import com.rensafen.srdh.fjb78.netApi.SearchNetApi;

import app.poetry.main.core.util.KeyboardUtil;
import app.ui.adapter.SearchResultAdapter;

import java.util.ArrayList;

/**
 * The keyboard's search key: saves the keyword, asks for works ("1") and then authors ("2"), and
 * shows both in one list, or the no-data view when neither has a result.
 */
public class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final public SearchResultActivity activity;

    public SearchEditorActionListener(SearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Any other action returns false so the view's default handling runs; the search key is
        // consumed even when nothing is searched.
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        final String keyword = activity.getSearchText();
        // An empty box does nothing, and the keyboard stays up.
        if (keyword.equals("")) {
            return true;
        }
        KeyboardUtil.getInstance().hideSoftInput(activity.search_edit);
        // Saved before any answer arrives, so the keyword stays in history even if both requests
        // fail.
        SearchResultActivity.saveHistory(activity, keyword);
        SearchNetApi.searchResult(activity, keyword, "50", "1", new SearchNetApi.SearchResultCallback() {
            @Override
            public void onSuccess(ArrayList<SearchBean> searchBean) {
                // A null list counts as no works, so the size() check in showResult needs no null
                // test.
                activity.searchBeans = searchBean != null ? searchBean : new ArrayList<>();
                searchAuthors(keyword);
            }

            @Override
            public void onFaild() {
                activity.searchBeans = new ArrayList<>();
                searchAuthors(keyword);
            }
        });
        return true;
    }

    /**
     * Called from both works callbacks after searchBeans is stored; a failed authors request still
     * ends in showResult, with an empty author list.
     */
    public void searchAuthors(final String keyword) {
        SearchAuthorNetApi.searchAuthorResult(activity, keyword, "50", "2", new SearchAuthorNetApi.SearchAuthorResultCallback() {
            @Override
            public void onSuccess(ArrayList<SearchAuthorBean> searchAuthorBeanList) {
                activity.searchAuthors = searchAuthorBeanList != null ? searchAuthorBeanList : new ArrayList<>();
                showResult(keyword);
            }

            @Override
            public void onFaild() {
                activity.searchAuthors = new ArrayList<>();
                showResult(keyword);
            }
        });
    }

    public void showResult(String keyword) {
        // an answer for a keyword no longer in the box is dropped
        if (activity.isFinishing() || !keyword.equals(activity.getSearchText())) {
            return;
        }
        activity.clHotSearch.setVisibility(View.GONE);
        // No works and no authors, for example when both requests failed, gives the no-data view.
        if (activity.searchBeans.size() == 0 && activity.searchAuthors.size() == 0) {
            activity.searchResultRec.setVisibility(View.GONE);
            activity.clNoDataLayout.setVisibility(View.VISIBLE);
        } else {
            activity.clNoDataLayout.setVisibility(View.GONE);
            activity.searchResultRec.setVisibility(View.VISIBLE);
            // A new adapter is built for every search from the two lists just stored.
            activity.searchAdapter = new SearchResultAdapter(activity.searchBeans, activity.searchAuthors, activity, activity.realm);
            activity.searchResultRec.setAdapter(activity.searchAdapter);
        }
    }
}
