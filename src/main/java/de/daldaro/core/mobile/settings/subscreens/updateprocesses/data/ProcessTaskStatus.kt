/*
 * Lists task states in ranked order; group aggregation picks the earliest present.
 */
package de.daldaro.core.mobile.settings.subscreens.updateprocesses.data

enum class ProcessTaskStatus {
    RUNNING,
    FAILED,
    COMPLETED,
    PENDING,
    CANCELLED
}
