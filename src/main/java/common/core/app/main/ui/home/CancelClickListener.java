package common.core.app.main.ui.home;

import android.view.View;

import com.rensafen.srdh.fjb78.activity.home.PoetryDetailActivity;

import dialog.popup.core.PopupDialog;

/**
 * 取消 closes the font dialog without storing anything; ShowListener puts the list back.
 */
public class CancelClickListener implements PopupDialog.OnClickListener {
    final private PoetryDetailActivity activity;

    public CancelClickListener(PoetryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(PopupDialog dialog, View view) {

    }
}
