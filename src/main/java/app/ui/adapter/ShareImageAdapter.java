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

import f.e.a.i_2$a;
import f.e.a.n.p.c.q;

import app.ui.common.ImageOptions;
import app.ui.common.RewardAdDialog;
import app.util.LunarCalendar;
import app.util.SpStore;

import java.util.Date;

/**
 * Ten fixed background images for one share style: style 2 uses landscape, 3 portrait, and
 * anything else the round set.
 */
public class ShareImageAdapter extends RecyclerView.Adapter {
    public final ShareActivity activity;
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
     * Fixed at construction; it selects the layout, the image array, the rounded corners and the
     * unlock key.
     */
    public final int style;

    public ShareImageAdapter(ShareActivity activity, int style) {
        this.activity = activity;
        this.style = style;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only style 4 uses the round item layout; all other styles share item_share_img, so a
        // style other than 2, 3 or 4 shows round images in the regular layout.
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
                new ImageOptions(activity, f.a.a.b.a.a(4f));
        // Style 2 rounds both top corners; every other style rounds the two right corners.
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
        f.a.a.b.a.a((Object) activity,
                "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        f.e.a.j_2 requestManager = f.e.a.b.a(activity).f_3.a(activity);
        Drawable drawableUrl = null;
        // position indexes straight into a ten-entry array, so getItemCount must not exceed 10.
        if (style == 2) {
            drawableUrl =
                    ContextCompat.getDrawable(activity, landscapeImages[position]);
        } else if (style == 3) {
            drawableUrl =
                    ContextCompat.getDrawable(activity, portraitImages[position]);
        } else {
            drawableUrl = ContextCompat.getDrawable(activity, roundImages[position]);
        }
        // builds the image request for the drawable and loads it into the view
        f.e.a.i_2 requestBuilder = new f.e.a.i_2(requestManager.a, requestManager, Drawable.class, requestManager.b);
        requestBuilder.F = drawableUrl;
        requestBuilder.I = true;
        f.e.a.i_2 request = requestBuilder.a(f.e.a.r.e_2.b(f.e.a.n.n.k_2.a_4));
        ImageView imageView = viewHolder.imageView;
        f.e.a.t.j_2.a();
        f.a.a.b.a.a(imageView, "Argument must not be null");
        f.e.a.r.a requestOptions = request;
        // Extra options depend on the ImageView's scale type; the request is cloned first so its
        // own options stay unchanged.
        if (!f.e.a.r.a.b(request.a_4, 2048) && request.n && imageView.getScaleType() != null) {
            switch (i_2$a.$SwitchMap$android$widget$ImageView$ScaleType[imageView.getScaleType().ordinal()]) {
                case 1: {
                    f.e.a.r.a cloned = request.clone_2();
                    requestOptions = cloned.a(f.e.a.n.p.c.l_2.c, new f.e.a.n.p.c.i_2());
                    break;
                }
                case 2: {
                    f.e.a.r.a cloned = request.clone_2();
                    requestOptions = cloned.a(f.e.a.n.p.c.l_2.b, new f.e.a.n.p.c.j_2());
                    requestOptions.y = true;
                    break;
                }
                case 3:
                case 4:
                case 5: {
                    f.e.a.r.a cloned = request.clone_2();
                    requestOptions = cloned.a(f.e.a.n.p.c.l_2.a, new q());
                    requestOptions.y = true;
                    break;
                }
                case 6: {
                    f.e.a.r.a cloned = request.clone_2();
                    requestOptions = cloned.a(f.e.a.n.p.c.l_2.b, new f.e.a.n.p.c.j_2());
                    requestOptions.y = true;
                    break;
                }
                default:
                    break;
            }
        }
        // Only Bitmap and Drawable transcode classes get a target; the builder above was created
        // with Drawable.class.
        Class transcodeClass = request.C;
        f.e.a.r.h.e_2 target;
        if (Bitmap.class.equals(transcodeClass)) {
            target = new f.e.a.r.h.b(imageView);
        } else {
            if (!Drawable.class.isAssignableFrom(transcodeClass)) {
                throw new IllegalArgumentException("Unhandled class: " + transcodeClass
                        + ", try .as*(Class).transcode(ResourceTranscoder)");
            }
            target = new f.e.a.r.h.d_2(imageView);
        }
        request.a(target, null, requestOptions, f.e.a.t.e_2.a);

        // odd items need a rewarded ad unless isVip() or already unlocked today
        viewHolder.itemView.setOnClickListener(v -> {
            // The stored date must equal today's formatted date. An even position, a VIP, or an
            // item already unlocked today gets no further action from this listener.
            if (position % 2 == 1 && !LunarCalendar.isVip()) {
                if (!SpStore.getInstance().getString(new StringBuilder().append("share").
                        append(style).append("_").append(position).toString(), "")
                        .equals(LunarCalendar.formatDate(new Date().getTime()))) {
                    RewardAdDialog.show(activity, "广告加载中...", false,
                            new UnlockWorkCallback(this, position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Must match the length of all three image arrays, each holding 10 entries.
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
