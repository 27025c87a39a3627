/*
 * Holds one Leistung line of a Sitzung with its times, durations, status and source; units are
 * kept in Anzahl as hundredths.
 */
package de.peltevia.vivendimobil.data.classes;

import java.io.Serializable;
import java.util.Objects;

public class SitzungLeistung extends ObjectDB implements Serializable {
    private static final long serialVersionUID = 3991392009789803384L;

    public Integer SitzungId = null;
    public Integer LeistungId = null;
    public Integer LeistZuordId = null;
    public Integer BewilligungId = null;
    public Integer VerordnungId;
    /**
     * Hundredths of a unit; 0 means no count was set, and getEinheiten replaces it with the
     * caller's fallback.
     */
    public int Anzahl = 0;
    public MyDateTime Beginn = new MyDateTime();
    public MyDateTime Ende = new MyDateTime();
    public long FlsDauerMinuten = 0;
    public int LzIstDauerMinuten = 0;
    public int LzSollDauerMinuten = 0;
    public int LzStatus = EinsatzStatus.GEPLANT.Id;
    public int LzAnzahl = 1;
    public int Quelle = SitzungLeistungQuelle.Manuell.Id;

    public Integer mKlientId = null;

    /**
     * Checks super.equals first, then the assignment fields; status, durations and LzAnzahl are
     * not compared, so lines differing only there count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        SitzungLeistung that = (SitzungLeistung) o;

        if (Anzahl != that.Anzahl) return false;
        if (!Objects.equals(SitzungId, that.SitzungId))
            return false;
        if (!Objects.equals(LeistungId, that.LeistungId))
            return false;
        if (!Objects.equals(LeistZuordId, that.LeistZuordId))
            return false;
        if (!Objects.equals(mKlientId, that.mKlientId))
            return false;
        if (!Objects.equals(Beginn, that.Beginn))
            return false;
        if (!Objects.equals(Ende, that.Ende))
            return false;
        if (!Objects.equals(VerordnungId, that.VerordnungId))
            return false;
        // that.Quelle is boxed to an Integer as well, so this compares the two int values.
        if (!Integer.valueOf(Quelle).equals(that.Quelle))
            return false;
        return Objects.equals(BewilligungId, that.BewilligungId);

    }

    /**
     * e.g. Anzahl 250 gives 2.5, while Anzahl 0 returns the fallback unchanged.
     */
    public double getEinheiten(double fallback) {
        return Anzahl == 0 ? fallback : (double)Anzahl / 100;
    }

    public void setEinheiten(double anzahl) {
        this.Anzahl = (int)Math.round(anzahl * 100);
    }

    /**
     * Billed means LzStatus equals the ABGERECHNET code exactly.
     */
    public boolean isAbgerechnet()
    {
        return EinsatzStatus.ABGERECHNET.Id == LzStatus;
    }
}
