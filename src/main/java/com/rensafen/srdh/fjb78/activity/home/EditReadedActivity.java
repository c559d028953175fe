/*
 * Lets the user write or edit a reading note (star rating, text, date and weather) for the id
 * passed in the launching intent, and stores it as a ReadedBean in Realm. initData wires the click
 * handlers, builds the date and weather bottom popups, sets today's date and "晴" as defaults,
 * schedules the keyboard, and then overwrites those defaults with any stored bean for the same id.
 * Saving goes through saveData, either directly or behind a reward-ad dialog. Which path runs
 * depends on VIP status and the "isFirstEdit" preference, which saveData writes false after a
 * successful save.
 */
package com.rensafen.srdh.fjb78.activity.home;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.idlestar.ratingstar.RatingStarView;
import com.itheima.wheelpicker.WheelPicker;
import com.rensafen.srdh.fjb78.R;
import com.rensafen.srdh.fjb78.base.BaseActivity;
import com.rensafen.srdh.fjb78.bean.ReadedBean;
import com.rensafen.srdh.fjb78.utils.calendarist.SelectTimeLunarView;

import common.core.app.main.ui.home.AdRewardCallback;
import common.core.app.main.ui.home.DateDialogListener;
import common.core.app.main.ui.home.EditorActionListener;
import common.core.app.main.ui.home.WeatherDialogListener;
import app.poetry.main.core.util.KeyboardUtil;
import app.poetry.main.core.util.ShowKeyboardRunnable;
import app.ui.common.RewardAdDialog;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SPUtils;
import app.util.LunarCalendar;

import io.realm.RealmQuery;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import dialog.popup.core.PopupDialog;

public class EditReadedActivity extends BaseActivity {

    /**
     * Built once in initData; the click handler checks for null and isShowing, so a tap before
     * setup or while the popup is open does nothing.
     */
    public PopupDialog dateDialog;
    public PopupDialog weatherDialog;
    public InputMethodManager inputMethodManager;
    /**
     * The order matters: the weather wheel's selected index is read back into this same list when
     * its confirm button is tapped.
     */
    public final List<String> weatherList = Arrays.asList("阴", "晴", "多云", "雷阵雨", "冰雹", "小雨", "大雨", "雪", "大雪", "雾");
    @BindView(R.id.tv_date)
    public TextView tv_date;
    @BindView(R.id.et_content)
    public EditText et_content;
    @BindView(R.id.tv_weather)
    public TextView tv_weather;
    @BindView(R.id.tv_save)
    public TextView tv_save;
    @BindView(R.id.star_view)
    public RatingStarView star_view;

    /**
     * Written both by the prefill query in initData and inside saveData's transaction, where it
     * ends up holding the bean that was just written.
     */
    public ReadedBean readedBean;

