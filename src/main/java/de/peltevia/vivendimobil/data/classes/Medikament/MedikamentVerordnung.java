/*
 * Represents one medication order of a client: which medicament, from when to when, how often and
 * how much, with its intake entries, release state and flag attributes. Quantities are stored as
 * integers whose scale depends on Periode, and getMenge and setMenge convert between that stored
 * form and the real amount. The flag helpers read Attribute through TextFormatUtils.
 * setBehandlungspflege and getBehandlungspflege map a missing StandardId to the cached medikament
 * id when the configuration uses medikament only. Through PlanungInterface the order gives
 * planning code its intake entries, sort ranks and start date, and compareTo sorts orders by order
 * kind, then by start date.
 */
package de.peltevia.vivendimobil.data.classes.Medikament;

import android.text.TextUtils;
import unnamed.AppServices;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.EasyplanDomainElement;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.PlanungItemFreigabe;
import de.peltevia.vivendimobil.data.classes.PlanungMassnahmeSort;
import de.peltevia.vivendimobil.data.classes.PlanungMassnahmeZusatz;
import de.peltevia.vivendimobil.data.classes.ReadStateType;
import de.peltevia.vivendimobil.data.classes.UserReadStateInterface;
import de.peltevia.vivendimobil.data.classes.VerordnungArtPD;
import de.peltevia.vivendimobil.data.classes.VerordnungPD;
import de.peltevia.vivendimobil.data.classes.VerordnungPeriode;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.FilterDefaults;
import unnamed.MedikamentVerordnungDao;
import unnamed.PflegeConfigHelper;
import unnamed.TextFormatUtils;

public class MedikamentVerordnung extends ObjectDB implements PlanungInterface, UserReadStateInterface {

    private static final long serialVersionUID = -5831722721042509469L;

    public Integer VerordnungId = null; // Foreign Key
    public Integer MedikamentId = null; // Foreign Key
    @Expose(deserialize = false, serialize = false)
    public Integer KlientId = null; // Foreign Key
    @SerializedName("SupplierId")
    public Integer ApothekeId = null; // Foreign Key

    public int Type = MedikamentTyp.None.Id;

    /**
     * Bit set of MedikamentVerordnungKnz ids combined with OR. For example, 12 means NichtGestellt
     * (4) and Blistern (8) together, and the has... helpers test it flag by flag.
     */
    public int Attribute = MedikamentVerordnungKnz.None.getId();

    @SerializedName("StateRelease")
    public int StatusFreigabe = PlanungItemFreigabe.KeineFreigabe.Id;
    @SerializedName("StateReleaseCanceled")
    public int StatusFreigabeAbgesetzt = PlanungItemFreigabe.KeineFreigabeAbgesetzt.Id;

    @SerializedName("FirstDate")
    public MyDateTime AbDatum = new MyDateTime();
    @SerializedName("LastDate")
    public MyDateTime BisDatum = null;

    /**
     * Compared with VerordnungPeriode.NachBedarf.Id to decide how Menge is scaled. Set it before
     * calling setMenge, because the scale is chosen from the current value.
     */
    @SerializedName("Period")
    public int Periode = 0;
    @SerializedName("EveryXPeriods")
    public int AlleXPerioden = 1;

    @SerializedName("Quantity")
    /**
     * Die Menge muss mit der Periode interpretiert werden. Gibt es eine feste Frequenz, bedeutet der Wert:
     * Anzahl pro Periode X 100.
     * Gibt es keine Frequenz (nach Bedarf), bedeutet der Wert die Anzahl des Medikaments.
     */
    public int Menge = 0;
    @SerializedName("Signature")
    public String HDZ = "";

    @SerializedName("UnitId")
    public Integer EinheitId = null;

    @SerializedName("Stock")
    public int Bestand = 0;
    @SerializedName("OrderWhenStockBelow")
    public int BestandUnter = 0;

    public boolean OhneBestandsverwaltung;

    @SerializedName("DeviatingApplicationFormId")
    public Integer ApplikationsFormId = null;
    @SerializedName("DeviatingStandardId")
    public Integer StandardId = null;

