/*
 * A CRM contact record tied to a client, tour and visit, together with its contact types and group
 * ids; contacts sort by Datum, earliest first.
 */
package de.peltevia.vivendimobil.data.classes;

import java.util.ArrayList;
import java.util.List;

public class CRMKontakt extends ObjectDB {
    private static final long serialVersionUID = -7580444265571250107L;
    public Integer KlientId = null;
    public Integer KontaktId = null;
    public Integer TourId = null;
    public Integer EinsatzNr = null;
    public Integer Sachbearbeiter = null;
    public MyDateTime Datum = new MyDateTime();
    public MyDateTime DatumGeaendert = new MyDateTime();
    public ArrayList<Integer> Gruppen = new ArrayList<Integer>();
    public int KontaktArt = 0;
    public int Kategorie = 0;
    public int Gruppe = 0;
    public List<CRMKontaktTyp> KontaktTypen = new ArrayList<CRMKontaktTyp>();
    public String HDZ = null;
    public String Betreff = null;
    public String HDZGeaendert = null;
    public String Mitteilung = null;
    /**
     * Stored as the enum's ordinal, so reordering eStatus changes the meaning of saved values; the
     * default is offen, ordinal 0.
     */
    public int Status = eStatus.offen.ordinal();
    public int KontaktTyp = CRMKontaktTypEnum.SonstigerTyp.Id;
    public int KontaktBezug = CRMKontaktBezugArt.Klient.Id;

    @Override
    public int compareTo(ObjectDB another) {
        // The cast is unchecked, so any other ObjectDB subtype throws ClassCastException. If the
        // other contact is later, this one sorts first with -1; equal times give 0.
        if (((CRMKontakt)another).Datum.afterTime(Datum)) {
            return -1;
        }
        else if (((CRMKontakt)another).Datum.beforeTime(Datum)) {
            return 1;
        }
        else {
            return 0;
        }
    }

    public enum eStatus {
        offen,
        erledigt,
        Bearbeitung
    }
}
