/*
 * Maps numeric ids to modes of self and external assessment, with getById falling back to
 * Ungueltig.
 */
package de.peltevia.vivendimobil.data.classes;

public enum FremdeinschaetzungEnum {
    Ungueltig(-1),
    NurSelbsteinschaetzung(0),
    SelbstFremdStandardSelbst(1),
    SelbstFremdStandardFremd(2),
    NurFremdeinschaetzung(3);

    public int Id;

    // private Constructor
    FremdeinschaetzungEnum(int id) { Id = id; }

    /**
     * An unknown id, for example 7, returns Ungueltig rather than null.
     */
    public static FremdeinschaetzungEnum getById(int id) {
        for (FremdeinschaetzungEnum entry : values()) {
            if (entry.Id == id) {
                return entry;
            }
        }
        return Ungueltig;
    }
}
