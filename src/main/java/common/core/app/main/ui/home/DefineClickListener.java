/*
 * Confirm button of the font dialog. It reads the grid's selected index, stores it under two keys,
 * and restyles the poem if the detail views exist. Only then does it dismiss the dialog.
 */
package common.core.app.main.ui.home;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rensafen.srdh.fjb78.R;
import com.rensafen.srdh.fjb78.activity.home.PoetryDetailActivity;
import com.rensafen.srdh.fjb78.application.app;

import app.ui.adapter.FontStyleAdapter;
import app.util.LunarCalendar;

import dialog.popup.core.PopupDialog;

/**
 * 确定 stores the chosen font (its name under "fontStyle", its index under "now_font"), applies it
 * to the poem and closes the dialog.
 */
public class DefineClickListener implements PopupDialog.OnClickListener {
    final private PoetryDetailActivity activity;

    public DefineClickListener(PoetryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(PopupDialog dialog, View view) {
        RecyclerView recyclerView = dialog.getView(R.id.rv_select_font);
        // The index is used against activity.fontList, which is the same list DismissListener
        // gives the adapter, so both share one order.
        int index = ((FontStyleAdapter) recyclerView.getAdapter()).selectedIndex;
        // One store keeps the font name and another keeps the index; the index is what the dismiss
        // code reads back.
        LunarCalendar.putString("fontStyle", activity.fontList.get(index).getFontName());
        app.getInstance().getSharedPreferences("preferences", Context.MODE_PRIVATE).edit().putInt("now_font", index).apply();
        // If the detail fragment's views do not exist yet, the choice is only stored.
        if (activity.detailFragment.tvTitle != null) {
            LunarCalendar.setPoetryFont(activity, activity.detailFragment.tvTitle, activity.detailFragment.tvAuthor, activity.detailFragment.tvPoetry);
        }
        // Dismissing comes last: apply() updates the in-memory preferences at once, so a dismiss
        // listener reading "now_font" sees the new index.
        dialog.dismiss();
    }
}
