/*
 * Kinds of extra entry attached to a menu article, each with a numeric id.
 */
package de.peltevia.vivendimobil.data.classes.mms;

public enum MenueArtikelExtraArt {

    none(0),
    allergie(1),
    merkmal(2),
    zusatzstoff(3);

    public int Id;

    MenueArtikelExtraArt(int id) {
        this.Id = id;
    }

    /**
     * Searches the constants one by one; an unmatched id such as 7 yields none, never null.
     */
    public static MenueArtikelExtraArt getById(int id) {
        for (MenueArtikelExtraArt e : values()) {
            if (e.Id == id) {
                return e;
            }
        }
        return none;
    }
}
