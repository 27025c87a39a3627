/*
 * Turns a filtered list of measure configurations into a stream of care-giver states for the
 * selected resident. It rejects duplicate measure ids, decides from the spoken text whether this
 * is measure speech and whether as-needed medication stays in the list, and drops matchable groups
 * that overlap the initially active measures. It then collects claims from every active measure
 * group of the resident and feeds them, with the other results, into careGiverState each time the
 * care-giver lookup emits. The resulting flow is forwarded into the given collector.
 */
package de.daldaro.core.shared.forms.seniorcare.logic

import de.daldaro.core.shared.forms.seniorcare.datamodel.MeasureAction
import de.daldaro.core.shared.forms.seniorcare.datamodel.MeasureConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.MeasureConfig.MeasureConfigForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.adl.AdlGGType
import de.daldaro.core.shared.util.FunctionCacheFlow
import de.daldaro.tokenization.PreTokenizer

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant

// The outer flow pipeline: filters measures, builds claims, queries careGivers,
// then emits the flow built by careGiverState for the latest care givers
@OptIn(ExperimentalCoroutinesApi::class)
internal suspend fun MeasureLogic.collectMeasureState(
    scope: FlowCollector<Any?>,
    filterResult: FunctionCacheFlow.Result<List<MeasureConfig>>,
    exclusiveFormActive: Boolean,
    text: String,
    activeMeasureGroupsOfSelectedResident: List<MeasureLogic.ActiveMeasureGroup>,
    measureFormConfig: SeniorCareFormConfig.Measure,
    measuresOfInitialActiveMeasureGroups: List<MeasureConfig>,
    formConfig: SeniorCareFormConfig,
    now: LocalDateTime,
    selectedResidentId: String,
    careGiverState: suspend (
        careGivers: Any?,
        isCareMeasureSpeech: Boolean,
        matchableMeasureGroups: List<MeasureLogic.MatchableMeasureGroup>,
        claims: List<MeasureLogic.Communication.Claim>,
        dirty: Boolean,
        measureConfigs: List<MeasureConfig>
    ) -> Flow<Any?>
) {
    val filtered = filterResult.value

    // Distinct values check
    val distinctValues = filtered.groupingBy { it.id }.eachCount()
    // Counts per id are reduced to only the ids seen more than once, e.g. ids a, b, a give counts
    // a=2, b=1 and duplicateEntries [a].
    val duplicateEntries = distinctValues.entries.filter { it.value > 1 }.map { it.key }
    if (duplicateEntries.isNotEmpty()) {
        // error throws IllegalStateException, so nothing is emitted for a list with repeated ids.
        error("Measure configs have duplicate ids: $duplicateEntries")
    }

    // Passed on to careGiverState as its dirty argument.
    val remoteData = filterResult.isDirty
    // When an exclusive form is active, speech detection is skipped and the flag is always false.
    val isCareMeasureSpeech = !exclusiveFormActive && isMeasureSpeech(text, measureFormConfig)

    // As-needed medication measures stay in the list only when the text itself is recognised as
    // as-needed medication speech; otherwise they are removed.
    val finalMeasureConfigs = if (isAsNeededMedicationSpeech(text, measureFormConfig)) {
        filtered
    } else {
        filtered.filter { !MeasureLogic.Companion.isAsNeededMedication(it) }
    }

    // Groups are built from the medication-filtered list, so removed measures cannot reappear
    // inside a group.
    val groupedMeasureConfigs = MeasureLogic.Companion.groupMatchableMeasures(finalMeasureConfigs)
    // A group is dropped if even one of its measures is already in the initial active groups, e.g.
    // a group of measures m1 and m2 is removed when m2 is initially active.
    val filteredGroupedMeasureConfigs = groupedMeasureConfigs.filter { group ->
        group.measures.none { it in measuresOfInitialActiveMeasureGroups }
    }

    // Shared across all active groups; claims are appended in group order and repeats are not
    // removed, so two groups can both add CareReport.
    val claims = mutableListOf<MeasureLogic.Communication.Claim>()

    for (activeMeasureGroup in activeMeasureGroupsOfSelectedResident) {
        val action = activeMeasureGroup.action
        // Deviation, not-done and postponement always need a care report; any other action needs
        // one only when the text encodes to fewer than 10 tokens, e.g. 9 tokens adds it and 10
        // does not.
        val needsCareReportClaim = when (action) {
            MeasureAction.DEVIATION, MeasureAction.NOT_DONE, MeasureAction.POSTPONEMENT -> true
            else -> PreTokenizer.encode(text).size < 10
        }

        val activeMeasure = activeMeasureGroup.activeMeasure
        val careReportClaim = if (needsCareReportClaim) {
            listOf(MeasureLogic.Communication.Claim.CareReport)
        } else {
            emptyList()
        }

        // Each form of the active measure yields exactly one claim, in the order of the forms
        // list.
        val measureFormClaims = activeMeasure.forms.map { form ->
            when (form) {
                is MeasureConfigForm.DanNutritionMeasureConfigForm ->
                    MeasureLogic.Communication.Claim.Nutrition
                is MeasureConfigForm.MedifoxDanExcretionMeasureConfigForm ->
                    MeasureLogic.Communication.Claim.MedifoxDanExcretion
                is MeasureConfigForm.WoundMeasureConfigForm ->
                    MeasureLogic.Communication.Claim.WoundDevelopment(form.wound.woundId)
                // Branches without is compare against a single object instance rather than a
                // subtype.
                MeasureConfigForm.BloodPressureMeasureConfigForm ->
                    MeasureLogic.Communication.Claim.BloodPressure
                MeasureConfigForm.BloodSugarMeasureConfigForm ->
                    MeasureLogic.Communication.Claim.BloodSugar
                MeasureConfigForm.BodyHeightMeasureConfigForm ->
                    MeasureLogic.Communication.Claim.BodyHeight
                MeasureConfigForm.BodyWeightMeasureConfigForm ->
                    MeasureLogic.Communication.Claim.BodyWeight
                MeasureConfigForm.BreathingFrequencyMeasureConfigForm ->
                    MeasureLogic.Communication.Claim.BreathingFrequency
                MeasureConfigForm.CareReportMeasureConfigForm ->
                    MeasureLogic.Communication.Claim.CareReport
                MeasureConfigForm.DanPainMeasureConfigForm ->
                    MeasureLogic.Communication.Claim.Pain
                is MeasureConfigForm.FingertestMeasureConfigForm ->
                    MeasureLogic.Communication.Claim.Fingertest
                is MeasureConfigForm.FixationMeasureConfigForm ->
                    MeasureLogic.Communication.Claim.Fixation
                is MeasureConfigForm.FluidIntakeMeasureConfigForm ->
                    MeasureLogic.Communication.Claim.FluidIntake
                is MeasureConfigForm.HygieneMeasureConfigForm -> {
                    // Hygiene config is optional; without it, or with fine-grained mode off, every
                    // hygiene form maps to the generic Hygiene claim.
                    val fineGrainedHygieneConfig = formConfig.hygiene
                    if (fineGrainedHygieneConfig != null && fineGrainedHygieneConfig.isFineGrainedHygieneEnabled) {
                        val category = form.category
                        // Branches are tried top to bottom, so a category listed both as a
                        // defecation type and a washing type yields Defecation.
                        when (category) {
                            in fineGrainedHygieneConfig.defecationTypes ->
                                MeasureLogic.Communication.Claim.Defecation
                            // Vomiting and chore are matched by equality to one category each,
                            // while the other fine-grained claims use membership in a collection
                            // of types.
                            fineGrainedHygieneConfig.vomitingType ->
                                MeasureLogic.Communication.Claim.Vomiting
                            in fineGrainedHygieneConfig.washingTypes ->
                                MeasureLogic.Communication.Claim.Washing
                            in fineGrainedHygieneConfig.groomingTypes ->
                                MeasureLogic.Communication.Claim.Grooming
                            fineGrainedHygieneConfig.choreType ->
                                MeasureLogic.Communication.Claim.Chore
                            else ->
                                MeasureLogic.Communication.Claim.Hygiene
                        }
                    } else {
                        // Fallback when fine-grained hygiene is unavailable or disabled.
                        MeasureLogic.Communication.Claim.Hygiene
                    }
                }
                is MeasureConfigForm.IncontinenceMeasureConfigForm ->
                    MeasureLogic.Communication.Claim.Incontinence
                is MeasureConfigForm.MedicamentMeasureConfigForm ->
                    MeasureLogic.Communication.Claim.BloodSugar
                is MeasureConfigForm.MedifoxDanNutritionMeasureConfigForm ->
                    MeasureLogic.Communication.Claim.Nutrition
                is MeasureConfigForm.MedifoxStationaerNutritionMeasureConfigForm ->
                    MeasureLogic.Communication.Claim.Nutrition
                MeasureConfigForm.MedifoxStationaerPainMeasureConfigForm ->
                    MeasureLogic.Communication.Claim.Pain
                MeasureConfigForm.OxygenSaturationMeasureConfigForm ->
                    MeasureLogic.Communication.Claim.OxygenSaturation
                is MeasureConfigForm.PositioningMeasureConfigForm ->
                    MeasureLogic.Communication.Claim.Positioning
                MeasureConfigForm.PulseMeasureConfigForm ->
                    MeasureLogic.Communication.Claim.Pulse
                MeasureConfigForm.TemperatureMeasureConfigForm ->
                    MeasureLogic.Communication.Claim.Temperature
                is MeasureConfigForm.UrinationMeasureConfigForm ->
                    MeasureLogic.Communication.Claim.Urination
                is MeasureConfigForm.VivendiNutritionMeasureConfigForm ->
                    MeasureLogic.Communication.Claim.Nutrition
                MeasureConfigForm.VivendiPainMeasureConfigForm ->
                    MeasureLogic.Communication.Claim.Pain
                is MeasureConfigForm.GroupOfferingConfigForm ->
                    MeasureLogic.Communication.Claim.CareReport
                is MeasureConfigForm.AssessmentMeasureConfigForm ->
                    MeasureLogic.Communication.Claim.Assessment(form.assessment.id)
                is MeasureConfigForm.AdlGGMeasureConfigForm -> {
                    // Used as a value, this when must cover every AdlGGType, so adding a new type
                    // requires a branch here before the code compiles.
                    when (form.adlGGType) {
                        AdlGGType.Eating -> MeasureLogic.Communication.Claim.AdlGG.Eating
                        AdlGGType.OralHygiene -> MeasureLogic.Communication.Claim.AdlGG.OralHygiene
                        AdlGGType.ToiletingHygiene -> MeasureLogic.Communication.Claim.AdlGG.ToiletingHygiene
                        AdlGGType.SitToLying -> MeasureLogic.Communication.Claim.AdlGG.SitToLying
                        AdlGGType.LyingToSitting -> MeasureLogic.Communication.Claim.AdlGG.LyingToSitting
                        AdlGGType.SitToStand -> MeasureLogic.Communication.Claim.AdlGG.SitToStand
                        AdlGGType.TransferToChair -> MeasureLogic.Communication.Claim.AdlGG.TransferToChair
                        AdlGGType.ToiletTransfer -> MeasureLogic.Communication.Claim.AdlGG.ToiletTransfer
                        AdlGGType.Walk50ft -> MeasureLogic.Communication.Claim.AdlGG.Walk50ft
                        AdlGGType.Walk150ft -> MeasureLogic.Communication.Claim.AdlGG.Walk150ft
                    }
                }
            }
        }

        // The care report claim, when present, comes before the form claims of the same group.
        claims.addAll(careReportClaim + measureFormClaims)
    }

    // The lookup key pairs the current time, converted with the system default time zone, with the
    // selected resident id; flatMapLatest cancels the previous careGiverState flow whenever a new
    // care-giver value arrives.
    val careGiversFlow = careGivers.get(
        ResidentFunctionCacheParams(
            now.toInstant(TimeZone.currentSystemDefault()),
            selectedResidentId
        )
    ).flatMapLatest { careGivers ->
        careGiverState(
            careGivers,
            isCareMeasureSpeech,
            filteredGroupedMeasureConfigs,
            claims,
            remoteData,
            finalMeasureConfigs
        )
    }

    // emitAll suspends until careGiversFlow completes, forwarding every value into the given
    // collector.
    scope.emitAll(careGiversFlow)
}
