/*
 * An EditText that draws a clear icon at its right end and empties the field when that spot is
 * tapped. The icon drawable is rendered once into a bitmap during construction, and onMeasure
 * reserves right padding so text never runs under it. When the text switches between empty and
 * non-empty, onTextChanged flips iconVisible and starts either the slide-in or the shrink-out
 * animator. onDraw reads the animator's current value and calls invalidate on every frame while it
 * runs, which is what keeps the animation moving.
 */
package com.rensafen.srdh.fjb78.tool.CustomView;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.rensafen.srdh.fjb78.R;

public class ClearEditText extends AppCompatEditText {

    /**
     * Tracks whether the text is non-empty, and therefore whether the icon should be drawn at
     * rest.
     */
    public boolean iconVisible = false;
    public Bitmap clearIconBitmap;
    /**
     * totalPaddingEnd is the right padding reserved for the icon: the icon size plus the spacing
     * on both of its sides.
     */
    public int iconSpacing, totalPaddingEnd;
    public int iconSize;
    /**
     * hideAnimator yields a scale from 1 to 0; showAnimator yields a pixel offset from iconSize +
     * iconSpacing down to 0.
     */
    public ValueAnimator hideAnimator, showAnimator;

    public ClearEditText(Context context) {
        super(context);
        initClearIcon(context);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initClearIcon(context);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initClearIcon(context);
    }


    /**
     * Called from every constructor after the superclass constructor returns. Until then the
     * bitmap, the sizes and the animators are unset.
     */
    public final void initClearIcon(Context context) {
        // 加载原始Drawable
        Drawable originalDrawable = ContextCompat.getDrawable(context, R.drawable.search_clear);
        Drawable wrappedDrawable = DrawableCompat.wrap(originalDrawable);


        int imageWidth = wrappedDrawable.getIntrinsicWidth();
        int imageHeight = wrappedDrawable.getIntrinsicHeight();

        // Any opacity other than OPAQUE gets ARGB_8888 so the icon keeps its alpha; OPAQUE gets RGB_565,
        // which has none.
        Bitmap bitmap = Bitmap.createBitmap(imageWidth, imageHeight, wrappedDrawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        wrappedDrawable.setBounds(0, 0, imageWidth, imageHeight);
        wrappedDrawable.draw(canvas);
        clearIconBitmap = bitmap;
        // Converts dp to px with rounding. At density 2.0, 8dp gives 16.5, truncated to 16, and
        // 28dp gives 56.5, truncated to 56, so totalPaddingEnd is 56 + 16 + 16 = 88.
        iconSpacing = (int) (8 * getResources().getDisplayMetrics().density + 0.5f);
        iconSize = (int) (28 * getResources().getDisplayMetrics().density + 0.5f); // 转换为px
        totalPaddingEnd = iconSize + iconSpacing + iconSpacing;

        hideAnimator = ValueAnimator.ofFloat(1, 0).setDuration(200);
        // At the start value the icon's left edge sits exactly at the view's right edge. With the
        // numbers above, the offset is 72 px, so the icon begins fully outside the view.
        showAnimator = ValueAnimator.ofInt(iconSize + iconSpacing, 0).setDuration(200);
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Enables filtering, so the bitmap stays smooth when it is scaled to iconSize and while it
        // shrinks.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        // while showing, the icon slides in from the right edge
        if (showAnimator.isRunning()) {
            drawClearIcon((int) showAnimator.getAnimatedValue(), canvas);
            // Requests another frame while the animator runs; without it the slide would only
            // advance on unrelated redraws.
            invalidate();
        } else if (iconVisible) {
            drawClearIcon(0, canvas);
        }

        // while hiding, the icon shrinks towards its own centre
        if (hideAnimator.isRunning()) {
            float fraction = (float) hideAnimator.getAnimatedValue();
            // getScrollX is added because the canvas is in scrolled text coordinates, which keeps
            // the icon fixed on screen when long text scrolls.
            int rightEdge = getWidth() - iconSpacing + getScrollX() + 0;
            // The icon shrinks around its full-size centre. With iconSize 56 and fraction 0.5,
            // left is rightEdge - 42 and right is rightEdge - 14, a 28 px box still centred at
            // rightEdge - 28.
            int left = (int) (rightEdge - iconSize * ((1-fraction) / 2f + fraction));
            int top = (int) ((getHeight() - iconSize * fraction) / 2f);
            int right = (int) (rightEdge - iconSize * (1-fraction) / 2f);
            int bottom = (int) (top + iconSize * fraction);
            Rect iconBounds = new Rect(left, top, right, bottom);
            canvas.drawBitmap(clearIconBitmap, null, iconBounds, null);
            invalidate();
        }

    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Animations start only on the change between empty and non-empty; typing further
        // characters leaves the icon as it is.
        if (text.length() > 0) {
            if (!iconVisible) {
                iconVisible = true;
                // The animators are null until initClearIcon has run, so a text change that
                // arrives earlier only sets the flag.
                if (showAnimator != null) {
                    if (hideAnimator != null) {
                        hideAnimator.end();
                    }
                    // end() followed by start() restarts the slide from its first value, even if a
                    // slide was already running.
                    showAnimator.end();
                    showAnimator.start();
                    invalidate();
                }
            }
        } else {
            if (iconVisible) {
                iconVisible = false;
                if (hideAnimator != null) {
                    // Both animators are stopped first, so a slide-in still in progress cannot
                    // keep drawing over the shrink.
                    hideAnimator.end();
                }
                if (showAnimator != null) {
                    showAnimator.end();
                }
                hideAnimator.start();
                invalidate();
            }
        }
    }

    public void drawClearIcon(int preDis, Canvas canvas) {
        // A preDis of 0 puts the icon's right edge iconSpacing px inside the view's right edge;
        // larger values push it further right.
        int rightEdge = getWidth() - iconSpacing + getScrollX() + 0 + preDis;
        int left = rightEdge - iconSize;
        // Centres the icon vertically; in a view 100 px tall with iconSize 56, top is 22 and
        // bottom is 78.
        int top = (getHeight() - iconSize) / 2;
        int right = rightEdge;
        int bottom = top + iconSize;

        Rect iconBounds = new Rect(left, top, right, bottom);
        canvas.drawBitmap(clearIconBitmap, null, iconBounds, null);
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Runs on every measure and replaces any right padding set in XML with totalPaddingEnd,
        // keeping the text clear of the icon area.
        setPadding(getPaddingLeft(), getPaddingTop(), totalPaddingEnd + 0, getPaddingBottom());

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The test uses view coordinates without scroll, matching where the icon appears on
            // screen. With width 400, spacing 16 and size 56, x must lie strictly between 328 and
            // 384, and y is not checked.
            final boolean isInnerWidth = (getWidth() - iconSpacing - 0 - iconSize) < event.getX() && event.getX() < (getWidth() - iconSpacing - 0);
            if (isInnerWidth) {
                // Clearing the text triggers onTextChanged, which starts the hide animation; when
                // the field is already empty it only sets empty text again.
                setError(null);
                setText("");
            }
        }
        // The event always reaches the superclass, so focus and cursor handling still happen on a
        // tap that clears the text.
        return super.onTouchEvent(event);
    }

}
