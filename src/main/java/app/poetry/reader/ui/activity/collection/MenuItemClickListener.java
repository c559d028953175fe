package app.poetry.reader.ui.activity.collection;

import com.rensafen.srdh.fjb78.activity.collection.ExcerptActivity;
import com.rensafen.srdh.fjb78.bean.ExcerptBean;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;

import io.realm.Realm;
import io.realm.RealmModel;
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
        delete(activity.realm, ExcerptBean.class, activity.excerpts.remove(position).getId());
        activity.adapter.notifyDataSetChanged();
        activity.updateEmptyState();
    }

    /** Takes the stored row of this class with this id out of the store; every swipe-delete list uses it. */
    public static <E extends RealmModel> void delete(Realm realm, Class<E> modelClass, String id) {
        realm.executeTransaction(r -> {
            RealmQuery<E> query = new RealmQuery<>(r, modelClass);
            query.equalTo("id", id);
            query.findAll().deleteAllFromRealm();
        });
    }
}
