package com.rensafen.srdh.fjb78.activity.main;

import com.bfy.adlibrary.BFYAdMethod;

/** The main screen's full-screen ad: nothing to do when it closes. */
public class FullScreenVideoListener implements BFYAdMethod.FullScreenAdListener {
    final private MainActivity activity;

    public FullScreenVideoListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClose() {
    }
}
