/*
 * Reacts to the positive button of a Material date picker by making the messages activity rebuild
 * its view and sync again. The picked value handed to onPositiveButtonClick is not read; the
 * activity works from its own state instead. It refreshes the visible fragment, then the subtitle,
 * then starts an update sync of its folders.
 */
package unnamed;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import de.peltevia.vivendimobil.gui.aktuelles.NachrichtenActivity;
import de.peltevia.vivendimobil.sync.classes.SyncMode;

public final class NachrichtenPositiveClickListener implements MaterialPickerOnPositiveButtonClickListener {
    public final int variant;
    public final NachrichtenActivity activity;

    public NachrichtenPositiveClickListener(NachrichtenActivity nachrichtenActivity, int i) {
        this.variant = i;
        this.activity = nachrichtenActivity;
    }

    @Override // com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
    public final void onPositiveButtonClick(Object obj) {
        // Variant 0 and every other value run the same three calls on the captured activity.
        switch (this.variant) {
            case 0:
                int i = NachrichtenActivity.DEFAULT_SELECTION;
                NachrichtenActivity nachrichtenActivity = this.activity;
                // refreshCurrentFragment runs before updateSubtitle and syncFolders. Reordering these
                // calls changes which state the later two see.
                nachrichtenActivity.refreshCurrentFragment();
                nachrichtenActivity.updateSubtitle();
                // Passes the activity's own folders field, so the sync in UPDATE mode covers
                // whatever folder list the activity holds at click time.
                nachrichtenActivity.syncFolders(nachrichtenActivity.folders, SyncMode.UPDATE);
                break;
            default:
                int i2 = NachrichtenActivity.DEFAULT_SELECTION;
                NachrichtenActivity nachrichtenActivity2 = this.activity;
                nachrichtenActivity2.refreshCurrentFragment();
                nachrichtenActivity2.updateSubtitle();
                nachrichtenActivity2.syncFolders(nachrichtenActivity2.folders, SyncMode.UPDATE);
                break;
        }
    }
}
