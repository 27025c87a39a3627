/*
 * Lists the risk blocks with their stored int codes 0 to 5 and an Android string resource for each
 * block. Turns a stored code into its display label through the application context.
 */
package de.peltevia.vivendimobil.data.classes;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil5.R;

public enum SISRisikoBlock
{
	DEKUBITUS(0, R.string.sis_risiko_dekubitus),
	STURZ(1, R.string.sis_risiko_sturz),
	INKONTINENZ(2, R.string.sis_risiko_inkontinenz),
	SCHMERZ(3, R.string.sis_risiko_schmerz),
	ERNAEHRUNG(4, R.string.sis_risiko_ernaehrung),
	SONSTIGES(5, R.string.sis_risiko_sonstiges);

	public int value;
	int LabelResId;

	SISRisikoBlock(int value, int labelResId)
	{
		this.value = value;
		LabelResId = labelResId;
	}

	/**
	 * Searches the constants linearly by code. A null id, or one outside 0 to 5 such as 9, yields
	 * an empty string rather than null.
	 */
	public static String getLabelById(Integer id)
	{
		if (id != null)
		{
			for (SISRisikoBlock b : SISRisikoBlock.values())
			{
				if (b.value == id)
				{
					return b.getLabel();
				}
			}
		}
		return "";
	}

	public String getLabel()
	{
		return Global.appContext.getString(LabelResId);
	}
}
