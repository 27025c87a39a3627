/*
 * Builds the display text for a medication prescription: name, PZN, active ingredients, dose and
 * unit, period, validity range and intake schedule, mostly as SpannableString produced through
 * IconTextBuilder. The constructor copies the expanded intake plan and resolves the prescription's
 * period once. Most other methods read mMedikamentVerordnung without a null check, so they need
 * the three-argument constructor with a real prescription. toEinnahmeSchemaString checks the pause
 * state and otherwise delegates to toEinnahmeSchemaStringBase, which is empty here and replaced by
 * the subclasses. The subclasses and toMedikamentEinnahmeString(WochentagEnum) pick plan items and
 * hand them to appendZeitraeume, which renders the per-time-slot dose line.
 */
package de.peltevia.vivendimobil.data.classes.Medikament;

import android.content.Context;
import unnamed.AppServices;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.EinsatzItem;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.GlobalInitWithTime;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.StringValue;
import de.peltevia.vivendimobil.data.classes.VerordnungPeriode;
import de.peltevia.vivendimobil.data.classes.Vitalwert;
import de.peltevia.vivendimobil.data.classes.VitalwertArt;
import de.peltevia.vivendimobil.data.classes.VitalwertArtTyp;
import de.peltevia.vivendimobil.data.classes.WochentagEnum;
import de.peltevia.vivendimobil.data.classes.Zeitraum;
import de.peltevia.vivendimobil.datasource.DaoHolderKatalog;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.FilterDefaults;
import unnamed.IconTextBuilder;
import unnamed.PeriodItem;
import unnamed.AppContext;
import unnamed.PathAndStringHelpers;
import unnamed.TextFormatUtils;
import unnamed.TimeSlotResolver;

public  class  MedikamentFormatterBase {

    /**
     * Prescription being formatted. It is null when one of the shorter constructors is used.
     */
    MedikamentVerordnung mMedikamentVerordnung = null;
    /**
     * The formatter's own list of expanded plan items. The constructor fills it with addAll, so
     * adding to or removing from the caller's list later does not change it.
     */
    List<PeriodItem> mEinnahmePlanExpanded = new MyArrayList<>();
    Context mContext = null;
    /**
     * Resolved once in the constructor and read by toVerordnungPeriodeString.
     */
    VerordnungPeriode mVerordnungPeriode;

    public MedikamentFormatterBase(Context context
            , MedikamentVerordnung medikamentVerordnung
            , List<PeriodItem> einnahmePlanExpanded
    ) {
        mContext = context;
        mEinnahmePlanExpanded.addAll(einnahmePlanExpanded);
        mMedikamentVerordnung = medikamentVerordnung;
        // Without a prescription the period falls back to Einmalig, so toVerordnungPeriodeString
        // still has a value.
        mVerordnungPeriode = mMedikamentVerordnung != null ? VerordnungPeriode.getByValue(
                mMedikamentVerordnung.Periode) : VerordnungPeriode.Einmalig;
    }

    public MedikamentFormatterBase(Context context) {
        this(context, null, new MyArrayList<>());
    }

    public MedikamentFormatterBase() {
        this(Global.appContext);
    }

    /**
     * Writes blank monospace text in place of a missing bound in toVitalwertMengeString. It uses
     * the same widths as a filled bound (3 for the value, a space, 5 for the unit), so the
     * following columns stay aligned.
     */
    private void addNonValueVitalwert(IconTextBuilder iconTextBuilder) {
        iconTextBuilder.appendMonospace(TextFormatUtils.padStart(3, "", " "));
        iconTextBuilder.appendMonospace(" ");
        iconTextBuilder.appendMonospace(TextFormatUtils.padEnd(5, "", " "));
    }

    /**
     * sortKey is treated as a bit set that is tested with the weekday id. An item whose key has
     * several bits set therefore appears under each of those weekdays.
     */
    private List<PeriodItem> getEinnnahmeWochentag(int id) {
        List<PeriodItem> list = new MyArrayList<>();
        for (PeriodItem entry : mEinnahmePlanExpanded) {
            if (TextFormatUtils.isBitSet(entry.sortKey, id)) {
                list.add(entry);
            }
        }
        return list;
    }

