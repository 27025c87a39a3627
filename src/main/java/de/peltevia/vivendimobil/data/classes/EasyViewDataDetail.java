/*
 * Holds one detail row of EasyViewData: a type, a decimal value and two optional reference ids.
 */
package de.peltevia.vivendimobil.data.classes;

import java.math.BigDecimal;

public class EasyViewDataDetail extends ObjectDB {

	private static final long serialVersionUID = 9034875763155858726L;

	public int EasyViewDataId = 0;
	public int Typ = 0;
	public BigDecimal dValue = new BigDecimal(0.0);
	/**
	 * Null means no reference.
	 */
	public Integer ReferenzId = null;
	public Integer ReferenzId2 = null;
	

}
