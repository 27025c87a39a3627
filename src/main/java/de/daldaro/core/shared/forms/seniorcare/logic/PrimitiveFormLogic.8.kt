package de.daldaro.core.shared.forms.seniorcare.logic

import de.daldaro.core.shared.forms.FillingStrategy
import de.daldaro.core.shared.forms.FormAI
import de.daldaro.core.shared.forms.FormState
import de.daldaro.core.shared.forms.UserFormFilter
import de.daldaro.core.shared.forms.Value
import de.daldaro.core.shared.forms.getBoolean
import de.daldaro.core.shared.forms.getLocalDateTime
import de.daldaro.core.shared.forms.getSingleDictionaryOrNull
import de.daldaro.core.shared.forms.getText
import de.daldaro.core.shared.forms.promptconfig.PromptConfiguration
import de.daldaro.core.shared.forms.seniorcare.datamodel.FormIdentifier
import de.daldaro.core.shared.forms.seniorcare.datamodel.InternalFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState
import de.daldaro.core.shared.forms.setNextRoundState
import de.daldaro.core.shared.forms.withPrefix
import de.daldaro.textprocessing.Language
import kotlin.Pair
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.datetime.LocalDateTime

/**
 * Automated extraction of senior care forms that do not need any dedicated logic.
 */
class PrimitiveFormLogic {
    data class Communication(
        val needCareReport: Boolean,
    )

    /**
     * Every MutableStateFlow always holds a value, so the combined flow in state emits at once
     * with these defaults (false, and null energies) before any feature is set.
     */
    private val noDefecationFeatureActive: MutableStateFlow<Boolean> = MutableStateFlow(false)
    private val positioningRejectedFeatureActive: MutableStateFlow<Boolean> = MutableStateFlow(false)
    private val fluidIntakeRejectedFeatureActive: MutableStateFlow<Boolean> = MutableStateFlow(false)
    private val washingRejectedFeatureActive: MutableStateFlow<Boolean> = MutableStateFlow(false)
    private val medifoxDanNutritionCalculatedConsumedEnergy: MutableStateFlow<Double?> = MutableStateFlow(null)
    private val medifoxDanNutritionOfferedEnergyFromPlan: MutableStateFlow<Double?> = MutableStateFlow(null)

    /**
     * Filters for extracted form state in case of washing rejection.
     *
     * @param formAIState current filling state. Should be a consistent result.
     */
    fun setWashingRejectedFeatureActive(formAIState: FormAI.ConsistentResult<*>): Boolean {
        // Cancel the check and return false while the form extraction is in progress
        if (formAIState.isFillingRunning) return false

        val washingForms = formAIState.forms[FormId.washing].orEmpty()
        /**
         * Stays false when there are no washing forms, so the feature is reported inactive.
         */
        var positiveWashingForm = false
        for (form in washingForms) {
            // Only matched forms count. Forms in any other state are skipped, even if they hold a
            // washingRejected slot.
            val matchState = form.state as? FormState.Match ?: continue
            if (matchState.slots.getBoolean(SlotId.washingRejected) == true) {
                positiveWashingForm = true
                break
            }
        }

        /**
         * The result of setNextRoundState is returned as is, so callers see whatever it reports
         * for this round.
         */
        return washingRejectedFeatureActive.setNextRoundState(positiveWashingForm)
    }

    /**
     * Filters for needed care report forms.
     */
    fun state(
        exclusiveFormActive: Boolean,
        claimedForms: List<MeasureLogic.Communication.Claim>,
        formConfig: SeniorCareFormConfig,
        userFormFilters: Map<FormIdentifier, UserFormFilter>,
        now: LocalDateTime,
        promptConfiguration: PromptConfiguration,
        language: Language,
    ): Flow<Pair<Communication, State>> {
        // This combine overload hands the lambda an untyped array, so the index casts below must
        // follow the order of these six flows exactly. Reordering or inserting a flow without
        // updating the casts fails at runtime, not at compile time.
        return combine(
            noDefecationFeatureActive,
            positioningRejectedFeatureActive,
            fluidIntakeRejectedFeatureActive,
            washingRejectedFeatureActive,
            medifoxDanNutritionCalculatedConsumedEnergy,
            medifoxDanNutritionOfferedEnergyFromPlan,
        ) { values ->
            val noDefecation = values[0] as Boolean
            val positioningRejected = values[1] as Boolean
            val fluidIntakeRejected = values[2] as Boolean
            val washingRejected = values[3] as Boolean
            val medifoxDanNutritionCalculatedConsumedEnergy = values[4] as Double?
            val medifoxDanNutritionOfferedEnergyFromPlan = values[5] as Double?
            Pair(
                Communication(needCareReport = need24hReport(exclusiveFormActive, claimedForms, formConfig, userFormFilters, now, promptConfiguration, language)),
                State(
                    noDefecation = noDefecation,
                    positioningRejected = positioningRejected,
                    fluidIntakeRejected = fluidIntakeRejected,
                    washingRejected = washingRejected,
                    medifoxDanNutritionCalculatedConsumedEnergy = medifoxDanNutritionCalculatedConsumedEnergy,
                    medifoxDanNutritionOfferedEnergyFromPlan = medifoxDanNutritionOfferedEnergyFromPlan,
                ),
            )
        }
    }

