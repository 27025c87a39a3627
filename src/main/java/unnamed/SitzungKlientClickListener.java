/*
 * Handles taps on a client row in the session client editor. Mode 0 opens a ChooseList of type 74
 * for the client's external id under result code 2012. Every other mode, unless the editor's
 * stopwatch is active, opens the session-status chooser preselected with the client's current
 * status under code 2013.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.Klient;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.gui.ChooseList;
import de.peltevia.vivendimobil.gui.sitzung.SitzungEditKlienten;

import java.io.Serializable;

public final class SitzungKlientClickListener implements View.OnClickListener {
    public final int mode;

    public final SitzungEditKlienten editor;

    public final Klient klient;

    public SitzungKlientClickListener(SitzungEditKlienten editor, Klient klient, int mode) {
        this.mode = mode;
        this.editor = editor;
        this.klient = klient;
    }

    @Override
    public final void onClick(View v) {
        int mode = this.mode;
        ObjectDB klient = this.klient;
        SitzungEditKlienten editor = this.editor;
        // Any mode other than 0 takes the status branch.
        switch (mode) {
            case 0: {
                BaseActivity baseActivity = (BaseActivity) editor.getActivity();
                Intent intent = new Intent(baseActivity, ChooseList.class);
                intent.putExtra("CHOOSE_LIST_TYPE", 74);
                intent.putExtra("IN_PARAM_INT_PARAM", klient.externalId);
                editor.startActivityForCode(2012, intent);
                break;
            }
            default:
                // While the stopwatch is active the tap does nothing, and changedKlientStatus
                // keeps its previous value.
                if (!editor.isStopWatchActive()) {
                    Integer extId = klient.externalId;
                    // The status intent carries no client id, so the client is recorded on the
                    // controller singleton instead.
                    SitzungEditController.getInstance().changedKlientStatus = extId;
                    BaseActivity baseActivity = (BaseActivity) editor.getActivity();
                    Intent intent = new Intent(baseActivity, ChooseList.class);
                    intent.putExtra("CHOOSE_LIST_TYPE", GlobalInit.GlobalInitType.SITZUNG_STATUS.getId());
                    intent.putExtra("IN_SELECTED_ELEMENT_INT", (Serializable) SitzungEditController.getInstance().statusByKlient.get(klient.externalId));
                    editor.startActivityForCode(2013, intent);
                }
        }

    }
}
