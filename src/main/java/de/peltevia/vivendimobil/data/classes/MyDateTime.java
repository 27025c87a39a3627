/*
 * A mutable date-time value that keeps day, month, year, hour and minute as separate public
 * fields, plus cached day-of-week and day-of-year values where -1 means "not yet computed".
 * Constructors and the parse methods fill the fields from strings, Dates or Calendars. Arithmetic
 * and weekday lookups build a GregorianCalendar from getDateTime(), let it do the work, and write
 * the result back through setDateTime(Calendar), which also refreshes DayOfWeek. Comparisons check
 * the fields one by one, and the value 1.1.1 00:00 counts as empty. Static helpers compute day,
 * week, month and year bounds and convert between Calendar weekday numbers and a Monday=0
 * numbering; a static TestDate, when set, replaces the date part returned by getCurrentDateTime.
 */
package de.peltevia.vivendimobil.data.classes;

import android.text.TextUtils;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Random;

import unnamed.AppHelper;
import unnamed.AppHelpers;
import unnamed.MiscHelpers;
import unnamed.AppHelper;
import unnamed.TextFormatUtils;

public class MyDateTime implements Serializable {

	private static final long serialVersionUID = 3308369475179940477L;
	
	public static MyDateTime TestDate;
	
	/**
	 * Filter codes read by checkWochentag; any other value, NOTHING included, makes it return its
	 * temp argument.
	 */
	public static final int SA_SO_FE = 0;// Samstag & Sonntag & Feiertag
	public static final int SO_FE = 1;// Sonntag & Feiertag
	public static final int SA_SO = 2;// Samstag & Sonntag
	public static final int FE = 3;// Feiertag
	public static final int SA = 4;// Samstag
	public static final int SO = 5;// Sonntag
	public static final int WEEKDAY = 6;// Montag, Dienstag, ...
	public static final int WEEKDAY_OHNE_SA = 7;// Montag, Dienstag, ... ohne samstag
	public static final int HEILIGABEND_SYLVESTER = 8;// 24.12. & 31.12.
	public static final int NOTHING = -1;// habe kein wert null kann nicht verwendet werden da erste wert = 0

	/**
	 * These defaults are the same values setEmpty writes, so isDateEmpty and isEmpty treat them as
	 * "no value".
	 */
	public int Day = 1;
	public int Month = 1;
	public int Year = 1;
	
	public int Hour = 0;
	public int Minute = 0;
	
	/**
	 * Caches, -1 meaning not computed; DayOfWeek uses Calendar numbering (SUNDAY=1 ...
	 * SATURDAY=7). Every setter that changes the date resets both to -1, and the copy operations
	 * then carry DayOfWeek over.
	 */
	public int DayOfWeek = -1;
	public int DayOfYear = -1;

	public MyDateTime() {
		setEmpty();
	}
	
	/**
	 * A null source gives an empty value; DayOfWeek is copied after setDateTime because
	 * setDateTime resets it.
	 */
	public MyDateTime(MyDateTime date) {
		if (date != null) {
			setDateTime(date.Year, date.Month, date.Day, date.Hour, date.Minute);
			DayOfWeek = date.DayOfWeek;
		} else
			setEmpty();
	}
	
	/**
	 * Takes the date part of one value and the time of the other; both arguments must be non-null.
	 */
	public MyDateTime(MyDateTime date, MyDateTime time) {
		setDateTime(date.Year, date.Month, date.Day, time.Hour, time.Minute);
		DayOfWeek = date.DayOfWeek;
	}
	
	public MyDateTime(Date date) {
		setDateTime(date);
	}
	
	public MyDateTime(int year, int month, int day) {
		setDate(year, month, day);
	}
	
	/**
	 * Time-only value: the date part stays at the empty 1.1.1.
	 */
	public MyDateTime(int hour, int minute) {
		setEmpty();
		this.Hour = hour;
		this.Minute = minute;
	}
	
	public MyDateTime(int year, int month, int day, int hour, int minute) {
		setDateTime(year, month, day, hour, minute);
	}
	
