/*
 * Returns the given result list with one Error entry appended, carrying the cause's text.
 */
package de.daldaro.core.mobile.speech.handsfree.inspection

import de.daldaro.core.shared.util.uuid

internal class AppendErrorResultAction(private val cause: Throwable) {
    public suspend operator fun invoke(list: List<InspectionHandsfreeManager.Result>): List<InspectionHandsfreeManager.Result> {
        // Each call gets a fresh uuid.
        return list + InspectionHandsfreeManager.Result.Error(uuid(), "process handsfree result error: ${cause}")
    }
}
