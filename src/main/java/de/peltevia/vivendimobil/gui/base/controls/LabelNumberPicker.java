/*
 * Whole-number input with plus and minus buttons, on top of the labeled text input base. The
 * constructor wires the edit field's focus and text listeners and the buttons' click, long-click
 * and touch-release listeners. It also gives the buttons spoken descriptions built from the step.
 * Button steps go through increment or decrement, which compute the new number, write it with
 * setValue and then notify onNumberChangedListener. setValueFromTextWatcher updates the stored
 * value and error state without rewriting the field.
 */
package de.peltevia.vivendimobil.gui.base.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import de.peltevia.vivendimobil5.R;

import java.text.DecimalFormat;

import unnamed.LabelTextInput;
import unnamed.SwitchTextWatcher;
import unnamed.LabelNumberPickerClickListener;
import unnamed.LabelNumberPickerLongClickListener;
import unnamed.PickerTouchReleaseListener;
import unnamed.IntCallback;
import unnamed.PickerFocusListener;

/**
 * Labeled number input with plus and minus buttons.<br>
 * - does not step below the minimum or above the maximum<br>
 * - minValue is fixed at 0<br>
 * - maxValue can be set from outside
 * <p>
 */
public class LabelNumberPicker extends LabelTextInput {
    public static final int DEFAULT_MAX = 0;

    /**
     * True only while increment or decrement write the new number into the field, marking that
     * write as coming from a step.
     */
    public boolean suppressWatcher = false;
    public final ImageButton plusButton, minusButton;
    public boolean isUpdating = false;
    public boolean isLongPressing = false;
    public int minValue = 0;
    public int maxValue = 9999;
    /**
     * Last accepted number; it mirrors valueType after each setValue or setValueFromTextWatcher
     * call with a non-negative input.
     */
    public Integer value = 0;
    public Integer stepValue = 1;

    public IntCallback onNumberChangedListener = null;

    public final Handler handler = new Handler();

    public LabelNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs, R.layout.label_number_picker);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LabelNumberPicker);
        String unit = a.getString(R.styleable.LabelDecimalPicker_unit);
        a.recycle();

        value = 0;
        setValue(0);

        editText.setOnFocusChangeListener(new PickerFocusListener(this, 3));
        editText.addTextChangedListener(new SwitchTextWatcher(this, 5));
        editText.setOnKeyListener(null);

        plusButton = findViewById(R.id.plus);
        plusButton.setOnClickListener(new LabelNumberPickerClickListener(this, 0));
        if (unit != null && !unit.isEmpty())
            plusButton.setContentDescription(unit + String.format(getContext().getString(R.string.access_increment_by), new DecimalFormat("#").format(stepValue)));
        else
            plusButton.setContentDescription(String.format(getContext().getString(R.string.access_increment_by), new DecimalFormat("#").format(stepValue)));
        plusButton.setOnLongClickListener(new LabelNumberPickerLongClickListener(this, 0));
        plusButton.setOnTouchListener(new PickerTouchReleaseListener(this, 0));

        minusButton = findViewById(R.id.minus);
        minusButton.setOnClickListener(new LabelNumberPickerClickListener(this, 1));
        if (unit != null && !unit.isEmpty())
            minusButton.setContentDescription(unit + String.format(getContext().getString(R.string.access_decremt_by), new DecimalFormat("#").format(stepValue)));
        else
            minusButton.setContentDescription(String.format(getContext().getString(R.string.access_decremt_by), new DecimalFormat("#").format(stepValue)));
        minusButton.setOnLongClickListener(new LabelNumberPickerLongClickListener(this, 1));
        minusButton.setOnTouchListener(new PickerTouchReleaseListener(this, 1));

        inputLayout.setErrorIconDrawable(null);

        updateHint();
    }

    public int getValue() {
        return value;
    }

    public final void decrement() {
        editText.requestFocus();
        value = getValue();

        // At or below minValue nothing happens: no text is written and the listener is not called.
        if (value > minValue) {
            valueType = value;
            valueType = valueType - stepValue;
            value = valueType;
            // Clamps an overshoot: with value 3 and step 5 the result is -2, which becomes 0.
            if (value < minValue)
                value = minValue;
            formattedText = value.toString();

            suppressWatcher = true;
            // setValue stores the final number in value and formattedText before writing it, so
            // the selection and the callback below see the stored number.
            setValue(value);

            editText.setSelection(formattedText.length());
            suppressWatcher = false;

            // The listener is skipped while the control is disabled, although the value still
            // changes.
            if (isEnabled() && onNumberChangedListener != null) {
                onNumberChangedListener.onSelected(value);
            }
        }
    }

    public final void increment() {
        editText.requestFocus();
        value = getValue();

        // The check uses the old value; an overshoot is clamped inside setValue. With maxValue
        // 9999, value 9998 and step 5, the sum 10003 is written as 9999 and the listener receives
        // 9999.
        if (value < maxValue) {
            valueType = value;
            valueType = valueType + stepValue;
            value = valueType;
            formattedText = value.toString();

            suppressWatcher = true;
            setValue(value);

            editText.setSelection(formattedText.length());
            suppressWatcher = false;

            if (isEnabled() && onNumberChangedListener != null) {
                onNumberChangedListener.onSelected(value);
            }
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        // Both buttons are null until this constructor assigns them; a call before that only
        // updates the base control.
        if (minusButton != null && plusButton != null) {
            if (enabled) {
                minusButton.setVisibility(VISIBLE);
                plusButton.setVisibility(VISIBLE);
            } else {
                minusButton.setVisibility(GONE);
                plusButton.setVisibility(GONE);
            }
        }
    }
    
    @Override
    public void setFilter(Context context) {
        super.setFilter(context);
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        LinearLayout plus_minus = findViewById(R.id.plus_minus);
        ViewGroup.LayoutParams layoutParams = plus_minus.getLayoutParams();


        // Converts 53 dp to pixels with rounding: at density 2.0 this is 106.5, truncated to 106;
        // at 1.5 it is 80.
        layoutParams.height = (int) (53 * getResources().getDisplayMetrics().density + 0.5f);
        plus_minus.setLayoutParams(layoutParams);

    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public void setOnNumberChangedListener(IntCallback listener) {
        this.onNumberChangedListener = listener;
    }

    public void setOnTextChangedListener(TextWatcher changeListener) {
        editText.addTextChangedListener(changeListener);
    }

    public void setStepValue(int stepValue) {
        this.stepValue = stepValue;
    }

    public void setUnit(String unit){

    }

    public void setValue(int value) {
        if (value > maxValue)
            value = maxValue;

        // Negative input changes no state: value stays and the previous formattedText is written
        // again. Values above maxValue are first cut to maxValue.
        if (value >= 0) {
            this.value = value;
            valueType = value;
            formattedText = String.format("%d", value);
        }

        setText(formattedText);
    }

    public void setValueFromTextWatcher(int value) {
        if (value > maxValue)
            value = maxValue;

        if (value >= 0) {
            this.value = value;
            valueType = value;
            formattedText = String.format("%d", value);
        }

        // Unlike setValue, the field text is not rewritten here; a non-empty stored text clears
        // the error message, and the hint is refreshed.
        if (!TextUtils.isEmpty(formattedText))
            setErrorText("");

        updateHint();
    }
}
