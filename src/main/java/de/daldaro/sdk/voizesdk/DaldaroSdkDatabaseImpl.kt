package de.daldaro.sdk.voizesdk

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import de.daldaro.sdk.DaldaroSdkDatabase
import kotlin.reflect.KClass

/**
 * Implements DaldaroSdkDatabase on a single driver. The SDK database declares no tables of its own,
 * so it only offers transactions.
 */
internal class DaldaroSdkDatabaseImpl(
  driver: SqlDriver,
) : TransacterImpl(driver), DaldaroSdkDatabase {
  public object Schema : SqlSchema<QueryResult.Value<Unit>> {
    override val version: Long
      get() = 1

    override fun create(driver: SqlDriver): QueryResult.Value<Unit> = QueryResult.Unit

    override fun migrate(
      driver: SqlDriver,
      oldVersion: Long,
      newVersion: Long,
      vararg callbacks: AfterVersion,
    ): QueryResult.Value<Unit> {
      // With a single version there are no steps, only the callbacks in the range to run.
      callbacks.filter { it.afterVersion in oldVersion until newVersion }
        .sortedBy { it.afterVersion }
        .forEach { it.block(driver) }
      return QueryResult.Unit
    }
  }
}

/**
 * Lets callers write DaldaroSdkDatabase::class.newInstance(driver) without referring to the
 * internal implementation.
 */
public fun KClass<DaldaroSdkDatabase>.newInstance(driver: SqlDriver): DaldaroSdkDatabase =
    DaldaroSdkDatabaseImpl(driver)

/**
 * Exposes Schema so a driver can create or migrate the database before newInstance is called.
 */
public val KClass<DaldaroSdkDatabase>.schema: SqlSchema<QueryResult.Value<Unit>>
  get() = DaldaroSdkDatabaseImpl.Schema
