/*
 * Wraps menu orders as one RequestDataBase sync payload.
 */
package de.peltevia.vivendimobil.sync.classes;

import de.peltevia.vivendimobil.data.classes.mms.MenueBestellung;

public class MenueBestellungSet extends RequestDataBase {

    public MenueBestellung[] Bestellungen;
}
