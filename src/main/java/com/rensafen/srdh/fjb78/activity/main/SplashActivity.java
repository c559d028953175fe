/*
 * Drives startup from the splash screen until MainActivity is launched. Two network results, a
 * time stamp and city information, arrive on other threads, and whichever comes second triggers
 * checkPrivacyAndStart on the UI thread. That method may show a privacy notice and request
 * permissions. The flow then passes through waitForOaidAndStart, which waits up to 8 s for the
 * application's OAID flag, and initAdsAndSplash, which starts the ad SDK and either shows a splash
 * ad or moves on after 1 s. hasJumped lets MainActivity be started at most once, whichever of
 * these paths ends first.
 */
package com.rensafen.srdh.fjb78.activity.main;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.request.BFYRequest;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.bfy.adlibrary.BFYAdMethod;
import com.rensafen.srdh.fjb78.R;
import com.rensafen.srdh.fjb78.application.app;
import com.rensafen.srdh.fjb78.base.BaseActivity;
import com.rensafen.srdh.fjb78.util.AdJumpListener;
import com.rensafen.srdh.fjb78.util.TimeStampRequest;
import com.rensafen.srdh.fjb78.util.TimeStampCallback;
import com.rensafen.srdh.fjb78.util.PrivacyCallback;
import com.rensafen.srdh.fjb78.util.RefuseListener;
import com.rensafen.srdh.fjb78.util.KnowListener;
import com.rensafen.srdh.fjb78.util.SplashJumpListener;

import com.common.base.util.ActivityStackUtil;
import com.common.util.DialogConstants;
import app.util.LunarCalendar;

