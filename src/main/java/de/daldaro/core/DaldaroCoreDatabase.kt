/*
 * Gathers the generated query classes for each table behind one Transacter, so calls on several of
 * them can share a transaction on the same driver. Callers build an instance with
 * DaldaroCoreDatabase(driver) and create the tables through Schema. Both go through the schema and
 * newInstance extensions on the class reference.
 */
package de.daldaro.core

import app.cash.sqldelight.Transacter
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import de.daldaro.core.analytics.LogQueries
import de.daldaro.core.formentries.FormEntryV2Queries
import de.daldaro.core.mobile.schema
import de.daldaro.core.mobile.newInstance
import de.daldaro.core.modelmanager.SerializedModelInfoQueries
import de.daldaro.core.permission.ContractQueries
import de.daldaro.core.permission.ConversationConsentQueries
import de.daldaro.core.permission.PermissionQueries
import de.daldaro.core.speech.recording.SerializedNameRecordingMetadataQueries
import de.daldaro.core.speech.recording.SerializedRecordingMetadataQueries
import de.daldaro.core.textedits.TextEditQueries

interface DaldaroCoreDatabase : Transacter {
  val contractQueries: ContractQueries

  val conversationConsentQueries: ConversationConsentQueries

  val formEntryV2Queries: FormEntryV2Queries

  val logQueries: LogQueries

  val permissionQueries: PermissionQueries

  val serializedModelInfoQueries: SerializedModelInfoQueries

  val serializedNameRecordingMetadataQueries: SerializedNameRecordingMetadataQueries

  val serializedRecordingMetadataQueries: SerializedRecordingMetadataQueries

  val textEditQueries: TextEditQueries

  public companion object {
    /**
     * A getter rather than a stored value, so each read calls the schema extension on the class
     * reference again.
     */
    public val Schema: SqlSchema<QueryResult.Value<Unit>>
      get() = DaldaroCoreDatabase::class.schema

    /**
     * This lets callers write DaldaroCoreDatabase(driver) as if it were a constructor.
     */
    public operator fun invoke(driver: SqlDriver): DaldaroCoreDatabase = DaldaroCoreDatabase::class.newInstance(driver)
  }
}
