/*
 * Menu plan article with name, short code, description, nutrition values and image URLs. Its
 * allergens, additives and features are held both as string fields and as lists of
 * MenuePlanArtikelExtra. Equality compares the scalar fields only.
 */
package de.peltevia.vivendimobil.data.classes.mms;

import de.peltevia.vivendimobil.data.classes.ObjectDB;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class MenuePlanArtikel extends ObjectDB implements Serializable {

    private static final long serialVersionUID = 3518295024302422313L;

    public String Name = "";
    public String Kuerzel = "";
    public String Beschreibung = "";
    /**
     * Starts as zero rather than null.
     */
    public BigDecimal BE = new BigDecimal(0);
    public int KJ = 0;
    public int KCAL = 0;
    public String SmallImageUrl = "";
    public String ImageUrl = "";
    /**
     * These three strings take part in equals; the three lists below do not.
     */
    public String AllergienIds = "";
    public String ZusatzstoffeIds = "";
    public String MerkmaleIds = "";
    public List<MenuePlanArtikelExtra> Allergien = new ArrayList<>();
    public List<MenuePlanArtikelExtra> Zusatzstoffe = new ArrayList<>();
    public List<MenuePlanArtikelExtra> Merkmale = new ArrayList<>();

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof MenuePlanArtikel)) {
            return false;
        }
        MenuePlanArtikel other = (MenuePlanArtikel) obj;
        // Equality covers the ObjectDB part and every scalar field, including the three id
        // strings. It leaves out the Allergien, Zusatzstoffe and Merkmale lists, so two articles
        // with the same id strings are equal even if their loaded lists differ.
        return (super.equals(obj)
                && isFieldEqual(Name, other.Name)
                && isFieldEqual(Kuerzel, other.Kuerzel)
                && isFieldEqual(Beschreibung, other.Beschreibung)
                && isFieldEqual(BE, other.BE)
                && isFieldEqual(KJ, other.KJ)
                && isFieldEqual(KCAL, other.KCAL)
                && isFieldEqual(SmallImageUrl, other.SmallImageUrl)
                && isFieldEqual(ImageUrl, other.ImageUrl)
                && isFieldEqual(AllergienIds, other.AllergienIds)
                && isFieldEqual(ZusatzstoffeIds, other.ZusatzstoffeIds)
                && isFieldEqual(MerkmaleIds, other.MerkmaleIds));
    }
}
