/*
 * Holds a snapshot of nineteen text-field settings. When Compose invokes it with a Composer and an
 * Integer, it passes all of them, followed by those two arguments, to a DaldaroTextFieldKt
 * function. Kind 0 goes to j and kind 1 goes to h. Every field is final, so a changed setting
 * needs a new instance.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.foundation.text.input.InputTransformation;
import androidx.compose.foundation.text.input.KeyboardActionHandler;
import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.VisualTransformation;

import de.daldaro.core.mobile.ui.textfield.DaldaroTextFieldKt;

import kotlin.jvm.functions.Function2;

/**
 * Composable content callback that captures every text field parameter and forwards them to
 * DaldaroTextFieldKt. The two constructors differ only in parameter order and in the kind they set.
 * Overload choice therefore depends entirely on argument order at the call site.
 */
public final class DaldaroTextFieldContentLambda implements Function2 {
    public final Modifier modifier;
    public final TextFieldState state;
    public final boolean enabled;
    public final boolean readOnly;
    public final boolean singleLine;
    public final KeyboardOptions keyboardOptions;
    public final KeyboardActionHandler keyboardActionHandler;
    public final int maxLines;
    public final VisualTransformation visualTransformation;
    /**
     * The three Function2 slots are forwarded as the fifteenth to seventeenth call arguments, in
     * leading, placeholder, trailing order. Both constructors fill them from their three Function2
     * parameters in that same order, so swapping arguments at construction swaps the slots in the
     * call.
     */
    public final Function2 leadingSlot;
    public final Function2 placeholderSlot;
    public final PaddingValues contentPadding;
    public final InputTransformation inputTransformation;
    public final TextStyle textStyle;
    public final MutableInteractionSource interactionSource;
    public final TextFieldColors colors;
    /**
     * Forwarded unchanged as the thirteenth call argument, right after maxLines.
     */
    public final char passwordMaskChar;
    public final Function2 trailingSlot;
    public final Shape shape;
    /**
     * Only the constructors write this field, and they write only 0 or 1.
     */
    public final int kind;

    /**
     * Kind 0 constructor. Its parameters arrive in exactly the order that invoke passes them to j.
     * The three booleans share a type, so they must come as enabled, readOnly, singleLine, and the
     * compiler cannot catch a swap among them.
     */
    public DaldaroTextFieldContentLambda(MutableInteractionSource mutableInteractionSource, TextStyle textStyle, TextFieldColors textFieldColors, boolean z, boolean z2, Modifier modifier, TextFieldState textFieldState, boolean z3, InputTransformation inputTransformation, KeyboardOptions keyboardOptions, KeyboardActionHandler keyboardActionHandler, int i, char c, VisualTransformation visualTransformation, Function2 function2, Function2 function22, Function2 function23, Shape shape, PaddingValues paddingValues) {
        this.kind = 0;
        this.interactionSource = mutableInteractionSource;
        this.textStyle = textStyle;
        this.colors = textFieldColors;
        this.enabled = z;
        this.readOnly = z2;
        this.modifier = modifier;
        this.state = textFieldState;
        this.singleLine = z3;
        this.inputTransformation = inputTransformation;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActionHandler = keyboardActionHandler;
        this.maxLines = i;
        this.passwordMaskChar = c;
        this.visualTransformation = visualTransformation;
        this.leadingSlot = function2;
        this.placeholderSlot = function22;
        this.trailingSlot = function23;
        this.shape = shape;
        this.contentPadding = paddingValues;
    }

    /**
     * Kind 1 constructor. It takes the modifier first and the interaction source eleventh. invoke
     * still passes the fields to h in the same order it uses for j, so the two kinds differ only
     * in constructor signature and target. The first parameter's type, Modifier here versus
     * MutableInteractionSource, keeps the two overloads distinct.
     */
    public DaldaroTextFieldContentLambda(Modifier modifier, TextFieldColors textFieldColors, boolean z, TextFieldState textFieldState, boolean z2, boolean z3, InputTransformation inputTransformation, TextStyle textStyle, KeyboardOptions keyboardOptions, KeyboardActionHandler keyboardActionHandler, MutableInteractionSource mutableInteractionSource, int i, char c, VisualTransformation visualTransformation, Function2 function2, Function2 function22, Function2 function23, Shape shape, PaddingValues paddingValues) {
        this.kind = 1;
        this.modifier = modifier;
        this.colors = textFieldColors;
        this.enabled = z;
        this.state = textFieldState;
        this.readOnly = z2;
        this.singleLine = z3;
        this.inputTransformation = inputTransformation;
        this.textStyle = textStyle;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActionHandler = keyboardActionHandler;
        this.interactionSource = mutableInteractionSource;
        this.maxLines = i;
        this.passwordMaskChar = c;
        this.visualTransformation = visualTransformation;
        this.leadingSlot = function2;
        this.placeholderSlot = function22;
        this.trailingSlot = function23;
        this.shape = shape;
        this.contentPadding = paddingValues;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Only 0 and 1 are ever set, so default means kind 1.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // Unboxing throws NullPointerException if the second argument is null. The int is
                // passed as the last argument, after the Composer.
                int intValue = (Integer) obj2;
                return DaldaroTextFieldKt.j(this.interactionSource, this.textStyle, this.colors, this.enabled, this.readOnly, this.modifier, this.state, this.singleLine, this.inputTransformation, this.keyboardOptions, this.keyboardActionHandler, this.maxLines, this.passwordMaskChar, this.visualTransformation, this.leadingSlot, this.placeholderSlot, this.trailingSlot, this.shape, this.contentPadding, composer, intValue);
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                return DaldaroTextFieldKt.h(this.interactionSource, this.textStyle, this.colors, this.enabled, this.readOnly, this.modifier, this.state, this.singleLine, this.inputTransformation, this.keyboardOptions, this.keyboardActionHandler, this.maxLines, this.passwordMaskChar, this.visualTransformation, this.leadingSlot, this.placeholderSlot, this.trailingSlot, this.shape, this.contentPadding, composer2, intValue2);
        }
    }
}