	/**
	 * Chooses the pattern by string length: 8 is HH:mm:ss, 16 is a date-time whose part from index
	 * 11 is read as HH:mm (so "...T09:15" gives 09:15 with an empty date), 10 is a date with
	 * dashes or in the app's date format, and any other length is the full ISO form with seconds.
	 */
	public MyDateTime(String date) {
		setEmpty();
		if (date == null || date.isEmpty())
			return;
		try {
			SimpleDateFormat format;
			int length = date.length();
			if (length == 8) {
				//Time only
				format = new SimpleDateFormat("HH:mm:ss");
				setTime(TextFormatUtils.parseDate(date, format));
			} else if (length == 16) {
				//Time only within a DateTime
				format = new SimpleDateFormat("HH:mm");
				// The first 11 characters are "yyyy-MM-dd" plus the 'T' separator, so only the
				// time part is parsed.
				setTime(TextFormatUtils.parseDate(date.substring(11), format));
			} else if (length == 10) {
				//Date only
				if (date.contains("-")) { 
					//with dashes
					SimpleDateFormat webDateForm = new SimpleDateFormat(
							"yyyy-MM-dd");
					setDateTime(TextFormatUtils.parseDate(date, webDateForm));
				} else {// with dots for normal Date without time
					format = TextFormatUtils.getDateFormat();
					setDateTime(TextFormatUtils.parseDate(date, format));
				}
			} else {//whole DateTime
				format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
				setDateTime(TextFormatUtils.parseDate(date, format));
			}
		} catch (ParseException e) {
			// On a parse failure the object keeps the empty values written by setEmpty above.
			e.printStackTrace();
			AppHelpers.recordThrowable(e);
		}
	}
	
	/**
	 * Calendar months run from 0, hence the +1; DayOfYear is reset so getDayOfYear computes it on
	 * demand.
	 */
	public void setDateTime(Calendar cal) {
		Day = cal.get(Calendar.DAY_OF_MONTH);
		Month = cal.get(Calendar.MONTH) + 1;
		Year  = cal.get(Calendar.YEAR);
		Hour = cal.get(Calendar.HOUR_OF_DAY);
		Minute = cal.get(Calendar.MINUTE);
		DayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
		DayOfYear = -1;
	}
	
	/**
	 * The result lies in [min, max). max must be greater than min, or nextInt throws
	 * IllegalArgumentException. Example: random(10, 3) gives 3..9.
	 */
	public static int random(int max, int min) {
		Random r = new Random();
		int randomNumber = r.nextInt(max - min) + min;
		return randomNumber;
	}
	
	/**
	 * When TestDate is set, its date and weekday replace today's, but hour and minute still come
	 * from the clock.
	 */
	public static MyDateTime getCurrentDateTime() {
		MyDateTime dateTime = new MyDateTime();
		Calendar cal = Calendar.getInstance();
		dateTime.Day = cal.get(Calendar.DAY_OF_MONTH);
		dateTime.Month = cal.get(Calendar.MONTH) + 1;
		dateTime.Year = cal.get(Calendar.YEAR);
		dateTime.Hour = cal.get(Calendar.HOUR_OF_DAY);
		dateTime.Minute = cal.get(Calendar.MINUTE);
		// Normal  Day of Week = 7 Sa | 1 Su | 2 Mo ...
		dateTime.DayOfWeek = cal.get(Calendar.DAY_OF_WEEK);

		if (TestDate != null) {
			dateTime.Day = TestDate.Day;
			dateTime.Month = TestDate.Month;
			dateTime.Year = TestDate.Year;
			dateTime.DayOfWeek = TestDate.DayOfWeek;
		}
		return dateTime;
	}

