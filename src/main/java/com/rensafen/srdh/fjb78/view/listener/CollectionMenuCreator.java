/*
 * Builds the swipe menu for the collection list's rows. The right side gets one delete item made
 * from the fragment's activity, and the left side gets nothing.
 */
package com.rensafen.srdh.fjb78.view.listener;

import com.rensafen.srdh.fjb78.fragment.tab.CollectionFragment;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;

import app.poetry.reader.ui.activity.collection.SwipeMenuItemCreator;

/**
 * Every row gets a 删除 item on its right.
 */
public class CollectionMenuCreator implements SwipeMenuCreator {
    final public CollectionFragment fragment;

    public CollectionMenuCreator(CollectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
        // position is not read, so every row gets the same single item.
        rightMenu.addMenuItem(SwipeMenuItemCreator.deleteItem(fragment.activity));
    }
}