    /**
     * Collects every plan item whose typeFlag equals the time slot's externalId. The order of the
     * plan is kept, so the caller's "first" item is the earliest one in the plan.
     */
    private MyArrayList<PeriodItem> getPlanungItemByZeitraum(GlobalInitWithTime i,
            List<PeriodItem> planung) {
        MyArrayList<PeriodItem> planungItems = new MyArrayList<>();

        for (PeriodItem p : planung) {
            if (p.typeFlag == i.externalId) {
                planungItems.add(p);
            }
        }
        return planungItems;
    }

    /**
     * Renders a timed entry as its amount followed by either the localized "at X o'clock" text,
     * when startDate is set, or the item's label.
     */
    private String toEinnnahmeMengeStringExtra(PeriodItem item) {
        StringBuilder sb = new StringBuilder();
        sb.append(toEinnnahmeMengeString(item));
        sb.append(" ");

        if (!MyDateTime.isNullOrEmpty(item.startDate)) {
            sb.append(mContext.getString(R.string.medikament_formatter_um_x_uhr,
                    TextFormatUtils.formatTimeOnly(item.startDate, false)));
        }
        else {
            sb.append(item.label);
        }
        return sb.toString();
    }

    /**
     * Turns plan items into one dose line. Each time slot record from flagFilter gets one position
     * holding the amount of its first untimed item, or "0". Timed items are collected separately
     * and appended after "; ". Example: with three slots and untimed items of factor 1 in the
     * first slot and 2 in the third, the line is "1-0-2".
     */
    public void appendZeitraeume(IconTextBuilder iconTextBuilder, List<PeriodItem> list) {

        List<String> mengeZeitpunkt = new ArrayList<>();
        List<String> extraTime = new ArrayList<>();

        boolean showTimes = false;

        // The slot order of getAllRecords sets the order of the dash-separated positions.
        for (GlobalInitWithTime time : (List<GlobalInitWithTime>) AppServices.flagFilter.getAllRecords()) {
            MyArrayList<PeriodItem> planungItems = getPlanungItemByZeitraum(time, list);

            // Only the first matching item decides the slot. If it has no start time, any other
            // items in that slot are not shown. If it has a start time, every item matched to the
            // slot goes to extraTime, including untimed ones.
            PeriodItem planungItem = planungItems.isEmpty()?  null : planungItems.get(0);

            // When the prescription module reports it is observed, only slots with init content
            // take a position. Items in the other slots can only appear as timed extras.
            if (AppContext.medicationPrescriptionModule.checkObserved()) {
                if (TimeSlotResolver.hasInitContent(time)) {
                    String menge = "0";
                    if (planungItem != null) {
                        if (MyDateTime.isNullOrEmpty(planungItem.startDate)) {
                            menge = toEinnnahmeMengeString(planungItem);
                            showTimes = true;
                        }
                        else {
                            if (planungItems.size() > 0) {
                                extraTime.addAll(toEinnnahmeMengeStringExtra(planungItems));
                            }
                        }
                    }
                    mengeZeitpunkt.add(menge);
                }
                else {
                    if (planungItems.size() > 0) {
                        extraTime.addAll(toEinnnahmeMengeStringExtra(planungItems));
                    }
                }
            }
            else {
                String menge = "0";
                if (planungItem != null) {
                    if (MyDateTime.isNullOrEmpty(planungItem.startDate)) {
                        menge = toEinnnahmeMengeString(planungItem);
                        showTimes = true;
                    }
                    else {
                        if (planungItems.size() > 0) {
                            extraTime.addAll(toEinnnahmeMengeStringExtra(planungItems));
                        }
                    }
                }
                mengeZeitpunkt.add(menge);
            }
        }

        // The dashed positions are shown only if at least one slot had an untimed item. Otherwise
        // a line of zeros would say nothing, and only the extras remain.
        String zeitraeume = showTimes ? TextFormatUtils.joinStrings("-", mengeZeitpunkt) : "";

        // Timed entries come after the positions, joined with "; ".
        if (extraTime.size() > 0) {
            zeitraeume = PathAndStringHelpers.newBuilderStrings(zeitraeume, "; ")
                    .append(TextFormatUtils.joinStrings("; ", extraTime)).toString();
        }

        iconTextBuilder.append(zeitraeume);
    }

