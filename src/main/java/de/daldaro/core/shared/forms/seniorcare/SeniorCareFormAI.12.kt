package de.daldaro.core.shared.forms.seniorcare

import de.daldaro.core.shared.forms.IndustryFormAI
import de.daldaro.core.shared.forms.seniorcare.datamodel.AssessmentConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormTypeIdentifier
import de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState
import de.daldaro.core.shared.forms.seniorcare.datamodel.WoundConfig
import de.daldaro.core.shared.forms.seniorcare.logic.MeasureSelection
import kotlin.time.Instant
import kotlinx.serialization.Serializable

class SeniorCareFormAI : IndustryFormAI<
    SeniorCareFormAI.OutputState,
    UpdateUserState,
    > {

    @Serializable
    class OutputState(
    )

    /**
     * data class used as key for caching resident form config lookups
     */
    data class ResidentFormConfigFunctionCacheParams(
        val now: Instant,
        val residentId: String?,
        val matchedFormTypes: List<SeniorCareFormTypeIdentifier>
    )

    /**
     * Every property lacks a default, so kotlinx.serialization treats all of them as required:
     * decoding input that omits any field, even a list or a flag, fails instead of falling back to
     * the values in initial.
     */
    @Serializable
    data class SeniorCareContext(
        val selectedResidentId: String?,
        val initialWounds: List<WoundConfig>,
        val initialAssessments: List<AssessmentConfig>,
        val measureSelections: List<MeasureSelection>,
        val isNote: Boolean,
        val isResidentSelectable: Boolean,
        val isWoundCreation: Boolean,
        val isNewPlannedMeasure: Boolean,
        val disableMatching: Boolean,
    ) {
        /**
         * The starting context has no resident selected, lets one be chosen, and leaves matching
         * enabled; every list starts empty.
         */
        companion object {
            // a new instance on every access
            val initial: SeniorCareContext
                get() = SeniorCareContext(
                    selectedResidentId = null,
                    initialWounds = emptyList(),
                    initialAssessments = emptyList(),
                    measureSelections = emptyList(),
                    isNote = false,
                    isResidentSelectable = true,
                    isWoundCreation = false,
                    isNewPlannedMeasure = false,
                    disableMatching = false
                )
        }
    }

}
