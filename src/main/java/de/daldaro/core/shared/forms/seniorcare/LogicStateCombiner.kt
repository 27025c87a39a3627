/*
 * Joins the wound, assessment and earlier logic results into one consistent state flow. The
 * combiner holds results already computed upstream, and invoke adds the wound development, wound
 * creation and assessment results. From these it derives a match flag and updates the shared
 * exclusive-form flag. It then runs the ADL, care report, pain and focused charting logic on the
 * same snapshot values and passes everything to ConsistentStateFlow.
 */
package de.daldaro.core.shared.forms.seniorcare

import de.daldaro.core.shared.forms.UserFormFilter
import de.daldaro.core.shared.forms.seniorcare.datamodel.FormIdentifier
import de.daldaro.core.shared.forms.seniorcare.logic.ActionLogic
import de.daldaro.core.shared.forms.seniorcare.logic.AssessmentFormLogic
import de.daldaro.core.shared.forms.seniorcare.logic.FixationLogic
import de.daldaro.core.shared.forms.seniorcare.logic.MeasureLogic
import de.daldaro.core.shared.forms.seniorcare.logic.MeasurePlanningLogic
import de.daldaro.core.shared.forms.seniorcare.logic.NoteFormLogic
import de.daldaro.core.shared.forms.seniorcare.logic.PrimitiveFormLogic
import de.daldaro.core.shared.forms.seniorcare.logic.WoundCreationLogic
import de.daldaro.core.shared.forms.seniorcare.logic.WoundDevelopmentLogic
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow

/**
 * The exclusive-form flag is a mutable reference shared with other blocks. This class only ever
 * sets it to true and never back to false.
 */
private class LogicStateCombiner(
    private val actionCommunication: ActionLogic.Communication,
    private val noteCommunication: NoteFormLogic.Communication,
    private val measureCommunication: MeasureLogic.Communication,
    private val exclusiveFormActive: Ref.BooleanRef,
    private val ai: SeniorCareFormAI,
    private val consistentState: SeniorCareFormAI.ConsistentState,
    private val userFormFilters: Map<FormIdentifier, UserFormFilter>,
    private val claimedForms: List<MeasureLogic.Communication.Claim>,
    private val primitiveCommunication: PrimitiveFormLogic.Communication,
    private val primitiveState: PrimitiveFormLogic.State,
    private val measureState: MeasureLogic.State,
    private val fixationState: FixationLogic.State,
    private val actionState: ActionLogic.State,
    private val noteState: NoteFormLogic.State,
    private val measurePlanningState: MeasurePlanningLogic.State
) {


    // Use the inputs to evaluate all downstream logic and collect the results in a new consistent state
    suspend operator fun invoke(
        pair: Pair<WoundDevelopmentLogic.Communication, WoundDevelopmentLogic.State>,
        woundCreationState: WoundCreationLogic.State,
        assessmentState: AssessmentFormLogic.State
    ): Flow<SeniorCareFormAI.ConsistentState> {
        val (woundDevelopmentCommunication, woundDevelopmentState) = pair

        // True when any one of the action, note, measure or wound development logic matched; for
        // example, a note match alone still gives true. Both the care report and the focused
        // charting logic receive it.
        val hasMatched =
            actionCommunication.hasMatched ||
                noteCommunication.hasMatched ||
                measureCommunication.hasMatched ||
                woundDevelopmentCommunication.hasMatched

        // This is a sticky OR. If the flag is false and the assessment is exclusive, it becomes
        // true, and a true flag stays true whatever the assessment says. It must run before the
        // care report call, which reads the updated flag.
        exclusiveFormActive.element = exclusiveFormActive.element || assessmentState.exclusiveFormActive

        // formConfig must be non-null here. Otherwise the !! throws a NullPointerException before
        // any of the later logic runs.
        val adlForms =
            ai.adlFormsLogic.state(
                consistentState.formConfig!!,
                userFormFilters,
                consistentState.now,
                consistentState.promptConfiguration,
                claimedForms
            )

        // Unlike the ADL, pain and focused charting calls, this one also depends on the exclusive
        // flag and on whether the primitive logic asked for a care report.
        val careReportState =
            ai.careReportLogic.state(
                exclusiveFormActive.element,
                claimedForms,
                primitiveCommunication.needCareReport,
                hasMatched,
                consistentState.formConfig,
                userFormFilters,
                consistentState.now,
                consistentState.promptConfiguration,
                consistentState.language
            )

            val painState = ai.painLogic.state(
                consistentState.formConfig,
                userFormFilters,
                consistentState.promptConfiguration,
                consistentState.language,
                claimedForms,
                consistentState.now
            )

            // The input text must be non-null, or the !! throws. This result, like the ADL, care
            // report and pain results, is computed once per invoke call.
            val focusedChartingState = ai.focusedChartingLogic.state(
                consistentState.formConfig,
                userFormFilters,
                hasMatched,
                consistentState.selectedResidentId,
                consistentState.now,
                consistentState.promptConfiguration,
                consistentState.language,
                consistentState.text!!
            )
        
        
        // The seventeen arguments are positional, so their order must match ConsistentStateFlow's
        // parameter order exactly.
        return ConsistentStateFlow(
            focusedChartingState,
            ai,
            claimedForms,
            consistentState,
            userFormFilters,
            primitiveState,
            measureState,
            woundDevelopmentState,
            woundCreationState,
            fixationState,
            assessmentState,
            actionState,
            noteState,
            careReportState,
            measurePlanningState,
            painState,
            adlForms

        )
    }


}