    /**
     * Unit name passed into the "every X periods" text of toEinnahmeGesamtMengeString. It is empty
     * in this class.
     */
    public String getAlleXName() {
        return "";
    }

    /**
     * Header line naming the vital sign type of the first VitalwertMenge entry. It falls back to
     * an "unknown type" text when the lookup in the vital sign values fails. The result is empty
     * when there is no prescription or it has no entries.
     */
    public SpannableString getDosageDependOnVitalSignType() {
        IconTextBuilder iconTextBuilder = new IconTextBuilder(mContext);

        if ((mMedikamentVerordnung != null) && (mMedikamentVerordnung.VitalwertMenge.size() > 0)) {
            StringValue vitalwert = ((StringValue) AppServices.valueFilter
                    .getVitalwertArtValues()
                    .find(mMedikamentVerordnung.VitalwertMenge.get(0).VitalwertTyp)
                    );
            if (vitalwert != null) {
                iconTextBuilder
                        .append(mContext.getString(R.string.medikament_edit_vitalschema_title_prefix))
                        .append(" ")
                ;
                iconTextBuilder.appendBold(vitalwert.Text);
                iconTextBuilder.append("\n");
            }
            else {
                iconTextBuilder
                        .append(mContext.getString(R.string.medikament_edit_vitalschema_title_prefix))
                        .append(" ")
                ;
                iconTextBuilder.appendBold(mContext.getString(R.string.medikament_edit_viatlwert_menge_art_unbekannt));
                iconTextBuilder.append("\n");
            }
        }

        return SpannableString.valueOf(iconTextBuilder);
    }

    /**
     * Keeps the prescription's own EinheitId when the unit table knows it. Otherwise it takes the
     * unit of the catalog medication, and it returns the unknown id unchanged if the medication is
     * not found either.
     */
    public Integer getEinheitId() {
        Integer einheitId = mMedikamentVerordnung.EinheitId;
        if (DaoHolderMain.globalInitMedikamentEinheitDao.findById(einheitId) == null) {
            Medikament medikament = DaoHolderKatalog.medikament.findById(mMedikamentVerordnung.MedikamentId);
            if (medikament != null) {
                einheitId = medikament.UnitId;
            }
        }
        return einheitId;
    }

    public boolean isMedikamentAktuellPausiert() {
        return AppContext.medicationPrescriptionModule.isPauseStart(mMedikamentVerordnung);
    }

    /**
     * Empty string when neither the prescription's unit nor the fallback unit exists in the unit
     * table.
     */
    public String toEinheitString() {
        GlobalInit init = DaoHolderMain.globalInitMedikamentEinheitDao.findById(getEinheitId());
        return init != null ? init.toString() : "";
    }

    /**
     * Total line such as amount, unit and period, with "every X" appended for AlleXPerioden above
     * 1. The line is left empty while the prescription is paused.
     */
    public SpannableString toEinnahmeGesamtMengeString() {
        IconTextBuilder iconTextBuilder = new IconTextBuilder();

        if (!isMedikamentAktuellPausiert()) {
            iconTextBuilder.append(toGesamtMengeString());
            // The space is added only if an amount was written, so an empty amount does not leave
            // a leading blank.
            if (iconTextBuilder.length() > 0) {
                iconTextBuilder.append(" ");
            }

            iconTextBuilder.append(toEinheitString());

            iconTextBuilder.append(" ");
            iconTextBuilder.append(toVerordnungPeriodeString());
            // A value of 1, or anything lower, means every period, so only values above 1 add the
            // suffix. For example, 3 formats the alle_x_periode text with 3 and getAlleXName().
            int alleX = mMedikamentVerordnung.AlleXPerioden;
            if (alleX > 1) {
                iconTextBuilder.append(" " +
                        mContext.getString(R.string.medikament_formatter_alle_x_periode, alleX,
                                getAlleXName()));
            }
        }

        return SpannableString.valueOf(iconTextBuilder);
    }

