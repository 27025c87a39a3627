/*
 * Plain AtcCode record holding Invalid, Code, Description and a nullable ParentId, with no logic
 * of its own.
 */
package de.peltevia.vivendimobil.data.classes.Medikament;

import de.peltevia.vivendimobil.data.classes.ObjectDB;

public class AtcCode extends ObjectDB {

    public int Invalid;
    public String Code;
    public String Description;
    public Integer ParentId;

}
