package app.ui.common;

import android.content.Context;

/**
 * Corner rounding of a share picture: the radius in px and which corners it applies to.
 */
public class ImageOptions {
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
}
