// Stand-in for com.idlestar.ratingstar.RatingStarView, over android.widget.RatingBar (setRating/getRating, set by touch).
package com.idlestar.ratingstar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

public class RatingStarView extends RatingBar {

    public RatingStarView(Context context) {
        super(context);
    }

    public RatingStarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
