/*
 * Represents a time span between AbDatum and BisDatum and answers duration, containment and
 * overlap questions about it. An empty or null bound is treated as open on that side by the
 * includes, intersects and validity checks. The duration methods differ in their handling:
 * getDauerMinuten checks for empty bounds and clamps to zero, while getDiffDays and getDiffMinutes
 * use both bounds as they are. adjustRange changes the stored bound objects in place.
 */
package de.peltevia.vivendimobil.data.classes;

import java.io.Serializable;
import java.time.YearMonth;
import java.util.Date;

/**
 *
 * <pre>
 * Klasse: Zeitraum
 *
 * Stuetzklasse fuer Zeitraeume
 * </pre>
 *
 */
public class Zeitraum  extends ObjectDB implements Serializable {

    private static final long serialVersionUID = -2787763114547438509L;

    public MyDateTime AbDatum = new MyDateTime();
    /**
     * Only the no-argument constructor creates BisDatum; the two-argument constructor stores
     * whatever it is given, including null.
     */
    public MyDateTime BisDatum;

    /**
     * Calls setDateTime on the existing bound objects instead of replacing them, so other holders
     * of the same references see the change. Returns true if either bound was changed.
     */
    public boolean adjustRange(MyDateTime date) {
        boolean adjusted = false;

        if(date.afterTime(AbDatum)) {
            AbDatum.setDateTime(date);
            adjusted = true;
        }

        if(date.beforeTime(BisDatum)) {
            BisDatum.setDateTime(date);
            adjusted = true;
        }

        return adjusted;
    }

	public Zeitraum() {
		BisDatum = new MyDateTime();
	}

	public Zeitraum(MyDateTime abDatum, MyDateTime bisDatum) {
		AbDatum = abDatum;
		BisDatum = bisDatum;
	}

	@Override
	public boolean equals(Object other) {
		if (!(other instanceof Zeitraum)) {
			return false;
		}

		Zeitraum that = (Zeitraum) other;

		// Equal only if the ObjectDB part and both bounds match field by field.
		return super.equals(that)	&&
				   isFieldEqual(AbDatum, that.AbDatum) &&
				   isFieldEqual(BisDatum, that.BisDatum);
	}

	public boolean equalsDate(Zeitraum other) {
		return AbDatum.equalsDate(other.AbDatum) &&
			BisDatum.equalsDate(other.BisDatum);
	}


	/**
	 * Yields whole minutes truncated toward zero; for example, 08:00 to 09:30:50 gives 90. An
	 * empty bound gives 0, and an end before the start is clamped to 0.
	 */
	public int getDauerMinuten() {
        int Dauer;
        if (MyDateTime.isNullOrEmpty(BisDatum) ||
            MyDateTime.isNullOrEmpty(AbDatum)) {
            Dauer = 0;
        } else {
			Date start = AbDatum.getDateTime();
			Date end = BisDatum.getDateTime();
			Dauer = (int) ((end.getTime() - start.getTime()) / 1000 / 60);
        }
        if (Dauer < 0) {
            Dauer = 0;
        }
        return Dauer;
	}

	/**
	 * Counts both end days; for example, a span of 2 days and 23 hours gives a diff of 2, so the
	 * result is 3.
	 */
	public int getDaysInRange() {
		return getDiffDays() + 1;
	}

	public int getDiffDays() {
		Date start = AbDatum.getDateTime();
		Date end = BisDatum.getDateTime();
		// Integer division by 86,400,000 drops partial days and can go negative if BisDatum
		// precedes AbDatum.
		return (int) ((end.getTime() - start.getTime()) / (24*60*60*1000));
	}

	public int getDiffFullDays() {
		Date abDatum = AbDatum.getDate();
		Date bisDatum = BisDatum.getDate();

		// Uses the absolute difference and rounds up in float, so the bound order does not matter;
		// 36 hours gives 1.5, which becomes 2.
		return (int) Math.ceil(Math.abs(abDatum.getTime() - bisDatum.getTime()) / (float)(24*60*60*1000));
	}

	public long getDiffMilliseconds() {
		// Returns 0 unless both bounds are MyDateTimeMilliseconds; a null bound also fails
		// instanceof and gives 0.
		if (AbDatum instanceof MyDateTimeMilliseconds &&
				   BisDatum instanceof MyDateTimeMilliseconds) {

			Date start = ((MyDateTimeMilliseconds) AbDatum).getDateTime();
			Date end = ((MyDateTimeMilliseconds) BisDatum).getDateTime();

			return end.getTime() - start.getTime();
		} else {
			return 0;
		}
	}