    /**
     * Saves the current note in an asynchronous Realm transaction and closes the page on success.
     */
    public static void saveData(EditReadedActivity activity) {
        // The page's values are read here, on the main thread, before the transaction runs.
        final String id = activity.getIntent().getStringExtra("id");
        final float star = activity.star_view.getRating();
        final String content = activity.et_content.getText().toString();
        final String date = activity.tv_date.getText().toString();
        final String weather = activity.tv_weather.getText().toString();
        // Realm runs the first lambda on a background thread with its own Realm instance r, then
        // calls the success or the error lambda on this thread.
        activity.realm.executeTransactionAsync(r -> {
            r.checkIfValid();
            // The query is built against r, the transaction's Realm, not the activity's Realm, so
            // the lookup and the write share one transaction.
            RealmQuery<ReadedBean> query = new RealmQuery<>(r, ReadedBean.class);
            query.equalTo("id", id);
            // findFirst yields null when no note with this id exists, which leads to the create
            // branch below.
            activity.readedBean = query.findFirst();
            // When the lookup yields null, a new bean is built from the page's values read above.
            if (activity.readedBean == null) {
                activity.readedBean = new ReadedBean(id, star, content, date, weather);
            } else {
                activity.readedBean.setContent(content);
                activity.readedBean.setStar(star);
                activity.readedBean.setDate(date);
                activity.readedBean.setWeather(weather);
            }
            ReadedBean bean = activity.readedBean;
            // These two checks raise the same errors Realm raises for a write outside a
            // transaction or a null object, before copyOrUpdate is reached.
            if (!r.isInTransaction()) {
                throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
            }
            if (bean == null) {
                throw new IllegalArgumentException("Null object cannot be inserted into Realm.");
            }
            // writes the bean into this Realm, replacing an existing entry
            r.configuration.schemaMediator.copyOrUpdate(r, bean, new HashMap<>());

        }, () -> {
            // Runs only after the transaction commits, so the page closes only once the note is
            // stored.
            ToastUtils.showShort("保存成功");
            // From now on the checks in the save handler and at the save button find "isFirstEdit"
            // false, so a non-VIP user goes through the reward dialog.
            SPUtils.getInstance().put("isFirstEdit", false);
            activity.finish();
        }, e -> ToastUtils.showShort("保存失败，请重试！"));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // One listener serves all four ids; a tap that isFastClick flags is dropped before any
        // branch runs.
        setOnClickListeners(new int[]{R.id.iv_detail_back, R.id.srl_date, R.id.srl_weather, R.id.ll_save}, view -> {
            if (isFastClick()) {
                return;
            }
            switch (view.getId()) {
                case R.id.iv_detail_back:
                    KeyboardUtil.getInstance().hideSoftInput(et_content);
                    finish();
                    break;
                case R.id.ll_save:
                    KeyboardUtil.getInstance().hideSoftInput(et_content);
                    // An empty note is rejected here, before the ad dialog or the database is
                    // touched.
                    if (et_content.getText().length() <= 0) {
                        ToastUtils.showShort("请输入笔记内容");
                        return;
                    }

                    // "isFirstEdit" defaults to true, so while the flag has never been written a
                    // non-VIP user saves directly; VIP users always save directly.
                    if (!LunarCalendar.isVip() && !SPUtils.getInstance().getBoolean("isFirstEdit", true)) {
                        RewardAdDialog.show(EditReadedActivity.this, "广告后立即保存", false, new AdRewardCallback(EditReadedActivity.this));
                    } else {
                        saveData(EditReadedActivity.this);
                    }
                    break;
                case R.id.srl_date:
                    // Hiding the keyboard first keeps it from covering the bottom popup.
                    if (dateDialog == null || dateDialog.isShowing()) {
                        return;
                    }
                    KeyboardUtil.getInstance().hideSoftInput(et_content);
                    dateDialog.show();
                    break;
                case R.id.srl_weather:
                    if (weatherDialog == null || weatherDialog.isShowing()) {
                        return;
                    }
                    KeyboardUtil.getInstance().hideSoftInput(et_content);
                    weatherDialog.show();
                    break;

            }
        });
        // Sets the default date shown before any picker choice or stored note; the prefill at the
        // end of initData can replace it.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        tv_date.setText(formatter.format(new Date()));
        dateDialog = new PopupDialog(EditReadedActivity.this);
        dateDialog.setContentView(R.layout.dialog_select_date);
        dateDialog.setCancelableOnTouchOutside(true);
        dateDialog.setCancelableOnBack(true);
        dateDialog.setBackgroundColor(getResources().getColor(R.color.color_000000_40));
        dateDialog.setGravity(Gravity.BOTTOM);
        dateDialog.setAnimationDuration(1000L);
        dateDialog.setListener(new DateDialogListener(EditReadedActivity.this));
        dateDialog.setViewBinder(dialog -> {
        });
        dateDialog.setOnClickToDismiss(R.id.ll_btn_encourage, (dialog, view) -> {
            SelectTimeLunarView stlv_time = dialog.getView(R.id.stlv_time_select);
            // The picker's text has its 年 and 月 marks turned into dashes and its 日 mark dropped,
            // so year年month月day日 becomes year-month-day, matching the formatter's dash style.
            tv_date.setText(stlv_time.getTime().replace("年", "-").replace("月", "-").replace("日", ""));
        });

        //选择天气
        tv_weather.setText("晴");
        weatherDialog = new PopupDialog(EditReadedActivity.this);
        weatherDialog.setContentView(R.layout.dialog_select_weather);
        weatherDialog.setCancelableOnTouchOutside(true);
        weatherDialog.setCancelableOnBack(true);
        weatherDialog.setBackgroundColor(getResources().getColor(R.color.color_000000_40));
        weatherDialog.setGravity(Gravity.BOTTOM);
        weatherDialog.setAnimationDuration(1000L);
        weatherDialog.setListener(new WeatherDialogListener(EditReadedActivity.this));
        // The view binder fills the wheel from weatherList, so the indices it reports line up with
        // that list.
        weatherDialog.setViewBinder(dialog -> {
            WheelPicker wheelPicker = dialog.getView(R.id.wp_select);
            wheelPicker.setData(weatherList);
        });
        weatherDialog.setOnClickToDismiss(R.id.ll_btn_encourage, (dialog, view) -> {
            WheelPicker wheelPicker = dialog.getView(R.id.wp_select);
            // The wheel's current position indexes weatherList; for example, position 2 gives
            // "多云".
            tv_weather.setText(weatherList.get(wheelPicker.getCurrentItemPosition()));
        });

        // open the keyboard for the note field after a short delay
        KeyboardUtil keyboardHelper = KeyboardUtil.getInstance();
        // A 200 ms delay on this thread's Handler before ShowKeyboardRunnable runs with the note
        // field.
        new Handler().postDelayed(new ShowKeyboardRunnable(keyboardHelper, et_content), 200L);
        et_content.setOnEditorActionListener(new EditorActionListener(EditReadedActivity.this));

        // Same test as in the save handler: when the next save will show the reward dialog, the
        // save button shows an ad icon at its start.
        if (!LunarCalendar.isVip() && !SPUtils.getInstance().getBoolean("isFirstEdit", true)) {
            Drawable pdFree = ContextCompat.getDrawable(this, R.mipmap.ic_save_ad);
            // 这一步必须要做,否则不会显示.
            pdFree.setBounds(0, 0, SizeUtils.dp2px(20.0F), SizeUtils.dp2px(12.0F));
            tv_save.setCompoundDrawablesRelative(pdFree, null, null, null);
        }


        //回显数据
        realm.checkIfValid();
        // Runs last so that a stored note's values replace the defaults set above; with no match
        // for the id the defaults stay.
        RealmQuery<ReadedBean> query = new RealmQuery<>(realm, ReadedBean.class);
        query.equalTo("id", getIntent().getStringExtra("id"));
        readedBean = query.findFirst();
        if (readedBean != null) {
            star_view.setRating(readedBean.getStar());
            et_content.setText(readedBean.getContent());
            tv_date.setText(readedBean.getDate());
            tv_weather.setText(readedBean.getWeather());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_readed;
    }


    @Override
    public void onBackPressed() {
        KeyboardUtil.getInstance().hideSoftInput(et_content);
        finish();
    }


}
