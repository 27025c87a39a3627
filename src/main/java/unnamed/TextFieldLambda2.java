/*
 * Holds the enabled and read-only flags, interaction source, colors and shape for a text field.
 * When invoked as a two-argument function, it forwards them to one of six targets together with a
 * Composer and the unboxed Integer flags. variant chooses the target, and every branch passes the
 * same five values in the same order, so only the called function differs.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.material3.SecureTextFieldKt;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.TextFieldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function2;

public final class TextFieldLambda2 implements Function2 {
    /**
     * 0 to 2 call OutlinedTextFieldKt b, e and f, 3 and 4 call SecureTextFieldKt d and a, and
     * every other value, negative ones included, calls TextFieldKt.k.
     */
    public final int variant;
    public final boolean enabled;
    public final boolean readOnly;
    public final MutableInteractionSource interactionSource;
    public final TextFieldColors colors;
    public final Shape shape;

    public TextFieldLambda2(boolean enabled, boolean readOnly, MutableInteractionSource mutableInteractionSource, TextFieldColors textFieldColors, Shape shape, int variant) {
        this.variant = variant;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.interactionSource = mutableInteractionSource;
        this.colors = textFieldColors;
        this.shape = shape;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        switch (this.variant) {
            case 0:
                return OutlinedTextFieldKt.b(this.enabled, this.readOnly, this.interactionSource, this.colors, this.shape, (Composer) composer, ((Integer) changedFlags).intValue());
            case 1:
                return OutlinedTextFieldKt.e(this.enabled, this.readOnly, this.interactionSource, this.colors, this.shape, (Composer) composer, ((Integer) changedFlags).intValue());
            case 2:
                return OutlinedTextFieldKt.f(this.enabled, this.readOnly, this.interactionSource, this.colors, this.shape, (Composer) composer, ((Integer) changedFlags).intValue());
            case 3:
                return SecureTextFieldKt.d(this.enabled, this.readOnly, this.interactionSource, this.colors, this.shape, (Composer) composer, ((Integer) changedFlags).intValue());
            case 4:
                return SecureTextFieldKt.a(this.enabled, this.readOnly, this.interactionSource, this.colors, this.shape, (Composer) composer, ((Integer) changedFlags).intValue());
            default:
                return TextFieldKt.k(this.enabled, this.readOnly, this.interactionSource, this.colors, this.shape, (Composer) composer, ((Integer) changedFlags).intValue());
        }
    }
}