    /**
     * A paused prescription shows only the pause text. The subclass schema is built only when the
     * prescription is not paused.
     */
    public SpannableString toEinnahmeSchemaString() {
        IconTextBuilder iconTextBuilder = new IconTextBuilder(mContext);
        if (isMedikamentAktuellPausiert()) {
            iconTextBuilder.append(mContext.getString(R.string.medikament_formatter_pause));
        }
        else {
            iconTextBuilder.append(toEinnahmeSchemaStringBase());
        }

        return SpannableString.valueOf(iconTextBuilder);

    }

    /**
     * Hook for the subclasses. The base version yields an empty string.
     */
    public SpannableString toEinnahmeSchemaStringBase() {
        return SpannableString.valueOf(new IconTextBuilder());
    }

    /**
     * A prescription with a variable amount always shows "V". Otherwise the item's factor is
     * formatted as a number. A null entry gives "0", the same text appendZeitraeume uses for an
     * empty slot.
     */
    public String toEinnnahmeMengeString(PeriodItem entry) {
        if (entry != null) {
            if (mMedikamentVerordnung.hasVariableMenge()) {
                if (mMedikamentVerordnung.VitalwertMenge.size() > 0) {
                    for (MedikamentVerordnungVitalwertMenge vitalwertMenge : mMedikamentVerordnung.VitalwertMenge) {
                        if ((vitalwertMenge.Zeitraum == null) || vitalwertMenge.Zeitraum.equals(
                                entry.typeFlag)) {
                            return "V";
                        }
                    }
                }
                return "V";
            }

            return TextFormatUtils.formatGermanNumber(entry.factor);
        }

        return "0";
    }

    /**
     * A variable amount shows the localized amount label in place of a number.
     */
    public String toGesamtMengeString() {
        return mMedikamentVerordnung.hasVariableMenge()
                ? mContext.getString(R.string.medikament_formatter_menge)
                : TextFormatUtils.formatGermanNumber(mMedikamentVerordnung.getMenge());
    }

    public String toIndikationString() {
        return mMedikamentVerordnung.Massnahme;
    }

    public SpannableString toMedikamentAngabe(Medikament medikament) {
        IconTextBuilder iconTextBuilder = new IconTextBuilder();
        if (medikament != null) {
            iconTextBuilder.append(medikament.Angabe);
        }
        return SpannableString.valueOf(iconTextBuilder);
    }

