package app.ui.share;

import android.Manifest;
import android.view.View;

import com.rensafen.srdh.fjb78.activity.share.ShareActivity;

import app.util.LunarCalendar;

/**
 * A tap on the poem picks an image from the gallery for the poem's top picture, cropped wide (request code 0).
 */
public class PoetryViewListener implements View.OnClickListener {
    public final ShareActivity activity;

    public PoetryViewListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LunarCalendar.requestPermission(activity, "storage_ShareActivity_3", 0, "存储权限:用于选择图片",
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, isOpen -> {
                    if (isOpen) {
                        activity.pickImage(0);
                    } else {
                        LunarCalendar.showToast(activity, "请到设置-应用-权限管理中开启存储权限");
                    }
                });
    }
}
