/*
 * Describes one intake slot of a medication order: weekday and period bit masks, a time and an end
 * time, and the quantity per period stored times 100. MedikamentVerordnung hands these entries to
 * planning through getZeiten and filters them by the mask bits in hasEinnahmeOrt.
 */
package de.peltevia.vivendimobil.data.classes.Medikament;

import com.google.gson.annotations.SerializedName;

import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.ObjectDB;

public class MedikamentVerordnungEinnahme extends ObjectDB implements PlanungZeitInterface {

    @SerializedName("MediVerordnungId")
    public Integer MedikamentVerordId = null;
    public Integer TourId = null;
    @SerializedName("Days")
    public int Wochentage = 0;
    @SerializedName("Periods")
    public int Zeitraeume = 0;

    /**
     * Immer die Anzahl X 100!
     */
    @SerializedName("Quantity")
    public int AnzahlJeZeitraum = 0;

    @Override
    public int getWochentage() {
        return Wochentage;
    }

    @Override
    public int getZeitraeume() {
        return Zeitraeume;
    }

    @SerializedName("Time")
    public MyDateTime Uhrzeit = new MyDateTime();
    @SerializedName("EndTime")
    public MyDateTime EndZeit = new MyDateTime();

    /**
     * Scales back from the stored hundredths in float, so 150 gives 1.5.
     */
    @Override
    public double getAnzahlJeZeitraum() {
        return AnzahlJeZeitraum / 100f;
    }

    @Override
    public MyDateTime getEndZeit() {
        return EndZeit;
    }

    @Override
    public MyDateTime getUhrzeit() {
        return Uhrzeit;
    }

    @Override
    public int getId() {
        return externalId;
    }

    public MedikamentVerordnungEinnahme() {
        super();
    }

    /**
     * Rounds to the nearest hundredth, so 0.333 stores 33 and 2 stores 200.
     */
    public void setMenge(double menge) {
        this.AnzahlJeZeitraum = (int) Math.round(menge * 100);
    }
}
