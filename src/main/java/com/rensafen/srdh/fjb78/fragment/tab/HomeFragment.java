/*
 * Home tab showing a swipeable stack of random poems under a lunar-calendar title. On start,
 * initData shows a loading dialog, checks connectivity and either asks GetRandomNetApi for 50
 * poems or shows a network-error dialog. The request result is handled by RandomResultListener,
 * which reads and replaces the public poetries list, the dialogs and the swipe view held here. The
 * error dialog's refresh button reruns the same check. The title is rebuilt from the lunar date
 * and solar term on each resume and after a successful load.
 */
package com.rensafen.srdh.fjb78.fragment.tab;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.rensafen.srdh.fjb78.R;
import com.rensafen.srdh.fjb78.activity.home.SearchResultActivity;
import com.rensafen.srdh.fjb78.base.BaseActivity;
import com.rensafen.srdh.fjb78.bean.RandomPoetryBean;
import com.rensafen.srdh.fjb78.netApi.GetRandomNetApi;
import com.rensafen.srdh.fjb78.tool.CustomView.SwipeFlingAdapterView;

import app.util.LunarCalendar;
import com.rensafen.srdh.fjb78.core.BaseFragment;
import common.poetry.app.core.calendar.LunarDate;
import common.poetry.app.core.calendar.SolarTerm;

import widget.layer.dialog.CustomDialog;
import widget.layer.dialog.DialogAnimator;

import java.util.ArrayList;
import java.util.Calendar;

public class HomeFragment extends BaseFragment {
    @BindView(R.id.swipe_view)
    public SwipeFlingAdapterView swipeFlingAdapterView;
    @BindView(R.id.lunar_calendar_title)
    public TextView lunar_calendar_title;

    /**
     * Shared with the card adapter: RandomResultListener replaces it on each non-empty load, and
     * FlingListenerImpl removes from its front.
     */
    public ArrayList<RandomPoetryBean> poetries = new ArrayList<>();
    /**
     * Incremented on each non-empty load in RandomResultListener.onSuccess; not read in this
     * class.
     */
    public int pageCount = 0;

    /**
     * Both dialogs are built lazily by the show methods below and dismissed through their
     * controller by this class and RandomResultListener.
     */
    public CustomDialog loadingDialog;
    public CustomDialog networkErrorDialog;


    // Helper method to get the lunar day text
    public final String getLunarDayText() {
        // Joins the lunar text, the cyclic year name and the zodiac animal with spaces, then keeps
        // only the characters at indexes 5 to 8, trimmed; callers compare that slice against fixed
        // day texts.
        LunarDate lunarDate = new LunarDate();
        String lunar = lunarDate.toString();
        // 提取干支
        int ganIndex = (lunarDate.year - 1850 + 36) % 10; // 天干纪年
        int zhiIndex = (lunarDate.year - 1850 + 36) % 12; // 地支纪年
        String ganZhi = "" + LunarDate.heavenlyStems[ganIndex] + LunarDate.earthlyBranches[zhiIndex] + "";
        // 添加生肖
        String animal = LunarDate.zodiacs[(lunarDate.year - 4) % 12]; // 生肖
        String retText = lunar + " " + ganZhi + " " + animal;
        // The combined text must be at least nine characters long for this substring to succeed.
        return retText.substring(5, 9).trim();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Both steps below call requireActivity, so they are skipped while the fragment is not
        // attached.
        if (!isAdded()) {
            return;
        }
        // The loading dialog is shown first so that the offline path and the failure callback have
        // a dialog to dismiss.
        showLoadingDialog();
        checkNetworkAndLoad();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilding on every resume lets the title follow a change of day while the app is in the
        // background.
        updateLunarTitle();
    }

