package de.daldaro.core.shared.forms.seniorcare

import de.daldaro.core.shared.forms.IndustryFormAI
import de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState
import de.daldaro.core.shared.forms.seniorcare.logic.ActionLogic
import de.daldaro.core.shared.forms.seniorcare.logic.AssessmentFormLogic
import de.daldaro.core.shared.forms.seniorcare.logic.CareReportLogic
import de.daldaro.core.shared.forms.seniorcare.logic.FixationLogic
import de.daldaro.core.shared.forms.seniorcare.logic.FocusedChartingLogic
import de.daldaro.core.shared.forms.seniorcare.logic.MeasureLogic
import de.daldaro.core.shared.forms.seniorcare.logic.MeasurePlanningLogic
import de.daldaro.core.shared.forms.seniorcare.logic.NoteFormLogic
import de.daldaro.core.shared.forms.seniorcare.logic.PainLogic
import de.daldaro.core.shared.forms.seniorcare.logic.PrimitiveFormLogic
import de.daldaro.core.shared.forms.seniorcare.logic.WoundCreationLogic
import de.daldaro.core.shared.forms.seniorcare.logic.WoundDevelopmentLogic
import de.daldaro.core.shared.forms.seniorcare.logic.adl.AdlFormsLogic

/**
 * Senior-care form AI that hands each user-state update to one logic object per form family.
 */
class SeniorCareFormAI : IndustryFormAI<SeniorCareFormAI.OutputState, UpdateUserState> {
    /**
     * Each logic object is built once per instance and reused on every update, so any state it
     * keeps carries over between calls.
     */
    private val assessmentFormLogic = AssessmentFormLogic()
    private val woundDevelopmentLogic = WoundDevelopmentLogic()
    private val woundCreationLogic = WoundCreationLogic()
    private val fixationLogic = FixationLogic()
    private val painLogic = PainLogic()

    private val primitiveFormLogic = PrimitiveFormLogic()
    private val measureLogic = MeasureLogic()
    private val careReportLogic = CareReportLogic()
    private val focusedChartingLogic = FocusedChartingLogic()
    private val actionLogic = ActionLogic()
    private val noteLogic = NoteFormLogic()
    private val adlFormsLogic = AdlFormsLogic()
    private val measurePlanningLogic = MeasurePlanningLogic()

    /**
     * Passes the same userState to every logic, one after another in the order written. The
     * nutrition slot clearing runs only after all of them.
     */
    override suspend fun updateUserState(userState: UpdateUserState) {
        // These lambdas send each logic's writes back to this form AI's setUserValue and
        // setExtraUserValue.
        noteLogic.setUserState(
            userState = userState,
            setUserValue = { formId, slotId, value ->
                setUserValue(formId, slotId, value)
            },
            setExtraUserValue = { formId, slotId, value ->
                setExtraUserValue(formId, slotId, value)
            },
        )

        primitiveFormLogic.setUserState(
            userState = userState,
            setUserValue = { formId, slotId, value ->
                setUserValue(formId, slotId, value)
            },
            setExtraUserValue = { formId, slotId, value ->
                setExtraUserValue(formId, slotId, value)
            },
        )

        woundCreationLogic.setUserState(
            userState = userState,
            setUserValue = { formId, slotId, value ->
                setUserValue(formId, slotId, value)
            },
            setExtraUserValue = { formId, slotId, value ->
                setExtraUserValue(formId, slotId, value)
            },
        )

        woundDevelopmentLogic.setUserState(
            userState = userState,
            setUserValue = { formId, slotId, value ->
                setUserValue(formId, slotId, value)
            },
            setExtraUserValue = { formId, slotId, value ->
                setExtraUserValue(formId, slotId, value)
            },
        )

        assessmentFormLogic.setUserState(
            userState = userState,
            setUserValue = { formId, slotId, value ->
                setUserValue(formId, slotId, value)
            },
            setExtraUserValue = { formId, slotId, value ->
                setExtraUserValue(formId, slotId, value)
            },
        )

        fixationLogic.setUserState(
            userState = userState,
            setUserValue = { formId, slotId, value ->
                setUserValue(formId, slotId, value)
            },
            setExtraUserValue = { formId, slotId, value ->
                setExtraUserValue(formId, slotId, value)
            },
        )

        painLogic.setUserState(
            userState = userState,
            setUserValue = { formId, slotId, value ->
                setUserValue(formId, slotId, value)
            },
            setExtraUserValue = { formId, slotId, value ->
                setExtraUserValue(formId, slotId, value)
            },
        )

        measureLogic.setUserState(
            userState = userState,
            setUserValue = { formId, slotId, value ->
                setUserValue(formId, slotId, value)
            },
            setExtraUserValue = { formId, slotId, value ->
                setExtraUserValue(formId, slotId, value)
            },
        )

        // Only setUserValue is passed here, so this logic has no way to write extra values through
        // this call.
        measurePlanningLogic.setUserState(
            userState = userState,
            setUserValue = { formId, slotId, value ->
                setUserValue(formId, slotId, value)
            },
        )

        actionLogic.setUserState(
            userState = userState,
            setUserValue = { formId, slotId, value ->
                setUserValue(formId, slotId, value)
            },
            setExtraUserValue = { formId, slotId, value ->
                setExtraUserValue(formId, slotId, value)
            },
        )

        careReportLogic.setUserState(
            userState = userState,
            setUserValue = { formId, slotId, value ->
                setUserValue(formId, slotId, value)
            },
            setExtraUserValue = { formId, slotId, value ->
                setExtraUserValue(formId, slotId, value)
            },
        )

        // ADL and focused charting also get only setUserValue, passed as a trailing lambda.
        adlFormsLogic.setUserState(userState) { formId, slotId, value ->
            setUserValue(formId, slotId, value)
        }

        focusedChartingLogic.setUserState(userState) { formId, slotId, value ->
            setUserValue(formId, slotId, value)
        }

        // nutrition
        PrimitiveFormLogic.clearMedifoxDanNutritionDependentSlotsOnMealTypeChange(
            nutritionForm = userState.nutritionForm,
            autoClearUserValue = { formId, slot ->
                autoClearUserValue(formId, slot)
            },
        )
        // The nutrition form inside a measure group gets the same clearing. Its slot ids carry a
        // prefix built from the group id, so the clearing hits that group's slots and not the
        // top-level form's. With no measure group, this step is skipped. A null subform hands a
        // null nutrition form on.
        userState.measureGroupForm?.also { measureGroupForm ->
            PrimitiveFormLogic.clearMedifoxDanNutritionDependentSlotsOnMealTypeChange(
                nutritionForm = measureGroupForm.subform?.nutritionForm,
                autoClearUserValue = { formId, slot ->
                    autoClearUserValue(formId, slot)
                },
                idPrefix = MeasureLogic.toMeasureGroupFormIdPrefix(measureGroupForm.groupId),
            )
        }
    }

}
