/*
 * Holds every setting of a Material 3 text field. When invoked with an inner text field lambda, a
 * Composer and a changed int, it passes them all to one static function: OutlinedTextFieldKt.p for
 * variant 0 and TextFieldKt.i for variant 1. The two constructors store the same fields and differ
 * only in whether colors or shape comes last. That order sets the variant, so the argument order
 * at the call site decides which function runs.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.TextFieldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class OutlinedTextFieldRenderer implements Function3 {
    /**
     * Only 0 or 1, since no constructor takes a variant; the default branch therefore serves
     * exactly variant 1.
     */
    public final int variant;
    /**
     * The value, the three booleans and the interaction source are passed on unchanged; the
     * label-to-supportingText slots are lambdas forwarded as given, nulls included.
     */
    public final TextFieldValue value;
    public final boolean enabled;
    public final boolean readOnly;
    public final VisualTransformation visualTransformation;
    public final MutableInteractionSource interactionSource;
    public final boolean singleLine;
    public final Function2 label;
    public final Function2 placeholder;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final Function2 prefix;
    public final Function2 suffix;
    public final Function2 supportingText;
    public final TextFieldColors colors;
    public final Shape shape;

    /**
     * Colors before shape gives variant 0.
     */
    public OutlinedTextFieldRenderer(TextFieldValue value, boolean enabled, boolean readOnly, VisualTransformation visualTransformation, MutableInteractionSource interactionSource, boolean singleLine,
            Function2 label, Function2 placeholder, Function2 leadingIcon, Function2 trailingIcon, Function2 prefix, Function2 suffix, Function2 supportingText,
            TextFieldColors colors, Shape shape) {
        variant = 0;
        this.value = value;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.visualTransformation = visualTransformation;
        this.interactionSource = interactionSource;
        this.singleLine = singleLine;
        this.label = label;
        this.placeholder = placeholder;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.prefix = prefix;
        this.suffix = suffix;
        this.supportingText = supportingText;
        this.colors = colors;
        this.shape = shape;
    }

    /**
     * Shape before colors gives variant 1; both fields still reach invoke's calls as colors, then
     * shape.
     */
    public OutlinedTextFieldRenderer(TextFieldValue value, boolean enabled, boolean readOnly, VisualTransformation visualTransformation, MutableInteractionSource interactionSource, boolean singleLine,
            Function2 label, Function2 placeholder, Function2 leadingIcon, Function2 trailingIcon, Function2 prefix, Function2 suffix, Function2 supportingText,
            Shape shape, TextFieldColors colors) {
        variant = 1;
        this.value = value;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.visualTransformation = visualTransformation;
        this.interactionSource = interactionSource;
        this.singleLine = singleLine;
        this.label = label;
        this.placeholder = placeholder;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.prefix = prefix;
        this.suffix = suffix;
        this.supportingText = supportingText;
        this.shape = shape;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object innerTextField, Object composer, Object $changed) {
        switch (variant) {
            case 0: {
                Function2 function2 = (Function2) innerTextField;
                Composer composer2 = (Composer) composer;
                int $changed2 = (Integer) $changed;
                // Fields go out in declaration order, colors before shape, followed by the inner
                // field, the composer and the changed flags; both branches use this order.
                return OutlinedTextFieldKt.p(value, enabled, readOnly, visualTransformation, interactionSource, singleLine, label,
                        placeholder, leadingIcon, trailingIcon, prefix, suffix, supportingText, colors, shape, function2, composer2, $changed2);
            }
            default: {
                Function2 function2 = (Function2) innerTextField;
                Composer composer3 = (Composer) composer;
                int $changed3 = (Integer) $changed;
                return TextFieldKt.i(value, enabled, readOnly, visualTransformation, interactionSource, singleLine, label,
                        placeholder, leadingIcon, trailingIcon, prefix, suffix, supportingText, colors, shape, function2, composer3, $changed3);
            }
        }
    }
}
