/*
 * Tests the poem share screen, which lays out one poem as a card in five selectable styles, saves
 * the card as an image to the gallery and shares it through a chooser. Some styles, pictures and
 * saves are gated behind an ad dialog, and the tests press its positive button as a watched ad. An
 * unlock is stored in SPUtils under the day's date, so reopening the screen the same day skips the
 * ad. ShadowMedia replaces the MediaStore insert so it records the path. setUp grants write
 * storage and launches the screen with a fixed poem. click and launch drain the main looper so
 * posted UI work has finished before the assertions run.
 */
package com.rensafen.srdh.fjb78.activity.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.SPUtils;
import com.rensafen.srdh.fjb78.R;
import com.rensafen.srdh.fjb78.AppTestBase;
import com.rensafen.srdh.fjb78.bean.PoetryDetailBean;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;

import app.util.LunarCalendar;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShareActivityTest.ShadowMedia.class)
public class ShareActivityTest extends AppTestBase {
    /** The gallery insert decodes the file with ImageDecoder, which Robolectric cannot; it records the path. */
    @Implements(MediaStore.Images.Media.class)
    public static class ShadowMedia {
        /**
         * The field is static, so it keeps its value from earlier tests; the write-failure test
         * resets it to null before checking that no insert took place.
         */
        public static String inserted;

        @Implementation
        protected static String insertImage(ContentResolver cr, String imagePath, String name, String description) {
            inserted = imagePath;
            // Returning null means no content URI comes back to the caller.
            return null;
        }
    }

    private ShareActivity activity;

    @Before
    public void setUp() {
        // Write storage is granted before the build, so the save path never stops at a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity = launch();
    }

    private static ShareActivity launch() {
        PoetryDetailBean bean = new PoetryDetailBean();
        bean.title = "静夜思";
        bean.author = "李白";
        bean.content = "床前明月光，疑是地上霜。举头望明月，低头思故乡。";
        Bundle extras = new Bundle();
        // The screen reads the poem from the poetryDetailBean extra as a Serializable.
        extras.putSerializable("poetryDetailBean", bean);
        ShareActivity a = Robolectric.buildActivity(ShareActivity.class, new Intent().putExtras(extras)).setup().get();
        // Draining the looper lets the posted layout and adapter work finish, so view holders
        // exist when pickStyle looks for them.
        ShadowLooper.idleMainLooper();
        return a;
    }

    private void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private void pickStyle(ShareActivity a, int position) {
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so the
        // position must already be bound.
        click(a.rvChangeShare.findViewHolderForAdapterPosition(position).itemView);
    }

    private void watchAd() {
        // Presses the positive button of the most recent dialog, which the tests treat as a
        // finished ad.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
    }

    private static String today() {
        // Unlocks are stored as this formatted date, so the check must format today the same way.
        return LunarCalendar.formatDate(new Date().getTime());
    }

    @Test
    public void sharesThePoemAsACardInFiveStyles() {
        assertEquals("静夜思", activity.tvTitle.getText().toString());
        // The content is broken after each 。, and every line ends in a newline, the last one
        // included.
        assertEquals("床前明月光，疑是地上霜。\n举头望明月，低头思故乡。\n", activity.tvContent.getText().toString());
        assertEquals(View.VISIBLE, activity.scrollView.getVisibility());

        // Style 1 swaps the vertical scroll layout for the horizontal one without a picture, and
        // it needs no ad.
        pickStyle(activity, 1);
        assertEquals(View.VISIBLE, activity.horizontalScrollViewNoPic.getVisibility());
        assertEquals(View.GONE, activity.scrollView.getVisibility());
        assertEquals(0, ShadowDialog.getShownDialogs().size());

        // Style 2 stays locked, with its top picture hidden, until the ad dialog is accepted.
        pickStyle(activity, 2);
        assertEquals(View.GONE, activity.ivTopPic.getVisibility());
        watchAd();
        assertEquals(View.VISIBLE, activity.ivTopPic.getVisibility());
        assertEquals(View.VISIBLE, activity.scrollView.getVisibility());
        assertEquals(View.GONE, activity.horizontalScrollViewNoPic.getVisibility());
        assertEquals(View.VISIBLE, activity.tv_top_pic.getVisibility());
        assertEquals(View.VISIBLE, activity.top_pic_next.getVisibility());
        // After the unlock, the adapter's selection is 2 and only style 2 has state 1; style 1,
        // picked earlier, is back to 0.
        assertEquals(2, activity.changeShareAdapter.selectedPosition);
        assertEquals(1, activity.styles.get(2).getState());
        assertEquals(0, activity.styles.get(1).getState());

        click(activity.findViewById(R.id.rl_save));
        // The saved file must be non-empty and must be the same path that was handed to the
        // gallery insert.
        assertTrue(activity.savedFile.length() > 0);
        assertEquals(activity.savedFile.getAbsolutePath(), ShadowMedia.inserted);
        assertEquals("已保存到相册", toast());

        click(activity.findViewById(R.id.rl_share));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the ACTION_SEND intent in EXTRA_INTENT, and that intent's stream extra
        // carries the image URI.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));

        // Reopened the same day, the unlocked style switches without another ad.
        int dialogs = ShadowDialog.getShownDialogs().size();
        ShareActivity again = launch();
        pickStyle(again, 2);
        // An unchanged dialog count shows that the same-day unlock skipped the ad.
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertEquals(View.VISIBLE, again.ivTopPic.getVisibility());

        click(again.findViewById(R.id.iv_back));
        assertTrue(again.isFinishing());
    }

