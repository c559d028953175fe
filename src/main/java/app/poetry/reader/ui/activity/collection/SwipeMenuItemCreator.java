/*
 * Gives each row of the excerpt list the same right-side menu, whatever its position; the static
 * deleteItem builds that item, and RecordSwipeMenuCreator uses it too, so both lists look alike.
 */
package app.poetry.reader.ui.activity.collection;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import com.blankj.utilcode.util.SizeUtils;
import com.rensafen.srdh.fjb78.activity.collection.ExcerptActivity;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

/**
 * Every row gets a 删除 item on its right.
 */
public class SwipeMenuItemCreator implements SwipeMenuCreator {
    final public ExcerptActivity activity;

    public SwipeMenuItemCreator(ExcerptActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
        rightMenu.addMenuItem(deleteItem(activity));
    }

    /** The red 删除 item that every swipe-delete list shows. */
    public static SwipeMenuItem deleteItem(Context context) {
        // The item is 70 dp wide, converted to pixels for the device, and its height matches the
        // row so the red area covers it top to bottom; each call builds a new item.
        return new SwipeMenuItem(context)
                .setBackgroundColor(0xFFE64340)
                .setText("删除")
                .setTextColor(Color.WHITE)
                .setTextSize(15)
                .setWidth(SizeUtils.dp2px(70))
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
