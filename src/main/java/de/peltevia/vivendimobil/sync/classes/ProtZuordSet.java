/*
 * Holds protocol assignments with an optional from and to date, both null until set.
 */
package de.peltevia.vivendimobil.sync.classes;

import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.protokoll.ProtZuordnung;

public class ProtZuordSet extends RequestDataBase
{
    public ProtZuordnung[] Zuordnungen;
    public MyDateTime AbDatum = null;
    public MyDateTime BisDatum = null;
}
