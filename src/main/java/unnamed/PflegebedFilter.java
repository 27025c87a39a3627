/*
 * Tests messages against a SparseIntArray used as an id set, where a key counts as present when
 * its lookup does not return -1. Variant 0 takes a NachrichtAufgabe and passes only when its Bezug
 * list is non-empty and none of its entries passes variant 1. Any other variant takes a
 * NachrichtVivendi and passes when its iPflegebed is in the set.
 */
package unnamed;

import android.util.SparseIntArray;

import de.peltevia.vivendimobil.data.classes.NachrichtAufgabe;
import de.peltevia.vivendimobil.data.classes.NachrichtVivendi;

import java.util.function.Predicate;

public final class PflegebedFilter implements Predicate {
    public final int variant;
    public final SparseIntArray pflegebedIds;

    public PflegebedFilter(SparseIntArray ids, int i) {
        this.variant = i;
        this.pflegebedIds = ids;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        switch (this.variant) {
            case 0: {
                // Example: with ids {5}, a Bezug holding entries with iPflegebed 7 and 9 passes,
                // one that contains 5 fails, and an empty Bezug fails.
                SparseIntArray sparseIntArray = this.pflegebedIds;
                NachrichtAufgabe nachrichtAufgabe = (NachrichtAufgabe) obj;
                // variant 1 tests a single reference against the id set
                if (!nachrichtAufgabe.Bezug.isEmpty() && nachrichtAufgabe.Bezug.stream().noneMatch(new PflegebedFilter(sparseIntArray, 1))) {
                    return true;
                }
                return false;
            }
            default: {
                SparseIntArray sparseIntArray = this.pflegebedIds;
                NachrichtVivendi nachrichtVivendi = (NachrichtVivendi) obj;
                // -1 is the lookup default, so a key stored with the value -1 counts as absent.
                return sparseIntArray.get(nachrichtVivendi.iPflegebed, -1) != -1;
            }
        }
    }
}
