/*
 * Release record that stores its target table and status as int ids, not enum references. Its
 * defaults stand for "not set": a new MyDateTime, an empty HdzFreigabe, index 0, the Ungueltig
 * table id and the KeineFreigabe status id.
 */
package de.peltevia.vivendimobil.data.classes.Medikament;

import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.PlanungItemFreigabe;

public class Freigabe extends ObjectDB
{
    public MyDateTime Datum = new MyDateTime();
    public String HdzFreigabe = "";
    public int TabelleIndex = 0;
    /**
     * Holds a FreigabeTabellenTyp id; FreigabeTabellenTyp.getById turns it back into the constant.
     */
    public int Tabelle = FreigabeTabellenTyp.Ungueltig.Id;
    public int Status = PlanungItemFreigabe.KeineFreigabe.Id;
}
