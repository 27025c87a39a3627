/*
 * Wraps an EinsatzDetails in an androidx Supplier so the value is fetched only when get is called,
 * not at construction.
 */
package unnamed;

import androidx.core.util.Supplier;

import de.peltevia.vivendimobil.gui.einsatz.EinsatzDetails;

/**
 * Supplier over the captured EinsatzDetails. Kind 0 returns supplyPrimary() and any other
 * kind returns supplySecondary().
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
        // Each call queries the details object again, so repeated gets reflect its current state
        // instead of a value stored here.
        EinsatzDetails einsatzDetails = this.details;
        switch (i) {
            case 0:
                return einsatzDetails.supplyPrimary();
            default:
                return einsatzDetails.supplySecondary();
        }
    }
}