import k.a.a.g_2;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SplashActivity extends BaseActivity {

    @BindView(R.id.splash_container)
    public FrameLayout container;
    /**
     * Polls for ad SDK readiness in initAdsAndSplash; nulled once the ad has been started, so
     * later ticks do nothing.
     */
    public CountDownTimer adTimer;
    /**
     * Polls the application's oaidReady flag; set to null after the first ready tick so the timer
     * stops acting.
     */
    public CountDownTimer oaidTimer;

    /** 城市信息与时间戳是否已从网络回调（两个回调在不同线程上） */
    public volatile boolean timeStampDone;
    public volatile boolean cityCallbackDone;
    /** 是否已进入「检查隐私 → 申请权限/继续加载」流程，避免重复 */
    public boolean initStarted;
    /**
     * Set by whichever of goToMain or goToMainOnTimeout runs first; later calls return without
     * starting another activity.
     */
    public boolean hasJumped;

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Hides the status bar while the splash is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setSwipeBackEnable(false);

        // If the two callbacks overlap, both may post checkPrivacyAndStart; initStarted then lets
        // only the first run through.
        TimeStampCallback timeStampListener = new TimeStampCallback() {
            @Override
            public void onTimeSuccess(boolean isReviewState) {
                timeStampDone = true;
                if (cityCallbackDone) {
                    runOnUiThread(() -> checkPrivacyAndStart());
                }
            }
        };
        BFYRequest.getTimeStamp(new TimeStampRequest(
                timeStampListener,
                BFYConfig.getOtherParamsForKey("update_version", "").equals("")));
        BFYMethod.getTenseCity("", "", "", (isTense, isTenseHN, ip, country) -> {
            // Set before the other flag is read, as above, so the later of the two callbacks sees both.
            cityCallbackDone = true;
            if (timeStampDone) {
                runOnUiThread(() -> checkPrivacyAndStart());
            }
        });
    }

    /**
     * 城市信息与时间戳都回调后：若未同意隐私则先弹窗，再进行权限申请或继续初始化。
     * 在 runOnUiThread 中调用。
     */
    public final void checkPrivacyAndStart() {
        // container is null after the view binding's unbind, which stops a late callback from
        // acting; initStarted makes the rest of the method run only once.
        if (container == null || initStarted) {
            return;
        }
        initStarted = true;

        app.getInstance().applyInitPermission = BFYConfig.getOtherParamsForKey("isApplyInitPermission", "").equals("true");
        String version = PreferenceUtil.getString("app_version", "");
        // Agreement is tied to the app version, so a new version shows the notice again until it
        // is accepted; an empty stored value counts as not agreed.
        boolean hasAgreed = !TextUtils.isEmpty(version) && version.equals(ActivityStackUtil.getAppVersion());
        if (hasAgreed) {
            app.getInstance().initSdk();
            waitForOaidAndStart();
            return;
        }

        // onAgree starts the SDK and stores the current version. It then either skips permissions
        // with PhoneState false, or asks for requiredPermissions under code 1315 and continues in
        // onRequestPermissionsResult. If all of them are already held, it sets PhoneState true and
        // goes on directly. onRefuse closes the splash.
        PrivacyCallback privacyCallback = new PrivacyCallback() {
            @Override
            public void onAgree() {
                app.getInstance().initSdk();
                PreferenceUtil.put("app_version", ActivityStackUtil.getAppVersion());
                if (!app.getInstance().applyInitPermission) {
                    PreferenceUtil.put("PhoneState", false);
                    continueStart(SplashActivity.this);
                } else {
                    SplashActivity activity = SplashActivity.this;
                    if (!LunarCalendar.hasPermissions(activity, activity.requiredPermissions)) {
                        ActivityCompat.requestPermissions(activity, activity.requiredPermissions, 1315);
                    } else {
                        PreferenceUtil.put("PhoneState", true);
                        activity.waitForOaidAndStart();
                    }
                }
            }

            @Override
            public void onRefuse() {
                finish();
            }
        };
        // privacyCallback is passed only to KnowListener and RefuseListener here, so the notice
        // reaches it only through them.
        g_2 builder = new g_2(this);
        builder.b(R.layout.dialog_notice);
        builder.a(ContextCompat.getColor(this, R.color.cl_90000));
        builder.b(false);
        builder.a(false);
        builder.a(DialogConstants.DEFAULT);
        builder.a(R.id.tvKnow, new KnowListener(privacyCallback));
        builder.a(R.id.tvRefuse, new RefuseListener(SplashActivity.this, privacyCallback));
        builder.a(dialog -> LunarCalendar.bindNoticeDialog(SplashActivity.this, dialog));
        builder.b();
    }

    public final void waitForOaidAndStart() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // firstDay is written once, on the first pass through here, as a yyyy-MM-dd string.
        if (PreferenceUtil.getBoolean("firstInto", true)) {
            PreferenceUtil.put("firstInto", false);
            PreferenceUtil.put("firstDay", format.format(new Date()));
        }
        // newUser is true only while today's yyyy-MM-dd text equals firstDay, so it turns false
        // from the next calendar day.
        PreferenceUtil.put(
            "newUser",
            format.format(new Date()).equals(PreferenceUtil.getString("firstDay", "")));
        if (app.getInstance().oaidReady) {
            initAdsAndSplash();
        } else {
            // Checks every 500 ms for up to 8000 ms, about 16 ticks; cancel stops the timer, so
            // onFinish does not start ads a second time.
            oaidTimer = new CountDownTimer(8000, 500) {

                @Override
                public void onTick(long millisUntilFinished) {
                    if (app.getInstance().oaidReady) {
                        // The null check keeps initAdsAndSplash to a single run if a tick arrives
                        // after the timer field was cleared.
                        if (oaidTimer != null) {
                            initAdsAndSplash();
                            oaidTimer.cancel();
                        }
                        oaidTimer = null;
                    }
                }

                @Override
                public void onFinish() {
                    ActivityStackUtil.logEvent("oaid_", "error");
                    // After the timeout, startup goes on without an OAID and marks it ready, so
                    // later checks do not wait again.
                    app.getInstance().oaidReady = true;
                    showSplashAdAfterOaid(SplashActivity.this);
                }
            }.start();
        }
    }

    /**
     * All three are requested together under code 1315; only READ_PHONE_STATE affects PhoneState
     * afterwards.
     */
    public final String[] requiredPermissions =
        new String[] {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
        };

    public final void initAdsAndSplash() {
        // PhoneState was stored by the privacy and permission steps; it reads false if it was
        // never written.
        boolean phoneState = PreferenceUtil.getBoolean("PhoneState", false);
        BFYMethod.setPhoneState(phoneState);
        BFYMethod.report(this, "");
        BFYAdMethod.initAd(
            this,
            getResources().getString(R.string.app_name) + "_android",
            false,
            BFYConfig.getOtherParamsForKey("adJson", ""),
            false);
        // Ads are skipped entirely in review state or when the ad state is off.
        boolean showAd = !BFYMethod.isReviewState() && BFYMethod.isShowAdState();
        if (showAd) {
            // Polls every 500 ms for up to 10 s until the ad SDK reports it is initialised; if
            // that never happens, onFinish goes to the main screen without an ad.
            adTimer = new CountDownTimer(10000, 500) {

                @Override
                public void onTick(long millisUntilFinished) {
                    if (!BFYAdMethod.isNotInitAd() && BFYAdMethod.isTTInit()) {
                        if (adTimer != null) {
                            // skipAd is true for VIP users or when the tense-city config is set,
                            // and is passed on to showSplashAd.
                            final boolean skipAd = LunarCalendar.isVip() || BFYConfig.getTenseCity();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // No ad is shown if the activity is already finishing.
                                    if (!SplashActivity.this.isFinishing()) {
                                        BFYAdMethod.showSplashAd(SplashActivity.this, container, BFYConfig.getAdServer(),
                                                BFYConfig.getOtherParamsForKey("adJson", ""), skipAd,
                                                BFYConfig.getOtherParamsForKey("splashAd", "one"), new AdJumpListener(new SplashJumpListener() {
                                                    @Override
                                                    public void onGoToMain() {
                                                        goToMain(SplashActivity.this);
                                                    }
                                                }));
                                    }
                                }
                            });
                            // Cancelling right after the post keeps onFinish from also jumping
                            // while the ad runs; the SplashJumpListener given to the ad calls
                            // goToMain instead.
                            adTimer.cancel();
                        }
                        adTimer = null;
                    }
                }

                @Override
                public void onFinish() {
                    goToMain(SplashActivity.this);
                }

            }.start();
        } else {
            // Without ads, the main screen opens after a fixed 1000 ms delay.
            new Handler().postDelayed(this::goToMainOnTimeout, 1000);
        }
    }

    /** 进入主页面（广告回调/倒计时结束时调用） */
    public static void goToMain(SplashActivity activity) {
        // Both the ad listener and the timer's end can call this; hasJumped lets only the first
        // start MainActivity, and nothing is started if MainActivity is already on top.
        if (!activity.hasJumped) {
            activity.hasJumped = true;
            if (!(ActivityStackUtil.getTopActivity() instanceof MainActivity)) {
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
            }
        }
    }

    /** 无开屏时延迟 1s 进入主页面 */
    public final void goToMainOnTimeout() {
        // Same guards as goToMain, used for the path without ads.
        if (hasJumped) return;
        hasJumped = true;
        if (ActivityStackUtil.getTopActivity() instanceof MainActivity) return;
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    /**
     * Back presses do nothing on this screen.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onRequestPermissionsResult(
        int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Results that arrive after the bindings are cleared are ignored, as are empty results,
        // which Android delivers when the request is interrupted.
        if (container == null) {
            return;
        }
        if (permissions.length == 0) {
            return;
        }
        if (requestCode == 1315) {
            // Denied storage permissions do not block startup: only READ_PHONE_STATE decides
            // PhoneState, and waitForOaidAndStart runs either way.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED) {
                PreferenceUtil.put("PhoneState", true);
            }
            waitForOaidAndStart();
        }
    }

    /** Static wrappers used from the anonymous callbacks */
    public static void continueStart(SplashActivity activity) { activity.waitForOaidAndStart(); }
    public static void showSplashAdAfterOaid(SplashActivity activity) { activity.initAdsAndSplash(); }

}