	/**
	 * Same as getCurrentDateTime plus seconds, but TestDate is not consulted here.
	 */
	public static MyDateTimeSeconds getCurrentDateTimeSecond() {
		MyDateTimeSeconds dateTime = new MyDateTimeSeconds();
		Calendar cal = Calendar.getInstance();
		dateTime.Day = cal.get(Calendar.DAY_OF_MONTH);
		dateTime.Month = cal.get(Calendar.MONTH) + 1;
		dateTime.Year = cal.get(Calendar.YEAR);
		dateTime.Hour = cal.get(Calendar.HOUR_OF_DAY);
		dateTime.Minute = cal.get(Calendar.MINUTE);
		dateTime.Second = cal.get(Calendar.SECOND);
		// jAndroid - 7 Sat | 1 Sun | 2 Mon
		dateTime.DayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
		return dateTime;
	}

	/**
	 * Adds milliseconds; like the seconds variant it ignores TestDate.
	 */
	public static MyDateTimeMilliseconds getCurrentDateTimeMilliSeconds() {
		MyDateTimeMilliseconds dateTime = new MyDateTimeMilliseconds();
		Calendar cal = Calendar.getInstance();
		dateTime.Day = cal.get(Calendar.DAY_OF_MONTH);
		dateTime.Month = cal.get(Calendar.MONTH) + 1;
		dateTime.Year = cal.get(Calendar.YEAR);
		dateTime.Hour = cal.get(Calendar.HOUR_OF_DAY);
		dateTime.Minute = cal.get(Calendar.MINUTE);
		dateTime.Second = cal.get(Calendar.SECOND);
		dateTime.MilliSeconds = cal.get(Calendar.MILLISECOND);
		dateTime.DayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
		return dateTime;
	}

	/**
	 * Bildet Vivendi-Wochentag (0 = Montag ... 6 = Sonntag) auf Android-Wochentag ab
	 * 
	 * @param weekday
	 *            Vivendi-Wochentag
	 * @return Android-Wochentag
	 */
	static public int getAndroidDayOfWeek(int weekday) {
		// The MONDAY default covers 0 and any value outside 0..6; for example 6 maps to
		// Calendar.SUNDAY (1).
		int day = Calendar.MONDAY;
		switch (weekday) {
		case 1:
			day = Calendar.TUESDAY;
			break;
		case 2:
			day = Calendar.WEDNESDAY;
			break;
		case 3:
			day = Calendar.THURSDAY;
			break;
		case 4:
			day = Calendar.FRIDAY;
			break;
		case 5:
			day = Calendar.SATURDAY;
			break;
		case 6:
			day = Calendar.SUNDAY;
			break;
		}
		return day;
	}

	public int getVivDayOfWeek() {
		// Fills the DayOfWeek cache first, then maps the Calendar weekday to Monday=0;
		// Calendar.SUNDAY (1) becomes 6, and Monday or any unexpected value falls to the default
		// 0.
		int day = getDayOfWeek();//jAndroid
		//Sat(7)|Sun(1)|Mon(2)|Tue(3)|Wed(4)|Thu(5)|Fri(6)
		// Vivendi: 0 = Mo ... 5 = Sa | 6 = So
		DayOfWeek = day;
		switch (DayOfWeek) {
		case Calendar.TUESDAY:
			day = 1;
			break;
		case Calendar.WEDNESDAY:
			day = 2;
			break;
		case Calendar.THURSDAY:
			day = 3;
			break;
		case Calendar.FRIDAY:
			day = 4;
			break;
		case Calendar.SATURDAY:
			day = 5;
			break;
		case Calendar.SUNDAY:
			day = 6;
			break;
		default:
			day = 0;
			break;
		}
		return day;
	}

	/**
	 * Computed once from the calendar produced by getDateTime and cached until a setter resets it.
	 */
	public int getDayOfWeek() {
		if (DayOfWeek == -1) {
			GregorianCalendar gcal = new GregorianCalendar();
			gcal.setTime(getDateTime());
			DayOfWeek = gcal.get(Calendar.DAY_OF_WEEK);
		}
		return DayOfWeek;
	}
	
	/**
	 * Shifts the Calendar numbering down by one, giving Sunday=0 ... Saturday=6.
	 */
	public int getDayOfWeekCSharp() {
		getDayOfWeek(); 
		return DayOfWeek - 1;
	}

