/*
 * Opens a ChooseList activity for the MedikamentEditAddNewMedikament screen when a child action
 * fires. Every kind builds the same intent carrying the list type and the currently selected
 * element. Kind 0 also supplies the list data and uses listType as the request code, while the
 * other kinds pass fixed codes and send no data array.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.StringValue;
import de.peltevia.vivendimobil.gui.ChooseList;
import de.peltevia.vivendimobil.gui.medikament.MedikamentEditAddNewMedikament;

import java.util.ArrayList;

public final class MedikamentChooseListener implements ChildActionListener {
    public final int kind;
    public final MedikamentEditAddNewMedikament medikament;

    public MedikamentChooseListener(MedikamentEditAddNewMedikament medikamentEditAddNewMedikament, int kind) {
        this.kind = kind;
        this.medikament = medikamentEditAddNewMedikament;
    }

    @Override
    public final void onChildAction(int listType, View view, int selectedElement) {
        Intent intent;
        int defaultValue;
        switch (this.kind) {
            case 0:
                defaultValue = MedikamentEditAddNewMedikament.DEFAULT_VALUE;
                intent = new Intent(medikament, ChooseList.class);
                intent.putExtra("CHOOSE_LIST_TYPE", listType);
                intent.putExtra("IN_SELECTED_ELEMENT_INT", selectedElement);
                ArrayList arrayList = new ArrayList();
                // The list is filled from the application forms that match the screen's
                // selectedDosageForm, and each one is wrapped as a StringValue of its InitCont
                // text and externalId. An empty result still starts the chooser, with an empty
                // array.
                for (GlobalInit globalInit : this.medikament.medikament.getApplikationsFormsByDosageForm(this.medikament.selectedDosageForm)) {
                    arrayList.add(new StringValue(globalInit.InitCont, globalInit.externalId));
                }
                intent.putExtra("IN_PARAM_DATA_ARRAY", arrayList);
                this.medikament.startChooseList(listType, intent);
                return;
            case 1:
                defaultValue = MedikamentEditAddNewMedikament.DEFAULT_VALUE;
                intent = new Intent(medikament, ChooseList.class);
                intent.putExtra("CHOOSE_LIST_TYPE", listType);
                intent.putExtra("IN_SELECTED_ELEMENT_INT", selectedElement);
                // The request code is the fixed 1002 whatever listType is, while the extra still
                // carries listType.
                this.medikament.startChooseList(1002, intent);
                return;
            default:
                defaultValue = MedikamentEditAddNewMedikament.DEFAULT_VALUE;
                intent = new Intent(medikament, ChooseList.class);
                intent.putExtra("CHOOSE_LIST_TYPE", listType);
                intent.putExtra("IN_SELECTED_ELEMENT_INT", selectedElement);
                // Same as kind 1, but with the fixed request code 1003.
                this.medikament.startChooseList(1003, intent);
                return;
        }
    }
}
