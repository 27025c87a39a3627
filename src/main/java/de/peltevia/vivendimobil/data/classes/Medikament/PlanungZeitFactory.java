/*
 * Turns a planning or a medication prescription into a flat list of PeriodItem entries kept in
 * mEinnahmeListExpanded, which both expandZeitraum overloads clear and refill. expand walks each
 * planned time, expandItem splits it per weekday where the period allows, and createPlanungItem
 * builds each entry, resolving its Zeitraum through AppServices.flagFilter. append and remove edit
 * that list and write the summed factors back as the prescription's quantity, so mMediPlanungItem
 * must be set first. compress works on copies of a given list and merges entries that differ only
 * in weekdays or only in Zeitraum.
 */
package de.peltevia.vivendimobil.data.classes.Medikament;

import android.content.Context;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.EasyplanThemenfeld;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.PlanungMassnahme;
import de.peltevia.vivendimobil.data.classes.PlanungMassnahmeTyp;
import de.peltevia.vivendimobil.data.classes.Standard;
import de.peltevia.vivendimobil.data.classes.VerordnungPeriode;
import de.peltevia.vivendimobil5.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppHelper;
import unnamed.AppServices;
import unnamed.PeriodItem;
import unnamed.TextFormatUtils;

/**
 * Expands a planning's times into one PeriodItem per Zeitraum, and optionally per
 * weekday. It keeps the expanded list and can merge entries back together.
 */
public class PlanungZeitFactory implements Serializable {
    private static final long serialVersionUID = 6338192912647769085L;

    /**
     * Only this constructor sets mMediPlanungItem up front, which
     * getMedikamentVerordnungFormatter, append and remove read.
     */
    public PlanungZeitFactory(MedikamentVerordnung medikamentVerordnung) {
        this.mGroupZeitraum = false;
        this.mBaseId = 0;

        mMediPlanungItem = medikamentVerordnung;
    }

    /**
     * When true, each entry's details take its Zeitraum label; when false, details and primarySort
     * come from the Themenfeld or a fixed text.
     */
    boolean mGroupZeitraum = false;
    /**
     * Incremented before each entry is built, so entries get externalId baseId+1, baseId+2 and so
     * on; expandZeitraum does not reset it, so ids keep rising across expansions.
     */
    int mBaseId = 0;
    /**
     * Entry type stamped on every item: 4 for medication, 5 for a Verordnung planning or one with
     * a PrescriptonId, 6 for a group offer, else 1.
     */
    int mPlanungRetTyp = 1;

    /**
     * expandZeitraum and getPlanungExpandedList return this same instance, so callers see later
     * changes made by append, remove and re-expansion.
     */
    MyArrayList<PeriodItem> mEinnahmeListExpanded = new MyArrayList<PeriodItem>();

    MedikamentVerordnung mMediPlanungItem = null;

    /**
     * Leaves mMediPlanungItem null, so the medication expandZeitraum must run before append or
     * remove.
     */
    public PlanungZeitFactory() {
    }

    public PlanungZeitFactory(boolean groupZeitraum, int baseId) {
        this.mGroupZeitraum = groupZeitraum;
        this.mBaseId = baseId;
    }

    /**
     * Six periods are excluded: EinmalZeitraum, Einmalig, TaeglichPeriodisch, Zyklisch, Taeglich
     * and MonatlichAm. Any other period, such as Woechentlich, lets expandItem create one entry
     * per weekday.
     */
    private boolean canExpandWochentage(PlanungInterface planung) {
        int periode = planung.getPeriode();

        if ((VerordnungPeriode.EinmalZeitraum.Id == periode) || (VerordnungPeriode.Einmalig.Id == periode))
            return false;

        if ((VerordnungPeriode.TaeglichPeriodisch.Id == periode) || (VerordnungPeriode.Zyklisch.Id == periode))
            return false;

        if ((VerordnungPeriode.Taeglich.Id == periode) || (VerordnungPeriode.MonatlichAm.Id == periode))
            return false;

        return true;
    }

