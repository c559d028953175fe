package app.ui.fragment.tab;

import com.rensafen.srdh.fjb78.fragment.tab.StudyFragment;

import k.a.a.g_2;

/**
 * The clear dialog closed; the list is refreshed by the delete itself, so there is nothing to do.
 */
public class DialogDismissListener implements g_2.OnDismissListener {
    final public StudyFragment fragment;

    public DialogDismissListener(StudyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
    }
}
