/*
 * Reacts only once an edit has left the box empty; typing or changing text leaves the shown
 * results alone until the search key runs a new search.
 */
package app.poetry.main.core.activity.listener;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.rensafen.srdh.fjb78.activity.home.SearchResultActivity;

/**
 * An emptied search box hides the results and shows history and hot keywords again.
 */
public class SearchTextWatcher implements TextWatcher {
    final public SearchResultActivity activity;

    public SearchTextWatcher(SearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Checked after the edit, so deleting the last character and clearing the whole box both
        // land here.
        if (s.length() == 0) {
            activity.searchResultRec.setVisibility(View.GONE);
            activity.clHotSearch.setVisibility(View.VISIBLE);
            activity.showHistory();
        }
    }
}