    /**
     * Builds one entry. sort becomes the sortKey and is either a single weekday bit or the time's
     * whole weekday mask.
     */
    private PeriodItem createPlanungItem(PlanungInterface planung, PlanungZeitInterface zeit, int _zeitraumId, int sort) {
        mBaseId++;

        GlobalInit zeitraum = null;

        int zeitraumId = _zeitraumId;

        // -1 means the time had no Zeitraum bits. The slot is then inferred from the clock time,
        // and stays -1 if the time is empty or no init matches.
        if (zeitraumId == -1) {
            MyDateTime uhrzeit = zeit.getUhrzeit();

            if (!MyDateTime.isNullOrEmpty(uhrzeit)) {
                zeitraum = AppServices.flagFilter.findLatestInitAt(uhrzeit);

                if (zeitraum != null)
                    zeitraumId = zeitraum.externalId;
            }
        } else {
            // The Zeitraum bit index, from 0 to 30, is used directly as the lookup id.
            zeitraum = (GlobalInit) AppServices.flagFilter.dao.findById(zeitraumId);
        }

        PeriodItem retApplication = new PeriodItem();

        retApplication.entryType = mPlanungRetTyp;
        retApplication.specialId = planung.getId();
        retApplication.text = planung.getKurztext();

        retApplication.typeFlag = zeitraumId;
        retApplication.tertiarySort = planung.getSortForZeitraum(zeitraumId, TextFormatUtils.formatTimeOnly(zeit.getUhrzeit(), false));

        retApplication.factor = zeit.getAnzahlJeZeitraum();

        retApplication.startDate = zeit.getUhrzeit();
        retApplication.endDate = zeit.getEndZeit();

        retApplication.watch = planung.getBeobachten();
        retApplication.plan = planung;

        retApplication.externalId = mBaseId;

        retApplication.interval = planung.getAlleXPerioden();

        // Sets one bit per resolved Zeitraum, e.g. typeFlag 2 ORs 4 into mask. An unresolved -1
        // leaves mask as it was.
        if (retApplication.typeFlag >= 0)
            retApplication.mask = retApplication.mask | (1 << retApplication.typeFlag);

        // The short cast keeps only the low 16 bits of the weekday mask.
        retApplication.sortKey = (short) sort;

        if (zeitraum != null) {
            retApplication.primarySort = zeitraum.Reihenfolge;
            AppHelper.parseIntOr(0, zeitraum.getInitCont2AtPos(1));
            retApplication.label = zeitraum.InitCont;
        } else {
            // Without a Zeitraum, the label says "as needed" medication or measure depending on
            // mPlanungRetTyp 4, and primarySort is -10 instead of a Reihenfolge.
            if (mPlanungRetTyp == 4)
                retApplication.label = Global.appContext.getString(R.string.menu_add_bedarf_medikament);
            else
                retApplication.label = Global.appContext.getString(R.string.menu_add_bedarf_massnahme);

            retApplication.primarySort = -10;
        }

        retApplication.periodType = planung.getPeriode();

        return retApplication;
    }

    // One entry per set Zeitraum bit; times without Zeitraum are expanded with -1
    private List<PeriodItem> expand(PlanungInterface planung, boolean useWochentage) {
        MyArrayList<PeriodItem> retApplications = new MyArrayList();

        List<PlanungZeitInterface> planZeiten = planung.getZeiten();

        // An empty list of times yields an empty result.
        if (planZeiten.size() > 0) {
            for (PlanungZeitInterface zeit : planZeiten) {
                if (zeit.getZeitraeume() == 0) {
                    List<PeriodItem> items = expandItem(planung, zeit, -1, useWochentage);
                    retApplications.addAll(items);
                } else {
                    // Bits 0 to 30 are tested and bit 31 never is. For example, Zeitraeume 0b1010
                    // produces entries for indexes 1 and 3.
                    for (int zeitraumIndex = 0; zeitraumIndex < 31; zeitraumIndex++) {
                        if (TextFormatUtils.isBitSet(zeit.getZeitraeume(), zeitraumIndex)) {
                            List<PeriodItem> items = expandItem(planung, zeit, zeitraumIndex, useWochentage);
                            retApplications.addAll(items);
                        }
                    }
                }
            }
        }

        return retApplications;
    }

