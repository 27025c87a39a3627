/*
 * Kinds of rating capture (none, at rest, on movement) with numeric ids. getById falls back to
 * Keine; Keine's null Id is skipped, so getById never unboxes it.
 */
package de.peltevia.vivendimobil.data.classes.schmerzprotokoll;

public enum SchmerzBewertungTyp {
    Keine(null),
    Ruhe(0),
    Bewegung(1);


    public Integer Id;

    SchmerzBewertungTyp(Integer id) {
        this.Id = id;
    }

    public static SchmerzBewertungTyp getById(int value) {
        for (SchmerzBewertungTyp e : values()) {
            if (e.Id != null && e.Id == value) return e;
        }
        return Keine;
    }
}
