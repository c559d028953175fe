// Stand-in for the dialog layer library's core (shared by CustomDialog, dialog.popup.core.PopupDialog and k.a.a.g_2).
package widget.layer.dialog;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/** Shows a layout in a full-screen android.app.Dialog over a dim colour, placed by gravity. */
public class DialogController {
    public final Context context;
    public int layoutId;
    public int dimColor = 0x66000000;
    public float dimAmount;
    public int gravity = Gravity.CENTER;
    public boolean cancelableOnTouchOutside = true;
    public boolean cancelableOnBack = true;
    public long duration = 300L;
    public DialogAnimator.AnimationProvider animations;
    public Runnable onBind, onShow, onDismiss, onCancel;
    public Dialog dialog;
    public View content;
    private Animator running;
    private final List<Click> clicks = new ArrayList<>();

    private static final class Click {
        int id;
        boolean dismiss;
        View.OnClickListener listener;
    }

    public DialogController(Context context) {
        this.context = context;
    }

    /** Registers a click on the view with the given id; a dismissing one closes the dialog after the callback. */
    public void addClick(int id, boolean dismiss, View.OnClickListener listener) {
        Click click = new Click();
        click.id = id;
        click.dismiss = dismiss;
        click.listener = listener;
        clicks.add(click);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        return content == null ? null : (V) content.findViewById(id);
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void show() {
        if (dialog == null) {
            create();
        }
        if (dialog.isShowing()) {
            return;
        }
        dialog.setCancelable(cancelableOnBack);
        if (dimAmount > 0) {
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            dialog.getWindow().setDimAmount(dimAmount);
        }
        dialog.show();
        if (onBind != null) onBind.run();
        animate(animations != null ? animations.createShowAnimator(content)
                : ObjectAnimator.ofFloat(content, "alpha", 0f, 1f));
        if (onShow != null) onShow.run();
    }

    /** Runs the dismiss animator, then closes the window at once. */
    public void dismiss() {
        if (!isShowing()) return;
        animate(animations != null ? animations.createDismissAnimator(content)
                : ObjectAnimator.ofFloat(content, "alpha", 1f, 0f));
        dialog.dismiss();
    }

    public void cancel() {
        if (!isShowing()) return;
        if (onCancel != null) onCancel.run();
        dismiss();
    }

    private void animate(Animator animator) {
        if (running != null) running.cancel();
        running = animator;
        if (animator != null) {
            animator.setDuration(duration);
            animator.start();
        }
    }

    private void create() {
        dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(dimColor);
        content = LayoutInflater.from(context).inflate(layoutId, root, false);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) content.getLayoutParams();
        lp.gravity = gravity;
        root.addView(content, lp);
        content.setClickable(true);
        root.setOnClickListener(v -> {
            if (cancelableOnTouchOutside) cancel();
        });
        for (Click click : clicks) {
            content.findViewById(click.id).setOnClickListener(v -> {
                click.listener.onClick(v);
                if (click.dismiss) dismiss();
            });
        }
        dialog.setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.setOnCancelListener(d -> {
            if (onCancel != null) onCancel.run();
        });
        dialog.setOnDismissListener(d -> {
            if (onDismiss != null) onDismiss.run();
        });
    }
}
