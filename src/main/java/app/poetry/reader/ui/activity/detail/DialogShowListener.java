/*
 * Fills the dialog's content view with activity.authorDes, which AuthorClickListener stores before
 * opening the dialog.
 */
package app.poetry.reader.ui.activity.detail;

import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import com.rensafen.srdh.fjb78.R;
import com.rensafen.srdh.fjb78.activity.detail.AuthorAllPoetryActivity;

import k.a.a.g_2;

/**
 * When the description dialog shows, fills it with the description AuthorClickListener fetched.
 */
public class DialogShowListener implements g_2.ViewBinder {
    final public AuthorAllPoetryActivity activity;

    public DialogShowListener(AuthorAllPoetryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void bind(g_2 dialog) {
        TextView contentView = dialog.getView(R.id.tv_des_content);
        contentView.setText(activity.authorDes);
        // A scrolling movement method lets a description longer than the view scroll inside it
        // instead of being cut off.
        contentView.setMovementMethod(new ScrollingMovementMethod());
    }
}
