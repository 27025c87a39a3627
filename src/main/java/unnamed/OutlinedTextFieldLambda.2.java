/*
 * Stores every argument of a Daldaro outlined text field call so the call can be replayed later,
 * when invoked with a Compose Composer and a boxed int. Variant 0 sends the value as a String to
 * outlinedTextFieldWithString; every other variant sends it as a TextFieldValue to
 * outlinedTextFieldWithValue. Both targets receive the thirty-one stored values in constructor
 * order, followed by the composer and the unboxed int.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.VisualTransformation;

import de.daldaro.core.mobile.ui.textfield.DaldaroOutlinedTextFieldKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OutlinedTextFieldLambda implements Function2 {
    /**
     * Chooses both the target function and the cast applied to value; variant 0 with a
     * TextFieldValue stored, or any other variant with a String, fails with ClassCastException at
     * invoke.
     */
    public final int variant;
    // String for variant 0, TextFieldValue otherwise
    public final Object value;
    /**
     * Handed on as is; this class neither calls it nor checks it against the type of value.
     */
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean readOnly;
    public final boolean singleLine;
    public final int maxLines;
    public final int minLines;
    public final KeyboardOptions keyboardOptions;
    public final KeyboardActions keyboardActions;
    public final VisualTransformation visualTransformation;
    /**
     * One interaction source object is kept, so every replayed call receives the same instance.
     */
    public final MutableInteractionSource interactionSource;
    public final boolean isError;
    /**
     * The seven Function2 slots from label to trailingIcon are stored and forwarded untouched, and
     * nothing here dereferences them, so null passes through this class.
     */
    public final Function2 label;
    public final Function2 placeholder;
    public final Function2 prefix;
    public final Function2 suffix;
    public final Function2 supportingText;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final TextFieldColors colors;
    public final PaddingValues contentPadding;
    /**
     * The two thicknesses are kept apart and passed in that order, focused first.
     */
    public final float focusedBorderThickness;
    public final float unfocusedBorderThickness;
    public final Shape shape;
    public final TextStyle textStyle;
    public final TextStyle secondaryTextStyle;
    /**
     * changed, changed1, changed2 and defaults are fixed at construction and precede the composer
     * in the call, apart from the int that arrives with each invoke.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;
    public final int defaults;

    /**
     * variant comes last in the parameter list but is stored first; everything else is assigned
     * one to one, with no copying or checks.
     */
    public OutlinedTextFieldLambda(Object value, Function1 onValueChange, Modifier modifier, boolean enabled, boolean readOnly, boolean singleLine, int maxLines, int minLines, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, VisualTransformation visualTransformation, MutableInteractionSource interactionSource, boolean isError, Function2 label, Function2 placeholder, Function2 prefix, Function2 suffix, Function2 supportingText, Function2 leadingIcon, Function2 trailingIcon, TextFieldColors colors, PaddingValues contentPadding, float focusedBorderThickness, float unfocusedBorderThickness, Shape shape, TextStyle textStyle, TextStyle secondaryTextStyle, int changed, int changed1, int changed2, int defaults, int variant) {
        this.variant = variant;
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.singleLine = singleLine;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.visualTransformation = visualTransformation;
        this.interactionSource = interactionSource;
        this.isError = isError;
        this.label = label;
        this.placeholder = placeholder;
        this.prefix = prefix;
        this.suffix = suffix;
        this.supportingText = supportingText;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.colors = colors;
        this.contentPadding = contentPadding;
        this.focusedBorderThickness = focusedBorderThickness;
        this.unfocusedBorderThickness = unfocusedBorderThickness;
        this.shape = shape;
        this.textStyle = textStyle;
        this.secondaryTextStyle = secondaryTextStyle;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        // Unboxing the second argument throws NullPointerException on null before either branch is
        // tried.
        int intValue = ((Integer) changedObject).intValue();
        switch (this.variant) {
            case 0:
                return DaldaroOutlinedTextFieldKt.outlinedTextFieldWithString((String) this.value, this.onValueChange, this.modifier, this.enabled, this.readOnly, this.singleLine, this.maxLines, this.minLines, this.keyboardOptions, this.keyboardActions, this.visualTransformation, this.interactionSource, this.isError, this.label, this.placeholder, this.prefix, this.suffix, this.supportingText, this.leadingIcon, this.trailingIcon, this.colors, this.contentPadding, this.focusedBorderThickness, this.unfocusedBorderThickness, this.shape, this.textStyle, this.secondaryTextStyle, this.changed, this.changed1, this.changed2, this.defaults, (Composer) composerObject, intValue);
            // Taken by every variant except 0, so 1, 2 or -5 all reach the TextFieldValue
            // overload.
            default:
                return DaldaroOutlinedTextFieldKt.outlinedTextFieldWithValue((TextFieldValue) this.value, this.onValueChange, this.modifier, this.enabled, this.readOnly, this.singleLine, this.maxLines, this.minLines, this.keyboardOptions, this.keyboardActions, this.visualTransformation, this.interactionSource, this.isError, this.label, this.placeholder, this.prefix, this.suffix, this.supportingText, this.leadingIcon, this.trailingIcon, this.colors, this.contentPadding, this.focusedBorderThickness, this.unfocusedBorderThickness, this.shape, this.textStyle, this.secondaryTextStyle, this.changed, this.changed1, this.changed2, this.defaults, (Composer) composerObject, intValue);
        }
    }
}
