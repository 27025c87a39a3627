/*
 * Holds a date-time to whole seconds as public fields, adding Second on top of MyDateTime, and
 * serves as the parent of MyDateTimeMilliseconds. Text arrives through pattern-based constructors
 * and parse methods that split on dots, colons and a space, and Date values through
 * GregorianCalendar. Arithmetic round-trips through getDateTime and a Calendar and writes the
 * fields back, while comparisons walk from year down to second. MyDateTimeMilliseconds overrides
 * getDateTime, setEmpty, setDate and setDateTime(Date), so calls made here on such an object run
 * the subclass versions.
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

public class MyDateTimeSeconds
        extends MyDateTime
{
    /**
     * Seconds within the minute. When read from a Calendar the value is 0 to 59; it is stored
     * unchecked when set or parsed here.
     */
    public int Second = 0;

    /**
     * The clock time comes from a default-zone Calendar.
     */
    public static MyDateTimeSeconds getCurrentDateTime()
    {
        MyDateTimeSeconds currentDateTime = new MyDateTimeSeconds();

        Calendar calendar = Calendar.getInstance();

        currentDateTime.Day = calendar.get(Calendar.DAY_OF_MONTH);
        currentDateTime.Month = (1 + calendar.get(Calendar.MONTH));
        currentDateTime.Year = calendar.get(Calendar.YEAR);
        currentDateTime.Hour = calendar.get(Calendar.HOUR_OF_DAY);
        currentDateTime.Minute = calendar.get(Calendar.MINUTE);
        currentDateTime.Second = calendar.get(Calendar.SECOND);
        currentDateTime.DayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);

        // When TestDate is set, day, month, year and DayOfWeek are replaced by its values, while
        // hour, minute and second stay the real clock time.
        if (TestDate != null)
        {
            currentDateTime.Day = TestDate.Day;
            currentDateTime.Month = TestDate.Month;
            currentDateTime.Year = TestDate.Year;
            currentDateTime.DayOfWeek = TestDate.DayOfWeek;
        }

        return currentDateTime;
    }

    public MyDateTimeSeconds()
    {
        setEmpty();
    }

    public MyDateTimeSeconds(String dateTime)
    {
        // An object built from null or empty text keeps the values from setEmpty.
        setEmpty();
        if ((dateTime == null) || (dateTime.isEmpty())) {
            return;
        }
        try
        {
            // An 8-character text such as "13:45:07" is read as a time only; anything else must
            // match "yyyy-MM-dd'T'HH:mm:ss".
            if (dateTime.length() == 8) {
                setTime(TextFormatUtils.parseDate(dateTime, new SimpleDateFormat("HH:mm:ss")));
            } else {
                setDateTime(TextFormatUtils.parseDate(dateTime, new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")));
            }
        }
        catch (ParseException e)
        {
            // A ParseException is printed and recorded, and the fields cleared above remain.
            e.printStackTrace();
            AppHelpers.recordThrowable(e);
        }
    }

    public MyDateTimeSeconds(MyDateTimeSeconds datetime)
    {
        // The implicit super() has already called setEmpty; DayOfWeek is copied last so the new
        // object carries the source's weekday.
        setDateTime(datetime.Year, datetime.Month, datetime.Day, datetime.Hour, datetime.Minute, datetime.Second);
        DayOfWeek = datetime.DayOfWeek;
    }

    public void setEmpty()
    {
        super.setEmpty();
        this.Second = 0;
    }

    /**
     * Sets hour, minute and second only; the date and DayOfWeek are left alone.
     */
    public void setTime(int hour, int minute, int second)
    {
        this.Hour = hour;
        this.Minute = minute;
        this.Second = second;
    }

    public void setDateTime(int day, int month, int year, int hour, int minute, int second)
    {
        super.setDateTime(day, month, year, hour, minute);
        this.Second = second;
    }

    public void setDate(int day, int month, int year)
    {
        // Second is zeroed after the parent sets the date.
        super.setDate(day, month, year);
        this.Second = 0;
    }

    public boolean isDateEmpty()
    {
        // A date of 1, 1 and 1 counts as unset; the time is ignored.
        return (this.Day == 1) && (this.Month == 1) && (this.Year == 1);
    }

    public boolean isEmpty()
    {
        // Besides that date, minute and second must be zero, and the hour may be either 12 or 0.
        return ((this.Day == 1) && (this.Month == 1) && (this.Year == 1) && ((this.Hour == 12) || (this.Hour == 0)) && (this.Minute == 0) && (this.Second == 0));
    }

    public MyDateTimeSeconds(Date date)
    {
        // A null date is ignored by setDateTime, leaving the empty values from the implicit
        // this-class constructor.
        setDateTime(date);
    }

    /**
     * Copies date, time and DayOfWeek; setTime below copies hour, minute and second only.
     */
    public void setDateTime(MyDateTimeSeconds datetime)
    {
        this.Day = datetime.Day;
        this.Month = datetime.Month;
        this.Year = datetime.Year;
        this.Hour = datetime.Hour;
        this.Minute = datetime.Minute;
        this.Second = datetime.Second;
        this.DayOfWeek = datetime.DayOfWeek;
    }

    public void setTime(MyDateTimeSeconds datetime)
    {
        this.Hour = datetime.Hour;
        this.Minute = datetime.Minute;
        this.Second = datetime.Second;
    }

    public void setDateTime(Date date)
    {
        if (date == null) {
            return;
        }
        // The parent fills the coarser fields; this method adds only the second, read in the
        // default time zone.
        super.setDateTime(date);
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        this.Second = calendar.get(Calendar.SECOND);
    }

    public boolean equals(Object other)
    {
        // instanceof also accepts a MyDateTimeMilliseconds argument, whose milliseconds are then
        // not compared. DayOfWeek is never compared.
        if (!(other instanceof MyDateTimeSeconds)) {
            return false;
        }
        MyDateTimeSeconds otherDate = (MyDateTimeSeconds)other;
        return (this.Year == otherDate.Year) && (this.Month == otherDate.Month) && (this.Day == otherDate.Day) && (this.Hour == otherDate.Hour)
                && (this.Minute == otherDate.Minute) && (this.Second == otherDate.Second);
    }

    public String toString()
    {
        return TextFormatUtils.formatDate(this);
    }

    public boolean beforeEqualTime(MyDateTimeSeconds datetimeSeconds)
    {
        return beforeEqualTime(datetimeSeconds, true, false);
    }

    public boolean beforeEqual(MyDateTimeSeconds datetimeSeconds)
    {
        return beforeEqualTime(datetimeSeconds, true, true);
    }

    public boolean beforeTime(MyDateTimeSeconds datetimeSeconds)
    {
        return beforeEqualTime(datetimeSeconds, false, false);
    }

    /**
     * Returns true when this value is later than the argument; the first differing field from year
     * downwards decides. includeEqual stops after the day, so beforeEqual is a date-only
     * later-or-same test. At equal minutes, includeSeconds gives Second >=, otherwise a strict >.
     * Example on one day: 09:30:20 against 09:30:20 gives true from beforeEqualTime and false from
     * beforeTime.
     */
    private boolean beforeEqualTime(MyDateTimeSeconds datetimeSeconds, boolean includeSeconds, boolean includeEqual)
    {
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
        if (includeSeconds)
        {
            if (this.Second < datetimeSeconds.Second) {
                return false;
            }
            return true;
        }
        return this.Second > datetimeSeconds.Second;
    }

    public boolean afterTime(MyDateTimeSeconds datetimeSeconds)
    {
        return afterEqalTime(datetimeSeconds, false);
    }

    public boolean afterEqalTime(MyDateTimeSeconds datetimeSeconds)
    {
        return afterEqalTime(datetimeSeconds, true);
    }

    /**
     * Returns true when this value is earlier than the argument; at equal minutes, possibleEqual
     * selects <= on Second instead of <. Example: 09:30:19 against 09:30:20 on one day gives true
     * from both afterTime and afterEqalTime.
     */
    private boolean afterEqalTime(MyDateTimeSeconds datetimeSeconds, boolean possibleEqual)
    {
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
        if (possibleEqual) {
            return this.Second <= datetimeSeconds.Second;
        }
        return this.Second < datetimeSeconds.Second;
    }

    public MyDateTimeSeconds addDays(int plusDays)
    {
        super.addDays(plusDays);

        // On a MyDateTimeMilliseconds this calls the subclass getDateTime. A null result makes
        // Calendar.setTime throw a NullPointerException, so the fields must form a parseable date.
        Date temp = getDateTime();
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(temp);

        this.Second = calendar.get(Calendar.SECOND);

        return this;
    }

    public MyDateTimeSeconds addSeconds(int plusSeconds)
    {
        Date temp = getDateTime();
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTime(temp);
        // The Calendar handles the carry; for example 10:59:45 plus 30 gives 11:00:15, and
        // overflow past midnight moves the date and DayOfWeek.
        calendar.add(Calendar.SECOND, plusSeconds);
        this.Day = calendar.get(Calendar.DAY_OF_MONTH);
        this.Month = (1 + calendar.get(Calendar.MONTH));
        this.Year = calendar.get(Calendar.YEAR);
        this.Hour = calendar.get(Calendar.HOUR_OF_DAY);
        this.Minute = calendar.get(Calendar.MINUTE);
        this.DayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        this.Second = calendar.get(Calendar.SECOND);

        return this;
    }

    public MyDateTimeSeconds addMinutes(int plusMinutes)
    {
        // The parent shifts the minutes; the round trip afterwards only refreshes Second.
        super.addMinutes(plusMinutes);

        Date temp = getDateTime();
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(temp);

        this.Second = calendar.get(Calendar.SECOND);

        return this;
    }

    public void parse(String dateTime)
    {
        // Null input throws a NullPointerException; empty input changes nothing.
        if (dateTime.length() <= 0) {
            return;
        }
        // A 10-character text is split on dots, and its parts are passed to setDate in reverse
        // order, last part first.
        if (dateTime.length() == 10)
        {
            String[] date = dateTime.split("\\.", -1);
            setDate(AppHelper.parseIntOrZero(date[2]).intValue(), AppHelper.parseIntOrZero(date[1]).intValue(), AppHelper.parseIntOrZero(date[0]).intValue());

            return;
        }
        if ((dateTime.length() == 5) || (dateTime.length() == 8))
        {
            // Texts of 5 or 8 characters are times. The -1 limit keeps trailing empty parts in the
            // count.
            String[] time = dateTime.split(":", -1);
            this.Hour = AppHelper.parseIntOrZero(time[0]);
            this.Minute = AppHelper.parseIntOrZero(time[1]);
            // Second is read only with exactly three parts; for "1:2:3:45", which has four, it
            // stays 0.
            this.Second = ((time.length == 3) ? AppHelper.parseIntOrZero(time[2]).intValue() : 0);

            return;
        }
        // Any other length, including a 12-character time with milliseconds, lands here and needs
        // one space, or datetime[1] throws ArrayIndexOutOfBoundsException.
        String[] datetime = dateTime.split(" ", -1);
        String[] datePart = datetime[0].split("\\.", -1);
        String[] timePart = datetime[1].split(":", -1);
        setDateTime(AppHelper.parseIntOrZero(datePart[2]).intValue(), AppHelper.parseIntOrZero(datePart[1]).intValue(),
                AppHelper.parseIntOrZero(datePart[0]).intValue(), AppHelper.parseIntOrZero(timePart[0]).intValue(),
                AppHelper.parseIntOrZero(timePart[1]).intValue(), (timePart.length == 3) ? AppHelper.parseIntOrZero(timePart[2]).intValue() : 0);
    }

    public void parseTime(String time)
    {
        // The input needs at least one colon past this check, or timePart[1] is out of bounds.
        if (time.length() <= 0) {
            return;
        }
        String[] timePart = time.split(":", -1);
        this.Hour = AppHelper.parseIntOrZero(timePart[0]);
        this.Minute = AppHelper.parseIntOrZero(timePart[1]);
        this.Second = ((timePart.length == 3) ? AppHelper.parseIntOrZero(timePart[2]).intValue() : 0);
    }

    public void parseDateTime(String date, String time)
    {
        // Both strings must be non-null, and nothing is set unless both are non-empty.
        if ((date.length() <= 0) || (time.length() <= 0)) {
            return;
        }
        String[] datePart = date.split("\\.", -1);
        String[] timePart = time.split(":", -1);
        setDateTime(AppHelper.parseIntOrZero(datePart[2]).intValue(), AppHelper.parseIntOrZero(datePart[1]).intValue(), AppHelper.parseIntOrZero(datePart[0]).intValue(), AppHelper.parseIntOrZero(timePart[0]).intValue(), AppHelper.parseIntOrZero(timePart[1]).intValue(), (timePart.length == 3) ? AppHelper.parseIntOrZero(timePart[2]).intValue() : 0);
    }

    public void parseDateTime(String dateTime)
    {
        Date date = new Date();
        try
        {
            // The text must have a space between the date and time, and no milliseconds.
            date = TextFormatUtils.parseDate(dateTime, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
        }
        catch (ParseException e)
        {
            // The failure is only printed, and date stays new Date(), so the object is set to the
            // current time.
            e.printStackTrace();
        }
        setDateTime(date);
    }


    /**
     * Formats without milliseconds and parses the text back. If the fixed pattern fails, it
     * retries with TextFormatUtils.getDateTimeFormat(). If both fail, it logs the first exception
     * and returns null.
     */
    public Date getDateTime()
    {
        Date converted = null;

        String format = TextFormatUtils.formatDateTime(this, true, true, true, false);

        try
        {
            // This pattern has no millisecond field, so a Date parsed by it carries zero
            // milliseconds.
            converted = TextFormatUtils.parseDate(format, new SimpleDateFormat("dd.MM.yyyy HH:mm:ss"));
        }
        catch (ParseException e)
        {
            try
            {
                converted = TextFormatUtils.parseDate(format, TextFormatUtils.getDateTimeFormat());
            }
            catch (ParseException e2)
            {
                e.printStackTrace();
                AppHelpers.recordThrowable(e);
            }
        }

        return converted;
    }

    public String toFormat(SimpleDateFormat format)
    {
        // The output is built from the getDateTime round trip, so it has only the precision that
        // Date keeps.
        return TextFormatUtils.formatWith(getDateTime(), format);
    }
}
