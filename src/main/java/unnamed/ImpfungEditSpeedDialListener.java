/*
 * Reacts to speed-dial events by calling ImpfungEdit.openArtEditor on the stored ImpfungEdit when
 * the main action is pressed. Open and close toggles are ignored.
 */
package unnamed;

import com.leinardi.android.speeddial.SpeedDialView;

import de.peltevia.vivendimobil.gui.impfung.ImpfungEdit;

public final class ImpfungEditSpeedDialListener implements SpeedDialView.OnChangeListener {
    public final ImpfungEdit impfungEdit;

    /**
     * Expanding or collapsing the speed dial triggers nothing; only the main-action press below
     * does any work.
     */
    @Override // com.leinardi.android.speeddial.SpeedDialView.OnChangeListener
    public final void onToggleChanged(boolean z) {
    }

    public ImpfungEditSpeedDialListener(ImpfungEdit impfungEdit) {
        this.impfungEdit = impfungEdit;
    }

    @Override // com.leinardi.android.speeddial.SpeedDialView.OnChangeListener
    public final boolean onMainActionSelected() {
        // Calls the static helper with the held screen and null, so this listener must be built
        // with the ImpfungEdit it should act on.
        ImpfungEdit.openArtEditor(this.impfungEdit, null);
        return false;
    }
}
