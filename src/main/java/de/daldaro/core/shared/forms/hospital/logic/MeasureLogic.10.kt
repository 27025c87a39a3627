package de.daldaro.core.shared.forms.hospital.logic

import de.daldaro.core.shared.forms.FormAI
import de.daldaro.core.shared.forms.FormState
import de.daldaro.core.shared.forms.UserStateManagement
import de.daldaro.core.shared.forms.asSlotId
import de.daldaro.core.shared.forms.getSingleDictionaryOrNull
import de.daldaro.core.shared.forms.hospital.datamodel.ExtraValue
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormConfig
import de.daldaro.core.shared.forms.hospital.datamodel.InternalFormConfig
import de.daldaro.core.shared.forms.hospital.datamodel.MeasureConfig
import de.daldaro.core.shared.forms.hospital.datamodel.getNumberOrNull
import de.daldaro.core.shared.util.HashJvm
import de.daldaro.core.shared.util.toBase64
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.atTime

class MeasureLogic {

    object SlotId {
        val dosage = "dosage".asSlotId()
        val excludedSubMeasureIds = "excludedSubMeasureIds".asSlotId()
        val duration = "duration".asSlotId()
        val remark = "remark".asSlotId()
        val postponedTo = "postponedTo".asSlotId()
    }

    companion object {
        /**
         * Wound and assessment keys carry their id, so two measures on different wounds never
         * share a group. Every other form type groups by type alone.
         */
        private fun getMeasureAdditionGroupKey(measureConfigForm: MeasureConfig.MeasureConfigForm): String =
            when (measureConfigForm) {
                is MeasureConfig.MeasureConfigForm.WoundMeasureConfigForm -> "wound-${measureConfigForm.wound.woundId}"
                is MeasureConfig.MeasureConfigForm.AssessmentMeasureConfigForm -> "assessment-${measureConfigForm.assessment.id}"
                is MeasureConfig.MeasureConfigForm.CareReportMeasureConfigForm -> "careReport"
                MeasureConfig.MeasureConfigForm.BloodPressureMeasureConfigForm -> "bloodPressure"
                MeasureConfig.MeasureConfigForm.BloodSugarMeasureConfigForm -> "bloodSugar"
                MeasureConfig.MeasureConfigForm.BodyHeightMeasureConfigForm -> "bodyHeight"
                MeasureConfig.MeasureConfigForm.BodyWeightMeasureConfigForm -> "bodyWeight"
                MeasureConfig.MeasureConfigForm.BreathingFrequencyMeasureConfigForm -> "breathingFrequency"
                is MeasureConfig.MeasureConfigForm.FixationMeasureConfigForm -> "fixation"
                is MeasureConfig.MeasureConfigForm.FluidIntakeMeasureConfigForm -> "fluidIntake"
                is MeasureConfig.MeasureConfigForm.HygieneMeasureConfigForm -> "hygiene"
                is MeasureConfig.MeasureConfigForm.IncontinenceMeasureConfigForm -> "incontinence"
                is MeasureConfig.MeasureConfigForm.MedicamentMeasureConfigForm -> "medicament"
                MeasureConfig.MeasureConfigForm.OxygenSaturationMeasureConfigForm -> "oxygenSaturation"
                is MeasureConfig.MeasureConfigForm.FingertestMeasureConfigForm -> "fingertest"
                is MeasureConfig.MeasureConfigForm.PositioningMeasureConfigForm -> "positioning"
                MeasureConfig.MeasureConfigForm.PulseMeasureConfigForm -> "pulse"
                MeasureConfig.MeasureConfigForm.TemperatureMeasureConfigForm -> "temperature"
                is MeasureConfig.MeasureConfigForm.UrinationMeasureConfigForm -> "urination"
            }

        /**
         * Zero-pads to "HH:mm", e.g. 7:05 gives "07:05". Returns null when the measure has no
         * time.
         */
        private fun MeasureConfig.getSemanticTimeString() =
            if (hasTime) {
                dateTime.time.run {
                    "${hour.toString().padStart(2, '0')}:${minute.toString().padStart(2, '0')}"
                }
            } else {
                null
            }

        private fun MeasureConfig.isAsNeededMedication() =
            isAsNeeded && isMedicationMeasure

        /**
         * Care report and incontinence additions never match. Wound additions match only while
         * that wound is active. All others match on a recognized form topic.
         */
        private fun matchMeasureAddition(
            addition: MeasureConfig.MeasureConfigForm,
            hasMatchedFormWithTopic: (String) -> Boolean,
            isActiveWound: (String) -> Boolean,
            formAIState: FormAI.ConsistentResult<*>,
            formConfig: HospitalFormConfig
        ): Boolean =
            when (addition) {
                is MeasureConfig.MeasureConfigForm.WoundMeasureConfigForm -> isActiveWound(addition.wound.woundId)
                is MeasureConfig.MeasureConfigForm.CareReportMeasureConfigForm -> false
                is MeasureConfig.MeasureConfigForm.IncontinenceMeasureConfigForm -> false
                is MeasureConfig.MeasureConfigForm.BloodPressureMeasureConfigForm -> hasMatchedFormWithTopic("Blutdruck")
                is MeasureConfig.MeasureConfigForm.BloodSugarMeasureConfigForm -> hasMatchedFormWithTopic("Blutzucker")
                is MeasureConfig.MeasureConfigForm.TemperatureMeasureConfigForm -> hasMatchedFormWithTopic("Körpertemperatur")
                is MeasureConfig.MeasureConfigForm.BodyWeightMeasureConfigForm -> hasMatchedFormWithTopic("Körpergewicht")
                is MeasureConfig.MeasureConfigForm.BodyHeightMeasureConfigForm -> hasMatchedFormWithTopic("Körpergröße")
                is MeasureConfig.MeasureConfigForm.BreathingFrequencyMeasureConfigForm -> hasMatchedFormWithTopic("Atemfrequenz")
                is MeasureConfig.MeasureConfigForm.OxygenSaturationMeasureConfigForm -> hasMatchedFormWithTopic("Blutsauerstoff")
                is MeasureConfig.MeasureConfigForm.FingertestMeasureConfigForm -> hasMatchedFormWithTopic("Fingertest")
                is MeasureConfig.MeasureConfigForm.PulseMeasureConfigForm -> hasMatchedFormWithTopic("Puls")
                is MeasureConfig.MeasureConfigForm.AssessmentMeasureConfigForm -> hasMatchedFormWithTopic("Assessment")
                is MeasureConfig.MeasureConfigForm.FluidIntakeMeasureConfigForm -> hasMatchedFormWithTopic("Einfuhr")
                is MeasureConfig.MeasureConfigForm.HygieneMeasureConfigForm -> {
                    // With fine-grained hygiene, the category alone picks the topic. A category
                    // outside every configured hygiene type never matches.
                    if (formConfig.hygiene.isFineGrainedHygieneEnabled) {
                        // A missing category makes the whole match false, not just this branch.
                        val category = addition.category ?: return false
                        when (category) {
                            formConfig.hygiene.vomitingType -> hasMatchedFormWithTopic("Erbrechen")
                            in formConfig.hygiene.defecationTypes -> hasMatchedFormWithTopic("Stuhlgang")
                            in formConfig.hygiene.washingTypes -> hasMatchedFormWithTopic("Waschen")
                            in formConfig.hygiene.groomingTypes -> hasMatchedFormWithTopic("Körperpflege")
                            formConfig.hygiene.choreType -> hasMatchedFormWithTopic("Zimmerreinigung")
                            else -> {
                                false
                            }
                        }
                    } else {
                        // Only the generic hygiene topic counts here. Any finer topic is ignored.
                        if (hasMatchedFormWithTopic("Hygiene")) {
                            // Only the first hygiene form instance is consulted.
                            val formState: FormState? = formAIState
                                .forms[FormId.hygiene]
                                ?.getOrNull(0)
                                ?.state
                            // With a category set, only match if it equals the type recognized in the hygiene form.
                            if (addition.category != null) {
                                val matchOnCategory =
                                    when (formState) {
                                        is FormState.Match -> {
                                            addition.category == formState.slots.getSingleDictionaryOrNull(
                                                "type".asSlotId()
                                            )
                                        }

                                        // A category only rules out a match against a concrete
                                        // Match. Excluded, suggested or absent states still count
                                        // as matched.
                                        FormState.Exclude,
                                        is FormState.Suggestion,
                                        null -> true
                                    }

                                if (!matchOnCategory) {
                                    return false
                                }
                            }

                            true
                        } else {
                            false
                        }
                    }
                }
                is MeasureConfig.MeasureConfigForm.MedicamentMeasureConfigForm -> hasMatchedFormWithTopic("Blutzucker")
                is MeasureConfig.MeasureConfigForm.PositioningMeasureConfigForm -> hasMatchedFormWithTopic("Bewegung")
                is MeasureConfig.MeasureConfigForm.UrinationMeasureConfigForm -> hasMatchedFormWithTopic("Ausfuhr")
                is MeasureConfig.MeasureConfigForm.FixationMeasureConfigForm -> hasMatchedFormWithTopic("Freiheitsbeschränkung")
            }

        /**
         * As-needed and ad-hoc measures are never grouped with others by their additions.
         */
        private fun MeasureConfig.shouldNotBeMatchedViaSubforms() =
            isAsNeeded || isAdHoc

        // Measures without a time start at midnight of their date
        private fun MeasureConfig.startTime(): LocalDateTime =
            dateTime.date.atTime(if (hasTime) dateTime.time else LocalTime(0, 0))

        /**
         * Joined as-is, e.g. key "abc" gives "Measure-Group-abc-".
         */
        private fun String.toMeasureGroupFormIdPrefix() = "Measure-Group-$this-"

        fun buildVitalDependentMedicationFormFromFormInstance(
            formInstance: FormState.Match,
            extraState: UserStateManagement.FormState<ExtraValue>,
            formConfig: HospitalFormConfig.BloodSugar,
            config: MeasureConfig.MeasureConfigForm.MedicamentMeasureConfigForm
        ): HospitalForm.VitalDependentMedicationForm {
            return HospitalForm.VitalDependentMedicationForm(
                dosagePlan = config.dosagePlan,
                administered = extraState.slots.getNumberOrNull(SlotId.dosage),
                bloodSugarForm = PrimitiveFormLogic.buildBloodSugarFormFromFormInstance(
                    formInstance,
                    formConfig
                )
            )
        }

        /**
         * Throws for an empty list. A single measure is returned without looking at times.
         */
        internal fun List<MeasureConfig>.defaultActiveMeasureId(
            // For comparison with the (optionally set) time of the measures
            now: LocalDateTime
        ): String {
            if (isNotEmpty()) {
                // Optimization
                if (size == 1) {
                    return first().measureId
                }

                // Untimed measures get midnight here, but they are filtered out before the
                // comparison. Only sorted timed measures reach lastBeforeOrClosest.
                val startTimes = map { it to it.startTime() }.sortedBy { it.second }

                // Without timed measures, fall back to the first measure
                val timedMeasures = startTimes.filter { it.first.hasTime }.takeIf { it.isNotEmpty() } ?: return first().measureId

                return lastBeforeOrClosest(timedMeasures, now)
                    .measureId
            } else {
                error("Cannot calculate default active measure id for empty list")
            }
        }

        /**
         * Map plus keeps the right-hand entry on a duplicate FormId. Addition configs therefore
         * win over group, active-action and speech configs.
         */
        fun State.getFormConfig(): Map<de.daldaro.core.shared.forms.FormId, InternalFormConfig.Form> =
            measureFormConfigs.measureSpeechFormConfig +
                measureFormConfigs.measureGroupsFormConfig.flatten() +
                measureFormConfigs.measureGroupsActiveActionFormConfig.flatten() +
                measureFormConfigs
                    .measureGroupsAdditionsFormConfig
                    .mapValues { it.value.mapValues { measureForm -> measureForm.value.formConfig } }
                    .flatten()

        /**
         * Each measure lands in exactly one group. Group order follows the first occurrence of
         * each key in this list.
         */
        internal fun List<MeasureConfig>.groupMatchableMeasures(): List<MatchableMeasureGroup> {
            val measureConfigsByGroup: Map<String, List<MeasureConfig>> = groupBy {
                // Care report forms never affect grouping, so a measure that only has a care
                // report form gets its own group.
                val formsExcludingCareReported = it.forms.filterNot { form -> form is MeasureConfig.MeasureConfigForm.CareReportMeasureConfigForm }

                // These groups use the bare measureId as identifier, not a hash.
                if (formsExcludingCareReported.isEmpty() || it.shouldNotBeMatchedViaSubforms()) {
                    // Such measures form a group of their own
                    it.measureId
                } else {
                    // The keys are sorted so the same additions in any order give one key. For
                    // example, wound 7 plus blood pressure gives "[bloodPressure, wound-7]".
                    val concatenation = formsExcludingCareReported
                        .map { form -> getMeasureAdditionGroupKey(form) }.sorted()
                        .toString()
                    // Key is the hash of patient, measure title and the sorted addition keys
                    HashJvm
                        .sha256("${it.patientId}-${it.measureTitle}-$concatenation").toBase64()
                }
            }

            // Patient, title and semantic name come from the first measure. For hashed groups
            // patient and title equal those of every member. The semantic name may still differ
            // between members.
            val groups =
                measureConfigsByGroup.map { (key, measuresOfGroup) ->
                    MatchableMeasureGroup(
                        identifier = key,
                        patientId = measuresOfGroup.first().patientId,
                        title = measuresOfGroup.first().measureTitle,
                        semanticTitle = measuresOfGroup.first().semanticName,
                        measureConfigs = measuresOfGroup
                    )
                }
            return groups
        }
    }
}
