/*
 * Lets one TextFieldMagnifierNodeImpl28 serve two one-argument callbacks. For kind 0 the argument
 * is treated as a Density and passed to helper b. For any other kind it is treated as a DpSize and
 * passed to helper a, and the helper's result is returned.
 */
package unnamed;

import androidx.compose.foundation.text.input.internal.selection.TextFieldMagnifierNodeImpl28;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.DpSize;

import kotlin.jvm.functions.Function1;

public final class MagnifierSizeLambda implements Function1 {
    public final TextFieldMagnifierNodeImpl28 magnifier;
    public final int kind;

    public MagnifierSizeLambda(TextFieldMagnifierNodeImpl28 textFieldMagnifierNodeImpl28, int i) {
        this.kind = i;
        this.magnifier = textFieldMagnifierNodeImpl28;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        TextFieldMagnifierNodeImpl28 textFieldMagnifierNodeImpl28 = this.magnifier;
        // The cast depends on kind, so passing a DpSize to a kind-0 instance, or a Density to any
        // other kind, throws a ClassCastException.
        switch (i) {
            case 0:
                return TextFieldMagnifierNodeImpl28.b(textFieldMagnifierNodeImpl28, (Density) obj);
            default:
                return TextFieldMagnifierNodeImpl28.a(textFieldMagnifierNodeImpl28, (DpSize) obj);
        }
    }
}
