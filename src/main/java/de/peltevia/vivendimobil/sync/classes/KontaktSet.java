/*
 * Wraps an array of contacts as one RequestDataBase sync payload.
 */
package de.peltevia.vivendimobil.sync.classes;

import de.peltevia.vivendimobil.data.classes.Kontakt;

public class KontaktSet extends RequestDataBase {
    public Kontakt[] Kontakte;
}
