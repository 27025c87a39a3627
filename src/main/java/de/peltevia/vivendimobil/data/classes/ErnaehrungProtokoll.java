/*
 * Holds one nutrition protocol entry: the entry's own scalar fields plus its list of
 * ErnaehrungProtokollArtikel rows. cloneForMoveStationaer builds a new entry through
 * copyForMoveStationaer, which deep-copies the rows. getMengeFluessigkeit and isVerzehrtIdentisch
 * read the rows and skip header rows. hasEqualNonIdentityFields compares the scalar fields and
 * updateValues copies them, and neither touches the article list.
 */
package de.peltevia.vivendimobil.data.classes;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil5.R;

import unnamed.AppServices;

public class ErnaehrungProtokoll extends ObjectDB {
    private static final long serialVersionUID = -200889748463717556L;

    /**
     * Resolved once at class initialization from the app context, so Global.appContext must
     * already be set when this class is first loaded.
     */
    public static final String EMPTY_ENTRY_PLACEHOLDER_NAME = Global.appContext.getString(R.string.klient_ernaehrung_default_name);

    public Integer                                  EinsatzZusatzId     = null;
    public MyDateTime                               EinsatzDatum        = null;
    /**
     * Percentage eaten for the whole entry; starts at 100, the same value as
     * ErnaehrungProtokollArtikel.MAX_VALUE_VERZEHRT.
     */
    public int                                      VerzehrtDurchschnitt = 100;

    public String                                   Bezeichnung         = "";
    public MyDateTime                               ZeitraumAb          = null;
    public MyDateTime                               ZeitraumBis         = null;
    public int                                      Menge               = 0;
    public String                                   Einheit             = "";
    public String                                   Form                = "";
    public String                                   Beschreibung        = "";
    public int                                      MahlzeitArt         = -1;
    public String                                   Bemerkung           = "";

    public MyArrayList<ErnaehrungProtokollArtikel> Artikel             = new MyArrayList<ErnaehrungProtokollArtikel>();

    public ErnaehrungProtokoll(MyDateTime EinsatzDatum) {
        this.EinsatzDatum = EinsatzDatum;
    }

    public ErnaehrungProtokoll() {
    }

    /**
     * Only EinsatzDatum is set; every other field keeps its default, including an empty article
     * list.
     */
    public static ErnaehrungProtokoll getEmptyProtokoll(MyDateTime aktuellerTag) {
        return new ErnaehrungProtokoll(aktuellerTag);
    }

    /**
     * Copies the content fields and deep-copies the article rows. EinsatzZusatzId, EinsatzDatum,
     * ZeitraumAb and ZeitraumBis are not copied and keep the new object's defaults.
     */
    private void copyForMoveStationaer(ErnaehrungProtokoll orig) {

        VerzehrtDurchschnitt = orig.VerzehrtDurchschnitt;
        Bezeichnung = orig.Bezeichnung;
        Menge = orig.Menge;
        Einheit = orig.Einheit;
        Form = orig.Form;
        Beschreibung = orig.Beschreibung;
        MahlzeitArt = orig.MahlzeitArt;
        Bemerkung = orig.Bemerkung;

        for (ErnaehrungProtokollArtikel origArtikel : orig.Artikel) {
            // Each row is a new object filled through updateValues, so the clone never shares rows
            // with the original. Reihenfolge, ZuordnungId and ProtokollId keep new-object defaults
            // because updateValues does not copy them. ModFlag 2 is set on each row, as on the
            // protocol clone.
            ErnaehrungProtokollArtikel cloneArtikel = new ErnaehrungProtokollArtikel();
            cloneArtikel.ModFlag = 2;
            cloneArtikel.updateValues(origArtikel);
            Artikel.add(cloneArtikel);
        }
    }

    public ErnaehrungProtokoll cloneForMoveStationaer() {
        ErnaehrungProtokoll theClone = new ErnaehrungProtokoll();
        theClone.ModFlag         = 2;

        theClone.copyForMoveStationaer(this);

        return theClone;
    }

