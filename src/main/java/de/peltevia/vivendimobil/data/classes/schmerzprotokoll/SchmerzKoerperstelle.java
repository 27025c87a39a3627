/*
 * A body site marked in a pain protocol, with a site id and x/y coordinates.
 */
package de.peltevia.vivendimobil.data.classes.schmerzprotokoll;

import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.ObjectDB;

public class SchmerzKoerperstelle extends ObjectDB {


    private static final long serialVersionUID = -7152795679637815043L;

    /**
     * Builds a site from a GlobalInit entry. The entry's externalId becomes the site id, Bereich
     * becomes the x coordinate and Reihenfolge becomes the y coordinate. SchmerzProtokollId stays
     * null until it is assigned.
     */
    public SchmerzKoerperstelle(GlobalInit athis) {
        this.KoerperStelleId = athis.externalId;
        this.XKoordinate = athis.Bereich;
        this.YKoordinate = athis.Reihenfolge;
    }

    public SchmerzKoerperstelle()
    {

    }
    public Integer KoerperStelleId = null;
    public Integer SchmerzProtokollId = null;



    public int XKoordinate = 0;
    public int YKoordinate = 0;
}
