/*
 * One limit record for a VitalwertArt. It holds warning bounds (WarnMin/WarnMax) and outer bounds
 * (Min/Max), plus optional age range, Geschlecht, KlientId, unit and text fields. equals()
 * compares only the inherited state, VitalwertArtId and the four float bounds.
 */
package de.peltevia.vivendimobil.data.classes;

public class VitalwertArtGrenzwert extends ObjectDB
{

    private static final long serialVersionUID = -8387111313441387981L;

    public static final int SYSTOLE = 1001;
    public static final int DIASTOLE = 1002;

    public Integer VitalwertArtId = null;
    public Integer KlientId = null; // universell, für jeden Klient
    public float
        WarnMin = 0.f,
        WarnMax = 0.f,
        Min = 0.f,
        Max = 0.f;
    public String Einheit = "";
    public Integer
        AlterMin = null,
        AlterMax = null;
    public Integer Geschlecht = null;
    public String Text = "";

    public VitalwertArtGrenzwert()
    {
    }

    @Override
    public boolean equals(Object o)
    {
        if(!(o instanceof VitalwertArtGrenzwert))
            return false;

        VitalwertArtGrenzwert i = (VitalwertArtGrenzwert)o;

        // The float bounds are compared with ==, so 37.5f and 37.50001f count as different.
        // Einheit, the age range, Geschlecht, KlientId and Text are not compared.
        return (super.equals(o)
             && isFieldEqual(VitalwertArtId, i.VitalwertArtId)
             && WarnMin == i.WarnMin
             && WarnMax == i.WarnMax
             && Min == i.Min
             && Max == i.Max
            );
    }
}
