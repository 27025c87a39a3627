/*
 * Empties the log, contract and permission tables but leaves the schema in place.
 */
package de.daldaro.core.mobile.database

import de.daldaro.core.DaldaroCoreDatabase

public fun DaldaroCoreDatabase.reset(): Unit {
    logQueries.deleteAll()
    contractQueries.deleteAll()
    permissionQueries.deleteAll()
}
