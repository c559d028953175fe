/*
 * Passes a tap on to the static SearchResultActivity.clearHistoryOf with the page given at
 * construction, so the clearing itself is done by the activity, not here.
 */
package app.poetry.main.core.activity.listener;

import android.view.View;

import com.rensafen.srdh.fjb78.activity.home.SearchResultActivity;

/**
 * Deletes all search history when the clear icon is tapped.
 */
public class CleanHistoryClickListener implements View.OnClickListener {
    final public SearchResultActivity activity;

    public CleanHistoryClickListener(SearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SearchResultActivity.clearHistoryOf(activity);
    }
}
