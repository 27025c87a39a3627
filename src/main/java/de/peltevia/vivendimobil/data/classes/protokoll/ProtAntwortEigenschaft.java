/*
 * One property of an answer: its kind, an integer value, a string value and the id of the answer
 * it belongs to.
 */
package de.peltevia.vivendimobil.data.classes.protokoll;

import de.peltevia.vivendimobil.data.classes.ObjectDB;

public class ProtAntwortEigenschaft extends ObjectDB {

    public ProtAntwortEigenschaftArt Eigenschaft = ProtAntwortEigenschaftArt.Unbekannt;
    public Integer IntegerWert = null;
    public String StringWert = "";

    public Integer AntwortId = null;
}
