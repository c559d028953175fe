/*
 * Hands a tap to the static ExcerptActivity.showCleanAllDialog with the page given at
 * construction; this listener deletes nothing itself.
 */
package app.poetry.reader.ui.activity.collection;

import android.view.View;

import com.rensafen.srdh.fjb78.activity.collection.ExcerptActivity;

/**
 * 清空 asks first in the confirmation dialog.
 */
public class CleanAllClickListener implements View.OnClickListener {
    final public ExcerptActivity activity;

    public CleanAllClickListener(ExcerptActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ExcerptActivity.showCleanAllDialog(activity);
    }
}