    /**
     * Text for one intake within a mission. The intake time comes first. For a fixed amount,
     * item.Anzahl is read as hundredths, so 150 is shown as 1.5 with the unit. A variable amount
     * shows either the recorded measurement and chosen dose, or the table of dose ranges for the
     * mission's time slot.
     */
    public SpannableString toMedikamentEinnahmeString(Einsatz einsatz, EinsatzItem item) {
        IconTextBuilder iconTextBuilder = new IconTextBuilder();

        if (item != null) {
            SpannableString zeitpunktString = toZeitpunktString();
            if (zeitpunktString.length() > 0) {
                iconTextBuilder.append(zeitpunktString).append("\n");
            }

            if (mMedikamentVerordnung.hasVariableMenge()) {
                // A tempVitalwert of 0 or less means no measurement is linked, so nothing is
                // looked up.
                Vitalwert vitalwert = item.tempVitalwert > 0?
                        (Vitalwert) AppServices.vitalwertFilter.dao.findById(item.tempVitalwert) : null;

                // The chosen dose is shown once both the mission and the item are done, or as soon
                // as a linked measurement exists.
                if ((einsatz.isDurchgefuehrt() && item.isDurchgefuehrt()) || vitalwert != null) {
                    if (vitalwert != null) {
                        iconTextBuilder
                                .append(TextFormatUtils.formatTimeOnly(vitalwert.Datum, false))
                                .append(" - ")
                                .append(vitalwert.getVitalwertArt())
                                .append(" ")
                                .append(vitalwert.getVitalwertWert(true))
                                .append("\n\n")
                        ;
                    }

                    // A negative Anzahl means no dose was suggested, and a red notice is shown in
                    // its place.
                    if (item.Anzahl > -1) {
                        iconTextBuilder.appendBold(TextFormatUtils.formatGermanNumber(item.Anzahl / 100f));
                        iconTextBuilder
                                .append(" ")
                                .append(toEinheitString())
                        ;
                    }
                    else {
                        iconTextBuilder.appendColored(ContextCompat.getColor(Global.appContext, R.color.material_Red),
                                mContext.getString(R.string.no_dosierungsvorschlag));
                    }
                }
                else {
                    // The ranges are reloaded into the prescription's own list in place, so anyone
                    // else holding the same MedikamentVerordnung object sees the reloaded entries.
                    mMedikamentVerordnung.VitalwertMenge.clear();
                    mMedikamentVerordnung.VitalwertMenge.addAll(
                            AppServices.valueFilter.getVitalwertMengen(
                                    mMedikamentVerordnung.externalId));
                    if (mMedikamentVerordnung.VitalwertMenge.size() > 0) {
                        int zeitraumPd = einsatz.ZeitraumPD;

                        iconTextBuilder.append(getDosageDependOnVitalSignType());
                        // Counts the rows written so that the newline goes only between rows, not
                        // before the first.
                        int index = 0;
                        for (MedikamentVerordnungVitalwertMenge menge : mMedikamentVerordnung.VitalwertMenge) {
                            // Entries without a Zeitraum apply to every slot. The others apply
                            // only when they match the mission's ZeitraumPD.
                            if ((menge.Zeitraum == null) || menge.Zeitraum.equals(zeitraumPd)) {
                                if (index > 0) {
                                    iconTextBuilder.append("\n");
                                }
                                iconTextBuilder.append(toVitalwertMengeString(menge));
                                index++;
                            }
                        }
                    }
                    else {
                        iconTextBuilder.append(mContext.getString(R.string.medikament_formatter_vitalwert));
                    }
                }
            }
            else {
                iconTextBuilder.append(TextFormatUtils.formatGermanNumber(item.Anzahl / 100f));
                iconTextBuilder.append(" ");
                iconTextBuilder.append(toEinheitString());
            }
        }

        return SpannableString.valueOf(iconTextBuilder);
    }

    /**
     * The trade name is used when present, otherwise MediName. The narcotics marker and the
     * Priscus flag follow after " - ", both in the medi_btm color.
     */
    public SpannableString toMedikamentName(Medikament medikament) {
        IconTextBuilder iconTextBuilder = new IconTextBuilder();

        if (medikament != null) {
            if (!TextUtils.isEmpty(medikament.Handelsname)) {
                iconTextBuilder.append(medikament.Handelsname);
            }
            else {
                iconTextBuilder.append(medikament.MediName);
            }
            String btmText = medikament.Anaesthetic == MedikamentBTM.Ja.getId()
                    ? MedikamentBTM.Ja.toString()
                    : "";

            String detailsText = "";
            // MedikamentDetail is a flag set, so Priscus is found with hasFlags rather than by
            // comparing for equality.
            if (TextFormatUtils.hasFlags(medikament.MedikamentDetail, MedikamentDetails
                    .Priscus.getId())) {
                detailsText = MedikamentDetails.Priscus.toString();
            }

            if (!TextUtils.isEmpty(btmText) || !TextUtils.isEmpty(detailsText)) {
                iconTextBuilder.append(" - ");
                if (!TextUtils.isEmpty(btmText)) {
                    iconTextBuilder.appendColored(ContextCompat.getColor(mContext, R.color.medi_btm)
                            , btmText);
                    iconTextBuilder.append(" ");
                }
                if (!TextUtils.isEmpty(detailsText)) {
                    iconTextBuilder.appendColored(ContextCompat.getColor(mContext, R.color.medi_btm)
                            , detailsText);
                }
            }
        }

        return SpannableString.valueOf(iconTextBuilder);
    }

    public SpannableString toMedikamentPZN(Medikament medikament) {
        SpannableStringBuilder iconTextBuilder = new IconTextBuilder();
        if (medikament != null && !TextUtils.isEmpty(medikament.PZN)) {
            iconTextBuilder
                    .append("PZN: ")
                    .append(medikament.PZN)
            ;
        }
        return SpannableString.valueOf(iconTextBuilder);
    }

