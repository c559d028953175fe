package app.ui.adapter;

import android.util.Log;

import com.rensafen.srdh.fjb78.netApi.SetHotSearchNetApi;

/**
 * Result of counting a tapped work on the server; nothing on screen depends on it.
 */
public class HotSearchResultCallback implements SetHotSearchNetApi.SetHotResultCallback {
    final public SearchResultAdapter adapter;

    public HotSearchResultCallback(SearchResultAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSuccess() {
        Log.d("devlog", "hot search counted");
    }

    @Override
    public void onFaild() {
        Log.d("devlog", "hot search not counted");
    }
}