    /**
     * Ignores which Zeitraum bits are set: any time with a nonzero mask gets exactly the given
     * zeitraumId, so 0b110 with id 2 yields only Zeitraum 2 entries.
     */
    private List<PeriodItem> expand(PlanungInterface planung, boolean useWochentage, int zeitraumId) {
        MyArrayList<PeriodItem> retApplications = new MyArrayList();

        List<PlanungZeitInterface> planZeiten = planung.getZeiten();

        if (planZeiten.size() > 0) {
            for (PlanungZeitInterface zeit : planZeiten) {
                if (zeit.getZeitraeume() == 0) {
                    List<PeriodItem> items = expandItem(planung, zeit, -1, useWochentage);
                    retApplications.addAll(items);
                } else {
                    List<PeriodItem> items = expandItem(planung, zeit, zeitraumId, useWochentage);
                    retApplications.addAll(items);
                }
            }
        }

        return retApplications;
    }

    private List<PeriodItem> expandItem(PlanungInterface planung, PlanungZeitInterface zeit, int zeitraumId, boolean useWochentage) {
        List<PeriodItem> retApplications = new MyArrayList();

        int dayCount = 1;
        if (canExpandWochentage(planung))
            dayCount = 7;

        // With splitting, Wochentage 0b101 yields two entries with sortKey 1 and 4. Otherwise one
        // entry carries the full mask as its sortKey.
        if (useWochentage && canExpandWochentage(planung)) {
            for (int wochentagIndex = 0; wochentagIndex < dayCount; wochentagIndex++) {
                if (TextFormatUtils.isBitSet(zeit.getWochentage(), wochentagIndex)) {
                    PeriodItem app = createPlanungItem(planung, zeit, zeitraumId, (1 << wochentagIndex));
                    retApplications.add(app);
                }
            }
        } else {
            PeriodItem app = createPlanungItem(planung, zeit, zeitraumId, zeit.getWochentage());
            retApplications.add(app);
        }

        return retApplications;
    }

    /**
     * Each incoming entry replaces existing entries with the same mask, sortKey and start time
     * instead of being added beside them.
     */
    public void append(ArrayList<PeriodItem> entries) {
        double summe = 0;

        if (entries.size() > 0) {
            int i = 0;

            for (PeriodItem entry : entries) {
                int tempI = 0;

                while (tempI < mEinnahmeListExpanded.size()) {
                    PeriodItem tempExpanded = mEinnahmeListExpanded.get(tempI);

                    if ((tempExpanded.mask == entry.mask) && (tempExpanded.sortKey == entry.sortKey) && (tempExpanded.startDate.equalsTime(entry.startDate))) {
                        mEinnahmeListExpanded.remove(tempI);
                        // Stepping back after the removal keeps the loop from skipping the element
                        // that shifted into this index.
                        tempI--;
                    }

                    tempI++;
                }

                mEinnahmeListExpanded.add(entry);
            }

            // Renumbers externalId from 0 and sums factors; e.g. factors 1, 0.5 and 2 set the
            // quantity to 3.5.
            for (PeriodItem entry : mEinnahmeListExpanded) {
                entry.externalId = i;
                summe += entry.factor;
                i++;
            }
        }

        // An empty input leaves the list unchanged but still sets the quantity to 0.
        mMediPlanungItem.setMenge(summe);
    }

