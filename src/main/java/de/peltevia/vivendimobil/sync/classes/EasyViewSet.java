/*
 * Holds calculated EasyView data for one area, together with the time of the calculation.
 */
package de.peltevia.vivendimobil.sync.classes;

import de.peltevia.vivendimobil.data.classes.EasyViewCalcData;
import de.peltevia.vivendimobil.data.classes.EasyViewData;
import de.peltevia.vivendimobil.data.classes.MyDateTimeSeconds;

public class EasyViewSet
{
	public MyDateTimeSeconds BerechnetAm;
	/**
	 * This is a boxed Integer, unlike the int fields below, so a missing area stays null instead
	 * of becoming 0.
	 */
	public Integer BereichId;
	public int BereichLaenderKennung;
	public int BereichKonfig;
	public EasyViewData[] EasyViewDataList;
	public EasyViewCalcData[] EasyViewCalcDataList;
}
