/*
 * Decouples callers of insertLog from the wrapped store. insertLog opens a producer span and
 * queues the log together with that span. A coroutine started in init drains the queue and writes
 * each entry to the wrapped store under a consumer span parented to it. Reads and deletes go
 * straight to the wrapped store, so they can run before queued logs have been written. Write
 * failures are only logged, while cancellation ends the drain loop.
 */
package de.daldaro.core.shared.analytics.upload

import co.touchlab.kermit.Logger
import co.touchlab.kermit.Severity
import de.daldaro.core.shared.tracing.Span
import de.daldaro.core.shared.tracing.SpanBuilder
import de.daldaro.core.shared.tracing.SpanKind
import de.daldaro.core.shared.tracing.StatusCode
import de.daldaro.core.shared.tracing.Tracer
import de.daldaro.core.shared.tracing.withSpan
import de.daldaro.core.shared.util.logger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consume
import kotlinx.coroutines.launch

/**
 * Front for a [LocalLogStore] that buffers inserted logs.
 *
 * Uses a [Channel] as "Write-Ahead Logging" (WAL) queue that is written to the wrapped store in the background.
 * When the queue is full, the oldest entries are dropped.
 */
class LocalLogStoreBuffer(
    private val wrapped: LocalLogStore,
    private val tracer: Tracer,
    coroutineScope: CoroutineScope,
) : LocalLogStore {
    private val logger = logger("AnalyticsBuffer")

    data class WalEntry(
        val log: LocalLogStore.Log,
        val span: Span,
    )

    /**
     * Holds up to 2,000 entries, and with DROP_OLDEST a send never suspends. The lambda receives
     * each evicted entry to record a drop span and an error log, and it also runs for entries
     * still queued when consume cancels the channel.
     */
    private val wal = Channel<WalEntry>(
        capacity = 2_000,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    ) { entry ->
        tracer.spanBuilder("drop logs")
            .setSpanKind(SpanKind.CONSUMER)
            .setParent(entry.span)
            .apply { setCommonAttributes(this, "drop", entry.log) }
            .startSpanNonSuspend()
            .apply { setStatus(StatusCode.OK) }
            .end()

        logger.e { "Dropping analytics log due to full log buffer: ${entry.log}" }
    }

    init {
        coroutineScope.launch {
            // consume cancels the channel once the loop exits, whether through scope cancellation
            // or an error, so later sends throw.
            wal.consume {
                for (entry in this) {
                    try {
                        tracer.withSpan("process logs", {
                            setSpanKind(SpanKind.CONSUMER)
                            setParent(entry.span)
                            setCommonAttributes(this, "process", entry.log)
                        }) {
                            wrapped.insertLog(entry.log)
                        }
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Throwable) {
                        logger.e(e) { "Failed to write analytics log to database" }
                    }
                }
            }
        }
    }

    private fun setCommonAttributes(builder: SpanBuilder, operationName: String, log: LocalLogStore.Log) {
        builder.setAttribute("messaging.system", "daldaro.local_log_store_buffer")
        builder.setAttribute("messaging.operation.name", operationName)
        builder.setAttribute("messaging.message.id", log.id)
    }

    override suspend fun deleteLogsByIds(ids: List<String>) {
        wrapped.deleteLogsByIds(ids)
    }

    override suspend fun deleteOneLog() {
        wrapped.deleteOneLog()
    }

    override suspend fun getLogsBatch(batchSize: Long): List<LocalLogStore.Log> {
        return wrapped.getLogsBatch(batchSize)
    }

    override suspend fun insertLog(log: LocalLogStore.Log) {
        // The span stored in the WAL entry becomes the parent of the later process or drop span,
        // which links producer and consumer.
        tracer.withSpan("send logs", {
            setSpanKind(SpanKind.PRODUCER)
            setCommonAttributes(this, "send", log)
        }) { span ->
            wal.send(WalEntry(log, span))
        }
    }
}
