/*
 * Turns a lazy-list index into an item key by passing the index and the resident at it to the
 * supplied key function.
 */
package de.daldaro.core.mobile.ui.seniorcare.residentselection

import de.daldaro.core.shared.forms.seniorcare.datamodel.Resident

class OtherResidentsItemKey(
    private val key: (index: Int, item: Resident) -> Any,
    private val items: List<Resident>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
