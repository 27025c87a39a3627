/*
 * Builds a lazy-list item key by passing the index and its string to key.
 */
package de.daldaro.core.mobile.ui.hospital.speechui.formcards.wound

private class ImageCarouselItemsIndexedKey(
    private val key: (Int, String) -> Any,
    private val items: List<String>
) : (Int) -> Any {
    override fun invoke(index: Int) = key(index, items[index])
}
