package de.peltevia.vivendimobil.data.classes.protokoll;

import com.google.gson.annotations.SerializedName;

/**
 * Levels of a protocol tree. The ids also serve as indexes into ProtStruktur.Pfad.
 */
public enum ProtNodeTyp {

    @SerializedName("-1")
    Unbekannt(-1),
    @SerializedName("0")
    Root(0),
    @SerializedName("1")
    Seite(1),
    @SerializedName("2")
    Abschnitt(2),
    @SerializedName("3")
    Frage(3);

    public int Id;

    ProtNodeTyp(int id) {
        this.Id = id;
    }

    /**
     * Returns the level with the given id, or Unbekannt for anything else.
     */
    public static ProtNodeTyp getById(int id) {
        for (ProtNodeTyp e : values()) {
            if (e.Id == id) {
                return e;
            }
        }
        return Unbekannt;
    }
}
