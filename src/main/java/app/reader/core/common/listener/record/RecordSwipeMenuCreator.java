package app.reader.core.common.listener.record;

import android.graphics.Color;
import android.view.ViewGroup;

import com.blankj.utilcode.util.SizeUtils;
import com.rensafen.srdh.fjb78.fragment.tab.RecordFragment;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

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
        rightMenu.addMenuItem(new SwipeMenuItem(fragment.activity)
                .setBackgroundColor(0xFFE64340)
                .setText("删除")
                .setTextColor(Color.WHITE)
                .setTextSize(15)
                .setWidth(SizeUtils.dp2px(70))
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
