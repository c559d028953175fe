package app.poetry.reader.ui.activity.detail;

import com.rensafen.srdh.fjb78.activity.detail.AuthorAllPoetryActivity;

import k.a.a.g_2;

/**
 * The description dialog closed: the fetched text is dropped, the next tap fetches it again.
 */
public class DialogDismissListener implements g_2.OnDismissListener {
    final public AuthorAllPoetryActivity activity;

    public DialogDismissListener(AuthorAllPoetryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.authorDes = null;
    }
}
