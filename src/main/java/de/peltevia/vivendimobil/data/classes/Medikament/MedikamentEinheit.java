/*
 * Plain record linking a MedikamentId to Einheit1, EinheitMenge and Menge, all nullable Integers.
 */
package de.peltevia.vivendimobil.data.classes.Medikament;

import de.peltevia.vivendimobil.data.classes.ObjectDB;

public class MedikamentEinheit extends ObjectDB
{
    private static final long serialVersionUID = -3603117441846074029L;

    public Integer MedikamentId = null;
    public Integer Einheit1 = null;
    public Integer EinheitMenge = null;
    public Integer Menge = null;
}
