/*
 * Stores all the arguments of a text field call so it can be run later as a two-argument function
 * of a Composer and an int. invoke passes the twenty-seven stored values in constructor order,
 * then the Composer and int, to OutlinedTextFieldKt.k when mode is 0 and to TextFieldKt.f for any
 * other value. Both calls take the same argument list, so one set of fields serves either. All
 * fields are final, so repeated invokes reproduce the same call.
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
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OutlinedTextFieldLambda2 implements Function2 {
    public final int mode;
    public final String label;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean readOnly;
    public final TextStyle textStyle;
    public final Function2 placeholder;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final Function2 prefix;
    public final Function2 suffix;
    public final Function2 supportingText;
    public final Function2 container;
    public final boolean singleLine;
    public final VisualTransformation visualTransformation;
    public final KeyboardOptions keyboardOptions;
    public final KeyboardActions keyboardActions;
    public final boolean active;
    /**
     * minLines and maxLines are forwarded as given; nothing here checks their range or their
     * order.
     */
    public final int minLines;
    public final int maxLines;
    public final MutableInteractionSource interactionSource;
    public final Shape shape;
    public final TextFieldColors colors;
    /**
     * The four trailing ints are forwarded unchanged, after colors and before the Composer.
     */
    public final int changedFlags;
    public final int changedFlags1;
    public final int changedFlags2;
    public final int defaultFlags;

    /**
     * mode is the last parameter; every other parameter is stored under its own name and forwarded
     * in this same order.
     */
    public OutlinedTextFieldLambda2(String label, Function1 onValueChange, Modifier modifier, boolean enabled, boolean readOnly, TextStyle textStyle, Function2 placeholder, Function2 leadingIcon, Function2 trailingIcon, Function2 prefix, Function2 suffix, Function2 supportingText, Function2 container, boolean singleLine, VisualTransformation visualTransformation, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, boolean active, int minLines, int maxLines, MutableInteractionSource interactionSource, Shape shape, TextFieldColors colors, int changedFlags, int changedFlags1, int changedFlags2, int defaultFlags, int mode) {
        this.mode = mode;
        this.label = label;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.textStyle = textStyle;
        this.placeholder = placeholder;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.prefix = prefix;
        this.suffix = suffix;
        this.supportingText = supportingText;
        this.container = container;
        this.singleLine = singleLine;
        this.visualTransformation = visualTransformation;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.active = active;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.interactionSource = interactionSource;
        this.shape = shape;
        this.colors = colors;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                // obj must be a Composer and obj2 a non-null Integer, or the cast or unboxing
                // throws before either target runs.
                return OutlinedTextFieldKt.k(this.label, this.onValueChange, this.modifier, this.enabled, this.readOnly, this.textStyle, this.placeholder, this.leadingIcon, this.trailingIcon, this.prefix, this.suffix, this.supportingText, this.container, this.singleLine, this.visualTransformation, this.keyboardOptions, this.keyboardActions, this.active, this.minLines, this.maxLines, this.interactionSource, this.shape, this.colors, this.changedFlags, this.changedFlags1, this.changedFlags2, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
            default:
                // Any mode other than 0, including a negative one, reaches TextFieldKt.f.
                return TextFieldKt.f(this.label, this.onValueChange, this.modifier, this.enabled, this.readOnly, this.textStyle, this.placeholder, this.leadingIcon, this.trailingIcon, this.prefix, this.suffix, this.supportingText, this.container, this.singleLine, this.visualTransformation, this.keyboardOptions, this.keyboardActions, this.active, this.minLines, this.maxLines, this.interactionSource, this.shape, this.colors, this.changedFlags, this.changedFlags1, this.changedFlags2, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
