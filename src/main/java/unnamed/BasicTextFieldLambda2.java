/*
 * Holds a full set of text-field arguments taken at construction and, when invoked with a Composer
 * and an Integer, passes them on to one of two static BasicTextFieldKt methods, q or m. The
 * constructor stores each argument in a final field. invoke reads them back in the same order and
 * appends the Composer and the unboxed Integer as the last two arguments. kind picks the target
 * and also decides how value is cast: TextFieldValue for q, String for m.
 */
package unnamed;

import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.ui.Modifier;

public final class BasicTextFieldLambda2 implements kotlin.jvm.functions.Function2 {
    // 0: TextFieldValue-Variante, sonst String-Variante
    public final int kind;

    /**
     * Typed only as Object so one class serves both targets; its runtime type must match kind,
     * otherwise the cast in invoke throws ClassCastException.
     */
    public final java.lang.Object value;

    /**
     * Passed on unchanged; its argument and result types are not checked here.
     */
    public final kotlin.jvm.functions.Function1 onValueChange;

    public final Modifier modifier;

    public final boolean enabled;

    public final boolean readOnly;

    public final androidx.compose.ui.text.TextStyle textStyle;

    public final androidx.compose.foundation.text.KeyboardOptions keyboardOptions;

    public final androidx.compose.foundation.text.KeyboardActions keyboardActions;

    public final boolean singleLine;

    public final int maxLines;

    public final androidx.compose.ui.text.input.VisualTransformation visualTransformation;

    public final kotlin.jvm.functions.Function1 onTextLayout;

    public final androidx.compose.foundation.interaction.MutableInteractionSource interactionSource;

    public final androidx.compose.ui.graphics.Brush cursorBrush;

    public final kotlin.jvm.functions.Function3 decorationBox;

    /**
     * changed, changed1 and defaults are read only to be forwarded unchanged, in that order,
     * directly before the Composer argument.
     */
    public final int changed;

    public final int changed1;

    public final int defaults;

    /**
     * The last parameter, i5, becomes kind even though it is assigned first; i2, i3 and i4 become
     * changed, changed1 and defaults. The remaining parameters follow the field order, which is
     * also the argument order of q and m.
     */
    public BasicTextFieldLambda2(
            java.lang.Object obj,
            kotlin.jvm.functions.Function1 function1, Modifier modifier,
            boolean z, boolean z2,
            androidx.compose.ui.text.TextStyle textStyle,
            androidx.compose.foundation.text.KeyboardOptions keyboardOptions,
            androidx.compose.foundation.text.KeyboardActions keyboardActions, boolean z3, int i,
            androidx.compose.ui.text.input.VisualTransformation visualTransformation,
            kotlin.jvm.functions.Function1 function12,
            androidx.compose.foundation.interaction.MutableInteractionSource mutableInteractionSource,
            androidx.compose.ui.graphics.Brush brush,
            kotlin.jvm.functions.Function3 function3, int i2,
            int i3, int i4, int i5) {
        this.kind = i5;
        this.value = obj;
        this.onValueChange = function1;
        this.modifier = modifier;
        this.enabled = z;
        this.readOnly = z2;
        this.textStyle = textStyle;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.singleLine = z3;
        this.maxLines = i;
        this.visualTransformation = visualTransformation;
        this.onTextLayout = function12;
        this.interactionSource = mutableInteractionSource;
        this.cursorBrush = brush;
        this.decorationBox = function3;
        this.changed = i2;
        this.changed1 = i3;
        this.defaults = i4;
    }


    @Override
    public final java.lang.Object invoke(
            java.lang.Object obj,
            java.lang.Object obj2
    ) {
        // obj must be a Composer and obj2 an Integer: a null obj2 throws NullPointerException on
        // unboxing, and other types throw ClassCastException. The result is whatever q or m
        // returns.
        int intValue;
        // Only kind 0 selects q; every other value, negative ones included, falls to m.
        switch (this.kind) {
            case 0:
                androidx.compose.ui.text.input.TextFieldValue textFieldValue =
                        (androidx.compose.ui.text.input.TextFieldValue) this.value;
                androidx.compose.runtime.Composer composer =
                        (androidx.compose.runtime.Composer) obj;
                intValue = ((java.lang.Integer) obj2).intValue();
                return BasicTextFieldKt.q(
                        textFieldValue,
                        this.onValueChange,
                        this.modifier,
                        this.enabled,
                        this.readOnly,
                        this.textStyle,
                        this.keyboardOptions,
                        this.keyboardActions,
                        this.singleLine,
                        this.maxLines,
                        this.visualTransformation,
                        this.onTextLayout,
                        this.interactionSource,
                        this.cursorBrush,
                        this.decorationBox,
                        this.changed,
                        this.changed1,
                        this.defaults,
                        composer,
                        intValue);
            default:
                // A null value passes this cast and is forwarded as null.
                java.lang.String str = (java.lang.String) this.value;
                androidx.compose.runtime.Composer composer2 =
                        (androidx.compose.runtime.Composer) obj;
                intValue = ((java.lang.Integer) obj2).intValue();
                return BasicTextFieldKt.m(
                        str,
                        this.onValueChange,
                        this.modifier,
                        this.enabled,
                        this.readOnly,
                        this.textStyle,
                        this.keyboardOptions,
                        this.keyboardActions,
                        this.singleLine,
                        this.maxLines,
                        this.visualTransformation,
                        this.onTextLayout,
                        this.interactionSource,
                        this.cursorBrush,
                        this.decorationBox,
                        this.changed,
                        this.changed1,
                        this.defaults,
                        composer2,
                        intValue);
        }
    }
}
