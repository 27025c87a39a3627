/*
 * Captures the full argument list of a text field call, twenty-three parameters plus four trailing
 * ints, and replays it when invoked with a Composer and an Integer. Variant 0 sends it to
 * material3 OutlinedTextFieldKt.h, and any other value sends it to TextFieldKt.c. Both targets
 * receive the same arguments in the same order, with the Composer and the unboxed Integer last.
 * Nothing here changes a captured value, so each invocation passes exactly what the constructor
 * received.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.TextFieldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OutlinedTextFieldComposable implements Function2 {
    // Selects which of the merged lambdas runs
    public final int variant;
    public final TextFieldValue value;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean readOnly;
    public final TextStyle textStyle;
    public final Function2 label;
    public final Function2 placeholder;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final Function2 prefix;
    public final Function2 suffix;
    public final Function2 supportingText;
    public final boolean isError;
    public final VisualTransformation visualTransformation;
    public final KeyboardOptions keyboardOptions;
    public final KeyboardActions keyboardActions;
    public final boolean singleLine;
    public final int maxLines;
    public final int minLines;
    public final MutableInteractionSource interactionSource;
    public final Shape shape;
    public final TextFieldColors colors;
    /**
     * These four ints are forwarded unchanged after colors, and this class reads none of them.
     */
    public final int changedFlags;
    public final int changedFlags1;
    public final int changedFlags2;
    public final int defaultFlags;

    /**
     * Arguments must be passed in field order. The four booleans (enabled, readOnly, isError,
     * singleLine), the seven Function2 slots and the seven ints (maxLines, minLines, the four
     * flags, then variant) share types, so a swapped argument still compiles but reaches the wrong
     * parameter. For example, swapping the last two ints makes variant hold the intended
     * defaultFlags value and defaultFlags hold the variant.
     */
    public OutlinedTextFieldComposable(TextFieldValue textFieldValue, Function1 function1, Modifier modifier, boolean z, boolean z2, TextStyle textStyle, Function2 function2, Function2 function22, Function2 function23, Function2 function24, Function2 function25, Function2 function26, Function2 function27, boolean z3, VisualTransformation visualTransformation, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, boolean z4, int i, int i2, MutableInteractionSource mutableInteractionSource, Shape shape, TextFieldColors textFieldColors, int i3, int i4, int i5, int i6, int i7) {
        this.variant = i7;
        this.value = textFieldValue;
        this.onValueChange = function1;
        this.modifier = modifier;
        this.enabled = z;
        this.readOnly = z2;
        this.textStyle = textStyle;
        this.label = function2;
        this.placeholder = function22;
        this.leadingIcon = function23;
        this.trailingIcon = function24;
        this.prefix = function25;
        this.suffix = function26;
        this.supportingText = function27;
        this.isError = z3;
        this.visualTransformation = visualTransformation;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.singleLine = z4;
        this.maxLines = i;
        this.minLines = i2;
        this.interactionSource = mutableInteractionSource;
        this.shape = shape;
        this.colors = textFieldColors;
        this.changedFlags = i3;
        this.changedFlags1 = i4;
        this.changedFlags2 = i5;
        this.defaultFlags = i6;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any variant other than 0, not just 1, selects TextFieldKt.c.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                // Twenty-nine arguments are passed: the twenty-three captured parameters, the four
                // ints, the Composer and the unboxed Integer. A null Integer throws
                // NullPointerException before the call.
                return OutlinedTextFieldKt.h(this.value, this.onValueChange, this.modifier, this.enabled, this.readOnly, this.textStyle, this.label, this.placeholder, this.leadingIcon, this.trailingIcon, this.prefix, this.suffix, this.supportingText, this.isError, this.visualTransformation, this.keyboardOptions, this.keyboardActions, this.singleLine, this.maxLines, this.minLines, this.interactionSource, this.shape, this.colors, this.changedFlags, this.changedFlags1, this.changedFlags2, this.defaultFlags, composer, ((Integer) obj2).intValue());
            default:
                Composer composer2 = (Composer) obj;
                // Same list as the branch above, so the two branches must be kept in step when a
                // field is added or reordered.
                return TextFieldKt.c(this.value, this.onValueChange, this.modifier, this.enabled, this.readOnly, this.textStyle, this.label, this.placeholder, this.leadingIcon, this.trailingIcon, this.prefix, this.suffix, this.supportingText, this.isError, this.visualTransformation, this.keyboardOptions, this.keyboardActions, this.singleLine, this.maxLines, this.minLines, this.interactionSource, this.shape, this.colors, this.changedFlags, this.changedFlags1, this.changedFlags2, this.defaultFlags, composer2, ((Integer) obj2).intValue());
        }
    }
}
