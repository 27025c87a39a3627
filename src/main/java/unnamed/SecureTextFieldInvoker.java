/*
 * Captures every argument of a secure text field call so it can be run later as a Compose function
 * of (Composer, Integer). The constructor stores the field state, the modifier, the content slots,
 * keyboard handling, styling, four int flag words and a selector. invoke passes all of them, plus
 * the composer and the integer it receives, to one of two static SecureTextFieldKt functions
 * chosen by that selector. All fields are final, so each invocation repeats the same call with the
 * same stored arguments.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.foundation.text.input.InputTransformation;
import androidx.compose.foundation.text.input.KeyboardActionHandler;
import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.material3.SecureTextFieldKt;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.TextFieldLabelPosition;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SecureTextFieldInvoker implements Function2 {
    /**
     * changed to changed3 are forwarded unchanged as the last four stored values before the
     * composer; invoke does nothing else with them.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;
    public final int changed3;
    public final TextStyle textStyle;
    public final Function2 leadingIconContent;
    public final boolean enabled;
    public final Function2 placeholder;
    /**
     * Forwarded unchanged to the chosen function, like every other stored argument.
     */
    public final char mask;
    public final Function2 prefix;
    public final KeyboardOptions keyboardOptions;
    public final KeyboardActionHandler keyboardActionHandler;
    public final Function2 suffix;
    public final MutableInteractionSource interactionSource;
    public final PaddingValues contentPadding;
    public final Function2 supportingText;
    public final Shape shape;
    public final Function2 trailingIconContent;
    public final Modifier modifier;
    public final int maxLines;
    public final Function3 label;
    public final boolean isError;
    public final Function2 supportingTextContent;
    public final TextFieldState state;
    public final InputTransformation inputTransformation;
    public final TextFieldLabelPosition labelPosition;
    public final TextFieldColors colors;
    /**
     * Selector read by invoke: 0 picks one static function and every other value picks the other.
     */
    public final int kind;

    /**
     * Parameters map to fields by position: bl is enabled, bl2 is isError, n is maxLines, c is
     * mask, n2 to n5 are the changed words and n6 is the selector.
     */
    public SecureTextFieldInvoker(TextFieldState textFieldState, Modifier modifier, boolean bl, TextStyle textStyle, TextFieldLabelPosition textFieldLabelPosition, Function3 label, Function2 leadingIconContent, Function2 placeholder, Function2 prefix, Function2 suffix, Function2 supportingText, Function2 trailingIconContent, boolean bl2, InputTransformation inputTransformation, int n, char c, KeyboardOptions keyboardOptions, KeyboardActionHandler keyboardActionHandler, Function2 supportingTextContent, Shape shape, TextFieldColors textFieldColors, PaddingValues paddingValues, MutableInteractionSource mutableInteractionSource, int n2, int n3, int n4, int n5, int n6) {
        this.kind = n6;
        this.state = textFieldState;
        this.modifier = modifier;
        this.enabled = bl;
        this.textStyle = textStyle;
        this.labelPosition = textFieldLabelPosition;
        this.label = label;
        this.leadingIconContent = leadingIconContent;
        this.placeholder = placeholder;
        this.prefix = prefix;
        this.suffix = suffix;
        this.supportingText = supportingText;
        this.trailingIconContent = trailingIconContent;
        this.isError = bl2;
        this.inputTransformation = inputTransformation;
        this.maxLines = n;
        this.mask = c;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActionHandler = keyboardActionHandler;
        this.supportingTextContent = supportingTextContent;
        this.shape = shape;
        this.colors = textFieldColors;
        this.contentPadding = paddingValues;
        this.interactionSource = mutableInteractionSource;
        this.changed = n2;
        this.changed1 = n3;
        this.changed2 = n4;
        this.changed3 = n5;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Object object3;
        int n = this.kind;
        int n2 = n;
        // The default branch comes first in the source but only handles values other than 0; case
        // order in a switch does not affect matching.
        switch (n2) {
            default: {
                Composer composer = (Composer)object;
                n2 = (Integer)object2;
                // Both branches forward the same 29 arguments in the same order; only the target
                // function differs.
                object3 = SecureTextFieldKt.g(this.state, this.modifier, this.enabled, this.textStyle, this.labelPosition, this.label, this.leadingIconContent, this.placeholder, this.prefix, this.suffix, this.supportingText, this.trailingIconContent, this.isError, this.inputTransformation, this.maxLines, this.mask, this.keyboardOptions, this.keyboardActionHandler, this.supportingTextContent, this.shape, this.colors, this.contentPadding, this.interactionSource, this.changed, this.changed1, this.changed2, this.changed3, composer, n2);
                break;
            }
            case 0: {
                Composer composer = (Composer)object;
                n2 = (Integer)object2;
                object3 = SecureTextFieldKt.b(this.state, this.modifier, this.enabled, this.textStyle, this.labelPosition, this.label, this.leadingIconContent, this.placeholder, this.prefix, this.suffix, this.supportingText, this.trailingIconContent, this.isError, this.inputTransformation, this.maxLines, this.mask, this.keyboardOptions, this.keyboardActionHandler, this.supportingTextContent, this.shape, this.colors, this.contentPadding, this.interactionSource, this.changed, this.changed1, this.changed2, this.changed3, composer, n2);
            }
        }
        // Returns whatever the chosen function returns.
        return object3;
    }
}
