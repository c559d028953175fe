/*
 * Handles the poem detail page's clicks by view id, and all of them read or write state on the
 * PoetryDetailActivity. The detail bean that DetailResultCallback stores there feeds sharing and
 * adding to the collection. poetryId feeds the collection query and the reading-note page.
 * collect() keeps the stored collection, the activity's isCollected flag and the like icon in step
 * with each other.
 */
package common.core.app.main.ui.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import com.rensafen.srdh.fjb78.R;
import com.rensafen.srdh.fjb78.activity.home.EditReadedActivity;
import com.rensafen.srdh.fjb78.activity.home.PoetryDetailActivity;
import com.rensafen.srdh.fjb78.activity.share.ShareActivity;
import com.rensafen.srdh.fjb78.base.BaseActivity;
import com.rensafen.srdh.fjb78.bean.CollectionBean;

import app.util.LunarCalendar;

import io.realm.RealmQuery;

/**
 * The detail page's buttons: back, collect, share, font, brightness and the reading note.
 */
public class ClickListener implements BaseActivity.ClickCallback {
    final private PoetryDetailActivity activity;

    public ClickListener(PoetryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Drops clicks that come too quickly after the previous one, so a double tap cannot toggle
        // the collection twice.
        if (BaseActivity.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_detail_back:
                activity.finish();
                break;
            case R.id.iv_detail_like:
                collect();
                break;
            case R.id.iv_detail_share:
                Intent shareIntent = new Intent(activity, ShareActivity.class);
                // Passes the whole loaded bean, which is null if the poem has not loaded yet.
                shareIntent.putExtra("poetryDetailBean", activity.detailBean);
                activity.startActivity(shareIntent);
                break;
            case R.id.iv_detail_font:
                PoetryDetailActivity.showFontDialog(activity);
                break;
            case R.id.iv_detail_brightness:
                // The page-level brightness is set before the permission check, so it applies
                // whether or not the system setting can be written.
                LunarCalendar.setScreenBrightness(activity, 255);
                // From Android 6.0 (API level 23), writing system settings needs the user's grant.
                // Without the grant, the user is sent to the grant screen instead of writing the
                // setting.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.System.canWrite(activity)) {
                    // The result comes back to PoetryDetailActivity.onActivityResult (1002).
                    Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + activity.getPackageName()));
                    activity.startActivityForResult(intent, 1002);
                } else {
                    LunarCalendar.setSystemBrightness(activity, 255);
                }
                break;
            case R.id.cl_readed:
                Intent readedIntent = new Intent(activity, EditReadedActivity.class);
                // The note page receives only the poem's id, under the key "id".
                readedIntent.putExtra("id", activity.poetryId);
                activity.startActivity(readedIntent);
                break;
        }
    }

    /**
     * Adds the poem to the collection or removes it; a poem not loaded yet cannot be added.
     */
    public final void collect() {
        // Removing needs only poetryId, so an already collected poem can be removed before its
        // details load; adding copies fields from detailBean.
        if (!activity.isCollected && activity.detailBean == null) {
            return;
        }
        // The delete branch and the create branch both run inside one Realm transaction, which
        // must be committed before the flag changes.
        activity.realm.beginTransaction();
        if (activity.isCollected) {
            RealmQuery<CollectionBean> query = new RealmQuery<>(activity.realm, CollectionBean.class);
            query.equalTo("id", activity.poetryId);
            // Deletes every stored row with this id, so duplicate entries for the same poem also
            // disappear.
            query.findAll().deleteAllFromRealm();
        } else {
            CollectionBean collectionBean = activity.realm.createObject(CollectionBean.class);
            collectionBean.setId(activity.poetryId);
            collectionBean.setContent(activity.detailBean.getContent());
            collectionBean.setAuthorName(activity.detailBean.getAuthor());
            collectionBean.setPoetryName(activity.detailBean.getTitle());
        }
        activity.realm.commitTransaction();
        // The flag flips only after a successful commit; the icon is then chosen from the new
        // value.
        activity.isCollected = !activity.isCollected;
        activity.ivCollection.setImageResource(activity.isCollected ? R.mipmap.ic_collected : R.mipmap.ic_detail_like);
    }
}