    @SerializedName("MedicationTimeType")
    public int EinnahmeZeitpunkt = MedikamentVerordnungZeitpunkt.None.getId();
    @SerializedName("AngabeBedarf")
    public String EinnahmeBedarf = "";

    public String Massnahme = "";
    public Integer IDVerlauf = null;
    public Integer AenderungType = MedikamentVerordnungAenderung.Unbestimmt.Id;

    @SerializedName("IsBeobachten")
    public boolean Beobachten = false;

    @SerializedName("VerordnungUndGenehmigt")
    public boolean VorgelesenUndGenehmigt = false;

    public Integer BestandskontoId = null;

    public int State = 0;

    /**
     * The fields marked Expose with both directions off are neither read nor written by a Gson
     * instance that honours Expose annotations.
     */
    @Expose(deserialize = false, serialize = false)
    public VerordnungPD Verordnung = null;

    /**
     * Intake entries, read by getZeiten and hasEinnahmeOrt.
     */
    @Expose(deserialize = false, serialize = false)
    public MyArrayList<MedikamentVerordnungEinnahme> Einnahme = new MyArrayList<MedikamentVerordnungEinnahme>();
    @Expose(deserialize = false, serialize = false)
    public MyArrayList<MedikamentVerordnungVitalwertMenge> VitalwertMenge = new MyArrayList<MedikamentVerordnungVitalwertMenge>();

    /**
     * Ordering entries searched by getSortForZeitraum.
     */
    @Expose(deserialize = false, serialize = false)
    public MyArrayList<PlanungMassnahmeSort> Sort = new MyArrayList<PlanungMassnahmeSort>();
    @Expose(deserialize = false, serialize = false)
    public MyArrayList<de.peltevia.vivendimobil.data.classes.Medikament.Freigabe> Freigaben = new MyArrayList<Freigabe>();


    @Expose(deserialize = false, serialize = false)
    public String AktionHDZ = "";
    @Expose(deserialize = false, serialize = false)
    public MyDateTime AktionDatum = new MyDateTime();
    @Expose(deserialize = false, serialize = false)
    public MyDateTime AktionVorgaenerBisDatum = new MyDateTime();
    @Expose(deserialize = false, serialize = false)
    public Integer AktionVorgaengerId = null;
    @Expose(deserialize = false, serialize = false)
    public Integer AktionAenderungType = MedikamentVerordnungAenderung.Unbestimmt.Id;
    @Expose(deserialize = false, serialize = false)
    public Long AktionRefId = null;
    @Expose(deserialize = false, serialize = false)
    public EasyplanDomainElement EP_Element = null;

    @Expose(deserialize = false, serialize = false)
    public MyArrayList<PlanungMassnahmeZusatz> Zusaetze = new MyArrayList<>();

    @Override
    public boolean isNewDBItem() {
        return isNew();
    }

    /**
     * When not administered, StandardId is dropped and the NichtVerabreicht bit (1) is set,
     * leaving other bits alone. When administered, that bit is cleared and the id is stored. Under
     * a medikament-only configuration, an id equal to the cached medikament id is stored as null
     * instead, and getBehandlungspflege turns null back into that cached id, so the value
     * round-trips. Example: Attribute 8 with verabreicht false becomes 9; 9 with true becomes 8.
     */
    public void setBehandlungspflege(Integer behandlungspflegeId, boolean verabreicht) {
        if (!verabreicht) {
            this.StandardId = null;
            this.Attribute |= MedikamentVerordnungKnz.NichtVerabreicht.getId();
        } else {
            this.Attribute &= ~MedikamentVerordnungKnz.NichtVerabreicht.getId();
            this.StandardId = (behandlungspflegeId != null && PflegeConfigHelper.usesMedikamentOnly() && behandlungspflegeId.equals(AppServices.valueFilter.getCachedMedikamentId())) ? null : behandlungspflegeId;
        }
    }

    public MedikamentVerordnung() {
        super();
    }

    @Override
    public Integer getId() {
        return externalId;
    }

