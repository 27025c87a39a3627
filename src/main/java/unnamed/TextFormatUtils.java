/*
 * Turns dates, times, durations, weekday bitmasks, file sizes, numbers and lists into display
 * text, mostly as hand-built StringBuilder output with two-digit zero padding. The date helpers
 * funnel into formatDateTime, which assembles day, month, year, hour and minute, and adds seconds
 * or milliseconds only for the MyDateTimeSeconds and MyDateTimeMilliseconds types. The relative
 * and period helpers pick a branch by comparing against the current date, and read their wording
 * from string resources through Global.appContext. Icon text is built with IconTextBuilder and
 * returned as SpannableString, and a pair of methods round-trips Serializable objects through Java
 * serialization and Base64.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Base64;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.MyDateTimeMilliseconds;
import de.peltevia.vivendimobil.data.classes.MyDateTimeSeconds;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.Survey;
import de.peltevia.vivendimobil.data.classes.SurveyResults;
import de.peltevia.vivendimobil.data.classes.WochentagEnum;
import de.peltevia.vivendimobil.data.classes.Zeitraum;
import de.peltevia.vivendimobil.data.classes.schmerzprotokoll.SchmerzBewertung;
import de.peltevia.vivendimobil.data.classes.schmerzprotokoll.SchmerzBewertungVRS;
import de.peltevia.vivendimobil.data.classes.schmerzprotokoll.SchmerzProtokoll;
import de.peltevia.vivendimobil.data.classes.schmerzprotokoll.SkalaTyp;
import de.peltevia.vivendimobil.gui.sitzung.SitzungListe;
import de.peltevia.vivendimobil5.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Utility methods for formatting dates, times, numbers and collections as text,
 * and for building text spans with icons.
 */
public abstract class TextFormatUtils {

    /**
     * Splits the minutes into whole hours and the remainder, so 135 gives 2 and 15. Each number is
     * followed by its unit string, with ", " between them; zero or negative input returns the
     * preset zero text instead.
     */
    public static String formatDurationText(SitzungListe activity, int durationInMinutes) {
        StringBuilder result = new StringBuilder();

        String defaultString = "0 ".concat(activity.getString(R.string.access_hours))
                .concat(", ").concat("0 ".concat(activity.getString(R.string.access_minutes)));

        if (durationInMinutes > 0) {
            Integer hours = durationInMinutes / 60;
            Integer minutes = durationInMinutes % 60;
            result.append(hours.toString()).append(activity.getString(R.string.access_hours) + ", ");
            result.append(minutes.toString()).append(activity.getString(R.string.access_minutes));
        } else {
            result.append(defaultString);
        }

        return result.toString();
    }

    /**
     * Takes the HH:mm time without seconds and adds a space. It then hands the builder and
     * R.string.time_unit to ShapeAndTextUtils.appendStringResource and returns that call's result;
     * null or empty input gives an empty string.
     */
    public static String formatTimeWithUnit(MyDateTime dateTime) {

        if (!MyDateTime.isNullOrEmpty(dateTime)) {
            StringBuilder str = new StringBuilder();

            str.append(formatTimeOnly(dateTime, false));
            str.append(" ");
            return ShapeAndTextUtils.appendStringResource(Global.appContext, R.string.time_unit, str);
        } else {
            return "";
        }
    }

