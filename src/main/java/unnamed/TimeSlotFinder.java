/*
 * Maps a time of day to a shift slot record and its id. findNearestInit scans slot records that
 * have a time. findEinsatzTimeSlot puts a service's assigned slot time in place of its start time
 * before the lookup. findIdAt turns the chosen record into its externalId, or -1 when none is
 * found.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.GlobalInitWithTime;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;

import java.util.List;

public final class TimeSlotFinder extends BaseDao {
    public TimeSlotFinder(AbstractGenericDao dao) {
        super(dao);
    }

    public GlobalInitWithTime currentInit = null;

    /**
     * Slots flagged OhneZeitangabe are ignored. A slot is a candidate when the requested time is
     * at or before its Uhrzeit, and it replaces the held candidate when its time is at or before
     * nearestDate. If no candidate is found, the slot with the earliest time seen is returned, and
     * null when no records exist at all.
     */
    public final GlobalInitWithTime findNearestInit(MyDateTime date, List<GlobalInitWithTime> schichten) {

        GlobalInitWithTime nearestTime = null;
        GlobalInitWithTime earliestTime = null;
        MyDateTime earliestDate = new MyDateTime();
        MyDateTime nearestDate = new MyDateTime();
        MyDateTime desiredTime = new MyDateTime();
        desiredTime.setTime(date);
        boolean found = false;

        // no entries passed: load all of them
        if (schichten.size() <= 0) {
            // An empty list triggers loading every record of this dao; if that is empty too, the
            // method returns null.
            schichten = dao.findAll();
        }

        if (schichten.size() > 0) {
            nearestTime = schichten.get(0);

            for (GlobalInitWithTime schicht : schichten) {
                if (schicht.OhneZeitangabe)
                    continue;
                if (schicht.Uhrzeit.beforeTime(earliestDate)) {
                    earliestDate.setTime(schicht.Uhrzeit);
                    earliestTime = schicht;
                }
                if (desiredTime.beforeEqualTime(schicht.Uhrzeit)) {
                    if (schicht.Uhrzeit.beforeEqualTime(nearestDate)) {
                        nearestDate.setTime(schicht.Uhrzeit);
                        nearestTime = schicht;
                        found = true;
                    }
                }
            }

            if (!found)
                return earliestTime;
            else {
                return nearestTime;
            }
        }
        return null;
    }

    public final int findEinsatzTimeSlot(Einsatz einsatz) {
        GlobalInitWithTime time;
        MyDateTime datum = new MyDateTime(einsatz.AbDatum);
        // A ZeitraumPD of -1 means the slot is looked up by ZeitraumNG in the other table. Without
        // a match, the service's own start time is used.
        if (einsatz.ZeitraumPD == -1) {
            time = (GlobalInitWithTime) AppServices.ownerFilter.dao.findById(einsatz.ZeitraumNG);
        } else {
            time = (GlobalInitWithTime) AppServices.flagFilter.dao.findById(einsatz.ZeitraumPD);
        }
        if (time != null) {
            datum.setTime(time.Uhrzeit);
        }
        return findIdAt(datum);
    }

    public final int findIdAt(MyDateTime date) {
        // Always searches the shift slot table. A null result maps to -1, which the slot filter in
        // DayEntryBuilder treats as no filter.
        ObjectDB nearest = findNearestInit(date, DaoHolderMain.globalInitWithTimeSchichtDao.findAll());
        int timeId;
        if (nearest != null) {
            timeId = nearest.externalId;
        } else {
            timeId = -1;
        }
        return timeId;
    }
}