    /**
     * For NachBedarf, Menge is a plain count and is returned as is. Otherwise it holds the amount
     * per period times 100, so 150 yields 1.5. The division is done in float, so a value such as
     * 33 comes back only close to 0.33.
     */
    public double getMenge() {
        if (Periode == VerordnungPeriode.NachBedarf.Id)
            return Menge;
        else
            return Menge / 100f;
    }

    /**
     * Inverse of getMenge under the same Periode. With a fixed period, 1.5 stores
     * Math.round(150.0) = 150. For NachBedarf the cast truncates, so 2.7 becomes 2.
     */
    public void setMenge(double menge) {
        if (Periode == VerordnungPeriode.NachBedarf.Id)
            Menge = (int) menge;
        else
            Menge = (int) Math.round(menge * 100f);
    }

    /**
     * Uses the formatter's medikament name once a MedikamentId is set, otherwise the fixed label
     * for a new entry.
     */
    @Override
    public String toString() {
        String result;
        // Medikament
        if (this.MedikamentId != null) {
            result = new PlanungZeitFactory(this)
                    .getMedikamentVerordnungFormatter(Global.appContext)
                    .toMedikamentName().toString();
        } else {
            // Neuanlage
            result = "Neues Medikament";
        }

        return result;
    }

    /**
     * @return Handelsname des Medikaments, ersatzweise MediName
     */
    @Override
    public String getKurztext() {
        StringBuilder result = new StringBuilder();
        // Medikament
        Medikament medikament = (Medikament) AppServices.dateRangeTwentieth.dao.findById(this.MedikamentId);
        if (medikament != null) {
            if (!TextUtils.isEmpty(medikament.Handelsname)) {
                result.append(medikament.Handelsname);
            } else {
                result.append(medikament.MediName);
            }
        }
        return result.toString();
    }

    /**
     * An AenderungType with no matching constant resolves to Neu through getById.
     */
    public MedikamentVerordnungAenderung getAenderung() {
        return MedikamentVerordnungAenderung.getById(this.AenderungType);
    }

    @Override
    public Integer getItemExternID() {
        return this.getExtId();
    }


    @Override
    public Integer getAlleXPerioden() {
        return this.AlleXPerioden;
    }

    @Override
    public ReadStateType getReadStateTyp() {
        return ReadStateType.MedikamentVerordnungen;
    }

    /**
     * Counts both provisional and final release as released; any other state, including no
     * release, gives false.
     */
    public boolean isFreigegeben() {
        return (StatusFreigabe == PlanungItemFreigabe.EndgueltigeFreigabe.Id || StatusFreigabe == PlanungItemFreigabe.VorlaeufigeFreigabe.Id);
    }

    public Integer getBehandlungspflege() {
        return (StandardId == null && PflegeConfigHelper.usesMedikamentOnly()) ? AppServices.valueFilter.getCachedMedikamentId() : StandardId;
    }

    /**
     * False whenever no Verordnung has been attached, whatever the order kind.
     */
    public boolean isInfusion() {
        return (this.Verordnung != null && this.Verordnung.VerordnungsArt == VerordnungArtPD.Infusion.value);
    }

    public boolean hasNichtVerabreicht() {
        return TextFormatUtils.hasFlags(this.Attribute, MedikamentVerordnungKnz.NichtVerabreicht.getId());
    }

    public boolean hasBlistern() {
        return TextFormatUtils.hasFlags(this.Attribute, MedikamentVerordnungKnz.Blistern.getId());
    }

    /**
     * True only when neither NichtGestellt (4) nor SeparatGestellt (16) is set. Attribute 8
     * (Blistern only) counts as gestellt; 20 does not.
     */
    public boolean hasGestellteMedikamente() {
        return !hasNichtGestellteMedikamente() && !hasSeparatGestellteMedikamente();
    }

    public boolean hasNichtGestellteMedikamente() {
        return TextFormatUtils.hasFlags(Attribute, MedikamentVerordnungKnz.NichtGestellt.getId());
    }

