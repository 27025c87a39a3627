/*
 * Turns time slot records into concrete times. It fills in start times for care reports and
 * deployments that lack one, builds a start-to-end range for a deployment, formats display text,
 * and finds the slot for a clock time. Every lookup goes through the inherited dao except
 * getEinsatzRangeNumber, which is static and reads AppServices.ownerFilter's dao. getAllRecords
 * sorts by the records' natural order, and the slot search and range building rely on that order.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.GlobalInitDetail;
import de.peltevia.vivendimobil.data.classes.GlobalInitWithTime;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.Pflegebericht;
import de.peltevia.vivendimobil.data.classes.Zeitraum;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class TimeSlotResolver extends BaseDao {
    public boolean hasLoaded;

    public final GlobalInitWithTime findLatestInitAt(MyDateTime myDateTime) {
        List allRecords;
        List arrayList = new ArrayList();
        if (arrayList.size() > 0) {
            allRecords = arrayList;
        } else {
            allRecords = getAllRecords();
        }
        if (allRecords.size() > 0) {
            GlobalInitWithTime globalInitWithTime = (GlobalInitWithTime) allRecords.get(0);
            // dateTime holds the previous slot's time and starts empty. dateTime2 keeps only the
            // hour and minute of the argument, so the date is ignored.
            MyDateTime dateTime = new MyDateTime();
            MyDateTime dateTime2 = new MyDateTime();
            dateTime2.Hour = myDateTime.Hour;
            dateTime2.Minute = myDateTime.Minute;
            Iterator it = allRecords.iterator();
            while (it.hasNext()) {
                GlobalInitWithTime globalInitWithTime2 = (GlobalInitWithTime) it.next();
                // The walk stops when the requested time is at or before the previous slot's time
                // and after the current slot's time. Otherwise the current record becomes the
                // answer, so if nothing stops the walk, the last record is returned.
                if (dateTime2.beforeEqualTime(dateTime) && dateTime2.afterTime(globalInitWithTime2.Uhrzeit)) {
                    break;
                }
                dateTime.setTime(globalInitWithTime2.Uhrzeit);
                globalInitWithTime = globalInitWithTime2;
            }
            return globalInitWithTime;
        }
        // With no records there is no slot to return, so the result is null.
        return null;
    }

    public final MyDateTime getCareReportStartTime(Pflegebericht pflegebericht) {
        MyDateTime dateTime = new MyDateTime(pflegebericht.Datum);
        // Only an empty time part is filled. A report with its own time keeps it, and an unknown
        // slot id leaves the time empty.
        if (dateTime.isTimeEmpty()) {
            GlobalInitWithTime globalInitWithTime = (GlobalInitWithTime) dao.findById(pflegebericht.ZeitraumPD);
            if (globalInitWithTime != null) {
                dateTime.setTime(globalInitWithTime.Uhrzeit);
            }
        }
        return dateTime;
    }

    public final MyDateTime getEinsatzStartTime(Einsatz einsatz) {
        MyDateTime abDatumControl = new MyDateTime(einsatz.AbDatum);
        if (abDatumControl.isTimeEmpty()) {
            GlobalInitWithTime globalInitWithTime = (GlobalInitWithTime) dao.findById(einsatz.ZeitraumPD);
            if (globalInitWithTime != null) {
                abDatumControl.setTime(globalInitWithTime.Uhrzeit);
            }
        }
        return abDatumControl;
    }

    /**
     * Returns Num1 of the first detail of type EinsatzZeitraumMapping, or -1 when the record is
     * missing or has no such detail.
     */
    public static int getEinsatzRangeNumber(int id) {
        Integer valueOf = Integer.valueOf(id);
        GlobalInit init = (GlobalInitWithTime) AppServices.ownerFilter.dao.findById(valueOf);
        if (init != null) {
            Iterator<GlobalInitDetail> it = init.Details.iterator();
            while (it.hasNext()) {
                GlobalInitDetail next = it.next();
                if (next.Type.equals(GlobalInitDetail.GlobalInitDetailType.EinsatzZeitraumMapping)) {
                    return next.Num1;
                }
            }
        }
        return -1;
    }

    public final String getInitTimeText(int id) {
        GlobalInitWithTime globalInitWithTime = (GlobalInitWithTime) dao.findById(Integer.valueOf(id));
        // Slots flagged OhneZeitangabe give empty text, the same as a missing record.
        if (globalInitWithTime == null || globalInitWithTime.OhneZeitangabe) {
            return "";
        }
        return TextFormatUtils.formatDateTime(globalInitWithTime.Uhrzeit, false, true, false, false);
    }

    public final Zeitraum getEinsatzTimeRange(Einsatz einsatz) {
        if (einsatz == null) {
            return new Zeitraum();
        }
        List allRecords = getAllRecords();
        Zeitraum zeitraum = new Zeitraum(new MyDateTime(einsatz.SortTime), new MyDateTime(einsatz.SortTime));
        // Only deployments without a valid time of their own take a slot's bounds. Otherwise, or
        // when no record's externalId equals ZeitraumPD, both start and end stay at SortTime.
        if (!einsatz.hasValidTime()) {
            for (int index = 0; index < allRecords.size(); index++) {
                GlobalInitWithTime globalInitWithTime = (GlobalInitWithTime) allRecords.get(index);
                if (globalInitWithTime.externalId.intValue() == einsatz.ZeitraumPD) {
                    // The range ends one minute before the next time slot starts
                    GlobalInitWithTime globalInitWithTime2 = (GlobalInitWithTime) allRecords.get((index + 1) % allRecords.size());
                    // The modulo wraps past the last record: with three records, index 2 pairs
                    // with index 0, and a single record pairs with itself.
                    zeitraum.AbDatum.setTime(globalInitWithTime.Uhrzeit);
                    zeitraum.BisDatum.setTime(globalInitWithTime2.Uhrzeit);
                    // An end time left empty after copying is moved one day forward before the
                    // minute is subtracted.
                    if (zeitraum.BisDatum.isTimeEmpty()) {
                        zeitraum.BisDatum.addDays(1);
                    }
                    zeitraum.BisDatum.addMinutes(-1);
                    return zeitraum;
                }
            }
        }
        return zeitraum;
    }

    @Override // unnamed.BaseDao
    public final List getAllRecords() {
        ArrayList findAll = this.dao.findAll();
        // Sorting relies on the record type's compareTo; the list from findAll is sorted in place
        // and returned.
        Collections.sort(findAll);
        return findAll;
    }

    public static boolean hasInitContent(GlobalInitWithTime globalInitWithTime) {
        String initCont2AtPos = globalInitWithTime.getInitCont2AtPos(1);
        // Only the value at position 1 is checked, and an empty string or "0" there counts as no
        // content.
        if (initCont2AtPos.equals("") || initCont2AtPos.equals("0")) {
            return false;
        }
        return true;
    }

    public TimeSlotResolver(AbstractGenericDao abstractGenericDao) {
        super(abstractGenericDao);
    }
}
