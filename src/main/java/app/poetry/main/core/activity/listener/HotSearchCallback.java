package app.poetry.main.core.activity.listener;

import android.util.Log;
import android.view.inputmethod.EditorInfo;

import com.rensafen.srdh.fjb78.activity.home.SearchResultActivity;
import com.rensafen.srdh.fjb78.netApi.GetHotSearchNetApi;

import java.util.ArrayList;

/**
 * Shows the hot keywords as labels; tapping one puts it in the search box and searches it.
 */
public class HotSearchCallback implements GetHotSearchNetApi.HotSearchResultCallback {
    final public SearchResultActivity activity;

    public HotSearchCallback(SearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ArrayList<String> hotSearchList) {
        if (hotSearchList == null || activity.hotList == null) {
            return;
        }
        activity.hotList.setLabels(hotSearchList);
        activity.hotList.setOnLabelClickListener((label, ele, position) -> {
            activity.search_edit.setText((String) ele);
            activity.search_edit.setSelection(activity.search_edit.getText().length());
            // runs SearchEditorActionListener as the keyboard's search key does
            activity.search_edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        });
    }

    @Override
    public void onFaild() {
        Log.d("devlog", "hot search failed");
    }
}
