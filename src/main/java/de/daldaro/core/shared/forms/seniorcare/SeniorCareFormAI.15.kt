package de.daldaro.core.shared.forms.seniorcare

import de.daldaro.core.shared.forms.IndustryFormAI
import de.daldaro.core.shared.forms.seniorcare.datamodel.Resident
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState

class SeniorCareFormAI : IndustryFormAI<SeniorCareFormAI.OutputState, UpdateUserState> {
    data class SpeechInput(
                val text: String,
                val topResidents: List<Resident>,
        ) {
        companion object {
            /**
             * Shared input with no text and no residents; data class equality makes any equally
             * empty SpeechInput compare equal to it.
             */
            val empty: SpeechInput = SpeechInput("", emptyList())
        }
    }

    /**
     * Groups the form config with the resident list so both travel together as one value.
     */
    data class SnapshotState(
        val seniorCareFormConfig: SeniorCareFormConfig,
            val residents: List<Resident>,
    )
}