    companion object {
        fun SeniorCareForm.HygieneForm.Companion.fromChoreFormInstance(
            formInstance: FormState.Match,
            formConfig: SeniorCareFormConfig.Hygiene,
        ): SeniorCareForm.HygieneForm {
            val type = formConfig.choreType
            val characteristic =
                if (formConfig.characteristics != null) {
                    val characteristic = formInstance.slots.getSingleDictionaryOrNull(SlotId.Hygiene.characteristic)
                    // Valid characteristics are looked up by the configured chore type, not by
                    // anything extracted. A characteristic is kept only if it is a key in that
                    // entry, and is dropped when the entry is missing.
                    val validCharacteristics = formConfig.characteristics!![formConfig.choreType]
                    characteristic?.takeIf { (validCharacteristics != null) && validCharacteristics.keys.contains(characteristic) }
                } else {
                    null
                }

            // The comment slot is read only when comments are enabled. Otherwise any extracted
            // text is discarded.
            val comment = if (formConfig.isCommentEnabled) formInstance.slots.getText(SlotId.comment) else null
            return SeniorCareForm.HygieneForm(
                type = type,
                comment = comment,
                fineGrainedType = SeniorCareForm.HygieneForm.FineGrainedType.CHORE,
                characteristic = characteristic,
                documentedAt = formInstance.slots.getLocalDateTime(SlotId.documentedAt),
            )
        }

        fun SeniorCareForm.HygieneForm.Companion.fromDefecationFormInstance(formInstance: FormState.Match, formConfig: SeniorCareFormConfig.Hygiene): SeniorCareForm.HygieneForm {
            val type = formInstance.slots.getSingleDictionaryOrNull(SlotId.Hygiene.type)
            val characteristic =
                if (formConfig.characteristics != null) {
                    val characteristic = formInstance.slots.getSingleDictionaryOrNull(SlotId.Hygiene.characteristic)
                    // Here the lookup uses the type extracted from the slot. An extracted
                    // characteristic therefore survives only if it is valid for that spoken type.
                    val validCharacteristics = formConfig.characteristics!![type]
                    characteristic?.takeIf { (validCharacteristics != null) && validCharacteristics.keys.contains(characteristic) }
                } else {
                    null
                }

            val comment = if (formConfig.isCommentEnabled) formInstance.slots.getText(SlotId.comment) else null
            return SeniorCareForm.HygieneForm(
                type = type,
                comment = comment,
                fineGrainedType = SeniorCareForm.HygieneForm.FineGrainedType.DEFECATION,
                characteristic = characteristic,
                documentedAt = formInstance.slots.getLocalDateTime(SlotId.documentedAt),
            )
        }

        fun commentSlot(
            fillingStrategy: FillingStrategy,
            prompt: String,
        ): InternalFormConfig.Form.Slot =
            InternalFormConfig.Form.Slot(
                prompt = prompt,
                fillingStrategy = fillingStrategy,
                config = InternalFormConfig.Form.Slot.Config.Text(
                    defaultValue = Value.Text(""),
                ),
            )

        /**
         * Clears the MEDIFOX DAN nutrition form slots that depend on the meal type, once a meal type is set.
         */
        suspend fun clearMedifoxDanNutritionDependentSlotsOnMealTypeChange(
            nutritionForm: UpdateUserState.UserNutritionForm?,
            clearAt: suspend (de.daldaro.core.shared.forms.FormId, de.daldaro.core.shared.forms.SlotId) -> Unit,
            formIdPrefix: String = "",
        ) {
            val medifoxDanNutritionValue = nutritionForm?.value as? UpdateUserState.UserNutritionForm.Value.MedifoxDan ?: return
            // Without a meal type nothing is cleared, so values entered before a meal type is
            // chosen are kept.
            if (medifoxDanNutritionValue.mealType == null) return

            // The caller's prefix is applied so the cleared slots belong to the same prefixed
            // nutrition form.
            val formId = FormId.nutrition.withPrefix(formIdPrefix)
            // The slots are cleared one after another, each awaiting clearAt before the next. A
            // failure in one call stops the remaining clears.
            listOf(
                SlotId.Nutrition.amount,
                SlotId.Nutrition.offeredEnergyContent,
                SlotId.Nutrition.consumedEnergyContent,
                SlotId.comment,
            ).onEach { slotId ->
                clearAt(formId, slotId)
            }
        }
    }
}
