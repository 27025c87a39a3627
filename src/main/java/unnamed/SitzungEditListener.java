/*
 * Marks a SitzungLeistungEdit as modified when a number field reports a value or a selection
 * changes; the reported value and position are ignored. Events that arrive while its
 * sitzungLeistung is null leave the modified flag as it is.
 */
package unnamed;

import de.peltevia.vivendimobil.gui.sitzung.SitzungLeistungEdit;

public final class SitzungEditListener implements DoubleValueListener, IntCallback {
    public final SitzungLeistungEdit edit;

    public SitzungEditListener(SitzungLeistungEdit edit) {
        this.edit = edit;
    }

    @Override
    public void onValue(Double value) {
        if (edit.sitzungLeistung != null) {
            edit.setModified(true);
        }
    }

    @Override
    public void onSelected(int position) {
        if (edit.sitzungLeistung != null) {
            edit.setModified(true);
        }
    }
}