    /**
     * Merging happens on the clone() results, not on the input entries, and the merged copies are
     * returned.
     */
    public List<PeriodItem> compress(PlanungInterface medikamentVerordnung, List<PeriodItem> einnahmeListExpanded) {
        ArrayList<PeriodItem> einnahmeListCompressed = new MyArrayList();

        for (PeriodItem entry : einnahmeListExpanded) {
            einnahmeListCompressed.add(entry.clone());
        }

        // Zyklisch and Kontinuierlich periods are returned without merging, and EinmalZeitraum
        // skips only the weekday pass.
        if ((medikamentVerordnung.getPeriode() != VerordnungPeriode.Zyklisch.Id) && (medikamentVerordnung.getPeriode() != VerordnungPeriode.Kontinuierlich.Id)) {
            // merge entries that differ only in their weekdays
            if (medikamentVerordnung.getPeriode() != VerordnungPeriode.EinmalZeitraum.Id) {
                for (int tempI = 0; tempI < einnahmeListCompressed.size(); tempI++) {
                    PeriodItem tempExpanded = einnahmeListCompressed.get(tempI);

                    for (int tempI2 = tempI + 1; tempI2 < einnahmeListCompressed.size(); tempI2++) {
                        PeriodItem tempExpanded2 = einnahmeListCompressed.get(tempI2);

                        // Entries with equal mask, start time, end time and factor are merged by
                        // ORing their weekdays, e.g. sortKey 1 and 4 become 5.
                        if ((tempExpanded.mask == tempExpanded2.mask)
                                && tempExpanded.startDate.equalsTime(tempExpanded2.startDate)
                                && tempExpanded.endDate.equalsTime(tempExpanded2.endDate)
                                && (tempExpanded.factor == tempExpanded2.factor)) {
                            tempExpanded.sortKey = (short) (tempExpanded.sortKey | tempExpanded2.sortKey);

                            einnahmeListCompressed.remove(tempI2);
                            // Steps back so the entry shifted into the removed slot is still
                            // compared.
                            tempI2--;
                        }
                    }
                }
            }

            // merge entries that differ only in their Zeitraum
            for (int tempI = 0; tempI < einnahmeListCompressed.size(); tempI++) {

                // Runs after the weekday pass, so already-combined weekday sets can now merge
                // across Zeitraeume, e.g. masks 2 and 8 become 10 when sortKey 5 matches.
                PeriodItem tempExpanded = einnahmeListCompressed.get(tempI);

                for (int tempI2 = tempI + 1; tempI2 < einnahmeListCompressed.size(); tempI2++) {
                    PeriodItem tempExpanded2 = einnahmeListCompressed.get(tempI2);

                    if ((tempExpanded.sortKey == tempExpanded2.sortKey)
                            && tempExpanded.startDate.equalsTime(tempExpanded2.startDate)
                            && tempExpanded.endDate.equalsTime(tempExpanded2.endDate)
                            && (tempExpanded.factor == tempExpanded2.factor)) {
                        tempExpanded.mask = tempExpanded.mask | tempExpanded2.mask;

                        einnahmeListCompressed.remove(tempI2);
                        tempI2--;
                    }
                }
            }
        }

        return einnahmeListCompressed;
    }

    /**
     * Expands lazily when the list is empty, without weekday splitting and over all Zeitraum bits.
     * It then picks a formatter by Periode, and returns null when no prescription is set.
     */
    public MedikamentFormatterBase getMedikamentVerordnungFormatter(Context context) {
        if (mMediPlanungItem != null) {
            if (mEinnahmeListExpanded.size() == 0)
                expandZeitraum(mMediPlanungItem, false, null);

            VerordnungPeriode periode = VerordnungPeriode.getByValue(mMediPlanungItem.Periode);
            switch (periode) {
                case Einmalig:
                    return new MedikamentFormatterEinmalig(context, mMediPlanungItem, mEinnahmeListExpanded);
                case Taeglich:
                    return new MedikamentFormatterTaeglich(context, mMediPlanungItem, mEinnahmeListExpanded);
                case Woechentlich:
                    return new MedikamentFormatterWoechentlich(context, mMediPlanungItem, mEinnahmeListExpanded);
                case Monatlich:
                    return new MedikamentFormatterMonatlich(context, mMediPlanungItem, mEinnahmeListExpanded);
                case NachBedarf:
                    return new MedikamentFormatterNachBedarf(context, mMediPlanungItem, mEinnahmeListExpanded, getNachBedarf());
                case TaeglichPeriodisch:
                    return new MedikamentFormatterTaeglichPeriodisch(context, mMediPlanungItem, mEinnahmeListExpanded);
                case Zyklisch:
                    return new MedikamentFormatterZyklisch(context, mMediPlanungItem, mEinnahmeListExpanded);
                case MonatlichAm:
                    return new MedikamentFormatterMonatlichAm(context, mMediPlanungItem, mEinnahmeListExpanded, getMonatlichAm());
                case EinmalZeitraum:
                    return new MedikamentFormatterEinmalZeitraum(context, mMediPlanungItem, mEinnahmeListExpanded);
                default:
                    return new MedikamentFormatterBase(context, mMediPlanungItem, mEinnahmeListExpanded);
            }
        }

        return null;
    }

    /**
     * Built from the first expanded entry only.
     */
    public MedikamentMonatlichAmValues getMonatlichAm() {
        return new MedikamentMonatlichAmValues(mEinnahmeListExpanded.getFirst());
    }

    public MedikamentNachBedarfValues getNachBedarf() {
        return new MedikamentNachBedarfValues(mMediPlanungItem);
    }

    public List<PeriodItem> getPlanungExpandedList() {
        return mEinnahmeListExpanded;
    }

