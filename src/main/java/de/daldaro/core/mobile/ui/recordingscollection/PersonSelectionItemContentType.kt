/*
 * Gets the content type for a list index by looking up that index in items and passing the result
 * to contentType; an index outside items throws.
 */
package de.daldaro.core.mobile.ui.recordingscollection

private class PersonSelectionItemContentType(
    private val contentType: (NameRecordingState.Main.SearchResult) -> Any?,
    private val items: List<NameRecordingState.Main.SearchResult>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
