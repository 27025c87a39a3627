/*
 * Wraps a Material checkbox in a labelled input control inflated from the label_checkbox layout,
 * and takes its caption, detail icon and clickability from styled XML attributes. The caption
 * lives on the checkbox itself, so label text, getText and saved state all go through the checkbox
 * and not through an edit field. Checked state passes through inherited fields: saving writes it
 * into valueType as 1 or 0 and the caption into formattedText before the superclass saves, and
 * restoring reads both back only after the superclass has restored them. Error text is shown in a
 * separate view that is hidden when cleared.
 */
package de.peltevia.vivendimobil.gui.base.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.checkbox.MaterialCheckBox;

import de.peltevia.vivendimobil5.R;

import unnamed.LabelTextInput;
import unnamed.ViewUtils2;

public class LabelCheckBox extends LabelTextInput {
    public final MaterialCheckBox checkBox;
    public final MyTextView errorText2;

    public LabelCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs, R.layout.label_checkbox);

        checkBox = findViewById(R.id.button_checkbox);
        final MyImageButton editButton = findViewById(R.id.image);
        errorText2 = findViewById(R.id.errorText);

        //  init attributes
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.LabelControlBase);

        // The detail button only shows an icon and never reacts; it is made visible only when an
        // iconDetail resource is given, and resource id 0 means the attribute is absent.
        editButton.setEnabled(false);
        int iconResource = attributes.getResourceId(R.styleable.LabelControlBase_iconDetail, 0);
        if (iconResource > 0) {
            editButton.setVisibility(View.VISIBLE);
            editButton.setImageDrawable(ViewUtils2.getIconDrawable(iconResource, getContext()));
        }
        String text = attributes.getString(R.styleable.LabelControlBase_android_text);
        // Without android:text the caption falls back to the design_label string.
        if (text == null) {
            text = getContext().getString(R.string.design_label);
        }
        checkBox.setText(text);
        // Clickable defaults to true when the attribute is not set.
        checkBox.setClickable(attributes.getBoolean(R.styleable.LabelControlBase_android_clickable, true));
        attributes.recycle();
    }

    @Override
    public final boolean hasValue() {
        // checkBox is assigned only after super(...) returns, so a call made while the superclass
        // constructor runs sees null; this guard, and those in setEnabled and setLabelText, turn
        // such calls into a false result or a no-op.
        return checkBox != null && checkBox.isChecked();
    }

    public boolean getChecked() {
        return checkBox.isChecked();
    }

    @Override
    public String getText() {
        return String.valueOf(checkBox.getText());
    }

    @Override
    public final void setErrorText(String value) {
        // Only null hides the view; an empty string keeps it visible but blank.
        if (value != null) {
            errorText2.setText(value);
            errorText2.setVisibility(VISIBLE);
        } else {
            errorText2.setText(null);
            errorText2.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);
        // Must run after super.onRestoreInstanceState, which is what fills valueType and
        // formattedText again; 1 means checked, anything else unchecked.
        setChecked(valueType == 1);
        setLabelText(formattedText);
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        // Both fields are set before super.onSaveInstanceState so that the saved state already
        // holds the current check and caption.
        valueType = getChecked() ? 1 : 0;
        formattedText = getText();
        return super.onSaveInstanceState();
    }

    public void setChecked(boolean value) {
        checkBox.setChecked(value);
    }

    @Override
    public void setClickable(boolean value) {
        super.setClickable(value);
        // Forwarded because the inner checkbox is the view that handles the touch.
        checkBox.setClickable(value);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (checkBox != null) {
            // Only the caption colour changes here; the enabled flag itself is handled by the
            // superclass.
            checkBox.setTextColor(enabled ? ContextCompat.getColor(getContext(),R.color.textColor) : ContextCompat.getColor(getContext(),R.color.colorReadOnlyText));
        }
    }

    @Override
    public void setLabelText(String text) {
        if (checkBox != null) {
            checkBox.setText(text);
        }
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        checkBox.setOnCheckedChangeListener(listener);
    }
}