    /**
     * Reads bits 0 to 6 of the mask as WochentagEnum ids; three exact masks get a compact form
     * before the general per-bit listing.
     */
    public static String formatWeekdays(int value) {
        StringBuilder str = new StringBuilder();

        // ungültige Bitmaske
        if (value > 127) {
            return str.toString();
        }

        // wenn nur Montag-Freitag
        if (value == 31) {
            // Montag, Freitag
            str.append(WochentagEnum.MONTAG.ShortString);
            // A dash marks a span: 31 has exactly bits 0 to 4 set, so the first and last names
            // stand for all five.
            str.append(" - ");
            str.append(WochentagEnum.FREITAG.ShortString);
            return str.toString();
        }

        // wenn nur Wochenende
        if (value == 96) {
            // Samstag, Sonntag
            str.append(WochentagEnum.SAMSTAG.ShortString);
            // 96 has only bits 5 and 6 set, so the two names are listed with a comma rather than a
            // dash.
            str.append(", ");
            str.append(WochentagEnum.SONNTAG.ShortString);
            return str.toString();
        }

        // wenn alle Tage
        if (value == 127) {
            // Montag bis Sonntag
            str.append(WochentagEnum.MONTAG.ShortString);
            str.append(" - ");
            str.append(WochentagEnum.SONNTAG.ShortString);
            return str.toString();
        }

        // Any other mask lists the short name of each set bit in ascending id order, so 5 (bits 0
        // and 2) gives the names for ids 0 and 2 joined by ", ", and 0 gives an empty string.
        // Negative masks pass the check above and are read bit by bit here as well.
        for (int id = 0; id < 7; id++) {

            if (!isBitSet(value, id)) {
                continue;
            }

            // The builder length tells whether a name is already present, so the separator goes
            // only between names.
            if (str.length() >= 1) {
                str.append(", ");
            }

            str.append(WochentagEnum.getShortNameById(id));
        }

        return str.toString();
    }

    /**
     * The mask is built as a long, so value is widened and tested in long arithmetic. For example,
     * value 6 with bit 1 gives true and with bit 0 gives false.
     */
    public static boolean isBitSet(int value, int bit)
    {
        return ((value & (1L << bit)) != 0);
    }

