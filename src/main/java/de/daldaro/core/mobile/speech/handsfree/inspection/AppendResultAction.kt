/*
 * Returns a new list holding the given results followed by the stored result, and leaves the input
 * list unchanged.
 */
package de.daldaro.core.mobile.speech.handsfree.inspection

internal class AppendResultAction(private val result: InspectionHandsfreeManager.Result) {
    public suspend operator fun invoke(it: List<InspectionHandsfreeManager.Result>): List<InspectionHandsfreeManager.Result> {
        return it + result
    }
}
