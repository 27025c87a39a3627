/*
 * A key function that returns null for every item, whatever it is.
 */
package de.daldaro.core.mobile.ui.recordingscollection

private object PersonSelectionItemsKeyDefault : (Any) -> Any? {
    override fun invoke(item: Any): Any? = null
}
