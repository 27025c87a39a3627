/*
 * Wraps a ComponentDialog as a no-argument Kotlin function. Its result comes from one of two
 * static ComponentDialog helpers, chosen by the selector fixed at construction.
 */
package unnamed;

import androidx.activity.ComponentDialog;

import kotlin.jvm.functions.Function0;

public final class ComponentDialogSupplier implements Function0 {
    public final int selector;
    public final ComponentDialog dialog;

    public ComponentDialogSupplier(ComponentDialog componentDialog, int selector) {
        this.selector = selector;
        this.dialog = componentDialog;
    }

    @Override
    public final Object invoke() {
        // Only 0 selects a; every other value, including negatives, falls through to c.
        switch (this.selector) {
            case 0:
                return ComponentDialog.a(this.dialog);
            default:
                return ComponentDialog.c(this.dialog);
        }
    }
}
