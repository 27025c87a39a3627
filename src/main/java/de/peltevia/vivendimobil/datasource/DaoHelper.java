package de.peltevia.vivendimobil.datasource;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;

import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.MyDateTimeMilliseconds;
import de.peltevia.vivendimobil.data.classes.MyDateTimeSeconds;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.AppHelper;
import unnamed.TextFormatUtils;

/**
 * Static helpers for reading typed values from a Cursor and writing them into ContentValues; the
 * read and write pairs must use matching text formats.
 */
public class DaoHelper {

	private static String TAG = DaoHelper.class.getSimpleName();

	/**
	 * Hängt zusammengehörige SELECT Teile an einen Building selectionString an.
	 */
	public static void appendClause(StringBuilder selection,
			ArrayList<String> selectionArgs, String sql1, String sql2,
			String sql3, String selectArg) {
		// Fragments are appended in the order given, with no spaces or separators added, so
		// callers must supply them. An argument is added only when it is non-null, so the count of
		// "?" placeholders must match the non-null arguments passed.
		if (!TextUtils.isEmpty(sql1))
			selection.append(sql1);

		if (!TextUtils.isEmpty(sql2))
			selection.append(sql2);

		if (!TextUtils.isEmpty(sql3))
			selection.append(sql3);

		if (selectArg != null)
			selectionArgs.add(selectArg);
	}

	/**
	 * @return Kann null zurückgeben.
	 */
	public static BigDecimal getBigDecimal(Cursor cursor, int index) {
		if (cursor.isNull(index))
			return null;

		// The value is read as text so the decimal digits are kept exactly. Text that is not a
		// number makes the BigDecimal constructor throw NumberFormatException.
		String string = cursor.getString(index);
		return new BigDecimal(string);
	}

	/**
	 * Kann <code>null</code> zurückgeben.
	 * 
	 * @param cursor
	 *            Muss initialisiert sein.
	 * @param index
	 *            Der Index der Spalte.
	 * @return Ist <code>true</code> oder <code>false</code> oder
	 *         <code>null</code>.
	 */
	public static Boolean getBoolean(Cursor cursor, int index) {
		if (cursor.isNull(index))
			return null;

		// Any non-zero value counts as true, for example 1, 2 or -1. putValue stores a Boolean
		// through ContentValues, which SQLite keeps as 1 or 0.
		int number = cursor.getInt(index);
		if (number == 0)
			return false;

		return true;
	}

	/**
	 * Liest ein Byte Array aus dem Cursor und gibt es zurück. Kann
	 * <code>null</code> zurückgeben.
	 * 
	 */
	public static byte[] getBlob(Cursor cursor, int index) {
		if (cursor.isNull(index))
			return null;

		return cursor.getBlob(index);
	}

	/**
	 * Kann <code>null</code> zurückgeben.
	 * 
	 * @param cursor
	 *            Muss initialisiert sein.
	 * @param index
	 *            Der Index der Spalte.
	 * @return Ein {@link Date} Objekt oder <code>null</code>.
	 */
	public static Date getDate(Cursor cursor, int index) {
		if (cursor.isNull(index))
			return null;

		String dateText = cursor.getString(index);
		try {
			return TextFormatUtils.getDateTimeFormat().parse(dateText);
		} catch (ParseException e) {
			// Unparseable text is logged and also gives null, so null here means either a NULL
			// column or a bad value.
			Log.e(TAG, "unable to parse date: " + dateText);
			return null;
		}
	}

