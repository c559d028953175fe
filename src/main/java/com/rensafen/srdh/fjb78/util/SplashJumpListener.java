/*
 * Single callback for the moment the splash screen should move on to the main screen.
 */
package com.rensafen.srdh.fjb78.util;

public interface SplashJumpListener {
    void onGoToMain();
}