	/**
	 * Computed lazily in the same way as getDayOfWeek.
	 */
	public int getDayOfYear() {
		if (DayOfYear == -1) {
			GregorianCalendar gcal = new GregorianCalendar();
			gcal.setTime(getDateTime());
			DayOfYear = gcal.get(Calendar.DAY_OF_YEAR);
		}
		return DayOfYear;
	}
	
	public boolean isFeiertag() {
		return false;
	}
	
	public boolean isWochenende() {
		return (getDayOfWeek() == Calendar.SATURDAY || getDayOfWeek() == Calendar.SUNDAY);
	}
	
	/**
	 * Matches the values that setEmpty writes.
	 */
	public boolean isDateEmpty() {
		return Day == 1 && Month == 1 && Year == 1;
	}
	
	public boolean isTimeEmpty() {
		return Hour == 0 && Minute == 0;
	}
	
	public boolean isEmpty() {
		return isDateEmpty() && isTimeEmpty();
	}

	// true if date lies after this object; dateOnly ignores hour and minute
	private boolean afterEqualTime(MyDateTime date, boolean equalCheck, boolean dateOnly) {
		// Checks the most significant field first and returns as soon as one differs. Example:
		// this at 10:05 and date at 10:05 of the same day give true with equalCheck
		// (afterEqualTime) and false without (afterTime).
		if (Year > date.Year) {
			return false;
		} else if (Year < date.Year) {
			return true;
		}
		if (Month > date.Month) {
			return false;
		} else if (Month < date.Month) {
			return true;
		}
		if (Day > date.Day) {
			return false;
		} else if (Day < date.Day) {
			return true;
		}
		// The days are already equal at this point, so the result is just equalCheck: afterEqual
		// gives true and after gives false for the same day.
		if (dateOnly)//during same day so is equal
			//if normal equal then day is same return true 
			//if not equal day is same return false
			return equalCheck && Day == date.Day; 
		if (Hour > date.Hour) {
			return false;
		} else if (Hour < date.Hour) {
			return true;
		}
		// With equal hours, the inclusive check accepts equal minutes, while the strict check
		// needs this.Minute to be smaller.
		if (equalCheck && Minute > date.Minute) {
			return false;
		} else if (!equalCheck && Minute >= date.Minute) {
			return false;
		}
		return true;
	}

	public boolean afterEqualTime(MyDateTime date) {
		// The public wrappers only choose flags: the ...Time variants include hour and minute, and
		// the variants without "Equal" are strict.
		return afterEqualTime(date, true, false);// including time is equal
	}

	public boolean afterEqual(MyDateTime date) {
		return afterEqualTime(date, true, true);//without day time is equal
	}

	public boolean afterTime(MyDateTime date) {
		return afterEqualTime(date, false, false);// including time not equal
	}

	public boolean after(MyDateTime date) {
		return afterEqualTime(date, false, true);//without day time
	}

	// true if date lies before this object; dateOnly ignores hour and minute
	private boolean beforeEqualTime(MyDateTime date, boolean equalCheck, boolean dateOnly) {
		// The mirror of afterEqualTime: true when this object is later than date. Example: this on
		// day 5 and date on day 4 of the same month returns true at the Day step.
		if (Year < date.Year) {
			return false;
		} else if (Year > date.Year) {
			return true;
		}
		if (Month < date.Month) {
			return false;
		} else if (Month > date.Month) {
			return true;
		}
		if (Day < date.Day) {
			return false;
		} else if (Day > date.Day) {
			return true;
		}
		if (dateOnly)
			return equalCheck && Day == date.Day;
		if (Hour < date.Hour) {
			return false;
		} else if (Hour > date.Hour) {
			return true;
		}
		if (equalCheck && Minute < date.Minute) {
			return false;
		} else if (!equalCheck && Minute <= date.Minute) {
			return false;
		}
		return true;
	}

	public boolean beforeEqualTime(MyDateTime date) {
		// The same flag choices as the after... wrappers, applied to the reverse comparison.
		return beforeEqualTime(date, true, false);
	}

