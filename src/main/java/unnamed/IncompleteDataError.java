/*
 * A stateless DokumentLabeler value whose label is a string resource looked up through the given
 * SharedDokumentEdit, and which always reports itself as disabled.
 */
package unnamed;

import de.peltevia.vivendimobil.gui.dateiablage.SharedDokumentEdit;
import de.peltevia.vivendimobil5.R;

public final class IncompleteDataError implements DokumentLabeler {
    /**
     * Shared instance; any other IncompleteDataError also compares equal to it, because equals
     * accepts every instance of this class.
     */
    public static final IncompleteDataError INSTANCE = new IncompleteDataError();

    @Override
    public final String label(SharedDokumentEdit sharedDokumentEdit) {
        String string = sharedDokumentEdit.getString(R.string.qr_code_error_unvollstaendig);
        return string;
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IncompleteDataError)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed value, so all instances, which equals treats as equal, also share one hash code.
        return 606882750;
    }

    @Override
    public final String toString() {
        return "UnvollstaendigeDaten";
    }
}