    @Test
    public void picArrowsAndLocksFollowThePage() {
        // The right pager (图文横版) at page 0: no back arrow, the hint picture.
        assertEquals(View.GONE, activity.right_pic_last.getVisibility());
        assertEquals(View.VISIBLE, activity.right_pic_next.getVisibility());
        // getCreatedFromResId identifies the shown drawable by the resource it was built from.
        assertEquals(R.mipmap.ic_share_ver, shadowOf(activity.iv_right_pic.getDrawable()).getCreatedFromResId());

        // An odd page is locked until its reward ad is watched, then free for the day.
        click(activity.right_pic_next);
        // The next arrow moves the pager forward by exactly one page.
        assertEquals(1, activity.ivRightPic.getCurrentItem());
        assertEquals(View.VISIBLE, activity.right_pic_last.getVisibility());
        assertEquals(View.VISIBLE, activity.right_pic_next.getVisibility());
        assertEquals(View.VISIBLE, activity.iv_right_pic.getVisibility());
        assertEquals(R.mipmap.ic_share_ver_ad, shadowOf(activity.iv_right_pic.getDrawable()).getCreatedFromResId());
        // ViewPager2's first child is its internal RecyclerView, which holds the page view
        // holders.
        RecyclerView pages = (RecyclerView) activity.ivRightPic.getChildAt(0);
        click(pages.findViewHolderForAdapterPosition(1).itemView);
        watchAd();
        // The key share3_1 matches pager 3, page 1, which updatePicArrows(3, 1) below reads back,
        // and it holds today's date.
        assertEquals(today(), SPUtils.getInstance().getString("share3_1"));
        assertEquals(View.GONE, activity.iv_right_pic.getVisibility());
        // Recomputing the arrows for the same pager and page keeps the lock hidden, so the lock
        // state comes from the stored date.
        activity.updatePicArrows(3, 1);
        assertEquals(View.GONE, activity.iv_right_pic.getVisibility());

        // Page 9: no next arrow, and still locked.
        activity.ivRightPic.setCurrentItem(9, false);
        // The looper is drained so the page-change handling has run before the arrows are read.
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, activity.right_pic_last.getVisibility());
        assertEquals(View.GONE, activity.right_pic_next.getVisibility());
        assertEquals(View.VISIBLE, activity.iv_right_pic.getVisibility());

