/*
 * Returns Patient::class for every valid index of items, giving all rows one shared content type.
 */
package de.daldaro.core.mobile.ui.hospital.speechui.views

import de.daldaro.core.shared.forms.hospital.datamodel.Patient
import kotlin.reflect.KClass

class FilteredPatientItemType(
    private val items: List<Patient>,
) : (Int) -> KClass<Patient> {

    override fun invoke(index: Int): KClass<Patient> {
        // Reading the element makes an index outside items throw before any type is returned.
        items[index]
        return Patient::class
    }
}
