/*
 * Produces a lazy-list row key by passing key the index and the patient at that position in items.
 */
package de.daldaro.core.mobile.ui.hospital.speechui.views

import de.daldaro.core.shared.forms.hospital.datamodel.Patient

class FilteredPatientItemKey(
    private val key: (index: Int, item: Any) -> Any,
    private val items: List<Patient>,
) : (Int) -> Any {

    override fun invoke(index: Int) = key(index, items[index])
}
