/*
 * Holds the flat care amounts for one Stufe as BigDecimal values, all starting at zero. Equality
 * covers the base fields, Stufe and the four amounts.
 */
package de.peltevia.vivendimobil.data.classes;

import java.math.BigDecimal;

public class Pflegepauschale extends ObjectDB {
	private static final long serialVersionUID = -2163022120239524425L;
	public int Stufe = 0;
	/**
	 * new BigDecimal(0.0) yields zero with scale 0.
	 */
	public BigDecimal Pauschale = new BigDecimal(0.0);
	public BigDecimal Tagegeld = new BigDecimal(0.0);
	public BigDecimal PauschaleDemenz = new BigDecimal(0.0);
	public BigDecimal TagegeldDemenz = new BigDecimal(0.0);
	
    @Override
	public boolean equals(final Object other) {
        if ((other instanceof Pflegepauschale) == false) {
            return false;
        }
        Pflegepauschale pflegepauschale = (Pflegepauschale) other;
        // Uses instanceof, so an instance of a subclass can compare equal here.
        return super.equals(pflegepauschale)
        		
        		&& Stufe == pflegepauschale.Stufe
				&& isFieldEqual(Pauschale, pflegepauschale.Pauschale)
				&& isFieldEqual(Tagegeld, pflegepauschale.Tagegeld)
				&& isFieldEqual(PauschaleDemenz, pflegepauschale.PauschaleDemenz)
				&& isFieldEqual(TagegeldDemenz, pflegepauschale.TagegeldDemenz);
    }

}
