/*
 * Attaches to a SpeedDialView for one ImpfungEdit: selecting the main action opens that editor's
 * vaccine editor with a null second argument, and toggle changes do nothing.
 */
package unnamed;

import com.leinardi.android.speeddial.SpeedDialView;

import de.peltevia.vivendimobil.gui.impfung.ImpfungEdit;

public final class ImpfungSpeedDialListener implements SpeedDialView.OnChangeListener {
    public final ImpfungEdit impfung;

    public ImpfungSpeedDialListener(final ImpfungEdit impfung) {
        this.impfung = impfung;
    }

    @Override
    public final boolean onMainActionSelected() {
        ImpfungEdit.openImpfstoffEditor(impfung, null);
        return false;
    }

    @Override
    public final void onToggleChanged(boolean isOpen) {}
}
