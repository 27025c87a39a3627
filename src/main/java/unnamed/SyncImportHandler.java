package unnamed;

import de.peltevia.vivendimobil.assist.AssistNoVivendiUserException;

/**
 * Imports what one {@link SyncResult} step received: {@link SyncResult#storeData} creates it with
 * {@code createResult()} and ImportMapper hands it the response through {@link #process}, off the
 * main thread. It counts what was stored; {@code SyncResult.getResultCode()} reports that count,
 * and {@code fail} sets {@code resultCode} 0 and {@code errorCode} 1.
 */
public abstract class SyncImportHandler {
    public int resultCode = 0;
    public int errorCode = 0;
    public int count = 0;
    public int errorCount = 0;
    public boolean active = false;
    /** A full sync (the SyncResult's finished flag): the handler replaces what it imports. */
    public boolean fullSync = false;
    public boolean useCache = false;
    public boolean needsLogout = false;
    public Object payload;

    /** Writes the received object into the database. */
    public abstract void process(Object data) throws AssistNoVivendiUserException;

    public final void setCount(int count) {
        this.count = count;
        this.resultCode = count;
    }

    public final void addCount(int n) {
        setCount(this.count + n);
    }

    /** Counts the stored entries of a received array; null counts nothing. */
    public final void countItems(Object[] items) {
        if (items != null) {
            addCount(items.length);
        }
    }

    /** Imports the received object and gives the number of entries it stored (what a post's observer sums up). */
    public final Integer handle(Object data) throws AssistNoVivendiUserException {
        process(data);
        return count;
    }
}
