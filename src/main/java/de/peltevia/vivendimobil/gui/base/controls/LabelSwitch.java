/*
 * Labelled on/off switch built on LabelTextInput: a SwitchMaterial carries the state and shows
 * onText or offText. An optional image button appears when the iconDetail attribute names an icon.
 * User toggles run through onCheckedChanged, which notifies checkedListener and then calls
 * updateLabel, while setCheckedInternal can change the state without that notification. The switch
 * keeps no saved state of its own: onSaveInstanceState copies the state into valueType as 1 or 0
 * before the inherited save, and onRestoreInstanceState reads it back after the inherited restore.
 */
package de.peltevia.vivendimobil.gui.base.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.switchmaterial.SwitchMaterial;

import de.peltevia.vivendimobil5.R;

import unnamed.CheckBoxListener;
import unnamed.LabelTextInput;
import unnamed.ViewClickDispatcher;
import unnamed.ViewUtils2;

public class LabelSwitch extends LabelTextInput implements CompoundButton.OnCheckedChangeListener {
    public static final int NO_STATE = 0;
    public CheckBoxListener checkedListener;
    public String onText;
    public String offText;

    public final SwitchMaterial switchView;
    public final MyImageButton iconButton;

    public LabelSwitch(Context context, AttributeSet attrs) {
        super(context, attrs, R.layout.label_switch);

        this.checkedListener = null;

        this.switchView = findViewById(R.id.button_switch);

        this.switchView.setOnCheckedChangeListener(this);
        // With saving disabled on the switch itself, valueType is the only place the checked state
        // is carried through a save and restore.
        this.switchView.setSaveEnabled(false);
        this.switchView.setSaveFromParentEnabled(false);

        this.iconButton = findViewById(R.id.image);

        TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.LabelControlBase);
        this.iconButton.setEnabled(this.isEnabled());

        int iconResource = styledAttributes.getResourceId(R.styleable.LabelControlBase_iconDetail, 0);
        if (iconResource > 0) {
            this.iconButton.setVisibility(VISIBLE);
            Drawable iconDrawable = ViewUtils2.getIconDrawable(iconResource, this.getContext());
            this.iconButton.setImageDrawable(iconDrawable);
            this.iconButton.setClickable(true);
            this.iconButton.setOnClickListener(new ViewClickDispatcher(this, 15));
        }

        // android:text gives the "on" text, falling back to design_label when the attribute is
        // absent.
        this.onText = styledAttributes.getString(R.styleable.LabelControlBase_android_text);
        if (this.onText==null) {
            this.onText = this.getContext().getString(R.string.design_label);
        }

        this.switchView.setText(this.onText);

        // design_label doubles as the default here, so it marks "no showOffText"; then offText
        // equals onText and toggling leaves the text unchanged. Example: text "Active" without
        // showOffText shows "Active" in both states.
        int textOff = styledAttributes.getResourceId(R.styleable.LabelControlBase_showOffText, R.string.design_label);
        if (textOff != R.string.design_label) {
            this.offText = context.getString(textOff);
        } else {
            this.offText = this.onText;
        }

        styledAttributes.recycle();
    }

    public boolean getChecked() {
        return this.switchView.isChecked();
    }

    @Override
    public String getLabelText() {
        return this.getChecked() ? this.onText : this.offText;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (this.checkedListener!=null) {
            // The listener receives null as its button argument, not this control.
            this.checkedListener.onCheckChanged(null, isChecked);
        }

        this.updateLabel();
    }

    @Override
    public final void onRestoreInstanceState(Parcelable savedState) {
        super.onRestoreInstanceState(savedState);

        // Only 1 means checked; any other stored value unchecks the switch, and setChecked
        // notifies checkedListener when the state actually differs.
        this.setChecked(this.valueType==1);
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        this.valueType = (this.getChecked()) ? 1 : 0;
        return super.onSaveInstanceState();
    }

    public final void setCheckedInternal(boolean checked, boolean performAction) {
        SwitchMaterial switchView = this.switchView;
        if (!performAction) {
            // Detaching the listener suppresses onCheckedChanged and checkedListener for this one
            // change; the listener is reattached in every case afterwards.
            switchView.setOnCheckedChangeListener(null);
        }
        switchView.setChecked(checked);
        switchView.setOnCheckedChangeListener(this);

        // updateLabel is called directly because onCheckedChanged may not have run.
        this.updateLabel();
    }

    public final void updateLabel() {
        // show the text for the current state without overwriting the stored on/off texts
        if (this.getChecked()) {
            this.switchView.setText(this.onText);
        } else {
            this.switchView.setText(this.offText);
        }
    }

    public void setChecked(boolean checked) {
        // Unlike setCheckedInternal, this keeps the listener attached, so a real change notifies
        // checkedListener.
        this.switchView.setChecked(checked);
        this.updateLabel();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        TextView hintMessage = this.switchView;
        // switchView is null until the constructor assigns it, so calls that arrive earlier skip
        // the colouring.
        if (hintMessage!=null) {
            int colorResource = (enabled) ? R.color.textColor : R.color.colorReadOnlyText;

            int color = ContextCompat.getColor(this.getContext(), colorResource);
            hintMessage.setTextColor(color);
        }
    }

    @Override
    public void setLabelText(String labelText) {
        TextView hd = this.switchView;
        if (hd!=null) {
            // Both texts are overwritten, so a separate off text from showOffText is lost and the
            // label stays the same in both states.
            this.onText = labelText;
            this.offText = labelText;
            hd.setText(labelText);
        }
    }

    public void setOnCheckedChangeListener(CheckBoxListener checkedListener) {
        this.checkedListener = checkedListener;
    }

    public void setTextViewIcon(int resId) {
        MyImageButton textView = this.iconButton;
        // Any id above 0 shows the icon; 0 or less hides it with GONE so it takes no space.
        if (resId > 0) {
            Drawable iconDrawable = ViewUtils2.getIconDrawable(resId, this.getContext());
            textView.setImageDrawable(iconDrawable);
            textView.setVisibility(VISIBLE);
        } else {
            textView.setVisibility(GONE);
        }
    }
}
