/*
 * Holds weekly care times and additional days as two arrays in one RequestDataBase payload.
 */
package de.peltevia.vivendimobil.sync.classes;

import de.peltevia.vivendimobil.data.classes.Wochenbetreuung;
import de.peltevia.vivendimobil.data.classes.WochenbetreuungZusatztag;

public class KitaDaten extends RequestDataBase  {

    public Wochenbetreuung[] Betreuungszeiten;
    public WochenbetreuungZusatztag[] Zusatztage;
}