    /**
     * Returns null, not an empty string, when there is no medication or it has no Wirkstoffe, so
     * callers have to handle null.
     */
    public SpannableString toMedikamentWirkstoffString(Medikament medikament) {
        SpannableStringBuilder iconTextBuilder = new IconTextBuilder();
        if (medikament != null && medikament.Wirkstoffe != null) {
            iconTextBuilder.append(medikament.Wirkstoffe);
        }
        else {
            return null;
        }
        return SpannableString.valueOf(iconTextBuilder);
    }

    /**
     * Formats the amount with the given pattern, or with "#.0" when the pattern is null. The unit
     * is appended after a space only when it is not empty, so no trailing blank is left.
     */
    public String toMengeEinheitString(double menge, String valueFormat) {
        String einheitString = toEinheitString();

        if (valueFormat != null) {
            return einheitString.equals("")
                    ? TextFormatUtils.formatNumberPattern(menge, valueFormat)
                    : TextFormatUtils.formatNumberPattern(menge, valueFormat) + " " + einheitString;
        }
        else {
            return einheitString.equals("")
                    ? TextFormatUtils.formatNumberPattern(menge, "#.0")
                    : TextFormatUtils.formatNumberPattern(menge, "#.0") + " " + einheitString;
        }
    }

    public String toVerordnungPeriodeString() {
        return mVerordnungPeriode.toString();
    }

    /**
     * The validity range comes first. The zukunft marker is appended when the current time is
     * after AbDatum, and the abgesetzt marker when BisDatum lies after the current time. A null or
     * empty date skips its marker.
     */
    public SpannableString toVerordnungZeitraumString() {
        IconTextBuilder iconTextBuilder = new IconTextBuilder();

        iconTextBuilder.append(TextFormatUtils.formatPeriodWithTime(new Zeitraum(mMedikamentVerordnung.AbDatum
                        , mMedikamentVerordnung.BisDatum)
                , true, false));

        if (!MyDateTime.isNullOrEmpty(mMedikamentVerordnung.AbDatum)
                && (MyDateTime.getCurrentDateTime().after(mMedikamentVerordnung.AbDatum))) {
            iconTextBuilder.appendColored(ContextCompat.getColor(Global.appContext,
                    R.color.medi_btm), PathAndStringHelpers.concatThreeStrings(" ", mContext.getString(
                    R.string.medikament_formatter_zukunft), " "));
        }

        if (!MyDateTime.isNullOrEmpty(mMedikamentVerordnung.BisDatum)
                && (mMedikamentVerordnung.BisDatum.after(MyDateTime.getCurrentDateTime()))) {
            iconTextBuilder.appendColored(ContextCompat.getColor(Global.appContext,
                    R.color.medi_btm), PathAndStringHelpers.concatThreeStrings(" ", mContext.getString(
                    R.string.medikament_formatter_abgesetzt), " "));
        }
        return SpannableString.valueOf(iconTextBuilder);
    }

