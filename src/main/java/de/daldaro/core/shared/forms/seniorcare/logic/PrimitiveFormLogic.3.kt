package de.daldaro.core.shared.forms.seniorcare.logic

import de.daldaro.core.shared.forms.FormAI
import de.daldaro.core.shared.forms.FormState
import de.daldaro.core.shared.forms.UserStateManagement
import de.daldaro.core.shared.forms.promptconfig.PromptConfiguration
import de.daldaro.core.shared.forms.seniorcare.SeniorCareFormAI
import de.daldaro.core.shared.forms.seniorcare.datamodel.ExtraValue
import de.daldaro.core.shared.forms.seniorcare.datamodel.InternalFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig
import de.daldaro.core.shared.util.FunctionCacheFlow
import de.daldaro.textprocessing.Language
import kotlinx.datetime.LocalDateTime
import unnamed.MultiInterfaceAdapter

class PrimitiveFormLogic {

    /**
     * The first component of the cache parameters is ignored, so only the resident id selects the
     * value. It yields null when the resident has no Body user state or that state has no body
     * height.
     */
    val bodyHeight: FunctionCacheFlow<Double, ResidentFunctionCacheParams> = createResidentFunctionCache<Double> { (_, residentId) ->
        forms
            .getUserState(
                UserStateParams(
                    residentId = residentId,
                    bucket = UserStateBucket.Body,
                ),
            )?.bodyHeight?.value
    }.invoke()

