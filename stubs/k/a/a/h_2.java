// Stand-in for the obfuscated k.a.a.h_2: a g_2 click listener that calls the given listener (if any), then dismisses.
package k.a.a;

import android.view.View;

public class h_2 implements g_2.OnClickListener {
    public final g_2 a;
    public final g_2.OnClickListener b;

    public h_2(g_2 dialog, g_2.OnClickListener listener) {
        a = dialog;
        b = listener;
    }

    @Override
    public void onClick(g_2 dialog, View view) {
        if (b != null) {
            b.onClick(dialog, view);
        }
        a.a();
    }
}
