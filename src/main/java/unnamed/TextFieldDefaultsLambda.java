/*
 * Captures the arguments for a Material 3 text-field defaults call and replays them when invoked
 * with a Composer and an Integer: classId 0 routes to OutlinedTextFieldDefaults.f and any other
 * value to TextFieldDefaults.h. The defaults receiver is stored as Object and cast in the chosen
 * branch, so its type has to match classId.
 */
package unnamed;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.material3.OutlinedTextFieldDefaults;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.TextFieldDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function2;

public final class TextFieldDefaultsLambda implements Function2 {
    public final int classId;
    /**
     * An OutlinedTextFieldDefaults instance when classId is 0 and a TextFieldDefaults instance
     * otherwise; a mismatch throws ClassCastException on invoke.
     */
    public final Object defaults;
    public final boolean enabled;
    public final boolean isError;
    public final InteractionSource interactionSource;
    public final Modifier modifier;
    public final TextFieldColors colors;
    public final Shape shape;
    public final float focusedThickness;
    public final float unfocusedThickness;
    public final int changed;
    public final int defaultFlags;

    /**
     * The last int i3 is classId; i and i2 become changed and defaultFlags.
     */
    public TextFieldDefaultsLambda(Object defaults, boolean z, boolean z2, InteractionSource interactionSource, Modifier modifier, TextFieldColors textFieldColors, Shape shape, float f, float f2, int i, int i2, int i3) {
        this.classId = i3;
        this.defaults = defaults;
        this.enabled = z;
        this.isError = z2;
        this.interactionSource = interactionSource;
        this.modifier = modifier;
        this.colors = textFieldColors;
        this.shape = shape;
        this.focusedThickness = f;
        this.unfocusedThickness = f2;
        this.changed = i;
        this.defaultFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        // Both targets receive the two thicknesses in the same order, focused first and unfocused
        // second.
        float f = this.focusedThickness;
        float f2 = this.unfocusedThickness;
        Object obj3 = this.defaults;
        switch (i) {
            case 0:
                return OutlinedTextFieldDefaults.f((OutlinedTextFieldDefaults) obj3, this.enabled, this.isError, this.interactionSource, this.modifier, this.colors, this.shape, f, f2, this.changed, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return TextFieldDefaults.h((TextFieldDefaults) obj3, this.enabled, this.isError, this.interactionSource, this.modifier, this.colors, this.shape, f, f2, this.changed, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
