/*
 * Shows one poem's detail page. It hosts DetailTextFragment for the text, marks whether the poem
 * is collected, and shows a summary of the user's reading note. initData attaches the fragment and
 * reads the id from the intent. A non-empty id is handed to the fragment, to LunarCalendar and to
 * DetailNetApi. initData then registers one ClickListener for six controls, checks Realm's
 * CollectionBean table for the collected icon and fills the font list. onResume reloads the note
 * each time the page comes back to the front. onPause posts a result carrying the id, and
 * onActivityResult handles the write-settings permission return and reopening of the font popup.
 */
package com.rensafen.srdh.fjb78.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.idlestar.ratingstar.RatingStarView;
import com.rensafen.srdh.fjb78.R;
import com.rensafen.srdh.fjb78.application.app;
import com.rensafen.srdh.fjb78.base.BaseActivity;
import com.rensafen.srdh.fjb78.bean.CollectionBean;
import com.rensafen.srdh.fjb78.bean.PoetryDetailBean;
import com.rensafen.srdh.fjb78.bean.ReadedBean;
import com.rensafen.srdh.fjb78.bean.SelectFontBean;
import com.rensafen.srdh.fjb78.fragment.tab.detail.DetailTextFragment;
import com.rensafen.srdh.fjb78.netApi.DetailNetApi;

import common.core.app.main.ui.home.CancelClickListener;
import common.core.app.main.ui.home.ClickListener;
import common.core.app.main.ui.home.DefineClickListener;
import common.core.app.main.ui.home.DetailResultCallback;
import common.core.app.main.ui.home.DismissListener;
import common.core.app.main.ui.home.ShowListener;
import com.blankj.utilcode.util.SPUtils;
import app.util.LunarCalendar;

import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.List;

import dialog.popup.core.PopupDialog;

public class PoetryDetailActivity extends BaseActivity {

    /**
     * Read from the intent extras in initData; onResume, the collection query and onPause all use
     * it, and onPause skips the result when it is null or empty.
     */
    public String poetryId;
    public DetailTextFragment detailFragment;
    public FragmentManager fragmentManager;
    public PopupDialog fontDialog;
    public PopupDialog secondDialog;
    @BindView(R.id.iv_detail_back)
    public ImageView tvBack;//返回按钮
    @BindView(R.id.iv_detail_like)
    public ImageView ivCollection;//收藏

    @BindView(R.id.star_view)
    public RatingStarView star_view;

    public TextView tvTitle;
    @BindView(R.id.tv_content)
    public TextView tv_content;

    @BindView(R.id.tv_date)
    public TextView tv_date;

    /**
     * Set in initData from the CollectionBean lookup; ClickListener toggles it.
     */
    public boolean isCollected = false;//是否收藏

    /**
     * Rebuilt from scratch by each setupFonts call; each entry has a font name and, for non-VIP
     * users, a status value.
     */
    public final List<SelectFontBean> fontList = new ArrayList<>();
    public PoetryDetailBean detailBean;

    /**
     * Each call builds a new popup and replaces the field. Back does not cancel it, but a touch
     * outside does. The cancel button dismisses it, while the define button is registered with
     * setOnClick, so it does not dismiss on its own.
     */
    public static void showFontDialog(PoetryDetailActivity poetryDetailActivity) {
        poetryDetailActivity.fontDialog = new PopupDialog(poetryDetailActivity);
        poetryDetailActivity.fontDialog.setContentView(R.layout.dialog_select_font);
        poetryDetailActivity.fontDialog.setCancelableOnTouchOutside(true);
        poetryDetailActivity.fontDialog.setCancelableOnBack(false);
        poetryDetailActivity.fontDialog.setBackgroundColor(poetryDetailActivity.getResources().getColor(R.color.color_000000_40));
        poetryDetailActivity.fontDialog.setGravity(Gravity.BOTTOM);
        poetryDetailActivity.fontDialog.setAnimationDuration(1000L);
        poetryDetailActivity.fontDialog.setListener(new ShowListener(poetryDetailActivity));
        poetryDetailActivity.fontDialog.setViewBinder(new DismissListener(poetryDetailActivity));
        poetryDetailActivity.fontDialog.setOnClickToDismiss(R.id.cancel, new CancelClickListener(poetryDetailActivity));
        poetryDetailActivity.fontDialog.setOnClick(R.id.define, new DefineClickListener(poetryDetailActivity));
        poetryDetailActivity.fontDialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        realm.checkIfValid();
        RealmQuery<ReadedBean> query = new RealmQuery<>(realm, ReadedBean.class);
        query.equalTo("id", poetryId);
        // Queried by poetryId on every resume, so a note saved by the edit page shows up when the
        // user returns here.
        ReadedBean readedBean = query.findFirst();
        // With no stored note the rating, text and date views keep their current content.
        if (readedBean == null) {
            return;
        }
        star_view.setRating(readedBean.getStar());
        tv_content.setText(readedBean.getContent());
        tv_content.setTextColor(ContextCompat.getColor(this,R.color.black));
        // Date and weather are joined with a dash into one label.
        tv_date.setText(readedBean.getDate() + "-" + readedBean.getWeather());

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (detailFragment == null) {
            detailFragment = new DetailTextFragment();
        }
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // replace swaps any fragment already in main_content_view for detailFragment; commit
        // schedules the change instead of applying it at once.
        fragmentTransaction.replace(R.id.main_content_view, detailFragment);
        fragmentTransaction.commit();

        Bundle bundle = getIntent().getExtras();
        poetryId = bundle.getString("id");
        Log.d("xxxxxxxxxx", "DetailId: " + poetryId);

        // A null or empty id skips the fragment arguments, the stored id and the network request,
        // but the click and collection setup below still run.
        if (poetryId != null && !poetryId.equals("")) {
            Bundle bundle1 = new Bundle();
            bundle1.putString("id", poetryId);
            LunarCalendar.putString("id", poetryId);
            detailFragment.setArguments(bundle1);
            DetailNetApi.detailResult(PoetryDetailActivity.this, poetryId, new DetailResultCallback(PoetryDetailActivity.this));

        }

        setOnClickListeners(new int[]{R.id.iv_detail_back, R.id.iv_detail_like, R.id.iv_detail_share,
                R.id.iv_detail_font, R.id.iv_detail_brightness, R.id.cl_readed}, new ClickListener(PoetryDetailActivity.this));

        // The read is wrapped in begin and commit on the activity's Realm.
        realm.beginTransaction();
        realm.checkIfValid();
        RealmQuery<CollectionBean> query = new RealmQuery<>(realm, CollectionBean.class);
        query.equalTo("id", poetryId);
        // Any CollectionBean with this id sets the flag; none leaves its initial false value.
        if (query.findAll().size() > 0) {
            isCollected = true;
        }
        if (isCollected) {
            ivCollection.setImageResource(R.mipmap.ic_collected);
        } else {
            ivCollection.setImageResource(R.mipmap.ic_detail_like);
        }
        realm.commitTransaction();

        // The saved font index comes from the "preferences" file, with 0 when none is stored;
        // setupFonts uses it to mark the selected entry.
        int font = app.getInstance().getSharedPreferences("preferences", Context.MODE_PRIVATE).getInt("now_font", 0);
        setupFonts(font);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_poetry_detail;
    }