	/**
	 * Wenn NULL, wird NULL zurückgegeben.
	 * 
	 * Wenn Datum, wird Datum zurückgegeben.
	 * 
	 * Wenn DatumZeit, wird DatumZeit zurückgegeben.
	 */
	public static MyDateTime getMyDateTime(Cursor cursor, int columnIndex) {
		if (cursor.isNull(columnIndex))
			return null;
		// Empty text returns an unset MyDateTime, not null.
		String dateTimeText = cursor.getString(columnIndex);
		String[] split;
		MyDateTime dt = new MyDateTime();

		// Text longer than 10 characters is read as date plus time. Text of 1 to 10 characters is
		// read as a date only, for example "2013-03-05".
		if (dateTimeText.length() <= 0) {
			return dt;
		} else if (dateTimeText.length() <= 0 || dateTimeText.length() > 10) {
			// DatumZeit

			// 2013-03-05 01:02:59
			split = dateTimeText.split(" ", -1);
			String[] datum = split[0].split("-", -1);
			// Only hours and minutes are taken, so "2013-03-05 01:02:59" drops the 59 seconds. The
			// split needs a space between the date and the time.
			String[] zeit = split[1].split(":", -1);

			dt.setDateTime(AppHelper.parseIntOrZero(datum[0]),
					AppHelper.parseIntOrZero(datum[1]),
					AppHelper.parseIntOrZero(datum[2]),
					AppHelper.parseIntOrZero(zeit[0]),
					AppHelper.parseIntOrZero(zeit[1]));
		} else {
			// 2013-03-05
			split = dateTimeText.split("-", -1);
			dt
					.setDate(AppHelper.parseIntOrZero(split[0]),
							AppHelper.parseIntOrZero(split[1]),
							AppHelper.parseIntOrZero(split[2]));
		}

		return dt;
	}

	public static MyDateTimeSeconds getMyDateTimeSeconds(Cursor cursor,
			int columnIndex) {
		if (cursor.isNull(columnIndex))
			return null;

		String text = cursor.getString(columnIndex);

		MyDateTimeSeconds datiTimeSeconds = new MyDateTimeSeconds();
		datiTimeSeconds.parseDateTime(text);

		return datiTimeSeconds;
	}

	/**
	 * Kann <code>null</code> zurückgeben.
	 * 
	 * @param cursor
	 *            Muss initialisiert sein.
	 * @param index
	 *            Der Index der Spalte.
	 * @return Ein {@link Double} Objekt oder <code>null</code>.
	 */
	public static Double getDouble(Cursor cursor, int index) {
		if (cursor.isNull(index))
			return null;

		return cursor.getDouble(index);
	}

	/**
	 * Kann <code>null</code> zurückgeben.
	 * 
	 * @param cursor
	 *            Muss initialisiert sein.
	 * @param index
	 *            Der Index der Spalte.
	 * @param type
	 *            Der Enum Typ.
	 * @return Ein Enum Objekt oder <code>null</code>.
	 */
	public static <T extends Enum<T>> Enum<T> getEnum(Cursor cursor, int index,
			Class<T> type) {
		if (cursor.isNull(index))
			return null;

		String text = cursor.getString(index);
		// Enum.valueOf matches the constant name exactly, including case, and throws
		// IllegalArgumentException otherwise. putValue writes enums with toString(), so a value
		// only reads back where toString() returns the name.
		Enum<T> value = Enum.valueOf(type, text);

		return value;
	}

	/**
	 * Kann <code>null</code> zurückgeben.
	 * 
	 * @param cursor
	 *            Muss initialisiert sein.
	 * @param index
	 *            Der Index der Spalte.
	 * @return Ein {@link Integer} Objekt oder <code>null</code>.
	 */
	public static Integer getInteger(Cursor cursor, int index) {
		// Without the isNull check, a NULL column would read as a number instead of null. The same
		// applies to getLong and getDouble.
		if (cursor.isNull(index))
			return null;

		return cursor.getInt(index);
	}

	/**
	 * Kann <code>null</code> zurückgeben.
	 * 
	 * @param cursor
	 *            Muss initialisiert sein.
	 * @param index
	 *            Der Index der Spalte.
	 * @return Ein {@link Long} Objekt oder <code>null</code>.
	 */
	public static Long getLong(Cursor cursor, int index) {
		if (cursor.isNull(index))
			return null;

		return cursor.getLong(index);
	}

