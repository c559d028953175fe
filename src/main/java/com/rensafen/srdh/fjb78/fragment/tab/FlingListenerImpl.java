package com.rensafen.srdh.fjb78.fragment.tab;

import com.rensafen.srdh.fjb78.tool.CustomView.SwipeFlingAdapterView;

import common.poetry.app.core.adapter.RandomPoetryAdapter;

public class FlingListenerImpl implements SwipeFlingAdapterView.FlingListener {
    final private RandomResultListener outer;

    final private RandomPoetryAdapter adapter;

    public FlingListenerImpl(RandomResultListener outer, RandomPoetryAdapter adapter) {
        this.adapter = adapter;
        this.outer = outer;
    }
}
