/*
 * Holds one planned time slot of a care measure: weekday, period and quantity counts, a length,
 * start and end times, and the validity range inherited from Zeitraum. The PlanungZeitInterface
 * getters expose these values to shared planning code, and getId hands out the inherited
 * externalId. clone builds a fresh instance and fills it through copy. hasEinnahmeOrt looks up
 * this slot's location resources through the resource DAO by its externalId.
 */
package de.peltevia.vivendimobil.data.classes;

import com.google.gson.annotations.SerializedName;

import de.peltevia.vivendimobil.data.classes.Medikament.PlanungRessourceTyp;
import de.peltevia.vivendimobil.data.classes.Medikament.PlanungZeitInterface;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;

import unnamed.ComposeAndTextHelpers;
import unnamed.FilterLocationOption;
import unnamed.PathAndStringHelpers;
import unnamed.PathBuilders;

public class PlanungMassnahmeZeit extends Zeitraum implements PlanungZeitInterface {

    private static final long serialVersionUID = 8483738205857154623L;

    @SerializedName("MeasureId")
    public Integer PlanungMassnahmeId = null;

    @SerializedName("Days")
    public int Wochentage = 0;

    @SerializedName("Periods")
    public int Zeitraeume = 0;

    @SerializedName("Quantity")
    public int AnzahlJeZeitraum = 0;

    @SerializedName("Length")
    public int Dauer = 0;

    @SerializedName("Time")
    public MyDateTime Uhrzeit = new MyDateTime();

    @SerializedName("EndTime")
    public MyDateTime EndZeit = new MyDateTime();

    public Integer TourId = null;

    public String AdditionText = null;

    /**
     * Default constructor.
     */
    public PlanungMassnahmeZeit() { }

    @Override
    public int getId() {
        return externalId;
    }

    @Override
    public int getWochentage() {
        return Wochentage;
    }

    @Override
    public int getZeitraeume() {
        return Zeitraeume;
    }

    /**
     * Widens the stored int count to double because the interface returns a double.
     */
    @Override
    public double getAnzahlJeZeitraum() {
        return AnzahlJeZeitraum;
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
    public PlanungMassnahmeZeit clone() {
        PlanungMassnahmeZeit zeitraum = new PlanungMassnahmeZeit();

        // copy never touches ModFlag, externalId or TourId, so the clone keeps ModFlag 2 and
        // otherwise starts with what a new instance has for those fields.
        zeitraum.ModFlag = 2;
        zeitraum.copy(this, false);

        return zeitraum;
    }

    /**
     * Dates and times are written into this object's own MyDateTime instances with setDateTime,
     * and the references are not replaced. With isAutomatedTour true, Dauer and AdditionText keep
     * this instance's current values. TourId is not copied in either case.
     */
    public void copy(PlanungMassnahmeZeit origin, boolean isAutomatedTour) {
        this.AbDatum.setDateTime(origin.AbDatum);
        this.BisDatum.setDateTime(origin.BisDatum);

        this.PlanungMassnahmeId = origin.PlanungMassnahmeId;

        this.Wochentage = origin.Wochentage;
        this.Zeitraeume = origin.Zeitraeume;
        this.AnzahlJeZeitraum = origin.AnzahlJeZeitraum;
        this.Uhrzeit.setDateTime(origin.Uhrzeit);
        this.EndZeit.setDateTime(origin.EndZeit);
        if (!isAutomatedTour) {
            this.Dauer = origin.Dauer;
            this.AdditionText = origin.AdditionText;
        }
    }

    /**
     * With ortId equal to the None filter code, the result is true only when this slot has no ORT
     * resource at all. Otherwise it is true when at least one ORT resource has a resourceindex
     * equal to ortId. For example, with ortId 5 and one matching row the count is 1, so the result
     * is true.
     */
    public boolean hasEinnahmeOrt(Integer ortId) {
        String whereStatement = "planungZeitId=? AND resourcetyp=?";
        String[] columnValues;
        if (ortId != FilterLocationOption.None.code) {
            whereStatement += " AND resourceindex=?";

            // The values bind in order to the placeholders planungZeitId, resourcetyp and
            // resourceindex, so their order must match the where clause built above.
            columnValues = new String[]{
                    ComposeAndTextHelpers.appendIntegerAndString(new StringBuilder(), externalId, ""),
                    PathAndStringHelpers.appendIntString(new StringBuilder(), "", PlanungRessourceTyp.ORT.Id),
                    PathAndStringHelpers.concatValue(ortId, "")};
        }
        else {
            columnValues = new String[]{
                    ComposeAndTextHelpers.appendIntegerAndString(new StringBuilder(), externalId, ""),
                    PathAndStringHelpers.appendIntString(new StringBuilder(), "", PlanungRessourceTyp.ORT.Id)};
        }

        int countRessources = DaoHolderMain.planungMassnahmeZeitResourceDao.count(whereStatement, columnValues);
        // The same None test picks both the query shape and the meaning of the count: a count of
        // zero means success for None, and a count above zero means success for a real location.
        return ((ortId == FilterLocationOption.None.code && countRessources == 0)
                || (ortId != FilterLocationOption.None.code && countRessources > 0));
    }
}
