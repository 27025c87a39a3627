/*
 * Wrapper holding an array of MedikamentBild entries, null by default.
 */
package de.peltevia.vivendimobil.data.classes.Medikament;

import de.peltevia.vivendimobil.data.classes.ObjectDB;

public class MedikamentBilderSet extends ObjectDB {

    public MedikamentBild[] PictureList = null;

}
