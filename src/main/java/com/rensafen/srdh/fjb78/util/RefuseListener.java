/*
 * Refuse button of the privacy dialog: each click calls a() on the dialog and then reports refusal
 * through the stored PrivacyCallback.
 */
package com.rensafen.srdh.fjb78.util;

import android.view.View;

import com.rensafen.srdh.fjb78.activity.main.SplashActivity;

import k.a.a.g_2;

/** "不同意" on the privacy notice. */
public class RefuseListener implements g_2.OnClickListener {
    final private SplashActivity activity;
    final private PrivacyCallback callback;

    public RefuseListener(SplashActivity activity, PrivacyCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onClick(g_2 dialog, View view) {
        // As in KnowListener, a() runs first and the callback runs after it.
        dialog.a();
        callback.onRefuse();
    }
}
