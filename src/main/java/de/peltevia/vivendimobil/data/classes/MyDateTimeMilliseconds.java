/*
 * Holds a date-time as public day, month, year, hour, minute, second and millisecond fields,
 * adding millisecond handling on top of MyDateTimeSeconds. Values arrive through constructors and
 * parse methods that split text on dots, colons and a space, or from a java.util.Date through
 * GregorianCalendar. Each of the four add methods turns the fields into a Date with getDateTime,
 * lets a Calendar carry any overflow and writes the fields back, so all of them need getDateTime
 * to succeed. The comparison methods walk the fields from year down to millisecond and return on
 * the first field that differs.
 */
package de.peltevia.vivendimobil.data.classes;

import unnamed.AppHelpers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import unnamed.AppHelper;
import unnamed.TextFormatUtils;

public class MyDateTimeMilliseconds
        extends MyDateTimeSeconds
{
    /**
     * Milliseconds within the second. When read from a Calendar the value is 0 to 999; the setters
     * and parse methods here store any number unchecked.
     */
    public int MilliSeconds = 0;

    /**
     * MONTH counts from 0, hence the +1. TestDate is not consulted here.
     */
    public static MyDateTimeMilliseconds getCurrentDateTime() {
        MyDateTimeMilliseconds currentDateTime = new MyDateTimeMilliseconds();
        // This static method hides MyDateTimeSeconds.getCurrentDateTime rather than overriding it,
        // so the type named in the call decides which one runs. Calendar.getInstance gives local
        // time in the default time zone.
        Calendar calendar = Calendar.getInstance();

        currentDateTime.Day = calendar.get(Calendar.DAY_OF_MONTH);
        currentDateTime.Month = (1 + calendar.get(Calendar.MONTH));
        currentDateTime.Year = calendar.get(Calendar.YEAR);
        currentDateTime.Hour = calendar.get(Calendar.HOUR_OF_DAY);
        currentDateTime.Minute = calendar.get(Calendar.MINUTE);
        currentDateTime.Second = calendar.get(Calendar.SECOND);
        currentDateTime.MilliSeconds = calendar.get(Calendar.MILLISECOND);
        currentDateTime.DayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);

        return currentDateTime;
    }

    public MyDateTimeMilliseconds() {
        setEmpty();
    }

    /**
     * The implicit super() runs setEmpty first, dispatched to this class, so a null or empty
     * string leaves an empty value.
     */
    public MyDateTimeMilliseconds(String dateTime) {
        setEmpty();
        if (dateTime == null || dateTime.isEmpty()) {
            return;
        }
        try {
            // A 12-character text such as "13:45:07:250" is read as a time only; any other length
            // must match the ISO-like pattern with a 'T' and a colon before the milliseconds.
            if (dateTime.length() == 12) {
                setTime(TextFormatUtils.parseDate(dateTime, new SimpleDateFormat("HH:mm:ss:SSS")));
            } else {
                setDateTime(TextFormatUtils.parseDate(dateTime, new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss:SSS")));
            }
        } catch (ParseException e) {
            // On a parse error the exception is printed and recorded, and the object keeps the
            // empty values set above.
            e.printStackTrace();
            AppHelpers.recordThrowable(e);
        }
    }

    public MyDateTimeMilliseconds(MyDateTimeMilliseconds datetime) {
        // The implicit super() has already cleared the fields; DayOfWeek is assigned after the
        // setter call so the copy carries the source's weekday.
        setDateTime(datetime.Year, datetime.Month, datetime.Day, datetime.Hour, datetime.Minute, datetime.Second, datetime.MilliSeconds);
        DayOfWeek = datetime.DayOfWeek;
    }

    public void setEmpty() {
        super.setEmpty();
        this.MilliSeconds = 0;
    }

    /**
     * Only the four time fields change. The date and DayOfWeek stay as they are, and no range
     * check is made.
     */
    public void setTime(int hour, int minute, int second, int millisecond) {
        this.Hour = hour;
        this.Minute = minute;
        this.Second = second;
        this.MilliSeconds = millisecond;
    }

    public void setDateTime(int day, int month, int year, int hour, int minute, int second, int millisecond) {
        super.setDateTime(day, month, year, hour, minute, second);
        this.MilliSeconds = millisecond;
    }

    /**
     * Together with MyDateTimeSeconds.setDate, this sets the date and then zeroes both Second and
     * MilliSeconds.
     */
    public void setDate(int day, int month, int year) {
        super.setDate(day, month, year);
        this.MilliSeconds = 0;
    }

    /**
     * Year, month and day all equal to 1 mark an unset date, whatever the time fields hold.
     */
    public boolean isDateEmpty() {
        return (this.Day == 1) && (this.Month == 1) && (this.Year == 1);
    }

    /**
     * Empty means that marker date plus zero minutes, seconds and milliseconds; an hour of either
     * 12 or 0 passes.
     */
    public boolean isEmpty() {
        return ((this.Day == 1) && (this.Month == 1) && (this.Year == 1) && ((this.Hour == 12) || (this.Hour == 0)) && (this.Minute == 0) && (this.Second == 0) && (this.MilliSeconds == 0));
    }

    public MyDateTimeMilliseconds(Date date) {
        // A null date makes setDateTime return at once, so the object keeps the empty values from
        // the implicit super() constructor.
        setDateTime(date);
    }

    /**
     * Copies every field, DayOfWeek included; setTime below copies only hour through millisecond.
     */
    public void setDateTime(MyDateTimeMilliseconds datetime) {
        this.Day = datetime.Day;
        this.Month = datetime.Month;
        this.Year = datetime.Year;
        this.Hour = datetime.Hour;
        this.Minute = datetime.Minute;
        this.Second = datetime.Second;
        this.MilliSeconds = datetime.MilliSeconds;
        this.DayOfWeek = datetime.DayOfWeek;
    }

    public void setTime(MyDateTimeMilliseconds datetime) {
        this.Hour = datetime.Hour;
        this.Minute = datetime.Minute;
        this.Second = datetime.Second;
        this.MilliSeconds = datetime.MilliSeconds;
    }

    public void setDateTime(Date date) {
        if (date == null) {
            return;
        }

        // super.setDateTime fills the coarser fields; only the millisecond part is read here.
        super.setDateTime(date);
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        this.MilliSeconds = calendar.get(Calendar.MILLISECOND);
    }

    /**
     * DayOfWeek is not compared. Two values that match from year down to millisecond are equal
     * even if their weekday fields differ.
     */
    public boolean equals(Object other) {
        if (!(other instanceof MyDateTimeMilliseconds)) {
            return false;
        }
        MyDateTimeMilliseconds otherDate = (MyDateTimeMilliseconds) other;

        return (this.Year == otherDate.Year) && (this.Month == otherDate.Month) && (this.Day == otherDate.Day) && (this.Hour == otherDate.Hour)
                && (this.Minute == otherDate.Minute) && (this.Second == otherDate.Second) && (this.MilliSeconds == otherDate.MilliSeconds);
    }

    public String toString() {
        return TextFormatUtils.formatDate(this);
    }

    public boolean beforeEqualTime(MyDateTimeMilliseconds datetimeSeconds) {
        return beforeEqualTime(datetimeSeconds, true, false);
    }

    public boolean beforeEqual(MyDateTimeMilliseconds datetimeSeconds) {
        return beforeEqualTime(datetimeSeconds, true, true);
    }

    public boolean beforeTime(MyDateTimeMilliseconds datetimeSeconds) {
        return beforeEqualTime(datetimeSeconds, false, false);
    }

    /**
     * Returns true when this value is later than the argument: the first differing field from year
     * downwards decides, and a larger value on this side gives true. includeEqual stops after the
     * day, so beforeEqual is a date-only later-or-same test. Example on the same day: 10:15:30.500
     * against 10:15:30.200 gives true for every flag set; 10:15:30.200 against itself gives true
     * from beforeEqualTime and false from beforeTime.
     */
    private boolean beforeEqualTime(MyDateTimeMilliseconds datetimeSeconds, boolean includeSeconds, boolean includeEqual) {
        if (this.Year < datetimeSeconds.Year) {
            return false;
        }
        if (this.Year > datetimeSeconds.Year) {
            return true;
        }
        if (this.Month < datetimeSeconds.Month) {
            return false;
        }
        if (this.Month > datetimeSeconds.Month) {
            return true;
        }
        if (this.Day < datetimeSeconds.Day) {
            return false;
        }
        if (this.Day > datetimeSeconds.Day) {
            return true;
        }
        // with includeEqual only the dates are compared; the same date yields true
        if (includeEqual) {
            return true;
        }
        if (this.Hour < datetimeSeconds.Hour) {
            return false;
        }
        if (this.Hour > datetimeSeconds.Hour) {
            return true;
        }
        if (this.Minute < datetimeSeconds.Minute) {
            return false;
        }
        if (this.Minute > datetimeSeconds.Minute) {
            return true;
        }
        if (this.Second < datetimeSeconds.Second) {
            return false;
        }
        if (this.Second > datetimeSeconds.Second) {
            return true;
        }
        // All fields down to the second match here. includeSeconds makes the millisecond test >=,
        // otherwise it is a strict >.
        if (includeSeconds) {
            if (this.MilliSeconds < datetimeSeconds.MilliSeconds) {
                return false;
            }

            return true;
        }

        return this.MilliSeconds > datetimeSeconds.MilliSeconds;
    }

    public boolean afterTime(MyDateTimeMilliseconds datetimeSeconds) {
        return afterEqalTime(datetimeSeconds, false);
    }

    public boolean afterEqalTime(MyDateTimeMilliseconds datetimeSeconds) {
        return afterEqalTime(datetimeSeconds, true);
    }

    /**
     * Returns true when this value is earlier than the argument. On a full tie, possibleEqual
     * decides, and unlike beforeEqualTime there is no date-only shortcut. Example: 08:00:00.000
     * against 08:00:00.001 on the same day gives true from both afterTime and afterEqalTime;
     * against 08:00:00.000 only afterEqalTime returns true.
     */
    private boolean afterEqalTime(MyDateTimeMilliseconds datetimeSeconds, boolean possibleEqual) {
        if (this.Year > datetimeSeconds.Year) {
            return false;
        }
        if (this.Year < datetimeSeconds.Year) {
            return true;
        }
        if (this.Month > datetimeSeconds.Month) {
            return false;
        }
        if (this.Month < datetimeSeconds.Month) {
            return true;
        }
        if (this.Day > datetimeSeconds.Day) {
            return false;
        }
        if (this.Day < datetimeSeconds.Day) {
            return true;
        }
        if (this.Hour > datetimeSeconds.Hour) {
            return false;
        }
        if (this.Hour < datetimeSeconds.Hour) {
            return true;
        }
        if (this.Minute > datetimeSeconds.Minute) {
            return false;
        }
        if (this.Minute < datetimeSeconds.Minute) {
            return true;
        }
        if (this.Second > datetimeSeconds.Second) {
            return false;
        }
        if (this.Second < datetimeSeconds.Second) {
            return true;
        }
        if (possibleEqual) {
            return this.MilliSeconds <= datetimeSeconds.MilliSeconds;
        }
        return this.MilliSeconds < datetimeSeconds.MilliSeconds;
    }

    public MyDateTimeMilliseconds addDays(int plusDays) {
        // super.addDays runs MyDateTimeSeconds.addDays, which already calls getDateTime (this
        // class's version) and resets Second. The round trip here reads Second once more and
        // leaves MilliSeconds as it was.
        super.addDays(plusDays);

        Date temp = getDateTime();
        Calendar calendar = new GregorianCalendar();
        // Calendar.setTime throws a NullPointerException if getDateTime returned null, so the
        // fields must form a parseable date first.
        calendar.setTime(temp);

        this.Second = calendar.get(Calendar.SECOND);

        return this;
    }

    public MyDateTimeMilliseconds addSeconds(int plusSeconds)
    {
        Date temp = getDateTime();
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTime(temp);
        // The Calendar carries overflow into minute, hour, day, month and year; for example
        // 23:59:50 plus 15 gives 00:00:05 on the next day, with DayOfWeek refreshed. A negative
        // amount subtracts.
        calendar.add(Calendar.SECOND, plusSeconds);
        this.Day = calendar.get(Calendar.DAY_OF_MONTH);
        this.Month = (1 + calendar.get(Calendar.MONTH));
        this.Year = calendar.get(Calendar.YEAR);
        this.Hour = calendar.get(Calendar.HOUR_OF_DAY);
        this.Minute = calendar.get(Calendar.MINUTE);
        this.DayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);

        // MilliSeconds is not written back; adding whole seconds leaves the Calendar's millisecond
        // part as it was.
        this.Second = calendar.get(Calendar.SECOND);

        return this;
    }

    public MyDateTimeMilliseconds addMilliSeconds(int plusMilliSeconds) {
        Date temp = getDateTime();
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTime(temp);
        // For example 10:00:59.900 plus 250 gives 10:01:00.150, and the carry can reach the date.
        calendar.add(Calendar.MILLISECOND, plusMilliSeconds);
        this.Day = calendar.get(Calendar.DAY_OF_MONTH);
        this.Month = (1 + calendar.get(Calendar.MONTH));
        this.Year = calendar.get(Calendar.YEAR);
        this.Hour = calendar.get(Calendar.HOUR_OF_DAY);
        this.Minute = calendar.get(Calendar.MINUTE);
        this.DayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);

        this.Second = calendar.get(Calendar.SECOND);
        this.MilliSeconds = calendar.get(Calendar.MILLISECOND);

        return this;
    }

    public MyDateTimeMilliseconds addMinutes(int plusMinutes) {
        // This follows the same pattern as addDays: the parent class shifts the minutes, and the
        // round trip only refreshes Second.
        super.addMinutes(plusMinutes);

        Date temp = getDateTime();
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(temp);

        this.Second = calendar.get(Calendar.SECOND);

        return this;
    }

    /**
     * The layout is chosen by length: 10 characters is a date split on dots, 5, 8 or 12 is a time
     * split on colons ("HH:mm", "HH:mm:ss", "HH:mm:ss:SSS"), and any other length is a date and a
     * time joined by one space. dateTime must not be null.
     */
    public void parse(String dateTime) {
        if (dateTime.length() <= 0) {
            return;
        }
        if (dateTime.length() == 10) {
            // The -1 limit keeps trailing empty parts, so "10:30:" yields three elements. The date
            // parts go to setDate in reverse order, last part first.
            String[] date = dateTime.split("\\.", -1);
            setDate(AppHelper.parseIntOrZero(date[2]).intValue(),
                    AppHelper.parseIntOrZero(date[1]).intValue(),
                    AppHelper.parseIntOrZero(date[0]).intValue());

            return;
        } else if ((dateTime.length() == 5) || (dateTime.length() == 8) || (dateTime.length() == 12)) {
            String[] time = dateTime.split(":", -1);
            // Only the time fields are assigned, so the date and DayOfWeek keep their values. A
            // second needs at least three parts; a millisecond needs exactly four.
            this.Hour = AppHelper.parseIntOrZero(time[0]);
            this.Minute = AppHelper.parseIntOrZero(time[1]);
            this.Second = ((time.length >= 3) ? AppHelper.parseIntOrZero(time[2]).intValue() : 0);
            this.MilliSeconds = ((time.length == 4) ? AppHelper.parseIntOrZero(time[3]).intValue() : 0);
            return;
        }
        // Text without a space has no datetime[1] and throws ArrayIndexOutOfBoundsException; so
        // does a date part with fewer than two dots.
        String[] datetime = dateTime.split(" ", -1);
        String[] datePart = datetime[0].split("\\.", -1);
        String[] timePart = datetime[1].split(":", -1);
        setDateTime(AppHelper.parseIntOrZero(datePart[2]).intValue(),
                AppHelper.parseIntOrZero(datePart[1]).intValue(),
                AppHelper.parseIntOrZero(datePart[0]).intValue(),
                AppHelper.parseIntOrZero(timePart[0]).intValue(),
                AppHelper.parseIntOrZero(timePart[1]).intValue(),
                ((timePart.length >= 3) ? AppHelper.parseIntOrZero(timePart[2]).intValue() : 0),
                ((timePart.length == 4) ? AppHelper.parseIntOrZero(timePart[3]).intValue() : 0));
    }

    public void parseTime(String time) {
        // Only empty input is rejected. The text needs at least one colon, or timePart[1] is out
        // of bounds. The date fields are not touched.
        if (time.length() <= 0) {
            return;
        }
        String[] timePart = time.split(":", -1);
        this.Hour = AppHelper.parseIntOrZero(timePart[0]);
        this.Minute = AppHelper.parseIntOrZero(timePart[1]);
        this.Second = ((timePart.length >= 3) ? AppHelper.parseIntOrZero(timePart[2]).intValue() : 0);
        this.MilliSeconds = ((timePart.length == 4) ? AppHelper.parseIntOrZero(timePart[3]).intValue() : 0);
    }

    public void parseDateTime(String date, String time) {
        // Nothing changes unless both strings are non-empty, and neither may be null. As in parse,
        // the date parts are passed in reverse order.
        if ((date.length() <= 0) || (time.length() <= 0)) {
            return;
        }
        String[] datePart = date.split("\\.", -1);
        String[] timePart = time.split(":", -1);
        setDateTime(AppHelper.parseIntOrZero(datePart[2]).intValue(),
                AppHelper.parseIntOrZero(datePart[1]).intValue(),
                AppHelper.parseIntOrZero(datePart[0]).intValue(),
                AppHelper.parseIntOrZero(timePart[0]).intValue(),
                AppHelper.parseIntOrZero(timePart[1]).intValue(),
                ((timePart.length >= 3) ? AppHelper.parseIntOrZero(timePart[2]).intValue() : 0),
                ((timePart.length == 4) ? AppHelper.parseIntOrZero(timePart[3]).intValue() : 0));
    }

    public void parseDateTime(String dateTime) {
        Date date = new Date();
        try {
            // The text needs a space between date and time and a colon before the milliseconds.
            date = TextFormatUtils.parseDate(dateTime, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS"));
        } catch (ParseException e) {
            // A failed parse is only printed, not recorded, and date keeps the current time from
            // new Date(), so the object is set to now rather than left unchanged.
            e.printStackTrace();
        }
        setDateTime(date);
    }

    /**
     * Formats the fields and parses them back into a Date. If the fixed pattern fails, it retries
     * with TextFormatUtils.getDateTimeFormat(). If both fail, it logs the first exception and
     * returns null, so callers that pass the result on must be given fields that form a parseable
     * date.
     */
    public Date getDateTime() {
        Date converted = null;

        String format = TextFormatUtils.formatDateTime(this, true, true, true, true);

        try {
            // The first attempt succeeds only if the formatted text is day first, with a colon
            // before the milliseconds.
            converted = TextFormatUtils.parseDate(format, new SimpleDateFormat("dd.MM.yyyy HH:mm:ss:SSS"));
        } catch (ParseException e) {
            try {
                converted = TextFormatUtils.parseDate(format, TextFormatUtils.getDateTimeFormat());
            } catch (ParseException e2) {
                e.printStackTrace();
                AppHelpers.recordThrowable(e);
            }
        }

        return converted;
    }

    public String toFormat(SimpleDateFormat format) {
        // The text is built from the Date that getDateTime produces, so it can only show what that
        // round trip keeps.
        return TextFormatUtils.formatWith(getDateTime(), format);
    }
}
