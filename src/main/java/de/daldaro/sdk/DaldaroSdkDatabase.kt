/*
 * Declares the SQLDelight database type. Its companion exposes the schema and a driver-taking
 * factory, both obtained through extension functions on the interface's KClass.
 */
package de.daldaro.sdk

import app.cash.sqldelight.Transacter
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import de.daldaro.sdk.voizesdk.newInstance
import de.daldaro.sdk.voizesdk.schema

public interface DaldaroSdkDatabase : Transacter {
  public companion object {
    public val Schema: SqlSchema<QueryResult.Value<Unit>>
      get() = DaldaroSdkDatabase::class.schema

    /**
     * Lets callers write DaldaroSdkDatabase(driver) as if calling a constructor.
     */
    public operator fun invoke(driver: SqlDriver): DaldaroSdkDatabase =
        DaldaroSdkDatabase::class.newInstance(driver)
  }
}
