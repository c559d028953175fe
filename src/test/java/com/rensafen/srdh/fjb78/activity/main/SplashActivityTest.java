/*
 * Covers the launch screen's privacy notice and its hand-off to the main screen. start resolves
 * the package's launcher intent, checks that it names SplashActivity and builds the activity from
 * it. assertOpensMainAfterASecond checks that nothing starts until the main looper has run one
 * second of time; MainActivity then starts and the splash is finishing. Refusing the notice closes
 * the app. Agreeing stores the PhoneState flag and moves on. The bfy.isApplyInitPermission
 * property adds a permission request between the two steps, and it is cleared after each test.
 */
package com.rensafen.srdh.fjb78.activity.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;


import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.rensafen.srdh.fjb78.R;
import com.rensafen.srdh.fjb78.AppTestBase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest extends AppTestBase {

    @After
    public void tearDown() {
        System.clearProperty("bfy.isApplyInitPermission");
    }

    static SplashActivity start() {
        Application context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
    }

    static void assertOpensMainAfterASecond(SplashActivity splash) {
        // Nothing may start before the delay has run.
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void refuseClosesTheApp() {
        SplashActivity splash = start();
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        notice.findViewById(R.id.tvRefuse).performClick();
        assertFalse(notice.isShowing());
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void agreeReachesMainAndLaterStartsSkipTheNotice() {
        SplashActivity splash = start();
        Dialog notice = ShadowDialog.getLatestDialog();
        notice.findViewById(R.id.tvKnow).performClick();
        assertFalse(notice.isShowing());
        // The read defaults to true, so a false result shows that agreeing wrote PhoneState as
        // false.
        assertFalse(PreferenceUtil.getBoolean("PhoneState", true));
        assertOpensMainAfterASecond(splash);

        SplashActivity again = start();
        // The latest dialog is still the first notice, so the second start showed no new one.
        assertSame(notice, ShadowDialog.getLatestDialog());
        assertOpensMainAfterASecond(again);
    }

    @Test
    public void agreeAsksForPermissionsWhenConfigured() {
        System.setProperty("bfy.isApplyInitPermission", "true");
        SplashActivity splash = start();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvKnow).performClick();
        // The screen must ask with this request code, and the same code is passed back below;
        // Robolectric also records the system permission screen as a started activity.
        assertEquals(1315, shadowOf(splash).getLastRequestedPermission().requestCode);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(splash).getNextStartedActivity().getAction());

        // Phone state is granted before the result arrives, and PhoneState then reads true, so the
        // stored flag follows that permission.
        shadowOf(splash.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        splash.onRequestPermissionsResult(1315, splash.requiredPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        // The read defaults to false here, so true can only come from a write.
        assertTrue(PreferenceUtil.getBoolean("PhoneState", false));
        assertOpensMainAfterASecond(splash);
    }
}
