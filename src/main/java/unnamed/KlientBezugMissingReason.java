/*
 * Supplies the localized text of the QR-code error resource for a missing client reference. It
 * behaves as a value with no fields: any two instances are equal and share one hash.
 */
package unnamed;

import de.peltevia.vivendimobil.gui.dateiablage.SharedDokumentEdit;
import de.peltevia.vivendimobil5.R;

public final class KlientBezugMissingReason implements DokumentLabeler {
    public static final KlientBezugMissingReason INSTANCE = new KlientBezugMissingReason();

    @Override
    public final String label(SharedDokumentEdit dokument) {
        String string = dokument.getString(R.string.qr_code_error_kein_klient_bezug);
        return string;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof KlientBezugMissingReason)) {
            return false;
        }
        return true;
    }

    /**
     * A fixed value keeps hashCode consistent with equals, which treats every instance as equal.
     */
    @Override
    public final int hashCode() {
        return 515739183;
    }

    @Override
    public final String toString() {
        return "KeinKlientBezug";
    }
}
