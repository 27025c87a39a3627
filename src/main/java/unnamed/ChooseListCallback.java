/*
 * Handles two child actions of the pain-protocol edit fragment, chosen by the kind fixed at
 * construction. Kind 0 opens a ChooseList screen listing scale types. Every other kind reloads the
 * saved protocol and opens its assessment for editing. Both start activities for a result, using
 * request code i or the fixed 1006.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.AssessmentRole;
import de.peltevia.vivendimobil.data.classes.StringValue;
import de.peltevia.vivendimobil.data.classes.schmerzprotokoll.SchmerzProtokoll;
import de.peltevia.vivendimobil.data.classes.schmerzprotokoll.SkalaTyp;
import de.peltevia.vivendimobil.gui.ChooseList;

public final class ChooseListCallback implements ChildActionListener {
    public final int kind;
    public final PainProtocolEditFragment param1;

    public ChooseListCallback(PainProtocolEditFragment painProtocolEditFragment, int bitMaskValues) {
        this.kind = bitMaskValues;
        this.param1 = painProtocolEditFragment;
    }

    @Override
    public final void onChildAction(int i, View view, int i2) {
        PainProtocolEditFragment fragment = this.param1;
        switch (this.kind) {
            case 0: {
                // Offer every scale type except assessment and nutrition
                MyArrayList list = new MyArrayList();
                for (SkalaTyp typ : SkalaTyp.values()) {
                    if (typ != SkalaTyp.Assessment && typ != SkalaTyp.Ernaehrung) {
                        list.add(new StringValue(typ.toString(), typ.Id));
                    }
                }
                // The same i is the list type and the request code, so the result comes back under
                // the code of the list that was opened; i2 travels as the selected-element extra.
                Intent intent = new Intent((BaseActivity) fragment.getActivity(), ChooseList.class);
                intent.putExtra("CHOOSE_LIST_TYPE", i);
                intent.putExtra("IN_SELECTED_ELEMENT_INT", i2);
                intent.putExtra("IN_PARAM_DATA_ARRAY", list);
                intent.putExtra("CHOOSE_LIST_TYPE", i);
                fragment.startActivityForCode(i, intent);
                return;
            }
            default:
                // This branch ignores i, view and i2. The protocol is first replaced from the
                // saved copy, so the client, profile and assessment ids passed on come from it.
                fragment.protocol = AppServices.hashFilter.getTypedValue("SCHMERZ_PROTOKOLL_EDIT_SAVED_PROTOKOLL", SchmerzProtokoll.class);
                AssessmentLauncher.launchAssessmentEdit((BaseActivity) fragment.getActivity(), null, 1006, fragment.protocol.KlientId,
                        AssessmentRole.ASSESSMENT.getId(), fragment.protocol.Profil.AssessementId,
                        fragment.protocol.AssessmentId, null, true);
                return;
        }
    }
}
