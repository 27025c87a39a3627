/*
 * Wraps an array of DpDienst records as one sync payload.
 */
package de.peltevia.vivendimobil.sync.classes;

import de.peltevia.vivendimobil.data.classes.DpDienst;

public class DienstPepSet
{
	public DpDienst[] DpDienste;
}