    /**
     * Adds MengeFluessig of every non-header row as stored, without applying Anzahl or Verzehrt;
     * for example, rows of 200 and 150 plus a header row give 350.
     */
    public int getMengeFluessigkeit() {
        int ret = 0;
        for (ErnaehrungProtokollArtikel a : Artikel) {
            if (a.isHeaderArtikel())
                continue;
            ret += a.MengeFluessig;
        }
        return ret;
    }

    /**
     * Returns an empty string when ZeitraumAb is unset or flagFilter finds no GlobalInit for it;
     * otherwise returns that GlobalInit's InitCont text.
     */
    public String getZeitraumStringRepresentation() {
        if (ZeitraumAb == null)
            return "";

        GlobalInit gi = AppServices.flagFilter.findLatestInitAt(ZeitraumAb);
        if (gi == null)
            return "";

        else return gi.InitCont;
    }

    /**
     * Alle Felder gleich, bis auf Id und SyncStatus
     */
    public boolean hasEqualNonIdentityFields(ErnaehrungProtokoll proto) {

        // Null-aware date check: two nulls count as equal, and two set dates are compared with
        // equals. One null and one set date count as different.
        boolean zeitraumAbEqual  = (ZeitraumAb  != null && proto.ZeitraumAb  != null) ? ZeitraumAb.equals(proto.ZeitraumAb)   : (ZeitraumAb  == null && proto.ZeitraumAb  == null);
        boolean zeitraumBisEqual = (ZeitraumBis != null && proto.ZeitraumBis != null) ? ZeitraumBis.equals(proto.ZeitraumBis) : (ZeitraumBis == null && proto.ZeitraumBis == null);

        // EinsatzZusatzId, EinsatzDatum and the string fields are compared by calling equals on
        // this object's values, so those must be non-null here. The Artikel list is not part of
        // the comparison.
        return
            EinsatzZusatzId.equals(proto.EinsatzZusatzId) &&
            EinsatzDatum.equals(proto.EinsatzDatum) &&
            VerzehrtDurchschnitt == proto.VerzehrtDurchschnitt &&
            Bezeichnung.equals(proto.Bezeichnung) &&

            zeitraumAbEqual &&
            zeitraumBisEqual &&

            Menge == proto.Menge &&
            Einheit.equals(proto.Einheit) &&
            Form.equals(proto.Form) &&
            Beschreibung.equals(proto.Beschreibung) &&
            MahlzeitArt == proto.MahlzeitArt &&
            Bemerkung.equals(proto.Bemerkung);
    }

    /**
     * Liefert true zurück, wenn alle Artikel denselben Wert "Verzehrt" haben
     */
    public boolean isVerzehrtIdentisch() {

        if (Artikel == null)
            return false;

        // Holds the first non-header row's Verzehrt as the reference value; it stays null while
        // only header rows have been seen.
        Integer verzehrtValue = null;

        for (ErnaehrungProtokollArtikel a : Artikel) {
            if (a.isHeaderArtikel())
                continue;

            if (verzehrtValue == null)
                verzehrtValue = a.Verzehrt;

            if (verzehrtValue.intValue() != a.Verzehrt)
                return false;
        }

        // Also reached for an empty list or one with only header rows. Example: rows 100 and 100
        // give true, while rows 100 and 50 return false at the second row.
        return true;
    }

    /**
     * Copies the scalar content fields from newProto; EinsatzZusatzId and the Artikel list stay as
     * they are.
     */
    public void updateValues(ErnaehrungProtokoll newProto) {
        EinsatzDatum        = newProto.EinsatzDatum;
        VerzehrtDurchschnitt = newProto.VerzehrtDurchschnitt;
        Bezeichnung         = newProto.Bezeichnung;
        ZeitraumAb          = newProto.ZeitraumAb;
        ZeitraumBis         = newProto.ZeitraumBis;
        Menge               = newProto.Menge;
        Einheit             = newProto.Einheit;
        Form                = newProto.Form;
        Beschreibung        = newProto.Beschreibung;
        MahlzeitArt         = newProto.MahlzeitArt;
        Bemerkung           = newProto.Bemerkung;
    }

}
