package de.daldaro.core.shared.forms.seniorcare

import de.daldaro.core.shared.forms.IndustryFormAI
import de.daldaro.core.shared.forms.seniorcare.datamodel.AssessmentConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState
import de.daldaro.core.shared.forms.seniorcare.datamodel.WoundConfig
import de.daldaro.core.shared.forms.seniorcare.logic.MeasureSelection
import kotlinx.serialization.Serializable

class SeniorCareFormAI :
	IndustryFormAI<SeniorCareFormAI.OutputState, UpdateUserState> {

	/**
	 * kotlinx.serialization requires every property type here, including WoundConfig,
	 * AssessmentConfig and MeasureSelection, to be serializable as well.
	 */
	@Serializable
	data class SeniorCareContext(
		// Specifies which resident is associated with the report, if any.
		val selectedResidentId: String?,
		// Predefined wounds.
		val initialWounds: List<WoundConfig>,
		// Predefined assessments.
		val initialAssessments: List<AssessmentConfig>,
		// Predefined measure selections.
		val measureSelections: List<MeasureSelection>,
		// Decides if the report is a Note.
		val isNote: Boolean,
		// Whether a resident can be selected.
		val isResidentSelectable: Boolean,
		// Indicates that the report is used to create a wound.
		val isWoundCreation: Boolean,
		// Indicates that the report is used to create planned measure(s).
		val isNewPlannedMeasure: Boolean,
		// If set, matching is disabled.
		val disableMatching: Boolean
	) {

		// Indicates that predefined forms have been provided that should be shown.
		fun hasPredefinedForms(): Boolean =
			isNote || measureSelections.isNotEmpty() || initialWounds.isNotEmpty() || initialAssessments.isNotEmpty()

		companion object {
			// Built anew on every read through a getter, so callers never share one instance.
			// Nothing is predefined and isNote is false, so hasPredefinedForms() returns false;
			// the resident is selectable but none is chosen yet.
			val Initial: SeniorCareContext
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
