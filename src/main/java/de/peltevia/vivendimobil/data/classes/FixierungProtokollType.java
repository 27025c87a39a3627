/*
 * Defines the kinds of log entry for a restraint record, each with a numeric Id, a label read from
 * string resources and a second index ZusatzId running 0 to 4. Gson maps each constant to and from
 * its Id written as a string. The two getters turn either number back into a constant.
 * getTypenList builds the list of Ids offered for selection.
 */
package de.peltevia.vivendimobil.data.classes;

import com.google.gson.annotations.SerializedName;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil5.R;

import java.util.List;

public enum FixierungProtokollType {
    @SerializedName("0")
    Automatisch(0, R.string.fixierung_protokoll_automatisch, 0),
    @SerializedName("2")
    Loeschen(2, R.string.fixierung_protokoll_loeschen, 1),
    @SerializedName("4")
    Start(4, R.string.fixierung_protokoll_start, 2),
    @SerializedName("8")
    Ende(8, R.string.fixierung_protokoll_ende, 3),
    @SerializedName("16")
    Kontrolle(16, R.string.fixierung_protokoll_kontrolle, 4);


    String Bezeichnung = "";
    int Id;
    int ZusatzId;

    FixierungProtokollType(int id, int text, int zusatzId) {
        Id = id;
        // The label is resolved once, when the enum class is initialised, so Global.appContext
        // must already be set before any constant is first used.
        Bezeichnung = Global.appContext.getResources().getString(text);
        ZusatzId = zusatzId;
    }

    /**
     * A linear scan over the constants; an unknown id falls back to Loeschen, so getById(1)
     * returns Loeschen rather than null.
     */
    public static FixierungProtokollType getById(int id) {
        for (FixierungProtokollType fp : FixierungProtokollType.values()) {
            if (fp.Id == id) return fp;
        }
        return Loeschen;
    }

    /**
     * Works like getById but on ZusatzId, so getByZusatzId(2) gives Start and getByZusatzId(5)
     * gives Loeschen.
     */
    public static FixierungProtokollType getByZusatzId(int id) {
        for (FixierungProtokollType fp : FixierungProtokollType.values()) {
            if (fp.ZusatzId == id) return fp;
        }
        return Loeschen;
    }

    /**
     * Yields Ids in a fixed order: true gives [4, 8, 16] and false gives [4, 8]; Automatisch and
     * Loeschen are never offered.
     */
    public static List<Integer> getTypenList(boolean withKontrollprotokoll) {
        List<Integer> liste = new MyArrayList<>();

        liste.add(Start.getId());
        liste.add(Ende.getId());
        if (withKontrollprotokoll) liste.add(Kontrolle.getId());

        return liste;
    }

    public int getId() { return Id; }

    @Override
    public String toString() { return Bezeichnung; }

}
