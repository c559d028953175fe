/*
 * Glide transformation that rounds only the corners whose flags are set, each by radius pixels.
 * The flags start false and are set by callers after construction; with none set, every corner
 * gets radius 0.
 */
package app.ui.common;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Corner rounding of a share picture: the radius in px and which corners it applies to.
 */
public class ImageOptions extends BitmapTransformation {
    public final Context context;
    public final int radius;
    public boolean leftTop;
    public boolean rightTop;
    public boolean leftBottom;
    public boolean rightBottom;

    public ImageOptions(Context context, int radius) {
        this.context = context;
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Glide takes the radii as top-left, top-right, bottom-right, bottom-left; with radius 20
        // and only the two top flags set, that is 20, 20, 0, 0.
        return TransformationUtils.roundedCorners(pool, toTransform, leftTop ? radius : 0, rightTop ? radius : 0,
                rightBottom ? radius : 0, leftBottom ? radius : 0);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((getClass().getName() + radius + leftTop + rightTop + rightBottom + leftBottom).getBytes(CHARSET));
    }
}
