/*
 * Creates the Android SQLite driver for the SDK database, using the generated schema to create or
 * migrate the database file named below.
 */
package de.daldaro.sdk.database

import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import de.daldaro.core.mobile.DaldaroInitContext
import de.daldaro.sdk.DaldaroSdkDatabase

fun createDriver(context: DaldaroInitContext): SqlDriver =
  AndroidSqliteDriver(
    DaldaroSdkDatabase.Companion.Schema,
    context.androidContext,
    "daldaro-sdk-database.db",
  )
