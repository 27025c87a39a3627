/*
 * Runs insert, delete and select statements on the serializedModelInfo table through an SqlDriver,
 * returning rows either as SerializedModelInfo or through a caller-supplied mapper. Each write
 * executes its statement and then calls notifyQueries with the table name. That reaches listeners
 * which the select queries register on the driver for the same table, so live queries re-run after
 * changes. Selects are lazy Query objects: the SQL runs only when the query is executed, binding
 * the values captured at construction. Columns are read by position in the order name, version,
 * files.
 */
package de.daldaro.core.modelmanager

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlPreparedStatement

public class SerializedModelInfoQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * Removes every row and returns the driver's result for the statement, which carries its
   * changed-row count.
   */
  public fun deleteAll(): QueryResult<Long> {
    val result = driver.execute(-1353801828, """DELETE FROM serializedModelInfo""", 0)
    // Notifying after execute means listeners re-query against the new table state; without it,
    // active selects would not refresh.
    notifyQueries(-1353801828) { emit ->
      emit("serializedModelInfo")
    }
    return result
  }

  public fun deleteByNameAndVersion(name: String, version: String): QueryResult<Long> {
    // The argument 2 is the parameter count and must match the two placeholders; bindString
    // indexes start at zero.
    val result = driver.execute(-1455469048, """
        |DELETE FROM serializedModelInfo
        |WHERE name = ? AND version = ?
        """.trimMargin(), 2) {
          bindString(0, name)
          bindString(1, version)
        }
    notifyQueries(-1455469048) { emit ->
      emit("serializedModelInfo")
    }
    return result
  }

  /**
   * With OR REPLACE, a row that conflicts with a unique or primary key constraint declared on the
   * table is replaced instead of the insert failing.
   */
  public fun insert(serializedModelInfo: SerializedModelInfo): QueryResult<Long> {
    val result = driver.execute(-1745367853, """
        |INSERT OR REPLACE INTO serializedModelInfo(name, version, files)
        |VALUES (?, ?, ?)
        """.trimMargin(), 3) {
          bindString(0, serializedModelInfo.name)
          bindString(1, serializedModelInfo.version)
          bindString(2, serializedModelInfo.files)
        }
    notifyQueries(-1745367853) { emit ->
      emit("serializedModelInfo")
    }
    return result
  }

  /**
   * The mapper gets non-null strings because the !! throws NullPointerException if any column is
   * NULL.
   */
  public fun <T : Any> selectByName(name: String, mapper: (
    name: String,
    version: String,
    files: String,
  ) -> T): Query<T> = SelectByNameQuery(name) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!
    )
  }

  /**
   * Convenience overload that builds SerializedModelInfo directly from the three columns.
   */
  public fun selectByName(name: String): Query<SerializedModelInfo> = selectByName(name) { name_,
      version, files ->
    SerializedModelInfo(
      name_,
      version,
      files
    )
  }

  public fun <T : Any> selectByNameAndVersion(
    name: String,
    version: String,
    mapper: (
      name: String,
      version: String,
      files: String,
    ) -> T,
  ): Query<T> = SelectByNameAndVersionQuery(name, version) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!
    )
  }

  public fun selectByNameAndVersion(name: String, version: String): Query<SerializedModelInfo> =
      selectByNameAndVersion(name, version) { name_, version_, files ->
    SerializedModelInfo(
      name_,
      version_,
      files
    )
  }

  /**
   * The table-name array tells the Query which change notifications make it re-run.
   */
  public fun <T : Any> selectAll(mapper: (
    name: String,
    version: String,
    files: String,
  ) -> T): Query<T> = Query(1583899307, arrayOf("serializedModelInfo"), driver,
      "SerializedModelInfo.sq", "selectAll",
      """
      |SELECT serializedModelInfo.name, serializedModelInfo.version, serializedModelInfo.files
      |FROM serializedModelInfo
      """.trimMargin()) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!
    )
  }

  public fun selectAll(): Query<SerializedModelInfo> = selectAll { name, version, files ->
    SerializedModelInfo(
      name,
      version,
      files
    )
  }

  /**
   * Listeners are keyed on the whole table, so a write to any row notifies this query, not only
   * writes to rows with the captured name.
   */
  private inner class SelectByNameQuery<out T : Any>(
    public val name: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("serializedModelInfo", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("serializedModelInfo", listener = listener)
    }

    /**
     * Called on every execution, so name is bound anew each time and the driver feeds the cursor
     * to the given mapper.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(1473378872, """
    |SELECT serializedModelInfo.name, serializedModelInfo.version, serializedModelInfo.files
    |FROM serializedModelInfo
    |WHERE name = ?
    """.trimMargin(), mapper, 1) {
      bindString(0, name)
    }

    override fun toString(): String = "SerializedModelInfo.sq:selectByName"
  }

  /**
   * Matches only rows whose name and version both equal the captured values.
   */
  private inner class SelectByNameAndVersionQuery<out T : Any>(
    public val name: String,
    public val version: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("serializedModelInfo", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("serializedModelInfo", listener = listener)
    }

    /**
     * Binding order follows the placeholders, name at index 0 and version at index 1; swapped
     * indexes would compare against the wrong columns.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(928594777, """
    |SELECT serializedModelInfo.name, serializedModelInfo.version, serializedModelInfo.files
    |FROM serializedModelInfo
    |WHERE name = ? AND version = ?
    """.trimMargin(), mapper, 2) {
      bindString(0, name)
      bindString(1, version)
    }

    /**
     * Label naming the source file and query, as the selectByName query does.
     */
    override fun toString(): String = "SerializedModelInfo.sq:selectByNameAndVersion"
  }
}
