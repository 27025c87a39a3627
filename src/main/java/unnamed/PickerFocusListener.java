/*
 * Turns a target object and an integer kind into a focus listener. On each focus change it runs
 * that kind's action, which acts only when focus is lost. The action either validates a required
 * text input or reads a picker's edit text, parses it, clamps it and writes it back through
 * setValue.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.datepicker.DateSelector;

import de.peltevia.vivendimobil.gui.base.controls.LabelDecimalPicker;
import de.peltevia.vivendimobil.gui.base.controls.LabelNumberPicker;

/* Focus listener that runs one of several focus actions, selected by kind. */
public final class PickerFocusListener implements View.OnFocusChangeListener {
    public final int kind;
    public final Object target;
    public PickerFocusListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        int code = this.kind;
        Object f = this.target;
        // Kind 0 throws, 1 validates a text input, 2 handles a decimal picker, and every other
        // kind handles an integer picker.
        switch (code) {
            case 1:
                // Validation runs only when the field loses focus.
                if (!hasFocus) {
                    ((LabelTextInput) f).validateRequired();
                }
                return;
            default: {
                LabelNumberPicker picker = (LabelNumberPicker) f;
                AppCompatEditText editText = picker.editText;
                // On focus loss parse the entered number and clamp it to the picker's range
                if (!(hasFocus)) {
                    boolean empty = TextUtils.isEmpty(editText.getText().toString());
                    int value = 0;
                    if (empty) {
                        // An empty field resets to 0 without clamping, even when 0 lies outside
                        // minValue..maxValue.
                        picker.setValue(0);
                    } else {
                        try {
                            // Text such as "abc" or "2.5" logs the exception and leaves value at
                            // 0, which is then clamped; with range 5..10 it becomes 5.
                            value = Integer.parseInt(editText.getText().toString());
                        } catch (NumberFormatException ex) {
                            ex.printStackTrace();
                        }
                        int max = picker.maxValue;
                        // Max is tested first, and min only when the value is not above it; with
                        // range 5..10, 15 gives 10 and 3 gives 5.
                        if (value > max) {
                            value = max;
                        } else {
                            int min = picker.minValue;
                            if (value < min) {
                                value = min;
                            }
                        }
                        picker.setValue(value);
                    }
                }
                return;
            }
            case 2: {
                LabelDecimalPicker picker = (LabelDecimalPicker) f;
                AppCompatEditText editText = picker.editText;
                // On focus loss parse the entered decimal and clamp it to 0..maxValue
                if (!(hasFocus)) {
                    String text;
                    if (editText.getText() != null) {
                        text = editText.getText().toString();
                    } else {
                        text = "";
                    }
                    boolean flag = TextUtils.isEmpty(text);
                    double value = 0.0;
                    if (flag) {
                        // With showNone an empty field clears the picker to null, otherwise it
                        // sets 0.0.
                        picker.setValue(picker.showNone ? null : Double.valueOf(0.0));
                    } else {
                        double result;
                        try {
                            // Unparsable text logs the exception and counts as 0.0.
                            result = AppHelper.parseDoubleOrFraction(text);
                        } catch (NumberFormatException ex) {
                            ex.printStackTrace();
                            result = 0.0;
                        }
                        double limit = picker.maxValue;
                        if (result > limit) {
                            value = limit;
                        } else if (!(result < 0.0)) {
                            value = result;
                        }
                        picker.setValue(value);
                    }
                }
                return;
            }
            case 0:
                // Kind 0 expects an EditText array as target.
                // library case: com.google.android.material.datepicker (DateSelector), a member the
                // library keeps to itself; the app never builds kind 0
                throw new IllegalStateException("unreachable: library case");
        }
    }
}
