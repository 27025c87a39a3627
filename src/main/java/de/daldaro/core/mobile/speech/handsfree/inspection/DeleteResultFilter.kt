/*
 * Returns a new list without every entry whose id equals resultId; an unmatched id leaves all
 * entries.
 */
package de.daldaro.core.mobile.speech.handsfree.inspection

private class DeleteResultFilter(
    private val resultId: String,
) {
    suspend operator fun invoke(list: List<InspectionHandsfreeManager.Result>) =
        list.filter {
            it.id != resultId
        }
}