	/**
	 * Holt einen String aus dem Cursor. Ist dieser <code>null</code>, wird ein
	 * leerer String zurückgegeben.
	 * 
	 */
	public static String getString(Cursor cursor, int index) {
		// NULL becomes "", so callers cannot tell NULL from an empty string. putStringOrEmpty does
		// the same when writing.
		if (cursor.isNull(index))
			return "";
		return cursor.getString(index);
	}

	/**
	 * Formatiert DatumZeit oder Datum in SQL Format.
	 */
	public static String formatDateTime(MyDateTime myDateTime,
			boolean inclDateTime) {
		// Zero-padded text with a four-field time part. For example, a plain MyDateTime for
		// 2013-03-05 01:02 gives "2013-03-05 01:02:00".
		StringBuilder sql = new StringBuilder();

		sql.append(myDateTime.Year);
		sql.append("-");
		if (myDateTime.Month < 10) {
			sql.append("0");
			sql.append(myDateTime.Month);
		} else
			sql.append(myDateTime.Month);
		sql.append("-");
		if (myDateTime.Day < 10) {
			sql.append("0");
			sql.append(myDateTime.Day);
		} else
			sql.append(myDateTime.Day);

		if (inclDateTime) {
			sql.append(" ");
			if (myDateTime.Hour < 10) {
				sql.append("0");
				sql.append(myDateTime.Hour);
			} else
				sql.append(myDateTime.Hour);
			sql.append(":");
			if (myDateTime.Minute < 10) {
				sql.append("0");
				sql.append(myDateTime.Minute);
			} else
				sql.append(myDateTime.Minute);

			// Sekunden
			if (myDateTime instanceof MyDateTimeSeconds) {
				// A MyDateTimeSeconds adds two-digit seconds instead of the fixed ":00".
				sql.append(":");
				MyDateTimeSeconds myS = (MyDateTimeSeconds) myDateTime;
				if (myS.Second < 10) {
					sql.append("0");
					sql.append(myS.Second);
				} else
					sql.append(myS.Second);

				// Millisekunden
				if (myDateTime instanceof MyDateTimeMilliseconds) {
					// Milliseconds are appended with ":" and padded to three digits, for example 7
					// gives "...:59:007". They are written only for objects that also passed the
					// MyDateTimeSeconds check.
					sql.append(":");
					MyDateTimeMilliseconds myMS = (MyDateTimeMilliseconds) myDateTime;
					if (myMS.MilliSeconds < 10) {
						sql.append("00");
						sql.append(myMS.MilliSeconds);
					} else if (myMS.MilliSeconds < 100) {
						sql.append("0");
						sql.append(myMS.MilliSeconds);
					} else
						sql.append(myMS.MilliSeconds);
				}
			} else {
				sql.append(":00");
			}
		}

		return sql.toString();
	}

	/**
	 * Lower bound of a whole-day range, for example "2013-03-05 00:00:00".
	 */
	public static String formatDateStart(MyDateTime myDateTime) {
		return formatDateTime(myDateTime, false).concat(" 00:00:00");
	}

	/**
	 * Upper bound of the same day, for example "2013-03-05 23:59:59".
	 */
	public static String formatDateEnd(MyDateTime myDateTime) {
		return formatDateTime(myDateTime, false).concat(" 23:59:59");
	}

	/**
	 * Parst einen String, und gibt die IntList zurueck. Kann null zurueckgeben.
	 */
	public static ArrayList<Integer> parseIntList(String text) {
		if (text == null)
			return null;
		if (text.equals(""))
			return new ArrayList<Integer>();

		// Spaces are removed first, so "1, 2" gives [1, 2].
		text = text.replace(" ", "");

		// String.split drops trailing empty parts, so "1,2," gives [1, 2]. An empty part in the
		// middle, as in "1,,2", makes parseInt throw.
		String[] split = text.split(",");
		ArrayList<Integer> list = new ArrayList<Integer>();
		for (String item : split) {
			list.add(Integer.parseInt(item));
		}

		return list;
	}

