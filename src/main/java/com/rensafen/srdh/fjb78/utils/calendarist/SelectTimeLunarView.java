/*
 * Lays a spinner DatePicker and a text view side by side and keeps the text set to the picked
 * day's lunar month and day. The view registers itself as the picker's change listener, so every
 * change calls showLunar. showLunar converts the picker's year, 0-based month and day through
 * LunarDate. getTime formats the same picker fields as a Gregorian date string.
 */
package com.rensafen.srdh.fjb78.utils.calendarist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;

import common.poetry.app.core.calendar.LunarDate;

/**
 * Picks a date and shows its lunar date beside it.
 */
public class SelectTimeLunarView extends LinearLayout implements DatePicker.OnDateChangedListener {
    /**
     * Public so that callers can read or preset the picked date directly.
     */
    public final DatePicker datePicker;
    /**
     * Holds "农历", a line break, then the lunar month and day.
     */
    public final TextView lunarView;

    public SelectTimeLunarView(Context context) {
        this(context, null);
    }

    public SelectTimeLunarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // The plain DatePicker style is the spinner form without a calendar.
        datePicker = new DatePicker(context, null, 0, android.R.style.Widget_DatePicker);
        lunarView = new TextView(context);
        lunarView.setGravity(Gravity.CENTER);
        lunarView.setTextSize(16);
        addView(datePicker, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Width 0 with weight 1 lets the lunar text take all the width the picker leaves.
        addView(lunarView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        Calendar calendar = Calendar.getInstance();
        // LunarDate converts dates from 1900-01-31 on.
        calendar.set(1900, Calendar.JANUARY, 31);
        // The Calendar here is in the default time zone, so the limit is local midnight at the
        // start of that day.
        datePicker.setMinDate(calendar.getTimeInMillis());
        calendar.setTimeInMillis(System.currentTimeMillis());
        // Opens on today's date and attaches this view as the listener.
        datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), this);
        // Fills the text for the opening date, so it does not stay empty until the first change.
        showLunar();
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        showLunar();
    }

    /**
     * A new LunarDate first computes today and is then overwritten by setDate. Month and day index
     * the name tables from 1; for example, month 1 and day 15 show "正月十五".
     */
    public final void showLunar() {
        LunarDate lunarDate = new LunarDate();
        // getMonth is 0-based, which is what setDate expects, so no shift is needed here.
        lunarDate.setDate(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        lunarView.setText("农历\n" + (lunarDate.isLeap ? "闰" : "") + LunarDate.monthNames[lunarDate.month - 1] + LunarDate.dayNames[lunarDate.day - 1]);
    }

    /** The picked date as "YYYY年M月D日". */
    public String getTime() {
        // getMonth is 0-based, so 1 is added. For example, a picker on March 5, 2024 reports month
        // 2 and gives "2024年3月5日".
        return datePicker.getYear() + "年" + (datePicker.getMonth() + 1) + "月" + datePicker.getDayOfMonth() + "日";
    }
}
