/*
 * Subclass of DaoModStatus for this package that adds nothing and only forwards its four
 * constructor arguments.
 */
package de.peltevia.vivendimobil.datasource.katalog;

import de.peltevia.vivendimobil.datasource.main.readonly.DaoModStatus;

public class DaoModStatusKatalog extends DaoModStatus {
    public DaoModStatusKatalog(Class entityClass, String tableName, String[] columnNames, Class idClass) {
        super(entityClass, tableName, columnNames, idClass);
    }
}
