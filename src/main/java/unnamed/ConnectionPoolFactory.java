/*
 * Defers building a Room connection pool until invoke runs, passing the stored SQLite driver and
 * file name to one of three ConnectionPoolImpl methods chosen by the variant.
 */
package unnamed;

import androidx.room.coroutines.ConnectionPoolImpl;
import androidx.sqlite.SQLiteDriver;

import kotlin.jvm.functions.Function0;

public final class ConnectionPoolFactory implements Function0 {

    public final int variant;
    public final SQLiteDriver driver;
    public final String fileName;

    public ConnectionPoolFactory(SQLiteDriver sQLiteDriver, String str, int i) {
        this.variant = i;
        this.driver = sQLiteDriver;
        this.fileName = str;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return ConnectionPoolImpl.b(this.driver, this.fileName);
            case 1:
                return ConnectionPoolImpl.c(this.driver, this.fileName);
            // Reached by every variant except 0 and 1.
            default:
                return ConnectionPoolImpl.d(this.driver, this.fileName);
        }
    }
}
