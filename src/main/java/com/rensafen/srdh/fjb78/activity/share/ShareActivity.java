/*
 * Shows one poem, read from a serialized PoetryDetailBean extra, in four text layouts, and renders
 * the visible layout to a JPEG that is saved to the gallery or passed to a share chooser. Three of
 * the layouts sit next to a swipeable picture pager. initData fills every layout at once and wires
 * listener and page-callback objects, which call back into public methods such as pickImage,
 * selectStyle and updatePicArrows. A picture goes from the gallery picker through
 * onActivityResult, sometimes through a UCrop step, into the current page of a pager. Flags such
 * as hidden-overlay visibility, daily unlock dates and first-save or first-share markers are kept
 * in SPUtils, so they persist across launches.
 */
package com.rensafen.srdh.fjb78.activity.share;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.blankj.utilcode.util.ToastUtils;
import com.rensafen.srdh.fjb78.R;
import com.rensafen.srdh.fjb78.base.BaseActivity;
import com.rensafen.srdh.fjb78.bean.PoetryDetailBean;
import com.rensafen.srdh.fjb78.bean.StyleBean;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import app.util.LunarCalendar;
import app.ui.common.RewardAdDialog;
import app.ui.common.UnlockListener;
import app.ui.adapter.ChangeShareAdapter;
import app.ui.adapter.ShareImageAdapter;
import app.ui.share.NoPicViewListener;
import app.ui.share.PoetryViewListener;
import app.ui.share.RightPicPageCallback;
import app.ui.share.ShareClickListener;
import app.ui.share.TopPicPageCallback;
import app.ui.share.TopPicYuanPageCallback;
import app.ui.share.YuanViewListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The listener and callback objects built in initData receive this activity and can reach any of
 * its public members, fields included.
 */
