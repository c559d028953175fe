/*
 * Gives each row of the reading record list the shared red delete item from
 * SwipeMenuItemCreator.deleteItem, built with the fragment's activity as context, so records and
 * excerpts show the same menu.
 */
package app.reader.core.common.listener.record;

import com.rensafen.srdh.fjb78.fragment.tab.RecordFragment;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;

import app.poetry.reader.ui.activity.collection.SwipeMenuItemCreator;

/**
 * Every row gets a 删除 item on its right.
 */
public class RecordSwipeMenuCreator implements SwipeMenuCreator {
    final public RecordFragment fragment;

    public RecordSwipeMenuCreator(RecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
        rightMenu.addMenuItem(SwipeMenuItemCreator.deleteItem(fragment.activity));
    }
}
