/*
 * Text or number entry field on LabelTextInput, with a SwitchTextWatcher on its edit text and an
 * optional filter mode chosen by the isFilter attribute. getNumber, getLongNumber and getDouble
 * read numbers back by parsing the current text, and setNumber writes them. applyInputType sets
 * the keyboard type and builds the input filters for a length limit and decimal entry.
 */
package de.peltevia.vivendimobil.gui.base.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import de.peltevia.vivendimobil5.R;

import unnamed.AppHelper;
import unnamed.DecimalInputFilter;
import unnamed.LabelTextInput;
import unnamed.SwitchTextWatcher;
import unnamed.ChildActionListener;

public class LabelTextPicker extends LabelTextInput {
    public ChildActionListener textChangeListener;

    public LabelTextPicker(Context context, AttributeSet attrs) {
        super(context, attrs, R.layout.label_text_picker);
        this.textChangeListener = null;

        SwitchTextWatcher watcher = new SwitchTextWatcher(this, 6);
        if (this.editText!=null) {
            this.editText.addTextChangedListener(watcher);
            this.editText.setOnKeyListener(null);
        }

        TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.LabelControlBase);

        boolean isFilter = styledAttributes.getBoolean(R.styleable.LabelControlBase_isFilter, false);
        styledAttributes.recycle();
        this.clearEndIcon();
        if (isFilter) {
            this.setFilter(context);
        }
    }

    public double getDouble() {
        String text = this.getText();
        return AppHelper.parseDoubleOrFraction(text);
    }

    public long getLongNumber() {
        String text = this.getText();
        // Starts at 0, so empty, blank or unparsable text all return 0; for example " 42 " gives
        // 42, while "4.2" or "" give 0.
        Long theValue = Long.valueOf(0L);
        try
        {
            if (!TextUtils.isEmpty(text)) {
                theValue = Long.parseLong(text.trim());
            }
        }
        catch ( NumberFormatException e ) {
            // no action needed
        }
        return theValue;
    }

    public int getNumber() {
        String text = this.getText();
        return AppHelper.parseIntOrZero(text);
    }

    public final void applyInputType(int inputType, int maxLength, boolean isDecimal) {
        // Counts the needed filters first so the array has no empty slots: one for a length limit,
        // and one more for a decimal numeric field.
        int filtersCount = 0;
        int filterIndex = 0;

        if (maxLength > 0) {
            filtersCount++;
        }

        if (inputType == InputType.TYPE_CLASS_NUMBER || inputType == InputType.TYPE_NUMBER_FLAG_DECIMAL) {
            if (isDecimal) {
                filtersCount++;
            }
        }

        InputFilter[] filters = null;
        if (filtersCount > 0) {
            filters = new InputFilter[filtersCount];
            if (maxLength > 0) {
                filters[filterIndex++] = new InputFilter.LengthFilter(maxLength);
            }
        }

        TextView tv = this.editText;
        // Decimal numeric fields switch to the phone keypad and put the DecimalInputFilter after
        // any length filter. Example: TYPE_CLASS_NUMBER, maxLength 5 and isDecimal true give the
        // filters LengthFilter(5) and DecimalInputFilter(1).
        if (inputType == InputType.TYPE_CLASS_NUMBER && isDecimal) {
            tv.setInputType(InputType.TYPE_CLASS_PHONE);
            // filterIndex is below the length only when the decimal slot was counted above.
            if (filters!= null && filterIndex<filters.length) {
                filters[filterIndex] = new DecimalInputFilter(1);
            }
        }
        else if (inputType == InputType.TYPE_NUMBER_FLAG_DECIMAL && isDecimal) {
            tv.setInputType(InputType.TYPE_CLASS_PHONE);
            if (filters!= null && filterIndex<filters.length) {
                filters[filterIndex] = new DecimalInputFilter(0);
            }
        }
        else {
            // Text fields get sentence capitalisation unless their variation is one of the three
            // password kinds, which are left as given. Example: plain TYPE_CLASS_TEXT becomes
            // TYPE_CLASS_TEXT | TYPE_TEXT_FLAG_CAP_SENTENCES.
            if ((inputType & InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_TEXT) {
                int variation = (inputType & InputType.TYPE_MASK_VARIATION);
                if (variation != InputType.TYPE_TEXT_VARIATION_PASSWORD
                        && variation != InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                        && variation != InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD) {
                    inputType |= InputType.TYPE_TEXT_FLAG_CAP_SENTENCES;
                }
            }
            tv.setInputType(inputType);
        }

        // When no filter is needed, the field keeps whatever filters it already had; they are not
        // cleared.
        if (filters != null) {
            tv.setFilters(filters);
        }
    }

    @Override
    public void setFilter(Context context) {
        super.setFilter(context);
        View editLayoutView = this.editText;
        // In filter mode the edit text must take focus by touch and by keyboard.
        editLayoutView.setFocusable(true);
        editLayoutView.setFocusableInTouchMode(true);
    }

    public void setNumber(int number) {
        String numberString = String.format("%d", number);
        this.setText(numberString);
    }

    public void setNumber(long number) {
        String numberString = String.format("%d", number);
        this.setText(numberString);
    }

    public void setOnTextChangedListener(ChildActionListener textChangeListener) {
        this.textChangeListener = textChangeListener;
    }

    /**
     * One flag drives clicks, cursor and both focus modes, so setReadOnly(false) restores all four
     * together.
     */
    public void setReadOnly(boolean isReadOnly) {
        MyEditText et = this.editText;
        et.setClickable(!isReadOnly);
        et.setCursorVisible(!isReadOnly);
        et.setFocusable(!isReadOnly);
        et.setFocusableInTouchMode(!isReadOnly);
    }
}
