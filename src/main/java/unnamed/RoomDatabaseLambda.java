/*
 * Binds a RoomDatabase to a one-argument function, and invoke passes it together with the argument
 * to one of three static RoomDatabase functions picked by switching_field.
 */
package unnamed;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.functions.Function1;

public final class RoomDatabaseLambda implements Function1 {
    /**
     * 0 and every value except 1 expect a SupportSQLiteDatabase argument, while 1 expects a
     * DatabaseConfiguration.
     */
    public final int switching_field;
    public final RoomDatabase database;

    public RoomDatabaseLambda(RoomDatabase database, int i) {
        this.switching_field = i;
        this.database = database;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object object) {
        return switch (this.switching_field) {
            case 0 -> RoomDatabase.b(this.database, (SupportSQLiteDatabase) object);
            case 1 -> RoomDatabase.c(this.database, (DatabaseConfiguration) object);
            default -> RoomDatabase.a(this.database, (SupportSQLiteDatabase) object);
        };
    }
}