	/**
	 * Same arithmetic as getDauerMinuten but without the empty check or the clamp, so the result
	 * can be negative.
	 */
	public int getDiffMinutes() {
		Date start = AbDatum.getDateTime();
		Date end = BisDatum.getDateTime();
		return (int) ((end.getTime() - start.getTime()) / 1000 / 60);
	}

	public boolean includesDateTime(MyDateTime date) {
		// An empty bound counts as unbounded on that side; both sides must pass.
		return (MyDateTime.isNullOrEmpty(AbDatum) || AbDatum.afterEqualTime(date)) &&
				   (MyDateTime.isNullOrEmpty(BisDatum) || BisDatum.beforeEqualTime(date));
	}

	/**
	 * Same structure as includesDateTime but uses afterEqual and beforeEqual instead of the
	 * ...Time comparisons.
	 */
	public boolean includesDay(MyDateTime date) {
		return (MyDateTime.isNullOrEmpty(AbDatum) || AbDatum.afterEqual(date)) &&
				   (MyDateTime.isNullOrEmpty(BisDatum) || BisDatum.beforeEqual(date));
	}

	public boolean includesDayAndFuture(MyDateTime date) {
		// Checks only BisDatum; AbDatum is ignored, so an empty end includes every date.
		return MyDateTime.isNullOrEmpty(BisDatum) || !BisDatum.after(date);
	}

	public boolean includesZeitraum(Zeitraum other) {
		boolean ans;
		boolean includesAbDatum;
		boolean includesBisDatum;

		// other.AbDatum in this?
		if (!MyDateTime.isNullOrEmpty(other.AbDatum)) {
			includesAbDatum = this.includesDateTime(other.AbDatum);
		} else {
			includesAbDatum = MyDateTime.isNullOrEmpty(AbDatum);
		}

		// other.BisDatum in this?
		if (!MyDateTime.isNullOrEmpty(other.BisDatum)) {
			includesBisDatum = this.includesDateTime(other.BisDatum);
		} else {
			includesBisDatum = MyDateTime.isNullOrEmpty(BisDatum);
		}


		ans = includesAbDatum && includesBisDatum;

		return ans;
	}

	public boolean intersectsZeitraum(Zeitraum other) {

		// A null argument gives false; an empty bound on either span is treated as unbounded on
		// that side.
		if (other == null) {
			return false;
		}

		return (MyDateTime.isNullOrEmpty(AbDatum) || MyDateTime.isNullOrEmpty(other.BisDatum) || AbDatum.afterEqual(other.BisDatum)) &&
			(MyDateTime.isNullOrEmpty(BisDatum) || MyDateTime.isNullOrEmpty(other.AbDatum) || BisDatum.beforeEqual(other.AbDatum))
			;
	}

	public boolean isGanztags(MyDateTime day) {
		// Builds a span from the start to the end of the given day and checks that this span
		// contains it.
		return includesZeitraum(new Zeitraum(MyDateTime.getTagesBeginn(day), MyDateTime.getTagesEnde(day)));
	}

	public boolean isOneDay() {
		return !MyDateTime.isNullOrEmpty(AbDatum) &&
			!MyDateTime.isNullOrEmpty(BisDatum) && AbDatum.equalsDate(BisDatum);
	}

	public boolean isOneMonth() {
		if (!MyDateTime.isNullOrEmpty(AbDatum) && !MyDateTime.isNullOrEmpty(BisDatum)) {
			// YearMonth.of needs Month in the range 1 to 12 and throws otherwise. For any month
			// with 30 days, a BisDatum of 30 passes, while 30 in a 31-day month does not.
			YearMonth yearMonth = YearMonth.of(BisDatum.Year, BisDatum.Month);

			return AbDatum.Year == BisDatum.Year &&
					   AbDatum.Month == BisDatum.Month &&
					   AbDatum.Day ==	 1 &&
					   BisDatum.Day == yearMonth.atEndOfMonth().getDayOfMonth();
		}

		return false;
	}

	public boolean isValid() {
		// A span with an empty bound is always considered valid.
		if (MyDateTime.isNullOrEmpty(AbDatum) || MyDateTime.isNullOrEmpty(BisDatum)) {
			return true;
		}

		// Compares with time only when both bounds carry a time, otherwise by day. The result is
		// the negation of that comparison.
		return !((!AbDatum.isTimeEmpty() && !BisDatum.isTimeEmpty()) ?
					 AbDatum.beforeTime(BisDatum) :
					 AbDatum.before(BisDatum));
	}
}
