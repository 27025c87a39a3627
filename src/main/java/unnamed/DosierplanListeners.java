/*
 * Routes list-row actions and check-box changes from a MedikamentEditDosierplan screen back into
 * that screen, with kind choosing what each event does. onChildAction opens ChooseList with the
 * row's current selection and one of the screen's value arrays. onCheckChanged edits prescription
 * attribute bits, enables or disables pickers and marks the screen modified. The two methods
 * switch on kind separately: kinds 0 and 6 choose the array in onChildAction, kinds 1 to 4 choose
 * a branch in onCheckChanged, and each method sends every other kind to its default.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentVerordnung;
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentVerordnungKnz;
import de.peltevia.vivendimobil.gui.ChooseList;
import de.peltevia.vivendimobil.gui.base.controls.MyCheckBox;
import de.peltevia.vivendimobil.gui.medikament.MedikamentEditDosierplan;

import java.util.Iterator;

public final class DosierplanListeners implements ChildActionListener, CheckBoxListener {

    public final int kind;


    public final MedikamentEditDosierplan dosierplan;

    public DosierplanListeners(MedikamentEditDosierplan dosierplan, int kind) {
        this.kind = kind;
        this.dosierplan = dosierplan;
    }

    @Override
    public void onChildAction(int p1, View p2, int p3) {

        switch (kind) {
            case 0: {
                int resultCode = p1;
                Intent intent = new Intent(dosierplan, ChooseList.class);
                intent.putExtra("CHOOSE_LIST_TYPE", resultCode);
                intent.putExtra("IN_SELECTED_ELEMENT_INT", p3);
                intent.putExtra("IN_PARAM_DATA_ARRAY", dosierplan.periodeValues);
                intent.putExtra("CHOOSE_LIST_TYPE", resultCode);
                dosierplan.startActivityWithRequestCode(resultCode, intent);
                return;
            }
            // Same request as kind 0, but the chooser lists monatlichAmValues.
            case 6: {
                int resultCode = p1;
                Intent intent = new Intent(dosierplan, ChooseList.class);
                intent.putExtra("CHOOSE_LIST_TYPE", resultCode);
                intent.putExtra("IN_SELECTED_ELEMENT_INT", p3);
                intent.putExtra("IN_PARAM_DATA_ARRAY", dosierplan.monatlichAmValues);
                intent.putExtra("CHOOSE_LIST_TYPE", resultCode);
                dosierplan.startActivityWithRequestCode(resultCode, intent);
                return;
            }
            // Reached for every kind other than 0 and 6, and lists wochentagValues.
            default: {
                int resultCode = p1;
                Intent intent = new Intent(dosierplan, ChooseList.class);
                intent.putExtra("CHOOSE_LIST_TYPE", resultCode);
                intent.putExtra("IN_SELECTED_ELEMENT_INT", p3);
                intent.putExtra("IN_PARAM_DATA_ARRAY", dosierplan.wochentagValues);
                intent.putExtra("CHOOSE_LIST_TYPE", resultCode);
                dosierplan.startActivityWithRequestCode(resultCode, intent);
                return;
            }
        }
    }

    @Override
    public void onCheckChanged(MyCheckBox p1, boolean p2) {

        switch (kind) {
            case 1: {
                MedikamentVerordnung verordnung = dosierplan.verordnung;
                // Without a loaded prescription the change is ignored: nothing is marked modified
                // and the list is not resumed.
                if (verordnung != null) {
                    int attr = verordnung.Attribute;
                    MedikamentVerordnungKnz knz = MedikamentVerordnungKnz.DynamischeMenge;
                    if (p2) {
                        // Sets or clears only the DynamischeMenge bit and leaves the other
                        // attribute bits intact. For example, with Attribute 5 and an id of 2,
                        // checking gives 7 and unchecking gives 5.
                        verordnung.Attribute = attr | knz.getId();
                    } else {
                        verordnung.Attribute = attr & ~knz.getId();
                    }
                    // Reset every planned entry to a factor of one
                    Iterator<PeriodItem> iterator = dosierplan.planungFactory.getPlanungExpandedList().iterator();
                    while (iterator.hasNext()) {
                        iterator.next().factor = 1.0;
                    }
                    MedikamentVerordnung current = dosierplan.verordnung;
                    // After every factor is reset to one, the amount is set to the entry count;
                    // with three expanded entries, setMenge receives 3. onResumeList runs only
                    // after the model and the modified flag are updated.
                    int size = dosierplan.planungFactory.getPlanungExpandedList().size();
                    current.setMenge(size);
                    dosierplan.setModified(true);
                    dosierplan.onResumeList();
                }
                break;
            }
            case 2:
                dosierplan.setModified(true);
                break;
            case 3:
                dosierplan.setModified(true);
                break;
            case 4: {
                // The picker is enabled only when the screen is editable and the box is checked.
                // In read-only mode it stays disabled even when checked, but the required marking
                // still follows p2.
                boolean fieldsMutable = !dosierplan.readOnly && p2;
                dosierplan.einzelgabeAnzahlPicker.setEnabled(fieldsMutable);
                LabelTextInput fieldRef = dosierplan.einzelgabeAnzahlPicker;
                if (p2) {
                    fieldRef.setRequiredField();
                } else {
                    fieldRef.resetLayoutField();
                }
                dosierplan.setModified(true);
                break;
            }
            // Every kind outside 1 to 4 ends here, enabling pauseStundenPicker by the same
            // read-only rule as kind 4.
            default:
                dosierplan.pauseStundenPicker.setEnabled(!dosierplan.readOnly && p2);
                dosierplan.setModified(true);
                return;

        }
    }
}
