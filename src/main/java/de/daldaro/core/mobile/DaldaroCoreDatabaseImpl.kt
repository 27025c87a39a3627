/*
 * Builds a database object on one SqlDriver: nine query objects, matching by name the nine tables
 * that Schema.create makes, plus a schema object that sets those tables up. Schema.create builds
 * the version-15 layout directly on an empty database. Schema.migrate instead walks an existing
 * database forward one version step at a time, running any AfterVersion callbacks between the
 * steps. All of them share the caller's driver and hold no other state. The tables the query
 * objects work on come into being only through create or migrate, reached from outside through the
 * two KClass extensions at the end.
 */
package de.daldaro.core.mobile

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema

import de.daldaro.core.DaldaroCoreDatabase
import de.daldaro.core.analytics.LogQueries
import de.daldaro.core.formentries.FormEntryV2Queries
import de.daldaro.core.modelmanager.SerializedModelInfoQueries
import de.daldaro.core.permission.ContractQueries
import de.daldaro.core.permission.ConversationConsentQueries
import de.daldaro.core.permission.PermissionQueries
import de.daldaro.core.speech.recording.SerializedNameRecordingMetadataQueries
import de.daldaro.core.speech.recording.SerializedRecordingMetadataQueries
import de.daldaro.core.textedits.TextEditQueries

import kotlin.reflect.KClass

/**
 * Implements DaldaroCoreDatabase on a single driver. Every query object below gets that same driver,
 * so a transaction opened through TransacterImpl covers statements from all of them.
 */
