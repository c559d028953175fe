package app.ui.share;

import android.Manifest;
import android.view.View;

import com.rensafen.srdh.fjb78.activity.share.ShareActivity;

import app.util.LunarCalendar;

/**
 * A tap on the poem picks an image from the gallery for a side picture, cropped tall (request code 1).
 */
public class NoPicViewListener implements View.OnClickListener {
    public final ShareActivity activity;

    public NoPicViewListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LunarCalendar.requestPermission(activity, "storage_ShareActivity_4", 1, "存储权限:用于选择图片",
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, isOpen -> {
                    if (isOpen) {
                        activity.pickImage(1);
                    } else {
                        LunarCalendar.showToast(activity, "请到设置-应用-权限管理中开启存储权限");
                    }
                });
    }
}
