/*
 * Each call narrows the incoming groups to the selected patient, looks up that patient's measures
 * for the fixed time, and forwards every state from MeasureStateMapFlow to the given collector.
 * Every other input is fixed at construction and handed to MeasureStateMapFlow unchanged, so one
 * instance always reflects one snapshot of text, filters, configuration and fixation state.
 */
package de.daldaro.core.shared.forms.hospital.logic

import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormConfig
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant

/**
 * Keeps only the active measure groups of the selected patient and emits everything
 * derived from that patient's measures.
 */
internal class MeasureStateFlatMapLatest(
    private val logic: MeasureLogic,
    private val now: LocalDateTime,
    private val selectedPatientId: String,
    private val exclusiveFormActive: Boolean,
    private val text: String,
    private val measureFormConfig: HospitalFormConfig.Measure,
    private val formConfig: HospitalFormConfig,
    private val fixationLogicState: FixationLogic.State,
    private val userFormFilters: Map<UserFormFilter, Boolean>,
    private val followUpActions: List<FollowUpAction>,
    private val initialMeasureSelection: List<MeasureSelection>,
    private val measuresOfInitialActiveMeasureGroups: List<HospitalMeasure>,
) : suspend (FlowCollector<MeasureLogic.State>, List<MeasureLogic.ActiveMeasureGroup>) -> Unit {
    /**
     * The signature takes a collector and a value, which lets the instance serve directly as a
     * suspending transform block.
     */
    override suspend fun invoke(
        collector: FlowCollector<MeasureLogic.State>,
        measureGroups: List<MeasureLogic.ActiveMeasureGroup>,
    ) {
        // Groups of other patients are dropped. An empty result is still forwarded, so a state is
        // built even with no active groups.
        val patientActiveMeasureGroups = measureGroups.filter {
            it.patientId == selectedPatientId
        }
        // The measure lookup key uses now converted in the system default time zone, so the same
        // local time gives different instants on devices in different zones. emitAll suspends
        // until the inner flow completes.
        collector.emitAll(
            MeasureStateMapFlow(
                logic.measures.get(
                    PatientFunctionCacheParams(
                        now.toInstant(TimeZone.currentSystemDefault()),
                        selectedPatientId,
                    ),
                ),
                exclusiveFormActive,
                logic,
                text,
                measureFormConfig,
                patientActiveMeasureGroups,
                formConfig,
                fixationLogicState,
                now,
                userFormFilters,
                followUpActions,
                initialMeasureSelection,
                measuresOfInitialActiveMeasureGroups,
            ),
        )
    }
}
