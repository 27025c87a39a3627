/*
 * A compound control for a whole number from 0 to 1439, shown in a text field between a decrement
 * button and an increment button inflated from number_picker. Both buttons get click, long-click
 * and touch listeners bound to this picker. increment and decrement change the number by one and
 * report it to the target of onNumberChangedListener. setValue sets the number silently and clamps
 * it. The number survives recreation in a Bundle that holds the superclass state and a StringValue
 * stored under getSavedStateID.
 */
package de.peltevia.vivendimobil.gui.base.controls;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import de.peltevia.vivendimobil.data.classes.EinsatzItem;
import de.peltevia.vivendimobil.data.classes.StringValue;
import de.peltevia.vivendimobil.gui.einsatz.EinsatzDauerUebersicht;
import de.peltevia.vivendimobil5.R;

import unnamed.CallbackHandler;
import unnamed.NumberInputKeyListener;
import unnamed.NumberPickerClickListener;
import unnamed.NumberPickerLongClickListener;
import unnamed.PickerVoiceTouchListener;
import unnamed.SelectAllOnFocusListener;

public class NumberPicker extends LinearLayout
{
    public final EditText valueField;

    public final ImageButton incrementButton;
    public final ImageButton decrementButton;

    /**
     * value, valueText and boxedValue hold the same number as int, string and Integer. setValue,
     * increment and decrement update all three together.
     */
    public int value = 0;
    public String valueText = "";

    public final android.os.Handler repeatHandler = new android.os.Handler();

    public boolean autoRepeat = false;
    public boolean longPressActive = false;
    public Integer boxedValue;

    public String unit = "";
    /**
     * When this is set, increment and decrement pass each step to its target, which must be an
     * EinsatzDauerUebersicht.
     */
    public CallbackHandler onNumberChangedListener = null;

    public NumberPicker(final Context context, final AttributeSet attrs)
    {
        super(context, attrs);

        LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        li.inflate(R.layout.number_picker, this);

        // set the correct click listeners on view objects
        incrementButton = findViewById(R.id.titlebar_button_right);

        // unit is still empty while the constructor runs, so both descriptions start without a
        // unit prefix; setUnit rewrites them later.
        if (unit != null && !unit.isEmpty())
        {
            incrementButton.setContentDescription(unit + " "
                    + String.format(getContext().getString(R.string.access_increment_by), String.valueOf(1)));
        }
        else
        {
            incrementButton.setContentDescription(
                    String.format(getContext().getString(R.string.access_increment_by), String.valueOf(1)));
        }

        // The listeners learn which button they serve from the second argument: the click and long
        // click listeners increment with 1, the touch listener ends the increment's repeat with 0.
        incrementButton.setOnClickListener(new NumberPickerClickListener(this, 1));
        incrementButton.setOnLongClickListener(new NumberPickerLongClickListener(this, 1));
        incrementButton.setOnTouchListener(new PickerVoiceTouchListener(this, 0));

        valueField = findViewById(R.id.text);

        boxedValue = value;
        valueField.setOnKeyListener(new NumberInputKeyListener(this, 1));
        valueField.setOnFocusChangeListener(new SelectAllOnFocusListener());
        valueField.setText(String.format("%d", boxedValue));
        valueField.setClickable(false);

        decrementButton = findViewById(R.id.titlebar_button_left);

        if (unit != null && !unit.isEmpty())
        {
            decrementButton.setContentDescription(unit + " "
                    + String.format(getContext().getString(R.string.access_decremt_by), String.valueOf(1)));
        }
        else
        {
            decrementButton.setContentDescription(
                    String.format(getContext().getString(R.string.access_decremt_by), String.valueOf(1)));
        }

        // The decrement button gets the mirrored arguments: 0 for click and long click, 1 for its
        // touch listener.
        decrementButton.setOnClickListener(new NumberPickerClickListener(this, 0));
        decrementButton.setOnLongClickListener(new NumberPickerLongClickListener(this, 0));
        decrementButton.setOnTouchListener(new PickerVoiceTouchListener(this, 1));
    }

    public String getSavedStateID()
    {
        return "SAVE_STATE_" + getId();
    }

    public int getValue()
    {
        // Unboxes boxedValue, which the constructor sets to 0 and every setter assigns from an
        // int, so it is not null here.
        return boxedValue;
    }

