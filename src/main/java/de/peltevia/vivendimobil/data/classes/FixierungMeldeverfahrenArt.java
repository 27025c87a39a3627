/*
 * Kinds of restraint report, each with a numeric id that Gson also uses as its JSON value, and a
 * localized label. getById turns an id back into a constant, and toString returns the label.
 */
package de.peltevia.vivendimobil.data.classes;

import com.google.gson.annotations.SerializedName;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil5.R;

public enum FixierungMeldeverfahrenArt
{
    @SerializedName("-1")
    Ungueltig(-1, R.string.fixierung_meldeverfahren_ungueltig),
    @SerializedName("0")
    Meldung(0, R.string.fixierung_meldeverfahren_meldung),
    @SerializedName("1")
    Verlaengerung(1, R.string.fixierung_meldeverfahren_verlaengerung),
    @SerializedName("2")
    Aufhebung(2, R.string.fixierung_meldeverfahren_aufhebung);

    /**
     * Declared as Integer, so the comparison in getById unboxes it to an int.
     */
    Integer Id;
    String Bezeichnung = "";

    FixierungMeldeverfahrenArt(int value, int resId)
    {
        this.Id = value;
        // The label is read from the app context once, when the enum is first loaded.
        // Global.appContext must therefore be set before then, and the text keeps the language
        // active at that time.
        this.Bezeichnung = Global.appContext.getResources().getString(resId);
    }

    /**
     * An id without a matching constant, for example 5, returns Ungueltig instead of null.
     */
    public static FixierungMeldeverfahrenArt getById(int value)
    {
        for (FixierungMeldeverfahrenArt art : FixierungMeldeverfahrenArt.values())
        {
            if (art.Id == value)
                return art;
        }
        return Ungueltig;
    }

    public int getId()
    {
        return Id;
    }

    @Override
    public String toString()
    {
        return Bezeichnung;
    }
}
