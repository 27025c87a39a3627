package de.peltevia.vivendimobil.data.classes.Medikament;

/**
 * Ids 1 to 16 are single bits and Alles is 255, as stored in Medikament.MedikamentDetail.
 */
public enum MedikamentDetails
{
    None(0, ""),
    Discontinued(1, ""),
    Apothekenpflichtig(2, "Apothekenpflichtig"),
    Rezeptpflichtig(4, "Rezeptpflichtig"),
    Kombipraeparat(8, "Kombi Präparat"),
    Priscus(16, "Priscus"),
    Alles(255, "");

    int id;
    String bezeichnung;

    MedikamentDetails(int id, String bezeichnung)
    {
        this.id = id;
        this.bezeichnung = bezeichnung;
    }

    /**
     * Only exact values match, so a combined value such as 6 (2 plus 4) returns None, not either
     * flag.
     */
    public static MedikamentDetails getById(int id)
    {
        for(MedikamentDetails e : values())
        {
            if(e.id == id) return e;
        }

        return None;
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
