/*
 * Holds one sync request, namely its target URI, a name and the encrypted SQLite database it uses,
 * plus a mutable attempt count and finished and cancelled flags that start at zero and false.
 */
package unnamed;

import android.net.Uri;

import net.zetetic.database.sqlcipher.SQLiteDatabase;

public final class SyncRequest {
    public final Uri uri;
    public final String name;
    public final SQLiteDatabase database;
    public int attempts = 0;
    public boolean finished;
    public boolean cancelled;

    public SyncRequest(Uri uri, String name, SQLiteDatabase database) {
        this.uri = uri;
        this.name = name;
        this.database = database;
    }

}
