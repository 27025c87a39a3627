/*
 * Holds one service line of a Verordnung: which Leistung it is, how often it recurs (Periode,
 * Anzahl, AlleXPerioden, Wochentage), and the approved copies of those counts in the Gen* fields.
 * copy() takes over state from another instance but stops early when equals() already reports a
 * match. equals() adds the scheduling and approval fields to the inherited Zeitraum comparison.
 * getDauer() falls back to the linked Leistung's Zeitwert when no duration of its own is set.
 * setGenehmigt() mirrors or clears the approved fields and then calls setModified().
 */
package de.peltevia.vivendimobil.data.classes;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Objects;

import unnamed.AppServices;

public class VerordLeist extends Zeitraum implements java.io.Serializable, Cloneable
{

    private static final long serialVersionUID = 2144485998654423113L;

    public Integer VerordnungId = null;            // Verknüpfung zu Verordnung (ID)
    public Integer LeistungId = null;              // Verknüpfung zu Leistung (ID)
    /**
     * Holds a VerordnungPeriode Id, so read it back with VerordnungPeriode.getByValue; the default
     * is Einmalig (0).
     */
    public int Periode = VerordnungPeriode.Einmalig.Id;    // Periode
    public int Anzahl = 1;                          // Anzahl pro Periode
    public int AlleXPerioden = 0;                  // Alle X Perioden
    public int Wochentage = 0; // Bitmap für Wochentage
    @Deprecated
    public int Einsaetze = 0;                      // Einsätze pro Periode
    /**
     * -1 is the marker that makes getDauer() read the duration from the Leistung instead of using
     * this field.
     */
    public int Dauer = -1;                         // Dauer (aus Leistung)
    public String Bemerkung = "";             // Bemerkung zur Leistung der Verordnung
    
    public int bZeitbasiert = 0;                   // Leistung ist Stundenleistung (1)
    public int AnzahlJeEinsatz = 1;                // Anzahl je Einsatz (bei AL)
    public Integer MitarbeiterId = null;          // Zugeordneter Mitarbeiter (bei Stundenleistungen)

    /**
     * The approved counterparts of AlleXPerioden, Anzahl and Periode; only setGenehmigt() writes
     * them here, and setGenehmigt(false) resets all three to 0.
     */
    public int GenAlleXPerioden = 0;
    public int GenAnzahl = 0;
    public int GenPeriode = 0;
    
    /**
     * Gson reads and writes this list under the JSON key "Einsatz", not under the field name.
     */
    @SerializedName("Einsatz")
    public ArrayList<Integer> EinsatzIds = new ArrayList<>(); // Einsatz-Verknüpfungen

    /**
     * Takes over ids, ModFlag, scheduling counts, Gen values, the Einsatz list and the dates from
     * src. Because of the equals() check, an src that already matches leaves this object,
     * including ModFlag, unchanged.
     */
    public void copy(VerordLeist src)
    {
        if(equals(src))
            return;

        this.externalId = src.externalId;
        this.ext_id = src.ext_id;
        this.ModFlag = src.ModFlag;
        this.LeistungId = src.LeistungId;
        this.VerordnungId = src.VerordnungId;
        this.Periode = src.Periode;
        this.Anzahl = src.Anzahl;
        this.Dauer = src.Dauer;
        this.AlleXPerioden = src.AlleXPerioden;
        this.Wochentage = src.Wochentage;
        this.Einsaetze = src.Einsaetze;
        this.GenPeriode = src.GenPeriode;
        this.GenAnzahl = src.GenAnzahl;
        this.GenAlleXPerioden = src.GenAlleXPerioden;
        // A new list, so later adds or removes on either object's EinsatzIds do not show in the
        // other.
        this.EinsatzIds = new ArrayList<>(src.EinsatzIds);
        // A null date in src leaves this object's current date in place instead of clearing it; a
        // non-null date is wrapped in a new MyDateTime object.
        if(src.AbDatum != null)
            this.AbDatum = new MyDateTime(src.AbDatum);
        if(src.BisDatum != null)
            this.BisDatum = new MyDateTime(src.BisDatum);
    }

    /**
     * Objects.equals handles null VerordnungId and LeistungId. Bemerkung, bZeitbasiert,
     * AnzahlJeEinsatz and MitarbeiterId are not compared, so two lines that differ only in those
     * fields count as equal.
     */
    @Override
    public boolean equals(Object o)
    {
        if(!(o instanceof VerordLeist))
            return false;

        VerordLeist i = (VerordLeist)o;

        return (
               super.equals(o)
            && Objects.equals(this.VerordnungId, i.VerordnungId)
            && Objects.equals(this.LeistungId, i.LeistungId)
            && this.Periode == i.Periode
            && this.Anzahl == i.Anzahl
            && this.Dauer == i.Dauer

            && this.AlleXPerioden == i.AlleXPerioden
            && this.Wochentage == i.Wochentage
            && this.Einsaetze == i.Einsaetze
            && this.GenPeriode == i.GenPeriode
            && this.GenAnzahl == i.GenAnzahl
            && this.GenAlleXPerioden == i.GenAlleXPerioden

            && isFieldEqual(this.EinsatzIds, i.EinsatzIds)
            );
    }

    /**
     * Returns Dauer unless it holds the -1 marker, in which case it looks up the Leistung by
     * LeistungId and returns its Zeitwert. For example, Dauer 30 gives 30, and Dauer -1 gives
     * whatever Zeitwert the Leistung holds.
     */
    public int getDauer()
    {
        if(Dauer == -1)
            return AppServices.leistungRepository.findByExtId(LeistungId).Zeitwert;

        return Dauer;
    }

    /**
     * With true, copies the current counts into the Gen fields. For example, Anzahl 2,
     * AlleXPerioden 1 and Periode 2 (Woechentlich) give GenAnzahl 2, GenAlleXPerioden 1 and
     * GenPeriode 2. With false, all three become 0.
     */
    public void setGenehmigt(boolean genehmigt)
    {
        if(genehmigt)
        {
            GenAnzahl = Anzahl;
            GenAlleXPerioden = AlleXPerioden;
            GenPeriode = Periode;
        }
        else
        {
            GenAnzahl = 0;
            GenAlleXPerioden = 0;
            GenPeriode = 0;
        }
        // Called in both branches, even when the Gen values end up the same as before.
        setModified();
    }
}
