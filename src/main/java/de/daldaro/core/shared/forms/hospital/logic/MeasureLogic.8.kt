package de.daldaro.core.shared.forms.hospital.logic

import de.daldaro.core.shared.forms.UserFormFilter
import de.daldaro.core.shared.forms.hospital.datamodel.FormIdentifier
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFollowUpAction
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormConfig
import de.daldaro.core.shared.forms.hospital.datamodel.MeasureConfig
import de.daldaro.core.shared.forms.hospital.datamodel.Patient
import de.daldaro.core.shared.util.FunctionCacheFlow
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.datetime.LocalDateTime

class MeasureLogic(
    private val matchedMeasureGroups: MutableStateFlow<List<ActiveMeasureGroup>>,
    private val measures: FunctionCacheFlow<List<MeasureConfig>, PatientFunctionCacheParams>,
) {
    @OptIn(ExperimentalCoroutinesApi::class)
    fun state(
        exclusiveFormActive: Boolean,
        text: String,
        selectedPatientId: String?,
        formConfig: HospitalFormConfig,
        userFormFilters: Map<FormIdentifier, UserFormFilter>,
        initialMeasureSelection: List<MeasureSelection>,
        fixationLogicState: FixationLogic.State,
        patients: List<Patient>,
        followUpActions: List<HospitalFollowUpAction>,
        now: LocalDateTime,
    ): Flow<Pair<Communication, State>> {
        // Throws IllegalArgumentException for a non-empty initial selection without a measure
        // config. An empty selection always passes.
        require(initialMeasureSelection.isEmpty() || formConfig.measure != null) {
            "Initial measure selection is only allowed if measure config is set"
        }
        // Without a measure config there is nothing to match, so emit a single empty state
        val measure = formConfig.measure
            ?: return flowOf(
                Communication(emptyList(), false) to State(
                    false,
                    false,
                    emptyList(),
                    emptyList(),
                    emptyList(),
                    MeasureFormConfigs(emptyMap(), emptyMap(), emptyMap(), emptyMap()),
                    emptyMap(),
                    emptyList(),
                    emptyList(),
                )
            )
        // Mapped once per state call and reused for every emission of the matched groups.
        val initialMeasures = initialMeasureSelection.map { it.measure }
        // flatMapLatest cancels the flow built for the previous group list whenever
        // matchedMeasureGroups emits. Only the latest matched groups produce state.
        return matchedMeasureGroups.flatMapLatest { matchedGroups ->
            matchedGroupsState(
                matchedGroups,
                now,
                selectedPatientId,
                exclusiveFormActive,
                text,
                measure,
                formConfig,
                fixationLogicState,
                userFormFilters,
                followUpActions,
                initialMeasureSelection,
                initialMeasures,
            )
        }
    }

    /**
     * activeMeasureId is expected to match exactly one measureId in measures. activeMeasure
     * depends on this.
     */
    data class ActiveMeasureGroup(
        val groupId: String,
        val patientId: String,
        val groupTitle: String,
        val semanticName: String,
        val measures: List<MeasureConfig>,
        val activeMeasureId: String,
        val action: MeasureAction,
        val isActionPreselected: Boolean,
    ) {
        /**
         * Recomputed on every read. It throws unless exactly one entry in measures has
         * activeMeasureId, so a missing or duplicated id fails here.
         */
        val activeMeasure: MeasureConfig get() = measures.single { it.measureId == activeMeasureId }
    }
}
