/*
 * Wraps planned care measures for upload through the Data base class.
 */
package de.peltevia.vivendimobil.sync.classes;

import de.peltevia.vivendimobil.data.classes.PlanungMassnahme;

public class PlanungPost extends Data
{
	public PlanungMassnahme[] PlanungMassnahmen;
}
