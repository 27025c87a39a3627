/*
 * Posts a device configuration request whose type is an int. The constants 30, 31 and 32 are the
 * ConfigTyp values defined here.
 */
package de.peltevia.vivendimobil.sync.classes;

import de.peltevia.vivendimobil.data.classes.ObjectDB;

public class PostDeviceConfig extends ObjectDB {

    public static final int DATA_TYPE_LOESCH_NACHRICHT = 30;
    public static final int DATA_TYPE_LOESCH_SMS = 31;
    public static final int DATA_TYPE_LOESCHEN_ERFOLGREICH = 32;

    public int ConfigTyp;

    public PostDeviceConfig(int configTyp) {
        this.ConfigTyp = configTyp;
    }
}
