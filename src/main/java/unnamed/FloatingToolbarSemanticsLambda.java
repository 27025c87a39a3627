/*
 * Packs two strings, a State and a callback into a semantics block for Material3's
 * FloatingToolbar. When invoked with a SemanticsPropertyReceiver, it forwards everything to one of
 * four FloatingToolbarKt functions chosen by variant and returns that function's result.
 */
package unnamed;

import androidx.compose.material3.FloatingToolbarKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.jvm.functions.Function1;

public final class FloatingToolbarSemanticsLambda implements Function1 {
    public final int variant;
    public final String text;
    public final String secondaryText;
    public final State state;
    public final Function1 callback;

    public FloatingToolbarSemanticsLambda(String text, String secondaryText, State state, Function1 callback, int variant) {
        this.variant = variant;
        this.text = text;
        this.secondaryText = secondaryText;
        this.state = state;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object receiver) {
        // Variants 0, 1 and 2 each map to one function; 3 and any other value use the default
        // branch.
        switch (this.variant) {
            case 0:
                // The receiver is cast to SemanticsPropertyReceiver. Argument order is identical
                // in every branch; only the target function differs.
                return FloatingToolbarKt.z(this.text, this.secondaryText, this.state, this.callback, (SemanticsPropertyReceiver) receiver);
            case 1:
                return FloatingToolbarKt.p(this.text, this.secondaryText, this.state, this.callback, (SemanticsPropertyReceiver) receiver);
            case 2:
                return FloatingToolbarKt.D(this.text, this.secondaryText, this.state, this.callback, (SemanticsPropertyReceiver) receiver);
            default:
                return FloatingToolbarKt.t(this.text, this.secondaryText, this.state, this.callback, (SemanticsPropertyReceiver) receiver);
        }
    }
}
