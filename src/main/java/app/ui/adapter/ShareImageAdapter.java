/*
 * Shows ten bundled background pictures for a share card, choosing the set by style: 2 is
 * landscape, 3 is portrait, and any other value uses the round set. Style 4 also uses a round item
 * layout and fit-centering instead of centre-cropping. ImageOptions rounds chosen corners of each
 * picture by 4dp. Tapping an odd-indexed picture opens a rewarded-ad dialog, and its
 * UnlockWorkCallback records the unlock and updates the ShareActivity.
 */
package app.ui.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.rensafen.srdh.fjb78.R;
import com.rensafen.srdh.fjb78.activity.share.ShareActivity;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;

import app.ui.common.ImageOptions;
import app.ui.common.RewardAdDialog;
import app.util.LunarCalendar;

import java.util.Date;

public class ShareImageAdapter extends RecyclerView.Adapter {
    public final ShareActivity activity;
    /**
     * Each of the three arrays holds exactly ten entries, matching getItemCount, and the row
     * position indexes them directly.
     */
    public final int[] landscapeImages = {R.mipmap.img_hor_1, R.mipmap.img_hor_2,
            R.mipmap.img_hor_3, R.mipmap.img_hor_4, R.mipmap.img_hor_5,
            R.mipmap.img_hor_6, R.mipmap.img_hor_7, R.mipmap.img_hor_8,
            R.mipmap.img_hor_9, R.mipmap.img_hor_10};
    public final int[] portraitImages = {R.mipmap.img_ver_1, R.mipmap.img_ver_2,
            R.mipmap.img_ver_3, R.mipmap.img_ver_4, R.mipmap.img_ver_5,
            R.mipmap.img_ver_6, R.mipmap.img_ver_7, R.mipmap.img_ver_8,
            R.mipmap.img_ver_9, R.mipmap.img_ver_10};
    public final int[] roundImages = {R.mipmap.img_round_1, R.mipmap.img_round_2,
            R.mipmap.img_round_3, R.mipmap.img_round_4, R.mipmap.img_round_5,
            R.mipmap.img_round_6, R.mipmap.img_round_7, R.mipmap.img_round_8,
            R.mipmap.img_round_9, R.mipmap.img_round_10};
    /**
     * Fixed for the adapter's lifetime. It picks the layout, the image set, the rounded corners
     * and part of the unlock key.
     */
    public final int style;

    public ShareImageAdapter(ShareActivity activity, int style) {
        this.activity = activity;
        this.style = style;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only style 4 inflates the round item layout; every other style shares item_share_img.
        if (style == 4) {
            return new ShareImageViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.item_share_img_round, parent,
                            false));
        } else {
            return new ShareImageViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.item_share_img, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ShareImageViewHolder viewHolder = (ShareImageViewHolder) holder;
        ImageOptions options =
                new ImageOptions(activity, SizeUtils.dp2px(4f));
        // Landscape pictures round the two top corners; all other styles round only the right-hand
        // side.
        if (style == 2) {
            options.leftTop = true;
            options.rightTop = true;
            options.leftBottom = false;
            options.rightBottom = false;
        } else {
            options.leftTop = false;
            options.rightTop = true;
            options.leftBottom = false;
            options.rightBottom = true;
        }
        // Glide is tied to the activity, so its requests follow that activity's lifecycle.
        RequestManager requestManager = Glide.with(activity);
        Drawable drawable = null;
        if (style == 2) {
            drawable =
                    ContextCompat.getDrawable(activity, landscapeImages[position]);
        } else if (style == 3) {
            drawable =
                    ContextCompat.getDrawable(activity, portraitImages[position]);
        } else {
            drawable = ContextCompat.getDrawable(activity, roundImages[position]);
        }
        // builds the image request for the drawable and loads it into the view
        // The corners are rounded after the layout's own scaling, so they stay on the picture's edges.
        requestManager.load(drawable).diskCacheStrategy(DiskCacheStrategy.NONE)
                .transform(style == 4 ? new FitCenter() : new CenterCrop(), options).into(viewHolder.imageView);

        // odd items need a rewarded ad unless isVip() or already unlocked today
        viewHolder.itemView.setOnClickListener(v -> {
            // Even positions do nothing when tapped. For odd ones the key is share, style,
            // underscore, position; style 3 at position 5 gives share3_5. The stored value is
            // compared with today's date from LunarCalendar.formatDate, and a match means nothing
            // happens.
            if (position % 2 == 1 && !LunarCalendar.isVip()) {
                if (!SPUtils.getInstance().getString(new StringBuilder().append("share").
                        append(style).append("_").append(position).toString(), "")
                        .equals(LunarCalendar.formatDate(new Date().getTime()))) {
                    // The callback gets this adapter and the tapped position, so it can write the
                    // same key.
                    RewardAdDialog.show(activity, "广告加载中...", false,
                            new UnlockWorkCallback(this, position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Fixed at ten, the length of each image array, since positions beyond that would overrun
        // the arrays.
        return 10;
    }

    public class ShareImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ShareImageViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_img);
        }
    }
}
