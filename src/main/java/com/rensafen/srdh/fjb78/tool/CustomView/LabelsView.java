/*
 * Lays out a set of label chips in rows that wrap. setLabels replaces the children with one styled
 * TextView per string. onMeasure and onLayout walk the children with the same wrapping rule, so
 * the measured size matches where the chips are placed. A tap reports the chip, its text and its
 * index to the listener, if one is set.
 */
package com.rensafen.srdh.fjb78.tool.CustomView;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Shows each label as a TextView, laid out left to right in rows that wrap at the view's width.
 */
public class LabelsView extends ViewGroup {

    public OnLabelClickListener onLabelClickListener;
    /**
     * 8dp in pixels, rounded: at density 2.0, 8*2+0.5 = 16.5 gives 16. It is the gap between chips
     * and between rows, and it also sets the chips' padding and corner radius.
     */
    public final int spacing;

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = (int) (8 * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setLabels(ArrayList<String> labels) {
        removeAllViews();
        for (int i = 0; i < labels.size(); i++) {
            final int position = i;
            final String label = labels.get(i);
            final TextView textView = new TextView(getContext());
            textView.setText(label);
            textView.setTextSize(14);
            textView.setTextColor(0xFF333333);
            textView.setSingleLine(true);
            GradientDrawable background = new GradientDrawable();
            background.setColor(0xFFF0EDE6);
            background.setCornerRadius(spacing * 2);
            textView.setBackground(background);
            // Padding is two spacings on each side and half a spacing top and bottom; with spacing
            // 16 that is 32 and 8 pixels.
            textView.setPadding(spacing * 2, spacing / 2, spacing * 2, spacing / 2);
            // The listener is read at tap time, so one set after setLabels still applies.
            textView.setOnClickListener(v -> {
                if (onLabelClickListener != null) {
                    onLabelClickListener.onLabelClick(textView, label, position);
                }
            });
            addView(textView);
        }
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        onLabelClickListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no width limit the right edge is Integer.MAX_VALUE, so no row ever wraps.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec);
        int right = width - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0, usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // A child moves to a new row when it would pass the right padding edge, unless it is
            // first in its row; a chip wider than the view still gets a row to itself rather than
            // leaving an empty row.
            if (x > getPaddingLeft() && x + child.getMeasuredWidth() > right) {
                x = getPaddingLeft();
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            x += child.getMeasuredWidth() + spacing;
            // usedWidth leaves out the trailing gap after the last child, so the width is that of
            // the widest row's chips and inner gaps.
            usedWidth = Math.max(usedWidth, x - spacing);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // The height is the top of the last row plus its tallest child; resolveSize keeps both
        // sizes within the parent's limits.
        setMeasuredDimension(resolveSize(usedWidth + getPaddingRight(), widthMeasureSpec),
                resolveSize(y + rowHeight + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // This wrapping test must mirror onMeasure's, here against the actual width, or chips
        // would fall outside the measured height.
        int right = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x > getPaddingLeft() && x + child.getMeasuredWidth() > right) {
                x = getPaddingLeft();
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + spacing;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }

    public interface OnLabelClickListener {
        void onLabelClick(TextView label, Object ele, int position);
    }
}
