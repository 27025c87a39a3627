/*
 * Builds the Android SQLite driver for the core database from the generated schema, opening a
 * fixed database file name through the app's Android context.
 */
package de.daldaro.core.mobile.database

import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import de.daldaro.core.DaldaroCoreDatabase
import de.daldaro.core.mobile.DaldaroInitContext

public fun createDriver(context: DaldaroInitContext): SqlDriver =
    AndroidSqliteDriver(
        DaldaroCoreDatabase.Schema,
        context.androidContext,
        "daldaro-core-database.db",
    )