    /**
     * VIP users get all six names with no status set. Otherwise the entry whose position equals i
     * gets status 1. The first three get 0 when not selected. The last three take a stored SPUtils
     * int keyed by their own name, defaulting to 2. For example, i = 4 gives 文艺体 status 1, the
     * first three status 0, and 快乐体 and 竹石体 their stored value or 2.
     */
    public final void setupFonts(int i) {
        fontList.clear();
        if (LunarCalendar.isVip()) {
            SelectFontBean selectFontBean = new SelectFontBean();
            selectFontBean.setFontName("默认体");
            fontList.add(selectFontBean);

            SelectFontBean selectFontBean2 = new SelectFontBean();
            selectFontBean2.setFontName("标题体");
            fontList.add(selectFontBean2);

            SelectFontBean selectFontBean3 = new SelectFontBean();
            selectFontBean3.setFontName("好身体");
            fontList.add(selectFontBean3);


            SelectFontBean selectFontBean4 = new SelectFontBean();
            selectFontBean4.setFontName("快乐体");
            fontList.add(selectFontBean4);


            SelectFontBean selectFontBean5 = new SelectFontBean();
            selectFontBean5.setFontName("文艺体");
            fontList.add(selectFontBean5);


            SelectFontBean selectFontBean6 = new SelectFontBean();
            selectFontBean6.setFontName("竹石体");
            fontList.add(selectFontBean6);
        } else {
            SelectFontBean selectFontBean = new SelectFontBean();
            selectFontBean.setStatu(i == 0 ? 1 : 0);
            selectFontBean.setFontName("默认体");
            fontList.add(selectFontBean);

            SelectFontBean selectFontBean2 = new SelectFontBean();
            selectFontBean2.setStatu(i == 1 ? 1 : 0);
            selectFontBean2.setFontName("标题体");
            fontList.add(selectFontBean2);

            SelectFontBean selectFontBean3 = new SelectFontBean();
            selectFontBean3.setStatu(i == 2 ? 1 : 0);
            selectFontBean3.setFontName("好身体");
            fontList.add(selectFontBean3);


            SelectFontBean selectFontBean4 = new SelectFontBean();
            selectFontBean4.setFontName("快乐体");
            selectFontBean4.setStatu(i == 3 ? 1 : SPUtils.getInstance().getInt("快乐体", 2));
            fontList.add(selectFontBean4);


            SelectFontBean selectFontBean5 = new SelectFontBean();
            selectFontBean5.setFontName("文艺体");
            selectFontBean5.setStatu(i == 4 ? 1 : SPUtils.getInstance().getInt("文艺体", 2));
            fontList.add(selectFontBean5);


            SelectFontBean selectFontBean6 = new SelectFontBean();
            selectFontBean6.setFontName("竹石体");
            selectFontBean6.setStatu(i == 5 ? 1 : SPUtils.getInstance().getInt("竹石体", 2));
            fontList.add(selectFontBean6);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1002) {
            // Settings.System.canWrite exists from API 23; on older versions this request code
            // does nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Settings.System.canWrite(this)) {// 有了权限  ，具体的动作
                    LunarCalendar.putBoolean("canWriteSystemSetting", true);
                    // 255 is the top of the system brightness range, so both the window and system
                    // brightness go to maximum once the permission is granted.
                    LunarCalendar.setScreenBrightness(PoetryDetailActivity.this, 255);
                    LunarCalendar.setSystemBrightness(PoetryDetailActivity.this, 255);

                } else {
                    LunarCalendar.showToast(PoetryDetailActivity.this, "请到设置-应用-权限管理中打开更改系统设置权限");
                }
            }
        } else if (requestCode == 289) {
            // A result code of 1 leaves the font popup closed; any other code reopens it when one
            // was built and is not already showing.
            if (resultCode == 1) {
                return;
            }
            if (fontDialog != null && !fontDialog.isShowing()) {
                fontDialog.show();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The result is set on every pause, so whatever launched this page receives removeId with
        // the poem id when the page finishes.
        if (poetryId != null && !poetryId.equals("")) {
            Intent intent = new Intent();
            intent.putExtra("removeId", poetryId);
            setResult(233, intent);
        }
    }
}
