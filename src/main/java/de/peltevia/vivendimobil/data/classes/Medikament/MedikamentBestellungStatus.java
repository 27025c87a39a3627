/*
 * Order states with stored ids 0 to 3 plus 20 and 21, each paired with an icon id and an optional
 * string resource where -1 means no label.
 */
package de.peltevia.vivendimobil.data.classes.Medikament;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil5.R;

public enum MedikamentBestellungStatus
{
    Vorgemerkt(0, R.id.icon_shoppingcart, R.string.medi_state_vorgemerkt),
    Bestellt(1, R.id.icon_ordered, R.string.medi_state_bestellt),
    Zugebrucht(2, R.id.icon_delivered, R.string.medi_state_geliefert),
    Storniert(3, R.id.icon_empty, -1),
    GedrucktArzt(20, R.id.icon_empty, -1),
    GesdrucktLieferant(21, R.id.icon_empty, -1);

    public int Id;
    int StringId;
    int IconId;

    MedikamentBestellungStatus(int id, int iconId, int stringId)
    {
        Id = id;
        StringId = stringId;
        IconId = iconId;
    }

    /**
     * Unmatched ids such as 4 or 22 fall back to Vorgemerkt.
     */
    public static MedikamentBestellungStatus getById(int id)
    {

        for(MedikamentBestellungStatus e : values())
        {

            if(e.Id == id) return e;

        }

        return Vorgemerkt;
    }

    public int getIconId()
    {
        return IconId;
    }

    @Override
    public String toString()
    {
        // Storniert, GedrucktArzt and GesdrucktLieferant have -1 and yield an empty string; the
        // other three read their label through Global.appContext.
        if(StringId > -1)
            return Global.appContext.getString(StringId);

        return "";
    }
}
