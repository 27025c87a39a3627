/*
 * Pairs the vaccination catalogue with the vaccinations recorded for clients in one payload.
 */
package de.peltevia.vivendimobil.sync.classes;

import de.peltevia.vivendimobil.data.classes.Impfung;
import de.peltevia.vivendimobil.data.classes.KlientImpfung;

public class ImpfungSet extends RequestDataBase  {

	public Impfung[] ImpfungKatalog;
	public KlientImpfung[] Impfungen;
}
