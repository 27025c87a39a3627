/*
 * Declares how to observe pending handsfree results as a flow of lists and how to delete them
 * singly or all at once.
 */
package de.daldaro.core.mobile.inspection

import de.daldaro.core.mobile.speech.handsfree.inspection.InspectionHandsfreeManager
import kotlinx.coroutines.flow.Flow

/**
 * Access to the pending handsfree results.
 */
interface HandsfreeItemManager {
    fun items(): Flow<List<InspectionHandsfreeManager.Result>>

    suspend fun deleteResult(resultId: String?)

    suspend fun deleteAllResults()
}
