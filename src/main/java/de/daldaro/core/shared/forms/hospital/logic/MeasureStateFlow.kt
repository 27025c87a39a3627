/*
 * Turns each emission of measure configs from the upstream flow into one pair of a Communication
 * and a MeasureLogic.State. Every other input is fixed when the instance is built, so only the
 * upstream configs and their dirty flag change between emissions. For each emission the code
 * rejects duplicate measure ids, decides whether the text is measure speech or as-needed
 * medication speech, filters and groups the configs, and turns the selected patient's active
 * measure groups into claims. It then builds the state and emits it together with those claims.
 */
package de.daldaro.core.shared.forms.hospital.logic

import de.daldaro.core.shared.forms.UserFormFilter
import de.daldaro.core.shared.forms.hospital.datamodel.FormIdentifier
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFollowUpAction
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormConfig
import de.daldaro.core.shared.forms.hospital.datamodel.MeasureConfig
import de.daldaro.core.shared.util.FunctionCacheFlow
import de.daldaro.tokenization.PreTokenizer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.datetime.LocalDateTime

internal class MeasureStateFlow(
    private val upstream: Flow<FunctionCacheFlow.Result<List<MeasureConfig>>>,
    private val exclusiveFormActive: Boolean,
    private val measureLogic: MeasureLogic,
    private val text: String,
    private val measureFormConfig: HospitalFormConfig.Measure,
    private val activeMeasureGroupsOfSelectedPatient: List<MeasureLogic.ActiveMeasureGroup>,
    private val formConfig: HospitalFormConfig,
    private val fixationLogicState: FixationLogic.State,
    private val now: LocalDateTime,
    private val userFormFilters: Map<FormIdentifier, UserFormFilter>,
    private val followUpActions: List<HospitalFollowUpAction>,
    private val initialMeasureSelection: List<MeasureSelection>,
    private val measuresOfInitialActiveMeasureGroups: List<MeasureConfig>
) : Flow<Pair<MeasureLogic.Communication, MeasureLogic.State>> {

    /**
     * Each call collects upstream again and emits exactly one pair per upstream value; a failed
     * require throws IllegalArgumentException out of collect and ends the collection.
     */
    override suspend fun collect(collector: FlowCollector<Pair<MeasureLogic.Communication, MeasureLogic.State>>) {
        upstream.collect {
            val configs = it.value
            // distinctBy keeps the first config for each id, so the list equals the original only
            // when no id repeats; the message lists the counts of repeated ids, not the ids
            // themselves, e.g. ids [a, b, a] give [2].
            configs
                .distinctBy(MeasureConfig::measureId)
                .let { distinctConfigs ->
                    require(configs == distinctConfigs) {
                        "Measure configs have duplicate ids: ${
                            configs.groupingBy(MeasureConfig::measureId)
                                .eachCount()
                                .filterValues { count -> count > 1 }
                                .values
                                .toList()
                        }"
                    }
                }
            // The dirty flag is taken from the upstream result unchanged and passed straight into
            // the state.
            val isDirty = it.isDirty

            // An active exclusive form turns off measure speech, but the as-needed medication
            // check below does not depend on it.
            val isMeasureSpeech = !exclusiveFormActive &&
                measureLogic.isMeasureSpeech(text, measureFormConfig)
            val isAsNeededMedicationSpeech =
                measureLogic.isAsNeededMedicationSpeech(text, measureFormConfig)
            // As-needed medication configs are kept only when the text is as-needed medication
            // speech; otherwise they are removed before grouping and before being stored in the
            // state.
            val filteredConfigs = if (isAsNeededMedicationSpeech) {
                configs
            } else {
                configs.filter { config -> !with(MeasureLogic) { config.isAsNeededMedication() } }
            }
            // A group is dropped if even one of its measures equals a measure of the initial
            // active groups, so those measures are not offered again as new groups.
            val measureGroups = with(MeasureLogic) { filteredConfigs.groupMatchableMeasures() }
                .filter { group ->
                    group.measures.none { it in measuresOfInitialActiveMeasureGroups }
                }

            // Each active group adds its own claims and flatMap joins them in the order of the
            // active groups, so the same claim can appear more than once.
            val activeMeasureReports = activeMeasureGroupsOfSelectedPatient.flatMap {
                val action = it.action
                // A deviation or postponement always adds a care report claim; any other action
                // adds one only when the text has fewer than 10 pre-tokens, e.g. 9 tokens add it
                // and 10 do not.
                val externalMedicationDetection =
                    action == MeasureAction.DEVIATION || action == MeasureAction.POSTPONEMENT
                val communication =
                    buildList<MeasureLogic.Communication.Claim> {
                        if (externalMedicationDetection) {
                            add(MeasureLogic.Communication.Claim.CareReport)
                        } else {
                            // Short utterances also count as a care report
                            if (PreTokenizer.encode(text).size < 10) {
                                add(MeasureLogic.Communication.Claim.CareReport)
                            }
                        }
                    }

                val activeMeasure = it.activeMeasure
                // The form claims come after the care report claim, one claim for each form of the
                // active measure.
                communication + activeMeasure.forms.map {
                    when (it) {
                        is MeasureConfig.MeasureConfigForm.AssessmentMeasureConfigForm -> MeasureLogic.Communication.Claim.Assessment(
                            it.assessment.id
                        )

                        MeasureConfig.MeasureConfigForm.BloodPressureMeasureConfigForm -> MeasureLogic.Communication.Claim.BloodPressure
                        MeasureConfig.MeasureConfigForm.BloodSugarMeasureConfigForm -> MeasureLogic.Communication.Claim.BloodSugar
                        MeasureConfig.MeasureConfigForm.BodyHeightMeasureConfigForm -> MeasureLogic.Communication.Claim.BodyHeight
                        MeasureConfig.MeasureConfigForm.BodyWeightMeasureConfigForm -> MeasureLogic.Communication.Claim.BodyWeight
                        MeasureConfig.MeasureConfigForm.BreathingFrequencyMeasureConfigForm -> MeasureLogic.Communication.Claim.BreathingFrequency
                        MeasureConfig.MeasureConfigForm.CareReportMeasureConfigForm -> MeasureLogic.Communication.Claim.CareReport
                        is MeasureConfig.MeasureConfigForm.FixationMeasureConfigForm -> MeasureLogic.Communication.Claim.Fixation
                        is MeasureConfig.MeasureConfigForm.FluidIntakeMeasureConfigForm -> MeasureLogic.Communication.Claim.FluidIntake
                        is MeasureConfig.MeasureConfigForm.HygieneMeasureConfigForm -> if (formConfig.hygiene!!.isFineGrainedHygieneEnabled) {
                            // This branch requires formConfig.hygiene to be non-null, because the
                            // !! throws otherwise. The category is checked in a fixed order:
                            // defecation, vomiting, washing, grooming, chore. The first match
                            // wins, and any category that matches none of them falls back to the
                            // generic Hygiene claim.
                            val category = it.category
                            when (category) {
                                in formConfig.hygiene.defecationTypes -> MeasureLogic.Communication.Claim.Defecation
                                formConfig.hygiene.vomitingType -> MeasureLogic.Communication.Claim.Vomiting
                                in formConfig.hygiene.washingTypes -> MeasureLogic.Communication.Claim.Washing
                                in formConfig.hygiene.groomingTypes -> MeasureLogic.Communication.Claim.Grooming
                                formConfig.hygiene.choreType -> MeasureLogic.Communication.Claim.Chore
                                else -> MeasureLogic.Communication.Claim.Hygiene
                            }
                        } else MeasureLogic.Communication.Claim.Hygiene

                        is MeasureConfig.MeasureConfigForm.IncontinenceMeasureConfigForm -> MeasureLogic.Communication.Claim.Incontinence
                        is MeasureConfig.MeasureConfigForm.MedicamentMeasureConfigForm -> MeasureLogic.Communication.Claim.BloodSugar
                        MeasureConfig.MeasureConfigForm.OxygenSaturationMeasureConfigForm -> MeasureLogic.Communication.Claim.OxygenSaturation
                        is MeasureConfig.MeasureConfigForm.FingertestMeasureConfigForm -> MeasureLogic.Communication.Claim.Fingertest
                        is MeasureConfig.MeasureConfigForm.PositioningMeasureConfigForm -> MeasureLogic.Communication.Claim.Positioning
                        MeasureConfig.MeasureConfigForm.PulseMeasureConfigForm -> MeasureLogic.Communication.Claim.Pulse
                        MeasureConfig.MeasureConfigForm.TemperatureMeasureConfigForm -> MeasureLogic.Communication.Claim.Temperature
                        is MeasureConfig.MeasureConfigForm.UrinationMeasureConfigForm -> MeasureLogic.Communication.Claim.Urination
                        is MeasureConfig.MeasureConfigForm.WoundMeasureConfigForm -> MeasureLogic.Communication.Claim.WoundDevelopment(
                            it.wound.woundId
                        )
                    }
                }
            }

            // The form config is derived from the same filtered groups held in the state. The user
            // filters keep only keys that are measure groups, and follow-up actions are reduced to
            // their measure configs, with assessment actions dropped.
            val state = MeasureLogic.State(
                isMeasureSpeech,
                isDirty,
                measureGroups,
                initialMeasureSelection,
                activeMeasureGroupsOfSelectedPatient,
                measureLogic.measureFormConfig(
                    isMeasureSpeech,
                    formConfig,
                    measureFormConfig,
                    measureGroups,
                    activeMeasureGroupsOfSelectedPatient,
                    fixationLogicState.fixationTypes,
                    now
                ),
                userFormFilters.mapNotNull { (key, filter) -> (key as? FormIdentifier.MeasureGroup)?.let { it to filter } }.toMap(),
                filteredConfigs,
                followUpActions.mapNotNull { action ->
                    when (action) {
                        is HospitalFollowUpAction.Measure -> action.measureConfig
                        is HospitalFollowUpAction.Assessment -> null
                    }
                }
            )
            // The second argument is true only when the selected patient has no active measure
            // groups.
            val communication = MeasureLogic.Communication(
                activeMeasureReports,
                activeMeasureGroupsOfSelectedPatient.isEmpty()
            )
            // emit suspends until the downstream collector has handled the pair, so the next
            // upstream value is not processed before then.
            collector.emit(communication to state)
        }
    }
}
