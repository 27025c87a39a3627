/*
 * Holds one of two fixed argument sets and, when called as a two-argument function with a Composer
 * and an int of changed flags, passes them to either BasicTextFieldKt.r or ChipKt.a and returns
 * that call's result. The constructor that is used fixes variant: the text-field constructor sets
 * 0 and the chip constructor sets 1. Both constructors write into the same Object-typed fields, so
 * a field name only fits its value in variant 0. invoke later casts each field back to the type
 * that variant stored, so variant and field contents must always come from the same constructor.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.foundation.text.input.InputTransformation;
import androidx.compose.foundation.text.input.KeyboardActionHandler;
import androidx.compose.foundation.text.input.OutputTransformation;
import androidx.compose.foundation.text.input.TextFieldDecorator;
import androidx.compose.foundation.text.input.TextFieldLineLimits;
import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.material3.ChipKt;
import androidx.compose.material3.SelectableChipColors;
import androidx.compose.material3.SelectableChipElevation;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Variant 0 renders a basic text field, variant 1 a selectable chip; the slots are shared.
public final class ComposeContentWrapper implements Function2 {
    /**
     * Selects the branch in invoke: 0 takes the text-field path, and every other value takes the
     * chip path, although the constructors only ever set 0 or 1.
     */
    public final int variant;
    /**
     * Typed Object because variant 0 stores a Brush here and variant 1 stores a
     * SelectableChipElevation.
     */
    public final Object brush;
    /**
     * Stored from a Function2 in both constructors and passed on uncast, in the same argument
     * position in both calls.
     */
    public final Function2 content;
    public final Modifier modifier;
    public final boolean enabled;
    public final Object keyboardActionHandler;
    public final MutableInteractionSource interactionSource;
    /**
     * Holds KeyboardOptions in variant 0 and the third Function2 slot in variant 1.
     */
    public final Object keyboardOptions;
    public final Object lineLimits;
    public final boolean readOnly;
    /**
     * Holds the TextFieldState in variant 0; in variant 1 it holds the Function0 that invoke
     * passes to the chip call as its second argument.
     */
    public final Object state;
    public final Object decorator;
    /**
     * In both variants the three int fields are passed on as they are, in the same trailing
     * positions just before the Composer and the changed flags.
     */
    public final int minHeight;
    public final Object scrollState;
    public final Object inputTransformation;
    public final Object textStyle;
    public final Object outputTransformation;
    public final int maxHeight;
    public final int maxLines;

    /**
     * Text-field constructor: each argument goes into the field of the same name, so invoke's
     * variant-0 casts match by construction.
     */
    public ComposeContentWrapper(TextFieldState state, Modifier modifier, boolean enabled, boolean readOnly, InputTransformation inputTransformation, TextStyle textStyle, KeyboardOptions keyboardOptions, KeyboardActionHandler keyboardActionHandler, TextFieldLineLimits lineLimits, Function2 content, MutableInteractionSource interactionSource, Brush brush, OutputTransformation outputTransformation, TextFieldDecorator decorator, ScrollState scrollState, int minHeight, int maxHeight, int maxLines) {
        this.variant = 0;
        this.state = state;
        this.modifier = modifier;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.inputTransformation = inputTransformation;
        this.textStyle = textStyle;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActionHandler = keyboardActionHandler;
        this.lineLimits = lineLimits;
        this.content = content;
        this.interactionSource = interactionSource;
        this.brush = brush;
        this.outputTransformation = outputTransformation;
        this.decorator = decorator;
        this.scrollState = scrollState;
        this.minHeight = minHeight;
        this.maxHeight = maxHeight;
        this.maxLines = maxLines;
    }

    /**
     * Chip constructor: the parameter names follow the text-field fields, not the values they
     * carry; for example, a Shape arrives as keyboardActionHandler and a PaddingValues as
     * scrollState. Each value is stored under its parameter's name so that invoke's default branch
     * can read it back from the same field.
     */
    public ComposeContentWrapper(boolean enabled, Function0 state, Function2 content, Modifier modifier, boolean readOnly, Function2 inputTransformation, Function2 textStyle, Function2 keyboardOptions, Shape keyboardActionHandler, SelectableChipColors lineLimits, SelectableChipElevation brush, BorderStroke outputTransformation, Arrangement.Horizontal decorator, PaddingValues scrollState, MutableInteractionSource interactionSource, int minHeight, int maxHeight, int maxLines) {
        this.variant = 1;
        this.enabled = enabled;
        this.state = state;
        this.content = content;
        this.modifier = modifier;
        this.readOnly = readOnly;
        this.inputTransformation = inputTransformation;
        this.textStyle = textStyle;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActionHandler = keyboardActionHandler;
        this.lineLimits = lineLimits;
        this.brush = brush;
        this.outputTransformation = outputTransformation;
        this.decorator = decorator;
        this.scrollState = scrollState;
        this.interactionSource = interactionSource;
        this.minHeight = minHeight;
        this.maxHeight = maxHeight;
        this.maxLines = maxLines;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Casting depends on the variant matching what the constructor stored. A mismatched field
        // type would throw ClassCastException, which the two constructors rule out by setting
        // variant together with the fields.
        switch (this.variant) {
            case 0: {
                TextFieldState textFieldState = (TextFieldState) this.state;
                InputTransformation inputTransformation = (InputTransformation) this.inputTransformation;
                TextStyle textStyle = (TextStyle) this.textStyle;
                KeyboardOptions keyboardOptions = (KeyboardOptions) this.keyboardOptions;
                KeyboardActionHandler keyboardActionHandler = (KeyboardActionHandler) this.keyboardActionHandler;
                TextFieldLineLimits lineLimits = (TextFieldLineLimits) this.lineLimits;
                Brush brush = (Brush) this.brush;
                OutputTransformation outputTransformation = (OutputTransformation) this.outputTransformation;
                TextFieldDecorator decorator = (TextFieldDecorator) this.decorator;
                ScrollState scrollState = (ScrollState) this.scrollState;
                Composer composer = (Composer) composerArg;
                // Unboxing requires changedArg to be a non-null Integer; null throws
                // NullPointerException, and any other type throws ClassCastException.
                int changed = (Integer) changedArg;
                return BasicTextFieldKt.r(textFieldState, modifier, enabled, readOnly, inputTransformation, textStyle, keyboardOptions, keyboardActionHandler, lineLimits, content, interactionSource, brush, outputTransformation, decorator, scrollState, minHeight, maxHeight, maxLines, composer, changed);
            }
            // Catches variant 1 and, because it is the default, any other value as well. The
            // fields are read here in their chip meaning: state becomes the click callback, and
            // the three Function2 fields become the slots.
            default: {
                Function0 onClick = (Function0) this.state;
                Function2 firstSlot = (Function2) this.inputTransformation;
                Function2 secondSlot = (Function2) this.textStyle;
                Function2 thirdSlot = (Function2) this.keyboardOptions;
                Shape shape = (Shape) this.keyboardActionHandler;
                SelectableChipColors colors = (SelectableChipColors) this.lineLimits;
                SelectableChipElevation elevation = (SelectableChipElevation) this.brush;
                BorderStroke border = (BorderStroke) this.outputTransformation;
                Arrangement.Horizontal arrangement = (Arrangement.Horizontal) this.decorator;
                PaddingValues padding = (PaddingValues) this.scrollState;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                return ChipKt.a(enabled, onClick, content, modifier, readOnly, firstSlot, secondSlot, thirdSlot, shape, colors, elevation, border, arrangement, padding, interactionSource, minHeight, maxHeight, maxLines, composer, changed);
            }
        }
    }
}
