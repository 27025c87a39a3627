package unnamed;

import androidx.core.util.Supplier;

import de.peltevia.vivendimobil.gui.einsatz.EinsatzDetails;

/**
 * Supplier over the captured EinsatzDetails. Kind 0 returns supplyPrimaryValue() and any other
 * kind returns supplySecondaryValue().
 */
public final class EinsatzSupplier implements Supplier {
    public final int kind;
    public final EinsatzDetails details;

    public EinsatzSupplier(EinsatzDetails einsatzDetails, int i) {
        this.kind = i;
        this.details = einsatzDetails;
    }

    @Override // androidx.core.util.Supplier
    public final Object get() {
        int i = this.kind;
        EinsatzDetails einsatzDetails = this.details;
        switch (i) {
            case 0:
                return einsatzDetails.supplyPrimaryValue();
            default:
                return einsatzDetails.supplySecondaryValue();
        }
    }
}
