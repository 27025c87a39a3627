/*
 * Rating scales with numeric ids, display labels and value ranges. VRS and Assessment carry -1 for
 * both bounds. getById returns VRS for any unknown id, which is also the default scale of
 * SchmerzBewertung.
 */
package de.peltevia.vivendimobil.data.classes.schmerzprotokoll;

public enum SkalaTyp {

    NRS_10(1, "NRS (0-10)",0,10),
    NRS_100(2, "NRS (0-100)",0,100),
    VRS(3, "VRS", -1, -1),
    Assessment(4,"Assessment", -1, -1),
    Ernaehrung(5,"Verzehrte Menge (%)",0,100),
    Protokoll(6,"Bewertung",1,10);

    public int Id;
    String Bezeichnung;
    int MinValue;
    int MaxValue;

    SkalaTyp(int num, String text,int min,int max) {
        Id=num;
        Bezeichnung=text;
        MinValue = min;
        MaxValue = max;
    }

    public static SkalaTyp getById(int value) {
        for(SkalaTyp e : values()) {
            if(e.Id==value)
                return e;
        }
        return VRS;
    }

    public String toString() {
        return Bezeichnung;
    }

}
