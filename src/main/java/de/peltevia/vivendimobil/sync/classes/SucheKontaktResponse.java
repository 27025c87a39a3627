/*
 * Fixes GenericResponse's two type parameters to Integer and Kontakt and adds no members.
 */
package de.peltevia.vivendimobil.sync.classes;

import de.peltevia.vivendimobil.data.classes.Kontakt;

public class SucheKontaktResponse extends GenericResponse<Integer, Kontakt> {
}
