package app.reader.core.common.listener.record;

import com.rensafen.srdh.fjb78.fragment.tab.RecordFragment;
import com.rensafen.srdh.fjb78.bean.RecordBean;
import com.rensafen.srdh.fjb78.activity.main.MainActivity;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;

import app.poetry.reader.ui.activity.collection.MenuItemClickListener;

/**
 * 删除: the row's reading record leaves the store and the list.
 */
public class RecordItemMenuClickListener implements OnItemMenuClickListener {
    final public RecordFragment fragment;

    public RecordItemMenuClickListener(RecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(SwipeMenuBridge menuBridge, int position) {
        menuBridge.closeMenu();
        MenuItemClickListener.delete(fragment.realm, RecordBean.class, fragment.records.remove(position).getId());
        fragment.adapter.notifyDataSetChanged();
        fragment.updateEmptyView();
        // the study tab's clear button follows what is left on the page
        ((MainActivity) fragment.activity).studyFragment.refreshData();
    }
}
