/*
 * Numeric input with plus and minus buttons, an optional delete button and an optional unit,
 * holding its number in value and a formatted copy in formattedText. setValue caps at maxValue,
 * writes the shown German-format text and refreshes both buttons' accessibility descriptions, and
 * increment and decrement go through it. Values strictly between 0 and 1 step by stepValue and all
 * others by 1, and the button descriptions follow the same rule through getFormattedInterval. The
 * click, long-click, touch, focus and text listeners created in the constructor each get this
 * control.
 */
package de.peltevia.vivendimobil.gui.base.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;

import de.peltevia.vivendimobil5.R;

import java.text.DecimalFormat;

import unnamed.DecimalPickerTextWatcher;
import unnamed.DoubleValueListener;
import unnamed.LabelDecimalPickerClickListener;
import unnamed.LabelTextInput;
import unnamed.PickerFocusListener;
import unnamed.PickerLongClickListener;
import unnamed.PickerTouchListener;
import unnamed.TextFormatUtils;

public class LabelDecimalPicker extends LabelTextInput {
    public static final int DEFAULT_VALUE = 0;
    public boolean valueChanged = false;
    public boolean editing = false;
    public boolean showNone = false;
    public final Handler handler;
    public final ImageButton plusButton;
    public final ImageButton minusButton;
    public final ImageButton deleteButton;
    public DoubleValueListener numberChangedListener;
    /**
     * A null value means no number: setValue(null) clears the text, and increment starts again
     * from 0.0.
     */
    public Double value;
    public String unit;

    public double maxValue = 9999;
    /**
     * Used only while the value lies strictly between 0 and 1.
     */
    public double stepValue = .1;
    /**
     * Applies to formattedText only; the visible text comes from formatGermanNumber.
     */
    public int decimalPlaces = 2;

    public LabelDecimalPicker(Context context, AttributeSet attrs) {
        super(context, attrs, R.layout.label_number_picker);
        handler = new Handler();
        unit = "";

        final DecimalPickerTextWatcher textWatcher = new DecimalPickerTextWatcher(this);
        final PickerFocusListener focusListener = new PickerFocusListener(this, 2);

        //  init editor
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // Runs before plusButton and minusButton are assigned, so the description updates inside
        // setValue skip over the null buttons.
        setValue(value = 0.0);
        editText.setOnFocusChangeListener(focusListener);
        editText.addTextChangedListener(textWatcher);
        editText.setOnKeyListener(null);
        // Digits plus both '.' and ',' are accepted, since the shown text uses the German decimal
        // comma.
        editText.setKeyListener(DigitsKeyListener.getInstance("0123456789.,"));

        plusButton = findViewById(R.id.plus);
        plusButton.setOnClickListener(new LabelDecimalPickerClickListener(this, 2));
        updateIncrementDescription();
        plusButton.setOnLongClickListener(new PickerLongClickListener(this, 1));
        plusButton.setOnTouchListener(new PickerTouchListener(this, 1));

        minusButton = findViewById(R.id.minus);
        minusButton.setOnClickListener(new LabelDecimalPickerClickListener(this, 0));
        updateDecrementDescription();
        minusButton.setOnLongClickListener(new PickerLongClickListener(this, 0));
        minusButton.setOnTouchListener(new PickerTouchListener(this, 0));

        inputLayout.setErrorIconDrawable(null); //no error icon
        clearEndIcon();

        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.LabelControlBase);
        showNone = attributes.getBoolean(R.styleable.LabelControlBase_showNone, false);
        attributes.recycle();
        //decimal picker attrs
        attributes = context.obtainStyledAttributes(attrs, R.styleable.LabelDecimalPicker);
        // Yields null when the attribute is absent, replacing the "" set above; the description
        // methods check for both.
        unit = attributes.getString(R.styleable.LabelDecimalPicker_unit);
        attributes.recycle();

