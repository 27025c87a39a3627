/*
 * Reads, inserts and deletes rows of the conversationConsent table through a SqlDriver, with
 * transaction support inherited from TransacterImpl. Reads return a Query whose mapper receives
 * the six columns in SELECT order. Each write runs through driver.execute and then notifies
 * listeners registered for conversationConsent, so open selectAll queries learn of the change.
 */
package de.daldaro.core.permission

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver

public class ConversationConsentQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * Every column is read with !!, so a NULL in any column throws when that row is mapped.
   */
  public fun <T : Any> selectAll(mapper: (
    localId: String,
    organization: String,
    consentTimestamp: String,
    consentText: String,
    consentData: String,
    recordingId: String,
  ) -> T): Query<T> = Query(1171049884, arrayOf("conversationConsent"), driver, "ConversationConsent.sq",
      "selectAll", """
  |SELECT conversationConsent.localId, conversationConsent.organization, conversationConsent.consentTimestamp, conversationConsent.consentText, conversationConsent.consentData, conversationConsent.recordingId
  |FROM conversationConsent
  """.trimMargin()) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getString(5)!!
    )
  }

  /**
   * Maps each row straight into a ConversationConsent, passing the columns positionally in
   * constructor order.
   */
  public fun selectAll(): Query<ConversationConsent> = selectAll { localId, organization,
      consentTimestamp, consentText, consentData, recordingId ->
    ConversationConsent(
      localId,
      organization,
      consentTimestamp,
      consentText,
      consentData,
      recordingId
    )
  }

  public fun insert(conversationConsent: ConversationConsent): QueryResult<Long> {
    val result = driver.execute(-1639993470,
        """
    |INSERT INTO conversationConsent(localId, organization, consentTimestamp, consentText, consentData, recordingId)
    |VALUES (?, ?, ?, ?, ?, ?)
    """.trimMargin(), 6) {
      // Bind indexes are zero-based and follow the INSERT column list; execute's 6 is the
      // parameter count.
      bindString(0, conversationConsent.localId)
      bindString(1, conversationConsent.organization)
      bindString(2, conversationConsent.consentTimestamp)
      bindString(3, conversationConsent.consentText)
      bindString(4, conversationConsent.consentData)
      bindString(5, conversationConsent.recordingId)
    }
    // Without this call, selectAll queries would not be told a row was added.
    notifyQueries(-1639993470) { emit ->
      emit("conversationConsent")
    }
    return result
  }

  /**
   * The returned QueryResult holds the affected row count, zero when no localId matches.
   */
  public fun deleteByLocalId(localId: String): QueryResult<Long> {
    val result = driver.execute(-1500957317,
        """
    |DELETE FROM conversationConsent
    |WHERE localId = ?
    """.trimMargin(), 1) {
      bindString(0, localId)
    }
    notifyQueries(-1500957317) { emit ->
      emit("conversationConsent")
    }
    return result
  }

  /**
   * Has no bound parameters, hence the count 0 and no binder lambda.
   */
  public fun deleteAll(): QueryResult<Long> {
    val result = driver.execute(-1766651251,
        """DELETE
    |FROM conversationConsent""".trimMargin(), 0)
    notifyQueries(-1766651251) { emit ->
      emit("conversationConsent")
    }
    return result
  }
}