	public boolean beforeEqual(MyDateTime date) {
		return beforeEqualTime(date, true, true);
	}

	public boolean beforeTime(MyDateTime date) {
		return beforeEqualTime(date, false, false);
	}

	public boolean before(MyDateTime date) {
		return beforeEqualTime(date, false, true);
	}

	public boolean equalsTime(MyDateTime obj) {
		return (Hour == obj.Hour && Minute == obj.Minute);
	}

	public boolean equalsDate(MyDateTime obj) {
		return (Year == obj.Year && Month == obj.Month && Day == obj.Day);
	}
	
	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof MyDateTime))
			return false;
		MyDateTime dt = (MyDateTime) obj;
		// Compares only the five value fields, so the DayOfWeek and DayOfYear caches do not affect
		// equality.
		return (this.Year == dt.Year && this.Month == dt.Month
				&& this.Day == dt.Day && this.Hour == dt.Hour
				&& this.Minute == dt.Minute);
	}

	public void parseDateTime(String date, String time) {
		// Expects day.month.year and hour:minute; a date with fewer than two dots or a time
		// without a colon makes the array indexing throw.
		if (date.length()>0 && time.length()>0) {
			String[] my_date = date.split("\\.", -1);
			String[] my_time = time.split(":", -1);
			setDateTime(
				AppHelper.parseIntOrZero(my_date[2]),
				AppHelper.parseIntOrZero(my_date[1]),
				AppHelper.parseIntOrZero(my_date[0]),
				AppHelper.parseIntOrZero(my_time[0]),
				AppHelper.parseIntOrZero(my_time[1]));
		}
	}

	public void parse(String my_string) {
		// Length 10 is a dotted date (time reset to 00:00), length 5 is "HH:mm" (date untouched),
		// and anything else must be "date time" split on one space. Inputs with the wrong piece
		// counts leave the object unchanged.
		if (TextUtils.isEmpty(my_string))
		return;
		if (my_string.length() == 10) {
			String[] my_Date = my_string.split("\\.", -1);
			if (my_Date.length == 3) {
				setDate(
					AppHelper.parseIntOrZero(my_Date[2]),
					AppHelper.parseIntOrZero(my_Date[1]),
					AppHelper.parseIntOrZero(my_Date[0]));
			}
		} else if (my_string.length() == 5) {
			String[] my_Time = my_string.split(":", -1);
			if (my_Time.length == 2) {
				Hour = AppHelper.parseIntOrZero(my_Time[0]);
				Minute = AppHelper.parseIntOrZero(my_Time[1]);
			}
	} else {
			String[] my_date1 = my_string.split(" ", -1);
			if (my_date1.length == 2) {
				String[] my_date = my_date1[0].split("\\.", -1);
				String[] my_time = my_date1[1].split(":", -1);
				if (my_date.length == 3 && my_time.length == 2) {
					setDateTime(
						AppHelper.parseIntOrZero(my_date[2]),
						AppHelper.parseIntOrZero(my_date[1]),
						AppHelper.parseIntOrZero(my_date[0]),
						AppHelper.parseIntOrZero(my_time[0]),
								AppHelper.parseIntOrZero(my_time[1]));
				}
			}
		}
	}

	public void parseTime(String time) {
		if (time.length() <= 0)
			return;
		// A time without a colon makes the index 1 access throw.
		String[] my_time = time.split(":", -1);
		Hour = AppHelper.parseIntOrZero(my_time[0]);
		Minute = AppHelper.parseIntOrZero(my_time[1]);
	}
	
	public Date getDate() {
		// Builds a Date by formatting this value as text with TextFormatUtils and parsing it back
		// with the app's date format; returns null if that parse fails.
		String dat = TextFormatUtils.formatDateTime(this, true, false, false, false);
		try {
			return TextFormatUtils.getDateFormat().parse(dat);
		} catch (ParseException e) {
			e.printStackTrace();
			AppHelpers.recordThrowable(e);
		}
		return null;
	}

	
	public Date getDateTime() {
		// Same round trip with the date-time format. getDayOfWeek, getDayOfYear,
		// getGregorianCalendar and all add... methods depend on this result; it is null on
		// failure.
		String dat = TextFormatUtils.formatDateTime(this, true, true, false, false);
		try {
			SimpleDateFormat sdf = TextFormatUtils.getDateTimeFormat();
			return sdf.parse(dat);
		} catch (ParseException e) {
			e.printStackTrace();
			AppHelpers.recordThrowable(e);
		}
		return null;
	}

	public void setTime(Date date) {
		// Only hour and minute change; a null Date is ignored.
		if (date != null) {
			Calendar gcal = new GregorianCalendar();
			gcal.setTime(date);
			Hour = gcal.get(Calendar.HOUR_OF_DAY);
			Minute = gcal.get(Calendar.MINUTE);
		}
	}
	
	public void setDateTime(Date date) {
		// A null Date leaves the fields unchanged; otherwise the Calendar overload also sets
		// DayOfWeek.
		if (date != null) {
			Calendar gcal = new GregorianCalendar();
			gcal.setTime(date);
			setDateTime(gcal);
		}
	}

	public void setDate(int year, int month, int day) {
		Day = day;
		Month = month;
		Year = year;
		// Setting a date clears the time to 00:00 and resets both caches.
		Hour = 0;
		Minute = 0;
		DayOfWeek = -1;
		DayOfYear = -1;
	}
	
	
	public void setEmpty() {
		Day = 1;
		Month = 1;
		Year = 1;
		Hour = 0;
		Minute = 0;
		DayOfWeek = -1;
		DayOfYear = -1;
	}

	public void setDate(MyDateTime date) {
		// The date part is identical, so the cached weekday stays valid and is copied.
		setDate(date.Year, date.Month, date.Day);
		DayOfWeek = date.DayOfWeek;
	}

	public void setTime(MyDateTime date) {
		// Only the time changes, so the weekday caches stay valid.
		Hour = date.Hour;
		Minute = date.Minute;
	}

	public void setDateTime(int year, int month, int day, int hour, int minute) {
		Day = day;
		Month = month;
		Year = year;
		Hour = hour;
		Minute = minute;
		DayOfWeek = -1;
		DayOfYear = -1;
	}

	public void setDateTime(MyDateTime date) {
		setDateTime(date.Year, date.Month, date.Day, date.Hour, date.Minute);
		DayOfWeek = date.DayOfWeek;
	}

	public void setTime(int hour, int minute) {
		Hour = hour;
		Minute = minute;
	}
		
	public MyDateTime addYear(int year) {
		// The add... methods build a calendar from the current fields, let it carry overflow and
		// write the result back. They change this object and return it for chaining. Example:
		// addDays(1) on day 31 of month 1 gives day 1 of month 2.
		GregorianCalendar gcal = getGregorianCalendar();
		gcal.add(Calendar.YEAR, year);
		setDateTime(gcal);
		return this;
	}

	public MyDateTime addMonths(int months) {
		GregorianCalendar gcal = getGregorianCalendar();
		gcal.add(Calendar.MONTH, months);
		setDateTime(gcal);
		return this;
	}

	public MyDateTime addDays(int days) {
		GregorianCalendar gcal = getGregorianCalendar();
		gcal.add(Calendar.DAY_OF_MONTH, days);
		setDateTime(gcal);
		return this;
	}

	public MyDateTime addHours(int hours) {
		GregorianCalendar gcal = getGregorianCalendar();
		gcal.add(Calendar.HOUR, hours);
		setDateTime(gcal);
		return this;
	}

	public MyDateTime addMinutes(int minutes) {
		GregorianCalendar gcal = getGregorianCalendar();
		gcal.add(Calendar.MINUTE, minutes);
		setDateTime(gcal);
		return this;
	}

	public GregorianCalendar getGregorianCalendar() {
		GregorianCalendar gcal = new GregorianCalendar();
		gcal.setTime(getDateTime());
		return gcal;
	}

	/**
	 * null counts as empty here and in isNullOrEmpty.
	 */
	static public boolean isTimeNullOrEmpty(MyDateTime a) {
		if (a == null)
			return true;
		return a.isTimeEmpty();
	}
	
	static public boolean isNullOrEmpty(MyDateTime a) {
		if (a == null)
			return true;
		return a.isEmpty();
	}

	static public int compareDate(MyDateTime a, MyDateTime b) {
		int value = 0;
		// Compares fields from year down to minute; Double.compare on the widened ints returns -1,
		// 0 or 1. Both arguments must be non-null, and the caches are ignored.
		value = Double.compare(a.Year, b.Year);
		if (value != 0) { return value; }
		value = Double.compare(a.Month, b.Month);
		if (value != 0) { return value; }
		value = Double.compare(a.Day, b.Day);
		if (value != 0) { return value; }
		value = Double.compare(a.Hour, b.Hour);
		if (value != 0) { return value; }
		value = Double.compare(a.Minute, b.Minute);
		if (value != 0) { return value; }
		return 0;
	}

	public static long getZahlDerMonate(MyDateTime vDatumVon, MyDateTime vDatumBis) {
		// ii is the raw month difference and can be negative: month 11 to month 2 gives -9.
		int ii = vDatumBis.Month - vDatumVon.Month;
		return MiscHelpers.computeIndex(vDatumBis.Year, vDatumVon.Year, 12, ii);
	}



	public static  MyDateTime getTagesBeginn(MyDateTime dt) {
		// Returns a new object at 00:00 and leaves dt unchanged.
		MyDateTime tb = new MyDateTime();
		tb.setDate(dt.Year, dt.Month, dt.Day);
		return tb;
	}
	public static  MyDateTime getTagesEnde(MyDateTime dt) {
		MyDateTime te = new MyDateTime();
		// The end of the day at minute resolution: 23:59.
		te.setDateTime(dt.Year, dt.Month, dt.Day, 23, 59);
		return te;
	}


	public static MyDateTime getWochenBeginn(MyDateTime dt) {
		MyDateTime wb = new MyDateTime();
		wb.setDate(dt);
		// addDays(0) round-trips through a calendar only to fill DayOfWeek; the loop then steps
		// back at most six days, for example six from a Sunday.
		if (wb.DayOfWeek == -1) wb.addDays(0);// fills DayOfWeek
		while (wb.DayOfWeek != Calendar.MONDAY)
			wb.addDays(-1);
		return wb;
	}
	public static MyDateTime getWochenEnde(MyDateTime dt) {
		// Monday plus six days is Sunday, still at 00:00 because setDate cleared the time.
		MyDateTime we = getWochenBeginn(dt);
		we.addDays(6);
		return we;
	}

	public static MyDateTime getMonatsBeginn(MyDateTime dt) {
		// Changes the caller's dt to day 1 at 00:00, then returns a separate copy.
		dt.setDate(dt.Year, dt.Month, 1);
		return getTagesBeginn(dt);
	}

	public static MyDateTime getMonatsEnde(MyDateTime dt) {
		// getActualMaximum gives the month's length (29 for month 2 of a leap year); it is written
		// into dt.Day without resetting dt's caches, and a 23:59 copy is returned.
		GregorianCalendar gcal = new GregorianCalendar(); 
		gcal.setTime(dt.getDateTime());
		dt.Day = gcal.getActualMaximum(Calendar.DATE);
		return  getTagesEnde(dt);
	}


	public static MyDateTime getJahresBeginn(MyDateTime dt) {
		// Changes dt to the first day of its year and returns a 00:00 copy.
		dt.setDate(dt.Year, 1, 1);
		return getTagesBeginn(dt);
	}

	public static MyDateTime getJahresEnde(MyDateTime dt) {
		// Changes dt to day 31 of month 12 and returns that day at 00:00.
		dt.setDate(dt.Year, 12, 31);
		return getTagesBeginn(dt);
	}


	public static long getZahlDerWochen(MyDateTime vDatumVon, MyDateTime vDatumBis) {
		// wieviele Wochenzyklen sind zwischen den Daten
		int ii = (vDatumBis.Day - vDatumVon.Day) / 7;

		// afterTime is true when vDatumBis is later, and beforeTime when it is earlier.
		// getVivDayOfWeek also fills DayOfWeek on both arguments.
		if (vDatumVon.afterTime(vDatumBis)) {
			if (vDatumVon.getVivDayOfWeek() > vDatumBis.getVivDayOfWeek()) {
				ii++;
			}
		}

		if (vDatumVon.beforeTime(vDatumBis)) {
			if (vDatumVon.getVivDayOfWeek() < vDatumBis.getVivDayOfWeek()) {
				ii--;
			}
		}

		return ii;
	}


	public boolean checkWochentag(int typ, boolean temp) {
		int wt = 0;
		
		// FE and HEILIGABEND_SYLVESTER do not read the weekday, so the lookup is skipped and wt
		// stays 0.
		if(typ != MyDateTime.FE && typ != MyDateTime.HEILIGABEND_SYLVESTER)
			wt = getVivDayOfWeek(); //Abrufen vom Wochentag
		
		switch (typ) {
		case MyDateTime.SA_SO_FE: //Sa So Fe
			return ((wt == 5) || (wt == 6) || isFeiertag());
		case MyDateTime.SO_FE: //So Fe
			return ((wt == 6) || isFeiertag());
		case MyDateTime.SA_SO: //Sa So
			return ((wt == 5) || (wt == 6));
		case MyDateTime.FE: //Fe
			return isFeiertag();
		case MyDateTime.SA: //Sa
			return ((wt == 5));
		case MyDateTime.SO: //So
			return ((wt == 6));
		case MyDateTime.WEEKDAY: //Mo-Sa
			// wt uses the Monday=0 numbering, so 0..5 is Monday to Saturday and 0..4 is Monday to
			// Friday.
			return (wt >= 0 && wt <= 5 && !isFeiertag());
		case MyDateTime.WEEKDAY_OHNE_SA: //Mo-Fr
			return (wt >= 0 && wt <= 4 && !isFeiertag());
		case MyDateTime.HEILIGABEND_SYLVESTER: //Heiligabend Sylvester
			if ((Month == 12) && (Day == 24 || Day == 31))
				return true;
			else
				return false;
		default:
			break;
		}
		return temp;
	}

	public static MyDateTime getNextDayofWeek(MyDateTime date, int dayofweek) {
		GregorianCalendar gcal = new GregorianCalendar();
		// dayofweek uses Calendar numbering. (7 - current + target) % 7 is always 0..6. Example:
		// Friday (6) to Monday (2) gives 3 days. The time of day is kept, and a new object is
		// returned while the input is not changed.
		gcal.setTime(date.getDateTime());

		int datedayofweek = gcal.get(Calendar.DAY_OF_WEEK);

		if(datedayofweek != dayofweek)
			gcal.add(Calendar.DAY_OF_YEAR, (7-datedayofweek+dayofweek)%7);

		date = new MyDateTime(gcal.getTime()); 

		return date;
	}
	
	@Override
	public String toString() {
		return TextFormatUtils.formatDate(this);
	}
	
	public static void setTestDate(MyDateTime date) {
		// null clears TestDate. Otherwise the date passes through a Calendar, so month 13 becomes
		// month 1 of the next year, and the weekday is computed; hour and minute stay 0.
		TestDate = null;
		if(date != null) {
			TestDate = new MyDateTime();
			Calendar cal = new GregorianCalendar();
			cal.set(date.Year, date.Month-1, date.Day);
			TestDate.Day = cal.get(Calendar.DAY_OF_MONTH);
			TestDate.Month = cal.get(Calendar.MONTH) + 1;
			TestDate.Year = cal.get(Calendar.YEAR);
			TestDate.DayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
		}
		
	}
	
	public String toFormat(SimpleDateFormat format) {
		// Formats the Date from the getDateTime round trip with the given pattern.
		return TextFormatUtils.formatWith(getDateTime(), format);
	}

}
