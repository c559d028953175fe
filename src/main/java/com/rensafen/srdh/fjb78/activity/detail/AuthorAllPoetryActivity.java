/*
 * Lists all poems of one author. The author name and a library type come from the launching
 * Intent. initData sets up the list, shows the name, and shows or hides the description button by
 * libType. It then schedules DelayedLoadRunnable 200 ms later, with this activity, to fill the
 * list. Back and description clicks both go to AuthorClickListener. showAuthorDesDialog builds and
 * shows a centered description dialog whose close button is bound to an h_2 handler.
 */
package com.rensafen.srdh.fjb78.activity.detail;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.rensafen.srdh.fjb78.R;
import com.rensafen.srdh.fjb78.base.BaseActivity;
import com.rensafen.srdh.fjb78.bean.SearchBean;

import app.poetry.reader.ui.adapter.PoetryAdapter;

import app.poetry.reader.ui.activity.detail.AuthorClickListener;
import app.poetry.reader.ui.activity.detail.DelayedLoadRunnable;
import app.poetry.reader.ui.activity.detail.DialogDismissListener;
import app.poetry.reader.ui.activity.detail.DialogShowListener;

import java.util.ArrayList;

import k.a.a.g_2;
import k.a.a.h_2;

public class AuthorAllPoetryActivity extends BaseActivity {


    @BindView(R.id.rv_author_all_poetry)
    public RecyclerView AllPoetryRec;
    @BindView(R.id.tv_author_name)
    public TextView tvAuthorName;
    @BindView(R.id.tv_author_des)
    public TextView tvAuthorDes;


    public PoetryAdapter poetryAdapter;
    public String authorName; // 作者名字
    public String authorDes;
    public String extraText;
    /**
     * -1 means no type was passed. Only 1 makes the description button visible and 0 makes it
     * invisible; any other value leaves the layout's default visibility.
     */
    public int libType = -1; // 区分那个库里面
    // 搜索列表信息
    public ArrayList<SearchBean> searchResults = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_author_all_poetry;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        AllPoetryRec.setLayoutManager(layoutManager);

        // 获取传递过来的值
        Intent intent = getIntent();
        if (intent != null) {
            authorName = intent.getStringExtra("authorName");
            // extraText is only logged below and is not used elsewhere in this file.
            extraText = intent.getStringExtra("");

            // A failure while reading the type or setting visibility is printed and skipped, so
            // the name is still set and loading is still scheduled.
            try {
                libType = intent.getIntExtra("libType", -1);
                if (libType == 1) {
                    tvAuthorDes.setVisibility(View.VISIBLE);
                } else if (libType == 0) {
                    tvAuthorDes.setVisibility(View.INVISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            Log.d("devuser", "" + extraText);
            Log.d("devuser", "libType: " + libType);

            tvAuthorName.setText(authorName);

            // The no-argument Handler posts on this thread's looper. Loading is scheduled only
            // when an Intent exists, so without one the list stays empty.
            new Handler().postDelayed(new DelayedLoadRunnable(this), 200L);
        }


        // Registered whether or not an Intent was present, so the back and description buttons
        // always respond.
        setOnClickListeners(new int[]{R.id.iv_back, R.id.tv_author_des}, new AuthorClickListener(this));

    }

    /**
     * Static, with the activity passed in. Unlike the excerpt dialog, this one is not stored on
     * the activity, and the show and dismiss listeners get the activity.
     */
    public static void showAuthorDesDialog(AuthorAllPoetryActivity activity) {
        g_2 authorDesDialog = new g_2(activity);
        authorDesDialog.b(R.layout.dialog_author_des);
        authorDesDialog.b(false);
        authorDesDialog.a(false);
        authorDesDialog.a(activity.getResources().getColor(R.color.color_000000_40));
        authorDesDialog.d(Gravity.CENTER);
        authorDesDialog.a(1000L);
        authorDesDialog.a(new DialogShowListener(activity));
        // 为关闭按钮注册点击监听
        int[] extraIds = new int[0];
        // The empty extraIds array means only iv_close is bound to the h_2 handler created for
        // this dialog.
        authorDesDialog.a.d.a(new h_2(authorDesDialog, null), R.id.iv_close, extraIds);
        authorDesDialog.a(new DialogDismissListener(activity));
        authorDesDialog.b();
    }

}
