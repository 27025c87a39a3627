/*
 * Captures a text field's enabled and error flags, interaction source and colors so Compose can
 * invoke them later with a composer. Mode 0 forwards them to OutlinedTextFieldDefaults.b, mode 1
 * to OutlinedTextFieldDefaults.i, and any other mode to TextFieldDefaults.a. All three targets
 * receive the same arguments in the same order.
 */
package unnamed;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.material3.OutlinedTextFieldDefaults;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.TextFieldDefaults;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class OutlinedTextFieldContent implements Function2 {
    public final int mode;
    public final boolean enabled;
    public final boolean isError;
    public final InteractionSource interactionSource;
    public final TextFieldColors colors;
    public OutlinedTextFieldContent(boolean enabled, boolean isError, InteractionSource source, TextFieldColors colors, int mode) {
        this.mode = mode;
        this.enabled = enabled;
        this.isError = isError;
        this.interactionSource = source;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.mode) {
            case 0:
                return OutlinedTextFieldDefaults.b(this.enabled, this.isError, this.interactionSource, this.colors, (Composer)composer, ((Integer)changed));
            case 1:
                return OutlinedTextFieldDefaults.i(this.enabled, this.isError, this.interactionSource, this.colors, (Composer)composer, ((Integer)changed));
            default:
                return TextFieldDefaults.a(this.enabled, this.isError, this.interactionSource, this.colors, (Composer)composer, ((Integer)changed));
        }
    }
}
