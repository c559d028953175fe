package app.poetry.reader.ui.activity.collection;

import com.rensafen.srdh.fjb78.activity.collection.ExcerptActivity;
import com.rensafen.srdh.fjb78.bean.ExcerptBean;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;

import io.realm.RealmQuery;

/**
 * 删除: the row's excerpt leaves the store and the list.
 */
public class MenuItemClickListener implements OnItemMenuClickListener {
    final public ExcerptActivity activity;

    public MenuItemClickListener(ExcerptActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(SwipeMenuBridge menuBridge, int position) {
        menuBridge.closeMenu();
        final ExcerptBean item = activity.excerpts.remove(position);
        activity.realm.a(realm -> {
            RealmQuery<ExcerptBean> query = new RealmQuery<>(realm, ExcerptBean.class);
            query.a("id", item.getId());
            query.a().b();
        });
        activity.adapter.notifyDataSetChanged();
        activity.updateEmptyState();
    }
}
