package de.daldaro.core.shared.forms.hospital

import de.daldaro.core.shared.analytics.Analytics
import de.daldaro.core.shared.forms.FormAI
import de.daldaro.core.shared.forms.FormAIImpl
import de.daldaro.core.shared.forms.FormAiState
import de.daldaro.core.shared.forms.IndustryFormAI
import de.daldaro.core.shared.forms.UserFormFilter
import de.daldaro.core.shared.forms.UserStateManagement
import de.daldaro.core.shared.forms.Value
import de.daldaro.core.shared.forms.hospital.datamodel.ExtraValue
import de.daldaro.core.shared.forms.hospital.datamodel.FormIdentifier
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormConfig
import de.daldaro.core.shared.forms.hospital.datamodel.UpdateUserState
import de.daldaro.core.shared.forms.hospital.logic.ActionLogic
import de.daldaro.core.shared.forms.hospital.logic.CareReportLogic
import de.daldaro.core.shared.forms.hospital.logic.MeasureLogic
import de.daldaro.core.shared.forms.hospital.logic.PrimitiveFormLogic
import de.daldaro.core.shared.forms.hospital.logic.WoundLogic
import de.daldaro.core.shared.forms.session.FormSessionContext
import de.daldaro.core.shared.tracing.Span
import de.daldaro.core.shared.util.getOrRethrowWithContext
import de.daldaro.core.shared.util.logIfFailure
import de.daldaro.core.shared.util.rethrowCancellationException
import de.daldaro.core.shared.util.withContext
import kotlin.time.Clock
import kotlin.time.Instant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.datetime.LocalDateTime