	/**
	 * Joint eine IntList zu einem String und gibt diesen zurueck. Kann null
	 * zurueckgeben.
	 */
	public static String joinIntList(List<Integer> list) {
		if (list == null)
			return null;

		StringBuilder string = new StringBuilder();

		// The comma goes before every item except the first. For example, [1, 2, 3] gives "1,2,3",
		// and an empty list gives "".
		boolean first = false;
		for (Integer item : list) {
			if (first)
				string.append(",");

			string.append(item);

			first = true;
		}

		return string.toString();
	}

	public static String joinWithSeparator(ArrayList<Integer> _values,
			String separator) {
		String result;

		if (_values.size() <= 0) {
			result = "";
		} else {
			StringBuilder s = new StringBuilder();

			int i = 0;
			for (Integer value : _values) {
				s.append(value);

				i++;

				// No separator is added after the last item. For example, [1, 2, 3] with ";" gives
				// "1;2;3".
				if (i < _values.size()) {
					s.append(separator);
				}
			}

			result = s.toString();
		}

		return result;
	}

	/**
	 * Schreibt ein {@link BigDecimal} Objekt in ein {@link ContentValues}
	 * Objekt, konvertiert den Wert in einen String, wobei der Punkt als
	 * Dezimalzeichen verwendet wird.
	 * 
	 * @param values
	 *            Das Objekt in das der Schlüssel und Wert geschrieben werden
	 *            soll.
	 * @param key
	 *            Der Schlüssel, wird auch für das Lesen verwendet.
	 * @param value
	 *            Das {@link BigDecimal} Objekt.
	 */
	public static void putDecimal(ContentValues values, String key,
			BigDecimal value) {
		// A null value is stored as the text "0.00", not as SQL NULL.
		if (value == null)
			values.put(key, "0.00");
		else 
			values.put(key, value.toPlainString());
	}

	/**
	 * Ruft die passende Put Methode auf {@link ContentValues} Objekt auf.
	 * 
	 * @param values
	 *            Das Objekt in das der Schlüssel und Wert geschrieben werden
	 *            soll.
	 * @param key
	 *            Schlüssel, wird auch für das Lesen verwendet.
	 * @param value
	 *            Der einzufügende Wert.
	 */
	public static void putValue(ContentValues values, String key, Object value) {
		// Checks run in order. Enums are stored by toString(), MyDateTime values always include
		// the time part, and unlisted types such as Float throw UnsupportedOperationException.
		if (value == null)
			values.putNull(key);
		else if (value instanceof Integer)
			values.put(key, (Integer) value);
		else if (value instanceof Long)
			values.put(key, (Long) value);
		else if (value instanceof String)
			values.put(key, (String) value);
		else if (value instanceof Boolean)
			values.put(key, (Boolean) value);
		else if (value instanceof Enum)
			values.put(key, value.toString());
		else if (value instanceof MyDateTime) {
			MyDateTime date = (MyDateTime) value;
			values.put(key, formatDateTime(date, true));
		} else if (value instanceof java.util.Date)
			values.put(key, TextFormatUtils.formatWith((java.util.Date) value,
					TextFormatUtils.getDateTimeFormat()));
		else if (value instanceof BigDecimal) {
			BigDecimal number = (BigDecimal) value;
			values.put(key, number.toPlainString());
		} else if (value instanceof Double)
			values.put(key, (Double) value);
		else
			throw new UnsupportedOperationException(
					"Kenne Typ von Objekt value nicht: " + value.getClass());
	}

	/**
	 * Null is stored as "", matching getString when reading.
	 */
	public static void putStringOrEmpty(String key, String value,
			ContentValues vals) {

		if (value == null)
			vals.put(key, "");
		else
			vals.put(key, value);
	}

	/**
	 * Appends prefix, column and operator to the where clause and the value to its arguments.
	 */
	public static void appendCondition(StringBuilder where, ArrayList<String> params, String prefix, String column, String operator, String value) {
		where.append(prefix).append(column).append(operator);
		params.add(value);
	}
}
