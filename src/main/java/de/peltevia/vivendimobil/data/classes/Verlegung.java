/*
 * Stores a care-status period for a client, extending Zeitraum with place, origin, report and
 * course-type data. It exposes its dates, client and status through IVerlauf. compareTo orders
 * entries by AbDatum and puts entries without a start date last.
 */
package de.peltevia.vivendimobil.data.classes;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Verlegung extends Zeitraum implements Serializable, IVerlauf {

    /**
     * pflegeStatus is stored as PflegeStatus, which getStatus returns.
     */
    public Verlegung(Integer extKlient, int pflegeStatus, MyDateTime ab, MyDateTime bis) {
        KlientId = extKlient;
        PflegeStatus = pflegeStatus;
        AbDatum = ab;
        BisDatum = bis;
    }

    /**
     * Sorts by AbDatum ascending, so an earlier start comes first. An entry with a null AbDatum
     * sorts after any dated one, two null dates compare equal, and any item that is not a
     * Verlegung compares equal.
     */
    @Override
    public int compareTo(ObjectDB item) {
        if (item instanceof Verlegung) {
            Verlegung another = (Verlegung) item;
            if (another.AbDatum == null) return AbDatum == null ? 0 : -1;
            if (AbDatum == null) return 1;
            if (another.AbDatum.afterTime(AbDatum)) {
                return -1;
            } else if (another.AbDatum.beforeTime(AbDatum)) {
                return 1;
            } else {
                return 0;
            }
        }
        return 0;
    }

    public Integer Herkunft;

    public String Ort;

    public Integer OrtId;

    public String Bemerkung;

    public Integer BerichtId;

    public Integer KlientId;

    public int PflegeStatus;

    public int VerlaufsArtId;

    public List<Integer> VerlaufsArtIds = new ArrayList<Integer>();

    public int SonderStatus;

    public int SyncModFlag;

    public String Hdz;

    @Override
    public MyDateTime getAbDatum() {
        return AbDatum;
    }

    @Override
    public MyDateTime getBisDatum() {
        return BisDatum;
    }

    @Override
    public Integer getKlientId() {
        return KlientId;
    }

    @Override
    public int getStatus() {
        return PflegeStatus;
    }

    /**
     * The no-argument constructor leaves the fields at their defaults, with VerlaufsArtIds as an
     * empty list.
     */
    public Verlegung() {
    }
}
