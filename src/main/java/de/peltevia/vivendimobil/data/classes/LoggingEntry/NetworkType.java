/*
 * Maps numeric network ids to constants and display texts; getById is the lookup from a stored id
 * to a constant.
 */
package de.peltevia.vivendimobil.data.classes.LoggingEntry;

public enum NetworkType {
    UNKNOWN(0, "UNKNOWN"),
    WLAN(1, "WLAN"),
    MOBILE(2, "Mobile");

    private final int id;
    private final String text;


    NetworkType(int id, String text) {
        this.id = id;
        this.text = text;
    }

    public static NetworkType getById(int id) {
        for (NetworkType nt : NetworkType.values()) {
            if (nt.getId() == id) {
                return nt;
            }
        }
        // Ids with no matching constant fall back to WLAN, not UNKNOWN; for example getById(7)
        // returns WLAN.
        return NetworkType.WLAN;
    }

    public int getId() {
        return id;
    }

    /**
     * Returns the display text, which differs from the constant name for MOBILE ("Mobile").
     */
    @Override
    public String toString() {
        return text;
    }

}
