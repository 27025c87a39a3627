/*
 * Builds the sorted list of PrescriptionItem entries shown for one klient on one day.
 * buildDayEntries first loads the planning and routine groups, the klient's absence records and
 * the measure reference ids into fields. It then turns the grouped services of that day into
 * entries, dropping those outside the slot filter, inside an absence, or excluded by the routine
 * and type filters. It adds absence or discharge notices, sorts, and puts optional special-wish
 * entries at the front unsorted. buildVerlaufEntries reads the verlaeufe field, so it only yields
 * entries after buildDayEntries has filled it.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.AnsichtUmbenennungType;
import de.peltevia.vivendimobil.data.classes.Besonderes;
import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.EinsatzItem;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.GlobalInitWithTime;
import de.peltevia.vivendimobil.data.classes.IVerlauf;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.Pflegestatus;
import de.peltevia.vivendimobil.data.classes.Zeitraum;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Builds the list entries of a klient's day: absences, planned services and special wishes.
 */
public final class DayEntryBuilder {
    /**
     * Selected item types. Null disables the type filter, and so does a list with at least as many
     * entries as the measure types plus two.
     */
    public final List filterItemArten;
    public Integer patientId;
    /**
     * Slot id the services must fall into; zero or below, including the default -1, keeps every
     * slot.
     */
    public int timeFilter = -1;
    /**
     * Passed unchanged to getEinsaetzeForKlient when the day's services are loaded.
     */
    public int viewMode = FilterLocationOption.All.code;
    /**
     * Day being viewed; when null, no day range is built for the service query.
     */
    public MyDateTime dateTime = null;
    /**
     * Filled by buildDayEntries and handed, together with routineGroups, to each EinsatzFormatter
     * through setData.
     */
    public ArrayList planningGroups;
    public ArrayList routineGroups;
    public boolean showBesonderes = false;
    public boolean includeRoutine = false;
    public boolean includeNonRoutine = true;
    public boolean restrictToValid = false;
    public Context context = null;
    /**
     * Absence records of the klient for dateTime. Each buildDayEntries call clears and refills
     * them; buildVerlaufEntries and the per-service absence check read them.
     */
    public final MyArrayList verlaeufe = new MyArrayList();
    /**
     * Ids from the measure reference table, used to decide whether a service's measures count when
     * only valid services are shown.
     */
    public final ArrayList massnahmeRefIds = new ArrayList<>();

    public DayEntryBuilder(Context context, int patientId, MyDateTime date, int timeFilter, boolean includeRoutine, boolean includeNonRoutine, List<Integer> filterItemArten, boolean restrictToValid, boolean showBesonderes, int viewMode) {
        this.context = context;
        this.showBesonderes = showBesonderes;
        this.filterItemArten = filterItemArten;
        this.viewMode = viewMode;
        // -2 selects the time slot of the current time
        if (timeFilter == -2) {
            // If no slot matches, findIdAt returns -1, which later disables the slot filter
            // instead of hiding every service.
            this.timeFilter = AppServices.schichtFilter.findIdAt(MyDateTime.getCurrentDateTime());
        } else {
            this.timeFilter = timeFilter;
        }
        this.includeRoutine = includeRoutine;
        this.includeNonRoutine = includeNonRoutine;
        this.restrictToValid = restrictToValid;
        this.patientId = patientId;
        dateTime = date;
    }

