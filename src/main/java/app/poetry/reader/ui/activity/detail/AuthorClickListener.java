/*
 * Handles clicks by view id. The description is fetched anew on every tap: onSuccess stores the
 * text on the activity first and only then opens the dialog, because the dialog's view binder
 * reads activity.authorDes when it shows; a failed request shows a toast and no dialog.
 */
package app.poetry.reader.ui.activity.detail;

import android.view.View;

import com.rensafen.srdh.fjb78.R;
import com.rensafen.srdh.fjb78.activity.detail.AuthorAllPoetryActivity;
import com.rensafen.srdh.fjb78.base.BaseActivity;
import com.rensafen.srdh.fjb78.bean.GetAuthorDesBean;
import com.rensafen.srdh.fjb78.netApi.SearchAuthorDesNetApi;

import app.util.LunarCalendar;

/**
 * Back closes the page; "简介" fetches the author's description and shows it in a dialog.
 */
public class AuthorClickListener implements BaseActivity.ClickCallback {
    final public AuthorAllPoetryActivity activity;

    public AuthorClickListener(AuthorAllPoetryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                activity.finish();
                break;
            case R.id.tv_author_des:
                SearchAuthorDesNetApi.searchAuthorDesResult(activity, activity.authorName, new SearchAuthorDesNetApi.SearchAuthorDesResultCallback() {
                    @Override
                    public void onSuccess(GetAuthorDesBean authorDesBean) {
                        // DialogShowListener puts this text into the dialog
                        activity.authorDes = authorDesBean.getContent();
                        AuthorAllPoetryActivity.showAuthorDesDialog(activity);
                    }

                    @Override
                    public void onFaild() {
                        // Nothing is stored on failure, so authorDes keeps whatever it held.
                        LunarCalendar.showToast(activity, "获取简介失败");
                    }
                });
                break;
            // Any other view id is ignored.
            default:
                break;
        }
    }
}
