/*
 * Time field on LabelTextInput that is not typed into: taps on the field or its clock icon go to
 * LabelTimePickerClickListener. Times enter through setTime or setText and are shown by showTime.
 * formattedText holds either the formatted time or "-", which marks no time and is reachable only
 * when noneEnabled is set. With noneEnabled, the clock icon turns into a delete icon while a time
 * is shown; without it, setTime always fills in a time, defaulting to the current one. getTime
 * turns the display back into a MyDateTime.
 */
package de.peltevia.vivendimobil.gui.base.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil5.R;

import unnamed.ClickListenerSetter;
import unnamed.LabelTextInput;
import unnamed.LabelTimePickerClickListener;
import unnamed.TextFormatUtils;
import unnamed.ViewUtils2;

public class LabelTimePicker extends LabelTextInput {
    public static final int NO_VALUE = 0;
    public View.OnClickListener clickListener;
    public boolean noneEnabled;
    public ClickListenerSetter timeListener;

    public LabelTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs, R.layout.label_date_picker);

        noneEnabled = false;

        timeListener = null;
        clickListener = null;

        MyDateTime aDate = new MyDateTime();

        if (super.labelText==null) {
            super.labelText = this.getContext().getString(R.string.time);
        }

        LabelTimePickerClickListener clickListener = new LabelTimePickerClickListener(this,0);
        this.editText.setOnClickListener(clickListener);

        this.editText.setInputType(InputType.TYPE_NULL);
        this.editText.setSingleLine(false);

        this.inputLayout.setEndIconDrawable(R.drawable.vc_clock );
        LabelTimePickerClickListener clickListenerButton = new LabelTimePickerClickListener(this, 1);
        this.inputLayout.setEndIconOnClickListener(clickListenerButton);

        TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.LabelControlBase);
        noneEnabled = styledAttributes.getBoolean(R.styleable.LabelControlBase_showNone, false);
        styledAttributes.recycle();
        // With the showNone attribute the field starts empty and shows "-"; otherwise no time is
        // set here.
        if (noneEnabled) {
            aDate.setEmpty();
            this.setTime(aDate);
        }
    }

    @Override
    public String getDefaultLabel() {
        return this.getContext().getString(R.string.time);
    }

    public MyDateTime getTime() {
        if (this.noneEnabled && this.formattedText.equals("-")) {
            return new MyDateTime();
        }
        String inputValue = this.getText();
        // Example: text "14:30" gives the current date-time after parseTime has applied "14:30";
        // empty text, or "-" without noneEnabled, gives the current date-time unchanged.
        if (inputValue.length() > 0 && !this.formattedText.equals("-")) {
            MyDateTime time = MyDateTime.getCurrentDateTime();
            time.parseTime(inputValue);
            return time;
        } else {
            return MyDateTime.getCurrentDateTime();
        }
    }

    @Override
    public final void onReset() {
        updateHint();

        if (this.timeListener!=null && this.isEnabled()) {
            // Only an enabled control hands its view and clickListener to timeListener; setting a
            // new timeListener clears clickListener.
            this.timeListener.setClickListener(this.getView(), this.clickListener);
        }
    }

    public final void showTime(MyDateTime date) {
        // A null date leaves "-" in both the display and formattedText, which getTime and the
        // delete-icon check read as no time.
        this.formattedText = "-";
        String text = "-";
        if (date != null) {
            text = TextFormatUtils.formatTimeOnly(date, false);

            this.formattedText = TextFormatUtils.formatTimeOnly(date, false);
        }
        this.editText.setText(text);

        int buttonId = R.drawable.vc_clock;
        MyTextInputLayout endLayout = this.inputLayout;
        // Resetting to the clock first undoes a delete icon left from an earlier time.
        endLayout.setEndIconDrawable(buttonId);

        // hide button for talkback
        View view = endLayout.findViewById(R.id.text_input_end_icon);
        if (view != null) {
            view.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
        }

        // Example: with noneEnabled set, "08:15" shown and the control enabled, the delete icon
        // appears, described as the label plus the delete string; with "-" shown or the control
        // disabled, the clock stays.
        if (this.noneEnabled && !this.formattedText.equals("-") && this.isEnabled()) {
            Drawable drawable = ViewUtils2.getIconDrawable(R.id.icon_deleted, this.getContext());
            endLayout.setEndIconDrawable(drawable);
            if (view != null) {
                // focus button for talkback
                view.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);
                String title = this.labelText + " " + getContext().getString(R.string.delete);
                view.setContentDescription(title);
            }
        }

        // Showing a time clears the error text, while "-" keeps any existing error.
        if (!TextUtils.equals(text, "-")) {
            this.setErrorText("");
        }

        updateHint();
    }

    public void setNoneEnabled(boolean noneEnabled) {
        this.noneEnabled = noneEnabled;
        if (noneEnabled) {
            MyDateTime newDate = new MyDateTime();
            setTime(newDate);
        }
    }

    public void setOnShowTimePickerListener(ClickListenerSetter datePickerListener) {
        this.timeListener = datePickerListener;
        this.clickListener = null;
    }

    @Override
    public void setText(String text) {
        // "-" is ignored, so setText("-") leaves the shown time as it is instead of clearing it.
        if (!TextUtils.equals(text, "-")) {
            MyDateTime date = new MyDateTime();
            date.parseTime(text);
            this.setTime(date);
        }
    }

    public void setTime(MyDateTime aTime) {
        if (this.noneEnabled) {
            if (!MyDateTime.isNullOrEmpty(aTime)) {
                this.showTime(aTime);
            } else {
                this.showTime(null);
            }
        } else {
            // Without noneEnabled, a null or empty time never shows "-": it starts from a copy of
            // the current date-time and takes aTime's time only when aTime is given.
            MyDateTime newDate = new MyDateTime(MyDateTime.getCurrentDateTime());
            if (aTime != null) {
                newDate.setTime(aTime);
            }
            this.showTime(newDate);
        }
    }
}
