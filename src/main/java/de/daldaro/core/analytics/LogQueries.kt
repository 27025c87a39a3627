/*
 * Runs the SQL for the log table through a SqlDriver: two reads that map each row to a Log or to a
 * caller's mapper, one insert and three deletes. Every write calls notifyQueries with the table
 * name log after its statement has run. The read queries register their listeners under that same
 * name, so live queries re-run after any change. The integer passed with each statement identifies
 * it to the driver, which can use it to cache the prepared statement.
 */
package de.daldaro.core.analytics

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

public class LogQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * Reads columns by position 0 to 4 in SELECT order. The !! makes a NULL in any column throw
   * instead of reaching the mapper.
   */
  public fun <T : Any> selectAll(mapper: (
    id: String,
    timestamp: String,
    logType: String,
    keys: String,
    values: String,
  ) -> T): Query<T> = Query(1_220_761_334, arrayOf("log"), driver, "Log.sq", "selectAll", """
  |SELECT log.id, log.timestamp, log.logType, log.keys, log."values"
  |FROM log
  """.trimMargin(), { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)!!
    )
  }
  )

  /**
   * The default mapper packs the five columns into a Log in declaration order.
   */
  public fun selectAll(): Query<Log> = selectAll { id, timestamp, logType, keys, values ->
    Log(
      id,
      timestamp,
      logType,
      keys,
      values
    )
  }

  /**
   * Built as a SelectWithLimitQuery so the limit is bound each time the query executes, including
   * re-runs after a change to log.
   */
  public fun <T : Any> selectWithLimit(value: Long, mapper: (
    id: String,
    timestamp: String,
    logType: String,
    keys: String,
    values: String,
  ) -> T): Query<T> = SelectWithLimitQuery(value) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)!!
    )
  }

  public fun selectWithLimit(value_: Long): Query<Log> = selectWithLimit(value_) { id, timestamp, logType, keys, values ->
    Log(
      id,
      timestamp,
      logType,
      keys,
      values
    )
  }

  /**
   * Parameters are bound at zero-based positions that match the column list, so id goes to index 0
   * and the values field goes to index 4.
   */
  public fun insert(log: Log): QueryResult<Long> {
    val result = driver.execute(718_484_584, """
        |INSERT INTO log(id, timestamp, logType, keys, "values")
        |VALUES (?, ?, ?, ?, ?)
        """.trimMargin(), 5) {
            bindString(0, log.id)
            bindString(1, log.timestamp)
            bindString(2, log.logType)
            bindString(3, log.keys)
            bindString(4, log.`values`)
          }
    notifyQueries(718_484_584) { emit ->
      emit("log")
    }
    return result
  }

  public fun deleteById(id: String): QueryResult<Long> {
    val result = driver.execute(-1_685_484_980, """
        |DELETE FROM log
        |WHERE id = ?
        """.trimMargin(), 1) {
            bindString(0, id)
          }
    notifyQueries(-1_685_484_980) { emit ->
      emit("log")
    }
    return result
  }

  public fun deleteAll(): QueryResult<Long> {
    val result = driver.execute(-1_716_939_801, """DELETE FROM log""", 0)
    notifyQueries(-1_716_939_801) { emit ->
      emit("log")
    }
    return result
  }

  /**
   * The subquery has no ORDER BY, so which rows are deleted follows the order SQLite returns them
   * in. With value 3 and ten rows, seven rows remain.
   */
  public fun deleteWithLimit(value: Long): QueryResult<Long> {
    val result = driver.execute(-906_558_373, """
        |DELETE FROM log
        |WHERE id IN (SELECT id FROM log LIMIT ?)
        """.trimMargin(), 1) {
            bindLong(0, value)
          }
    notifyQueries(-906_558_373) { emit ->
      emit("log")
    }
    return result
  }

  /**
   * Listeners attach to the driver under the table name log, the same name every write in this
   * class emits.
   */
  public inner class SelectWithLimitQuery<out T : Any>(
    public val value: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("log", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("log", listener = listener)
    }

    /**
     * The value is bound as the LIMIT on every execution, so a value of 2 returns at most two rows
     * and a value of 0 returns none.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(2_062_549_034, """
    |SELECT log.id, log.timestamp, log.logType, log.keys, log."values"
    |FROM log
    |LIMIT ?
    """.trimMargin(), mapper, 1) {
          bindLong(0, value)
        }

    override fun toString(): String = "Log.sq:selectWithLimit"
  }
}