    /**
     * Turns each absence record into one kind 7 entry whose title names the klient and the absence
     * span and whose subtitle shows the record's status. The entry is placed in the slot found for
     * the relevant time. Records that do not touch dateTime, or whose time finds no slot, give no
     * entry.
     */
    public final MyArrayList buildVerlaufEntries() {
        MyArrayList list = new MyArrayList();
        PrescriptionItem prescriptionItem;
        for (IVerlauf pf : (MyArrayList<IVerlauf>) verlaeufe) {
            IconTextBuilder builder2 = new IconTextBuilder(context);
            SpannableStringBuilder builder = new IconTextBuilder(context);
            Zeitraum zr = new Zeitraum(pf.getAbDatum(), pf.getBisDatum());
            MyDateTime datum = dateTime;
            int secondaryOrder = 0;
            // A full-day absence keeps datum at the viewed day, so the slot lookup uses that time,
            // and the status is shown in parentheses.
            if (zr.isGanztags(datum)) {
                builder2.append(AppServices.contactFilter.getKlientName(patientId));
                builder2.append(" ist heute ");
                builder2.appendBold(" ganztägig ");
                builder2.append(" abwesend");
                builder.append("(" + AppServices.allFilter.describeRecord(pf.getStatus()) + ")");
            } else if (zr.includesDay(datum)) {
                builder2.append(AppServices.contactFilter.getKlientName(patientId));
                builder2.append(" ist ");
                builder2.appendBold(TextFormatUtils.formatPeriodWithTime(zr, true, true));
                builder2.append(" ");
                builder2.append(context.getString(R.string.time_unit));
                builder2.append(" abwesend");
                builder.append(AppServices.allFilter.describeRecord(pf.getStatus()));
                // absence starting today sorts after, absence ending today before the other entries of its slot
                if (!MyDateTime.isTimeNullOrEmpty(pf.getAbDatum()) && pf.getAbDatum().equalsDate(datum)) {
                    secondaryOrder = 999;
                    datum = new MyDateTime(pf.getAbDatum());
                } else {
                    secondaryOrder = -999;
                    datum = new MyDateTime(pf.getBisDatum());
                }
            } else {
                // A null datum marks a record outside the viewed day and suppresses its entry
                // below.
                datum = null;
            }
            if (datum != null) {
                // Group and primary order come from the slot found for datum, while secondaryOrder
                // places the entry before or after the slot's other items.
                GlobalInitWithTime dll = AppServices.flagFilter.findLatestInitAt(datum);
                if (dll != null) {
                    prescriptionItem = new PrescriptionItem();
                    prescriptionItem.group = dll.externalId;
                    prescriptionItem.primaryOrder = dll.Reihenfolge;
                    prescriptionItem.secondaryOrder = secondaryOrder;
                    prescriptionItem.subtitleText = SpannableString.valueOf(builder);
                    prescriptionItem.titleText = SpannableString.valueOf(builder2);
                    prescriptionItem.kind = 7;
                    list.add(prescriptionItem);
                }
            }
        }
        return list;
    }

