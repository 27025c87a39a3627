/*
 * A two-argument function that holds every setting of a text field, from its TextFieldState and
 * modifier through colors, padding and line counts. When called with a Composer and an int, it
 * forwards all held values plus those two arguments to OutlinedTextFieldKt.c for kind 0, or to
 * TextFieldKt.d for any other kind. Both calls take the same arguments in the same order, so kind
 * alone chooses the target.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.foundation.text.input.InputTransformation;
import androidx.compose.foundation.text.input.KeyboardActionHandler;
import androidx.compose.foundation.text.input.OutputTransformation;
import androidx.compose.foundation.text.input.TextFieldLineLimits;
import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.TextFieldKt;
import androidx.compose.material3.TextFieldLabelPosition;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TextFieldComposable implements Function2 {
    public final Function2 container;
    public final TextFieldColors colors;
    public final PaddingValues contentPadding;
    public final boolean enabled;
    /**
     * Forwarded as the last held value, after startPadding and before the composer.
     */
    public final int flags;
    /**
     * Read only by invoke: 0 picks OutlinedTextFieldKt.c, and every other value picks
     * TextFieldKt.d.
     */
    public final int kind;
    /**
     * label is a three-argument function, while placeholder, the icons, prefix, suffix,
     * supportingText and container take two arguments; the constructor's parameter types keep them
     * from being swapped.
     */
    public final Function3 label;
    public final TextFieldLabelPosition labelPosition;
    public final Function2 leadingIcon;
    public final TextFieldLineLimits lineLimits;
    public final InputTransformation inputTransformation;
    public final boolean isError;
    public final KeyboardOptions keyboardOptions;
    public final TextFieldState state;
    public final Modifier modifier;
    public final boolean readOnly;
    public final TextStyle textStyle;
    public final Function2 placeholder;
    public final Function2 trailingIcon;
    public final Function2 prefix;
    public final Function2 suffix;
    public final Function2 supportingText;
    public final OutputTransformation outputTransformation;
    public final KeyboardActionHandler keyboardActionHandler;
    public final ScrollState scrollState;
    public final Shape shape;
    public final MutableInteractionSource interactionSource;
    /**
     * minLines, maxLines and startPadding are forwarded as given, in that order, after
     * interactionSource.
     */
    public final int minLines;
    public final int maxLines;
    public final int startPadding;

    /**
     * The fields are declared in a different order from the constructor parameters, but both
     * invoke calls follow the constructor order. A new parameter must go in the same place in the
     * constructor and in both calls, or values shift onto the wrong target parameters.
     */
    public TextFieldComposable(TextFieldState state, Modifier modifier, boolean enabled, boolean readOnly, TextStyle textStyle, TextFieldLabelPosition labelPosition, Function3 label, Function2 placeholder, Function2 leadingIcon, Function2 trailingIcon, Function2 prefix, Function2 suffix, Function2 supportingText, boolean isError, InputTransformation inputTransformation, OutputTransformation outputTransformation, KeyboardOptions keyboardOptions, KeyboardActionHandler keyboardActionHandler, TextFieldLineLimits lineLimits, Function2 container, ScrollState scrollState, Shape shape, TextFieldColors colors, PaddingValues contentPadding, MutableInteractionSource interactionSource, int minLines, int maxLines, int startPadding, int flags, int kind) {
        this.kind = kind;
        this.state = state;
        this.modifier = modifier;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.textStyle = textStyle;
        this.labelPosition = labelPosition;
        this.label = label;
        this.placeholder = placeholder;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.prefix = prefix;
        this.suffix = suffix;
        this.supportingText = supportingText;
        this.isError = isError;
        this.inputTransformation = inputTransformation;
        this.outputTransformation = outputTransformation;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActionHandler = keyboardActionHandler;
        this.lineLimits = lineLimits;
        this.container = container;
        this.scrollState = scrollState;
        this.shape = shape;
        this.colors = colors;
        this.contentPadding = contentPadding;
        this.interactionSource = interactionSource;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.startPadding = startPadding;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Any kind other than 0, negative or above 1 included, takes the default branch.
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                // obj2 is unboxed, so a null argument throws NullPointerException and a
                // non-Integer one throws ClassCastException; the default branch casts the same
                // way.
                int intValue = (Integer) obj2;
                return OutlinedTextFieldKt.c(state, modifier, enabled, readOnly, textStyle, labelPosition, label, placeholder, leadingIcon, trailingIcon, prefix, suffix, supportingText, isError, inputTransformation, outputTransformation, keyboardOptions, keyboardActionHandler, lineLimits, container, scrollState, shape, colors, contentPadding, interactionSource, minLines, maxLines, startPadding, flags, composer, intValue);
            }
            default: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                return TextFieldKt.d(state, modifier, enabled, readOnly, textStyle, labelPosition, label, placeholder, leadingIcon, trailingIcon, prefix, suffix, supportingText, isError, inputTransformation, outputTransformation, keyboardOptions, keyboardActionHandler, lineLimits, container, scrollState, shape, colors, contentPadding, interactionSource, minLines, maxLines, startPadding, flags, composer, intValue);
            }
        }
    }
}
