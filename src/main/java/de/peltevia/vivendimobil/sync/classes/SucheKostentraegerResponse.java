/*
 * Fixes GenericResponse's two type parameters to Integer and SucheKostentraeger and adds no
 * members.
 */
package de.peltevia.vivendimobil.sync.classes;

import de.peltevia.vivendimobil.data.classes.SucheKostentraeger;

public class SucheKostentraegerResponse extends GenericResponse<Integer, SucheKostentraeger> {
}
