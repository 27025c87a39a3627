/*
 * Turns callbacks from the ImpfungEdit screen into launches of chooser activities. Both methods
 * read state from the one ImpfungEdit held in activity, pack it into an Intent and start it
 * through that screen. List choices use request code 1000 and remark editing uses 1001, so the two
 * can be told apart.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import de.peltevia.vivendimobil.gui.ChooseBemerkung;
import de.peltevia.vivendimobil.gui.ChooseList;
import de.peltevia.vivendimobil.gui.impfung.ImpfungEdit;
import de.peltevia.vivendimobil5.R;

public final class ImpfungEditCallbacks implements ChildActionListener, SegmentListener {

    /**
     * Screen that supplies the context, the data and the start method for both launches.
     */
    public final ImpfungEdit activity;

    public ImpfungEditCallbacks(ImpfungEdit impfungEdit) {
        this.activity = impfungEdit;
    }

    @Override
    public void onChildAction(int listType, View view, int selectedElement) {
        int defaultCode = ImpfungEdit.defaultCode;
        ImpfungEdit impfungEdit = this.activity;
        // The list chooser gets the list type, the current selection and the externalId of the
        // screen's impfung.
        Intent intent = new Intent(impfungEdit.getBaseContext(), ChooseList.class);
        intent.putExtra("CHOOSE_LIST_TYPE", listType);
        intent.putExtra("IN_SELECTED_ELEMENT_INT", selectedElement);
        intent.putExtra("IN_PARAM_INT_PARAM", impfungEdit.impfung.externalId);
        impfungEdit.startActivityWithRequestCode(1000, intent);
    }

    @Override
    public void onUpdate(int type, int maxLength, String str) {
        int defaultCode = ImpfungEdit.defaultCode;
        ImpfungEdit impfungEdit = this.activity;
        Intent intent = new Intent(impfungEdit, ChooseBemerkung.class);
        intent.putExtra("IN_PARAM_TYPE", type);
        intent.putExtra("IN_PARAM_TEXT", str);
        intent.putExtra("IN_PARAM_HEADER", impfungEdit.getString(R.string.impfung_bemerkung_header));
        intent.putExtra("IN_PARAM_READONLY", impfungEdit.readOnly);
        intent.putExtra("IN_PARAM_MAX_LENGTH", maxLength);
        impfungEdit.startActivityWithRequestCode(1001, intent);
    }
}
