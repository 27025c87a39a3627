/*
 * Approval states of a Verordnung, stored as the Id in Verordnung.Genehmigt. Each constant takes
 * its localized name from resources when the enum loads. getByValue maps stored Ids back to
 * constants and falls back to NichtGenehmigt, which is also Verordnung's default status.
 */
package de.peltevia.vivendimobil.data.classes;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil5.R;

public enum VerordnungStatus
{
    NichtGenehmigt(0, R.string.verordnung_state_nicht_genehmigt),      // Nicht geprüft / ausstehend
    WieVerordnet(1, R.string.verordnung_state_wie_verordnet),          // Wie verordnet genehmigt
    MitAenderung(2, R.string.verordnung_state_mit_aenderung),          // Genehmigt mit Änderung
    Abgelehnt(3, R.string.verordnung_state_abgelehnt),                 // Abgelehnt / abgelaufen
    AbgelehntMitWiderspruch(4, R.string.verordnung_state_abgelehnt_widerspruch),    // Abgelehnt / abgelaufen / aber Genehmigung erstreitbar
    Entwurf(5, R.string.verordnung_state_entwurf),                     // Entwurf
    AbgelehntMitWiderspruchPlanbar(6, R.string.verordnung_state_abgelehnt_widerspruch_planen),
    Beantragt(7, R.string.verordnung_state_beantragt);

    public int Id;
    private String Name = "";

    private VerordnungStatus(int Id)
    {
        this.Id = Id;
    }

    VerordnungStatus(int Id, int nameRes)
    {
        this.Id = Id;
        // Only positive resource ids are looked up; otherwise Name stays "" and toString() returns
        // that.
        if(nameRes > 0)
            Name = Global.appContext.getResources().getString(nameRes);
    }

    /**
     * Searches the constants one by one. For example, 2 gives MitAenderung, which
     * Verordnung.getAuslaufendVODatum treats specially, and 9 gives NichtGenehmigt.
     */
    public static VerordnungStatus getByValue(int value)
    {
        for(VerordnungStatus e : values())
            if(e.Id == value)
                return e;
        return VerordnungStatus.NichtGenehmigt;
    }

    public String toString()
    {
        return Name;
    }
}
