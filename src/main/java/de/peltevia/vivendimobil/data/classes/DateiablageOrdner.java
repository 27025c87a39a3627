/*
 * Describes one file-storage folder: its size, rights, lock period and parent, plus a level and
 * child list for building a folder tree. Folders sort by Reihenfolge with unset values last. Two
 * folders are equal only when the ObjectDB check passes and their Bezeichnung matches.
 */
package de.peltevia.vivendimobil.data.classes;

import de.peltevia.vivendimobil.data.MyArrayList;

public class DateiablageOrdner extends ObjectDB implements Comparable<ObjectDB>
{
	public String Bezeichnung = "";
	public Integer MaxSize = null;
	public String Dateiendung = "";
	public Integer RechteLevel = null;
	public String Beschreibung = "";
	public Integer ParentId = null;
	public Boolean IsSperrfrist = false;
	public Integer Sperrfrist = null;
	public Integer ZielAnwendung = null;
	public Integer Reihenfolge = null;
	public Integer RechteGruppen = 0;
	
	public Integer level = 0;
	public MyArrayList<DateiablageOrdner> ChildOrdner = new MyArrayList<>();

	@Override
	public int compareTo(ObjectDB other)
	{
		if (other instanceof DateiablageOrdner)
		{
			DateiablageOrdner comp = (DateiablageOrdner) other;
			// A set Reihenfolge sorts before an unset one, and between two set values the smaller
			// comes first: 2 vs 5 gives -1, 5 vs 2 gives 1, 4 vs 4 gives 0. If this side is null,
			// the result is always 1.
			if (Reihenfolge != null && (comp.Reihenfolge == null || Reihenfolge <= comp.Reihenfolge))
			{
				if (comp.Reihenfolge == null || Reihenfolge < comp.Reihenfolge)
				{
					return -1;
				}
				else
				{
					return 0;
				}
			}
			else
			{
				return 1;
			}
		}
		return super.compareTo(other);
	}
	
	@Override
	public boolean equals(Object other)
	{
		if (!(other instanceof DateiablageOrdner))
		{
			return false;
		}
		DateiablageOrdner dateiablageOrdner = (DateiablageOrdner) other;
		return super.equals(other)
				&& isFieldEqual(Bezeichnung, dateiablageOrdner.Bezeichnung);
	}

	public boolean hasSperrfrist()
	{
		// Needs both the flag and a positive period, so IsSperrfrist true with Sperrfrist 0 still
		// gives false.
		return IsSperrfrist != null && IsSperrfrist && Sperrfrist != null && Sperrfrist > 0;
	}

	@Override
	public String toString()
	{
		return Bezeichnung == null ? "" : Bezeichnung;
	}
}
