/*
 * Extends RequestDataBase with a single array of SIS objects.
 */
package de.peltevia.vivendimobil.sync.classes;

import de.peltevia.vivendimobil.data.classes.SIS;

public class SisErhebungSet extends RequestDataBase {

	public SIS[] Erhebungen;
}
