/*
 * Routes a cancellation to one of three static handlers, chosen by an integer variant fixed at
 * construction; the stored target is cast to the type that handler takes, so the variant and
 * target must be passed as a matching pair.
 */
package unnamed;

import android.os.CancellationSignal;

import androidx.compose.foundation.text.input.internal.HandwritingGestureApi34;
import androidx.compose.foundation.text.input.internal.TransformedTextFieldState;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.ui.scrollcapture.ComposeScrollCaptureCallback_androidKt;

import kotlinx.coroutines.Job;

public final class CancelSignalListener implements CancellationSignal.OnCancelListener {
    public final int variant;
    public final Object target;

    public CancelSignalListener(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override // android.os.CancellationSignal.OnCancelListener
    public final void onCancel() {
        int i5 = this.variant;
        Object obj = this.target;
        // Variant 0 expects a Job and 1 a TransformedTextFieldState; any other value falls to the
        // TextFieldSelectionManager branch, so a target of the wrong type throws
        // ClassCastException only when the signal is cancelled.
        switch (i5) {
            case 0:
                ComposeScrollCaptureCallback_androidKt.a((Job) obj);
                return;
            case 1:
                HandwritingGestureApi34.c((TransformedTextFieldState) obj);
                return;
            default:
                HandwritingGestureApi34.d((TextFieldSelectionManager) obj);
                return;
        }
    }
}