    /**
     * Picks the unit by counting how many whole powers of 1024 fit, using base-10 logarithms. For
     * example, 1536 gives 1 and 1536 / 1024 = 1.5, shown as 1.5 KB with the default locale's
     * separators; zero or negative sizes return 0 with no unit.
     */
    public static String formatFileSize( long size)
    {
        if (size <= 0)
        {
            return "0";
        }

        final String[] units = {"B", "KB", "MB", "GB", "TB"};
        // Sizes of 1024 to the fifth power or more give an index of 5 or more, outside the units
        // array, which throws ArrayIndexOutOfBoundsException.
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        // At most one fraction digit is kept and thousands are grouped. For example, 1048575 bytes
        // is 1023.999 KB, which rounds to 1,024 KB in an English locale.
        DecimalFormat df = new DecimalFormat("#,##0.#");
        return df.format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    /**
     * Each getter returns a new default-locale SimpleDateFormat, so every caller gets its own
     * instance. The long form spells out the weekday, leaves the day unpadded and abbreviates the
     * month.
     */
    public static SimpleDateFormat getDateFormat() {
        return new SimpleDateFormat("dd.MM.yyyy");
    }


    public static SimpleDateFormat getLongDateFormat() {
        return new SimpleDateFormat("EEEE, d. MMM yyyy");
    }


    public static SimpleDateFormat getDateTimeFormat() {
        return new SimpleDateFormat("dd.MM.yyyy HH:mm");
    }

    public static SimpleDateFormat getTimeFormat() {
        return new SimpleDateFormat("HH:mm");
    }

    /**
     * Calls toFormat on the argument directly, so unlike formatTimeOnly it expects a non-null
     * value.
     */
    public static String formatTime(MyDateTime dateTime)
    {
        return dateTime.toFormat(getTimeFormat());
    }

    /**
     * Checks whether all bits of the flag are set.
     */
    public static boolean hasFlags(int value, int flag) {
        // For example, value 7 with flag 5 is true and value 4 with flag 5 is false; flag 0 always
        // passes.
        return (value & flag) == flag;
    }

    /**
     * Appends sKomma to sVal and places the delimiter only when both are non-empty. For example,
     * ("a", "b", ", ") gives "a, b" and ("", "b", ", ") gives "b"; an empty sKomma returns sVal as
     * given.
     */
    public static String joinNonEmpty(String sVal, String sKomma, String delimiter) {

        if (!TextUtils.isEmpty(sKomma))
        {
            if (!TextUtils.isEmpty(sVal)) {
                sVal = sVal + delimiter;
            }
            sVal = sVal + sKomma;
        }

        return sVal;
    }

    /**
     * A running count compared against list.size() puts the separator after every item but the
     * last, so [a, b, c] with "-" gives "a-b-c". Null items print as null, and an empty list
     * returns an empty string.
     */
    public static String joinStrings(String seperator, List<String> list) {

        if (list.size() <= 0)
        {
            return "";
        }

        StringBuilder result = new StringBuilder();

        int index = 0;
        for (String item : list)
        {
            result.append(item);
            index++;

            if (index < list.size())
            {
                result.append(seperator);
            }
        }

        return result.toString();
    }

    /**
     * Uses the same counting scheme as joinStrings, but for an Integer array; null elements print
     * as null.
     */
    public static String joinIntegers(String seperator, Integer[] list) {

        if (list.length <= 0)
        {
            return "";
        }

        StringBuilder result = new StringBuilder();

        int index = 0;
        for (Integer item : list)
        {
            result.append(item);
            index++;

            if (index < list.length)
            {
                result.append(seperator);
            }
        }

        return result.toString();
    }

    /**
     * Decides on the separator by whether the builder already holds text, so empty leading items
     * add no separator. For example, ["", "x"] with "," gives "x", where joinStrings would give
     * ",x".
     */
    public static String joinArray(String seperator, String[] list) {

        if (list.length <= 0)
        {
            return "";
        }

        StringBuilder result = new StringBuilder();
        for(String item : list)
        {
            if (result.length() > 0)
            {
                result.append(seperator);
            }

            result.append(item);

        }
        return result.toString();
    }

    /**
     * Joins the externalId of each element with ", ", counting against size() so the last id gets
     * no trailing comma; a null externalId prints as null.
     */
    public static String joinIds(MyArrayList<ObjectDB> arrayList)
    {
        if(arrayList.size() <= 0)
        {
            //leeren String zurückgeben
            return "";
        }

        StringBuilder stringBuilder = new StringBuilder();

        //Erstelle einen Iterator über die erhaltenen ObjectDB objecte
        Iterator<ObjectDB> iterator = arrayList.iterator();
        int i = 0;
        while( iterator.hasNext() ){
            ObjectDB tmp = iterator.next();
            Integer externalId = tmp.externalId;
            stringBuilder.append(externalId);

            i++;

            if(i < arrayList.size())
            {
                //Nach jeden Eintrag eine Komma-Seperation außer beim letzten
                stringBuilder.append(", ");
            }
        }

        String commaSeperatedIdList = stringBuilder.toString();
        return commaSeperatedIdList;
    }

    /**
     * Unlike the other join methods, this one accepts a null list and returns an empty string for
     * it.
     */
    public static String joinIntegerList(String seperator, List<Integer> list) {
        if (list == null || list.isEmpty()) {
            return "";
        }

        StringBuilder result = new StringBuilder();

        int index = 0;
        for (Integer item : list) {
            result.append(item);
            index++;

            if (index < list.size()) {
                result.append(seperator);
            }
        }

        return result.toString();
    }

    /**
     * Uppercases the first character in the default locale and keeps the rest; an empty string
     * makes charAt(0) throw StringIndexOutOfBoundsException.
     */
    public static String capitalize(String val) {
        return ("" + val.charAt(0)).toUpperCase() + val.substring(1);
    }

    /**
     * Both null and "" map to null; any other text is returned unchanged.
     */
    public static String nullIfEmpty(String text) {
        return TextUtils.isEmpty(text) ? null : text;
    }


    /**
     * Non-empty text gets the icon_hausnotruf icon, a space and the text, in that order; null or
     * empty text yields an empty span.
     */
    public static SpannableString createIconText(String text)
    {
        IconTextBuilder builder = new IconTextBuilder();
        if (!TextUtils.isEmpty(text))
        {
            builder.appendIcon(R.id.icon_hausnotruf);
            builder.append(" ");
            builder.append(text);
        }
        return SpannableString.valueOf(builder);
    }

    /**
     * Uses the default locale with exactly two fraction digits, so 3 becomes 3.00 and 3.456
     * becomes 3.46 in an English locale.
     */
    public static String formatDecimal2(BigDecimal value) {

        NumberFormat nf = NumberFormat.getNumberInstance();
        nf.setMinimumFractionDigits(2);
        nf.setMaximumFractionDigits(2);

        return nf.format(value);
    }

    /**
     * Prints only the date part, through formatDateTime, as dd.MM.yyyy; null or empty input gives
     * an empty string.
     */
    public static String formatDate(MyDateTime dateTime) {

        if (!MyDateTime.isNullOrEmpty(dateTime)) {
            return formatDateTime(dateTime, true, false, false, false);
        } else {
            return "";
        }
    }

    /**
     * Returns the format_heute string when the value falls on the current date, and the dd.MM.yyyy
     * form otherwise; null or empty input gives an empty string.
     */
    public static String formatDateOrToday(MyDateTime dateTime) {
        if (MyDateTime.isNullOrEmpty(dateTime)) {
            return "";
        }

        MyDateTime today = MyDateTime.getCurrentDateTime();
        if (today.equalsDate(dateTime)) {
            return Global.appContext.getString(R.string.format_heute);
        }

        return formatDate(dateTime);
    }

    /**
     * Checks today first, then yesterday, then whether beforeEqual holds against the point six
     * days back, which prints the full weekday name. Any value matching none of these falls
     * through to dd.MM.yyyy.
     */
    public static String formatRelativeDay(MyDateTime dateTime) {
        MyDateTime today = MyDateTime.getCurrentDateTime();
        // addDays is called only for its effect on the instance, so yesterday and the
        // six-days-back point each start from their own getCurrentDateTime result.
        MyDateTime yesterday = MyDateTime.getCurrentDateTime();
        yesterday.addDays(-1);
        MyDateTime sevenDaysAgo = MyDateTime.getCurrentDateTime();
        sevenDaysAgo.addDays(-6);

        if (today.equalsDate(dateTime)) {
            return Global.appContext.getString(R.string.format_heute);
        } else if (dateTime.equalsDate(yesterday)) {
            return Global.appContext.getString(R.string.format_gestern);
        } else if (dateTime.beforeEqual(sevenDaysAgo)) {
            return dateTime.toFormat(new SimpleDateFormat("EEEE"));
        }

        return formatDate(dateTime);
    }

    /**
     * Writes the day and the month zero-padded to two digits, each followed by a dot, so day 5 and
     * month 3 give 05.03.; null or empty input gives an empty string.
     */
    public static String formatDayMonth(MyDateTime dateTime) {
        StringBuilder str = new StringBuilder();

        if (!MyDateTime.isNullOrEmpty(dateTime)) {
            if (dateTime.Day < 10) {
                str.append("0").append(dateTime.Day);
            } else {
                str.append(dateTime.Day);
            }
            str.append(".");

            if (dateTime.Month < 10) {
                str.append("0").append(dateTime.Month);
            } else {
                str.append(dateTime.Month);
            }
            str.append(".");
        }

        return str.toString();
    }

    /**
     * Chooses a form by which ends are set. Neither gives format_fortlaufend, only the end fills
     * format_bis_zum, only the start fills format_von_bis_laufend, and both give start - end, with
     * each end written as dd.MM. by formatDayMonth; a null period returns an empty string.
     */
    public static String formatPeriod(Zeitraum period)
    {
        if (period == null)
        {
            return "";
        }

        if (MyDateTime.isNullOrEmpty(period.AbDatum)
                && MyDateTime.isNullOrEmpty(period.BisDatum))
        {
            return Global.appContext.getString(R.string.format_fortlaufend);
        }
        else if (MyDateTime.isNullOrEmpty(period.AbDatum))
        {
            return Global.appContext.getString(R.string.format_bis_zum, formatDayMonth(period.BisDatum));
        }
        else if (MyDateTime.isNullOrEmpty(period.BisDatum))
        {
            return Global.appContext.getString(R.string.format_von_bis_laufend, formatDayMonth(period.AbDatum));
        }
        else
        {
            return formatDayMonth(period.AbDatum) + " - " + formatDayMonth(period.BisDatum);
        }
    }

    /**
     * Does no null check. Day, month, hour and minute are padded to two digits and the year is
     * printed as is; a space separates date and time when both are printed, and with neither flag
     * the result is empty.
     */
    public static String formatDateTime(MyDateTime dateTime, boolean printDate, boolean printTime, boolean printSeconds, boolean printMilliseconds) {

        StringBuilder str = new StringBuilder();

        if (printDate) {
            if (dateTime.Day < 10) {
                str.append("0").append(dateTime.Day);
            } else {
                str.append(dateTime.Day);
            }
            str.append(".");

            if (dateTime.Month < 10) {
                str.append("0").append(dateTime.Month);
            } else {
                str.append(dateTime.Month);
            }
            str.append(".").append(dateTime.Year);
        }

        if (printTime) {

            if (printDate) {
                str.append(" ");
            }

            if (dateTime.Hour < 10) {
                str.append("0").append(dateTime.Hour);
            } else {
                str.append(dateTime.Hour);
            }

            str.append(":");

            if (dateTime.Minute < 10) {
                str.append("0").append(dateTime.Minute);
            } else {
                str.append(dateTime.Minute);
            }

            // Seconds need both the flag and a MyDateTimeSeconds value, so a plain MyDateTime ends
            // at the minutes even when printSeconds is true.
            if (printSeconds && dateTime instanceof MyDateTimeSeconds) {
                MyDateTimeSeconds dateTimeSeconds = (MyDateTimeSeconds) dateTime;

                str.append(":");
                if (dateTimeSeconds.Second < 10) {
                    str.append("0").append(dateTimeSeconds.Second);
                } else {
                    str.append(dateTimeSeconds.Second);
                }

            }

            // Milliseconds are checked separately from seconds and print only inside the time
            // branch. They follow another colon and are padded to three digits, so 7 gives :007
            // and 45 gives :045.
            if (printMilliseconds && dateTime instanceof MyDateTimeMilliseconds) {
                MyDateTimeMilliseconds dateTimeMilliseconds = (MyDateTimeMilliseconds) dateTime;

                str.append(":");
                if (dateTimeMilliseconds.MilliSeconds < 10) {
                    str.append("00").append(dateTimeMilliseconds.MilliSeconds);
                } else if (dateTimeMilliseconds.MilliSeconds < 100) {
                    str.append("0").append(dateTimeMilliseconds.MilliSeconds);
                } else {
                    str.append(dateTimeMilliseconds.MilliSeconds);
                }
            }
        }


        return str.toString();
    }

    /**
     * Prints HH:mm, or HH:mm:ss when seconds are asked for and the value carries them; null or
     * empty input gives an empty string.
     */
    public static String formatTimeOnly(MyDateTime dateTime, boolean printSeconds) {
        if (!MyDateTime.isNullOrEmpty(dateTime)) {
            return formatDateTime(dateTime, false, true, printSeconds, false);
        }else{
            return "";
        }

    }


    /**
     * Builds a German phrase from fixed words rather than resources: Heute or dd.MM.yyyy, then um,
     * the HH:mm time and Uhr, for example Heute um 09:05 Uhr. Null or empty input gives an empty
     * string.
     */
    public static String formatTodayAt(MyDateTime dateTime) {

        StringBuilder str = new StringBuilder();

        if (!MyDateTime.isNullOrEmpty(dateTime)) {
            if (MyDateTime.getCurrentDateTime().equalsDate(dateTime)) {
                str.append("Heute");
            } else {
                str.append(formatDate(dateTime));
            }

            str.append(" um ").append(formatDateTime(dateTime, false, true, false, false));
            str.append(" Uhr");
        }

        return str.toString();
    }

    /**
     * Static synchronized methods lock on the class, so formatting and parsing through these two
     * helpers never run at the same time. A SimpleDateFormat is not thread-safe, and a shared
     * instance is covered only when every use of it goes through here.
     */
    public static synchronized String formatWith(Date date, SimpleDateFormat sdf) {
        return sdf.format(date);
    }

    /**
     * A parse failure propagates to the caller as ParseException.
     */
    public static synchronized Date parseDate(String dateTimeString, SimpleDateFormat sdf) throws ParseException
    {
        return sdf.parse(dateTimeString);
    }


    /**
     * Formats in the default locale with grouping, at most maxBruchstellen fraction digits and
     * half-even rounding. For example, 1234.567 with 2 gives 1,234.57 in an English locale.
     */
    public static String formatNumber(double number,  int maxBruchstellen) {

        DecimalFormat df = new DecimalFormat();
        df.setMaximumFractionDigits(maxBruchstellen);
        return df.format(number);
    }

    /**
     * An invalid pattern makes the DecimalFormat constructor throw IllegalArgumentException.
     */
    public static String formatNumberPattern(double number, String pattern)
    {
        DecimalFormat formatter = new DecimalFormat(pattern);
        return formatter.format(number);
    }

    /**
     * Whole values go through an int cast, so 1234.0 prints as 1234 with no grouping, and values
     * beyond the int range are clamped to its limits. Fractional values use German separators, so
     * 1234.5 gives 1.234,5.
     */
    public static String formatGermanNumber(double number)
    {
        if (number % 1 == 0)
        {
            return Integer.valueOf((int)number).toString();
        }
        else
        {
            NumberFormat formatter = NumberFormat.getNumberInstance(Locale.GERMAN);
            return formatter.format(number);
        }
    }

    /**
     * Prepends padWith once per missing character, so (5, "42", "0") gives 00042. A longer padWith
     * is still repeated once per missing character, so (4, "7", "ab") gives ababab7; values
     * already at least count long come back unchanged.
     */
    public static String padStart(int count, String val, String padWith) {
        int pads = count - val.length();
        if (pads <= 0) {
            return val;
        }

        StringBuilder str = new StringBuilder(val);
        while (pads > 0) {
            str.insert(0, padWith);
            pads--;
        }

        return str.toString();
    }

    /**
     * Mirrors padStart but appends, so (4, "ab", ".") gives ab..
     */
    public static String padEnd(int count, String val, String padWith) {
        int pads = count - val.length();
        if (pads <= 0) {
            return val;
        }

        StringBuilder str = new StringBuilder(val);
        while (pads > 0) {
            str.append(padWith);
            pads--;
        }

        return str.toString();
    }

    /**
     * Uses Float.toString, which ignores locale, always keeps a fraction part (1.0) and switches
     * to exponent form for large or tiny values, for example 1.0E7.
     */
    public static String formatFloat(float number)
    {
        return Float.valueOf(number).toString();
    }

    /**
     * Handles the same four cases as formatPeriod, but each end goes through formatDateTime with
     * the given flags and no seconds. period must not be null, because it is dereferenced at once.
     */
    public static String formatPeriodWithTime(Zeitraum period, boolean printDate, boolean printTime)
    {
        if (MyDateTime.isNullOrEmpty(period.AbDatum)
                && MyDateTime.isNullOrEmpty(period.BisDatum))
        {
            return Global.appContext.getString(R.string.format_fortlaufend);
        }
        else if (MyDateTime.isNullOrEmpty(period.AbDatum))
        {
            return Global.appContext.getString(R.string.format_bis_zum, formatDateTime(period.BisDatum, printDate, printTime, false, false));
        }
        else if (MyDateTime.isNullOrEmpty(period.BisDatum))
        {
            return Global.appContext.getString(R.string.format_von_bis_laufend, formatDateTime(period.AbDatum, printDate, printTime, false, false));
        } else {
            return formatDateTime(period.AbDatum, printDate, printTime, false, false) + " - " + formatDateTime(period.BisDatum, printDate, printTime, false, false);
        }
    }

    /**
     * A Year of 0 or 1 counts as no date, so only the time part is written, and the year is not
     * padded. The time always ends with seconds, using :00 when the value has none, so hour 9 and
     * minute 5 without a seconds field give 09:05:00.
     */
    public static String formatIso8601(MyDateTime dateTime, boolean printTime) {

        if (MyDateTime.isNullOrEmpty(dateTime)) {
            return "";
        }

        boolean hasDate = dateTime.Year > 1;
        StringBuilder str = new StringBuilder();
        if (hasDate) {
            str.append(dateTime.Year);
            str.append("-");

            if (dateTime.Month < 10) {
                str.append("0").append(dateTime.Month);
            } else {
                str.append(dateTime.Month);
            }
            str.append("-");

            if (dateTime.Day < 10) {
                str.append("0").append(dateTime.Day);
            } else {
                str.append(dateTime.Day);
            }
        }

        if (printTime) {

            if (hasDate) {
                str.append("T");
            }

            if (dateTime.Hour < 10) {
                str.append("0").append(dateTime.Hour);
            } else {
                str.append(dateTime.Hour);
            }

            str.append(":");

            if (dateTime.Minute < 10) {
                str.append("0").append(dateTime.Minute);
            } else {
                str.append(dateTime.Minute);
            }

            if (dateTime instanceof MyDateTimeSeconds) {
                MyDateTimeSeconds dateTimeSeconds = (MyDateTimeSeconds) dateTime;

                str.append(":");
                if (dateTimeSeconds.Second < 10) {
                    str.append("0").append(dateTimeSeconds.Second);
                } else {
                    str.append(dateTimeSeconds.Second);
                }

                // Milliseconds are reached only for values that also pass the seconds check; they
                // follow another colon and are padded to three digits.
                if (dateTime instanceof MyDateTimeMilliseconds) {
                    MyDateTimeMilliseconds dateTimeMilliseconds = (MyDateTimeMilliseconds) dateTime;

                    str.append(":");
                    if (dateTimeMilliseconds.MilliSeconds < 10) {
                        str.append("00").append(dateTimeMilliseconds.MilliSeconds);
                    } else if (dateTimeMilliseconds.MilliSeconds < 100) {
                        str.append("0").append(dateTimeMilliseconds.MilliSeconds);
                    } else {
                        str.append(dateTimeMilliseconds.MilliSeconds);
                    }
                }
            } else {
                str.append(":00");
            }
        }

        return str.toString();
    }

    /**
     * Splits the total into hours and minutes and pads each to two digits, so 75 gives 01:15 and
     * 605 gives 10:05. Hours of 100 or more keep all their digits (6000 gives 100:00), and zero or
     * negative input gives 00:00.
     */
    public static String formatMinutesAsClock(int totalMinutes) {
        StringBuilder result = new StringBuilder();

        String defaultString = "00:00";

        if (totalMinutes > 0) {
            Integer hours = totalMinutes / 60;
            Integer minutes = totalMinutes % 60;

            String minutesString = minutes.toString();
            String hoursString = hours.toString();

            if (minutesString.length() == 1) {
                minutesString = "0" + minutesString;
            }

            if (hoursString.length() == 1) {
                hoursString = "0" + hoursString;
            }

            return result.append(hoursString).append(":").append(minutesString).toString();
        } else {
            result.append(defaultString);
        }

        return result.toString();
    }

    /**
     * Writes the object with Java serialization into an in-memory buffer and Base64-encodes it
     * with Android's DEFAULT flags, which insert line breaks. An IOException, including
     * NotSerializableException for a non-serializable member, is printed and recorded, and null is
     * returned.
     */
    public static String serializeToBase64(Serializable object)
    {
        ObjectOutputStream objectOutputStream = null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        try {
            objectOutputStream = new ObjectOutputStream(baos);
            objectOutputStream.writeObject(object);
            byte[] dataToBeChanged = baos.toByteArray();
            baos.close();
            return Base64.encodeToString(dataToBeChanged, Base64.DEFAULT);

        } catch (IOException e) {
            e.printStackTrace();
            AppHelpers.recordThrowable(e);
        }

        return null;
    }

    /**
     * Decodes with the same Base64 flags and reads one object back. Any exception, such as
     * malformed Base64, an unknown class or a result that is not Serializable, is printed and
     * recorded, and null is returned.
     */
    public static Serializable deserializeFromBase64(String base64EncodedData)
    {
        try
        {
            ObjectInputStream i = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(base64EncodedData, Base64.DEFAULT)));
            return (Serializable) i.readObject();

        }
        catch (Exception e) {
            e.printStackTrace();
            AppHelpers.recordThrowable(e);
            return null;
        }
    }

    /**
     * A VRS scale shows the label for the value, and other scales show the number. The warning
     * icon follows when SchmerzCutOffRule.meetsThreshold accepts the rating.
     */
    public static SpannableString buildPainRatingText(SchmerzProtokoll protocol, SchmerzBewertung protocolRating, int vitalWarning)
    {
        int painRating = protocolRating.Wert;
        int protocolRating2 = protocolRating.SkalaTypId;

        // The builder receives the rating text first and the optional warning icon after it,
        // separated by a space.
        IconTextBuilder builder = new IconTextBuilder();
        if (protocolRating2 == SkalaTyp.VRS.Id)
        {
            builder.append(SchmerzBewertungVRS.getById(painRating).toString());
        }
        else
        {
            builder.append(painRating + "");
        }

        // The active profile assignment for this client and pain profile supplies the externalId
        // passed to the cut-off rule; when there is no assignment, null is passed.
        ObjectDB schmerzProfil = EntityDao.findActiveProfilKlientZuord(protocol.KlientId, protocol.SchmerzProfilId);
        Integer schmerzProfilId = schmerzProfil != null ? schmerzProfil.externalId : null;

        if(SchmerzCutOffRule.meetsThreshold(painRating, protocolRating2, vitalWarning, schmerzProfilId))
        {
            builder.append(" ");
            builder.appendIcon(R.id.icon_vital_warning);
        }

        return SpannableString.valueOf(builder);
    }


    public static SpannableString buildSurveyResultText(Context context, SchmerzProtokoll item, boolean withLabels)
    {
        // Looks up the survey by the protocol's AssessmentId; if no survey is found, the result is
        // an empty span.
        Survey survey = (Survey) AppServices.enumSixth.dao.findById(item.AssessmentId);
        if (survey != null) {
            ArrayList results = AppServices.enumNinth.findSurveyChildren(item.AssessmentId);
            // When no child results are stored yet, EntityDao.calculateSurveyResult runs and the
            // children are read again, because the calculation's output is used only through that
            // second lookup.
            if (results.isEmpty())
            {
                EntityDao.calculateSurveyResult(survey);
                results = AppServices.enumNinth.findSurveyChildren(item.AssessmentId);
            }

            SurveyResults summary = new SurveyResults(results);
            return summary.getErgebnisString(context, withLabels);
        } else {
            return new SpannableString("");
        }
    }

    /**
     * Follows formatRelativeDay's branch order, but for today and yesterday it adds the HH:mm time
     * through the _zeit resources unless isTimeEmpty reports no time. The weekday and dd.MM.yyyy
     * branches ignore the time.
     */
    public static String formatRelativeDateTime(MyDateTime dateTime) {
        MyDateTime today = MyDateTime.getCurrentDateTime();
        MyDateTime yesterday = MyDateTime.getCurrentDateTime();
        yesterday.addDays(-1);
        MyDateTime sevenDaysAgo = MyDateTime.getCurrentDateTime();
        sevenDaysAgo.addDays(-6);

        if (today.equalsDate(dateTime)) {
            if (dateTime.isTimeEmpty()) {
                return Global.appContext.getString(R.string.format_heute);
            } else {
                return Global.appContext.getString(R.string.format_heute_zeit, formatTimeOnly(dateTime, false));
            }
        } else if (dateTime.equalsDate(yesterday)) {
            if (dateTime.isTimeEmpty()) {
                return Global.appContext.getString(R.string.format_gestern);
            } else {
                return Global.appContext.getString(R.string.format_gestern_zeit, formatTimeOnly(dateTime, false));
            }
        } else if (dateTime.beforeEqual(sevenDaysAgo)) {
            return dateTime.toFormat(new SimpleDateFormat("EEEE"));
        }

        return formatDate(dateTime);
    }

}
