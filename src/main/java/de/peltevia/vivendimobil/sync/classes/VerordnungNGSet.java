/*
 * Extends RequestDataBase with a single array of Verordnung objects.
 */
package de.peltevia.vivendimobil.sync.classes;

import de.peltevia.vivendimobil.data.classes.Verordnung;

public class VerordnungNGSet extends RequestDataBase {

	public Verordnung[] Verordnungen;
	
}
