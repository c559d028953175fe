package app.ui.fragment.tab;

import com.rensafen.srdh.fjb78.fragment.tab.StudyFragment;

import k.a.a.g_2;

/**
 * The clear dialog was cancelled: nothing is deleted, so there is nothing to do.
 */
public class DialogCancelListener implements g_2.OnCancelListener {
    final public StudyFragment fragment;

    public DialogCancelListener(StudyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel() {
    }
}
