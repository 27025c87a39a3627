package de.daldaro.core.shared.reconciler

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/**
 * Allows registering [Reconciler]s that are run periodically to reconcile the state
 * against a source of truth.
 */
interface ReconcilerController {

    /** Register a new reconciler for constant reconciliation. */
    fun registerReconciler(
        name: String,
        reconciler: Reconciler,
        reconciliationInterval: Duration = 5.seconds,
    )

    /** Trigger reconciliation for named reconciler */
    suspend fun triggerReconciler(name: String)
}
