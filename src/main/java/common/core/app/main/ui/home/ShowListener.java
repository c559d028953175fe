package common.core.app.main.ui.home;

import android.content.Context;

import com.rensafen.srdh.fjb78.activity.home.PoetryDetailActivity;
import com.rensafen.srdh.fjb78.application.app;

import dialog.popup.core.PopupDialog;

/**
 * When the font dialog closes, the list goes back to the stored font, so choices not confirmed
 * with 确定 are dropped.
 */
public class ShowListener implements PopupDialog.OnVisibleChangeListener {
    final private PoetryDetailActivity activity;

    public ShowListener(PoetryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShow(PopupDialog dialog) {

    }

    @Override
    public void onDismiss(PopupDialog dialog) {
        activity.setupFonts(app.getInstance().getSharedPreferences("preferences", Context.MODE_PRIVATE).getInt("now_font", 0));
    }
}