    @Override
    public final void onRestoreInstanceState(final Parcelable state)
    {
        if (state instanceof Bundle)
        {
            Bundle bundle = (Bundle) state;
            // Both entries are read under the keys that onSaveInstanceState writes; a state that
            // is not a Bundle is ignored entirely.
            StringValue container = (StringValue) bundle.getSerializable(getSavedStateID());
            super.onRestoreInstanceState(bundle.getParcelable("instanceState"));

            if (container != null)
            {
                value = container.Value;
                valueText = container.Text;
                // setValue applies the clamp again and refreshes the field, so a stored 2000 comes
                // back as 1439. A negative stored value leaves the field text unchanged.
                setValue(value);
                requestLayout();
            }
        }
    }

    @Override
    public final Parcelable onSaveInstanceState()
    {
        StringValue container = new StringValue();
        if (valueField != null)
            container.Text = valueField.getText().toString();
        else /* text alternativ aus dem gespeicherten Feld */
            container.Text = valueText;
        container.Value += value;
        Bundle bundle = new Bundle();
        bundle.putParcelable("instanceState", super.onSaveInstanceState());
        bundle.putSerializable(getSavedStateID(), container);
        return bundle;
    }

    @Override
    public void setEnabled(boolean enabled)
    {
        super.setEnabled(enabled);

        decrementButton.setEnabled(enabled);
        incrementButton.setEnabled(enabled);

        incrementButton.setClickable(enabled);
        decrementButton.setClickable(enabled);

        decrementButton.setFocusable(enabled);
        incrementButton.setFocusable(enabled);

        // Enabled or not, all three parts stay visible, and only the buttons change their enabled,
        // clickable and focusable state.
        valueField.setVisibility(View.VISIBLE);
        decrementButton.setVisibility(View.VISIBLE);
        incrementButton.setVisibility(View.VISIBLE);

        valueField.setClickable(false);

        // After any setEnabled call the number field shows no cursor and cannot take focus,
        // whichever value enabled has.
        valueField.setCursorVisible(false);
        valueField.setFocusable(false);
        valueField.setFocusableInTouchMode(false);
    }

    public void setOnNumberChangedListener(final CallbackHandler value)
    {
        onNumberChangedListener = value;
    }

    public void setUnit(final String value)
    {
        unit = value;
        // With unit "km" each description starts with "km " and is followed by the
        // access_increment_by or access_decremt_by text for step 1. A null or empty unit gives no
        // prefix.
        String prefix = (unit != null && !unit.isEmpty()) ? unit + " " : "";
        incrementButton.setContentDescription(prefix
                + String.format(getContext().getString(R.string.access_increment_by), String.valueOf(1)));
        decrementButton.setContentDescription(prefix
                + String.format(getContext().getString(R.string.access_decremt_by), String.valueOf(1)));
    }

    public void setValue(int value)
    {
        // Values above 1439 are clamped to 1439 and negatives are ignored: setValue(2000) shows
        // 1439, while setValue(-5) keeps the old number. No listener is notified.
        if (value > 1439)
            value = 1439;
        if (value >= 0)
        {
            boxedValue = value;
            this.value = value;
            valueText = boxedValue.toString();
            valueField.setText(String.format("%d", boxedValue));
        }
    }

    public final void increment()
    {
        // At 1439 the call does nothing: the value does not change and no listener is notified.
        if (boxedValue < 1439)
        {
            boxedValue += 1;
            valueText = boxedValue.toString();
            value = boxedValue;
            valueField.setText(String.format("%d", boxedValue));
            // Only an enabled picker reports. The view's tag must be an EinsatzItem and the
            // handler's target an EinsatzDauerUebersicht; the new number, the item and this picker
            // are passed to updateDuration.
            if (isEnabled() && onNumberChangedListener != null)
            {
                int newValue = boxedValue;
                CallbackHandler handler = onNumberChangedListener;
                EinsatzItem item = (EinsatzItem) getTag();
                EinsatzDauerUebersicht owner = (EinsatzDauerUebersicht) handler.target;
                owner.updateDuration(newValue, item, this);
            }
        }
    }

    public final void decrement()
    {
        // At 0 the call does nothing, so this path never takes the number below 0. Otherwise it
        // mirrors increment step by step.
        if (boxedValue > 0)
        {
            boxedValue -= 1;
            valueText = boxedValue.toString();
            value = boxedValue;
            valueField.setText(String.format("%d", boxedValue));
            if (isEnabled() && onNumberChangedListener != null)
            {
                int newValue = boxedValue;
                CallbackHandler handler = onNumberChangedListener;
                EinsatzItem item = (EinsatzItem) getTag();
                EinsatzDauerUebersicht owner = (EinsatzDauerUebersicht) handler.target;
                owner.updateDuration(newValue, item, this);
            }
        }
    }
}
