// Stand-in for the dialog layer library's DialogAnimator (holder of its animation and button-click types).
package widget.layer.dialog;

import android.animation.Animator;
import android.view.View;

public final class DialogAnimator {
    private DialogAnimator() {
    }

    public interface AnimationProvider {
        Animator createShowAnimator(View view);

        Animator createDismissAnimator(View view);
    }

    public interface ButtonClickListener {
        void onClick(CustomDialog dialog, View view);
    }
}
