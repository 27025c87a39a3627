/*
 * Reads and writes rows of the permission table through a SqlDriver, turning the speakerId, type
 * and permitted columns into a Permission or a caller-mapped value. The select functions return
 * Query objects that run their SQL only when executed. Each mutating function runs its statement
 * and then notifies listeners on the "permission" table key, so queries watching that key learn of
 * inserts and deletes.
 */
package de.daldaro.core.permission

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

public class PermissionQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * The mapper gets the columns in SELECT order, and the !! assertions throw if the cursor yields
   * null for any of them.
   */
  public fun <T : Any> selectBySpeakerIdAndType(
    speakerId: String,
    type: String,
    mapper: (
      speakerId: String,
      type: String,
      permitted: Boolean,
    ) -> T,
  ): Query<T> = SelectBySpeakerIdAndTypeQuery(speakerId, type) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getBoolean(2)!!
    )
  }

  public fun selectBySpeakerIdAndType(speakerId: String, type: String): Query<Permission> =
      selectBySpeakerIdAndType(speakerId, type) { speakerId_, type_, permitted ->
    Permission(
      speakerId_,
      type_,
      permitted
    )
  }

  /**
   * All rows are returned in no specified order, and the query listens on the same "permission"
   * key that the writes notify.
   */
  public fun <T : Any> selectAll(mapper: (
    speakerId: String,
    type: String,
    permitted: Boolean,
  ) -> T): Query<T> = Query(-778044180, arrayOf("permission"), driver, "Permission.sq", "selectAll",
      """
  |SELECT permission.speakerId, permission.type, permission.permitted
  |FROM permission
  """.trimMargin()) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getBoolean(2)!!
    )
  }

  public fun selectAll(): Query<Permission> = selectAll { speakerId, type, permitted ->
    Permission(
      speakerId,
      type,
      permitted
    )
  }

  /**
   * Parameters are bound by zero-based index in placeholder order, and a duplicate row fails or
   * not according to the table's own constraints.
   */
  public fun insert(permission: Permission): QueryResult<Long> {
    val result = driver.execute(1866154546, """
        |INSERT INTO permission(speakerId, type, permitted)
        |VALUES (?, ?, ?)
        """.trimMargin(), 3) {
          bindString(0, permission.speakerId)
          bindString(1, permission.type)
          bindBoolean(2, permission.permitted)
        }
    // Notifying after execute means listeners re-run against data that already holds the new row.
    notifyQueries(1866154546) { emit ->
      emit("permission")
    }
    return result
  }

  public fun deleteAll(): QueryResult<Long> {
    val result = driver.execute(579221981, """
    |DELETE
    |FROM permission
    """.trimMargin(), 0)
    notifyQueries(579221981) { emit ->
      emit("permission")
    }
    return result
  }

  /**
   * Removes the speaker's rows of every type, and still notifies even when no row matched.
   */
  public fun deleteBySpeakerId(speakerId: String): QueryResult<Long> {
    val result = driver.execute(-147575009,
        """
    |DELETE
    |FROM permission
    |WHERE speakerId = ?
    """.trimMargin(), 1) {
          bindString(0, speakerId)
        }
    notifyQueries(-147575009) { emit ->
      emit("permission")
    }
    return result
  }

  /**
   * Keeps speakerId and type as fields so that every re-execution binds the same parameters again.
   */
  public inner class SelectBySpeakerIdAndTypeQuery<out T : Any>(
    public val speakerId: String,
    public val type: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("permission", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("permission", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-789279069, """
    |SELECT permission.speakerId, permission.type, permission.permitted
    |FROM permission
    |WHERE speakerId = ? AND type = ?
    """.trimMargin(), mapper, 2) {
      bindString(0, speakerId)
      bindString(1, type)
    }

    override fun toString(): String = "Permission.sq:selectBySpeakerIdAndType"
  }
}
