/*
 * Wraps the list of KostformVerw records as one RequestDataBase payload.
 */
package de.peltevia.vivendimobil.sync.classes;

import de.peltevia.vivendimobil.data.classes.KostformVerw;

public class KostformSet extends RequestDataBase {
    public KostformVerw[] KostformList;
}
