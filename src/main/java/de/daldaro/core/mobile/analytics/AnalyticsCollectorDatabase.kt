/*
 * Implements LocalLogStore on the core database's logs queries and runs every operation inside a
 * tracing span. Each public method passes an operation name to createSpan, which opens a span
 * named, for example, "insert logs". applyDbAttributes then tags that span with the database
 * system, collection and operation before the query runs within it. Reading a batch maps database
 * rows into LocalLogStore.Log values. It turns SQLite memory failures into
 * LocalLogStore.OOMException and rethrows every other error unchanged.
 */
package de.daldaro.core.mobile.analytics

import de.daldaro.core.DaldaroCoreDatabase
import de.daldaro.core.analytics.Log
import de.daldaro.core.shared.analytics.upload.LocalLogStore
import de.daldaro.core.shared.tracing.Span
import de.daldaro.core.shared.tracing.SpanBuilder
import de.daldaro.core.shared.tracing.Tracer
import de.daldaro.core.shared.tracing.withSpan

class AnalyticsCollectorDatabase(private val database: DaldaroCoreDatabase, private val tracer: Tracer) :
    LocalLogStore {
    /**
     * Sets the three database attributes on the span builder, so all four operations report the
     * same system and collection and differ only by operation name.
     */
    private fun applyDbAttributes(
        span: SpanBuilder,
        operation: String,
    ) {
        span.setAttribute("db.system.name", "daldaro.DaldaroCoreDatabase")
        span.setAttribute("db.collection.name", "logs")
        span.setAttribute("db.operation.name", operation)
    }

    // Runs the action inside a traced span carrying the database attributes
    private suspend fun <T> createSpan(
        operation: String,
        span: suspend (Span) -> T,
    ): T = tracer.withSpan("$operation logs", { applyDbAttributes(this, operation) }, span)

    /**
     * Each id is deleted with its own deleteById call inside one span, and an empty list issues no
     * queries.
     */
    override suspend fun deleteLogsByIds(ids: List<String>) =
        createSpan("deleteByIds") {
            for (id in ids) {
                database.logQueries.deleteById(id)
            }
        }

    override suspend fun deleteOneLog(): Unit =
        createSpan("deleteOne") {
            database.logQueries.deleteWithLimit(1)
        }

    override suspend fun getLogsBatch(batchSize: Long): List<LocalLogStore.Log> =
        createSpan("getBatch") {
            try {
                database.logQueries.selectWithLimit(batchSize).executeAsList().map {
                    LocalLogStore.Log(
                        id = it.id,
                        timestamp = it.timestamp,
                        logType = it.logType,
                        keys = it.keys,
                        values = it.values,
                    )
                }
            } catch (e: Throwable) {
                // Only blob-too-big and out-of-memory SQLite errors are wrapped, which lets
                // callers tell a batch that is too large apart from other failures.
                if (e.isSQLiteOOMError()) {
                    throw LocalLogStore.OOMException(e)
                }
                throw e
            }
        }

    override suspend fun insertLog(log: LocalLogStore.Log): Unit =
        createSpan("insert") {
            database.logQueries.insert(
                Log(id = log.id, timestamp = log.timestamp, logType = log.logType, keys = log.keys, values = log.values),
            )
        }
}
