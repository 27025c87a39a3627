/*
 * A region chosen in a pain protocol, taken from a profile region definition together with its
 * contour size.
 */
package de.peltevia.vivendimobil.data.classes.schmerzprotokoll;

import de.peltevia.vivendimobil.data.classes.ObjectDB;

public class SchmerzLokalisation extends ObjectDB {


    /**
     * Takes the definition's externalId as LokalisationDefId, along with its height and width.
     * Sets ModFlag to 2, which the no-arg constructor does not do.
     */
    public SchmerzLokalisation(SchmerzProfilLokalisation athis) {
        this.LokalisationDefId = athis.externalId;
        this.HeightKontur = athis.Height;
        this.WidthKontur = athis.Width;
        ModFlag = 2;
    }

    public SchmerzLokalisation()
    {

    }
    public Integer SchmerzProtokollId = null;
    public Integer LokalisationDefId = null;

    public int HeightKontur = 0;
    public int WidthKontur = 0;



    private static final long serialVersionUID = -8600343690857181944L;
}
