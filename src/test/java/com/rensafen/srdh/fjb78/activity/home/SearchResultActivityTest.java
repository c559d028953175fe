/*
 * Drives the search screen through its text field, hot-keyword list and history list, and checks
 * which views it shows or hides and which intents it starts. launch builds a fresh activity
 * through the full Robolectric lifecycle. search types a keyword and fires the keyboard's search
 * action. label reads one history row as text. Every test calls launch first, because the helpers
 * read the activity field it sets. Hot keywords and their counts sit on the shared test server, so
 * the hotSet calls made before launch decide what the hot list shows.
 */
package com.rensafen.srdh.fjb78.activity.home;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.rensafen.srdh.fjb78.R;
import com.rensafen.srdh.fjb78.AppTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchResultActivityTest extends AppTestBase {
    SearchResultActivity activity;

    void launch() {
        activity = Robolectric.buildActivity(SearchResultActivity.class).setup().get();
    }

    void search(String keyword) {
        activity.search_edit.setText(keyword);
        // Firing IME_ACTION_SEARCH runs the field's editor-action listener, which is where the
        // search starts.
        activity.search_edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    String label(int i) {
        // History children are read as plain TextViews, so each row must be a single text view.
        return ((TextView) activity.historyList.getChildAt(i)).getText().toString();
    }

    @Test
    public void hotKeywordsShowAndSearchOnTap() throws Exception {
        server.hotSet("春晓");
        server.hotSet("静夜思");
        // The second hotSet for the same word puts it ahead of 春晓 at row 0, yet the list still has
        // two entries, so repeats raise a count instead of adding a row.
        server.hotSet("静夜思");
        launch();
        waitFor(() -> activity.hotList.getChildCount() == 2);
        assertEquals("静夜思", ((TextView) activity.hotList.getChildAt(0)).getText().toString());
        activity.hotList.getChildAt(0).performClick();
        waitFor(() -> activity.searchAdapter != null);
        assertEquals(View.GONE, activity.clHotSearch.getVisibility());
    }

    @Test
    public void searchListsAuthorsAndWorksAndRowsOpenThem() throws Exception {
        launch();
        // An empty keyword must leave the history empty.
        search("");
        assertEquals(0, activity.loadHistoryPoetries().size());
        search("李白");
        waitFor(() -> activity.searchAdapter != null);
        // The keyword is stored as soon as the search runs, before any result is opened.
        assertEquals("[李白]", activity.loadHistoryPoetries().toString());
        // Six rows come back for this keyword; row 1 opens an author and row 3 opens a work, as
        // the intents below show.
        assertEquals(6, activity.searchAdapter.getItemCount());

        row(activity.searchResultRec, 1).performClick();
        Intent author = shadowOf(activity).getNextStartedActivity();
        assertEquals("李白", author.getStringExtra("authorName"));
        // libType 1 marks an author lookup; the library tab sends 0 for a type entry.
        assertEquals(1, author.getIntExtra("libType", -1));

        String title = ((TextView) row(activity.searchResultRec, 3).findViewById(R.id.tv_work_title)).getText().toString();
        row(activity.searchResultRec, 3).performClick();
        Intent work = shadowOf(activity).getNextStartedActivity();
        assertEquals(PoetryDetailActivity.class.getName(), work.getComponent().getClassName());
        // Row 3 maps to searchBeans index 0, so the work entries come after the author rows in the
        // adapter.
        assertEquals(activity.searchBeans.get(0).getId(), work.getExtras().getString("id"));
        // Opening a work reports its title to the server; the test waits until the server's count
        // map holds that title.
        waitFor(() -> server.hotCounts.containsKey(title));

        search("无此诗句");
        waitFor(() -> activity.clNoDataLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.searchResultRec.getVisibility());

        // Clearing the text alone, with no search action, brings the hot section back and hides
        // the no-data view; the failed keyword is now history row 0.
        activity.search_edit.setText("");
        assertEquals(View.VISIBLE, activity.clHotSearch.getVisibility());
        assertEquals(View.GONE, activity.clNoDataLayout.getVisibility());
        assertEquals("无此诗句", label(0));

        activity.findViewById(R.id.cancle_text).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void historyIsNewestFirstCappedAtTenAndClears() {
        launch();
        // Twelve keys k0 to k11 are saved, then k3 again. A repeat moves to the front instead of
        // being stored twice, and ten rows are shown, so the list reads k3, k11, k10 … k4, k2,
        // with k0 and k1 gone.
        for (int i = 0; i < 12; i++) {
            SearchResultActivity.saveHistory(activity, "k" + i);
        }
        SearchResultActivity.saveHistory(activity, "k3");
        // The rows are rebuilt from the stored history before any of them is read.
        activity.showHistory();
        assertEquals(10, activity.historyList.getChildCount());
        assertEquals("k3", label(0));
        assertEquals("k11", label(1));
        assertEquals("k2", label(9));

        // Tapping a history row copies its text into the search field.
        activity.historyList.getChildAt(1).performClick();
        assertEquals("k11", activity.getSearchText());

        // Clearing the history also hides both the list and the clean button.
        activity.ivCleanHistory.performClick();
        assertEquals(0, activity.loadHistoryPoetries().size());
        assertEquals(View.GONE, activity.historyList.getVisibility());
        assertEquals(View.GONE, activity.ivCleanHistory.getVisibility());
    }
}
