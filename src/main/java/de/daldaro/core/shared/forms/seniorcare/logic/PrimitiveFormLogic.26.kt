package de.daldaro.core.shared.forms.seniorcare.logic

import de.daldaro.core.shared.forms.FormId
import de.daldaro.core.shared.forms.UserFormFilter
import de.daldaro.core.shared.forms.seniorcare.datamodel.FormIdentifier
import de.daldaro.core.shared.forms.seniorcare.datamodel.InternalFormConfig

/**
 * Holds only the nested State; its properties are read-only, so a change means building a new
 * instance, e.g. with copy().
 */
class PrimitiveFormLogic {

    // Holds the exclusive-form flag, claimed forms, user form filters and primitive form config.
    data class State(
        val exclusiveFormActive: Boolean,
        val claimedForms: List<MeasureLogic.Communication.Claim>,
        val userFormFilters: Map<FormIdentifier, UserFormFilter>,
        val primitiveFormConfig: Map<FormId, InternalFormConfig.Form>
    )
}