        // The top pager's hint and lock text.
        activity.updatePicArrows(2, 0);
        assertEquals(View.GONE, activity.top_pic_last.getVisibility());
        assertEquals("滑动选择图片", activity.tv_top_pic.getText().toString());
        // Page 3 is odd, so it shows the unlock text; page 4 is even, and the hint disappears.
        activity.updatePicArrows(2, 3);
        assertEquals(View.VISIBLE, activity.top_pic_last.getVisibility());
        assertEquals("点击解锁，免费使用图片", activity.tv_top_pic.getText().toString());
        activity.updatePicArrows(2, 4);
        assertEquals(View.GONE, activity.tv_top_pic.getVisibility());
    }

    @Test
    public void firstSaveIsFreeLaterSavesNeedTheAd() {
        // No icon on the save button means the next save is free.
        assertNull(activity.tv_save.getCompoundDrawablesRelative()[0]);
        click(activity.findViewById(R.id.rl_save));
        assertEquals(0, ShadowDialog.getShownDialogs().size());
        File first = activity.savedFile;
        assertTrue(first.delete());
        // After the free save the button gains an icon, and every later save goes through the ad.
        assertNotNull(activity.tv_save.getCompoundDrawablesRelative()[0]);

        click(activity.findViewById(R.id.rl_save));
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        // The second save waits for the ad: nothing is written until the dialog is accepted.
        assertFalse(first.exists());
        watchAd();
        assertTrue(activity.savedFile.exists());

        // A VIP saves without the ad.
        SPUtils.getInstance().put("isPro", true);
        click(activity.findViewById(R.id.rl_save));
        // The count stays at one: a VIP gets no new ad dialog.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void aSaveOrShareThatCannotWriteSaysSoAndGivesNothingOn() throws Exception {
        // A plain file is created at the vgmap path so that saving fails; the screen must then
        // show the failure toast.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "vgmap").createNewFile());
        ShadowMedia.inserted = null;
        click(activity.findViewById(R.id.rl_save));
        assertEquals("保存失败", toast());
        assertNull(activity.savedFile);
        assertNull(ShadowMedia.inserted);
        // A failed save sends no broadcast.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().isEmpty());

        click(activity.findViewById(R.id.rl_share));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The share button gains no icon after a failed share.
        assertNull(activity.tv_share.getCompoundDrawablesRelative()[0]);
    }

    /** Taps the poem, allows storage, answers the gallery with the picture and lets the crop run; returns the shown picture's width:height. */
    private float pickPicture(View poem, int requestCode, File picture, ViewPager2 pager) throws Exception {
        // The image on the current page is captured before the pick, so the new drawable can be
        // told apart from the old one.
        ImageView page = ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(pager.getCurrentItem())
                .itemView.findViewById(R.id.iv_img);
        Drawable before = page.getDrawable();
        // Read storage is denied first, so the tap goes through a permission request whose code
        // can be checked.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        idle();
        touch(activity, poem, 0);
        idle();
        assertEquals(requestCode, shadowOf(activity).getLastRequestedPermission().requestCode);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // The permission result is delivered directly, with both read and write reported as
        // granted; this is what opens the gallery.
        activity.onRequestPermissionsResult(requestCode, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult gallery = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        assertEquals(requestCode, gallery.requestCode);
        // The gallery answers with a file URI for the picture.
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        if (requestCode != 2) { // the round picture is taken uncropped
            // For requests 0 and 1 the pick leads to a UCrop intent. UCropActivity is created from
            // that intent, and its result code and intent are handed back to the share screen.
            ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
            ShadowActivity cropped = shadowOf(Robolectric.buildActivity(UCropActivity.class, crop.intent).create().get());
            shadowOf(activity).receiveResult(crop.intent, cropped.getResultCode(), cropped.getResultIntent());
        }
        // Waits until the page holds a non-null drawable that differs from the one captured
        // earlier.
        waitFor(() -> page.getDrawable() != null && page.getDrawable() != before);
        // The ratio is width over height of the shown drawable; an uncropped 800×600 picture gives
        // 1.333.
        return page.getDrawable().getIntrinsicWidth() / (float) page.getDrawable().getIntrinsicHeight();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aTapOnThePoemPutsThePickedPictureOnTheCard() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // An 800×600 JPEG is written to the cache directory to answer the gallery pick.
            Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        pickStyle(activity, 2);
        watchAd();
        // The top pager crops the picture, so its ratio must come out as 335/160 within 0.02;
        // tapping the title uses request code 0.
        assertEquals(335 / 160f, pickPicture(activity.tvTitle, 0, picture, activity.ivTopPic), 0.02f);

        pickStyle(activity, 1);
        assertEquals(140 / 300f, pickPicture(activity.verticalTitleNoPic, 1, picture, activity.ivRightPic), 0.02f);

        pickStyle(activity, 4);
        watchAd();
        // The round style takes the picture uncropped, so it keeps the source's 800:600 ratio.
        assertEquals(800 / 600f, pickPicture(activity.tvTitleYuan, 2, picture, activity.ivTopPicYuan), 0.02f);
    }
}
