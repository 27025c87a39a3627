/*
 * Resolves the default value for one identifier from the state's internal form config, and throws
 * NullPointerException when that config is null.
 */
package de.daldaro.core.shared.forms.seniorcare

import de.daldaro.core.shared.forms.Value
import de.daldaro.core.shared.forms.ValueIdentifier
import de.daldaro.core.shared.forms.seniorcare.datamodel.InternalFormConfig

internal class DefaultFormValueLookup {
    suspend operator fun invoke(
        identifier: ValueIdentifier,
        state: SeniorCareFormAI.ConsistentState,
    ): Value? = with(InternalFormConfig) { state.internalFormConfig!!.getDefaultValue(identifier) }
}
