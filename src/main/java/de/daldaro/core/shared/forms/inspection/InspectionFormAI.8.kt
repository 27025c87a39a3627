package de.daldaro.core.shared.forms.inspection

import de.daldaro.core.shared.forms.IndustryFormAI
import de.daldaro.core.shared.forms.SlotId
import de.daldaro.core.shared.forms.UserFormFilter
import de.daldaro.core.shared.forms.asSlotId
import de.daldaro.core.shared.forms.inspection.datamodel.InspectionForm
import de.daldaro.core.shared.forms.inspection.datamodel.InspectionFormIdentifier
import de.daldaro.core.shared.forms.inspection.datamodel.InspectionFormValidation
import de.daldaro.core.shared.forms.inspection.datamodel.UpdateUserState
import de.daldaro.modelinference.focuspoint.FocusPoint
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

class InspectionFormAI(
    text: Flow<String?>
) : IndustryFormAI<InspectionFormAI.OutputState, UpdateUserState> {
    /**
     * filterIsInstance drops null emissions instead of passing them on, so a null from the source
     * never clears the text; subscribers keep the last non-null string.
     */
    private val text: Flow<String> = text.filterIsInstance()
    /**
     * Starts empty, keyed by form identifier, so each form holds at most one filter. A StateFlow
     * skips values equal to the current one, so assigning an equal map does not re-emit.
     */
    private val userFormFilters = MutableStateFlow<Map<InspectionFormIdentifier, UserFormFilter>>(mutableMapOf())

    object IndustryServiceDefectFormSlotID {
        val defect: SlotId = "defect".asSlotId()
        val freeTextDescription: SlotId = "freeTextDescription".asSlotId()
        val wasFixedImmediately: SlotId = "wasFixedImmediately".asSlotId()
        val severity: SlotId = "severity".asSlotId()
        val notice: SlotId = "notice".asSlotId()

        // Constants run from no defect to most severe, matching their prompt wording.
        enum class Severity {
            WITHOUT,
            MINOR,
            SAFETY_RELEVANT,
            DANGEROUS;

            // German wording of the severity as used in prompts
            fun prompt(): String = when (this) {
                // The when has no else branch, so adding a constant fails to compile until it gets
                // a wording here.
                WITHOUT -> "kein Mangel"
                MINOR -> "geringer Mangel"
                SAFETY_RELEVANT -> "sicherheitserheblicher Mangel"
                DANGEROUS -> "gef\u00e4hrlicher Mangel"
            }
        }
    }

    /**
     * With kotlinx.serialization, every property type here, including InspectionForm,
     * InspectionFormValidation and FocusPoint, must itself be serializable for this class to
     * compile.
     */
    @Serializable
    data class InspectionFormState(
        val value: InspectionForm,
        val formValidation: InspectionFormValidation,
        val isFilling: Boolean,
        val index: Int,
        val focusPoint: FocusPoint
    )

    object MobilityInspectionFormSlotID {
        val defect: SlotId = "defect".asSlotId()
        val wasFixedImmediately: SlotId = "wasFixedImmediately".asSlotId()
        val fixedAt: SlotId = "fixedAt".asSlotId()
        val freeTextDescription: SlotId = "freeTextDescription".asSlotId()
        val documentedAt: SlotId = "documentedAt".asSlotId()
        val compliance: SlotId = "compliance".asSlotId()
        val operability: SlotId = "operability".asSlotId()
        val notice: SlotId = "notice".asSlotId()
        val axle: SlotId = "axle".asSlotId()
        val tireWidth: SlotId = "tireWidth".asSlotId()
        val tireHeightPercentage = "tireHeightPercentage".asSlotId()
        val tireBuildType = "tireBuildType".asSlotId()
        val rimDiameter = "rimDiameter".asSlotId()
        val noteText: SlotId = "noteText".asSlotId()
        val isCommercial: SlotId = "isCommercial".asSlotId()
        val loadIndex: SlotId = "loadIndex".asSlotId()
        val doubleTireLoadIndex: SlotId = "doubleTireLoadIndex".asSlotId()
        val speedIndex: SlotId = "speedIndex".asSlotId()
        val isMudAndSnowTire: SlotId = "isMudAndSnowTire".asSlotId()
        val mileageAmount: SlotId = "mileageAmount".asSlotId()
        val mileageUnit: SlotId = "mileageUnit".asSlotId()
    }

    data class OutputState(
        val text: String,
        val isMatchingRunning: Boolean,
        val isFillingRunning: Boolean,
        val userFormFilters: List<Pair<InspectionFormIdentifier, UserFormFilter>>,
        val formStates: List<InspectionFormState>,
        val hasDuplicates: Boolean,
        val isSubmittable: Boolean,
        val validationErrorMessages: List<FormValidationMessage>,
        val useCase: UseCase,
        val now: LocalDateTime
    )
}
