/*
 * Shows StringValue entries as rows with a title and a checkbox for the medication intake screen,
 * reusing each row's views through a holder stored in the row's tag. A checkbox is checked when
 * its entry's externalId is a key in the screen's selectedDaysByKey, and every checkbox reports
 * changes to the screen's rangeEndListener.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.StringValue;
import de.peltevia.vivendimobil.gui.base.controls.MyCheckBox;
import de.peltevia.vivendimobil.gui.medikament.MedikamentEinnahmeEdit;
import de.peltevia.vivendimobil5.R;

public final class MedikamentEinnahmeCycleAdapter extends ArrayAdapter<StringValue> {
    public final MedikamentEinnahmeEdit edit;

    /**
     * The same screen arrives twice: once as the owner whose state the rows read, and once as the
     * adapter's context.
     */
    public MedikamentEinnahmeCycleAdapter(MedikamentEinnahmeEdit medikamentEinnahmeEdit, MedikamentEinnahmeEdit context, int i, MyArrayList<StringValue> myArrayList) {
        super(context, i, myArrayList);
        this.edit = medikamentEinnahmeEdit;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        MedikamentEinnahmeEdit medikamentEinnahmeEdit = this.edit;

        // Only a freshly inflated row gets its holder, enabled state and listener; a recycled row
        // keeps what it got when created, so a later change of readOnly doesn't reach it.
        if (view == null) {
            ListItemHolder listItemHolder = new ListItemHolder();
            View inflate = ((LayoutInflater) medikamentEinnahmeEdit.getSystemService("layout_inflater")).inflate(R.layout.angebot_leist_edit_item, null);
            listItemHolder.titleText = (TextView) inflate.findViewById(R.id.text1);
            MyCheckBox myCheckBox = (MyCheckBox) inflate.findViewById(R.id.checkbox);
            listItemHolder.checkBox = myCheckBox;
            // A focusable checkbox inside a list row takes focus from the row itself, so it is
            // made non-focusable.
            myCheckBox.setFocusable(false);
            listItemHolder.checkBox.setEnabled(!medikamentEinnahmeEdit.readOnly);
            listItemHolder.checkBox.setOnCheckedChangeListener(medikamentEinnahmeEdit.rangeEndListener);
            inflate.setTag(listItemHolder);
            view = inflate;
        }
        ListItemHolder listItemHolder2 = (ListItemHolder) view.getTag();
        StringValue stringValue = getItem(i);
        // A null item leaves a recycled row showing its previous entry.
        if (stringValue != null) {
            listItemHolder2.titleText.setText(stringValue.toString());
            listItemHolder2.checkBox.setTag(stringValue.externalId);
            listItemHolder2.checkBox.updateChecked(medikamentEinnahmeEdit.selectedDaysByKey.containsKey(stringValue.externalId), false);
        }
        return view;
    }
}
