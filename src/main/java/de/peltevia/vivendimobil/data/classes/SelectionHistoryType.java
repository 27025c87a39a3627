package de.peltevia.vivendimobil.data.classes;

/**
 * Filter der für einen "SelectionHistory" Eintrag gelten soll
 */
public enum SelectionHistoryType
{
	UNKNOWN,
	BENUTZER;

	/**
	 * @param type Ordinal des gesuchten Eintrags
	 * @return SelectionHistoryType oder null
	 */
	public static SelectionHistoryType getSelectionHistoryType(Integer type)
	{
		// enum values mit ebensolchen ordinals zur Erkennung suchen und zurückgeben
		for (SelectionHistoryType historyType : SelectionHistoryType.values())
		{
			// type is unboxed, so a null argument throws instead of returning null.
			if (historyType.ordinal() == type)
			{
				return historyType;
			}
		}

		return null;
	}
}
