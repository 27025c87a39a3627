/*
 * Delivers care planning in one RequestDataBase payload. Area-level and individual measures come
 * as two arrays of the same type, along with their sort orders, extras, times and time resources.
 */
package de.peltevia.vivendimobil.sync.classes;

import de.peltevia.vivendimobil.data.classes.PlanungMassnahme;
import de.peltevia.vivendimobil.data.classes.PlanungMassnahmeSort;
import de.peltevia.vivendimobil.data.classes.PlanungMassnahmeZeit;
import de.peltevia.vivendimobil.data.classes.PlanungMassnahmeZeitResource;
import de.peltevia.vivendimobil.data.classes.PlanungMassnahmeZusatz;

public class PlanungSet extends RequestDataBase
{
	/**
	 * This array has the same PlanungMassnahme type as PlanungMassnahmen, so only the array an
	 * entry sits in tells area entries apart.
	 */
	public PlanungMassnahme[] PlanungBereich;
	public PlanungMassnahme[] PlanungMassnahmen;
	public PlanungMassnahmeSort[] PlanungSorts;
	public PlanungMassnahmeZusatz[] PlanungZusaetze;
	public PlanungMassnahmeZeit[] PlanungZeiten;
	public PlanungMassnahmeZeitResource[] PlanungZeitenResource;
}
