/*
 * Handles a click in a pain profile selection dialog by opening the pain protocol editor with the
 * checked profile and the context captured at construction. The preselected wound id is copied
 * from a static field when the listener is created and written back only around the editor start.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.AbsListView;

import androidx.appcompat.app.AlertDialog;

import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.schmerzprotokoll.SchmerzProfil;
import de.peltevia.vivendimobil.gui.schmerzprotokoll.SchmerzProtokollEdit;

import java.util.ArrayList;

public final class ProfileSelectDialogListener implements DialogInterface.OnClickListener {

    public final BaseActivity editor;
    public final ArrayList<SchmerzProfil> profiles;
    public final Integer protokollId;
    public final int position;
    public final BaseFormFragment formData;
    public final MyDateTime dateTime;
    // the wound preselected when the dialog opened (WunddatenListe resets it right after)
    public final int wundId = SchmerzProtokollEdit.defaultWundId;

    public ProfileSelectDialogListener(BaseActivity editor, ArrayList<SchmerzProfil> profiles, Integer protokollId, int position, BaseFormFragment formData, MyDateTime dateTime) {
        this.editor = editor;
        this.profiles = profiles;
        this.protokollId = protokollId;
        this.position = position;
        this.formData = formData;
        this.dateTime = dateTime;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        AlertDialog dialog = (AlertDialog) dialogInterface;
        AbsListView listView = dialog.getListView();
        if (listView != null) {
            // Reads the checked row from the dialog's list rather than the clicked index argument;
            // that position indexes profiles directly.
            int selectedPos = listView.getCheckedItemPosition();
            SchmerzProfil profil = profiles.get(selectedPos);
            // Unboxing requires protokollId to be non-null.
            int protokollIdValue = protokollId;
            // Writes back the wound id captured at construction, so startWithProfil sees it even
            // though the static field was reset in between. Afterwards it is reset to -1 so later
            // editor starts do not inherit it.
            SchmerzProtokollEdit.defaultWundId = wundId;
            SchmerzProtokollEdit.startWithProfil(editor, profil, protokollIdValue, position, formData, dateTime);
            SchmerzProtokollEdit.defaultWundId = -1;
        }

    }
}
