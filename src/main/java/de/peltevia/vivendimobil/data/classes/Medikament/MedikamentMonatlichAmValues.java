/*
 * Holds the editable settings of a "monthly on" schedule and converts them to and from one integer
 * code. Codes 1 to 31 mean a day of the month and 32 the last day. Codes of 100 or more hold the
 * week of the month in the hundreds and the weekday id in the ones. The constructor decodes a plan
 * entry's sortKey into MonatlichAm and Wochentag, and applyValues encodes them back into an
 * intake's Wochentage.
 */
package de.peltevia.vivendimobil.data.classes.Medikament;

import de.peltevia.vivendimobil.data.MyArrayList;
import unnamed.AppServices;
import de.peltevia.vivendimobil.data.classes.GlobalInitWithTime;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.StringValue;
import de.peltevia.vivendimobil.data.classes.WochentagEnum;

import unnamed.FilterDefaults;
import unnamed.PeriodItem;
import unnamed.PathAndStringHelpers2;

public class MedikamentMonatlichAmValues {

    public static final int eMAW_ErsteWoche = 1; // 1. Woche im Monat
    public static final int eMAW_letzteWoche = 5; // Letzte Woche im Monat
    public static final int eMAW_OptionMonatlichWoche = 100; // Option Monatlich am ?. Wochentag
    public static final int eMAW_OptionMonatlichLetzte = 32; // Option Monatlich am letzten Tag im Monat

    /**
     * The defaults (amount 1, value 1, any weekday, no time) stay in place when no entry is given.
     */
    public double Menge = 1;
    public Integer ZeitraumId = null;
    public String Zeitraum = "";
    public short MonatlichAm = eMAW_ErsteWoche;
    public WochentagEnum Wochentag = WochentagEnum.ALL;
    public MyDateTime Uhrzeit = null;

    /**
     * First takes the time range that findLatestInitAt reports for the current time. A non-null
     * entry then overrides amount, time, range and code.
     */
    public MedikamentMonatlichAmValues(PeriodItem einnahme) {
        GlobalInitWithTime now = AppServices.flagFilter.findLatestInitAt(MyDateTime.getCurrentDateTime());
        if (now != null) {
            ZeitraumId = now.externalId;
            Zeitraum = now.toString();
        }
        if (einnahme != null) {
            Menge = einnahme.factor;
            Uhrzeit = einnahme.startDate;
            ZeitraumId = einnahme.typeFlag;
            Zeitraum = einnahme.label;
            MonatlichAm = (short) einnahme.sortKey;
        }
        // Werte ab 100 kodieren Woche im Monat (Hunderter) und Wochentag (Einer)
        if (MonatlichAm >= eMAW_OptionMonatlichWoche) {
            // For example, code 203 gives weekday id 3 and week 2, while 501 gives weekday id 1
            // and week 5, which becomes option 32. Codes below 100 keep Wochentag ALL.
            Wochentag = WochentagEnum.getById(MonatlichAm % 10);
            MonatlichAm = (short) (MonatlichAm / eMAW_OptionMonatlichWoche);
            if (MonatlichAm == eMAW_letzteWoche)
                MonatlichAm = eMAW_OptionMonatlichLetzte;
        }
    }

    /**
     * Offers the labels "1." to "31." with values 1 to 31, then "letzten" with value 32.
     */
    public static MyArrayList<StringValue> getMonatlichAm() {
        MyArrayList<StringValue> result = new MyArrayList<>();
        for (int am = 1; am <= 31; am++) {
            result.add(
                    new StringValue(PathAndStringHelpers2.concatIntString(am, "."), am)
            );
        }
        result.add(new StringValue("letzten", MedikamentMonatlichAmValues.eMAW_OptionMonatlichLetzte));
        return result;
    }

    /**
     * Lists MONTAG to SONNTAG with their ids, then "Tag" with value -1.
     */
    public static MyArrayList<StringValue> getWochentage() {
        MyArrayList<StringValue> result = new MyArrayList<>();
        result.add(new StringValue(WochentagEnum.MONTAG.toString(), WochentagEnum.MONTAG.id));
        result.add(new StringValue(WochentagEnum.DIENSTAG.toString(), WochentagEnum.DIENSTAG.id));
        result.add(new StringValue(WochentagEnum.MITTWOCH.toString(), WochentagEnum.MITTWOCH.id));
        result.add(new StringValue(WochentagEnum.DONNERSTAG.toString(), WochentagEnum.DONNERSTAG.id));
        result.add(new StringValue(WochentagEnum.FREITAG.toString(), WochentagEnum.FREITAG.id));
        result.add(new StringValue(WochentagEnum.SAMSTAG.toString(), WochentagEnum.SAMSTAG.id));
        result.add(new StringValue(WochentagEnum.SONNTAG.toString(), WochentagEnum.SONNTAG.id));
        result.add(new StringValue("Tag", -1));
        return result;
    }

    public void applyValues(MedikamentVerordnungEinnahme einnahme) {
        if (einnahme == null) return;
        einnahme.setMenge(Menge);
        // The range id becomes a single bit, so id 3 stores 8.
        if (ZeitraumId != null) einnahme.Zeitraeume = 1 << ZeitraumId;
        // The plain code is stored first and stays in place unless a weekday encoding below
        // replaces it.
        einnahme.Wochentage = MonatlichAm;
        einnahme.Uhrzeit.setTime(Uhrzeit);

        WochentagEnum wochentag = Wochentag;
        // Without a specific weekday, the day of month or 32 is stored as is.
        if (wochentag == WochentagEnum.ALL) {
            if (MonatlichAm == eMAW_OptionMonatlichLetzte) {
                einnahme.Wochentage = eMAW_OptionMonatlichLetzte;
            }
            else einnahme.Wochentage = MonatlichAm;
        } else {
            int tag = wochentag.id;
            // Weekday ids below MONTAG's id keep the plain code.
            if (tag >= WochentagEnum.MONTAG.id) { // Wochentag
                // Weeks 1 to 4 and the last option become week*100 plus weekday id, with the last
                // option stored as week 5. Last week with weekday id 3 gives 503, which the
                // constructor decodes back to 32 and id 3. Any other value, such as 15, keeps the
                // plain code and drops the weekday.
                if (((MonatlichAm > 0) && (MonatlichAm < eMAW_letzteWoche))
                        || (MonatlichAm == eMAW_OptionMonatlichLetzte)) {
                    if (MonatlichAm == eMAW_OptionMonatlichLetzte) {
                        einnahme.Wochentage = (eMAW_OptionMonatlichWoche * eMAW_letzteWoche);
                    }
                    else einnahme.Wochentage = (eMAW_OptionMonatlichWoche * MonatlichAm);
                    einnahme.Wochentage += tag;
                }
            }
        }
    }

}
