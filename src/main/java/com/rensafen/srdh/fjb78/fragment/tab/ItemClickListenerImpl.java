package com.rensafen.srdh.fjb78.fragment.tab;

import android.content.Intent;

import com.rensafen.srdh.fjb78.activity.home.PoetryDetailActivity;
import com.rensafen.srdh.fjb78.bean.RandomPoetryBean;
import com.rensafen.srdh.fjb78.tool.CustomView.SwipeFlingAdapterView;

public class ItemClickListenerImpl implements SwipeFlingAdapterView.ItemClickListener {
    final private RandomResultListener outer;

    public ItemClickListenerImpl(RandomResultListener outer) {
        this.outer = outer;
    }

    @Override
    public void onItemClicked(int itemPosition, Object dataObject) {
        Intent intent = new Intent(outer.homeFragment.requireActivity(), PoetryDetailActivity.class);
        intent.putExtra("id", ((RandomPoetryBean) dataObject).id);
        outer.homeFragment.startActivity(intent);
    }
}
