/*
 * Wraps one resident so that calling the object with no arguments passes that resident's id to the
 * selection callback.
 */
package de.daldaro.core.mobile.ui.seniorcare.residentselection

import de.daldaro.core.shared.forms.seniorcare.datamodel.Resident

internal class AreaResidentSelectAction(
    private val onSelectResident: (String) -> Unit,
    private val resident: Resident,
) : () -> Unit {
    override fun invoke() {
        onSelectResident(resident.id)
    }
}
