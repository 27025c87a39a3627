/*
 * Routes a back-invoked event to a target chosen by kind. Kind 0 treats the target as a
 * MaterialBackHandler, kind 1 as an OnBackInvokedInput, and any other kind as a Runnable.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

import androidx.navigationevent.OnBackInvokedInput;

import com.google.android.material.motion.MaterialBackHandler;

/**
 * Forwards a platform back invocation to the wrapped target, depending on the kind.
 */
public final class BackInvokedCallbackAdapter implements OnBackInvokedCallback {
    public final int kind;
    public final Object target;

    public BackInvokedCallbackAdapter(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    public final void onBackInvoked() {
        int kind = this.kind;
        Object obj = this.target;
        // The target is cast only inside each branch, so a target of the wrong type for its kind
        // fails with ClassCastException when back is invoked, not at construction.
        switch (kind) {
            case 0:
                ((MaterialBackHandler) obj).handleBackInvoked();
                return;
            case 1:
                OnBackInvokedInput.a((OnBackInvokedInput) obj);
                return;
            default:
                ((Runnable) obj).run();
                return;
        }
    }
}
