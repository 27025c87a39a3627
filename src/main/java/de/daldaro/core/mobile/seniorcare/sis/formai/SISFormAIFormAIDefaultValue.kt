package de.daldaro.core.mobile.seniorcare.sis.formai

import de.daldaro.core.mobile.seniorcare.sis.logic.SISFormLogic
import de.daldaro.core.shared.forms.Value
import de.daldaro.core.shared.forms.ValueIdentifier

/**
 * Supplies the default value for the slot of the given identifier.
 */
internal class SISFormAIFormAIDefaultValue {

    /**
     * Depends only on the slot; the rest of the identifier and the state are not used.
     */
    suspend operator fun invoke(identifier: ValueIdentifier, state: SISFormAI.ConsistentState): Value {
        // defaults
        return SISFormLogic.defaultValueForSlotId(identifier.slot)
    }
}
