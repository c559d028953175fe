/*
 * Binds the share screen's views to the fields of a ShareActivity and clears them again. The
 * constructor looks up each view by id in the given source view and stores it in the matching
 * field, and unbind sets the same fields to null. The two must be called in that order, once each,
 * because a second unbind throws. The views come in sets for each layout: a plain top picture, a
 * "yuan" picture, vertical text with and without a picture, and a right-hand picture.
 */
package com.rensafen.srdh.fjb78.activity.share;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensafen.srdh.fjb78.R;

public class ShareActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it is null once unbind has run, which is how a second
   * unbind is detected.
   */
  public ShareActivity target;

  /**
   * Must run on the main thread once the activity's layout holds every id below; a missing id or a
   * view of another type stops binding with an exception, and the quoted field name only goes into
   * that exception's message.
   */
  @UiThread
  public ShareActivity_ViewBinding(ShareActivity target, View source) {
    this.target = target;

    // Arrows either side of the "yuan" picture pager, then the pager itself with its title,
    // author, text and scroll view.
    target.top_pic_yuan_last = Utils.findRequiredViewAsType(source, R.id.top_pic_yuan_last, "field 'top_pic_yuan_last'", ImageView.class);
    target.top_pic_yuan_next = Utils.findRequiredViewAsType(source, R.id.top_pic_yuan_next, "field 'top_pic_yuan_next'", ImageView.class);
    target.ivTopPicYuan = Utils.findRequiredViewAsType(source, R.id.top_pic_yuan, "field 'ivTopPicYuan'", ViewPager2.class);
    target.tvTitleYuan = Utils.findRequiredViewAsType(source, R.id.tv_title_yuan, "field 'tvTitleYuan'", TextView.class);
    target.tvAuthorYuan = Utils.findRequiredViewAsType(source, R.id.tv_author_yuan, "field 'tvAuthorYuan'", TextView.class);
    target.tvContentYuan = Utils.findRequiredViewAsType(source, R.id.tv_content_yuan, "field 'tvContentYuan'", TextView.class);
    target.scrollViewYuan = Utils.findRequiredViewAsType(source, R.id.sv_poetry_yuan, "field 'scrollViewYuan'", ScrollView.class);
    // Two containers for vertical text, the second for the layout that has a picture.
    target.clVerticalContent = Utils.findRequiredViewAsType(source, R.id.cl_vertical_content, "field 'clVerticalContent'", ConstraintLayout.class);
    target.getClVerticalContentPic = Utils.findRequiredViewAsType(source, R.id.cl_vertical_content_has_pic, "field 'getClVerticalContentPic'", ConstraintLayout.class);
    target.rvChangeShare = Utils.findRequiredViewAsType(source, R.id.rv_change_share, "field 'rvChangeShare'", RecyclerView.class);
    // The top-picture pager, its arrows and caption, with the horizontal title, author and text
    // shown under it.
    target.ivTopPic = Utils.findRequiredViewAsType(source, R.id.top_pic, "field 'ivTopPic'", ViewPager2.class);
    target.top_pic_last = Utils.findRequiredViewAsType(source, R.id.top_pic_last, "field 'top_pic_last'", ImageView.class);
    target.cl_content = Utils.findRequiredViewAsType(source, R.id.cl_content, "field 'cl_content'", ConstraintLayout.class);
    target.top_pic_next = Utils.findRequiredViewAsType(source, R.id.top_pic_next, "field 'top_pic_next'", ImageView.class);
    target.tv_top_pic = Utils.findRequiredViewAsType(source, R.id.tv_top_pic, "field 'tv_top_pic'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // Vertical title, author and text for the layout without a picture, then the horizontal
    // scroller that holds them.
    target.verticalTitleNoPic = Utils.findRequiredViewAsType(source, R.id.vertical_title_no_pic, "field 'verticalTitleNoPic'", TextView.class);
    target.verticalAuthorNoPic = Utils.findRequiredViewAsType(source, R.id.vertical_author_no_pic, "field 'verticalAuthorNoPic'", TextView.class);
    target.verticalContentNoPic = Utils.findRequiredViewAsType(source, R.id.vertical_content_no_pic, "field 'verticalContentNoPic'", TextView.class);
    target.iv_top_pic_yuan = Utils.findRequiredViewAsType(source, R.id.iv_top_pic_yuan, "field 'iv_top_pic_yuan'", ImageView.class);
    target.horizontalScrollViewNoPic = Utils.findRequiredViewAsType(source, R.id.hsv_poetry_no_pic, "field 'horizontalScrollViewNoPic'", HorizontalScrollView.class);
    // Vertical title, author and text for the layout with the right-hand picture pager, followed
    // by that pager, its arrows and its scroller.
    target.verticalTitle = Utils.findRequiredViewAsType(source, R.id.vertical_title, "field 'verticalTitle'", TextView.class);
    target.verticalAuthor = Utils.findRequiredViewAsType(source, R.id.vertical_author, "field 'verticalAuthor'", TextView.class);
    target.verticalContent = Utils.findRequiredViewAsType(source, R.id.vertical_content, "field 'verticalContent'", TextView.class);
    target.ivRightPic = Utils.findRequiredViewAsType(source, R.id.right_pic, "field 'ivRightPic'", ViewPager2.class);
    target.iv_right_pic = Utils.findRequiredViewAsType(source, R.id.iv_right_pic, "field 'iv_right_pic'", ImageView.class);
    target.right_pic_last = Utils.findRequiredViewAsType(source, R.id.right_pic_last, "field 'right_pic_last'", ImageView.class);
    target.right_pic_next = Utils.findRequiredViewAsType(source, R.id.right_pic_next, "field 'right_pic_next'", ImageView.class);
    target.horizontalScrollView = Utils.findRequiredViewAsType(source, R.id.hsv_poetry, "field 'horizontalScrollView'", HorizontalScrollView.class);
    // The share and save buttons, then the remaining scroll view and container.
    target.tv_share = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tv_share'", TextView.class);
    target.tv_save = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.sv_poetry, "field 'scrollView'", ScrollView.class);
    target.clContentYuan = Utils.findRequiredViewAsType(source, R.id.cl_content_yuan, "field 'clContentYuan'", ConstraintLayout.class);
  }

  /**
   * Releases every view so the activity no longer holds them; target is copied to a local first so
   * its fields can still be nulled after this.target is cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShareActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The same fields as the constructor, in the same order; a field added there must be nulled
    // here too, or the activity keeps that view after unbind.
    target.top_pic_yuan_last = null;
    target.top_pic_yuan_next = null;
    target.ivTopPicYuan = null;
    target.tvTitleYuan = null;
    target.tvAuthorYuan = null;
    target.tvContentYuan = null;
    target.scrollViewYuan = null;
    target.clVerticalContent = null;
    target.getClVerticalContentPic = null;
    target.rvChangeShare = null;
    target.ivTopPic = null;
    target.top_pic_last = null;
    target.cl_content = null;
    target.top_pic_next = null;
    target.tv_top_pic = null;
    target.tvTitle = null;
    target.tvAuthor = null;
    target.tvContent = null;
    target.verticalTitleNoPic = null;
    target.verticalAuthorNoPic = null;
    target.verticalContentNoPic = null;
    target.iv_top_pic_yuan = null;
    target.horizontalScrollViewNoPic = null;
    target.verticalTitle = null;
    target.verticalAuthor = null;
    target.verticalContent = null;
    target.ivRightPic = null;
    target.iv_right_pic = null;
    target.right_pic_last = null;
    target.right_pic_next = null;
    target.horizontalScrollView = null;
    target.tv_share = null;
    target.tv_save = null;
    target.scrollView = null;
    target.clContentYuan = null;
  }
}
