/*
 * Routes a child click in an ExpandableListView to the screen held in target, chosen by variant:
 * AssessmentSectionTree and ProtokollSectionTree get selectChild, KlientMedikamente gets
 * onMedikamentClick with the clicked view, and KlientVitalwerte opens VitalwertEdit for the
 * clicked entry. target must be an instance of the class its variant expects, or the cast throws
 * ClassCastException. Every branch returns false, so the click is reported as not handled.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import de.peltevia.vivendimobil.data.classes.Vitalwert;
import de.peltevia.vivendimobil.gui.assessment.AssessmentSectionTree;
import de.peltevia.vivendimobil.gui.medikament.KlientMedikamente;
import de.peltevia.vivendimobil.gui.protokoll.ProtokollSectionTree;
import de.peltevia.vivendimobil.gui.vitalwert.KlientVitalwerte;
import de.peltevia.vivendimobil.gui.vitalwert.VitalwertEdit;

public final class ExpandableChildClickListener implements ExpandableListView.OnChildClickListener {
    public final int variant;
    public final Object target;

    public ExpandableChildClickListener(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override // android.widget.ExpandableListView.OnChildClickListener
    public final boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long id) {
        int variant = this.variant;
        Object target = this.target;
        switch (variant) {
            case 0:
                ((AssessmentSectionTree) target).selectChild(groupPosition, childPosition);
                return false;
            case 1:
                ((KlientMedikamente) target).onMedikamentClick(view, groupPosition, childPosition);
                return false;
            case 2:
                KlientVitalwerte klientVitalwerte = (KlientVitalwerte) target;
                // A negative childPosition, or a null child from groupAdapter, leaves vw null and
                // the click does nothing more.
                Vitalwert vw = (Vitalwert) (childPosition >= 0 ? klientVitalwerte.groupAdapter.getChild(groupPosition, childPosition) : null);
                if (vw != null) {
                    int defaultIndex = KlientVitalwerte.DEFAULT_INDEX;
                    // Without a klient nothing starts, because its externalId is read for one of
                    // the extras.
                    if (klientVitalwerte.klient != null) {
                        Intent optionsIntent = new Intent(klientVitalwerte, VitalwertEdit.class);
                        optionsIntent.putExtra("IN_PARAM_VITALWERT_INDEX", vw.externalId);
                        optionsIntent.putExtra("IN_PARAM_KLIENT_ID", klientVitalwerte.klient.externalId);
                        // Whether the entry opens read-only is decided by
                        // AppContext.vitalSignsModule for this Vitalwert and travels with the
                        // intent.
                        optionsIntent.putExtra("IN_PARAM_READONLY", AppContext.vitalSignsModule.isReadOnly(vw));
                        // The request code 1001 goes along with the intent; code that matches a
                        // returning result against a request code must use the same value.
                        klientVitalwerte.startActivityWithRequestCode(1001, optionsIntent);
                    }
                }
                return false;
            // Any variant other than 0, 1 or 2 lands here, so target must then be a
            // ProtokollSectionTree.
            default:
                ((ProtokollSectionTree) target).selectChild(groupPosition, childPosition);
                return false;
        }
    }
}
