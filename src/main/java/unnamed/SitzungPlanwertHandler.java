/*
 * Applies one kind of plan value to a session. Each instance is built for one selector that fixes
 * its mode and feature, and createEntry writes the incoming value's Decimal0 into the matching
 * Sitzung field. Entfernung and Fahrzeit are copied directly, while PepAufgabeId and PepDienstId
 * are resolved through DAO lookups and may be rejected. Status is applied only when all clients in
 * the target share one status, and is then pushed to SitzungEditController for each client.
 * Results are ApplyResult.Geaendert or ApplyResult.Abgelehnt.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.AufgabePep;
import de.peltevia.vivendimobil.data.classes.DienstPep;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.Sitzung;
import de.peltevia.vivendimobil.data.classes.SitzungPlanwertMerkmal;
import de.peltevia.vivendimobil.data.classes.SitzungPlanwertModus;
import de.peltevia.vivendimobil.data.classes.SitzungPlanwertValue;

import java.util.Map;

import kotlin.collections.CollectionsKt;

public final class SitzungPlanwertHandler implements SessionPlanValueSource {
    public final int variant;
    /**
     * Set once in the constructor from the selector, as is merkmal.
     */
    public final SitzungPlanwertModus modus;
    public final SitzungPlanwertMerkmal merkmal;

    @Override
    public final SitzungPlanwertModus getMode() {
        // Every branch returns the same field, so the mode depends only on the constructor's
        // mapping.
        switch (this.variant) {
            case 0:
                return this.modus;
            case 1:
                return this.modus;
            case 2:
                return this.modus;
            case 3:
                return this.modus;
            default:
                return this.modus;
        }
    }

    @Override
    public final ApplyResult createEntry(PlanValueTarget planValueTarget, SitzungPlanwertValue sitzungPlanwertValue) {
        int i = this.variant;
        // Stays 0 when Decimal0 is 0.0, so a zero value clears the PEP id instead of looking one
        // up.
        int pepId = 0;
        switch (i) {
            case 0:
                planValueTarget.sitzung.Entfernung = sitzungPlanwertValue.Decimal0;
                return ApplyResult.Geaendert;
            case 1:
                // The narrowing cast truncates toward zero, so 12.9 becomes 12 and -3.7 becomes
                // -3.
                planValueTarget.sitzung.Fahrzeit = (int) sitzungPlanwertValue.Decimal0;
                return ApplyResult.Geaendert;
            case 2: {
                double d = sitzungPlanwertValue.Decimal0;
                if (d != 0.0) {
                    // Truncates, so 42.9 looks up id 42, and 0.4, though non-zero, looks up id 0.
                    Integer lookupId = (int) d;
                    ObjectDB db = (AufgabePep) AppServices.choiceTwentyFirst.dao.findById(lookupId);
                    // A missing row, or a row without externalId, rejects the value and leaves
                    // sitzung unchanged.
                    if (db == null) {
                        return ApplyResult.Abgelehnt;
                    }
                    Number externalId = db.externalId;
                    if (externalId == null) {
                        return ApplyResult.Abgelehnt;
                    }
                    pepId = externalId.intValue();
                }
                // Stores the row's externalId, not the looked-up id; for example, value 42.0 whose
                // row has externalId 907 sets PepAufgabeId to 907.
                planValueTarget.sitzung.PepAufgabeId = pepId;
                return ApplyResult.Geaendert;
            }
            case 3: {
                double d = sitzungPlanwertValue.Decimal0;
                if (d != 0.0) {
                    Integer lookupId = (int) d;
                    // Same flow as case 2, but against the textSearchNinth DAO and writing
                    // PepDienstId.
                    ObjectDB db = (DienstPep) AppServices.textSearchNinth.dao.findById(lookupId);
                    if (db == null) {
                        return ApplyResult.Abgelehnt;
                    }
                    Number externalId = db.externalId;
                    if (externalId == null) {
                        return ApplyResult.Abgelehnt;
                    }
                    pepId = externalId.intValue();
                }
                planValueTarget.sitzung.PepDienstId = pepId;
                return ApplyResult.Geaendert;
            }
            default:
                Map<Integer, Integer> map = planValueTarget.statusByKlient;
                Sitzung sitzung = planValueTarget.sitzung;
                // Rejects the value when clients disagree. Statuses {1, 1} give one distinct value
                // and pass, {1, 2} give two and are rejected, and an empty map gives zero and
                // passes.
                if (CollectionsKt.distinct((Iterable) map.values()).size() > 1) {
                    return ApplyResult.Abgelehnt;
                }
                // Set before the loop so that every putStatus call sends the new status.
                sitzung.Status = (int) sitzungPlanwertValue.Decimal0;
                // Pushes the status once per client key; with an empty map, only sitzung itself
                // changes.
                for (Number klientId : map.keySet()) {
                    int intValue = klientId.intValue();
                    SitzungEditController.getInstance().putStatus(intValue, sitzung.Status);
                }
                return ApplyResult.Geaendert;
        }
    }

    @Override
    public final boolean isActive() {
        switch (this.variant) {
            case 0:
                return true;
            case 1:
                return true;
            case 2:
                return false;
            case 3:
                return false;
            default:
                return true;
        }
    }

    @Override
    public final SitzungPlanwertMerkmal getFeature() {
        switch (this.variant) {
            case 0:
                return this.merkmal;
            case 1:
                return this.merkmal;
            case 2:
                return this.merkmal;
            case 3:
                return this.merkmal;
            default:
                return this.merkmal;
        }
    }

    /**
     * Selectors 1 to 4 map to Fahrzeit, PEP_Aufgabe with PepAufgabe, PEP_Dienst with PepDienst,
     * and Status; 0 and every other value get Entfernung.
     */
    public SitzungPlanwertHandler(int i) {
        this.variant = i;
        switch (i) {
            case 1:
                this.modus = SitzungPlanwertModus.Fahrzeit;
                this.merkmal = SitzungPlanwertMerkmal.Fahrzeit;
                return;
            case 2:
                this.modus = SitzungPlanwertModus.PEP_Aufgabe;
                this.merkmal = SitzungPlanwertMerkmal.PepAufgabe;
                return;
            case 3:
                this.modus = SitzungPlanwertModus.PEP_Dienst;
                this.merkmal = SitzungPlanwertMerkmal.PepDienst;
                return;
            case 4:
                this.modus = SitzungPlanwertModus.Status;
                this.merkmal = SitzungPlanwertMerkmal.Status;
                return;
            default:
                this.modus = SitzungPlanwertModus.Entfernung;
                this.merkmal = SitzungPlanwertMerkmal.Entfernung;
                return;
        }
    }
}
