/*
 * Checks that TypeResultListener, given a list of groups on success, fills MoreShowActivity's list
 * according to parentPosition. A non-negative position shows that group's children through
 * MoreDetailAdapter, while -1 shows the groups themselves through MoreAdapter with showMore off.
 */
package app.ui.listener;

import static org.junit.Assert.*;

import com.rensafen.srdh.fjb78.AppTestBase;
import com.rensafen.srdh.fjb78.bean.LibAuthorBean;
import com.rensafen.srdh.fjb78.libmore.MoreShowActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import app.ui.adapter.library.more.MoreAdapter;
import app.ui.adapter.library.more.MoreDetailAdapter;

@RunWith(RobolectricTestRunner.class)
public class TypeResultListenerTest extends AppTestBase {

    /**
     * Two groups, where group g gets 2g+1 children: g0 has one child and g1 has three. Every child
     * has type "0".
     */
    static ArrayList<LibAuthorBean> groups() {
        ArrayList<LibAuthorBean> groups = new ArrayList<>();
        for (int g = 0; g < 2; g++) {
            LibAuthorBean group = new LibAuthorBean();
            group.name = "g" + g;
            group.child = new ArrayList<>();
            for (int c = 0; c <= g * 2; c++) {
                LibAuthorBean.ChildBean child = group.new ChildBean();
                child.name = "c" + c;
                child.type = "0";
                group.child.add(child);
            }
            groups.add(group);
        }
        return groups;
    }

    @Test
    public void picksTheGroupAtParentPositionOrAllGroups() {
        // no "type" extra: the activity sends no request of its own
        MoreShowActivity activity = Robolectric.buildActivity(MoreShowActivity.class).setup().get();

        // Position 1 picks g1, so the detail adapter holds its three children.
        activity.parentPosition = 1;
        new TypeResultListener(activity, "0").onSuccess(groups());
        assertEquals(3, ((MoreDetailAdapter) activity.MoreDetailRec.getAdapter()).getItemCount());

        // With -1 no group is picked, and the adapter lists both groups.
        activity.parentPosition = -1;
        new TypeResultListener(activity, "0").onSuccess(groups());
        assertEquals(2, ((MoreAdapter) activity.MoreDetailRec.getAdapter()).getItemCount());
        assertFalse(activity.adapter.showMore);
    }
}
