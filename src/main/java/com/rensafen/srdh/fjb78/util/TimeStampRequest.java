package com.rensafen.srdh.fjb78.util;

import com.bafenyi.zh.bafenyilib.request.BFYRequestListener;

/** Answers the splash's time stamp request; the splash goes on whether or not the time stamp arrived. */
public class TimeStampRequest implements BFYRequestListener.TimeStampResult {
    final private TimeStampCallback callback;
    final private boolean isReviewState;

    public TimeStampRequest(TimeStampCallback callback, boolean isReviewState) {
        this.callback = callback;
        this.isReviewState = isReviewState;
    }

    @Override
    public void onResult(boolean b, String s) {
        callback.onTimeSuccess(isReviewState);
    }
}
