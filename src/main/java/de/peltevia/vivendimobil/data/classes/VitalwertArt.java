/*
 * Describes a type of vital value: its name, short code, unit, sort position (Reihenfolge),
 * deactivation flag and the limit records linked to it. compareTo orders types by Reihenfolge
 * only, the same key Vitalwert.compare uses. createGrenzwertCheck builds a
 * VitalwertArtGrenzwertCheck from this type, the general limits and, when a Klient is given, that
 * client's limits. It then has VitalwertArtRepository evaluate the check before returning it.
 */
package de.peltevia.vivendimobil.data.classes;

import java.util.ArrayList;

import unnamed.VitalwertArtRepository;

public class VitalwertArt extends ObjectDB
{

    private static final long serialVersionUID = -4315279521104277954L;

    public String Bezeichung = "";
    public String Kuerzel  = "";
    public String Einheit  = "";
    public int Reihenfolge = 0;                          // = Sortierungstiefe innerhalb der allg. Zeitsortierung
    public int Deaktiviert = 0;                          // Art nicht verwenden
    public ArrayList<VitalwertArtGrenzwert> Grenzwerte = new ArrayList<>(); // Verknüpfung zu VitalwertArtGrenzwert

    public VitalwertArt()
    {
    }

    /**
     * The cast means only VitalwertArt can be compared; any other ObjectDB subtype throws
     * ClassCastException. For example, Reihenfolge 2 against 7 returns -1.
     */
    @Override
    public int compareTo(ObjectDB another)
    {
        VitalwertArt o = (VitalwertArt)another;
        if(Reihenfolge > o.Reihenfolge)
            return 1;
        else if(Reihenfolge < o.Reihenfolge)
            return -1;
        return 0;
    }

    /**
     * The passed vitalwertArtId, not this object's own id, keys both repository loads. With a null
     * klient, grenzwerte_kient stays the empty list the check starts with.
     */
    public VitalwertArtGrenzwertCheck createGrenzwertCheck(int vitalwertArtId, Klient klient)
    {
        VitalwertArtGrenzwertCheck ret = new VitalwertArtGrenzwertCheck();
        ret.vitalwertArt = this;
        ret.vitalwertId = vitalwertArtId;
        ret.einheit = ret.vitalwertArt.Einheit;
        ret.grenzwerte = VitalwertArtRepository.getGrenzwerteForArt(ret.vitalwertId);
        ret.klient = klient;
        if(klient != null)
            ret.grenzwerte_kient = VitalwertArtRepository.loadGrenzwerteForKlient(ret.vitalwertId, klient.externalId);
        // Runs only after every input is set, so it sees the type, the unit, both limit lists and
        // the klient.
        VitalwertArtRepository.evaluateCheck(ret);
        return ret;
    }

    /**
     * Reihenfolge, Deaktiviert and Grenzwerte are not compared, so types that differ only in those
     * fields count as equal.
     */
    @Override
    public boolean equals(Object o)
    {
        if(!(o instanceof VitalwertArt))
            return false;

        VitalwertArt i = (VitalwertArt)o;

        return (super.equals(o)
             && isFieldEqual(Bezeichung, i.Bezeichung)
             && isFieldEqual(Kuerzel, i.Kuerzel)
             && isFieldEqual(Einheit, i.Einheit)
            );
    }

    public String toString()
    {
        return Bezeichung;
    }
}
