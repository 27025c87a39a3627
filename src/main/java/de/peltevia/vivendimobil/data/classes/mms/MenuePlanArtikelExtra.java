/*
 * An allergen, additive or feature entry of a menu article, with name, short code and kind.
 */
package de.peltevia.vivendimobil.data.classes.mms;

import com.google.gson.annotations.SerializedName;

import de.peltevia.vivendimobil.data.classes.ObjectDB;

import java.io.Serializable;

public class MenuePlanArtikelExtra extends ObjectDB implements Serializable {

    private static final long serialVersionUID = -3161702039350420255L;

    public String Name = "";
    /**
     * Gson reads and writes this field under the JSON key ShortCut.
     */
    @SerializedName("ShortCut")
    public String Kuerzel = "";
    /**
     * Defaults to none. MenueArtikelExtraArt carries no SerializedName, so Gson matches it by
     * constant name.
     */
    public MenueArtikelExtraArt art = MenueArtikelExtraArt.none;

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof MenuePlanArtikelExtra)) {
            return false;
        }
        MenuePlanArtikelExtra other = (MenuePlanArtikelExtra) obj;
        // Equal when the ObjectDB part, name, short code and kind all match.
        return (super.equals(obj)
                && isFieldEqual(Name, other.Name)
                && isFieldEqual(Kuerzel, other.Kuerzel)
                && isFieldEqual(art, other.art));
    }
}
