/*
 * In-memory HandsfreeItemManager for previews, holding sample results in a MutableStateFlow. Both
 * delete methods emit a new list into that flow, so collectors of items() see the change.
 */
package de.daldaro.core.mobile.inspection

import de.daldaro.core.mobile.speech.handsfree.inspection.InspectionHandsfreeManager

import kotlinx.coroutines.flow.MutableStateFlow

internal class PreviewHandsfreeItemManager : HandsfreeItemManager {
    private val handsfreeItems =
        MutableStateFlow(
            (0..10).map {
                // The inclusive range 0..10 yields eleven Success entries with ids "0" to "10",
                // followed by one Error entry.
                InspectionHandsfreeManager.Result.Success("$it", "Entry $it", "1")
            } + listOf(InspectionHandsfreeManager.Result.Error("error", "There was an error")),
        )

    override suspend fun deleteAllResults() {
        handsfreeItems.emit(listOf())
    }

    override suspend fun deleteResult(resultId: String?) {
        // Keeps every entry whose id differs from resultId, so all entries sharing that id are
        // removed at once.
        handsfreeItems.emit(handsfreeItems.value.filter { it.id != resultId })
    }

    /**
     * Hands out the mutable flow itself, not a read-only view.
     */
    override fun items(): MutableStateFlow<List<InspectionHandsfreeManager.Result>> {
        return handsfreeItems
    }
}