internal class DaldaroCoreDatabaseImpl(
  driver: SqlDriver,
) : TransacterImpl(driver), DaldaroCoreDatabase {
  /**
   * Each query object is built once, in the constructor, with the same driver.
   */
  override val contractQueries: ContractQueries = ContractQueries(driver)

  override val conversationConsentQueries: ConversationConsentQueries =
      ConversationConsentQueries(driver)

  override val formEntryV2Queries: FormEntryV2Queries = FormEntryV2Queries(driver)

  override val logQueries: LogQueries = LogQueries(driver)

  override val permissionQueries: PermissionQueries = PermissionQueries(driver)

  override val serializedModelInfoQueries: SerializedModelInfoQueries =
      SerializedModelInfoQueries(driver)

  override val serializedNameRecordingMetadataQueries: SerializedNameRecordingMetadataQueries =
      SerializedNameRecordingMetadataQueries(driver)

  override val serializedRecordingMetadataQueries: SerializedRecordingMetadataQueries =
      SerializedRecordingMetadataQueries(driver)

  override val textEditQueries: TextEditQueries = TextEditQueries(driver)

  /**
   * A stateless singleton shared by every database instance. create and migrate must end in the
   * same tables and indexes, so a change to one needs a matching change to the other.
   */
  public object Schema : SqlSchema<QueryResult.Value<Unit>> {
    // The migrate ladder ends with the step guarded by "> 14", so reaching 15 means
    // conversationConsent exists. A new version needs this number raised, a new guarded step in
    // migrateInternal and the same DDL in create.
    override val version: Long
      get() = 15

    // Runs all CREATE TABLE statements first and the CREATE INDEX statements after, since each
    // index names an existing table. No statement uses IF NOT EXISTS, so running this on a
    // database that already has any of these tables fails at that statement.
    override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
      driver.execute(null, """
          |CREATE TABLE contract (
          |    localId TEXT NOT NULL,
          |    organization TEXT NOT NULL,
          |    speakerId TEXT NOT NULL,
          |    type TEXT NOT NULL,
          |    accepted INTEGER NOT NULL,
          |    contractDate TEXT NOT NULL,
          |    contractText TEXT NOT NULL
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE conversationConsent (
          |    localId TEXT NOT NULL,
          |    organization TEXT NOT NULL,
          |    consentTimestamp TEXT NOT NULL,
          |    consentText TEXT NOT NULL,
          |    consentData TEXT NOT NULL,
          |    recordingId TEXT NOT NULL
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE formEntryV2 (
          |    id TEXT NOT NULL,
          |    context TEXT NOT NULL,
          |    forms TEXT NOT NULL,
          |    organization TEXT NOT NULL,
          |    language TEXT NOT NULL,
          |    industry TEXT NOT NULL,
          |    source TEXT NOT NULL,
          |    labels TEXT NOT NULL
          |)
          """.trimMargin(), 0)
      // values is quoted because VALUES is an SQL keyword and cannot stand bare as a column name.
      driver.execute(null, """
          |CREATE TABLE log (
          |    id TEXT NOT NULL,
          |    timestamp TEXT NOT NULL,
          |    logType TEXT NOT NULL,
          |    keys TEXT NOT NULL,
          |    "values" TEXT NOT NULL
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE permission (
          |    speakerId TEXT NOT NULL,
          |    type TEXT NOT NULL,
          |    permitted INTEGER NOT NULL
          |)
          """.trimMargin(), 0)
      // serializedModelInfo is the only table with a key. In every other table, rows with the same
      // id or localId are not rejected, because all indexes here are plain, non-unique ones.
      driver.execute(null, """
          |CREATE TABLE serializedModelInfo (
          |    name TEXT NOT NULL,
          |    version TEXT NOT NULL,
          |    files TEXT NOT NULL,
          |    PRIMARY KEY (name, version)
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE serializedNameRecordingMetadata (
          |    id TEXT NOT NULL,
          |    language TEXT NOT NULL,
          |    industry TEXT NOT NULL,
          |    source TEXT NOT NULL,
          |    duration TEXT NOT NULL,
          |    transcription TEXT NOT NULL,
          |    labels TEXT NOT NULL
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE serializedRecordingMetadata (
          |    id TEXT NOT NULL,
          |    language TEXT NOT NULL,
          |    industry TEXT NOT NULL,
          |    organization TEXT NOT NULL,
          |    source TEXT NOT NULL,
          |    speakerId TEXT NOT NULL,
          |    duration TEXT NOT NULL,
          |    transcription TEXT NOT NULL,
          |    recordedAt TEXT NOT NULL,
          |    labels TEXT NOT NULL
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE textEdit (
          |    id TEXT NOT NULL,
          |    createdAt TEXT NOT NULL,
          |    originalText TEXT NOT NULL,
          |    editedText TEXT NOT NULL,
          |    organization TEXT NOT NULL,
          |    language TEXT NOT NULL,
          |    industry TEXT NOT NULL,
          |    source TEXT NOT NULL,
          |    labels TEXT NOT NULL
          |)
          """.trimMargin(), 0)
      // Indexes come after all tables. Their names must stay the same as in the migrate steps,
      // because later steps drop indexes by name.
      driver.execute(null, "CREATE INDEX contract_id ON contract(localId)", 0)
      driver.execute(null, "CREATE INDEX contract_speaker ON contract(speakerId)", 0)
      driver.execute(null, "CREATE INDEX contract_type ON contract(type)", 0)
      driver.execute(null, "CREATE INDEX conversationConsent_id ON conversationConsent(localId)", 0)
      driver.execute(null, "CREATE INDEX formEntryV2_id ON formEntryV2(id)", 0)
      driver.execute(null, "CREATE INDEX log_id ON log(id)", 0)
      driver.execute(null, "CREATE INDEX recordingPermission_speaker ON permission(speakerId)", 0)
      driver.execute(null, "CREATE INDEX modelInfo_name_version ON serializedModelInfo(name, version)", 0)
      driver.execute(null, "CREATE INDEX serializedNameRecordingMetadata_id ON serializedNameRecordingMetadata(id)", 0)
      driver.execute(null, "CREATE INDEX serializedRecordingMetadata_id ON serializedRecordingMetadata(id)", 0)
      driver.execute(null, "CREATE INDEX textEdit_id ON textEdit(id)", 0)
      return QueryResult.Unit
    }

    // Applies every version step k with oldVersion <= k < newVersion, in ascending order, and runs
    // each callback whose afterVersion falls in that range once the database has reached
    // afterVersion + 1.
    override fun migrate(
      driver: SqlDriver,
      oldVersion: Long,
      newVersion: Long,
      vararg callbacks: AfterVersion,
    ): QueryResult.Value<Unit> {
      // Each block is step k and runs only when oldVersion <= k < newVersion. All blocks run in
      // ascending k within one call. Example: (9, 12) runs steps 9, 10 and 11, which create
      // formEntryV2, create serializedNameRecordingMetadata and drop formEntry.
      fun migrateInternal(driver: SqlDriver, oldVersion: Long, newVersion: Long) {
        // Step 1 also runs for oldVersion 0, so a database at version 0 or 1 gains contract and
        // permission here.
        if (oldVersion <= 1 && newVersion > 1) {
          driver.execute(null, """
          |CREATE TABLE contract (
          |    localId TEXT NOT NULL,
          |    organization TEXT NOT NULL,
          |    speakerId TEXT NOT NULL,
          |    type TEXT NOT NULL,
          |    accepted INTEGER NOT NULL,
          |    contractDate TEXT NOT NULL,
          |    contractText TEXT NOT NULL
          |)
          """.trimMargin(), 0)
          driver.execute(null, "CREATE INDEX contract_id ON contract(localId)", 0)
          driver.execute(null, "CREATE INDEX contract_speaker ON contract(speakerId)", 0)
          driver.execute(null, "CREATE INDEX contract_type ON contract(type)", 0)
          driver.execute(null, """
          |CREATE TABLE permission (
          |    speakerId TEXT NOT NULL,
          |    type TEXT NOT NULL,
          |    permitted INTEGER NOT NULL
          |)
          """.trimMargin(), 0)
          driver.execute(null, "CREATE INDEX recordingPermission_speaker ON permission(speakerId)", 0)
        }
        // qaEntry exists only between steps 2 and 7. A database starting at 2 or below and going
        // to 15 creates it, recreates it at step 3 and drops it at step 7.
        if (oldVersion <= 2 && newVersion > 2) {
          driver.execute(null, """
          |CREATE TABLE qaEntry (
          |    id TEXT NOT NULL,
          |    text TEXT NOT NULL,
          |    questions TEXT NOT NULL,
          |    organization TEXT NOT NULL,
          |    language TEXT NOT NULL,
          |    industry TEXT NOT NULL,
          |    source TEXT NOT NULL,
          |    labels TEXT NOT NULL
          |)
          """.trimMargin(), 0)
          driver.execute(null, "CREATE INDEX qaEntry_id ON qaEntry(id)", 0)
        }
        // The table is dropped and recreated with an added createdAt column, so any qaEntry rows
        // are discarded. The index goes first, the same order used in steps 7 and 11.
        if (oldVersion <= 3 && newVersion > 3) {
          driver.execute(null, "DROP INDEX qaEntry_id", 0)
          driver.execute(null, "DROP TABLE qaEntry", 0)
          driver.execute(null, """
          |CREATE TABLE qaEntry (
          |    id TEXT NOT NULL,
          |    text TEXT NOT NULL,
          |    questions TEXT NOT NULL,
          |    organization TEXT NOT NULL,
          |    language TEXT NOT NULL,
          |    industry TEXT NOT NULL,
          |    source TEXT NOT NULL,
          |    labels TEXT NOT NULL,
          |    createdAt TEXT NOT NULL
          |)
          """.trimMargin(), 0)
          driver.execute(null, "CREATE INDEX qaEntry_id ON qaEntry(id)", 0)
        }
        if (oldVersion <= 4 && newVersion > 4) {
          driver.execute(null, """
          |CREATE TABLE textEdit (
          |    id TEXT NOT NULL,
          |    createdAt TEXT NOT NULL,
          |    originalText TEXT NOT NULL,
          |    editedText TEXT NOT NULL,
          |    organization TEXT NOT NULL,
          |    language TEXT NOT NULL,
          |    industry TEXT NOT NULL,
          |    source TEXT NOT NULL,
          |    labels TEXT NOT NULL
          |)
          """.trimMargin(), 0)
          driver.execute(null, "CREATE INDEX textEdit_id ON textEdit(id)", 0)
        }
        // formEntryV2 gets the same eight columns at step 9 and formEntry is dropped at step 11.
        // No rows are copied between them, so formEntry data is lost at step 11.
        if (oldVersion <= 5 && newVersion > 5) {
          driver.execute(null, """
          |CREATE TABLE formEntry (
          |    id TEXT NOT NULL,
          |    context TEXT NOT NULL,
          |    forms TEXT NOT NULL,
          |    organization TEXT NOT NULL,
          |    language TEXT NOT NULL,
          |    industry TEXT NOT NULL,
          |    source TEXT NOT NULL,
          |    labels TEXT NOT NULL
          |)
          """.trimMargin(), 0)
          driver.execute(null, "CREATE INDEX formEntry_id ON formEntry(id)", 0)
        }
        // This DDL matches create, including the composite primary key on name and version.
        if (oldVersion <= 6 && newVersion > 6) {
          driver.execute(null, """
          |CREATE TABLE serializedModelInfo (
          |    name TEXT NOT NULL,
          |    version TEXT NOT NULL,
          |    files TEXT NOT NULL,
          |    PRIMARY KEY (name, version)
          |)
          """.trimMargin(), 0)
          driver.execute(null, "CREATE INDEX modelInfo_name_version ON serializedModelInfo(name, version)", 0)
        }
        if (oldVersion <= 7 && newVersion > 7) {
          driver.execute(null, "DROP INDEX qaEntry_id", 0)
          driver.execute(null, "DROP TABLE qaEntry", 0)
        }
        // Matches the serializedRecordingMetadata table in create column for column.
        if (oldVersion <= 8 && newVersion > 8) {
          driver.execute(null, """
          |CREATE TABLE serializedRecordingMetadata (
          |    id TEXT NOT NULL,
          |    language TEXT NOT NULL,
          |    industry TEXT NOT NULL,
          |    organization TEXT NOT NULL,
          |    source TEXT NOT NULL,
          |    speakerId TEXT NOT NULL,
          |    duration TEXT NOT NULL,
          |    transcription TEXT NOT NULL,
          |    recordedAt TEXT NOT NULL,
          |    labels TEXT NOT NULL
          |)
          """.trimMargin(), 0)
          driver.execute(null, "CREATE INDEX serializedRecordingMetadata_id ON serializedRecordingMetadata(id)", 0)
        }
        if (oldVersion <= 9 && newVersion > 9) {
          driver.execute(null, """
          |CREATE TABLE formEntryV2 (
          |    id TEXT NOT NULL,
          |    context TEXT NOT NULL,
          |    forms TEXT NOT NULL,
          |    organization TEXT NOT NULL,
          |    language TEXT NOT NULL,
          |    industry TEXT NOT NULL,
          |    source TEXT NOT NULL,
          |    labels TEXT NOT NULL
          |)
          """.trimMargin(), 0)
          driver.execute(null, "CREATE INDEX formEntryV2_id ON formEntryV2(id)", 0)
        }
        // Matches create's serializedNameRecordingMetadata, which has no organization, speakerId
        // or recordedAt columns.
        if (oldVersion <= 10 && newVersion > 10) {
          driver.execute(null, """
          |CREATE TABLE serializedNameRecordingMetadata (
          |    id TEXT NOT NULL,
          |    language TEXT NOT NULL,
          |    industry TEXT NOT NULL,
          |    source TEXT NOT NULL,
          |    duration TEXT NOT NULL,
          |    transcription TEXT NOT NULL,
          |    labels TEXT NOT NULL
          |)
          """.trimMargin(), 0)
          driver.execute(null, "CREATE INDEX serializedNameRecordingMetadata_id ON serializedNameRecordingMetadata(id)", 0)
        }
        if (oldVersion <= 11 && newVersion > 11) {
          driver.execute(null, "DROP INDEX formEntry_id", 0)
          driver.execute(null, "DROP TABLE formEntry", 0)
        }
        // Empties formEntryV2. A database starting at 12 or below also runs step 13, which deletes
        // again from the now empty table.
        if (oldVersion <= 12 && newVersion > 12) {
          driver.execute(null, "DELETE FROM formEntryV2", 0)
        }
        // Step 13 alone still clears formEntryV2 for a database starting at 13, so every database
        // moving past 13 ends with no form entries from before.
        if (oldVersion <= 13 && newVersion > 13) {
          driver.execute(null, "DELETE FROM formEntryV2", 0)
        }
        // Step 14 is the last one, matching Schema.version 15.
        if (oldVersion <= 14 && newVersion > 14) {
          driver.execute(null, """
          |CREATE TABLE conversationConsent (
          |    localId TEXT NOT NULL,
          |    organization TEXT NOT NULL,
          |    consentTimestamp TEXT NOT NULL,
          |    consentText TEXT NOT NULL,
          |    consentData TEXT NOT NULL,
          |    recordingId TEXT NOT NULL
          |)
          """.trimMargin(), 0)
          driver.execute(null, "CREATE INDEX conversationConsent_id ON conversationConsent(localId)", 0)
        }
      }
      // Keeps only callbacks with oldVersion <= afterVersion < newVersion, ignoring the rest
      // silently, and orders them by afterVersion. sortedBy is stable, so callbacks with equal
      // afterVersion keep their given order.
      val callbacksSorted = callbacks.filter { callback ->
        callback.afterVersion.let { it >= oldVersion && it < newVersion }
      }.sortedBy { it.afterVersion }
      // Tracks the version the database has reached so far. It is passed as the start of the next
      // migrateInternal call so that no step runs twice.
      var lastVersion = oldVersion
      // Example: old 3, new 15, one callback at 7. migrateInternal(3, 8) runs steps 3 through 7,
      // the callback sees the version-8 layout, and lastVersion becomes 8. With a second callback
      // also at 7, migrateInternal(8, 8) matches no step, so only its block runs.
      callbacksSorted.forEach { callback ->
        migrateInternal(driver, lastVersion, callback.afterVersion + 1)
        callback.block(driver)
        lastVersion = callback.afterVersion + 1
      }
      // With no callbacks left after filtering, this is the only call and covers the whole range.
      // If the last callback's afterVersion is newVersion - 1, lastVersion already equals
      // newVersion and nothing more runs.
      if (lastVersion < newVersion) {
        migrateInternal(driver, lastVersion, newVersion)
      }
      // Nothing here opens a transaction. Whether a failure part-way leaves earlier steps in place
      // depends on how the caller invokes migrate.
      return QueryResult.Unit
    }
  }
}

/**
 * Lets callers write DaldaroCoreDatabase::class.newInstance(driver) without referring to the
 * internal implementation.
 */
public fun KClass<DaldaroCoreDatabase>.newInstance(driver: SqlDriver): DaldaroCoreDatabase =
    DaldaroCoreDatabaseImpl(driver)

/**
 * Exposes the same Schema singleton as DaldaroCoreDatabase::class.schema. Its create or migrate is
 * the only path shown that makes the tables the query objects use.
 */
public val KClass<DaldaroCoreDatabase>.schema: SqlSchema<QueryResult.Value<Unit>>
  get() = DaldaroCoreDatabaseImpl.Schema
