/*
 * Implements a two-argument Kotlin function that renders an outlined text field from a full set of
 * captured parameters. The constructor stores each one in a field with the same name. invoke casts
 * its arguments to the current Composer and a boxed int, then passes every captured field, in
 * constructor order, to one of two static functions. Variant 0 treats the captured value as a
 * String, and any other variant treats it as a TextFieldValue.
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
    // Selects which lambda body invoke runs.
    public final int variant;
    /**
     * Held as Object so that one class can serve both overloads. The branch taken decides whether
     * it is cast to a String or a TextFieldValue.
     */
    public final Object value;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean readOnly;
    public final TextStyle textStyle;
    public final KeyboardOptions keyboardOptions;
    public final KeyboardActions keyboardActions;
    public final boolean singleLine;
    /**
     * The maximum and minimum line counts are passed through unchanged and are not checked against
     * each other here.
     */
    public final int maxLines;
    public final int minLines;
    public final VisualTransformation visualTransformation;
    public final MutableInteractionSource interactionSource;
    public final TextFieldColors colors;
    public final boolean isError;
    public final Function2 label;
    public final Function2 placeholder;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final Function2 prefix;
    public final Function2 suffix;
    public final Function2 supportingText;
    public final PaddingValues contentPadding;
    /**
     * The unfocused and focused border widths are forwarded as raw floats in that order.
     */
    public final float borderWidth;
    public final float focusedBorderWidth;
    public final Shape shape;
    public final TextStyle labelTextStyle;

    public OutlinedTextFieldLambda(Object value, Function1 onValueChange, Modifier modifier, boolean enabled, boolean readOnly, TextStyle textStyle,
            KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, boolean singleLine, int maxLines, int minLines,
            VisualTransformation visualTransformation, MutableInteractionSource interactionSource, TextFieldColors colors, boolean isError,
            Function2 label, Function2 placeholder, Function2 leadingIcon, Function2 trailingIcon, Function2 prefix,
            Function2 suffix, Function2 supportingText, PaddingValues contentPadding, float borderWidth, float focusedBorderWidth, Shape shape,
            TextStyle labelTextStyle, int variant) {
        this.variant = variant;
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.textStyle = textStyle;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.singleLine = singleLine;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.visualTransformation = visualTransformation;
        this.interactionSource = interactionSource;
        this.colors = colors;
        this.isError = isError;
        this.label = label;
        this.placeholder = placeholder;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.prefix = prefix;
        this.suffix = suffix;
        this.supportingText = supportingText;
        this.contentPadding = contentPadding;
        this.borderWidth = borderWidth;
        this.focusedBorderWidth = focusedBorderWidth;
        this.shape = shape;
        this.labelTextStyle = labelTextStyle;
    }

    /**
     * Only the value is copied to a local and cast. Every other argument is read straight from its
     * field, in exactly the order the constructor takes them, so adding or reordering a field
     * means changing the constructor and both calls together.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        int variant = this.variant;
        Object value = this.value;
        switch (variant) {
            case 0:
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                return DaldaroOutlinedTextFieldKt.i((String) value, onValueChange, modifier, enabled, readOnly, textStyle, keyboardOptions, keyboardActions, singleLine, maxLines, minLines, visualTransformation, interactionSource, colors, isError, label, placeholder, leadingIcon, trailingIcon, prefix, suffix, supportingText, contentPadding, borderWidth, focusedBorderWidth, shape, labelTextStyle, composer, intValue);
            default:
                Composer composer2 = (Composer) p1;
                int intValue2 = ((Integer) p2).intValue();
                return DaldaroOutlinedTextFieldKt.g((TextFieldValue) value, onValueChange, modifier, enabled, readOnly, textStyle, keyboardOptions, keyboardActions, singleLine, maxLines, minLines, visualTransformation, interactionSource, colors, isError, label, placeholder, leadingIcon, trailingIcon, prefix, suffix, supportingText, contentPadding, borderWidth, focusedBorderWidth, shape, labelTextStyle, composer2, intValue2);
        }
    }
}
