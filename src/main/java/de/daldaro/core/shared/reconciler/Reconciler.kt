package de.daldaro.core.shared.reconciler

/**
 * Reconciles the desired state against the actual state.
 *
 * See [ReconcilerController] for registering the reconciler.
 */
interface Reconciler {

    /** Reconcile the state. */
    suspend fun reconcile()
}
