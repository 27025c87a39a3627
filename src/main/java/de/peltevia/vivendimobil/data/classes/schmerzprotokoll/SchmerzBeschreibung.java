/*
 * Associates a pain protocol with a description data id and a data entry id. All three ids start
 * as null until they are set.
 */
package de.peltevia.vivendimobil.data.classes.schmerzprotokoll;

import de.peltevia.vivendimobil.data.classes.ObjectDB;

public class SchmerzBeschreibung extends ObjectDB {

    public Integer SchmerzProtokollId = null;
    public Integer SchmerzDatenId = null;
    public Integer SchmerzDatenEintragId = null;




    private static final long serialVersionUID = 6414895752737315958L;
}
