/*
 * Image of a menu article, holding the article id and the raw image bytes.
 */
package de.peltevia.vivendimobil.data.classes.mms;

import de.peltevia.vivendimobil.data.classes.ObjectDB;

public class MenuePlanBild extends ObjectDB {

    private static final long serialVersionUID = 1480888777397971695L;

    public Integer ArtikelId;
    public byte[] Bild;
}