class HospitalFormAI(
    configuration: FormAIConfiguration,
    private val analytics: Analytics,
    private val formSessionContext: FormSessionContext,
    internal val callbacks: HospitalFormAICallbacks
) : IndustryFormAI<HospitalFormAI.OutputState, UpdateUserState> {
    private val hospitalFormAIAnalytics: HospitalFormAIAnalytics
    private val clock = Clock.System
    /**
     * Starts at the creation time; manuallyRerunFormAI replaces it with the current time.
     */
    private val rerunFormAITrigger = MutableStateFlow(clock.now())
    private val spanState: MutableStateFlow<Span?> = MutableStateFlow(null)
    internal val overrideSelectedPatientId: MutableStateFlow<String?> = MutableStateFlow(null)
    internal val woundLogic = WoundLogic(configuration, callbacks.woundCallbacks)
    internal val primitiveFormLogic = PrimitiveFormLogic(configuration, callbacks.primitiveFormCallbacks)
    internal val measureLogic = MeasureLogic(configuration)
    internal val careReportLogic = CareReportLogic(analytics, configuration, callbacks.careReportCallbacks)
    internal val actionLogic = ActionLogic(
        configuration,
        callbacks.actionCallbacks,
        analytics.withContext("ActionLogic")
    )
    internal val userFormFilters: MutableStateFlow<Map<FormIdentifier, UserFormFilter>>
    private val lastActiveState: MutableStateFlow<InternalOutputState?>
    private val formAI: FormAIImpl<ConsistentState>
    private val extraUserState: UserStateManagement<ExtraValue>
    override val outputState: Flow<FormAiState<OutputState>>

    /**
     * Serializes discard with any other caller that takes this lock.
     */
    private val submitMutex = Mutex()

    open class OutputState(
        open val initialLoading: Boolean,
    )

    class HospitalFormState(
        val formId: String,
        val configuration: HospitalFormRuntimeConfig,
        val onChanged: (UpdateUserState) -> Unit,
        val extraUserValues: Flow<List<ExtraFormUserState>>,
    ) : FormState<HospitalFormRuntimeConfig, UpdateUserState>

    internal open class InternalOutputState(
        override val initialLoading: Boolean,
        val context: HospitalContext,
        val woundState: WoundLogic.State?,
        val primitiveFormState: PrimitiveFormLogic.State?,
        val measureState: MeasureLogic.State?,
        val actionState: ActionLogic.State?,
        val careReportState: CareReportLogic.State?,
        val formAIState: FormAI.ConsistentResult<HospitalFormAI.ConsistentState>?,
        val rerunFormAITrigger: Instant?,
        val formStates: List<HospitalFormState>?,
        val allFormsHaveBeenExpanded: Boolean,
        val selectedPatientId: String?,
        val requireTreatmentConfirmation: Boolean,
    ) : OutputState(initialLoading)

    internal class ConsistentState(
        val woundState: WoundLogic.State,
        val primitiveFormState: PrimitiveFormLogic.State,
        val measureState: MeasureLogic.State,
        val actionState: ActionLogic.State,
        val careReportState: CareReportLogic.State,
        val context: HospitalContext,
        val formConfig: HospitalFormConfig,
        val formAIState: FormAI.ConsistentResult<ConsistentState>,
        val formStates: List<HospitalFormState>?,
        val now: LocalDateTime
    )

    /**
     * Returns the ids of the parts that are active in the next round. The three logic calls each
     * yield an id or null, and setOfNotNull drops the nulls. The fixed feature ids are added only
     * when their flag is true. formStates must be non-null here. Any failure is rethrown with the
     * message below attached.
     */
    internal fun setNextRoundState(state: ConsistentState): Set<String> = runCatching {
        // ids of the parts that are active in the next round
        val toShow: Set<String> = setOfNotNull(
            measureLogic.matchAndSetActiveMeasure(
                state.measureState,
                state.woundState,
                state.formAIState,
                state.formConfig,
                state.now
            ),
            actionLogic.matchAndSetActiveAssessment(state.actionState, state.formAIState, state.context.initialAssessments.isNotEmpty()),
            careReportLogic.setFollowUpActions(state.formAIState, state.formStates!!, state.formConfig)
        ) + mapOf(
            WOUND_ACTIVE_ID to woundLogic.matchAndSetActiveWounds(state.woundState, state.formAIState),
            NO_DEFECATION_ACTIVE_ID to primitiveFormLogic.setNoDefecationFeatureActive(
                state.formAIState, state.formConfig
            ),
            POSITIONING_REJECTED_ID to primitiveFormLogic.setPositioningRejectedFeatureActive(
                state.formAIState,
                state.primitiveFormState,
                state.formConfig
            ),
            FLUID_INTAKE_REJECTED_ID to primitiveFormLogic.setFluidIntakeRejectedFeatureActive(
                state.formAIState,
                state.primitiveFormState,
                state.formConfig
            ),
            WASHING_REJECTED_ID to primitiveFormLogic.setWashingRejectedFeatureActive(
                state.formAIState
            ),
        ).filterValues {
            // Keeps only the feature ids whose setter reported them active.
            it
        }.keys
        toShow
    }.getOrRethrowWithContext("setting state for next round failed")

    /**
     * Returns true when [previousPatientId] is not empty, nothing is dirty, no forms remain
     * and at least one form is excluded by a user filter.
     */
    internal fun shouldCancelBecauseOfNoRemainingForms(previousPatientId: String, isDirty: Boolean, filteredForms: List<HospitalFormState>, userFormFilters: Map<FormIdentifier, UserFormFilter>): Boolean {
        fun hasExcludedFilter(userFormFilters: Map<FormIdentifier, UserFormFilter>): Boolean {
            return userFormFilters.entries.any { it.value == UserFormFilter.EXCLUDE }
        }

        // All four conditions must hold, so an empty previousPatientId or dirty input never
        // cancels. A user filter that only includes forms does not cancel either, even when no
        // forms remain.
        return previousPatientId.isNotEmpty() && !isDirty && filteredForms.isEmpty()
                && hasExcludedFilter(userFormFilters)
    }

    /**
     * A null value is a no-op: nothing is stored, logged or added to the span.
     */
    private suspend fun setExtraUserValue(formId: String, state: UpdateUserState, key: String, value: ExtraValue?) {
        if (value == null) {
            return
        }
        extraUserState.setUserValue(formId, state.focusPointIndex, key, value)
        hospitalFormAIAnalytics.logUserValue(formId, state.focusPointIndex, key)
        spanState.value?.addEvent("setUserValue", mapOf("formId" to formId, "key" to key))
    }

    /**
     * A null value is a no-op: nothing is stored, logged or added to the span.
     */
    private suspend fun setUserValue(formId: String, state: UpdateUserState, key: String, value: Value?) {
        if (value == null) {
            return
        }
        formAI.setUserValue(formId, state.focusPointIndex, key, value)
        hospitalFormAIAnalytics.logUserValue(formId, state.focusPointIndex, key)
        spanState.value?.addEvent("setUserValue", mapOf("formId" to formId, "key" to key))
    }

    /**
     * Held under submitMutex so that discarding cannot interleave with other work guarded by the
     * same lock.
     */
    override suspend fun discard() {
        submitMutex.withLock {
            runCatching {
                // A failure here is logged and ignored, so the discard callback, the care report
                // session end and the session clearing below still run.
                finishDataCollection(wasCanceled = true)
            }.onFailure {
                // Cancellation is rethrown because runCatching would otherwise swallow it and let
                // a cancelled coroutine carry on.
                it.rethrowCancellationException()
                analytics.logIfFailure(it.withContext("Ignore error in finishDataCollection"))
            }

            callbacks.onDiscard()
            careReportLogic.onSessionEnd()
            formSessionContext.clearFormSession()
        }
    }

    /**
     * The current time is written instead of a constant because a StateFlow drops values equal to
     * its current one. A fresh instant is what makes collectors react.
     */
    fun manuallyRerunFormAI() {
        rerunFormAITrigger.update { clock.now() }
        spanState.value?.addEvent("manuallyRerunFormAI", emptyMap())
    }

    /**
     * Clears all per-session state, including user filters, the patient override and the last
     * active state. The time reference goes back to the earliest possible instant.
     */
    override fun reset() {
        formAI.reset()
        hospitalFormAIAnalytics.reset()
        extraUserState.reset()
        actionLogic.reset()
        setTimeReference(Instant.DISTANT_PAST)
        userFormFilters.update { emptyMap() }
        overrideSelectedPatientId.update { null }
        lastActiveState.update { null }
    }

    /**
     * These ids are returned by setNextRoundState alongside the ids supplied by the measure,
     * action and care report logic.
     */
    companion object {
        private const val WOUND_ACTIVE_ID = "active-wound"
        private const val NO_DEFECATION_ACTIVE_ID = "no-defecation-feature"
        private const val POSITIONING_REJECTED_ID = "positioning-rejected-feature"
        private const val FLUID_INTAKE_REJECTED_ID = "fluid-intake-rejected-feature"
        private const val WASHING_REJECTED_ID = "washing-rejected-feature"
    }
}
