/*
 * Maps ids 0 to 4 to a time-of-day slot whose short label is what toString returns. getById falls
 * back to None, whose label is empty, for any other id.
 */
package de.peltevia.vivendimobil.data.classes.Medikament;

public enum MedikamentZeitraum
{
    None(0, ""),
    Morgens(1, "Mo"),
    Mittag(2, "Mi"),
    Abend(3, "Ab"),
    Nacht(4, "zN");

    MedikamentZeitraum(int value, String kuerzel)
    {
        id = value;
        Kuerzel = kuerzel;
    }

    int id;
    String Kuerzel;

    public static MedikamentZeitraum getById(int value)
    {
        for (MedikamentZeitraum z : values())
            if (z.id == value)
                return z;

        return None;
    }

    public int getId()
    {
        return id;
    }

    @Override
    public String toString()
    {
        return Kuerzel;
    }
}
