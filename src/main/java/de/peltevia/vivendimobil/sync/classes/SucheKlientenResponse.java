/*
 * Fixes GenericResponse's two type parameters to Integer and Klient and adds no members.
 */
package de.peltevia.vivendimobil.sync.classes;

import de.peltevia.vivendimobil.data.classes.Klient;

public class SucheKlientenResponse extends GenericResponse<Integer, Klient> {
}
