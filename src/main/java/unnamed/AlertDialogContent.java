/*
 * Packs the arguments of an alert dialog call into a two-argument function that Compose can call
 * later with a Composer and a changed-flags Integer. The stored kind decides which AlertDialogKt
 * helper receives the packed arguments.
 */
package unnamed;

import androidx.compose.material3.AlertDialogKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.DialogProperties;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Forwards to the AlertDialogKt composable helpers.
public final class AlertDialogContent implements Function2 {

    /**
     * 0 selects AlertDialogKt.g, and every other value, negatives included, selects
     * AlertDialogKt.i.
     */
    public final int kind;
    public final Function0 onDismiss;
    public final Modifier modifier;
    public final DialogProperties properties;
    public final Function2 content;
    /**
     * Both bit fields are fixed at construction, while the Composer and the last int come fresh
     * with each invoke.
     */
    public final int changedBits;
    public final int changedBits2;

    public AlertDialogContent(Function0 onDismiss, Modifier modifier, DialogProperties properties, Function2 content,
                              int changedBits, int changedBits2, int kind) {
        this.kind = kind;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.properties = properties;
        this.content = content;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The second argument is unboxed with intValue, so a null or non-Integer value throws
        // before either helper runs.
        switch (this.kind) {
            case 0: {
                return AlertDialogKt.g(onDismiss, modifier, properties, content, changedBits, changedBits2, (Composer) composer, ((Integer) changed).intValue());
            }
            default: {
                return AlertDialogKt.i(onDismiss, modifier, properties, content, changedBits, changedBits2, (Composer) composer, ((Integer) changed).intValue());
            }
        }
    }
}
