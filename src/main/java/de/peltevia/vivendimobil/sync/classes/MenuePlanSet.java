/*
 * Holds the menu-plan items for a date range together with a facility-wide note.
 */
package de.peltevia.vivendimobil.sync.classes;

import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.mms.MenuePlanItem;

public class MenuePlanSet extends RequestDataBase {

    public String HinweisEinrichtung;
    public MenuePlanItem[] Plan;
    public MyDateTime AbDatum;
    public MyDateTime BisDatum;
}
