/*
 * Maps nutrition kinds and amount units to numeric ids and localized labels, and finds the
 * constant again from either a label or an id. Kinds use 0, 4, 8 and 16, units use 40 to 43, and
 * both lookups return null when nothing matches.
 */
package de.peltevia.vivendimobil.data.classes;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil5.R;

public enum ErnaehrungEnum
{
    ART_GETRAENK(0, R.string.klient_ernaehrung_art_getraenk),
    ART_MAHLZEIT(4, R.string.klient_ernaehrung_art_mahlzeit),
    ART_SONDENKOST(8, R.string.klient_ernaehrung_art_sondenkost),
    ART_INFUSION(16, R.string.klient_ernaehrung_art_infusion),

    EINHEIT_PORTION(40, R.string.klient_ernaehrung_menge_einheit_portion),
    EINHEIT_STUECK(41, R.string.klient_ernaehrung_menge_einheit_stck),
    EINHEIT_G(42, R.string.klient_ernaehrung_menge_einheit_g),
    EINHEIT_ML(43, R.string.klient_ernaehrung_menge_einheit_ml);

    public int Id = 0;
    public int ResourceId = 0;


    ErnaehrungEnum(int pId, int pResourceId)
    {
        this.Id = pId;
        this.ResourceId = pResourceId;
    }

    /**
     * Reads the label from the app context on every call, so it reflects the resources currently
     * loaded.
     */
    public String getStringValue()
    {
        return Global.appContext.getString(this.ResourceId);
    }

    @Override
    public String toString()
    {
        return getStringValue();
    }

    /**
     * Matches the exact localized label, case-sensitively, so only text produced with the same
     * resources is recognized; a null argument throws.
     */
    public static ErnaehrungEnum getErnaehrungEnum(String pWert)
    {
        if (pWert.equals(ART_GETRAENK.getStringValue()))
            return ART_GETRAENK;

        else if (pWert.equals(ART_MAHLZEIT.getStringValue()))
            return ART_MAHLZEIT;

        else if (pWert.equals(ART_INFUSION.getStringValue()))
            return ART_INFUSION;

        else if (pWert.equals(ART_SONDENKOST.getStringValue()))
            return ART_SONDENKOST;

        else if (pWert.equals(EINHEIT_PORTION.getStringValue()))
            return EINHEIT_PORTION;

        else if (pWert.equals(EINHEIT_STUECK.getStringValue()))
            return EINHEIT_STUECK;

        else if (pWert.equals(EINHEIT_G.getStringValue()))
            return EINHEIT_G;

        else if (pWert.equals(EINHEIT_ML.getStringValue()))
            return EINHEIT_ML;

        else
            return null;
    }

    /**
     * Besides the listed ids, 1 is also read as ART_GETRAENK and 17 as ART_INFUSION. For example,
     * 17 gives ART_INFUSION while 12 gives null.
     */
    public static ErnaehrungEnum getErnaehrungEnum(int pId)
    {

        if (pId == ART_GETRAENK.Id || pId == 1)
            return ART_GETRAENK;

        else if (pId == ART_MAHLZEIT.Id)
            return ART_MAHLZEIT;

        else if (pId == ART_INFUSION.Id || pId == 17)
            return ART_INFUSION;

        else if (pId == ART_SONDENKOST.Id)
            return ART_SONDENKOST;

        else if (pId == EINHEIT_PORTION.Id)
            return EINHEIT_PORTION;

        else if (pId == EINHEIT_STUECK.Id)
            return EINHEIT_STUECK;

        else if (pId == EINHEIT_G.Id)
            return EINHEIT_G;

        else if (pId == EINHEIT_ML.Id)
            return EINHEIT_ML;

        else
            return null;
    }

}
