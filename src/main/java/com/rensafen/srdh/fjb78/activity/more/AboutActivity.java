package com.rensafen.srdh.fjb78.activity.more;

import android.os.Bundle;
import android.widget.TextView;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.blankj.utilcode.util.SPUtils;
import com.common.base.util.ActivityStackUtil;
import com.rensafen.srdh.fjb78.R;
import com.rensafen.srdh.fjb78.base.BaseActivity;

import app.ui.listener.BackClickListener;

/**
 * About: the app's name and version.
 */
public class AboutActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        findViewById(R.id.tv_back).setOnClickListener(new BackClickListener(this));
        TextView tvVersion = findViewById(R.id.tv_version);
        tvVersion.setText("版本 " + ActivityStackUtil.getAppVersion());
        // The red dots on the more tab point here: a visit marks the configured policy as seen.
        SPUtils.getInstance().put("PrivacyPolicy", BFYConfig.getOtherParamsForKey("PrivacyPolicy", ""));
    }
}
