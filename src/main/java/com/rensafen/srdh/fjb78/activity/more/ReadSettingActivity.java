package com.rensafen.srdh.fjb78.activity.more;

import android.os.Bundle;
import android.widget.TextView;

import com.rensafen.srdh.fjb78.R;
import com.rensafen.srdh.fjb78.base.BaseActivity;

import app.ui.listener.BackClickListener;
import app.util.LunarCalendar;

/**
 * Reading settings: the reading font in use, named and drawn on a sample poem. Fonts are chosen
 * in the poem page's font dialog.
 */
public class ReadSettingActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_read_setting;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        findViewById(R.id.tv_back).setOnClickListener(new BackClickListener(this));
        String fontName = LunarCalendar.getString("fontStyle", "默认体");
        TextView tvFontName = findViewById(R.id.tv_font_name);
        // An empty name (as MainActivity stores it) is the default font.
        tvFontName.setText(fontName.isEmpty() ? "默认体" : fontName);
        LunarCalendar.setPoetryFont(this, findViewById(R.id.tv_sample_title), findViewById(R.id.tv_sample_author),
                findViewById(R.id.tv_sample_content));
    }
}
