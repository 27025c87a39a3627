/*
 * Captures a text, a flag and a callback when constructed, and when invoked with no arguments
 * passes all three to one ComplexFormGroupItemKt function picked by the variant tag, returning
 * whatever that function returns.
 */
package unnamed;

import de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.ComplexFormGroupItemKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ComplexFormGroupThunk implements Function0 {
    public final int variant;
    public final Function1 callback;
    public final boolean flag;
    public final String text;

    public ComplexFormGroupThunk(Function1 callback, boolean flag, String text, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.flag = flag;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        // Variants 0 to 3 each select their own function, and every other value, negatives
        // included, falls through to c, so 7 and -1 behave alike.
        switch (this.variant) {
            case 0:
                return ComplexFormGroupItemKt.k(this.text, this.flag, this.callback);
            case 1:
                return ComplexFormGroupItemKt.f(this.text, this.flag, this.callback);
            case 2:
                return ComplexFormGroupItemKt.i(this.text, this.flag, this.callback);
            case 3:
                return ComplexFormGroupItemKt.q(this.text, this.flag, this.callback);
            default:
                return ComplexFormGroupItemKt.c(this.text, this.flag, this.callback);
        }
    }
}
