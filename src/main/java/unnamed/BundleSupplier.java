/*
 * Reads one Serializable argument from a captured Bundle only when get() is called. Kind 0 reads
 * "klient" as a Klient, and any other kind reads "einsatz" as an Einsatz.
 */
package unnamed;

import android.os.Bundle;

import androidx.core.util.Supplier;

import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.Klient;

/**
 * Supplier that reads a Serializable from a Bundle.
 *
 * mode 0: "klient"
 * mode 1: "einsatz"
 */
public final class BundleSupplier implements Supplier {
    public final int kind;
    public final Bundle arguments;

    public BundleSupplier(int kind, Bundle arguments) {
        this.kind = kind;
        this.arguments = arguments;
    }

    @Override
    public final Object get() {
        int mode = this.kind;
        Bundle args = this.arguments;
        // Kind 0 is the only special case, so kind 1 and every other value, including negatives,
        // read "einsatz". A missing key makes getSerializable return null, and the cast then
        // passes that null through.
        switch (mode) {
            case 0: {
                Klient klient = (Klient) args.getSerializable("klient");
                return klient;
            }
            default: {
                Einsatz einsatz = (Einsatz) args.getSerializable("einsatz");
                return einsatz;
            }
        }
    }
}
