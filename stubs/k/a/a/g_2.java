// Stand-in for the obfuscated dialog layer builder k.a.a.g_2 (an AnyLayer-style dialog).
package k.a.a;

import android.content.Context;
import android.view.View;

import widget.layer.dialog.DialogController;

public class g_2 extends DialogController {

    public interface ViewBinder {
        void bind(g_2 dialog);
    }

    public interface OnClickListener {
        void onClick(g_2 dialog, View view);
    }

    public interface OnShowListener {
        void onShow();
    }

    public interface OnDismissListener {
        void onDismiss();
    }

    public interface OnCancelListener {
        void onCancel();
    }

    /** j: window settings (f = dim amount behind the dialog); d: click registration. */
    public final Parts a = new Parts();

    public class Parts {
        public final Dim j = new Dim();
        public final Clicks d = new Clicks();
    }

    public static class Dim {
        public float f;
    }

    public class Clicks {
        public void a(OnClickListener listener, int id, int... ids) {
            g_2.this.a(id, listener);
            for (int other : ids) {
                g_2.this.a(other, listener);
            }
        }
    }

    public g_2(Context context) {
        super(context);
    }

    /** Content layout. */
    public void b(int layoutId) {
        this.layoutId = layoutId;
    }

    /** Cancel on touch outside. */
    public void b(boolean cancelable) {
        cancelableOnTouchOutside = cancelable;
    }

    /** Cancel on back. */
    public void a(boolean cancelable) {
        cancelableOnBack = cancelable;
    }

    /** Background colour. */
    public void a(int color) {
        dimColor = color;
    }

    public void d(int gravity) {
        this.gravity = gravity;
    }

    /** Animation duration. */
    public void a(long duration) {
        this.duration = duration;
    }

    public void a(int id, OnClickListener listener) {
        addClick(id, false, v -> listener.onClick(this, v));
    }

    /** Click that dismisses after the callback. */
    public void b(int id, OnClickListener listener) {
        addClick(id, true, v -> listener.onClick(this, v));
    }

    public void a(ViewBinder binder) {
        onBind = () -> binder.bind(this);
    }

    public void a(OnShowListener listener) {
        onShow = listener::onShow;
    }

    public void a(OnDismissListener listener) {
        onDismiss = listener::onDismiss;
    }

    public void a(OnCancelListener listener) {
        onCancel = listener::onCancel;
    }

    /** Show. */
    public void b() {
        dimAmount = a.j.f;
        show();
    }

    /** Dismiss. */
    public void a() {
        dismiss();
    }
}
