/*
 * Handles three kinds of events from an EinsatzItemEdit screen through one object: picker
 * selections, checkbox changes and a child action. The handlers read and write the screen's fields
 * directly. The picker and checkbox paths that change something call setModified(true). classId is
 * fixed at construction and only matters for checkbox changes, where it decides which behaviour
 * runs.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.EinsatzStatus;
import de.peltevia.vivendimobil.data.classes.Leistung;
import de.peltevia.vivendimobil.data.classes.Standard;
import de.peltevia.vivendimobil.gui.ChooseLeistung;
import de.peltevia.vivendimobil.gui.ChooseStandard;
import de.peltevia.vivendimobil.gui.base.controls.MyCheckBox;
import de.peltevia.vivendimobil.gui.einsatz.EinsatzItemEdit;

public final class EinsatzItemEditHandler implements IntCallback, CheckBoxListener, ChildActionListener {
    /**
     * 1 and 2 select their own checkbox branches; every other value, including 0, runs the
     * time-based toggle branch.
     */
    public final int classId;
    public final EinsatzItemEdit edit;

    public EinsatzItemEditHandler(EinsatzItemEdit einsatzItemEdit, int classId) {
        this.classId = classId;
        this.edit = einsatzItemEdit;
    }

    @Override
    public void onSelected(int i) {
        EinsatzItemEdit einsatzItemEdit = this.edit;
        Leistung leistung = einsatzItemEdit.leistung;
        int zeitwert;
        // A selected service's unit time takes precedence over the measure's. With neither set,
        // the unit time is 0, so an automatic duration becomes 0.
        if (leistung != null) {
            zeitwert = leistung.Zeitwert;
        } else {
            Standard standard = einsatzItemEdit.massnahme;
            zeitwert = standard != null ? standard.Zeitwert : 0;
        }
        // Duration follows count times unit time unless it is fixed
        if (!einsatzItemEdit.switchDauerFix.getChecked()) {
            einsatzItemEdit.dauerPicker.setValue(einsatzItemEdit.anzahlPicker.getValue() * zeitwert);
        }
        einsatzItemEdit.setModified(true);
    }

    @Override
    public void onCheckChanged(MyCheckBox myCheckBox, boolean checked) {
        int i = this.classId;
        EinsatzItemEdit einsatzItemEdit = this.edit;
        switch (i) {
            case 1:
                // On a read-only screen this branch neither changes visibility nor marks the
                // screen modified.
                if (!einsatzItemEdit.isReadOnly()) {
                    Einsatz einsatz = einsatzItemEdit.einsatz;
                    if (einsatz != null && einsatz.isStationaerEinsatz()) {
                        // The visibility only changes for
                        // stationary Einsatz entries.
                        einsatzItemEdit.abrechnungsStatusSpinner.setVisibility(checked ? View.VISIBLE : View.GONE);
                    }
                    einsatzItemEdit.setModified(true);
                    return;
                }
                return;
            case 2:
                if (!einsatzItemEdit.isReadOnly()) {
                    // Checking enables the duration picker and unchecking disables it, unless the
                    // screen is read-only.
                    einsatzItemEdit.dauerPicker.setEnabled(checked);
                    einsatzItemEdit.setModified(true);
                    return;
                }
                return;
            default:
                int unsetValue = EinsatzItemEdit.UNSET_VALUE;
                // Without an item there is nothing to update, so the screen is not marked modified
                // either.
                if (einsatzItemEdit.getEinsatzItem() != null) {
                    einsatzItemEdit.getEinsatzItem().Zeitbasiert = checked;
                    // Switching to time-based resets the status to GEPLANT unless it is BEGONNEN.
                    // Switching off leaves the status as it was.
                    if (einsatzItemEdit.getEinsatzItem().Zeitbasiert && einsatzItemEdit.getEinsatzItem().Status != EinsatzStatus.BEGONNEN.Id) {
                        einsatzItemEdit.getEinsatzItem().Status = EinsatzStatus.GEPLANT.Id;
                    }
                    einsatzItemEdit.updateZeitbasiertView();
                    einsatzItemEdit.setModified(true);
                    return;
                }
                return;
        }
    }

    @Override
    public void onChildAction(int i, View view, int position) {
        int unsetValue = EinsatzItemEdit.UNSET_VALUE;
        EinsatzItemEdit einsatzItemEdit = this.edit;
        // The view, position and action id are ignored; the chooser depends only on the item type,
        // and a service is checked before a measure. An item that is neither starts nothing.
        // getEinsatzItem must not return null here.
        if (einsatzItemEdit.getEinsatzItem().isLeistung()) {
            Intent chooseLeistungIntent = new Intent(einsatzItemEdit, ChooseLeistung.class);
            chooseLeistungIntent.putExtra("IN_PARAM_LEISTUNG_INDEX", 0);
            chooseLeistungIntent.putExtra("IN_PARAM_MULTI_SELECTION", true);
            einsatzItemEdit.startActivityWithRequestCode(1002, chooseLeistungIntent);
        } else if (einsatzItemEdit.getEinsatzItem().isMassnahme()) {
            Intent chooseStandardIntent = new Intent(einsatzItemEdit, ChooseStandard.class);
            chooseStandardIntent.putExtra("IN_PARAM_STANDARD_ID", 0);
            einsatzItemEdit.startActivityWithRequestCode(1003, chooseStandardIntent);
        }
    }
}
