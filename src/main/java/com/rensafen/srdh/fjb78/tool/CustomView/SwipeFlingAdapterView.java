package com.rensafen.srdh.fjb78.tool.CustomView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Adapter;

/** The swipe-card stack of the home tab, with the listener names the app uses. */
public class SwipeFlingAdapterView extends com.lorentzos.flingswipe.SwipeFlingAdapterView {

    public interface FlingListener extends com.lorentzos.flingswipe.SwipeFlingAdapterView.onFlingListener {
    }

    public interface ItemClickListener extends com.lorentzos.flingswipe.SwipeFlingAdapterView.OnItemClickListener {
    }

    public SwipeFlingAdapterView(Context context) {
        super(context);
    }

    public SwipeFlingAdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeFlingAdapterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** A new adapter starts the stack afresh: the library keeps its laid-out top card otherwise. */
    @Override
    public void setAdapter(Adapter adapter) {
        removeAllViewsInLayout();
        super.setAdapter(adapter);
    }
}
