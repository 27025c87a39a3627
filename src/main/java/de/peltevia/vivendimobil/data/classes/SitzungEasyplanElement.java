/*
 * Links a Sitzung, through SitzungId, to one Easyplan domain element and builds a display label
 * for it by resolving that element through AppServices. Equality and hashing use ElementId alone.
 */
package de.peltevia.vivendimobil.data.classes;

import unnamed.FilterDefaults;
import unnamed.AppServices;

public class SitzungEasyplanElement extends ObjectDB {
    public Integer SitzungId;
    public Integer ElementId;
    public int ElementType;
    public int Dauer;

    public SitzungEasyplanElement() {
        this.ElementType = 0;
        this.Dauer = 0;
    }

    /**
     * Takes the domain element's external id, fixes ElementType to 4 and starts with no duration.
     */
    public SitzungEasyplanElement(EasyplanDomainElement epde) {
        super();

        this.Dauer = 0;
        this.ElementType = 4;
        this.ElementId = epde.getExtId();
    }

    /**
     * Links with the same ElementId are equal even when SitzungId, ElementType or Dauer differ, so
     * collections treat them as duplicates; hashCode uses the same single field.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SitzungEasyplanElement that = (SitzungEasyplanElement) o;

        return this.ElementId == null ? that.ElementId == null : this.ElementId.equals(that.ElementId);
    }

    @Override
    public int hashCode() {
        return this.ElementId == null ? 0 : this.ElementId.hashCode();
    }

    /**
     * Resolves the element, then its goal, measure or configuration entry by type; any failed
     * lookup falls back to ObjectDB's toString.
     */
    public String toString() {

        EasyplanDomainElement epde = (EasyplanDomainElement) AppServices.myListFilter.findByExtId(ElementId);
        if (epde != null) {
            // Typ 4: Ziel, Typ 5: Massnahme, sonst Konfigurationselement
            if (epde.Typ == 4) {
                EasyplanZiel ez = (EasyplanZiel) AppServices.easyplanZiele.findByExtId(epde.ReferenceExternId);
                return ez == null ? super.toString() : ez.Kurztext;
            }

            if (epde.Typ == 5) {
                PlanungMassnahme ez = (PlanungMassnahme) AppServices.planungMassnahmen.findByExtId(epde.ReferenceExternId);
                return ez == null ? super.toString() : ez.Kurztext;
            }

            EasyplanKonfigDomainElement item = AppServices.easyplanKonfigElemente.getKonfigTypeElement(epde.KonfigElementId);
            return item == null ? super.toString() : item.Bezeichnung;
        }

        return super.toString();
    }

    /**
     * Returns the goal's long text only for type 4 elements, and an empty string when the element
     * or goal is missing or has another type.
     */
    public String toZielLangtextString() {
        EasyplanDomainElement epde = (EasyplanDomainElement) AppServices.myListFilter.findByExtId(ElementId);
        if (epde != null && epde.Typ == 4) {
            EasyplanZiel ez = (EasyplanZiel) AppServices.easyplanZiele.findByExtId(epde.ReferenceExternId);
            return ez == null ? "" : ez.Langtext;
        }
        return "";
    }
}
