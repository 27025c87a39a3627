/*
 * List row with a checkbox and a label that carries an integer filter id. The MyMaterialCheckbox
 * is looked up lazily by id on first use, because it is not resolved in the constructor.
 */
package de.peltevia.vivendimobil.gui.base.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.peltevia.vivendimobil5.R;

import unnamed.ChoiceListBuilder;

/**
 * Listeneintrag mit Checkbox, an dem eine FilterId hinterlegt werden kann.
 */
public class CheckListItemView extends LinearLayout {
    public int filterId = 0;
    public MyMaterialCheckbox checkbox;

    public CheckListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CompoundButton getCheckBox() {
        if (this.checkbox == null) {
            this.checkbox = this.findViewById(R.id.mymaterialcheckbox);
        }

        // Returns null when no mymaterialcheckbox child exists, and then
        // setOnCheckedChangeListener throws NullPointerException.
        return this.checkbox != null ? this.checkbox.getCheckBox() : null;
    }

    /**
     * @return hinterlegte FilterId
     */
    public int getFilterId() {
        return this.filterId;
    }

    public String getText() {
        TextView text = this.findViewById(R.id.text1);
        // Requires a text1 child; it reads the label shown in the row.
        return text.getText().toString();
    }

    /**
     * Hinterlegt die FilterId des Eintrags.
     *
     * @param filterId ID die gespeichert werden kann.
     */
    public void setFilterId(Integer filterId) {
        // A null id is passed to ChoiceListBuilder.throwIllegalArgument and leaves filterId
        // unchanged.
        if (filterId != null) {
            this.filterId = filterId;
        } else {
            ChoiceListBuilder.throwIllegalArgument("Keine FilterId gesetzt!");
        }
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        this.getCheckBox().setOnCheckedChangeListener(listener);
    }

    public void setType(int type) {
        if (this.checkbox == null) {
            this.checkbox = this.findViewById(R.id.mymaterialcheckbox);
        }

        // Throws NullPointerException when no mymaterialcheckbox child exists.
        this.checkbox.setType(type);
    }
}
