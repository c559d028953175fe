/*
 * Runs one works request for activity.authorName, with libType passed as a string to pick author
 * or poem type. Nothing starts if the page is already finishing; on success the fetched list
 * replaces activity.searchResults and a new PoetryAdapter over it is set on AllPoetryRec.
 */
package app.poetry.reader.ui.activity.detail;

import android.util.Log;

import com.rensafen.srdh.fjb78.activity.detail.AuthorAllPoetryActivity;
import com.rensafen.srdh.fjb78.bean.SearchBean;
import com.rensafen.srdh.fjb78.netApi.SearchAuthorAllPoetryNetApi;

import app.poetry.reader.ui.adapter.PoetryAdapter;

import java.util.ArrayList;

/**
 * Loads the works of the author (libType 1) or poem type (libType 0) and lists them.
 */
public class DelayedLoadRunnable implements Runnable {
    final public AuthorAllPoetryActivity activity;

    public DelayedLoadRunnable(AuthorAllPoetryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.isFinishing()) {
            return;
        }
        SearchAuthorAllPoetryNetApi.searchAllPoetryResult(activity, activity.authorName, "999",
                String.valueOf(activity.libType), "1", new SearchAuthorAllPoetryNetApi.SearchResultCallback() {
                    @Override
                    public void onSuccess(ArrayList<SearchBean> allPoetryAuthorList) {
                        // A null list, or a page whose list view is gone, leaves the screen as it
                        // was.
                        if (allPoetryAuthorList == null || activity.AllPoetryRec == null) {
                            return;
                        }
                        activity.searchResults = allPoetryAuthorList;
                        activity.poetryAdapter = new PoetryAdapter(activity, activity.searchResults);
                        activity.AllPoetryRec.setAdapter(activity.poetryAdapter);
                    }

                    @Override
                    public void onFaild() {
                        // A failure only logs; whatever list the page already shows stays.
                        Log.d("devlog", "works of " + activity.authorName + " failed");
                    }
                });
    }
}
