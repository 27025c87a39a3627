/*
 * Turns a per-item key lambda into a lookup by index over a fixed item list.
 */
package de.daldaro.core.mobile.ui.hospital.speechui

class ItemKeyFunction(
    private val key: (Any) -> Any,
    private val items: List<Any>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
