/*
 * Looks up the default value for one value identifier in the state's internal form config, using
 * the InternalFormConfig scope.
 */
package de.daldaro.core.shared.forms.hospital

import de.daldaro.core.shared.forms.Value
import de.daldaro.core.shared.forms.ValueIdentifier
import de.daldaro.core.shared.forms.hospital.datamodel.InternalFormConfig

internal class FormAIDefaultValueLambda {
    /**
     * Requires internalFormConfig to be set, since a null one throws NullPointerException.
     */
    suspend operator fun invoke(
        valueIdentifier: ValueIdentifier,
        externalState: HospitalFormAI.ConsistentState,
    ): Value? = with(InternalFormConfig) { externalState.internalFormConfig!!.getDefaultValue(valueIdentifier) }
}
