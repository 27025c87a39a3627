package de.daldaro.core.shared.reconciler

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Thread-safe in-memory work queue with deduplication and backpressure semantics.
 *
 * Backpressure semantics:
 * - If a work item is marked dirty while being processed, it is suppressed.
 * - When [done] is called, suppressed dirty items are re-queued so no events are lost.
 */
class WorkQueue<T> {
    private val mutex = Mutex()

    /** Items ready to be processed. */
    private val queue = ArrayList<T>()
    /**
     * Invariant: an item is never in queue twice; a dirty item is either queued or being processed
     * and awaiting re-queue.
     */
    private val dirty = mutableSetOf<T>()
    private val processing = mutableSetOf<T>()

    /**
     * Add a work item to the queue. No-op if [work] is already dirty (deduplication).
     * If the item is currently being processed, it will be re-queued when [done] is called.
     */
    suspend fun add(work: T) {
        mutex.withLock {
            if (!dirty.add(work)) return@withLock
            // The item stays dirty without being queued, so further adds are deduplicated until
            // done() re-queues it.
            if (work in processing) return@withLock // will be re-queued in done()
            queue.add(work)
        }
    }

    /**
     * Returns the next work item, or null if the queue is empty.
     * The item is moved to processing state and removed from the dirty set,
     * allowing it to be re-queued if it becomes dirty again while processing.
     */
    suspend fun get(): T? = mutex.withLock {
        val item = queue.removeFirstOrNull() ?: return@withLock null
        processing.add(item)
        // Clearing dirty on take lets an add() during processing mark it dirty again, which done()
        // then turns into a re-queue.
        dirty.remove(item)
        item
    }

    /**
     * Mark a work item as done. If it was marked dirty again while being processed,
     * it is re-queued.
     */
    suspend fun done(work: T) {
        mutex.withLock {
            processing.remove(work)
            if (work in dirty) {
                // Re-queue: it was marked dirty while being processed
                queue.add(work)
                // Keep dirty = true so dedup works until it's taken by get()
            }
        }
    }
}
