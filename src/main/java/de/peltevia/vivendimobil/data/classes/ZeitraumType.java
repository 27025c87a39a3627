/*
 * Defines selectable period lengths (day, work week, week, month) with nominal day counts. Each
 * type provides a localized label, an icon and the concrete Zeitraum that contains a given date,
 * built from MyDateTime's start and end helpers. getStringValues and getByTage convert between the
 * list entries and the types.
 */
package de.peltevia.vivendimobil.data.classes;

import android.content.Context;
import android.graphics.drawable.Drawable;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil5.R;

import unnamed.ViewUtils2;

/**
 *
 * <pre>
 * Klasse: ZeitraumType
 *
 * Stuetzklasse fuer Zeitraeume
 * </pre>
 *
 */
public enum ZeitraumType {
	/**
	 * The number is a nominal day count used as the lookup key; MONAT uses 31 regardless of the
	 * actual month length.
	 */
	TAG(1),
	ARBEITSWOCHE(5),
	WOCHE(7),
	MONAT(31),
	;

	/**
	 * Subtracted from the week end to get the work-week end in getZeitraum.
	 */
	public static final int WochenendeTage = 2;

	public int Tage;

	private ZeitraumType(int tage) {
		Tage = tage;
	}

	public static ZeitraumType getByTage(int tage) {
		for (ZeitraumType zrt : values()) {
			if (zrt.Tage == tage) {
				return zrt;
			}
		}

		// Unmatched counts fall back to WOCHE; for example, getByTage(30) returns WOCHE because
		// MONAT is keyed by 31.
		return WOCHE;
	}

	public static MyArrayList<StringValue> getStringValues(boolean includeArbeitswoche) {
		MyArrayList<StringValue> svList = new MyArrayList<StringValue>();

		for (ZeitraumType zt : ZeitraumType.values()) {
			if (!includeArbeitswoche && zt.equals(ARBEITSWOCHE)) continue;

			// Each entry carries the type's day count as its value, which getByTage maps back to
			// the type.
			svList.add(new StringValue(zt.getText(), zt.Tage));
		}
		return svList;
    }

	public Drawable getIcon(boolean colored, Context context) {
		// colored selects the _colored icon variant; the default branch returns null.
		switch (this) {
			case TAG:
				return colored ? ViewUtils2.getIconDrawable(R.id.icon_day1_colored, context) : ViewUtils2.getIconDrawable(R.id.icon_day1, context);
			case ARBEITSWOCHE:
				return colored ? ViewUtils2.getIconDrawable(R.id.icon_day5_colored, context) : ViewUtils2.getIconDrawable(R.id.icon_day5, context);
			case WOCHE:
				return colored ? ViewUtils2.getIconDrawable(R.id.icon_day7_colored, context) : ViewUtils2.getIconDrawable(R.id.icon_day7, context);
			case MONAT:
				return colored ? ViewUtils2.getIconDrawable(R.id.icon_day_all_colored, context) : ViewUtils2.getIconDrawable(R.id.icon_day_all, context);
			default:
				break;
		}

		return null;
	}
	public String getText() {

		// Reads Global.appContext, which must be set before this is called.
		Context appContext = Global.appContext;

		switch (this) {
			case TAG:
				return appContext.getString(R.string.tag);
			case ARBEITSWOCHE:
				return appContext.getString(R.string.arbeitswoche);
			case WOCHE:
				return appContext.getString(R.string.woche);
			case MONAT:
				return appContext.getString(R.string.monat);
		}

		return "";
	}

	public Zeitraum getZeitraum(MyDateTime date) {
		// The range helpers receive a separate MyDateTime built from date, not the caller's
		// object.
		MyDateTime date2 = new MyDateTime(date);

		switch (this) {
			case TAG:
				return new Zeitraum(MyDateTime.getTagesBeginn(date2), MyDateTime.getTagesEnde(date2));
			case ARBEITSWOCHE:{
				// The work week ends WochenendeTage (2) days before the week end; for example, a
				// week ending on a Sunday gives a Friday end.
				MyDateTime wearbeitswochenende = MyDateTime.getWochenEnde(date2);
				wearbeitswochenende.addDays(-1 * ZeitraumType.WochenendeTage);
				return new Zeitraum(MyDateTime.getWochenBeginn(date2), wearbeitswochenende);
			}
			case WOCHE:
				return new Zeitraum(MyDateTime.getWochenBeginn(date2), MyDateTime.getWochenEnde(date2));
			case MONAT:
				return new Zeitraum(MyDateTime.getMonatsBeginn(date2), MyDateTime.getMonatsEnde(date2));
		}

		// This fallback gives the same range as WOCHE.
		return new Zeitraum(MyDateTime.getWochenBeginn(date2), MyDateTime.getWochenEnde(date2));
	}
}
