/*
 * Maps numeric sync log level ids to constants with display texts; getById turns a stored id back
 * into a constant.
 */
package de.peltevia.vivendimobil.data.classes.LoggingEntry;

public enum SyncLogLevel {
    /**
     * NO_LOGGING prints as "No" through toString.
     */
    NO_LOGGING(0, "No"),
    VERBOSE(1, "VERBOSE"),
    INFO(2, "INFO");

    private final int id;
    private final String text;


    SyncLogLevel(int id, String text) {
        this.id = id;
        this.text = text;
    }

    public static SyncLogLevel getById(int id) {
        for (SyncLogLevel sll : SyncLogLevel.values()) {
            if (sll.getId() == id) {
                return sll;
            }
        }
        // Unknown ids fall back to VERBOSE rather than NO_LOGGING, so an unrecognised stored level
        // still logs.
        return SyncLogLevel.VERBOSE;
    }

    public int getId() {
        return id;
    }

    @Override
    public String toString() {
        return text;
    }

}
