/*
 * Maps the int ids stored in Freigabe.Tabelle to table kinds, with Ungueltig (0) for the invalid
 * case.
 */
package de.peltevia.vivendimobil.data.classes.Medikament;

public enum FreigabeTabellenTyp
{
    Ungueltig(0),
    PlanungMassnahme(1),
    MedikamenteVerord(2),
    Fixierung(3),
    VerordnungProtokoll(4);

    public int Id;

    FreigabeTabellenTyp(int id)
    {
        Id = id;
    }

    /**
     * Linear search over the five constants; an unmatched id such as 9 returns Ungueltig.
     */
    public static FreigabeTabellenTyp getById(int id)
    {

        for(FreigabeTabellenTyp f : FreigabeTabellenTyp.values())
        {
            if(f.Id == id) return f;
        }

        return Ungueltig;

    }
}
