/*
 * Records which item was picked under a SelectionHistoryType filter, and when. Records are ordered
 * by that timestamp using MyDateTime's afterTime and beforeTime.
 */
package de.peltevia.vivendimobil.data.classes;

import java.util.Comparator;

/**
 * Speichert einen ausgewählten Benutzer in einem bestimmten Filter ("Type")
 */
public class SelectionHistory extends ObjectDB implements Comparator<SelectionHistory>
{
	public SelectionHistoryType Type;

	public Integer ItemId;

	public MyDateTime Timestamp;

	public SelectionHistory(SelectionHistoryType type, Integer itemId, MyDateTime timestamp)
	{
		super();

		this.Type = type;
		this.ItemId = itemId;
		this.Timestamp = timestamp;
	}

	public SelectionHistory()
	{
	}

	/**
	 * Sorts oldest first: lhs earlier than rhs gives -1, lhs later gives 1, and neither before nor
	 * after gives 0. Only the two arguments are used, never this.
	 */
	@Override
	public int compare(SelectionHistory lhs, SelectionHistory rhs)
	{
		// lhs.timeStamp < rhs.timeStamp ==> -1
		if (rhs.Timestamp.afterTime(lhs.Timestamp))
			return -1;

		// lhs.timeStamp > rhs.timeStamp ==> 1
		if (rhs.Timestamp.beforeTime(lhs.Timestamp))
			return 1;

		return 0;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (obj instanceof SelectionHistory)
		{
			SelectionHistory other = (SelectionHistory) obj;

			// Equal only when the ObjectDB part, the type, the item id and the timestamp all match
			// through isFieldEqual.
			return super.equals(obj) && isFieldEqual(this.Type, other.Type)
					&& isFieldEqual(this.ItemId, other.ItemId) && isFieldEqual(this.Timestamp, other.Timestamp);
		}
		else
		{
			return false;
		}
	}

	public boolean isOlderThan(SelectionHistory obj)
	{
		// True only when this timestamp is strictly earlier than that of obj; equal times give
		// false.
		return compare(this, obj) == -1;
	}

	@Override
	public String toString()
	{
		// Builds text such as "BENUTZER: 42" from the enum name and the item id.
		return Type.name() + ": " + ItemId;
	}
}
