/*
 * Gets the key for a list index by looking up that index in items and passing the result to key;
 * an index outside items throws.
 */
package de.daldaro.core.mobile.ui.recordingscollection

private class PersonSelectionItemKey(
    private val key: (NameRecordingState.Main.SearchResult) -> Any?,
    private val items: List<NameRecordingState.Main.SearchResult>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
