// Stand-in for the dialog layer library's CustomDialog.
package widget.layer.dialog;

import android.content.Context;

public class CustomDialog {
    public final DialogController controller;

    public CustomDialog(Context context) {
        controller = new DialogController(context);
    }

    public void setContentView(int layoutId) {
        controller.layoutId = layoutId;
    }

    public void setCanceledOnTouchOutside(boolean cancelable) {
        controller.cancelableOnTouchOutside = cancelable;
    }

    public void setCancelable(boolean cancelable) {
        controller.cancelableOnBack = cancelable;
    }

    public void setDimColor(int color) {
        controller.dimColor = color;
    }

    public void setGravity(int gravity) {
        controller.gravity = gravity;
    }

    public void setDuration(long duration) {
        controller.duration = duration;
    }

    public void setAnimationProvider(DialogAnimator.AnimationProvider provider) {
        controller.animations = provider;
    }

    public void setOnButtonClickListener(int id, DialogAnimator.ButtonClickListener listener) {
        controller.addClick(id, false, v -> listener.onClick(this, v));
    }

    public void show() {
        controller.show();
    }

    public boolean isShowing() {
        return controller.isShowing();
    }
}
