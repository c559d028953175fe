/*
 * Agree button of the privacy dialog: each click calls a() on the dialog and then reports
 * agreement through the stored PrivacyCallback.
 */
package com.rensafen.srdh.fjb78.util;

import android.view.View;

import k.a.a.g_2;

/** "同意" on the privacy notice. */
public class KnowListener implements g_2.OnClickListener {
    final private PrivacyCallback callback;

    public KnowListener(PrivacyCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(g_2 dialog, View view) {
        dialog.a();
        callback.onAgree();
    }
}
