package app.poetry.reader.ui.activity.collection;

import com.rensafen.srdh.fjb78.activity.collection.ExcerptActivity;

import k.a.a.g_2;

/**
 * The clear dialog shows its fixed question, so there is nothing to do.
 */
public class DialogShowListener implements g_2.OnShowListener {
    final public ExcerptActivity activity;

    public DialogShowListener(ExcerptActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShow() {
    }
}