public class ShareActivity extends BaseActivity {
    @BindView(R.id.top_pic_yuan_last)
    public ImageView top_pic_yuan_last;
    @BindView(R.id.top_pic_yuan_next)
    public ImageView top_pic_yuan_next;
    /**
     * Picture pager of switchStyle style 3. Its adapter is built with type 4, and it takes gallery
     * pictures uncropped through request code 2.
     */
    @BindView(R.id.top_pic_yuan)
    public ViewPager2 ivTopPicYuan;
    @BindView(R.id.tv_title_yuan)
    public TextView tvTitleYuan;
    @BindView(R.id.tv_author_yuan)
    public TextView tvAuthorYuan;
    @BindView(R.id.tv_content_yuan)
    public TextView tvContentYuan;
    @BindView(R.id.sv_poetry_yuan)
    public ScrollView scrollViewYuan;
    /**
     * Content of the no-picture vertical layout. scrollToEnd measures it against
     * horizontalScrollViewNoPic, and taps on it go to NoPicViewListener.
     */
    @BindView(R.id.cl_vertical_content)
    public ConstraintLayout clVerticalContent;
    /**
     * Content of the picture vertical layout. After a crop succeeds, scrollToEnd measures it
     * against horizontalScrollView.
     */
    @BindView(R.id.cl_vertical_content_has_pic)
    public ConstraintLayout getClVerticalContentPic;
    @BindView(R.id.rv_change_share)
    public RecyclerView rvChangeShare;
    /**
     * Top picture pager, shown when switchStyle gets isShowPic true. Its adapter uses type 2, and
     * cropHorizontal results land on its current page.
     */
    @BindView(R.id.top_pic)
    public ViewPager2 ivTopPic;
    @BindView(R.id.top_pic_last)
    public ImageView top_pic_last;
    @BindView(R.id.cl_content)
    public ConstraintLayout cl_content;
    @BindView(R.id.top_pic_next)
    public ImageView top_pic_next;
    /**
     * Hint or unlock overlay above the top pager, as set by updatePicArrows. It is one of the nine
     * views that setPicViewsVisibility hides during capture.
     */
    @BindView(R.id.tv_top_pic)
    public TextView tv_top_pic;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_author)
    public TextView tvAuthor;
    @BindView(R.id.tv_content)
    public TextView tvContent;
    @BindView(R.id.vertical_title_no_pic)
    public TextView verticalTitleNoPic;
    @BindView(R.id.vertical_author_no_pic)
    public TextView verticalAuthorNoPic;
    @BindView(R.id.vertical_content_no_pic)
    public TextView verticalContentNoPic;
    @BindView(R.id.iv_top_pic_yuan)
    public ImageView iv_top_pic_yuan;

    @BindView(R.id.hsv_poetry_no_pic)
    public HorizontalScrollView horizontalScrollViewNoPic;
    @BindView(R.id.vertical_title)
    public TextView verticalTitle;
    @BindView(R.id.vertical_author)
    public TextView verticalAuthor;
    @BindView(R.id.vertical_content)
    public TextView verticalContent;

    /**
     * Picture pager of switchStyle style 2. Its adapter uses type 3, and cropVertical results land
     * on its current page.
     */
    @BindView(R.id.right_pic)
    public ViewPager2 ivRightPic;
    @BindView(R.id.iv_right_pic)
    public ImageView iv_right_pic;
    @BindView(R.id.right_pic_last)
    public ImageView right_pic_last;
    @BindView(R.id.right_pic_next)
    public ImageView right_pic_next;

    @BindView(R.id.hsv_poetry)
    public HorizontalScrollView horizontalScrollView;
    @BindView(R.id.tv_share)
    public TextView tv_share;
    @BindView(R.id.tv_save)
    public TextView tv_save;
    @BindView(R.id.sv_poetry)
    public ScrollView scrollView;
    /**
     * Poem taken from the intent in initData. If the extra is absent it stays null, and the text
     * views keep whatever the layout gives them.
     */
    public PoetryDetailBean poetryDetail;
    public ShareImageAdapter rightPicAdapter, topPicAdapter;
    public ShareImageAdapter topPicYuanAdapter;

    @BindView(R.id.cl_content_yuan)
    public ConstraintLayout clContentYuan;

    public ChangeShareAdapter changeShareAdapter;
    /**
     * Entries for the style strip, in display order; a list position is the itemIndex that
     * selectStyle uses. State 1 marks the selected entry, and initData starts with index 0
     * selected.
     */
    public final List<StyleBean> styles = new ArrayList();
    /**
     * itemIndex of the last style that switchStyle applied; it stays 0 until the first switch.
     */
    public int currentPosition = 0;
    /**
     * Last file that saveOrShareImage wrote. A failed write returns before this is assigned, so
     * the field then keeps its previous value.
     */
    public File savedFile;

    @Override
    public int getLayoutId() {
        return R.layout.activity_share;
    }


    /**
     * Runs on every resume, not only at creation. Whatever setPoetryFont applies is therefore
     * applied again to all four title, author and content groups when the user returns to this
     * screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        LunarCalendar.setPoetryFont(this, tvTitle, tvAuthor, tvContent);
        LunarCalendar.setPoetryFont(this, verticalTitleNoPic, verticalAuthorNoPic, verticalContentNoPic);
        LunarCalendar.setPoetryFont(this, verticalTitle, verticalAuthor, verticalContent);
        LunarCalendar.setPoetryFont(this, tvTitleYuan, tvAuthorYuan, tvContentYuan);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The save button gets an ad badge only for non-VIP users whose "isFirstSave" flag is
        // already false. The flag defaults to true, so a first-time user sees no badge, and
        // saveOrShareImage clears the flag after a save.
        if (!LunarCalendar.isVip() && !SPUtils.getInstance().getBoolean("isFirstSave", true)) {
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.ic_save_ad);
            drawable.setBounds(0, 0, SizeUtils.dp2px(20.0F), SizeUtils.dp2px(12.0F));
            tv_save.setCompoundDrawablesRelative(drawable, null, null, null);
        }
        // Same rule for the share button, keyed on "isFirstShare", with a square 24 dp icon
        // instead of a 20 × 12 dp one.
        if (!LunarCalendar.isVip() && !SPUtils.getInstance().getBoolean("isFirstShare", true)) {
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.ic_font_ad);
            drawable.setBounds(0, 0, SizeUtils.dp2px(24.0F), SizeUtils.dp2px(24.0F));
            tv_share.setCompoundDrawablesRelative(drawable, null, null, null);
        }
        // getExtras() returns null when the intent carries no extras at all, and getSerializable
        // returns null when only this key is missing. The second case is the one the null check
        // below handles.
        poetryDetail = (PoetryDetailBean) getIntent().getExtras().getSerializable("poetryDetailBean");
        if (poetryDetail != null) {
            tvTitle.setText(poetryDetail.getTitle());
            tvAuthor.setText(poetryDetail.getAuthor());
            // Each full stop "。" is followed by a line break, so "A。B。" becomes "A。\nB。\n" and
            // each sentence gets its own line. The same text goes into all four layouts.
            tvContent.setText(LunarCalendar.formatContent(poetryDetail.getContent()).replace("。", "。\n"));

            verticalTitleNoPic.setText(poetryDetail.getTitle());
            verticalAuthorNoPic.setText(poetryDetail.getAuthor());
            verticalContentNoPic.setText(LunarCalendar.formatContent(poetryDetail.getContent()).replace("。", "。\n"));
            verticalTitle.setText(poetryDetail.getTitle());
            verticalAuthor.setText(poetryDetail.getAuthor());
            verticalContent.setText(LunarCalendar.formatContent(poetryDetail.getContent()).replace("。", "。\n"));

            tvTitleYuan.setText(poetryDetail.getTitle());
            tvAuthorYuan.setText(poetryDetail.getAuthor());
            tvContentYuan.setText(LunarCalendar.formatContent(poetryDetail.getContent()).replace("。", "。\n"));

            // These containers are made visible up front so they can be measured. The no-picture
            // vertical layout is then scrolled to its far end once it has had time to lay out.
            ivRightPic.setVisibility(View.VISIBLE);
            horizontalScrollViewNoPic.setVisibility(View.VISIBLE);
            horizontalScrollView.setVisibility(View.VISIBLE);
            // The 100 ms delay comes on top of the extra post inside scrollToEnd. Together they
            // give the freshly set text a layout pass before the widths are read.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollToEnd(horizontalScrollViewNoPic, clVerticalContent);
                }
            }, 100);

        } else {
            ToastUtils.showLong("数据未初始化,请重试");
        }
        // All nine back, share, save and arrow clicks go to one ShareClickListener, which decides
        // by view id.
        setOnClickListeners(new int[]{R.id.iv_back, R.id.rl_share, R.id.rl_save, R.id.top_pic_next, R.id.top_pic_last,
                R.id.right_pic_last, R.id.right_pic_next, R.id.top_pic_yuan_next, R.id.top_pic_yuan_last}, new ShareClickListener(this));
        // The third constructor argument is the initial state: 1 for the first entry (selected)
        // and 0 for the other four.
        StyleBean s1 = new StyleBean("竖版", R.mipmap.ic_share_shuban, 1);
        StyleBean s2 = new StyleBean("横版", R.mipmap.ic_share_hengban, 0);
        StyleBean s3 = new StyleBean("图文竖版", R.mipmap.ic_share_tu_shuban, 0);
        StyleBean s4 = new StyleBean("图文横版", R.mipmap.ic_share_tu_hengban, 0);
        StyleBean s5 = new StyleBean("圆形", R.mipmap.ic_share_tu_shuban_yuan, 0);
        styles.add(s1);
        styles.add(s2);
        styles.add(s3);
        styles.add(s4);
        styles.add(s5);
        // The strip scrolls horizontally. ChangeShareAdapter gets the same list instance that
        // selectStyle later updates.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvChangeShare.setLayoutManager(linearLayoutManager);
        changeShareAdapter = new ChangeShareAdapter(this, styles);
        rvChangeShare.setAdapter(changeShareAdapter);
        // A scroll view performs no click of its own, so the taps are taken by its content.
        cl_content.setOnClickListener(new PoetryViewListener(this));
        clVerticalContent.setOnClickListener(new NoPicViewListener(this));
        clContentYuan.setOnClickListener(new YuanViewListener(this));
        // Adapter types 2, 3 and 4 are the same numbers that updatePicArrows takes as picType for
        // the top, right and round pagers.
        topPicAdapter = new ShareImageAdapter(this, 2);
        ivTopPic.setAdapter(topPicAdapter);

        ivTopPic.registerOnPageChangeCallback(new TopPicPageCallback(this));
        rightPicAdapter = new ShareImageAdapter(this, 3);
        ivRightPic.setAdapter(rightPicAdapter);
        ivRightPic.registerOnPageChangeCallback(new RightPicPageCallback(this));

        topPicYuanAdapter = new ShareImageAdapter(this, 4);
        ivTopPicYuan.setAdapter(topPicYuanAdapter);
        ivTopPicYuan.registerOnPageChangeCallback(new TopPicYuanPageCallback(this));
    }

    /**
     * Starts UCrop on the picked picture with a wide crop frame. The result goes to a fixed file,
     * and onActivityResult recognises the file by its name and routes it to the top pager.
     */
    public void cropHorizontal(Uri source_uri) {
        // 设置输出URI和裁剪比例
        Uri outputUri = Uri.fromFile(new File(
                Environment.getExternalStorageDirectory(), "crop_pic.jpg"));
        Intent intent = new Intent();
        //源文件、填充目标文件（必须file类型）、清晰度
        Bundle bundle = new Bundle();
        bundle.putParcelable(UCrop.EXTRA_INPUT_URI, source_uri);
        bundle.putParcelable(UCrop.EXTRA_OUTPUT_URI, outputUri);
        // A 335:160 frame is about 2.09 times as wide as it is tall. The output is capped at 1600
        // × 500 pixels.
        bundle.putFloat(UCrop.EXTRA_ASPECT_RATIO_X, 335f);
        bundle.putFloat(UCrop.EXTRA_ASPECT_RATIO_Y, 160f);
        bundle.putInt(UCrop.EXTRA_MAX_SIZE_X, 1600);
        bundle.putInt(UCrop.EXTRA_MAX_SIZE_Y, 500);
        intent.setClass(ShareActivity.this, UCropActivity.class);
        intent.putExtras(bundle);
        // Both crop methods share UCrop.REQUEST_CROP, so only the output file name tells the two
        // results apart.
        startActivityForResult(intent, UCrop.REQUEST_CROP);
    }

    /**
     * Tall counterpart of cropHorizontal. It uses a 140:300 frame (about 0.47 wide per unit of
     * height), a 500 × 1600 pixel cap and a different fixed output name, which routes the result
     * to the right pager.
     */
    public void cropVertical(Uri source_uri) {
        // 设置输出URI和裁剪比例
        Uri outputUri = Uri.fromFile(new File(
                Environment.getExternalStorageDirectory(), "vertical_pic.jpg"));
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelable(UCrop.EXTRA_INPUT_URI, source_uri);
        bundle.putParcelable(UCrop.EXTRA_OUTPUT_URI, outputUri);
        bundle.putFloat(UCrop.EXTRA_ASPECT_RATIO_X, 140);
        bundle.putFloat(UCrop.EXTRA_ASPECT_RATIO_Y, 300);
        bundle.putInt(UCrop.EXTRA_MAX_SIZE_X, 500);
        bundle.putInt(UCrop.EXTRA_MAX_SIZE_Y, 1600);
        intent.setClass(ShareActivity.this, UCropActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, UCrop.REQUEST_CROP);
    }

    /**
     * Request codes 0, 1 and 2 come from pickImage. The UCrop block after the switch looks only at
     * REQUEST_CROP results, so one call does at most one of these: start a crop, load a picture,
     * or show a finished crop.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // If the picker is cancelled, data can be null. The NullPointerException from
            // data.getData() is then caught here, and nothing further happens for this request.
            case 0:
                try {
                    cropHorizontal(data.getData());//填充图片
                    LunarCalendar.getImagePath(this, data.getData());
                } catch (Exception e) {
                }
                break;
            case 1:
                try {
                    cropVertical(data.getData());//填充图片
                    LunarCalendar.getImagePath(this, data.getData());
                } catch (Exception e) {
                }
                break;
            // The round style skips cropping and loads the picked picture's path straight into the
            // round pager's current page. An empty or null path does nothing.
            case 2:
                String imgPath = null;
                try {
                    imgPath = LunarCalendar.getImagePath(this, data.getData());
                } catch (Exception e) {
                }

                if (!TextUtils.isEmpty(imgPath)) {
                    // Memory and disk caching are turned off for every picked or cropped picture.
                    // Crops always write to the same two file names, so the same URI can stand for
                    // a new image each time.
                    RequestOptions requestOptions = new RequestOptions().skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE);

                    showPickedPicture(ivTopPicYuan, imgPath, requestOptions);
                }
                break;
        }
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            // UCrop returns the output URI it wrote, which is one of the two fixed files set in
            // cropHorizontal or cropVertical.
            Uri resultUri = data.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
            Log.d("demo_user", "onActivityResult: " + resultUri.toString());
            RequestOptions requestOptions = new RequestOptions().skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE);
            // Matching is done on the file name inside the URI string. A crop output with any
            // other name is logged but shown nowhere.
            if (resultUri.toString().contains("crop_pic.jpg")) {
                showPickedPicture(ivTopPic, resultUri, requestOptions);
            } else if (resultUri.toString().contains("vertical_pic.jpg")) {
                showPickedPicture(ivRightPic, resultUri, requestOptions);
            }
            // After either crop, the picture vertical layout is scrolled to its far end once the
            // new image has had time to change its size.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollToEnd(horizontalScrollView, getClVerticalContentPic);
                }
            }, 100);
        } else if (resultCode == UCrop.RESULT_ERROR) {
            // On a crop error, UCrop puts a Throwable in the result. It is only logged, and the
            // pagers keep their current pictures.
            final Throwable cropError = (Throwable) data.getSerializableExtra(UCrop.EXTRA_ERROR);
            Log.e("demo_user", "onActivityResult: crop failed", cropError);

        }
    }

    /** Shows a picked picture on the pager's current page, when the pager has laid its pages out. */
    public void showPickedPicture(ViewPager2 pager, Object picture, RequestOptions requestOptions) {
        // ViewPager2 keeps its pages in an internal RecyclerView at child 0. The view holder is
        // looked up for the page currently shown.
        RecyclerView.ViewHolder page = ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(pager.getCurrentItem());
        // The holder is null when that page has not been laid out yet. The picture is then
        // silently dropped. The cast below holds for the three pagers set up in initData, which
        // all use ShareImageAdapter.
        if (page != null) {
            Glide.with(this).load(picture).apply(requestOptions).into(((ShareImageAdapter.ShareImageViewHolder) page).imageView);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Codes 104 and 105 are the ones that requestStoragePermission uses. Only the first grant
        // result is checked, and 105 means share while 104 means save.
        if (requestCode == 104 || requestCode == 105) {
            if (permissions.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                saveOrShareImage(requestCode == 105);
            } else {
                LunarCalendar.showToast(ShareActivity.this, "请到设置-应用-权限管理中开启存储权限");
            }
        } else if (grantResults.length != 0 && requestCode == 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            pickImage(0);
        } else if (grantResults.length != 0 && requestCode == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            pickImage(1);
        } else if (grantResults.length != 0 && requestCode == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            pickImage(2);
        } else {
            LunarCalendar.showToast(this, "请到设置-应用-权限管理中开启存储权限");
        }
    }

    /**
     * @param share true分享图片 false保存图片
     */
    public static void requestStoragePermission(final ShareActivity activity, final boolean share) {
        // Static, with the activity passed in. Both branches ask for write access to external
        // storage and pass a result callback that either writes the image or shows a settings
        // hint. The request codes 105 (share) and 104 (save) are the ones
        // onRequestPermissionsResult also recognises.
        if (share) {
            LunarCalendar.requestPermission(activity, "storage_ShareActivity_1", 105, "存储权限:用于分享图片",
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, isOpen -> {
                        if (isOpen) {
                            activity.saveOrShareImage(true);
                        } else {
                            LunarCalendar.showToast(activity, "请到设置-应用-权限管理中开启存储权限");
                        }
                    });
        } else {
            LunarCalendar.requestPermission(activity, "storage_ShareActivity_2", 104, "存储权限:用于保存图片",
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, isOpen -> {
                        if (isOpen) {
                            activity.saveOrShareImage(false);
                        } else {
                            LunarCalendar.showToast(activity, "请到设置-应用-权限管理中开启存储权限");
                        }
                    });
        }
    }

    /**
     * The request code is the type itself, so onActivityResult sees 0 for a horizontal crop, 1 for
     * a vertical crop and 2 for a direct load into the round pager. Any other type starts nothing.
     */
    public final void pickImage(int type) {
        switch (type) {
            case 0:
                // ACTION_PICK on the external images collection, limited to image MIME types,
                // opens the system gallery picker.
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        "image/*");
                startActivityForResult(intent, type);
                break;
            case 1:
                intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        "image/*");
                startActivityForResult(intent, type);
                break;
            case 2:
                intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        "image/*");
                startActivityForResult(intent, type);
                break;
        }
    }

    /**
     * Captures the visible layout, writes it as a JPEG, registers it with the gallery and, when
     * sharing, opens a chooser. It returns the written file, or null if writing failed. Overlays
     * are hidden before capture and restored afterwards on both the success and the write-failure
     * path.
     */
    public final File saveOrShareImage(boolean isShare) {
        // Hiding the arrows and overlays first keeps them out of the captured bitmap. This call
        // also stores their visibility for the restore call.
        setPicViewsVisibility(false);
        Bitmap myBitmap = null;
        // The first visible container in this order is captured. switchStyle leaves one of the
        // four visible, so the order only matters if several are visible at once, as straight
        // after initData.
        if (scrollView.getVisibility() == View.VISIBLE) {
            myBitmap = LunarCalendar.getViewBitmap(scrollView);
        } else if (horizontalScrollView.getVisibility() == View.VISIBLE) {
            myBitmap = LunarCalendar.getViewBitmap(horizontalScrollView);
        } else if (horizontalScrollViewNoPic.getVisibility() == View.VISIBLE) {
            myBitmap = LunarCalendar.getViewBitmap(horizontalScrollViewNoPic);
        } else if (scrollViewYuan.getVisibility() == View.VISIBLE) {
            myBitmap = LunarCalendar.getViewBitmap(scrollViewYuan);
        }
        // The folder sits directly under the external storage root. mkdir creates only that one
        // level, which works because the parent already exists.
        File destDir = new File(Environment.getExternalStorageDirectory(), "vgmap");
        if (!destDir.exists()) {
            destDir.mkdir();//这个方法不能创建多层目录的文件夹
        }
        // The name is the current time in milliseconds plus ".jpg", so two saves in the same
        // millisecond would write to the same file.
        String fileName = System.currentTimeMillis() + ".jpg";

        File image = new File(destDir, fileName);
        try {
            // Quality 100 asks for the least JPEG compression. Either IOException path leaves
            // image null, which the check below turns into a failure toast and a null return.
            FileOutputStream fos = new FileOutputStream(image);
            // 将图片压缩到流中

            myBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            image = null;
        } catch (IOException e) {
            e.printStackTrace();
            image = null;
        }
        if (image == null) {
            // Nothing was written: say so, and put nothing in the gallery or in a share.
            ToastUtils.showLong("保存失败");
            setPicViewsVisibility(true);
            return null;
        }
        // 其次把文件插入到系统图库
        try {
            // Above API 23, the gallery copy is made from the file path. On older versions the
            // file is decoded back into a bitmap and inserted. Either way, an insert failure is
            // only logged, and saving and sharing go on.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                MediaStore.Images.Media.insertImage(getContentResolver(),
                        image.getAbsolutePath(), fileName, null);
            } else {
                MediaStore.Images.Media.insertImage(getContentResolver(),
                        BitmapFactory.decodeFile(image.getAbsolutePath()),
                        image.getName(), null);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // 最后通知图库更新
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            // Both branches send the same media-scan broadcast for the written file; they only
            // build the intent differently.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.fromFile(image)));
        } else {
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(image);
            intent.setData(uri);
            ShareActivity.this.sendBroadcast(intent);
        }
        // Only a written file gets here, so the share branch and the return value point at it.
        savedFile = image;
        // Only a plain save shows the "saved to album" toast. A share goes on to the chooser
        // without it.
        if (!isShare) {
            ToastUtils.showLong("已保存到相册");
        }
        setPicViewsVisibility(true);
        if (isShare) {
            // Clearing the flag here makes the share-button ad badge appear for non-VIP users from
            // now on, as the checks at the end of this method show.
            SPUtils.getInstance().put("isFirstShare", false);
            File file = savedFile;
            Uri contentUri = null;
            if (FileUtils.isFileExists(file)) {
                // From API 24 a content URI from FileProvider is used, with authority packagename
                // + ".utilcode.provider"; below that a plain file URI. The file was just written,
                // so the existence check normally passes.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//判断>=7.0
                    String authority = Utils.getApp().getPackageName() + ".utilcode.provider";
                    contentUri = FileProvider.getUriForFile(Utils.getApp(), authority, file);
                } else {
                    contentUri = Uri.fromFile(file);
                }
            }
            // contentUri stays null when FileUtils.isFileExists(file) is false, and the chooser is still started
            // with that null stream.
            Log.d("share", "uri:" + contentUri);
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra("android.intent.extra.STREAM", contentUri);
            shareIntent.setType("image/*");
            startActivity(Intent.createChooser(shareIntent, "Share"));
        } else {
            SPUtils.getInstance().put("isFirstSave", false);
        }
        // The same badge rules as in initData are applied again, so a save or share that has just
        // cleared a first-time flag shows its badge right away, without reopening the screen.
        if (!LunarCalendar.isVip() && !SPUtils.getInstance().getBoolean("isFirstSave", true)) {
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.ic_save_ad);
            drawable.setBounds(0, 0, SizeUtils.dp2px(20.0F), SizeUtils.dp2px(12.0F));
            tv_save.setCompoundDrawablesRelative(drawable, null, null, null);
        }
        if (!LunarCalendar.isVip() && !SPUtils.getInstance().getBoolean("isFirstShare", true)) {
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.ic_font_ad);
            drawable.setBounds(0, 0, SizeUtils.dp2px(24.0F), SizeUtils.dp2px(24.0F));
            tv_share.setCompoundDrawablesRelative(drawable, null, null, null);
        }
        return savedFile;
    }

    /**
     * Updates the arrows and overlay for the pager given by picType (2 top, 3 right, 4 round)
     * after its page changes to index. The code treats pages as running from 0 to 9: the back
     * arrow hides on page 0 and the forward arrow on page 9.
     */
    public void updatePicArrows(int picType, int index) {
        if (picType == 2) {
            top_pic_last.setVisibility(index == 0 ? View.GONE : View.VISIBLE);
            top_pic_next.setVisibility(index == 9 ? View.GONE : View.VISIBLE);
            // Even pages are free. Page 0 alone shows a swipe hint, and other even pages show no
            // overlay.
            if (index % 2 == 0) {
                if (index == 0) {
                    tv_top_pic.setVisibility(View.VISIBLE);
                    tv_top_pic.setText("滑动选择图片");
                    tv_top_pic.setCompoundDrawablesRelative(null, null, null, null);
                } else {
                    tv_top_pic.setVisibility(View.GONE);
                }
            } else {
                // Odd pages are locked for non-VIP users unless the key "share2_" + index holds
                // today's formatted date. For example, with index 3 and "share2_3" holding any
                // other date or nothing, the unlock text and ad icon are shown.
                if (!LunarCalendar.isVip() && !SPUtils.getInstance().getString("share2_" + index, "").equals(LunarCalendar.formatDate(new Date().getTime()))) {
                    tv_top_pic.setVisibility(View.VISIBLE);
                    tv_top_pic.setText("点击解锁，免费使用图片");
                    Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.ic_share_ad);
                    drawable.setBounds(0, 0, SizeUtils.dp2px(24.0F), SizeUtils.dp2px(24.0F));
                    tv_top_pic.setCompoundDrawablesRelative(drawable, null, null, null);
                } else {
                    tv_top_pic.setVisibility(View.GONE);
                }
            }
        } else if (picType == 3) {
            right_pic_last.setVisibility(index == 0 ? View.GONE : View.VISIBLE);
            right_pic_next.setVisibility(index == 9 ? View.GONE : View.VISIBLE);

            // Same even/odd rule for the right pager, but with image overlays instead of text.
            // ic_share_ver is shown on page 0 and the ad variant on locked odd pages, keyed
            // "share3_" + index.
            if (index % 2 == 0) {
                if (index == 0) {
                    iv_right_pic.setVisibility(View.VISIBLE);
                    iv_right_pic.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_share_ver));
                } else {
                    iv_right_pic.setVisibility(View.GONE);
                }
            } else {
                if (!LunarCalendar.isVip() && !SPUtils.getInstance().getString("share3_" + index, "").equals(LunarCalendar.formatDate(new Date().getTime()))) {
                    iv_right_pic.setVisibility(View.VISIBLE);
                    iv_right_pic.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_share_ver_ad));
                } else {
                    iv_right_pic.setVisibility(View.GONE);
                }
            }
        } else if (picType == 4) {
            top_pic_yuan_last.setVisibility(index == 0 ? View.GONE : View.VISIBLE);
            top_pic_yuan_next.setVisibility(index == 9 ? View.GONE : View.VISIBLE);

            // Same rule for the round pager, with keys "share4_" + index and the round overlay
            // images.
            if (index % 2 == 0) {
                if (index == 0) {
                    iv_top_pic_yuan.setVisibility(View.VISIBLE);
                    iv_top_pic_yuan.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_share_round));
                } else {
                    iv_top_pic_yuan.setVisibility(View.GONE);
                }
            } else {
                if (!LunarCalendar.isVip() && !SPUtils.getInstance().getString("share4_" + index, "").equals(LunarCalendar.formatDate(new Date().getTime()))) {
                    iv_top_pic_yuan.setVisibility(View.VISIBLE);
                    iv_top_pic_yuan.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_share_round_ad));
                } else {
                    iv_top_pic_yuan.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * @param actionType 操作 0分享图片 1保存图片 其他切换样式
     * @param itemIndex  要切换到的样式位置
     * @param startIndex 当前选中的样式位置
     */
    public void selectStyle(final int actionType, final int itemIndex, final int startIndex) {
        // Every action here waits for a rewarded ad. Share and save then go through the storage
        // permission request. Any other action records an unlock, switches the layout and moves
        // the selection in the style strip. If the ad was not watched to the end, only a toast is
        // shown.
        RewardAdDialog.show(ShareActivity.this, "广告加载中...", false, new UnlockListener() {
            @Override
            public void onDismiss() {

            }

            @Override
            public void onUnlockResult(boolean unLock) {
                if (unLock) {
                    if (actionType == 0) {
                        requestStoragePermission(ShareActivity.this, true);
                    } else if (actionType == 1) {
                        requestStoragePermission(ShareActivity.this, false);
                    } else {
                        // The unlock date is stored under "share" + itemIndex, for example
                        // "share3" for itemIndex 3. This is a different key from the per-page
                        // "share<type>_<index>" keys that updatePicArrows reads.
                        SPUtils.getInstance().put("share" + itemIndex, LunarCalendar.formatDate(new Date().getTime()));
                        // Only items 2, 3 and 4 change the layout here: 2 gives style 0 with the
                        // top pager, 3 gives style 2, and 4 gives style 3. Any other itemIndex
                        // still updates the selection below but leaves the layout as it was.
                        switch (itemIndex) {
                            case 2:
                                // The event is reported only when the "isPro" flag is false, ads
                                // are allowed and the app is not in review state. The same check
                                // is repeated in each case.
                                if (!LunarCalendar.getBoolean("isPro", false) && BFYMethod.isShowAdState() && !BFYMethod.isReviewState()) {
                                    LunarCalendar.reportEvent(ShareActivity.this, "015_1.0.0_paid7");
                                }
                                switchStyle(0, true, itemIndex);
                                break;
                            case 3:
                                if (!LunarCalendar.getBoolean("isPro", false) && BFYMethod.isShowAdState() && !BFYMethod.isReviewState()) {
                                    LunarCalendar.reportEvent(ShareActivity.this, "015_1.0.0_paid7");
                                }
                                switchStyle(2, false, itemIndex);
                                break;
                            case 4:
                                if (!LunarCalendar.getBoolean("isPro", false) && BFYMethod.isShowAdState() && !BFYMethod.isReviewState()) {
                                    LunarCalendar.reportEvent(ShareActivity.this, "015_1.0.0_paid7");
                                }
                                switchStyle(3, false, itemIndex);
                                break;
                        }
                        // The entry at startIndex is cleared before itemIndex is set. When the two
                        // are equal, the entry ends up selected. The adapter then redraws the
                        // whole strip with the new selectedPosition.
                        styles.get(startIndex).setState(0);
                        styles.get(itemIndex).setState(1);
                        changeShareAdapter.selectedPosition = itemIndex;
                        changeShareAdapter.styleList = styles;
                        changeShareAdapter.notifyDataSetChanged();
                    }
                } else {
                    LunarCalendar.showToast(ShareActivity.this, "未看完，不能获得奖励！");
                }
            }
        });

    }

    /**
     * Scrolls vScrool right until the right edge of vContent lines up with its own right edge. The
     * work is posted to the Handler of the calling thread, so it runs after layout work already
     * queued. Null views do nothing.
     */
    public static void scrollToEnd(final View vScrool, final View vContent) {
        // 外层滚动容器刷新大小后执行
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                if (vScrool != null && vContent != null) {
                    // For example, content measured at 1500 px in a 1080 px scroller gives an
                    // offset of 420. Content at 900 px would give −180, which is clamped to 0 so
                    // the view stays at its start.
                    int offset = vContent.getMeasuredWidth() - vScrool.getWidth();
                    if (offset < 0) {
                        offset = 0;
                    }
                    vScrool.scrollTo(offset, 0);
                }
            }
        });
    }

    /**
     * Exactly one of the four text groups is made visible: style 0 horizontal text, 1 vertical
     * without a picture, 2 vertical with the right pager, 3 round. The top pager is controlled
     * separately by isShowPic. saveOrShareImage relies on this when it picks which container to
     * capture.
     */
    public void switchStyle(int style, boolean isShowPic, int itemIndex) {
        currentPosition = itemIndex;
        ivTopPic.setVisibility(isShowPic ? View.VISIBLE : View.GONE);
        tvTitle.setVisibility(style == 0 ? View.VISIBLE : View.GONE);
        tvAuthor.setVisibility(style == 0 ? View.VISIBLE : View.GONE);
        tvContent.setVisibility(style == 0 ? View.VISIBLE : View.GONE);
        scrollView.setVisibility(style == 0 ? View.VISIBLE : View.GONE);

        verticalTitleNoPic.setVisibility(style == 1 ? View.VISIBLE : View.GONE);
        verticalAuthorNoPic.setVisibility(style == 1 ? View.VISIBLE : View.GONE);
        verticalContentNoPic.setVisibility(style == 1 ? View.VISIBLE : View.GONE);
        horizontalScrollViewNoPic.setVisibility(style == 1 ? View.VISIBLE : View.GONE);

        ivRightPic.setVisibility(style == 2 ? View.VISIBLE : View.GONE);
        verticalTitle.setVisibility(style == 2 ? View.VISIBLE : View.GONE);
        verticalAuthor.setVisibility(style == 2 ? View.VISIBLE : View.GONE);
        verticalContent.setVisibility(style == 2 ? View.VISIBLE : View.GONE);
        horizontalScrollView.setVisibility(style == 2 ? View.VISIBLE : View.GONE);

        ivTopPicYuan.setVisibility(style == 3 ? View.VISIBLE : View.GONE);
        tvTitleYuan.setVisibility(style == 3 ? View.VISIBLE : View.GONE);
        tvAuthorYuan.setVisibility(style == 3 ? View.VISIBLE : View.GONE);
        tvContentYuan.setVisibility(style == 3 ? View.VISIBLE : View.GONE);
        scrollViewYuan.setVisibility(style == 3 ? View.VISIBLE : View.GONE);
    }

    /**
     * Call it with false before capture and with true afterwards. The false call stores each
     * overlay's visibility in SPUtils under the view's own name and then hides all nine views. The
     * true call restores from those keys, and any key never written restores as GONE.
     */
    public final void setPicViewsVisibility(boolean isVisible) {
        if (isVisible) {
            // Restoring reads the values persisted by the last false call. This is why the false
            // call has to come first: otherwise the values come from an earlier capture or from
            // the GONE default.
            top_pic_last.setVisibility(SPUtils.getInstance().getBoolean("top_pic_last", false) ? View.VISIBLE : View.GONE);
            top_pic_next.setVisibility(SPUtils.getInstance().getBoolean("top_pic_next", false) ? View.VISIBLE : View.GONE);
            tv_top_pic.setVisibility(SPUtils.getInstance().getBoolean("tv_top_pic", false) ? View.VISIBLE : View.GONE);

            right_pic_last.setVisibility(SPUtils.getInstance().getBoolean("right_pic_last", false) ? View.VISIBLE : View.GONE);
            right_pic_next.setVisibility(SPUtils.getInstance().getBoolean("right_pic_next", false) ? View.VISIBLE : View.GONE);
            iv_right_pic.setVisibility(SPUtils.getInstance().getBoolean("iv_right_pic", false) ? View.VISIBLE : View.GONE);

            top_pic_yuan_last.setVisibility(SPUtils.getInstance().getBoolean("top_pic_yuan_last", false) ? View.VISIBLE : View.GONE);
            top_pic_yuan_next.setVisibility(SPUtils.getInstance().getBoolean("top_pic_yuan_next", false) ? View.VISIBLE : View.GONE);
            iv_top_pic_yuan.setVisibility(SPUtils.getInstance().getBoolean("iv_top_pic_yuan", false) ? View.VISIBLE : View.GONE);
        } else {
            // The current state is stored before anything is hidden. Hiding first would store GONE
            // for every view, and all overlays would disappear after the restore.
            SPUtils.getInstance().put("top_pic_last", top_pic_last.getVisibility() == View.VISIBLE);
            SPUtils.getInstance().put("top_pic_next", top_pic_next.getVisibility() == View.VISIBLE);
            SPUtils.getInstance().put("tv_top_pic", tv_top_pic.getVisibility() == View.VISIBLE);

            SPUtils.getInstance().put("right_pic_last", right_pic_last.getVisibility() == View.VISIBLE);
            SPUtils.getInstance().put("right_pic_next", right_pic_next.getVisibility() == View.VISIBLE);
            SPUtils.getInstance().put("iv_right_pic", iv_right_pic.getVisibility() == View.VISIBLE);

            SPUtils.getInstance().put("top_pic_yuan_last", top_pic_yuan_last.getVisibility() == View.VISIBLE);
            SPUtils.getInstance().put("top_pic_yuan_next", top_pic_yuan_next.getVisibility() == View.VISIBLE);
            SPUtils.getInstance().put("iv_top_pic_yuan", iv_top_pic_yuan.getVisibility() == View.VISIBLE);

            top_pic_last.setVisibility(View.GONE);
            top_pic_next.setVisibility(View.GONE);
            tv_top_pic.setVisibility(View.GONE);

            right_pic_last.setVisibility(View.GONE);
            right_pic_next.setVisibility(View.GONE);
            iv_right_pic.setVisibility(View.GONE);

            top_pic_yuan_last.setVisibility(View.GONE);
            top_pic_yuan_next.setVisibility(View.GONE);
            iv_top_pic_yuan.setVisibility(View.GONE);
        }
    }
}
