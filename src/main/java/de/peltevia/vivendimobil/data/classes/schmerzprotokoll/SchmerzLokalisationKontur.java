/*
 * A contour string attached to a region of a pain protocol, taken from a profile contour
 * definition.
 */
package de.peltevia.vivendimobil.data.classes.schmerzprotokoll;

import de.peltevia.vivendimobil.data.classes.ObjectDB;

public class SchmerzLokalisationKontur extends ObjectDB {

    /**
     * Copies the definition's RegionId and Kontur text and sets ModFlag to 2. SchmerzProtokollId
     * is left null.
     */
    public SchmerzLokalisationKontur( SchmerzProfilLokalisationKontur athis) {
        this.LokalisationId = athis.RegionId;
        this.Kontur = athis.Kontur;
        ModFlag = 2;
    }

    public SchmerzLokalisationKontur()
    {

    }

    public Integer LokalisationId = null;
    public Integer SchmerzProtokollId = null;
    public String Kontur = "";



    private static final long serialVersionUID = 6875619731145131526L;

}
