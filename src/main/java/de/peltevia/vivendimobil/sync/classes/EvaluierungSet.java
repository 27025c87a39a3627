/*
 * Wraps an array of evaluations as one RequestDataBase sync payload.
 */
package de.peltevia.vivendimobil.sync.classes;

import de.peltevia.vivendimobil.data.classes.Evaluierung;

public class EvaluierungSet extends RequestDataBase  {

	public Evaluierung[] Evaluierungen;
}
