/*
 * Single callback that receives the review-state flag once the time stamp request has answered.
 */
package com.rensafen.srdh.fjb78.util;

public interface TimeStampCallback {
    void onTimeSuccess(boolean isReviewState);
}
