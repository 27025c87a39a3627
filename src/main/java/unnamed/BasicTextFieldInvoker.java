/*
 * Captures every argument of a text-field composable call so that call can be replayed later as a
 * two-argument function of a Composer and an Integer of change flags. The type field picks the
 * target. At 0 the stored value is treated as a String and passed to BasicTextFieldKt.a. Any other
 * number treats it as a TextFieldValue and passes it to BasicTextFieldKt.j. The one constructor
 * sets every field once, so repeated invocations pass the same arguments and only the composer and
 * flags handed to invoke change.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class BasicTextFieldInvoker implements Function2 {
    public final int type;
    /**
     * Held as Object because its runtime type depends on type: a String when type is 0, a
     * TextFieldValue otherwise. A mismatch throws ClassCastException in invoke.
     */
    public final Object value;
    public final Brush cursorBrush;
    public final boolean enabled;
    public final Function3 decorationBox;
    public final int maxLines;
    /**
     * changed, changed1 and defaultFlags are never read here; they are forwarded unchanged after
     * the decoration box, in that order.
     */
    public final int changed;
    public final int defaultFlags;
    public final int changed1;
    public final boolean singleLine;
    public final KeyboardActions keyboardActions;
    public final KeyboardOptions keyboardOptions;
    public final int minLines;
    public final VisualTransformation visualTransformation;
    public final Function1 onTextLayout;
    public final MutableInteractionSource interactionSource;
    public final Modifier modifier;
    public final boolean readOnly;
    public final Function1 onValueChange;
    public final TextStyle textStyle;

    /**
     * Parameter order differs from the field declaration order; brush is stored as cursorBrush.
     */
    public BasicTextFieldInvoker(Object value, Function1 onValueChange, Modifier modifier, boolean enabled, boolean readOnly, TextStyle textStyle, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, boolean singleLine, int maxLines, int minLines, VisualTransformation visualTransformation, Function1 onTextLayout, MutableInteractionSource interactionSource, Brush brush, Function3 decorationBox, int changed, int changed1, int defaultFlags, int type) {
        this.type = type;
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
        this.onTextLayout = onTextLayout;
        this.interactionSource = interactionSource;
        this.cursorBrush = brush;
        this.decorationBox = decorationBox;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        // Only 0 is tested, so 1 or any other value reaches the TextFieldValue branch.
        switch (this.type) {
            case 0:
                // Both invoke arguments are cast without checks, so a second argument that is not
                // an Integer throws ClassCastException.
                return BasicTextFieldKt.a((String) this.value, this.onValueChange, this.modifier, this.enabled, this.readOnly, this.textStyle, this.keyboardOptions, this.keyboardActions, this.singleLine, this.maxLines, this.minLines, this.visualTransformation, this.onTextLayout, this.interactionSource, this.cursorBrush, this.decorationBox, this.changed, this.changed1, this.defaultFlags, (Composer) composer, (Integer) changedFlags);
            default:
                return BasicTextFieldKt.j((TextFieldValue) this.value, this.onValueChange, this.modifier, this.enabled, this.readOnly, this.textStyle, this.keyboardOptions, this.keyboardActions, this.singleLine, this.maxLines, this.minLines, this.visualTransformation, this.onTextLayout, this.interactionSource, this.cursorBrush, this.decorationBox, this.changed, this.changed1, this.defaultFlags, (Composer) composer, (Integer) changedFlags);
        }
    }
}
