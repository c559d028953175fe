/*
 * Receives the user's answer to the privacy notice, as either onAgree or onRefuse.
 */
package com.rensafen.srdh.fjb78.util;

public interface PrivacyCallback {
    void onAgree();

    void onRefuse();
}