    /**
     * One range row: lower bound, " - ", upper bound, then the dose and the prescription's unit.
     * The unit of the bounds is resolved through the vital sign value, its VitalwertArtTyp and the
     * vital sign type table, and stays empty if any step fails. Padding to widths 3 and 5 keeps
     * the rows aligned in monospace.
     */
    public SpannableString toVitalwertMengeString(MedikamentVerordnungVitalwertMenge menge) {
        StringValue stringValue = ((StringValue) AppServices.valueFilter
                .getVitalwertArtValues().find(menge.VitalwertTyp));
        String einheit = "";
        if (stringValue != null) {
            VitalwertArt vitalwertArt = (VitalwertArt) AppServices.vitalwertArtFilter.dao
                    .findById(VitalwertArtTyp.getByIdForZusatz(stringValue.externalId));

            if (vitalwertArt != null) {
                einheit = vitalwertArt.Einheit;
            }
        }

        IconTextBuilder iconTextBuilder = new IconTextBuilder();

        if (!TextUtils.isEmpty(menge.Wert1)) {
            iconTextBuilder.appendAdaptiveTypeface(TextFormatUtils.padStart(3, menge.Wert1, " "));
            iconTextBuilder.appendMonospace(" ");
            iconTextBuilder.appendMonospace(TextFormatUtils.padEnd(5, einheit, " "));
        }
        else {
            addNonValueVitalwert(iconTextBuilder);
        }

        iconTextBuilder.appendMonospace(" - ");

        if (!TextUtils.isEmpty(menge.Wert2)) {
            iconTextBuilder.appendAdaptiveTypeface(TextFormatUtils.padStart(3, menge.Wert2, " "));
            iconTextBuilder.appendMonospace(" ");
            iconTextBuilder.appendMonospace(TextFormatUtils.padEnd(5, einheit, " "));
        }
        else {
            addNonValueVitalwert(iconTextBuilder);
        }

        iconTextBuilder.appendAdaptiveTypeface(TextFormatUtils.padStart(3
                , TextFormatUtils.formatGermanNumber(menge.Menge), " "));
        iconTextBuilder.appendMonospace(" ");
        iconTextBuilder.appendMonospace(toEinheitString());

        return SpannableString.valueOf(iconTextBuilder);
    }

    /**
     * Empty when EinnahmeZeitpunkt maps to None. Otherwise the result is the Bezeichnung of the
     * intake time.
     */
    public SpannableString toZeitpunktString() {
        IconTextBuilder iconTextBuilder = new IconTextBuilder();
        MedikamentVerordnungZeitpunkt zeitpunkt = MedikamentVerordnungZeitpunkt.getById(mMedikamentVerordnung.EinnahmeZeitpunkt);
        if (zeitpunkt != MedikamentVerordnungZeitpunkt.None) {
            if (iconTextBuilder.length() > 0) {
                iconTextBuilder.append("\n");
            }
            iconTextBuilder.append(zeitpunkt.Bezeichnung);
        }

        return SpannableString.valueOf(iconTextBuilder);
    }

    /**
     * The medication is looked up by MedikamentId through the dateRangeTwentieth dao, and the same
     * lookup is used by the other no-argument overloads.
     */
    public SpannableString toMedikamentWirkstoffString() {
        return toMedikamentWirkstoffString((Medikament) AppServices.dateRangeTwentieth.dao.findById(
                mMedikamentVerordnung.MedikamentId));
    }

    public SpannableString toMedikamentPZN() {
        return toMedikamentPZN((Medikament) AppServices.dateRangeTwentieth.dao.findById(
                mMedikamentVerordnung.MedikamentId));
    }

    /**
     * Renders each timed item with the single-item overload, keeping the input order.
     */
    public List<String> toEinnnahmeMengeStringExtra(MyArrayList<PeriodItem> item) {
        List<String> result = new MyArrayList<>();
        for (PeriodItem entry : item) {
            result.add(toEinnnahmeMengeStringExtra(entry));
        }

        return result;
    }

    public SpannableString toMedikamentName() {
        return toMedikamentName((Medikament) AppServices.dateRangeTwentieth.dao.findById(
                mMedikamentVerordnung.MedikamentId));
    }

    /**
     * Labels the line with the weekday short name, with dots replaced by colons, or with "Tgl: "
     * for ALL. A weekday without matching items returns an empty string without a label, so
     * callers can skip that day.
     */
    public SpannableString toMedikamentEinnahmeString(WochentagEnum wochentag) {
        IconTextBuilder iconTextBuilder = new IconTextBuilder();

        List<PeriodItem> list = new MyArrayList<>();

        if (wochentag != WochentagEnum.ALL) {
            list = getEinnnahmeWochentag(wochentag.id);
            if (list.size() == 0) {
                return SpannableString.valueOf(iconTextBuilder);
            }

            iconTextBuilder.appendMonospace(wochentag.ShortString.replace(".", ":"));
            iconTextBuilder.append(" ");
        }
        else {
            list.addAll(mEinnahmePlanExpanded);
            iconTextBuilder.appendMonospace("Tgl");
            iconTextBuilder.append(": ");
        }

        appendZeitraeume(iconTextBuilder, list);

        return SpannableString.valueOf(iconTextBuilder);
    }
}
