/*
 * Lists what started a sync log entry, each with a numeric id and display text; getById restores a
 * constant from a stored id.
 */
package de.peltevia.vivendimobil.data.classes.LoggingEntry;

public enum SyncLogTrigger {
    MASTER_SYNC(0, "Master Sync"),
    PARTIAL_SYNC(1, "Partial Sync"),
    BACKGROUND_SYNC(2, "Background Sync"),
    AD_HOC_GET(3, "Ad Hoc Get"),
    AD_HOC_POST(4, "Ad Hoc Post"),
    /**
     * Ids are not in declaration order: PULL_TO_REFRESH has 6 and POST_SYNC_OUTPUT has 5. Ordinal
     * values therefore differ from ids, and lookups must go through getId or getById.
     */
    PULL_TO_REFRESH(6, "Pull to Refresh"),
    POST_SYNC_OUTPUT(5, " Sync Post");

    private final int id;
    private final String text;


    SyncLogTrigger(int id, String text) {
        this.id = id;
        this.text = text;
    }

    public static SyncLogTrigger getById(int id) {
        for (SyncLogTrigger slt : SyncLogTrigger.values()) {
            if (slt.getId() == id) {
                return slt;
            }
        }
        // Any unmatched id, such as 7 or -1, falls back to MASTER_SYNC.
        return SyncLogTrigger.MASTER_SYNC;
    }

    public int getId() {
        return id;
    }

    @Override
    public String toString() {
        return text;
    }

}
