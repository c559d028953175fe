/*
 * Binds the font dialog's content: the dialog's font RecyclerView gets a three-column grid and a
 * FontStyleAdapter over the activity's font list.
 */
package common.core.app.main.ui.home;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensafen.srdh.fjb78.R;
import com.rensafen.srdh.fjb78.activity.home.PoetryDetailActivity;

import app.ui.adapter.FontStyleAdapter;

import dialog.popup.core.PopupDialog;

/**
 * Fills the font dialog's list with the activity's fonts.
 */
public class DismissListener implements PopupDialog.ViewBinder {
    final private PoetryDetailActivity activity;

    public DismissListener(PoetryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void bind(PopupDialog dialog) {
        RecyclerView recyclerView = dialog.getView(R.id.rv_select_font);
        // Three fonts per row.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        // Binds a new adapter each time, over the same fontList that DefineClickListener indexes
        // with the adapter's selectedIndex.
        recyclerView.setAdapter(new FontStyleAdapter(activity, activity.fontList));
    }
}
