/*
 * One entry of a menu plan, with position, date, order date, article and category references, the
 * linked objects and a group string.
 */
package de.peltevia.vivendimobil.data.classes.mms;

import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.ObjectDB;

public class MenuePlanItem extends ObjectDB {

    private static final long serialVersionUID = -8027403317913777186L;

    public int Position = 0;
    public MyDateTime Datum = new MyDateTime();
    public MyDateTime BestellDatum = new MyDateTime();
    /**
     * ArtikelRef and KategorieRef hold ids, while Artikel and Kategorie hold the linked objects
     * and start as null.
     */
    public Integer ArtikelRef = null;
    public MenuePlanArtikel Artikel = null;
    public Integer KategorieRef = null;
    public MenuePlanKategorie Kategorie = null;
    public String Gruppe = "";

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof MenuePlanItem)) {
            return false;
        }
        MenuePlanItem other = (MenuePlanItem) obj;
        // Compares ArtikelRef and KategorieRef, not the linked Artikel or Kategorie objects. Two
        // items with the same ids are therefore equal regardless of what has been loaded into
        // them.
        return (super.equals(obj)
                && isFieldEqual(Position, other.Position)
                && isFieldEqual(Datum, other.Datum)
                && isFieldEqual(BestellDatum, other.BestellDatum)
                && isFieldEqual(ArtikelRef, other.ArtikelRef)
                && isFieldEqual(KategorieRef, other.KategorieRef)
                && isFieldEqual(Gruppe, other.Gruppe));
    }
}