    /**
     * Collects the day's entries: filtered services, absence or discharge notices, then special
     * wishes. Each call reloads the shared fields planningGroups, routineGroups, verlaeufe and
     * massnahmeRefIds for patientId, so they always reflect the latest call.
     */
    public final MyArrayList buildDayEntries() {
        PrescriptionItem prescriptionItem;
        PlanungMassnahmeCache instance = AppServices.treeSecond;
        MyArrayList schichtIds = new MyArrayList();
        schichtIds.add(patientId);
        planningGroups = (instance.getSuccessorsForKlients(schichtIds));

        SyncDao instance2 = AppServices.dateRangeSixteenth;
        MyArrayList schichtIds1 = new MyArrayList();
        schichtIds1.add(patientId);
        routineGroups = (instance2.findByKlientIds(schichtIds1));

        verlaeufe.clear();
        SyncDao instance3 = AppServices.dateRangeThirteenth;
        MyArrayList schichtIds2 = new MyArrayList();
        schichtIds2.add(patientId);
        // computeVerlegungen returns a map keyed by klient id; a klient without records yields an
        // empty list rather than null.
        verlaeufe.addAll((List) instance3.computeVerlegungen(schichtIds2, false, dateTime).getOrDefault(patientId, new ArrayList<>()));
        massnahmeRefIds.clear();
        massnahmeRefIds.addAll(AppServices.dateiGroupFilter.dao.queryIds("_id", null, null));

        MyArrayList items = new MyArrayList();
        // Built after verlaeufe is refilled. Its size later decides between adding absence entries
        // and running the discharge check.
        MyArrayList verlaufEntries = buildVerlaufEntries();
        MyArrayList einsatzEntries = new MyArrayList();
        MyDateTime time = dateTime;
        EinsatzManager instance4 = AppServices.kostentraegerFilter;
        Integer mode = viewMode;
        Zeitraum zr = null;
        // Without a date the range stays null and is passed on as such; otherwise it spans the day
        // from its beginning to its end.
        if (time != null) {
            zr = new Zeitraum();
            zr.AbDatum.setDateTime(MyDateTime.getTagesBeginn(time));
            zr.BisDatum.setDateTime(MyDateTime.getTagesEnde(time));
        }
        ArrayList allliste = instance4.getEinsaetzeForKlient(patientId, zr, mode);
        MyArrayList gruppIds = new MyArrayList();
        gruppIds.add(patientId);
        // Group offers of the klient for the same date are appended before grouping.
        allliste.addAll(instance4.getGruppenangebotEinsaetze(gruppIds, time));
        GlobalInit option = DaoHolderMain.globalInitPdOptionenDao.findByContent(GlobalInit.OPTION_MEDIKAMENTE_VERDICHTEN);
        // Consolidation is on only when the option row exists and its Bereich is exactly 1; a
        // missing row or a null Bereich leaves it off.
        boolean consolidate = option != null && option.Bereich != null && option.Bereich.equals(1);
        List toList = instance4.groupEinsaetze(allliste, -1, consolidate, false);
        for (Einsatz als : (List<Einsatz>) toList) {
            prescriptionItem = new PrescriptionItem();
            prescriptionItem.referenceId = als.externalId;
            // Medication services get kind 5 and all others kind 6. The start time set on the next
            // line may be replaced further down.
            prescriptionItem.kind = als.isMedigabe() ? 5 : 6;
            prescriptionItem.dateTime.setTime(AppServices.flagFilter.getEinsatzStartTime(als));
            prescriptionItem.rank = AppServices.schichtFilter.findEinsatzTimeSlot(als);
            // Example: with timeFilter 3, only services whose slot id is 3 go on; with -1 or 0,
            // every service passes this check.
            if (timeFilter <= 0 || prescriptionItem.rank == timeFilter) {
                if (restrictToValid) {
                    if (!KlientAccessManager.canViewEinsatz(als)) {
                        continue;
                    }
                }
                // Without absence records, the absence checker decides for the whole day, and a
                // klient marked absent gets no services at all.
                if (verlaeufe.size() <= 0) {
                    MyDateTime dateTime2 = dateTime;
                    int klientId = patientId;
                    if (KlientAbsenceChecker.isAbsent(dateTime2, klientId)) {
                        continue;
                    }
                } else {
                    // skip services that fall completely into an absence
                    Zeitraum einsatzRange = AppServices.flagFilter.getEinsatzTimeRange(als);
                    // Only an absence that covers the whole service range skips the service; a
                    // service that merely overlaps one stays in the list.
                    boolean absent = false;
                    Iterator iterator2 = verlaeufe.iterator();
                    while (iterator2.hasNext()) {
                        IVerlauf vw = (IVerlauf) iterator2.next();
                        if (new Zeitraum(vw.getAbDatum(), vw.getBisDatum()).includesZeitraum(einsatzRange)) {
                            absent = true;
                            break;
                        }
                    }
                    if (absent) {
                        continue;
                    }
                }
                // skip services whose items are all measures missing from the reference list
                if (EinsatzRules.isOnlyValidLeistungInArea() && als.getItems() != null && als.getItems().size() != 0) {
                    // Example: items [a measure whose RefId is not in massnahmeRefIds, a
                    // non-measure] keep the service because the second item counts. A service made
                    // only of unlisted measures is dropped. A service with null or no items skips
                    // this check.
                    boolean hasValidItem = false;
                    for (int itemIndex = 0; itemIndex < als.getItems().size(); itemIndex++) {
                        EinsatzItem iz = als.getItems().get(itemIndex);
                        if (iz.isMassnahme() && !massnahmeRefIds.contains(iz.RefId)) {
                            continue;
                        }
                        hasValidItem = true;
                        break;
                    }
                    if (!hasValidItem) {
                        continue;
                    }
                }
                // Planned services always pass. Otherwise routine services need includeRoutine and
                // non-routine ones need includeNonRoutine, since && binds tighter than ||.
                if (als.isGeplant() || (!als.isRoutineEinsatz() || includeRoutine) && (als.isRoutineEinsatz() || includeNonRoutine)) {
                    EinsatzFormatter ud = new EinsatzFormatter(context, als);
                    ud.setData(planningGroups, routineGroups);
                    // The type filter applies only when filterItemArten is non-null and shorter
                    // than the number of measure types plus two. Example: with 5 measure types, a
                    // list of 7 entries lets every service through.
                    if (filterItemArten != null && filterItemArten.size() < DaoHolderMain.globalInitMassnahmeArtDao.findAll().size() + 2 && !filterItemArten.contains(als.getEinsatzItemArt(ud))) {
                        continue;
                    }
                    SpannableStringBuilder builder = new IconTextBuilder(context);
                    // A service with a valid time shows its start date and time; otherwise the
                    // entry's dateTime becomes null.
                    if (als.hasValidTime()) {
                        prescriptionItem.dateTime.setTime(als.AbDatum);
                    } else {
                        prescriptionItem.dateTime = null;
                    }
                    builder.append(ud.getLabels());
                    prescriptionItem.titleText = SpannableString.valueOf(builder);
                    prescriptionItem.subtitleText = ud.getNote();
                    prescriptionItem.defaultIconId = ud.getStatusIcon();
                    prescriptionItem.backgroundColor = ud.getColor();
                    prescriptionItem.iconId = ud.getIconId();
                    prescriptionItem.group = als.ZeitraumPD;
                    prescriptionItem.detailText = ud.getHandzeichen();
                    prescriptionItem.infoText = ud.getTimeText();
                    boolean needsAbw = false;
                    boolean isHeute = false;
                    // A service that needs a deviation is marked as selected.
                    needsAbw = EinsatzRules.needsAbweichung(als);
                    prescriptionItem.selected = needsAbw;
                    isHeute = EinsatzRules.isNotFutureGeplant(als);
                    // Services for which isNotFutureGeplant is false are hidden. The rest are
                    // visible only when isStationaerOrSet holds and the service is planned, done
                    // with a measure of today, or routine without a needed deviation.
                    if (!isHeute) {
                        prescriptionItem.visible = false;
                    } else {
                        isHeute = EinsatzRules.isStationaerOrSet(als) && (als.isGeplant() || (als.isDurchgefuehrt() && EinsatzRules.isHeutigeMassnahme(als)) || (als.isRoutineEinsatz() && !needsAbw));
                        prescriptionItem.visible = isHeute;
                    }
                    // The slot record supplies the caption and the primary sort order; if none is
                    // found, both keep their defaults.
                    GlobalInit groupInit = (GlobalInit) AppServices.flagFilter.dao.findById(prescriptionItem.group);
                    if (groupInit != null) {
                        prescriptionItem.caption = groupInit.toString();
                        prescriptionItem.primaryOrder = groupInit.Reihenfolge;
                    }
                    prescriptionItem.secondaryOrder = ud.getSortOrder();
                    prescriptionItem.name = als.FolgeAktionMediName;
                    prescriptionItem.note = als.FolgeAktionMediMenge;
                    einsatzEntries.add(prescriptionItem);
                }
            }
        }
        items.addAll(einsatzEntries);
        // When absence records produced entries, they are rebuilt from verlaeufe and added.
        // Otherwise a klient marked absent may get a discharge notice instead.
        if (verlaufEntries.size() > 0) {
            items.addAll(buildVerlaufEntries());
        } else {
            MyDateTime dateTime3 = dateTime;
            int klientId = patientId;
            if (KlientAbsenceChecker.isAbsent(dateTime3, klientId)) {
                List<Pflegestatus> statusse = AppServices.dateRangeThirteenth.findPflegestatusByKlient(patientId);
                // look for the status with the earliest end; an open-ended status ends the search
                Pflegestatus pl = null;
                // The first status is taken first. A later status replaces it when the held end
                // date is after the new one. If the held status has no end date, the next status
                // replaces it and the loop stops.
                Iterator iterator8 = statusse.iterator();
                while (iterator8.hasNext()) {
                    Pflegestatus pflegestatus = (Pflegestatus) iterator8.next();
                    if (pl == null) {
                        pl = pflegestatus;
                    } else if (pl.BisDatum != null) {
                        if (pl.BisDatum.after(pflegestatus.BisDatum))
                            pl = pflegestatus;
                    } else {
                        pl = pflegestatus;
                        break;
                    }
                }
                // A notice is added only when the chosen status's range contains dateTime. Its
                // text uses the end date, and its primary order comes from the slot found at that
                // end.
                if (pl != null && new Zeitraum(pl.getAbDatum(), pl.getBisDatum()).includesDateTime(dateTime)) {
                    SpannableStringBuilder builder3 = new IconTextBuilder(context);
                    String bw = context.getString(R.string.klient_massnahme_ausgeschieden, TextFormatUtils.formatDate(pl.BisDatum));
                    GlobalInit dll2 = AppServices.flagFilter.findLatestInitAt(pl.BisDatum);
                    builder3.append(AppServices.contactFilter.getKlientName(patientId));
                    builder3.append(" ");
                    builder3.append(bw);
                    prescriptionItem = new PrescriptionItem();
                    if (dll2 != null) {
                        prescriptionItem.primaryOrder = dll2.Reihenfolge;
                    }
                    // Like an absence that ends today, the notice sorts before the slot's other
                    // entries and gets kind 7.
                    prescriptionItem.secondaryOrder = -999;
                    prescriptionItem.titleText = SpannableString.valueOf(builder3);
                    prescriptionItem.kind = 7;
                    items.add(prescriptionItem);
                }
            }

        }
        // A PrescriptionItem instance serves as the comparator for the collected service and
        // absence entries.
        Collections.sort(items, new PrescriptionItem());
        ArrayList besonderItems = new MyArrayList();
        if (showBesonderes) {
            String besonderesLabel = AnsichtUmbenennungType.BesonderesWuensche.getName();
            ArrayList<Besonderes> besonderewuensche = AppServices.choiceTwentySecond.findByKlient(patientId);
            for (Besonderes dr : besonderewuensche) {
                // Wishes with ModFlag 3 are skipped, and the day test uses the current date and
                // time, not dateTime.
                if (dr.ModFlag != 3 && dr.includesDay(MyDateTime.getCurrentDateTime())) {
                    GlobalInit dll = DaoHolderMain.globalInitBesonderesartDao.findById(dr.Typ);
                    // Only wish types whose getInitCont2AtPos(1) value is "1" produce an entry.
                    if (dll != null && dll.getInitCont2AtPos(1).equals("1")) {
                        prescriptionItem = new PrescriptionItem();
                        String eintrag = dr.Eintrag != null ? dr.Eintrag : "";
                        prescriptionItem.subtitleText = SpannableString.valueOf(eintrag);
                        prescriptionItem.titleText = SpannableString.valueOf(dll.InitCont);
                        // These entries get group -1, no time and a hidden state, and they keep
                        // the order returned by findByKlient.
                        prescriptionItem.group = -1;
                        prescriptionItem.referenceId = (dr.externalId);
                        prescriptionItem.kind = 2;
                        prescriptionItem.caption = besonderesLabel;
                        prescriptionItem.visible = false;
                        prescriptionItem.dateTime = null;
                        besonderItems.add(prescriptionItem);
                    }
                }
            }
        }
        // Inserted at index 0 after sorting, so special wishes always head the list and are never
        // reordered.
        items.addAll(0, besonderItems);
        return items;
    }
}
