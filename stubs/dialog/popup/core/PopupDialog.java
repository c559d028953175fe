// Stand-in for the popup dialog library's PopupDialog.
package dialog.popup.core;

import android.content.Context;
import android.view.View;

import widget.layer.dialog.DialogController;

public class PopupDialog extends DialogController {

    public interface OnVisibleChangeListener {
        void onShow(PopupDialog dialog);

        void onDismiss(PopupDialog dialog);
    }

    public interface ViewBinder {
        void bind(PopupDialog dialog);
    }

    public interface OnClickListener {
        void onClick(PopupDialog dialog, View view);
    }

    public PopupDialog(Context context) {
        super(context);
    }

    public void setContentView(int layoutId) {
        this.layoutId = layoutId;
    }

    public void setCancelableOnTouchOutside(boolean cancelable) {
        cancelableOnTouchOutside = cancelable;
    }

    public void setCancelableOnBack(boolean cancelable) {
        cancelableOnBack = cancelable;
    }

    public void setBackgroundColor(int color) {
        dimColor = color;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setAnimationDuration(long duration) {
        this.duration = duration;
    }

    public void setListener(OnVisibleChangeListener listener) {
        onShow = () -> listener.onShow(this);
        onDismiss = () -> listener.onDismiss(this);
    }

    public void setViewBinder(ViewBinder binder) {
        onBind = () -> binder.bind(this);
    }

    public void setOnClickToDismiss(int id, OnClickListener listener) {
        addClick(id, true, v -> listener.onClick(this, v));
    }

    public void setOnClick(int id, OnClickListener listener) {
        addClick(id, false, v -> listener.onClick(this, v));
    }
}
