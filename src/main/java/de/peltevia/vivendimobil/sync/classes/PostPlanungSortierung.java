/*
 * Carries planning-measure sort entries as a Data payload: the constructor turns the list into one
 * array and uses it both as planungSortierung and as the inherited Values, which getCount
 * measures.
 */
package de.peltevia.vivendimobil.sync.classes;

import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.PlanungMassnahmeSort;

import java.util.List;

public class PostPlanungSortierung extends Data {
	public ObjectDB[] planungSortierung = new ObjectDB[0];

	public PostPlanungSortierung(List<PlanungMassnahmeSort> updateList) {
		planungSortierung = updateList.toArray(new PlanungMassnahmeSort[updateList.size()]);
		Values = planungSortierung;
	}

	@Override
	public int getCount() {
		if(Values != null) {
			return Values.length;
		}
		return 0;
	}
}
