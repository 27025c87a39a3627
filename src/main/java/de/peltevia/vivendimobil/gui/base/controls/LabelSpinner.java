/*
 * Text field that shows a chosen entry instead of accepting typed input. Taps on the field or its
 * end icon go to LabelSpinnerClickListener. The chosen entry is stored as an int id in valueType
 * and its display text in formattedText, and NO_ID stands for nothing chosen. Screens supply the
 * choice through setSelectedValue or setSelectedNullable. When showNone is set, updateEndIcon
 * swaps the drop-down arrow for a delete icon while a value is present and the control is enabled,
 * and setEnabled and both setters call it so the icon follows both states. onReset hands dataType
 * and the current id to chooseListListener.
 */
package de.peltevia.vivendimobil.gui.base.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;

import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil5.R;

import unnamed.ActionCallback;
import unnamed.LabelSpinnerClickListener;
import unnamed.LabelTextInput;
import unnamed.ChildActionListener;
import unnamed.ViewUtils2;

public class LabelSpinner extends LabelTextInput {
    public static final int NO_ID = 0;
    /**
     * Passed unchanged to chooseListListener in onReset; both setDataType overloads write it.
     */
    public Integer dataType;
    /**
     * Read from the showNone XML attribute; only when it is true can the end icon become a delete
     * button.
     */
    public boolean showNone;
    public ChildActionListener chooseListListener;
    public ActionCallback elementClearedListener;


    public LabelSpinner(Context context, AttributeSet attrs) {
        super(context, attrs, R.layout.label_spinner);

        this.dataType = 0;

        this.showNone = false;
        this.chooseListListener = null;
        this.elementClearedListener = null;

        LabelSpinnerClickListener clickListener = new LabelSpinnerClickListener(this, 0);
        this.editText.setOnClickListener(clickListener);

        // TYPE_NULL keeps the soft keyboard away, so the text changes only through the setters.
        this.editText.setInputType(InputType.TYPE_NULL);
        this.editText.setSingleLine(false);

        this.inputLayout.setEndIconDrawable(R.drawable.vc_menu_down);
        LabelSpinnerClickListener clickListenerButton = new LabelSpinnerClickListener(this, 1);
        this.inputLayout.setEndIconOnClickListener(clickListenerButton);

        TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.LabelControlBase);
        this.showNone = styledAttributes.getBoolean(R.styleable.LabelControlBase_showNone, false);
        styledAttributes.recycle();

        // updateEndIcon repeats this hiding and may later make the icon reachable again once it
        // turns into a delete button.
        View view = inputLayout.findViewById(R.id.text_input_end_icon);
        if (view != null) {
            // hide button for talkback
            view.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
        }

    }

    @Override
    public final void onReset() {
        updateHint();
        // A disabled spinner only refreshes its hint; an enabled one passes dataType, its view and
        // the current id to the listener.
        if (this.chooseListListener != null && this.isEnabled()) {
            this.chooseListListener.onChildAction(dataType, getView(), this.valueType);
        }
    }

    public Integer getNullableValue() {
        // Maps the NO_ID sentinel to null; for example valueType 0 gives null and 17 gives 17.
        return (this.valueType == NO_ID) ? null : this.valueType;
    }

    public String getSelectedData() {
        return this.formattedText;
    }

    public int getSelectedId() {
        return this.valueType;
    }

    public final void setSelectedValue(int id, String dataText) {
        this.valueType = id;
        this.formattedText = dataText;
        this.setText(dataText);
        this.updateEndIcon();
    }

    public final void setSelectedNullable(Integer id, String dataText) {
        // null is stored as NO_ID, so setSelectedNullable(null, "") and setSelectedValue(0, "")
        // leave the same state, and a real entry with id 0 cannot be told apart from no selection.
        this.valueType = (id == null) ? NO_ID : id;
        this.formattedText = dataText;
        this.setText(dataText);
        this.updateEndIcon();
    }

    public final void updateEndIcon() {
        // Without showNone the icon is never touched here, so the arrow set in the constructor
        // stays.
        if (this.showNone) {
            MyTextInputLayout endLayout = this.inputLayout;
            if (endLayout != null) {
                // Starts from the arrow every time, so an earlier delete icon is undone when the
                // value is cleared or the control is disabled.
                this.inputLayout.setEndIconDrawable(R.drawable.vc_menu_down);
                View buttonView = endLayout.findViewById(R.id.text_input_end_icon);
                if (buttonView != null) {
                    // hide button for talkback
                    buttonView.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
                }
                // Example: with showNone set, a value chosen and the control enabled, the delete
                // icon is shown and described as the label plus the delete string, e.g. "Room
                // delete"; disabling the control brings back the arrow.
                if (hasValue() && this.isEnabled()) {
                    Drawable drawable = ViewUtils2.getIconDrawable(R.id.icon_deleted, getContext());
                    this.inputLayout.setEndIconDrawable(drawable);
                    if (buttonView != null) {
                        // focus button for talkback
                        buttonView.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);
                        String title = this.labelText + " " + getContext().getString(R.string.delete);
                        buttonView.setContentDescription(title);
                    }
                }
            }
        }
    }

    public void setDataType(GlobalInit.GlobalInitType dataType) {
        setDataType(dataType.getId());
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Refreshes the icon after the enabled flag changes, since updateEndIcon checks isEnabled.
        updateEndIcon();
    }

    public void setOnElementCleared(ActionCallback elementClearedListener) {
        this.elementClearedListener= elementClearedListener;
    }

    public void setOnShowChooseListActivity(ChildActionListener chooseListListener) {
        this.chooseListListener = chooseListListener;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    /**
     * Whether an entry is chosen (an id other than NO_ID, as getNullableValue reads it).
     */
    public boolean hasSelection() {
        return this.valueType != NO_ID;
    }

    // r2-b: MedikamentEditDosierplan: the spinner picks from a list the screen supplies (its dataType is the
    // screen's request code), which has no empty entry, so the arrow is never replaced by a delete icon
    public final void initCustomList() {
        this.showNone = false;
    }
}
