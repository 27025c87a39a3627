/*
 * Models a Verordnung for a Klient: its type, approval status and dates, responsible HDZ, doctor,
 * Kostenträger, predecessor id and its list of VerordLeist lines. equals() looks only at the
 * Zeitraum state plus KlientId, VerordnetAm, HDZ and VerordnungsArt. Edits to approval data,
 * Bemerkung or the Leistungen list therefore leave two instances equal. toString() hands off to
 * getTypeString(), which joins the localized VerordnungArt name with getNummerString().
 */
package de.peltevia.vivendimobil.data.classes;

import de.peltevia.vivendimobil.data.MyArrayList;

import java.io.Serializable;
import java.util.Objects;

public class Verordnung extends Zeitraum implements Serializable, Cloneable
{
    private static final long serialVersionUID = -6096196130484074206L;

    public Integer KlientId = null;                  // Verknüpfung zu Klient (ID)
    public MyDateTime VerordnetAm = new MyDateTime();     // Datum der Verordnung
    public String Bemerkung = "";               // Bemerkung zur Verordnung

    public String HDZ = "";                     // Verantwortliches Human-Ressource Profil (wird gefüllt)
    /**
     * Holds a VerordnungArt Id; getTypeString() resolves it with VerordnungArt.getByValue, which
     * shows unknown ids as Verordnung.
     */
    public int VerordnungsArt = VerordnungArt.Angebot.Id;  // Typ der Verordnung (VO, PE, AL, Angebot)
    public String ArztName = "";                // Name des verordnenden Arztes
    public Integer ArztId = null;
    /**
     * Holds a VerordnungFeiertag Id; the default NachVorgabe has Id 0.
     */
    public int Feiertage = VerordnungFeiertag.NachVorgabe.Id;  // Leistung an Feiertagen
    public MyDateTime VerlaengerbarBis = new MyDateTime();// Maximale Verlängerung
    /**
     * Holds a VerordnungStatus Id; the value MitAenderung (2) makes getAuslaufendVODatum() return
     * GenehmigtBis.
     */
    public int Genehmigt = VerordnungStatus.NichtGenehmigt.Id; // Verordnung genehmigt ?
    public String GenehmigungsNummer = "";      // Genehmigungsnummer (Verwaltungsbehörde)
    public boolean bVerlaengerbar = false;
    public MyDateTime GenehmigtAm = null;               // Datum der Genehmigung
    public MyDateTime GenehmigtAb = null;               // Genehmigung gültig ab
    public MyDateTime GenehmigtBis = null;              // Genehmigung gültig bis

    public Integer LetzteVerordnungId = null;         // Verlaengert/Erneuert von Verordnungs-ID

    public Integer KostentraegerId = null;            // Auftraggeber = Kostenträger

    public MyArrayList<VerordLeist> Leistungen = new MyArrayList<>();     // Verknüpfung zu V-Leistungen

    public Verordnung()
    {
    }

    @Override
    public boolean equals(Object o)
    {
        if(!(o instanceof Verordnung))
            return false;

        Verordnung i = (Verordnung)o;

        return (
               super.equals(o)
            && Objects.equals(this.KlientId, i.KlientId)
            && isFieldEqual(this.VerordnetAm, i.VerordnetAm)
            && isFieldEqual(this.HDZ, i.HDZ)
            && this.VerordnungsArt == i.VerordnungsArt
            );
    }

    /**
     * Returns GenehmigtBis for status MitAenderung and BisDatum for every other status.
     * GenehmigtBis starts as null, so a MitAenderung Verordnung without that date set returns
     * null.
     */
    public MyDateTime getAuslaufendVODatum()
    {
        if(Genehmigt == VerordnungStatus.MitAenderung.Id)
            return GenehmigtBis;
        
        return BisDatum;
    }

    /**
     * Shows the external id only when it is non-null and positive. For example, 42 gives "42",
     * while null, 0 or -5 give "neu".
     */
    public String getNummerString()
    {
        if((null!=getExtId()) && (getExtId() > 0))
            return getExtId().toString();

        return "neu";
    }

    /**
     * For example, VerordnungsArt 1 with external id 42 gives the localized Verordnung name
     * followed by " (42)"; an unsaved one ends in " (neu)".
     */
    public String getTypeString()
    {
        StringBuilder ret = new StringBuilder(VerordnungArt.getByValue(VerordnungsArt).toString());
        ret.append(" (" + getNummerString() + ")");
        return ret.toString();
    }

    @Override
    public String toString()
    {
        return getTypeString();
    }
}