    public final void checkNetworkAndLoad() {
        // The network counts as available only if some entry from getAllNetworkInfo is CONNECTED;
        // a missing ConnectivityManager or a null array is treated as offline.
        boolean isNetworkAvailable = false;
        Context context = requireActivity().getApplicationContext();
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity == null) {
            isNetworkAvailable = false;
        } else {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info == null) {
                isNetworkAvailable = false;
            } else {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        isNetworkAvailable = true;
                        break;
                    }
                }
            }
        }

        // When offline, the loading dialog is hidden and an error dialog is shown. A built error
        // dialog that is hidden is reused; otherwise a new one is built.
        if (!isNetworkAvailable) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.controller.dismiss();
            }
            if (networkErrorDialog != null && !networkErrorDialog.isShowing()) {
                networkErrorDialog.show();
            } else {
                showNetworkErrorDialog();
            }
        } else {
            // 从网络上获取随机诗文
            GetRandomNetApi.getRandomResult((BaseActivity) requireActivity(), "50", new RandomResultListener(this));
        }
    }

    public final void updateLunarTitle() {
        String title;
        String termInfo;

        // 获取当前的日历对象
        Calendar calendar = Calendar.getInstance();
        // 转换为农历日期
        LunarDate lunarDate = new LunarDate();
        lunarDate.setDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
        // The name tables are indexed with 1-based month and day values, so both must be at least
        // 1.
        String lunarDateString = LunarDate.monthNames[lunarDate.month - 1] + "" + LunarDate.dayNames[lunarDate.day - 1];

        // 获取节气相关的信息
        SolarTerm solarTerm = new SolarTerm(calendar);

        // The six listed day texts show the lunar date alone. On any other day, the solar term
        // from SolarTerm is appended if it is not empty.
        switch (getLunarDayText()) {
            case "正月十五":
                title = lunarDateString;
                termInfo = "";
                break;
            case "伍月初五":
                title = lunarDateString;
                termInfo = "";
                break;
            case "柒月初七":
                title = lunarDateString;
                termInfo = "";
                break;
            case "捌月十五":
                title = lunarDateString;
                termInfo = "";
                break;
            case "玖月初九":
                title = lunarDateString;
                termInfo = "";
                break;
            case "腊月卅十":
                title = lunarDateString;
                termInfo = "";
                break;
            default:
                // This branch sets the text itself and returns, skipping the shared assignment
                // after the switch.
                if (solarTerm.getTerm().length() > 0) {
                    title = lunarDateString;
                    termInfo = solarTerm.getTerm();
                    String appendedTitle = title + "" + termInfo;
                    lunar_calendar_title.setText(appendedTitle);
                } else {
                    title = lunarDateString;
                    lunar_calendar_title.setText(title);
                }
                return;
        }

        title = title + termInfo;
        lunar_calendar_title.setText(title);
    }

    @OnClick({R.id.search_btn, R.id.lunar_calendar_title})
    public void onViewClicked(View view) {
        // Rapid repeat taps are dropped. The lunar title is also bound to this handler but has no
        // branch, so tapping it starts nothing.
        if (BaseFragment.isFastClick()) return;
        if (view.getId() == R.id.search_btn) {
            Intent searchIntent = new Intent(getActivity(), SearchResultActivity.class);
            startActivity(searchIntent);
        }
    }

    /**
     * Each call replaces loadingDialog with a new centered, non-cancelable dialog whose show and
     * dismiss animators come from LunarCalendar.
     */
    public final void showLoadingDialog() {
        FragmentActivity context = requireActivity();
        loadingDialog = new CustomDialog(context);

        loadingDialog.setContentView(R.layout.dialog_loading);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
        loadingDialog.setDimColor(getResources().getColor(R.color.color_000000_40));
        loadingDialog.setGravity(Gravity.CENTER);
        loadingDialog.setDuration(1000);

        loadingDialog.setAnimationProvider(new DialogAnimator.AnimationProvider() {
            @Override
            public Animator createShowAnimator(View view) {
                return LunarCalendar.createInAnimator(view);
            }

            @Override
            public Animator createDismissAnimator(View view) {
                return LunarCalendar.createOutAnimator(view);
            }
        });

        loadingDialog.show();
    }

    /**
     * Uses the same setup as showLoadingDialog with the error layout, plus a refresh button; each
     * call replaces networkErrorDialog.
     */
    public final void showNetworkErrorDialog() {
        FragmentActivity context = requireActivity();
        networkErrorDialog = new CustomDialog(context);

        networkErrorDialog.setContentView(R.layout.dialog_network_error);
        networkErrorDialog.setCanceledOnTouchOutside(false);
        networkErrorDialog.setCancelable(false);
        networkErrorDialog.setDimColor(getResources().getColor(R.color.color_000000_40));
        networkErrorDialog.setGravity(Gravity.CENTER);
        networkErrorDialog.setDuration(1000);

        networkErrorDialog.setAnimationProvider(new DialogAnimator.AnimationProvider() {
            @Override
            public Animator createShowAnimator(View view) {
                return LunarCalendar.createInAnimator(view);
            }

            @Override
            public Animator createDismissAnimator(View view) {
                return LunarCalendar.createOutAnimator(view);
            }
        });

        networkErrorDialog.setOnButtonClickListener(R.id.ll_btn_refresh, new DialogAnimator.ButtonClickListener() {
            @Override
            public void onClick(CustomDialog customDialog, View view) {
                // Refresh closes this dialog, makes sure a loading dialog is up and reruns the
                // network check, which then either loads poems or brings the error dialog back.
                customDialog.controller.dismiss();
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.show();
                } else {
                    showLoadingDialog();
                }
                checkNetworkAndLoad();
            }
        });

        networkErrorDialog.show();
    }
}
