/*
 * Builds the rows of a day-by-day duty plan for one employee. buildDayEntries walks forward from
 * the range's start date while the range still includes the day, and creates one ListItemState for
 * each weekday enabled in the settings bit mask. Each row records the date, a weekend flag, a
 * holiday flag, the employee, slotIndex and the visible duties that start that day. dateRange,
 * employee and settings must be set before the call, and rows are appended to dayEntries, so a
 * second call adds to the rows already there.
 */
package unnamed;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.BenutzerRecht;
import de.peltevia.vivendimobil.data.classes.DpDienst;
import de.peltevia.vivendimobil.data.classes.Feiertag;
import de.peltevia.vivendimobil.data.classes.Mitarbeiter;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.Zeitraum;

/**
 * Erzeugt je einen ListItemState pro Kalendertag im Zeitraum, dessen Wochentag
 * in {@code DienstPlanungSettings.flags} gesetzt ist.
 */
public final class DayScheduleBuilder {

    public Zeitraum         dateRange;
    public Mitarbeiter      employee;
    public DienstPlanungSettings settings;
    public MyArrayList<ListItemState> dayEntries = new MyArrayList<>();

    /** Wird in {@link ListItemState#count} jedes Eintrags übernommen. */
    public int slotIndex;

    /**
     * Füllt {@link #dayEntries} mit einem Eintrag pro aktiviertem Kalendertag samt
     * den an diesem Tag beginnenden, sichtbaren Diensten.
     */
    @SuppressWarnings("unchecked")
    public final void buildDayEntries(MyArrayList<DpDienst> allDuties, MyArrayList<Feiertag> holidays) {
        Mitarbeiter mitarbeiter = employee;
        DienstPlanungSettings planungSettings = settings;
        Zeitraum zeitraum = dateRange;
        MyDateTime currentDay = new MyDateTime(zeitraum.AbDatum);
        while (zeitraum.includesDay(currentDay)) {
            // DayOfWeek 2..7 ergibt Bit 0..5, DayOfWeek 1 ergibt Bit 6
            int dow = currentDay.DayOfWeek;
            int dayBit;
            // For example, DayOfWeek 4 selects bit 2, and any value outside 1 to 7 also falls
            // through to bit 0.
            if (dow ==1) {
                dayBit =6;
            } else if (dow ==3) {
                dayBit =1;
            } else if (dow ==4) {
                dayBit =2;
            } else if (dow ==5) {
                dayBit =3;
            } else if (dow ==6) {
                dayBit =4;
            } else if (dow ==7) {
                dayBit =5;
            } else {
                dayBit =0;
            }
            // A disabled weekday must still advance the date before continue; otherwise the loop
            // would test the same day forever.
            if (!TextFormatUtils.isBitSet(planungSettings.flags, dayBit)) {
                currentDay.addDays(1);
                continue;
            }
            ListItemState entry = new ListItemState();
            entry.list = new MyArrayList<>();
            entry.active = false; entry.locked = false; entry.count = 0;
            // Each row gets its own MyDateTime because currentDay is advanced in place after every
            // iteration.
            entry.dateTime = new MyDateTime(currentDay);
            // As a result, active is true only for weekend days, and the false assigned just
            // before is overwritten.
            entry.active = entry.dateTime.isWochenende();
            boolean gesperrt = false;
            // Holidays are matched on the date part only, and the scan stops at the first match.
            for (Feiertag ft : holidays) if (ft.Datum.equalsDate(entry.dateTime)) { gesperrt = true; break; }
            entry.locked = gesperrt;
            entry.employee = mitarbeiter;
            entry.count = slotIndex;
            for (DpDienst dienst : allDuties) {
                AppContext.dutyRosterModule.getClass();
                if (DienstplanPermissions.canViewShift(dienst, mitarbeiter)) {
                    AppServices.protokollFilter.getClass();
                    // Ohne Recht auf nicht festgelegte Dienste werden nur festgelegte übernommen.
                    boolean alleDienste = AccessRights.canRead(BenutzerRecht.ActionEnum.DienstplanNichtFestgelegteDienste);
                    // Duties are assigned only by their start date, so a duty starting on a
                    // disabled weekday or outside the range appears in no row.
                    if ((alleDienste || dienst.istFestgelegt()) && dienst.AbDatum.equalsDate(currentDay)) {
                        entry.list.add(dienst);
                    }
                }
            }
            dayEntries.add(entry);
            currentDay.addDays(1);
        }
    }
}
