/*
 * Handles the random-poem request result for HomeFragment and sets up the card stack. On failure,
 * it swaps the loading dialog for the network-error dialog. On a non-empty success, it makes the
 * new list the fragment's shared list, sets a fresh RandomPoetryAdapter on the swipe view and
 * closes the loading dialog. It then stores a background key chosen from the lunar day and solar
 * term, and attaches new click and fling listeners that refer back to this object.
 */
package com.rensafen.srdh.fjb78.fragment.tab;

import com.rensafen.srdh.fjb78.bean.RandomPoetryBean;
import com.rensafen.srdh.fjb78.netApi.GetRandomNetApi;

import app.util.LunarCalendar;
import common.poetry.app.core.adapter.RandomPoetryAdapter;
import common.poetry.app.core.calendar.SolarTerm;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class RandomResultListener implements GetRandomNetApi.RandomResultCallback {
    /**
     * Package-visible so FlingListenerImpl and ItemClickListenerImpl can reach the fragment.
     */
    final HomeFragment homeFragment;

    public RandomResultListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onFaild() {
        // 请求失败, 可能是网络异常, 需要进行异常处理
        if (homeFragment.loadingDialog != null && homeFragment.loadingDialog.isShowing()) {
            homeFragment.loadingDialog.controller.dismiss();
        }
        // A built error dialog that is hidden is shown again; otherwise a new one is built and
        // shown.
        if (homeFragment.networkErrorDialog != null && !homeFragment.networkErrorDialog.isShowing()) {
            homeFragment.networkErrorDialog.show();
        } else {
            homeFragment.showNetworkErrorDialog();
        }
    }

    @Override
    public void onSuccess(ArrayList<RandomPoetryBean> randomPoetryBeans) {
        // A null or empty result leaves the cards, adapter and listeners as they were, and the
        // loading dialog stays open.
        if (randomPoetryBeans != null && randomPoetryBeans.size() > 0) {
            homeFragment.pageCount++;
            // The adapter below wraps this same list, so removals made by FlingListenerImpl show
            // up in it.
            homeFragment.poetries = randomPoetryBeans;

            RandomPoetryAdapter adapter = new RandomPoetryAdapter(homeFragment, homeFragment.poetries);

            homeFragment.swipeFlingAdapterView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            if (homeFragment.loadingDialog != null && homeFragment.loadingDialog.isShowing()) {
                homeFragment.loadingDialog.controller.dismiss();
            }

            // 获取当前日历以及对应的节气信息
            Calendar calendar = Calendar.getInstance();
            SolarTerm solarTerm = new SolarTerm(calendar);
            String terminfo = solarTerm.getTerm();
            // Uses the same six day texts as HomeFragment.updateLunarTitle; on any other day that
            // has a solar term, the title is refreshed as well.
            switch (homeFragment.getLunarDayText()) {
                case "正月十五":
                case "伍月初五":
                case "柒月初七":
                case "捌月十五":
                case "玖月初九":
                case "腊月卅十":
                    LunarCalendar.putString("bgVar", "");
                    break;
                default:
                    if (!terminfo.equals("")) {
                        // 班夜, 根据时间判断
                        Date date = new Date();
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        String strdate = sdf.format(date);

                        String hour = strdate.replace("-", "");
                        hour = hour.replace(":", "");
                        // Removing the dashes and colons leaves the pattern yyyyMMdd HHmmss; index
                        // 8 is the space, so indexes 9 and 10 hold the hour. For example, at 14:30
                        // the slice is "14".
                        hour = hour.substring(9, 11).trim();

                        // Only hours 19 to 23 take the evening branch; hour 18 falls into the
                        // other branch.
                        if (Integer.parseInt(hour) > 18) {
                            // 代表在晚上
                            LunarCalendar.putString("bgVar", "");
                        } else {
                            LunarCalendar.putString("bgVar", "");
                        }
                        homeFragment.updateLunarTitle();
                    } else {
                        // 无节气
                        LunarCalendar.putString("bgVar", "");
                    }
                    break;
            }

            adapter.notifyDataSetChanged();
            homeFragment.swipeFlingAdapterView.setOnItemClickListener(new ItemClickListenerImpl(this));
            // A new FlingListenerImpl starts with its loading flag clear, so the next nearly empty
            // stack can send a new request.
            homeFragment.swipeFlingAdapterView.setFlingListener(new FlingListenerImpl(this, adapter));
        }
    }
}
