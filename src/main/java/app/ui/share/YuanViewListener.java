package app.ui.share;

import android.Manifest;
import android.view.View;

import com.rensafen.srdh.fjb78.activity.share.ShareActivity;

import app.util.LunarCalendar;

/**
 * A tap on the poem picks an image from the gallery for the round picture, taken as it is (request code 2).
 */
public class YuanViewListener implements View.OnClickListener {
    public final ShareActivity activity;

    public YuanViewListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LunarCalendar.requestPermission(activity, "storage_ShareActivity_5", 2, "存储权限:用于选择图片",
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, isOpen -> {
                    if (isOpen) {
                        activity.pickImage(2);
                    } else {
                        LunarCalendar.showToast(activity, "请到设置-应用-权限管理中开启存储权限");
                    }
                });
    }
}
