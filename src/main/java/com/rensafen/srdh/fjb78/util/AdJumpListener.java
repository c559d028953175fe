package com.rensafen.srdh.fjb78.util;

import com.bfy.adlibrary.BFYAdMethod;

/** Goes on to the main screen once the splash ad has closed. */
public class AdJumpListener implements BFYAdMethod.SplashAdListener {
    final private SplashJumpListener listener;

    public AdJumpListener(SplashJumpListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdClose() {
        listener.onGoToMain();
    }
}
