package app.poetry.reader.ui.activity.collection;

import com.rensafen.srdh.fjb78.activity.collection.ExcerptActivity;

import k.a.a.g_2;

/**
 * The clear dialog closed: the page no longer holds it.
 */
public class DialogDismissListener implements g_2.OnDismissListener {
    final public ExcerptActivity activity;

    public DialogDismissListener(ExcerptActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.cleanAllDialog = null;
    }
}
