/*
 * Labeled text field built on TextInputLayout. The constructor inflates the given layout into
 * itself, finds the inner input layout and edit text by id, attaches listeners and applies the
 * enabled, filter and text attributes from XML. A LayoutFeld pushed in through setLayoutFeld sets
 * visibility, label and the field's level: required for Pflichtfeld 2, recommended for 1. The
 * required check runs in two steps: getPflichtFeld arms pflichtfeldPending, and from then on
 * validateRequired, also run by setText, keeps the error in step with the content. Text, value
 * type, error and label survive recreation in a Bundle keyed by the view id.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputLayout;

import de.peltevia.vivendimobil.data.classes.LayoutFeld;
import de.peltevia.vivendimobil.data.classes.StringValue;
import de.peltevia.vivendimobil.gui.base.controls.MyEditText;
import de.peltevia.vivendimobil.gui.base.controls.MyTextInputLayout;
import de.peltevia.vivendimobil5.R;

public abstract class LabelTextInput extends TextInputLayout implements LayoutFieldTarget {
    /**
     * Shown as the floating hint; it falls back to getDefaultLabel when the XML gives no text.
     */
    public String labelText;
    /**
     * Found by id in the inflated layout and null if the layout lacks it; setLabelText, setFilter,
     * clearEndIcon and applyCompactPadding need these views to be present.
     */
    public final MyEditText editText;
    /**
     * Last value passed to setErrorText, kept even when the layout does not display errors, and
     * written to saved state.
     */
    public String errorText;
    /**
     * Comes from the isFilter attribute; when true, setFilter styles the field and setEnabled
     * leaves that look alone.
     */
    public boolean filterMode;
    /**
     * Holds whatever setFormattedText, setSpannableText or restore last stored; hasValue counts it
     * even after the edit text has been cleared.
     */
    public String formattedText;
    public final MyTextInputLayout inputLayout;
    /**
     * Stored by reference on the first setLayoutFeld; later calls copy their values into this same
     * object.
     */
    public LayoutFeld layoutField;
    /**
     * Set by getPflichtFeld and never cleared in this class; until it is set, validateRequired
     * shows no required error.
     */
    public boolean pflichtfeldPending;
    /**
     * Only carried through save and restore in this class.
     */
    public int valueType;

    public LabelTextInput(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet);
        this.labelText = "";
        this.errorText = "";
        this.formattedText = "";
        this.valueType = 0;
        this.pflichtfeldPending = false;
        this.filterMode = false;
        this.layoutField = null;
        SwitchTextWatcher switchTextWatcher = new SwitchTextWatcher(this, 4);
        NumberInputKeyListener numberInputKeyListener = new NumberInputKeyListener(this, 0);
        ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(i, this);
        MyTextInputLayout myTextInputLayout = (MyTextInputLayout) findViewById(R.id.input_layout);
        this.inputLayout = myTextInputLayout;
        MyEditText myEditText = (MyEditText) findViewById(R.id.label_text);
        this.editText = myEditText;
        // The listeners are attached only when the layout contains a label_text edit text.
        if (myEditText != null) {
            myEditText.setOnKeyListener(numberInputKeyListener);
            myEditText.addTextChangedListener(switchTextWatcher);
            myEditText.setOnFocusChangeListener(new PickerFocusListener(this, 1));
        }
        View viewFindViewById = findViewById(R.id.textinput_placeholder);
        if (viewFindViewById != null) {
            // The placeholder takes no space. It is hidden again after every
            // restore.
            viewFindViewById.setVisibility(View.GONE);
        }
        // The enabled attribute defaults to true and isFilter to false; a missing text attribute
        // falls back to getDefaultLabel, which subclasses can override.
        TypedArray typedArrayObtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.LabelControlBase);
        int enabledAttr = R.styleable.LabelControlBase_android_enabled;
        boolean applyFilter = true;
        boolean enabled = typedArrayObtainStyledAttributes.getBoolean(enabledAttr, true);
        this.filterMode = typedArrayObtainStyledAttributes.getBoolean(R.styleable.LabelControlBase_isFilter, false);
        String string = typedArrayObtainStyledAttributes.getString(R.styleable.LabelControlBase_android_text);
        this.labelText = string;
        if (string == null) {
            this.labelText = getDefaultLabel();
        }
        typedArrayObtainStyledAttributes.recycle();
        setLabelText(this.labelText);
        setEnabled(enabled);
        // Filter styling needs the input layout, so it is skipped when the layout has no
        // input_layout, even if isFilter is set.
        if (myTextInputLayout == null || !this.filterMode) {
            applyFilter = false;
        }
        if (applyFilter) {
            setFilter(context);
        }
    }

    /**
     * True when formattedText is non-empty or, with an edit text present, its content is; for
     * example, an empty formattedText with typed "7" gives true.
     */
    public boolean hasValue() {
        return !TextUtils.isEmpty(this.formattedText) || (this.editText != null && !TextUtils.isEmpty(getText()));
    }

    /**
     * Both level checks count only while the held LayoutFeld is active; a missing or inactive one
     * makes the field neither required nor recommended.
     */
    public final boolean isRecommendedField() {
        LayoutFeld layoutFeld = this.layoutField;
        return layoutFeld != null && layoutFeld.isActive() && this.layoutField.Pflichtfeld == 1;
    }

    public final boolean isRequiredField() {
        LayoutFeld layoutFeld = this.layoutField;
        return layoutFeld != null && layoutFeld.isActive() && this.layoutField.Pflichtfeld == 2;
    }

    /**
     * Creates a LayoutFeld if none is held, then re-runs setLayoutFeld so visibility, label and
     * mandatory marking follow; since the object is already held, the copy there is onto itself.
     */
    public final void setRequiredField() {
        if (this.layoutField == null) {
            this.layoutField = new LayoutFeld();
        }
        this.layoutField.Feldstil = 0;
        this.layoutField.Pflichtfeld = 2;
        setLayoutFeld(this.layoutField);
    }

    // Returns the missing required or recommended field, or null when nothing is missing.
    public PflichtFeld getPflichtFeld() {
        // Returns null when the view is not VISIBLE, already has a value, or is neither
        // required nor recommended. Otherwise it arms pflichtfeldPending, so later
        // validateRequired calls keep the error showing until the field is filled. Recommended
        // fields are reported here but get no error text.
        setErrorText("");
        // The earlier setErrorText("") clears any old error first, so a hidden or filled field
        // leaves no stale message behind.
        if (getVisibility() != View.VISIBLE || hasValue() || (!isRequiredField() && !isRecommendedField())) {
            return null;
        }
        this.pflichtfeldPending = true;
        validateRequired();
        // The entry carries the label and the level, 1 or 2, taken from the held LayoutFeld.
        return new PflichtFeld(this.labelText, this.layoutField.Pflichtfeld, 0);
    }

    @Override
    public void onRestoreInstanceState(Parcelable parcelable) {
        // Only a Bundle is handled; any other state is ignored and not passed to super.
        if (parcelable instanceof Bundle) {
            Bundle bundle = (Bundle) parcelable;
            StringValue stringValue = (StringValue) bundle.getSerializable(getSavedStateID());
            super.onRestoreInstanceState(bundle.getParcelable("instanceState"));
            if (stringValue != null) {
                this.valueType = stringValue.Value;
                // The saved text was read from the edit text, so formattedText now holds plain
                // text, and a non-empty value makes hasValue true.
                this.formattedText = stringValue.Text;
                String errorText = stringValue.Text2;
                this.errorText = errorText;
                // setText runs validateRequired, which may set or clear an error; setErrorText
                // comes after it, so the restored message wins.
                setText(this.formattedText);
                setErrorText(errorText);
                setLabelText(stringValue.Text3);
                View viewFindViewById = findViewById(R.id.textinput_placeholder);
                if (viewFindViewById != null) {
                    viewFindViewById.setVisibility(View.GONE);
                }
                requestLayout();
            }
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        StringValue stringValue = new StringValue();
        // Saves the edit text's content rather than formattedText, so HTML set through
        // setFormattedText comes back as its rendered text.
        stringValue.Text = getText();
        stringValue.Value = this.valueType;
        stringValue.Text2 = this.errorText;
        stringValue.Text3 = getLabelText();
        Bundle bundle = new Bundle();
        bundle.putParcelable("instanceState", super.onSaveInstanceState());
        // The key depends only on the view id (id 42 gives "SAVE_STATE_42"), so each field needs
        // an id unique in the saved hierarchy to get its own state back.
        bundle.putSerializable(getSavedStateID(), stringValue);
        return bundle;
    }

    /**
     * Shows the error only when the check is armed, the field is required rather than recommended,
     * and it has no value. Every other case clears the error, including one set by
     * showRequiredError or setErrorFromResource.
     */
    public final void validateRequired() {
        if (this.pflichtfeldPending && isRequiredField() && !hasValue()) {
            setErrorText(getContext().getString(R.string.error_pflichtfeld, getLabelText()));
        } else {
            setErrorText("");
        }
    }

    /**
     * Converts dp to pixels, rounding by adding 0.5 and truncating. At density 2.625 the 8 dp top
     * padding gives 21.5, so 21 px, and the 53 dp minimum height gives 139.625, so 139 px. Left,
     * right and bottom padding are kept.
     */
    public final void applyCompactPadding() {
        float f = getResources().getDisplayMetrics().density;
        View view = this.editText;
        view.setPadding(view.getPaddingLeft(), (int) ((8.0f * f) + 0.5f), view.getPaddingRight(), view.getPaddingBottom());
        view.setMinimumHeight((int) ((f * 53.0f) + 0.5f));
    }

    /**
     * For a required, empty field, concatValue builds the hint from the label and "*", and the
     * access_pflichtfeld string is appended to the content description; otherwise both are the
     * plain label.
     */
    public final void updateHint() {
        MyTextInputLayout myTextInputLayout = this.inputLayout;
        if (myTextInputLayout != null) {
            String description = this.labelText;
            String hint = description;
            if (isRequiredField() && !hasValue()) {
                hint = PathAndStringHelpers.concatValue(description, "*");
                description = ShapeAndTextUtils.appendStringResource(getContext(), R.string.access_pflichtfeld, PathAndStringHelpers.newBuilder(description));
            }
            myTextInputLayout.setContentDescription(description);
            myTextInputLayout.setHint(hint);
        }
    }

    public final void clearEndIcon() {
        MyTextInputLayout myTextInputLayout = this.inputLayout;
        // The icon view that remains is then marked IMPORTANT_FOR_ACCESSIBILITY_NO.
        myTextInputLayout.setEndIconMode(TextInputLayout.END_ICON_NONE);
        View viewFindViewById = myTextInputLayout.findViewById(R.id.text_input_end_icon);
        if (viewFindViewById != null) {
            viewFindViewById.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        }
    }

    public String getDefaultLabel() {
        return getContext().getString(R.string.design_label);
    }

    public String getLabelText() {
        return this.labelText;
    }

    public TextInputLayout getLayout() {
        return this.inputLayout;
    }

    public String getSavedStateID() {
        return "SAVE_STATE_" + getId();
    }

    /**
     * Returns "" when the layout has no edit text.
     */
    public String getText() {
        AppCompatEditText appCompatEditText = this.editText;
        return appCompatEditText != null ? String.valueOf(appCompatEditText.getText()) : "";
    }

    public View getView() {
        return this;
    }

    /**
     * Empty hook for subclasses.
     */
    public void onReset() {
    }

    /**
     * Styling is skipped when either inner view is missing or the field is a filter. Strokes 3 and
     * 5 are raw pixels, not scaled by density. A disabled field gets zero strokes, the disabled
     * fill, the read-only text color and a hidden end icon.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        MyTextInputLayout myTextInputLayout = this.inputLayout;
        if (myTextInputLayout == null) {
            return;
        }
        MyEditText myEditText = this.editText;
        if (myEditText == null || this.filterMode) {
            return;
        }
        int color = enabled ? ContextCompat.getColor(getContext(), R.color.input_layout_filled_color) : ContextCompat.getColor(getContext(), R.color.input_layout_filled_color_disabled);
        int color2 = enabled ? ContextCompat.getColor(getContext(), R.color.textColor) : ContextCompat.getColor(getContext(), R.color.colorReadOnlyText);
        int strokeWidth = enabled ? 3 : 0;
        int focusedStrokeWidth = enabled ? 5 : 0;
        myTextInputLayout.setEndIconVisible(enabled);
        myTextInputLayout.setBoxStrokeWidth(strokeWidth);
        myTextInputLayout.setBoxStrokeWidthFocused(focusedStrokeWidth);
        myTextInputLayout.setBoxBackgroundColor(color);
        myTextInputLayout.setDefaultHintTextColor(ColorStateList.valueOf(color2));
        myEditText.setTextColor(color2);
    }

    /**
     * With errors disabled, as setFilter leaves them, nothing is displayed, but the message is
     * still stored and saved.
     */
    public void setErrorText(String errorText) {
        this.errorText = errorText;
        TextInputLayout textInputLayout = this.inputLayout;
        if (textInputLayout != null) {
            if (TextUtils.isEmpty(errorText) || !textInputLayout.isErrorEnabled()) {
                textInputLayout.setError(null);
            } else {
                textInputLayout.setError(this.errorText);
                // the controls whose layout starts the field hidden show it with its error
                textInputLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Only the constructor calls this. The edit text becomes non-focusable, so it takes no typed
     * input, errors are turned off, and background, strokes and padding are removed.
     */
    public void setFilter(Context context) {
        android.view.View view = this.editText;
        if (view != null) {
            view.setBackgroundColor(ContextCompat.getColor(context, R.color.full_transparent));
            view.setFocusable(false);
        }
        MyTextInputLayout myTextInputLayout = this.inputLayout;
        myTextInputLayout.setErrorEnabled(false);
        myTextInputLayout.setBoxBackgroundColor(ContextCompat.getColor(context, R.color.full_transparent));
        myTextInputLayout.setBoxStrokeWidth(0);
        myTextInputLayout.setBoxStrokeWidthFocused(0);
        myTextInputLayout.setPadding(0, 0, 0, 0);
    }

    /**
     * The string is parsed as HTML for display while formattedText keeps the markup: "<b>5</b>"
     * shows 5, and getText then returns "5". Null becomes "". Unlike setText, this does not run
     * validateRequired.
     */
    public void setFormattedText(String formattedText) {
        this.formattedText = "";
        if (formattedText != null) {
            this.formattedText = formattedText;
        }
        TextView textView = this.editText;
        if (textView != null) {
            textView.setText(Html.fromHtml(this.formattedText));
        }
    }

    public void setHelperText(String helperText) {
        TextInputLayout textInputLayout = this.inputLayout;
        if (textInputLayout != null) {
            textInputLayout.setHelperText(helperText);
        }
    }

    /**
     * An empty label turns the floating hint off and applies compact padding. A non-empty label
     * only refreshes the hint text through updateHint; it does not switch the hint back on.
     */
    public void setLabelText(String labelText) {
        this.labelText = labelText;
        if (TextUtils.isEmpty(labelText)) {
            this.inputLayout.setHintEnabled(false);
            applyCompactPadding();
        } else {
            updateHint();
        }
    }

    /**
     * Copying four fields keeps the held object's identity, which setRequiredField and
     * resetLayoutField rely on when they pass it back in. Visibility goes through super, so the
     * setVisibility override cannot block it.
     */
    @Override
    public void setLayoutFeld(LayoutFeld layoutFeld) {
        LayoutFeld current = this.layoutField;
        if (current == null) {
            this.layoutField = layoutFeld;
        } else {
            current.Bezeichnung = layoutFeld.Bezeichnung;
            current.Feldstil = layoutFeld.Feldstil;
            current.ToolTip = layoutFeld.ToolTip;
            current.Pflichtfeld = layoutFeld.Pflichtfeld;
        }
        // Activity is read from the passed object. With an empty Bezeichnung the current label is
        // applied again, so the hint reflects the new Pflichtfeld level.
        if (layoutFeld.isActive()) {
            super.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(layoutFeld.Bezeichnung)) {
                setLabelText(this.labelText);
            } else {
                setLabelText(layoutFeld.Bezeichnung);
            }
            int i = layoutFeld.Pflichtfeld;
            ViewUtils2.markMandatory(getContext(), this, i);
            return;
        }
        super.setVisibility(View.GONE);
    }

    /**
     * Shows the text as the edit text's own hint instead of a floating label, with the same
     * required star and description rule as updateHint; labelText is left unchanged.
     */
    public void setPlaceholder(String description) {
        MyTextInputLayout myTextInputLayout = this.inputLayout;
        if (myTextInputLayout == null) {
            return;
        }
        TextView textView = this.editText;
        if (textView == null) {
            return;
        }
        String hint = description;
        if (isRequiredField() && !hasValue()) {
            hint = PathAndStringHelpers.concatValue(description, "*");
            description = ShapeAndTextUtils.appendStringResource(getContext(), R.string.access_pflichtfeld, PathAndStringHelpers.newBuilder(description));
        }
        myTextInputLayout.setContentDescription(description);
        myTextInputLayout.setHintEnabled(false);
        textView.setHint(hint);
        applyCompactPadding();
    }

    /**
     * formattedText keeps only the plain string, while the edit text shows the spans.
     */
    public void setSpannableText(SpannableString spannableString) {
        this.formattedText = "";
        if (spannableString != null) {
            this.formattedText = spannableString.toString();
        }
        TextView textView = this.editText;
        if (textView != null) {
            textView.setText(spannableString);
        }
    }

    /**
     * A non-empty text clears the error, then validateRequired checks again. hasValue still counts
     * formattedText, so after setFormattedText("x"), a call to setText("") shows no required
     * error.
     */
    public void setText(String text) {
        android.widget.EditText editText = this.editText;
        if (editText != null) {
            editText.setText((CharSequence) text);
        }
        if (!TextUtils.isEmpty(text)) {
            setErrorText("");
        }
        validateRequired();
    }

    /**
     * Sets the color on both the layout's edit text and this.editText; when they are the same
     * view, it is simply set twice.
     */
    public void setTextViewColor(int i) {
        MyTextInputLayout myTextInputLayout = this.inputLayout;
        if (myTextInputLayout != null && myTextInputLayout.getEditText() != null) {
            myTextInputLayout.getEditText().setTextColor(i);
        }
        TextView textView = this.editText;
        if (textView != null) {
            textView.setTextColor(i);
        }
    }

    /**
     * Calls are ignored while the held LayoutFeld is inactive, so an inactive field stays GONE;
     * with no LayoutFeld, any visibility is applied.
     */
    @Override
    public void setVisibility(int i) {
        LayoutFeld layoutFeld = this.layoutField;
        if (layoutFeld == null || layoutFeld.isActive()) {
            super.setVisibility(i);
        }
    }

    @Override
    public MyEditText getEditText() {
        return this.editText;
    }

    /**
     * Pflichtfeld 0 makes the field neither required nor recommended, so getPflichtFeld returns
     * null and validateRequired clears the error.
     */
    public final void resetLayoutField() {
        if (this.layoutField == null) {
            this.layoutField = new LayoutFeld();
        }
        this.layoutField.Feldstil = 0;
        this.layoutField.Pflichtfeld = 0;
        setLayoutFeld(this.layoutField);
    }

    /**
     * Shows the error regardless of pflichtfeldPending or content; the next validateRequired
     * clears it unless the check is armed and the field is empty.
     */
    public final void showRequiredError() {
        setErrorText(getContext().getString(R.string.error_pflichtfeld, getLabelText()));
    }

    /**
     * toString drops any styling in the resource text.
     */
    public final void setErrorFromResource(int i) {
        setErrorText(getContext().getText(i).toString());
    }

    /**
     * Replaces the end icon with the drawable ViewUtils2 returns for i; clicks go to a
     * RunnableClickListener that wraps the runnable.
     */
    public final void setEndIconAction(int i, Runnable runnable) {
        MyTextInputLayout myTextInputLayout = this.inputLayout;
        if (myTextInputLayout != null) {
            // Removing the error icon drawable means an error shows no icon
            // of its own.
            myTextInputLayout.setEndIconMode(TextInputLayout.END_ICON_CUSTOM);
            myTextInputLayout.setErrorIconDrawable(null);
            myTextInputLayout.setEndIconDrawable(ViewUtils2.getIconDrawable(i, getContext()));
            myTextInputLayout.setEndIconOnClickListener(new RunnableClickListener(runnable, 1));
        }
    }

    // j-data: called by screens right after they find the field (WoundBodyLocationStep, SchmerzProtokollEditFragment); the field is set up by its constructor, so there is nothing more by default
    public void setupView() {
    }
}