    internal fun getPrimitiveFormConfig(
        formConfig: SeniorCareFormConfig,
        exclusiveFormActive: Boolean,
        now: LocalDateTime,
        medifoxDanNutritionCalculatedConsumedEnergy: Double?,
        medifoxDanNutritionOfferedEnergyFromPlan: Double?,
        language: Language,
        promptConfiguration: PromptConfiguration,
    ): Map<de.daldaro.core.shared.forms.FormId, InternalFormConfig.Form> {
        // While an exclusive form is active no primitive form is offered at all, so the empty map
        // is returned before any form config is read.
        if (exclusiveFormActive) {
            return emptyMap()
        }
        // Only forms whose section in formConfig is non-null get an entry, and every FormId is
        // written at most once, so no entry is overwritten. buildMap keeps insertion order, which
        // is the order of these checks.
        return buildMap {
            if (formConfig.fluidIntake != null) {
                this[FormId.fluidIntake] = formConfig.fluidIntake.getFluidIntakeFormConfig(
                    promptConfiguration = promptConfiguration,
                    now = now,
                    language = language,
                )
            }

            if (formConfig.bloodPressure != null) {
                this[FormId.bloodPressure] = formConfig.bloodPressure.getBloodPressureFormConfig(
                    promptConfiguration = promptConfiguration,
                    now = now,
                    language = language,
                )
            }

            if (formConfig.bloodSugar != null) {
                this[FormId.bloodSugar] = formConfig.bloodSugar.getBloodSugarFormConfig(
                    promptConfiguration = promptConfiguration,
                    now = now,
                    language = language,
                )
            }

            if (formConfig.temperature != null) {
                this[FormId.temperature] = formConfig.temperature.getBodyTemperatureFormConfig(
                    promptConfiguration = promptConfiguration,
                    now = now,
                    language = language,
                )
            }

            if (formConfig.bodyWeight != null) {
                this[FormId.bodyWeight] = formConfig.bodyWeight.getBodyWeightFormConfig(
                    promptConfiguration = promptConfiguration,
                    now = now,
                    language = language,
                )
            }

            if (formConfig.bodyHeight != null) {
                this[FormId.bodyHeight] = formConfig.bodyHeight.getBodyHeightFormConfig(
                    promptConfiguration = promptConfiguration,
                    now = now,
                    language = language,
                )
            }

            if (formConfig.urination != null) {
                this[FormId.urination] = formConfig.urination.getUrinationFormConfig(
                    promptConfiguration = promptConfiguration,
                    now = now,
                    language = language,
                )
            }

            if (formConfig.breathingFrequency != null) {
                this[FormId.breathingFrequency] = formConfig.breathingFrequency.getBreathingFrequencyFormConfig(
                    promptConfiguration = promptConfiguration,
                    now = now,
                    language = language,
                )
            }

            if (formConfig.positioning != null) {
                this[FormId.positioning] = formConfig.positioning.getPositioningFormConfig(
                    promptConfiguration = promptConfiguration,
                    now = now,
                    language = language,
                )
            }

            if (formConfig.oxygenSaturation != null) {
                this[FormId.oxygenSaturation] = formConfig.oxygenSaturation.getOxygenSaturationFormConfig(
                    promptConfiguration = promptConfiguration,
                    now = now,
                    language = language,
                )
            }

            if (formConfig.pulse != null) {
                this[FormId.pulse] = formConfig.pulse.getPulseFormConfig(
                    promptConfiguration = promptConfiguration,
                    now = now,
                    language = language,
                )
            }

            // Incontinence and fingertest configs take no time argument, unlike the other forms.
            if (formConfig.incontinence != null) {
                this[FormId.incontinence] =
                    formConfig.incontinence.getIncontinenceFormConfig(promptConfiguration, language)
            }

            if (formConfig.fingertest != null) {
                this[FormId.fingertest] =
                    formConfig.fingertest.getFingertestFormConfig(promptConfiguration, language = language)
            }

            // Both energy values are passed through unchanged and may be null.
            if (formConfig.nutrition != null) {
                this[FormId.nutrition] = formConfig.nutrition.getNutritionFormConfig(
                    promptConfiguration = promptConfiguration,
                    now = now,
                    language = language,
                    calculatedConsumedEnergy = medifoxDanNutritionCalculatedConsumedEnergy,
                    offeredEnergyFromPlan = medifoxDanNutritionOfferedEnergyFromPlan,
                )
            }

            // Hygiene is never split into the hygiene form alone. When fine-grained hygiene is
            // enabled, each sub-form is added only if its type is set or its type list is
            // non-empty.
            if (formConfig.hygiene != null) {
                if (formConfig.hygiene.isFineGrainedHygieneEnabled) {
                    if (formConfig.hygiene.vomitingType != null) {
                        this[FormId.vomiting] = formConfig.hygiene.getVomitingFormConfig(
                            promptConfiguration = promptConfiguration,
                            now = now,
                            language = language,
                        )
                    }

                    if (formConfig.hygiene.washingTypes.isNotEmpty()) {
                        this[FormId.washing] = formConfig.hygiene.getWashingFormConfig(
                            promptConfiguration = promptConfiguration,
                            now = now,
                            language = language,
                        )
                    }
                    if (formConfig.hygiene.defecationTypes.isNotEmpty()) {
                        this[FormId.defecation] = formConfig.hygiene.getDefecationFormConfig(
                            promptConfiguration = promptConfiguration,
                            now = now,
                            language = language,
                        )
                    }
                    if (formConfig.hygiene.groomingTypes.isNotEmpty()) {
                        this[FormId.grooming] = formConfig.hygiene.getGroomingFormConfig(
                            promptConfiguration = promptConfiguration,
                            now = now,
                            language = language,
                        )
                    }
                    if (formConfig.hygiene.choreType != null) {
                        this[FormId.chore] = formConfig.hygiene.getChoreFormConfig(
                            promptConfiguration = promptConfiguration,
                            now = now,
                            language = language,
                        )
                    }
                }
                // The general hygiene form is added whenever hygiene is configured, whether
                // fine-grained mode is on or off.
                this[FormId.hygiene] = formConfig.hygiene.getHygieneFormConfig(
                    promptConfiguration = promptConfiguration,
                    now = now,
                    language = language,
                )
            }

            if (formConfig.absence != null) {
                this[FormId.absence] = formConfig.absence.getAbsenceFormConfig(
                    promptConfiguration = promptConfiguration,
                    now = now,
                    language = language,
                )
            }

            // Arguments are positional here, so their order must stay promptConfiguration, now,
            // language.
            if (formConfig.medifoxDanExcretion != null) {
                this[FormId.medifoxDanExcretion] =
                    formConfig.medifoxDanExcretion.getMedifoxDanExcretionFormConfig(promptConfiguration, now, language)
            }
        }
    }

    /**
     * Collects states from every form whose id starts with the nutrition id, so prefixed variants
     * are included alongside the plain one. The result is empty when no such form is present.
     */
    private fun FormAI.ConsistentResult<SeniorCareFormAI.ConsistentState>.nutritionFormStates(): List<FormState> =
        forms
            .entries
            .filter { it.key.value.startsWith(FormId.nutrition.value) }
            .flatMap { it.value }
            .map { it.state }

    /**
     * There are two failure paths. An unknown form id fails in getValue with
     * NoSuchElementException. A known form id without this index is passed to throwNoExtraState
     * together with the form id as a string.
     */
    private fun getExtraState(
        extraState: Map<de.daldaro.core.shared.forms.FormId, Map<Int, UserStateManagement.FormState<ExtraValue>>>,
        id: Int,
        formId: String,
    ): UserStateManagement.FormState<ExtraValue> =
        extraState.getValue(de.daldaro.core.shared.forms.FormId(formId))[id]
            ?: MultiInterfaceAdapter.throwNoExtraState(id, de.daldaro.core.shared.forms.FormId(formId).toString())
}
