package com.rensafen.srdh.fjb78.fragment.tab;

import com.rensafen.srdh.fjb78.tool.CustomView.SwipeFlingAdapterView;

public class ItemClickListenerImpl implements SwipeFlingAdapterView.ItemClickListener {
    final private RandomResultListener outer;

    public ItemClickListenerImpl(RandomResultListener outer) {
        this.outer = outer;
    }
}
