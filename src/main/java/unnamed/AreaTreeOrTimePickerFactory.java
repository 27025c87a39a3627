/*
 * Holds the arguments for one of two calls and makes that call when invoked with a Composer and an
 * Integer: variant 0 forwards to AreaTreeKt.a, variant 1 to TimePickerKt.M. Each constructor fixes
 * the variant and fills the same Object-typed fields with its own types, so invoke must cast them
 * back by variant. The two int flags and the stored values are passed through unchanged, and the
 * chosen call's result is returned.
 */
package unnamed;

import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material3.TimePickerColors;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.TimePickerState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.input.TextFieldValue;

import de.daldaro.core.mobile.ui.areaselector.views.AreaTreeKt;
import de.daldaro.core.mobile.ui.uitext.UiText;

import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AreaTreeOrTimePickerFactory implements Function2 {
    public final int variant;
    public final Modifier modifier;
    /**
     * A String in variant 0, a TextFieldValue in variant 1.
     */
    public final Object value;
    public final Function1 onValueChange;
    /**
     * The item List in variant 0, the TimePickerState in variant 1.
     */
    public final Object state;
    public final int selection;
    /**
     * options, actions and style hold a List, a Set and a UiText in variant 0 and KeyboardOptions,
     * KeyboardActions and TimePickerColors in variant 1; each is only read back with the type its
     * constructor stored.
     */
    public final Object options;
    public final Object actions;
    public final Object style;
    public final int changedFlags;
    public final int defaultFlags;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        int variant = this.variant;
        Function1 function1 = this.onValueChange;
        int changedFlags = this.changedFlags;
        int defaultFlags = this.defaultFlags;
        int selection = this.selection;
        // variant is final and only the two constructors set it, to 0 or 1, so default is reached
        // only by instances built with the time-picker constructor.
        switch (variant) {
            case 0:
                // The argument order differs from the other branch: value, items, selection, the
                // selected Set and the callback come first, then options and label, with the
                // modifier placed just before the flags.
                return AreaTreeKt.a((String) this.value, (List) this.state, selection, (Set) this.actions, function1, (List) this.options, (UiText) this.style, this.modifier, changedFlags, defaultFlags, (Composer) composer, ((Integer) changed).intValue());
            default:
                // Here the modifier leads, and the Integer second argument is unboxed last, after
                // the stored flags and the Composer.
                return TimePickerKt.M(this.modifier, (TextFieldValue) this.value, function1, (TimePickerState) this.state, selection, (KeyboardOptions) this.options, (KeyboardActions) this.actions, (TimePickerColors) this.style, changedFlags, defaultFlags, (Composer) composer, ((Integer) changed).intValue());
        }
    }

    /**
     * Area-tree form: stores the selected Set in actions and the label in style.
     */
    public AreaTreeOrTimePickerFactory(String value, List items, int selection, Set selected, Function1 onValueChange, List options, UiText label, Modifier modifier, int changedFlags, int defaultFlags) {
        this.variant = 0;
        this.value = value;
        this.state = items;
        this.selection = selection;
        this.actions = selected;
        this.onValueChange = onValueChange;
        this.options = options;
        this.style = label;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Time-picker form: every field keeps the meaning its parameter type gives it.
     */
    public AreaTreeOrTimePickerFactory(Modifier modifier, TextFieldValue textFieldValue, Function1 function1, TimePickerState timePickerState, int selection, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, TimePickerColors timePickerColors, int changedFlags, int defaultFlags) {
        this.variant = 1;
        this.modifier = modifier;
        this.value = textFieldValue;
        this.onValueChange = function1;
        this.state = timePickerState;
        this.selection = selection;
        this.options = keyboardOptions;
        this.actions = keyboardActions;
        this.style = timePickerColors;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }
}