    public boolean hasSeparatGestellteMedikamente() {
        return TextFormatUtils.hasFlags(Attribute, MedikamentVerordnungKnz.SeparatGestellt.getId());
    }

    public boolean hasVariableMenge() {
        return TextFormatUtils.hasFlags(this.Attribute, MedikamentVerordnungKnz.DynamischeMenge.getId());
    }


    /**
     * A zeitraum of -1 skips the period and weekday checks and accepts any intake entry.
     */
    public boolean hasEinnahmeOrt(Integer ressourceId) {
        return hasEinnahmeOrt(ressourceId, -1);
    }

    /**
     * With a period given, an intake entry is checked for a matching location resource only if its
     * Zeitraeume bit for that period and its Wochentage bit for today's weekday are both set. The
     * weekday comes from the current date, so the result can change from day to day.
     */
    public boolean hasEinnahmeOrt(Integer ressource, int zeitraum) {
        if (zeitraum > -1) {
            for (MedikamentVerordnungEinnahme einnahme : Einnahme) {
                int day = MyDateTime.getCurrentDateTime().getVivDayOfWeek();
                boolean zeitraumOkay = TextFormatUtils.isBitSet(einnahme.getZeitraeume(), zeitraum);
                boolean wochentagOkay = TextFormatUtils.isBitSet(einnahme.getWochentage(), day);
                if (zeitraumOkay && wochentagOkay) {
                    if (MedikamentVerordnungDao.hasPassendeOrtRessource(einnahme, ressource)) {
                        return true;
                    }
                }
            }
        } else {
            for (MedikamentVerordnungEinnahme einnahme : Einnahme) {
                if (MedikamentVerordnungDao.hasPassendeOrtRessource(einnahme, ressource)) {
                    return true;
                }
            }
        }

        return false;
    }


    @Override
    public List<PlanungZeitInterface> getZeiten() {
        // Copies the intake entries into a fresh list, so callers can add or remove items without
        // changing Einnahme; the entries themselves are shared.
        ArrayList<PlanungZeitInterface> result = new MyArrayList<>();
        result.addAll(this.Einnahme);
        return result;
    }

    @Override
    public int getPeriode() {
        return this.Periode;
    }

    /**
     * Returns the Reihenfolge of the first Sort entry with the same period and time;
     * Objects.equals lets a null time match a null Uhrzeit. Without a match it returns
     * Integer.MAX_VALUE, the largest possible rank.
     */
    @Override
    public int getSortForZeitraum(int zeitraum, String time) {
        for (PlanungMassnahmeSort sort : Sort) {
            if (sort.Zeitraum == zeitraum && Objects.equals(time, sort.Uhrzeit)) {
                return sort.Reihenfolge;
            }
        }

        return Integer.MAX_VALUE;
    }

    @Override
    public List<PlanungMassnahmeZusatz> getPlanungZusaetze() {
        return null;
    }

    @Override
    public List<PlanungMassnahmeSort> getSort() {
        return Sort;
    }

    @Override
    public boolean getBeobachten() {
        return Beobachten;
    }

    @Override
    public MyDateTime getItemDate() {
        return AbDatum;
    }

    @Override
    public String getHDZ() {
        return HDZ;
    }

    /**
     * Orders by VerordnungsArt first, but only when both sides have a Verordnung attached. If
     * either is missing or the kinds are equal, the earlier AbDatum comes first, and equal times
     * give 0. The cast requires the other object to be a MedikamentVerordnung.
     */
    @Override
    public int compareTo(ObjectDB o) {
        MedikamentVerordnung other = (MedikamentVerordnung) o;

        if (this.Verordnung != null && other.Verordnung != null) {
            if (this.Verordnung.VerordnungsArt > other.Verordnung.VerordnungsArt) {
                return 1;
            } else if (this.Verordnung.VerordnungsArt < other.Verordnung.VerordnungsArt) {
                return -1;
            }
        }


        if (other.AbDatum.afterTime(AbDatum)) {
            return -1;
        } else if (other.AbDatum.beforeTime(AbDatum)) {
            return 1;
        } else {
            return 0;
        }
    }
}
