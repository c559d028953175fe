package app.reader.core.common.listener.record;

import com.rensafen.srdh.fjb78.fragment.tab.RecordFragment;
import com.rensafen.srdh.fjb78.bean.RecordBean;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;

import io.realm.RealmQuery;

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
        final RecordBean item = fragment.records.remove(position);
        fragment.realm.a(realm -> {
            RealmQuery<RecordBean> query = new RealmQuery<>(realm, RecordBean.class);
            query.a("id", item.getId());
            query.a().b();
        });
        fragment.adapter.notifyDataSetChanged();
        fragment.updateEmptyView();
    }
}
