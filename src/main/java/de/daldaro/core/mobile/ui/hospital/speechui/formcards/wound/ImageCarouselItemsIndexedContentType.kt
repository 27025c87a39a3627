/*
 * Gives every index a null content type; reading items still throws for indices out of range.
 */
package de.daldaro.core.mobile.ui.hospital.speechui.formcards.wound

private class ImageCarouselItemsIndexedContentType(private val items: List<String>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]

        return null
    }
}