        //init delete button
        deleteButton = findViewById(R.id.deleted);
        deleteButton.setOnClickListener(new LabelDecimalPickerClickListener(this, 1));
        // Visibility is decided once here from showNone and the enabled state; setEnabled only
        // toggles plus and minus.
        if (showNone && isEnabled())
            deleteButton.setVisibility(View.VISIBLE);
        else
            deleteButton.setVisibility(View.GONE);
    }

    public String getFormattedInterval() {
        String returnValue = "";
        if (value == null)
            return returnValue;

        // The interval shown is stepValue with two decimals inside (0, 1), otherwise "1".
        if (value > 0 && value < 1)
            returnValue = TextFormatUtils.formatNumber(stepValue, 2);
        else
            returnValue = new DecimalFormat("#").format(1);
        return returnValue;
    }

    public Double getValue() {
        return value;
    }

    /**
     * Does nothing at 0 or null. Inside (0, 1) the value steps down by stepValue but never below
     * 0.0; from 1 or more it drops by 1, so 2.5 goes to 1.5, then 0.5, then 0.4.
     */
    public final void decrement() {
        if (value != null && value > 0) {
            validateRequired();
            if (value > 0 && value < 1)
                value = Math.max(0.0, value - stepValue);
            else
                value -= 1;
            formattedText = value.toString();
            setValue(value);
            // Places the cursor using the length of formattedText after setValue has reformatted
            // it.
            int position = formattedText.length();
            editText.setSelection(position);
            if (isEnabled() && numberChangedListener != null) {
                numberChangedListener.onValue(value);
            }
        }
    }

    /**
     * At or above maxValue it returns without notifying anyone. From 0 the step is 1, since 0 is
     * not inside (0, 1). Above maxValue setValue caps the result, so 9998.5 + 1 becomes 9999. A
     * null value becomes 0.0 without validation.
     */
    public final void increment() {
        if (value != null) {
            if (value < maxValue) {
                validateRequired();
                if (value > 0 && value < 1)
                    value += stepValue;
                else
                    value += 1;
            } else {
                return;
            }
        } else {
            value = 0.0;
        }
        formattedText = value.toString();
        setValue(value);
        int position = formattedText.length();
        editText.setSelection(position);
        if (isEnabled() && numberChangedListener != null) {
            numberChangedListener.onValue(value);
        }
    }

    public final void updateDecrementDescription() {
        if (minusButton != null) {
            if (unit == null || unit.isEmpty())
                minusButton.setContentDescription(String.format(getContext().getString(R.string.access_decremt_by), getFormattedInterval()));
            else
                minusButton.setContentDescription(unit + String.format(getContext().getString(R.string.access_decremt_by), getFormattedInterval()));
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (minusButton != null && plusButton != null) {
            // Disabling hides the step buttons instead of greying them.
            if (enabled) {
                minusButton.setVisibility(View.VISIBLE);
                plusButton.setVisibility(View.VISIBLE);
            } else {
                minusButton.setVisibility(View.GONE);
                plusButton.setVisibility(View.GONE);
            }
        }
    }

    public void setOnNumberChangedListener(DoubleValueListener listener) {
        this.numberChangedListener = listener;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    //set value and update textView
    public void setValue(Double newValue) {
        if (newValue != null) {
            if (newValue > maxValue)
                newValue = maxValue;
            // A negative argument leaves value and formattedText unchanged, yet its text is still
            // passed to setText below.
            if (newValue >= 0) {
                value = newValue;
                formattedText = TextFormatUtils.formatNumber(newValue, decimalPlaces);
            }
            String text = TextFormatUtils.formatGermanNumber(newValue);
            setText(text);
        } else {
            setText("");
        }
        updateIncrementDescription();
        updateDecrementDescription();
    }

    public final void updateIncrementDescription() {
        if (plusButton != null) {
            if (unit == null || unit.isEmpty())
                plusButton.setContentDescription(String.format(getContext().getString(R.string.access_increment_by), getFormattedInterval()));
            else
                plusButton.setContentDescription(unit + String.format(getContext().getString(R.string.access_increment_by), getFormattedInterval()));
        }
    }
}
