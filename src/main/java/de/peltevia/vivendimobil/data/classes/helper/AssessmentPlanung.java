/*
 * Serializable record for one assessment planning entry, holding a definition id, a target index
 * and a type on top of ObjectDB.
 */
package de.peltevia.vivendimobil.data.classes.helper;

import de.peltevia.vivendimobil.data.classes.ObjectDB;

import java.io.Serializable;

public class AssessmentPlanung extends ObjectDB implements Serializable {

    private static final long serialVersionUID = 1425671198685125438L;
    public static final int LEISTUNG = 2;

    public int DefinitionId;
    public int Zielindex;
    public int Typ;
}
