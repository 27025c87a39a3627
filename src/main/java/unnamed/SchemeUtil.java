package unnamed;

import net.zetetic.database.sqlcipher.SQLiteDatabase;

/**
 * Creates the tables of a migration step one after another (CatalogDatabase).
 */
public final class SchemeUtil {
    private SchemeUtil() {
    }

    /**
     * Creates {@code table} from the column definitions in {@code columns} and returns the column
     * builder for the next table, already holding {@code _id} and the integer column
     * {@code firstColumn}.
     */
    public static TaskHandler executeSqlAndWrap(StringBuilder columns, EncryptedDbHelper helper, SQLiteDatabase db, String table, String firstColumn) {
        helper.createTable(db, table, columns.toString());
        TaskHandler next = new TaskHandler(7);
        next.addIdColumn();
        next.addIntegerColumn(firstColumn);
        return next;
    }
}
