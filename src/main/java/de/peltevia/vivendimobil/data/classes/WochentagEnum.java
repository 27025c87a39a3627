/*
 * Weekday enum that pairs an id (0 Monday to 6 Sunday, -1 ALL) with long and short day names. The
 * names are read from default-locale DateFormatSymbols when each constant is built. Lookups scan
 * values() by id, and getValues returns the seven real days in order without ALL.
 */
package de.peltevia.vivendimobil.data.classes;

import de.peltevia.vivendimobil.data.MyArrayList;

import java.text.DateFormatSymbols;
import java.util.Calendar;

public enum WochentagEnum
{
	ALL    (-1, -1),
	MONTAG (0, Calendar.MONDAY),
	DIENSTAG (1, Calendar.TUESDAY),
	MITTWOCH (2, Calendar.WEDNESDAY),
	DONNERSTAG (3, Calendar.THURSDAY),
	FREITAG (4, Calendar.FRIDAY),
	SAMSTAG (5, Calendar.SATURDAY),
	SONNTAG (6, Calendar.SUNDAY),
    ;

	public int id;

    public String LongString;
	public String ShortString;

	/**
	 * symbIdx is a Calendar day constant, which indexes the getWeekdays and getShortWeekdays
	 * arrays directly. ALL passes -1, so both of its names stay null.
	 */
	WochentagEnum(int _id, int symbIdx)
	{
		id = _id;
		DateFormatSymbols dfs = new DateFormatSymbols();
		String[] dayNames = dfs.getWeekdays();
		String[] dayShortNames = dfs.getShortWeekdays();

		if( symbIdx >= 0 )
		{
			LongString = dayNames[symbIdx];
			ShortString = dayShortNames[symbIdx];
		}
	}

	/**
	 * Returns null for an id without a constant, for example 7.
	 */
	static public WochentagEnum getById( int _id )
	{
		for (WochentagEnum wd : WochentagEnum.values())
		{
			if( wd.id == _id )
			{
				return wd;
			}
		}

		return null;
	}

	/**
	 * An id with no constant gives "". ALL (-1) is found, though, and returns its ShortString,
	 * which is null.
	 */
	static public String getShortNameById( int _id )
	{
		WochentagEnum wochentagEnum = getById( _id );

		if( wochentagEnum == null )
			return "";
		else
			return wochentagEnum.ShortString;
	}

	/**
	 * Builds the array in Monday-first order and leaves out ALL, unlike values(), which starts
	 * with ALL.
	 */
	static public WochentagEnum[] getValues()
	{
		MyArrayList<WochentagEnum> arrayList = new MyArrayList<>();

		arrayList.add( MONTAG );
		arrayList.add( DIENSTAG );
		arrayList.add( MITTWOCH );
		arrayList.add( DONNERSTAG );
		arrayList.add( FREITAG );
		arrayList.add( SAMSTAG );
		arrayList.add( SONNTAG );

		WochentagEnum[] array = new WochentagEnum[arrayList.size()];
		array = arrayList.toArray(array);

		return array;
	}

	@Override
	public String toString()
	{
		WochentagEnum wochentagEnum = getById(id);
		if( wochentagEnum == null )
			return "";
		else
			return wochentagEnum.LongString;
	}

}
