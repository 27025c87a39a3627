package de.daldaro.core.shared.forms.hospital

import de.daldaro.core.shared.forms.UserFormFilter
import de.daldaro.core.shared.forms.hospital.datamodel.FormIdentifier
import de.daldaro.core.shared.tracing.flowWithSpan
import de.daldaro.core.shared.tracing.withSpan
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

/**
 * Runs the form logics for one set of user form filters (BuildLogicStateBlock's transformLatest):
 * action first, whose exclusive form starts the shared flag, then note, fixation and the follow-up
 * actions, whose latest values ExclusiveFormTransform turns into the state of the remaining logics.
 */
internal class UserFormFilterTransform(
    private val formAI: HospitalFormAI,
    private val state: HospitalFormAI.ConsistentState,
) : suspend (FlowCollector<HospitalFormAI.ConsistentState>, Map<FormIdentifier, UserFormFilter>) -> Unit {
    @OptIn(ExperimentalCoroutinesApi::class)
    override suspend fun invoke(
        collector: FlowCollector<HospitalFormAI.ConsistentState>,
        userFormFilters: Map<FormIdentifier, UserFormFilter>,
    ) {
        val (actionCommunication, actionState) = formAI.tracer.withSpan("actionLogic.state") {
            formAI.actionLogicState(it, state, userFormFilters)
        }
        val exclusiveFormActive = Ref.BooleanRef().apply { element = actionCommunication.isExclusiveForm }
        collector.emitAll(
            combine(
                formAI.tracer.flowWithSpan("noteLogic.state") { formAI.noteLogicState(it, exclusiveFormActive, state, userFormFilters) },
                formAI.tracer.flowWithSpan("fixationLogic.state") { formAI.fixationLogicState(it, state, userFormFilters) },
                formAI.tracer.flowWithSpan("followUpStates") { formAI.followUpStates(it) },
                ::combineStates,
            ).transformLatest {
                ExclusiveFormTransform(exclusiveFormActive, formAI, state, userFormFilters, actionCommunication, actionState)(this, it)
            },
        )
    }
}
