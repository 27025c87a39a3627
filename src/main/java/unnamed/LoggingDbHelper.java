/*
 * Holds the single, lazily created helper for the logging database file, built from the
 * application context with DaoHolderLogging as its class argument. getInstance creates it on first
 * use and throws IllegalArgumentException if Global.appContext is still null. deleteAndReset drops
 * the helper, so the next getInstance call builds a fresh one.
 */
package unnamed;

import android.content.Context;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.datasource.DaoHolderLogging;

public final class LoggingDbHelper extends EncryptedDbHelper {
    public static LoggingDbHelper instance;

    public LoggingDbHelper(Context context, String str, int i, Class cls) {
        super(context, str, i, cls);
    }

    public static synchronized LoggingDbHelper getInstance() {
        LoggingDbHelper loggingDbHelper;
        synchronized (LoggingDbHelper.class) {
            if (instance == null) {
                Context context = Global.appContext;
                if (context != null) {
                    instance = new LoggingDbHelper(context, "vivendimobil_logging.db", 1, DaoHolderLogging.class);
                } else {
                    throw new IllegalArgumentException("Context nicht vorhanden (null)");
                }
            }
            loggingDbHelper = instance;
        }
        return loggingDbHelper;
    }

    @Override
    public final void deleteAndReset() {
        super.deleteAndReset();
        // Clearing the field after the base reset makes getInstance build a new helper next time.
        instance = null;
    }

    @Override
    public final String getDatabaseName() {
        return "vivendimobil_logging.db";
    }
}
