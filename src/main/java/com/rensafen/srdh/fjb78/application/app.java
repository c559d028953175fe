package com.rensafen.srdh.fjb78.application;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.blankj.utilcode.util.Utils;
import com.tencent.bugly.crashreport.CrashReport;
import com.common.base.util.ActivityStackUtil;

public class app extends Application {
    private static app instance;

    /** Set by MainActivity when the configured update version is newer than this build. */
    public static boolean hasNewVersion;

    public boolean applyInitPermission;
    /** No OAID service here: ready as soon as initSdk has run. */
    public boolean oaidReady;

    public static app getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // A crash-report server named by the setting replaces the library's own (tests use loopback).
        if (System.getProperty("bugly.server") != null) {
            CrashReport.setServerUrl(System.getProperty("bugly.server"));
        }
        ActivityStackUtil.activities.clear();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                ActivityStackUtil.activities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                ActivityStackUtil.activities.remove(activity);
            }
        });
    }

    /** Started once the user has agreed to the privacy notice. */
    public void initSdk() {
        Utils.init(this);
        oaidReady = true;
    }
}
