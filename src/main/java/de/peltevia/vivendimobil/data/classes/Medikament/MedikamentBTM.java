/*
 * Maps stored ids 0 to 3 to constants whose text is "BTM" for both Ja variants and empty for the
 * other two.
 */
package de.peltevia.vivendimobil.data.classes.Medikament;

public enum MedikamentBTM
{
    KeineAngabe(0, ""),
    Nein(1, ""),
    Ja(2, "BTM"),
    JaAusgenommeneZubereitung(3, "BTM");

    int id;
    String bezeichnung;

    MedikamentBTM(int id, String bezeichnung)
    {
        this.id = id;
        this.bezeichnung = bezeichnung;
    }

    /**
     * An unknown id such as 7 falls back to KeineAngabe.
     */
    public static MedikamentBTM getById(int id)
    {
        for(MedikamentBTM val : MedikamentBTM.values())
        {
            if(val.id == id) return val;
        }

        return KeineAngabe;
    }

    public int getId()
    {
        return id;
    }

    @Override
    public String toString()
    {
        return bezeichnung;
    }
}
