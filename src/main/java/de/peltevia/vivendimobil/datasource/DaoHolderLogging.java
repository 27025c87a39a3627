/*
 * Creates the single logging DAO once, in a static initializer, bound to the "sync_logging" string
 * and LoggingDbHelper.class.
 */
package de.peltevia.vivendimobil.datasource;

import de.peltevia.vivendimobil.data.classes.LoggingEntry.LoggingEntry;
import de.peltevia.vivendimobil.datasource.logging.DaoLogging;

import unnamed.LoggingDbHelper;

public class DaoHolderLogging {

    public static final DaoLogging logging;

    static {
        logging = new DaoLogging(LoggingEntry.class, "sync_logging", DaoLogging.COLUMNS, LoggingDbHelper.class);
    }

}
