/*
 * Matches HygieneWarnwert items whose WarnTyp id, HygieneArtId and HygieneKategorieId all equal
 * the three values given at construction, for use wherever a Predicate filters them.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.HygieneWarnwert;

import java.util.Objects;
import java.util.function.Predicate;

public final class HygieneWarnwertPredicate implements Predicate {
    public final int warnTypId;
    public final Integer hygieneArtId;
    public final Integer hygieneKategorieId;

    public HygieneWarnwertPredicate(Integer hygieneArtId, Integer hygieneKategorieId, int warnTypId) {
        this.warnTypId = warnTypId;
        this.hygieneArtId = hygieneArtId;
        this.hygieneKategorieId = hygieneKategorieId;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object item) {
        HygieneWarnwert hygieneWarnwert = (HygieneWarnwert) item;
        // Objects.equals treats two nulls as equal, so a null hygieneArtId matches only items
        // whose HygieneArtId is also null; a null WarnTyp throws NullPointerException.
        return hygieneWarnwert.WarnTyp.getId() == this.warnTypId && Objects.equals(hygieneWarnwert.HygieneArtId, this.hygieneArtId) && Objects.equals(hygieneWarnwert.HygieneKategorieId, this.hygieneKategorieId);
    }
}
