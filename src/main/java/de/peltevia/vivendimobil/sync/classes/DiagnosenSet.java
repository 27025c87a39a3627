/*
 * Carries diagnoses together with their detail records as one sync payload built on
 * RequestDataBase.
 */
package de.peltevia.vivendimobil.sync.classes;

import de.peltevia.vivendimobil.data.classes.Diagnosen;
import de.peltevia.vivendimobil.data.classes.DiagnosenDetail;

public class DiagnosenSet extends RequestDataBase  {

	public Diagnosen[] Diagnoses;
	public DiagnosenDetail[] DiagnosesDetail;
}