    /**
     * Expands without weekday splitting, after choosing the entry type from the planning's type.
     */
    public List<PeriodItem> expandZeitraum(PlanungMassnahme planung, List<PlanungMassnahme> planZusaetze) {

        mPlanungRetTyp = 1;

        if ((planung.PlanungsTyp == PlanungMassnahmeTyp.Verordnung.Id) || (planung.PrescriptonId != null))
            mPlanungRetTyp = 5;
        else if (planung.PlanungsTyp == PlanungMassnahmeTyp.Gruppenangebot.Id)
            mPlanungRetTyp = 6;

        mEinnahmeListExpanded.clear();
        List<PeriodItem> tempL = expand(planung, false);

        mEinnahmeListExpanded.addAll(tempL);

        for (PeriodItem entry : mEinnahmeListExpanded) {
            // With a KomplexId, an optional complex lists only this planning; any other complex,
            // including one not found, lists planZusaetze instead.
            if (planung.KomplexId != null) {
                Standard komplex = (Standard) AppServices.dateiGroupFilter.dao.findById(planung.KomplexId);

                if ((komplex != null) && (komplex.IstOptionalKomplex))
                    entry.complexMeasures.add(planung);
                else
                    entry.complexMeasures.addAll(planZusaetze);
            } else
                entry.complexMeasures.add(planung);

            if (mGroupZeitraum) {
                entry.details = entry.label;
            } else {
                // Defaults for ungrouped entries; they are overwritten below when an EP_Element
                // exists.
                entry.primarySort = -10;
                entry.details = "Allgemeine Informationen";
            }

            if (planung.EP_Element != null) {
                EasyplanThemenfeld tf = AppServices.myListFilter.findThemenfeld(planung.EP_Element.ParentElementId);

                entry.comment = tf != null ? tf.Bezeichnung : "";

                if (!mGroupZeitraum) {
                    entry.primarySort = (tf != null) ? tf.Reihenfolge : 0;
                    // secondarySort uses the Zeitraum's Reihenfolge, looked up by typeFlag, which
                    // may be -1.
                    GlobalInit global = (GlobalInit) AppServices.flagFilter.dao.findById(entry.typeFlag);
                    entry.secondarySort = (global != null) ? global.Reihenfolge : 0;
                    entry.details = entry.comment;
                }
            }
        }

        return mEinnahmeListExpanded;
    }

    /**
     * genauerOptimieren becomes the weekday-split flag. A null mZeitraumId expands each set
     * Zeitraum bit, while a given id forces that single Zeitraum.
     */
    public List<PeriodItem> expandZeitraum(MedikamentVerordnung verordnung, boolean genauerOptimieren, Integer mZeitraumId) {
        mPlanungRetTyp = 4;
        mMediPlanungItem = verordnung;

        mEinnahmeListExpanded.clear();

        if (mZeitraumId == null)
            mEinnahmeListExpanded.addAll(expand(verordnung, genauerOptimieren));
        else
            mEinnahmeListExpanded.addAll(expand(verordnung, genauerOptimieren, mZeitraumId));

        for (PeriodItem entry : mEinnahmeListExpanded) {
            if (mGroupZeitraum)
                entry.details = entry.label;
            else {
                // Unlike the planning overload, ungrouped entries without an EP_Element keep the
                // values set by createPlanungItem and get no details.
                if (verordnung.EP_Element != null) {
                    EasyplanThemenfeld tf = AppServices.myListFilter.findThemenfeld(verordnung.EP_Element.ParentElementId);

                    entry.comment = tf != null ? tf.Bezeichnung : "";
                    entry.primarySort = (tf != null) ? tf.Reihenfolge : 0;
                    GlobalInit global = (GlobalInit) AppServices.flagFilter.dao.findById(entry.typeFlag);
                    entry.secondarySort = (global != null) ? global.Reihenfolge : 0;
                    entry.details = entry.comment;
                }
            }
        }

        return mEinnahmeListExpanded;
    }

    public void remove(PeriodItem selectedEntry) {
        // Matches by externalId, which is a 0-based position after append but comes from mBaseId
        // after expandZeitraum.
        mEinnahmeListExpanded.removeById(selectedEntry.externalId);

        double menge = 0;

        for (PeriodItem entry : mEinnahmeListExpanded) {
            menge += entry.factor;
        }

        mMediPlanungItem.setMenge(menge);
    }
}
