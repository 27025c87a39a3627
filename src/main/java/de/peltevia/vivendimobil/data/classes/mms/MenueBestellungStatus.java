/*
 * Order states, each pairing a numeric id with a display text.
 */
package de.peltevia.vivendimobil.data.classes.mms;

public enum MenueBestellungStatus {

    KeinStatus(0, "Kein Status"),
    Eingelesen(1, "Eingelesen"),
    InBearbeitung(2, "In Bearbeitung"),
    Abgeschlossen(3, "Abgeschlossen"),
    Abgelehnt(4, "Abgelehnt"),
    Stoniert(5, "Storniert");

    private final Integer id;
    private final String text;

    MenueBestellungStatus(Integer id, String text) {
        this.id = id;
        this.text = text;
    }

    /**
     * Returns the constant whose id equals the argument. A null or unknown id, such as 9, matches
     * nothing and falls back to KeinStatus.
     */
    public static MenueBestellungStatus getById(Integer id) {
        for (MenueBestellungStatus z : values()) {
            if (z.id.equals(id)) {
                return z;
            }
        }
        return KeinStatus;
    }

    public Integer getId() {
        return id;
    }

    public String getString() {
        return text;
    }
}
