/*
 * Filters Wunde objects. Ones marked Ungueltig are dropped unless includeUngueltig is set. Of the
 * rest, all pass when neither rezidivFilter nor chronischFilter is set; otherwise only those
 * matching at least one set filter pass. Example: rezidiv true and chronisch false keeps only
 * valid wounds with Rezidiv set.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.Wunde;

import java.util.function.Predicate;

public final class WundeFilterPredicate implements Predicate {
    public WundeFilterPredicate(boolean includeUngueltig, boolean rezidiv, boolean chronisch) {
        this.includeUngueltig = includeUngueltig;
        this.rezidivFilter = rezidiv;
        this.chronischFilter = chronisch;
    }

    @Override
    public final boolean test(Object t) {
        Wunde wunde = (Wunde)t;
        if (!wunde.Ungueltig || includeUngueltig) {
            if (this.rezidivFilter || this.chronischFilter) {
                if (this.rezidivFilter && wunde.Rezidiv) {
                    return true;
                }
                return this.chronischFilter && wunde.Chronisch;
            }
            return true;
        }
        return false;
    }

    public final boolean includeUngueltig;
    public final boolean rezidivFilter;
    public final boolean chronischFilter;
}
