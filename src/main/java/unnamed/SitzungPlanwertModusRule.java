/*
 * Acts as a SessionPlanValueSource through one of four fixed rules chosen by id. Each rule writes
 * the value's Decimal0 into a different field of the target's sitzung: Dauer, Einheiten,
 * TerminKategorie or Dauer2. For every id, getMode returns the mode set in the constructor,
 * isActive returns true and getFeature returns null. createEntry reports Geaendert after a write,
 * and Abgelehnt only when id 2 finds no usable category.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.GlobalInitDetail;
import de.peltevia.vivendimobil.data.classes.ModulTerminTyp;
import de.peltevia.vivendimobil.data.classes.SitzungPlanwertMerkmal;
import de.peltevia.vivendimobil.data.classes.SitzungPlanwertModus;
import de.peltevia.vivendimobil.data.classes.SitzungPlanwertValue;

public final class SitzungPlanwertModusRule implements SessionPlanValueSource {
    public final int id;
    public final SitzungPlanwertModus mode;

    /**
     * Id 0 and any id outside 1 to 3 map to DirekteDauer. For example, id 3 gives Zusatzaufwand,
     * and createEntry writes Dauer2 for it.
     */
    public SitzungPlanwertModusRule(int i) {
        this.id = i;
        switch (i) {
            case 1:
                this.mode = SitzungPlanwertModus.Einheiten;
                return;
            case 2:
                this.mode = SitzungPlanwertModus.Terminkategorie;
                return;
            case 3:
                this.mode = SitzungPlanwertModus.Zusatzaufwand;
                return;
            default:
                this.mode = SitzungPlanwertModus.DirekteDauer;
                return;
        }
    }

    @Override
    public final SitzungPlanwertMerkmal getFeature() {
        return null;
    }

    @Override
    public final SitzungPlanwertModus getMode() {
        switch (this.id) {
            case 0:
                return this.mode;
            case 1:
                return this.mode;
            case 2:
                return this.mode;
            default:
                return this.mode;
        }
    }

    @Override
    public final boolean isActive() {
        switch (this.id) {
            case 0:
                return true;
            case 1:
                return true;
            case 2:
                return true;
            default:
                return true;
        }
    }

    @Override
    public final ApplyResult createEntry(PlanValueTarget planValueTarget, SitzungPlanwertValue sitzungPlanwertValue) {
        switch (this.id) {
            case 0:
                // The int cast keeps only the integer part of Decimal0 for Dauer. Id 1 instead
                // passes Decimal0 to setEinheiten unconverted.
                planValueTarget.sitzung.Dauer = (int) sitzungPlanwertValue.Decimal0;
                return ApplyResult.Geaendert;
            case 1:
                planValueTarget.sitzung.setEinheiten(sitzungPlanwertValue.Decimal0);
                return ApplyResult.Geaendert;
            case 2: {
                SessionInitModel terminFilter = AppServices.sessionInitModel;
                // Decimal0 is converted to an Integer key into the tupels map of the shared
                // session init model from AppServices.
                Integer tupelKey = (int) sitzungPlanwertValue.Decimal0;
                GlobalInit tupel = (GlobalInit) terminFilter.tupels.get(tupelKey);
                // fall back to the default entry unless the looked-up one is a valid session category
                if (tupel == null || !tupel.isValid() || ModulTerminTyp.SITZUNG.id != tupel.getDetailNum1(GlobalInitDetail.GlobalInitDetailType.MODUL_TERMIN)) {
                    tupel = terminFilter.globalInit;
                }
                // The fallback globalInit may itself be null or lack an externalId. Either case
                // rejects the entry and leaves TerminKategorie unchanged.
                if (tupel != null) {
                    Number id_2 = tupel.externalId;
                    if (id_2 != null) {
                        planValueTarget.sitzung.TerminKategorie = id_2.intValue();
                        return ApplyResult.Geaendert;
                    }
                }
                return ApplyResult.Abgelehnt;
            }
            default:
                // Any id other than 0 to 2 writes Dauer2, which pairs with the Zusatzaufwand mode
                // the constructor gives id 3.
                planValueTarget.sitzung.Dauer2 = (int) sitzungPlanwertValue.Decimal0;
                return ApplyResult.Geaendert;
        }
    }
}
