/*
 * Turns a senior-care form configuration into slot definitions for each primitive form, reads
 * filled slot values back into typed SeniorCareForm records, and writes user-edited records back
 * into slots. The companion holds the per-form builders, which choose each slot's filling strategy
 * from the language; it also holds the readers (from...FormInstance) and the writers
 * (set...FormUserValue). The class holds six MutableStateFlows: four feature flags and two
 * nutrition energy values. Its set...FeatureActive and set...Energy methods update them and do
 * nothing while filling runs. state() combines these flows with the caller's inputs, so any change
 * rebuilds every form config through getPrimitiveFormConfig. getLogicFormFilter narrows the
 * matching results, and getPrimitiveFormStates and getPrimitiveSuggestionStates turn a consistent
 * result into form states and suggestions.
 */
package de.daldaro.core.shared.forms.seniorcare.logic

import de.daldaro.core.shared.forms.promptconfig.PromptConfiguration
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig
import de.daldaro.core.shared.forms.UserFormFilter
import de.daldaro.core.shared.forms.applyUserFormFilter
import de.daldaro.core.shared.forms.exclude
import de.daldaro.core.shared.forms.seniorcare.datamodel.FormIdentifier
import de.daldaro.core.shared.tracing.Tracer
import de.daldaro.core.shared.util.FunctionCacheFlow
import de.daldaro.core.shared.util.exhaustive
import de.daldaro.modelinference.focuspoint.FocusPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import de.daldaro.core.shared.forms.FormAI
import de.daldaro.core.shared.forms.FormState
import de.daldaro.core.shared.forms.UserStateManagement
import de.daldaro.core.shared.forms.seniorcare.SeniorCareFormAI
import de.daldaro.core.shared.forms.seniorcare.datamodel.ExtraValue
import de.daldaro.core.shared.forms.seniorcare.datamodel.InternalFormConfig
import de.daldaro.textprocessing.Language
import kotlinx.datetime.LocalDateTime
import de.daldaro.core.shared.forms.convertMatchToSuggestion
import de.daldaro.core.shared.forms.excludeAll
import de.daldaro.core.shared.forms.filterForm
import de.daldaro.core.shared.forms.FormMatchingResult
import de.daldaro.core.shared.forms.getBoolean
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareSuggestion
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import de.daldaro.core.shared.forms.getNumberOrNull
import de.daldaro.core.shared.forms.getSingleDictionaryOrNull
import de.daldaro.core.shared.forms.setNextRoundState
import de.daldaro.core.shared.forms.Value
import de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState
import de.daldaro.core.shared.forms.seniorcare.datamodel.withForm
import de.daldaro.core.shared.forms.FillingStrategy
import de.daldaro.core.shared.forms.getLocalDateTime
import de.daldaro.core.shared.forms.getText
import de.daldaro.core.shared.forms.withPrefix
import kotlin.Pair
import de.daldaro.core.shared.forms.LLMFormFillingStrategy
import de.daldaro.core.shared.forms.NoopFillingStrategy
import de.daldaro.core.shared.forms.QAFillingStrategy
import de.daldaro.core.shared.forms.SimilarityFillingStrategy
import de.daldaro.core.shared.forms.SlotState
import de.daldaro.core.shared.forms.assertBoolean
import de.daldaro.core.shared.forms.assertDateTimeNotNull
import de.daldaro.core.shared.forms.assertNotError
import de.daldaro.core.shared.forms.assertNotNull
import de.daldaro.core.shared.forms.assertNumber
import de.daldaro.core.shared.forms.assertSingleDictionary
import de.daldaro.core.shared.forms.assertSlotStateExists
import de.daldaro.core.shared.forms.assertText
import de.daldaro.core.shared.forms.seniorcare.datamodel.Builder
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm.HygieneForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm.MedifoxDanExcretionForm
import de.daldaro.core.shared.forms.slotgroup.slotGroup
import de.daldaro.textprocessing.isGermanVariant
import de.daldaro.textprocessing.UnitConfig
import de.daldaro.textprocessing.de.UnitDE
import de.daldaro.textprocessing.en.UnitEN
import de.daldaro.textprocessing.fr.UnitFR
import de.daldaro.core.shared.forms.seniorcare.datamodel.DictionarySlotConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.InternalFormConfig.Form
import de.daldaro.core.shared.forms.seniorcare.datamodel.InternalFormConfig.Form.Slot
import de.daldaro.core.shared.forms.slotgroup.SlotGroup
import de.daldaro.modelinference.llm.forms.PromptInfo
import de.daldaro.core.shared.forms.seniorcare.datamodel.findForTime
import kotlinx.datetime.LocalTime
import de.daldaro.core.shared.forms.toBooleanValueOrNull
import de.daldaro.core.shared.forms.toDateTimeValueOrNull
import de.daldaro.core.shared.forms.toDictionaryValueOrNull
import de.daldaro.core.shared.forms.toNumberValueOrNull
import de.daldaro.core.shared.forms.toTextValueOrNull
import de.daldaro.core.shared.forms.toMultiDictionaryValueOrNull
import de.daldaro.core.shared.forms.seniorcare.datamodel.toFullTextValueOrNull
import de.daldaro.core.shared.forms.SlotId as FormSlotId
import de.daldaro.core.shared.forms.toFormSlotValueOrNull
import de.daldaro.core.shared.forms.seniorcare.datamodel.DateTimeSlotConfig
import de.daldaro.core.shared.forms.getDictionarySlotValue
import de.daldaro.core.shared.forms.getLocalDateTimeOrNull
import de.daldaro.core.shared.forms.getMultiDictionary
import de.daldaro.core.shared.forms.seniorcare.datamodel.getFullText
import de.daldaro.core.shared.forms.asFormId
import de.daldaro.core.shared.forms.asSlotId
import de.daldaro.core.shared.forms.FormId

/** Finds the option id whose resolved label matches the "declined" input option from the given prompts, or null if none. */
internal fun SeniorCareFormConfig.FluidIntake.findRejectionOptionId(prompts: PromptConfiguration.FluidIntake): String? {
    // Walks the fluid type options in map order and returns the key of the first entry whose label
    // equals prompts.declined, ignoring case. A missing fluidType or no matching label gives null.
    // If two labels match, the earlier entry in the options map wins. The same result decides
    // whether rejected fluid-intake forms stay visible, and it becomes the fluid type that the
    // reader stores for a rejected intake.
    return fluidType?.options
        ?.entries
        ?.firstOrNull { (_, label) -> label.equals(prompts.declined, ignoreCase = true) }
        ?.key
}

/**
 * Combines characteristics from all hygiene types in [types] into a single map, returning null when
 * the hygiene config has no characteristics.
 */
internal fun SeniorCareFormConfig.Hygiene.getCharacteristicsForHygieneTypes(types: List<String>): Map<String, String>? {
    // Keeps only the characteristic groups whose hygiene type is in types, then flattens their
    // option entries into one map. Iteration follows the characteristics map, not the order of
    // types, and associate lets a later entry overwrite an earlier key. Example: characteristics
    // {wash: {a: A}, shower: {a: A2, b: B}} with types [shower, wash] give {a: A2, b: B}. An empty
    // or unmatched types list still yields an empty, non-null map. Only a config without
    // characteristics yields null.
    return characteristics
        ?.filterKeys { it in types }
        ?.values
        ?.flatMap { it.entries }
        ?.associate { it.key to it.value }
}

/** True if the hygiene type list exposes a "no defecation" option. */
internal fun SeniorCareFormConfig.Hygiene.hasNegateDefecationOption(
    hygieneStrings: PromptConfiguration.Hygiene
): Boolean {
    // Only the option label is lowercased; noDefecation is compared exactly as configured, so it
    // must itself be lowercase to match. When this is true, getPrimitiveFormStates keeps
    // defecation forms whose hasDefecated slot is false, and setNoDefecationFeatureActive keeps
    // the no-defecation flag off.
    return hygieneType.options.values.any { it.lowercase() == hygieneStrings.noDefecation }
}

/** True if the positioning list exposes an option whose label matches one of the configured rejection markers. */
private fun SeniorCareFormConfig.Positioning.hasRejectionOption(
    positioningStrings: PromptConfiguration.Positioning
): Boolean {
    // Compares every positioning label with every configured rejection marker, ignoring case; one
    // matching pair is enough. An empty rejectedOptions list always gives false. When this is
    // true, rejected positioning forms stay in getPrimitiveFormStates, and
    // setPositioningRejectedFeatureActive reports no rejection.
    return positioning.options.values.any { label ->
        positioningStrings.rejectedOptions.any { rejected -> label.equals(rejected, ignoreCase = true) }
    }
}

/** True if the fluid type list exposes a rejection option. */
private fun SeniorCareFormConfig.FluidIntake.hasRejectionOption(
    prompts: PromptConfiguration.FluidIntake
): Boolean = findRejectionOptionId(prompts) != null

/**
 * Holds the state that form configs depend on from round to round, and exposes the steps of one
 * filling round. The constructor's height lookup backs the bodyHeight cache.
 * getPrimitiveFormStates reads that cache only for body-weight forms with BMI enabled. tracer and
 * coroutineScope are handed only to that cache. All other mutable state is the six private
 * MutableStateFlows, which only this class writes.
 */
class PrimitiveFormLogic(
    getBodyHeightForResident: suspend (residentId: String) -> Double?,
    tracer: Tracer,
    coroutineScope: CoroutineScope,
) {
    /**
     * Each flag starts false and is written only by its own set...FeatureActive method, through
     * setNextRoundState; state() reads all four. MutableStateFlow ignores a value equal to its
     * current one, so setting the same flag twice does not trigger another rebuild of the form
     * configs.
     */
    private val noDefecationFeatureActive = MutableStateFlow(false)
    private val positioningRejectedFeatureActive = MutableStateFlow(false)
    private val fluidIntakeRejectedFeatureActive = MutableStateFlow(false)
    private val washingRejectedFeatureActive = MutableStateFlow(false)
    // MedifoxDAN nutrition energy values; null until a value is known.
    private val medifoxDanNutritionCalculatedConsumedEnergy = MutableStateFlow<Double?>(null)
    /**
     * Written by setMedifoxDanNutritionOfferedEnergyFromPlan from the planned meal of the first
     * matched nutrition form. state() passes it to getNutritionFormConfig, where a non-null value
     * replaces the configured default of the offered-energy slot.
     */
    private val medifoxDanNutritionOfferedEnergyFromPlan = MutableStateFlow<Double?>(null)
    /** Read-only view of the offered energy from the plan. */
    val medifoxDanNutritionOfferedEnergyFromPlanFlow: StateFlow<Double?> =
        medifoxDanNutritionOfferedEnergyFromPlan.asStateFlow()
    /** Read-only view of the calculated consumed energy. */
    val medifoxDanNutritionCalculatedConsumedEnergyFlow: StateFlow<Double?> =
        medifoxDanNutritionCalculatedConsumedEnergy.asStateFlow()
    // Body height per resident, looked up through getBodyHeightForResident and cached.
    val bodyHeight =
        FunctionCacheFlow<Double?, ResidentFunctionCacheParams>(
            ResidentFunctionCacheParams.initial,
            null,
            tracer,
            coroutineScope,
            "bodyHeight",
        ) { params ->
            params.residentId?.let { getBodyHeightForResident(it) }
        }
    /**
     * The companion needs no instance. The form-config builders, slot readers and user-value
     * writers live here, and the class calls them with the flow values and inputs it holds.
     */
    companion object {
        /**
         * Bounds 0.0 to 100.0, step 5, zero decimal places. The Vivendi percentage slot in
         * getNutritionFormConfig writes the same range and decimal places inline instead of
         * reading these constants, so a change here does not reach that slot.
         */
        const val NUTRITION_PERCENTAGE_RANGE_FROM = 0.0
        const val NUTRITION_PERCENTAGE_RANGE_TO = 100.0
        const val NUTRITION_PERCENTAGE_RANGE_STEP = 5
        const val NUTRITION_PERCENTAGE_DECIMAL_PLACES = 0
        private fun excludeEntriesStep0(it: List<FormMatchingResult>) =
            it.exclude(0)
        private fun List<FormMatchingResult>.filterBloodPressure(
            formFilter: UserFormFilter,
            identifier: FormIdentifier,
            point: FocusPoint,
        ) =
            applyUserFormFilter(formFilter, (identifier as FormIdentifier.BloodPressure).index, point)
        private fun excludeEntriesStep1(it: List<FormMatchingResult>) =
            it.exclude(0)
        private fun excludeEntriesStep2(it: List<FormMatchingResult>) =
            it.exclude(0)
        private fun excludeEntriesStep3(it: List<FormMatchingResult>) =
            it.exclude(0)
        private fun excludeEntriesStep4(it: List<FormMatchingResult>) =
            it.exclude(0)
        private fun excludeEntriesStep5(it: List<FormMatchingResult>) =
            it.exclude(0)
        private fun excludeEntriesStep6(it: List<FormMatchingResult>) =
            it.exclude(0)
        private fun excludeEntriesStep7(it: List<FormMatchingResult>) =
            it.exclude(0)
        private fun excludeEntriesStep8(it: List<FormMatchingResult>) =
            it.exclude(0)
        private fun excludeEntriesStep9(it: List<FormMatchingResult>) =
            it.exclude(0)
        private fun excludeEntriesStep10(it: List<FormMatchingResult>) =
            it.exclude(0)
        private fun excludeEntriesStep11(it: List<FormMatchingResult>) =
            it.exclude(0)
        private fun excludeEntriesStep12(it: List<FormMatchingResult>) =
            it.exclude(0)
        private fun excludeEntriesStep13(it: List<FormMatchingResult>) =
            it.exclude(0)
        private fun excludeEntriesStep14(it: List<FormMatchingResult>) =
            it.exclude(0)
        private fun excludeEntriesStep15(it: List<FormMatchingResult>) =
            it.exclude(0)
        private fun excludeEntriesStep16(it: List<FormMatchingResult>) =
            it.exclude(0)
        private fun excludeEntriesStep17(it: List<FormMatchingResult>) =
            it.exclude(0)
        private fun excludeEntriesStep18(it: List<FormMatchingResult>) =
            it.exclude(0)
        private fun excludeEntriesStep19(it: List<FormMatchingResult>) =
            it.exclude(0)
        private fun excludeEntriesStep20(it: List<FormMatchingResult>) =
            it.exclude(0)
        /**
         * Builds a CHORE hygiene record. The chore form has no type slot, so the hygiene type
         * always comes from the config's choreType. The characteristic is kept only when
         * characteristics are configured and the chosen key is listed under choreType. Example: a
         * choreType group {dust: Dust} and a slot value of mop give a null characteristic, while
         * dust is kept.
         */
        fun SeniorCareForm.HygieneForm.Companion.fromChoreFormInstance(
            formInstance: FormState.Match,
            formConfig: SeniorCareFormConfig.Hygiene,
        ): SeniorCareForm.HygieneForm {
            val type = formConfig.choreType
            val characteristic =
                if (formConfig.characteristics != null) {
                    val characteristic = formInstance.slots.getSingleDictionaryOrNull(SlotId.Hygiene.characteristic)
                    // The enclosing null check covers characteristics, so the !! only restates it.
                    // A chore type without a characteristic group makes validCharacteristics null,
                    // and takeIf then drops whatever the slot holds.
                    val validCharacteristics = formConfig.characteristics!![formConfig.choreType]
                    characteristic?.takeIf { (validCharacteristics != null) && validCharacteristics.keys.contains(characteristic) }
                } else {
                    null
                }

            // Comment text is returned only when comments are enabled. With comments disabled the
            // record gets null, even if a comment slot somehow held text.
            val comment = if (formConfig.isCommentEnabled) formInstance.slots.getText(SlotId.comment) else null
            // documentedAt is read with getLocalDateTime without checking config.documentedAt,
            // unlike the vital-sign readers. The chore builder always adds a documentedAt slot, so
            // the slot exists for every chore form it builds.
            return SeniorCareForm.HygieneForm(
                hygieneType = type,
                comment = comment,
                fineGrainedType = SeniorCareForm.HygieneForm.FineGrainedType.CHORE,
                characteristic = characteristic,
                documentedAt = formInstance.slots.getLocalDateTime(SlotId.documentedAt),
            )
        }
        /**
         * Reads a DEFECATION record. Unlike the chore reader, the type comes from the type slot,
         * and the characteristic is checked against that chosen type's group. With a null type the
         * map lookup finds no group, validCharacteristics is null and the characteristic is
         * dropped.
         */
        fun SeniorCareForm.HygieneForm.Companion.fromDefecationFormInstance(formInstance: FormState.Match, formConfig: SeniorCareFormConfig.Hygiene): SeniorCareForm.HygieneForm {
            val type = formInstance.slots.getSingleDictionaryOrNull(SlotId.Hygiene.type)
            val characteristic =
                if (formConfig.characteristics != null) {
                    val characteristic = formInstance.slots.getSingleDictionaryOrNull(SlotId.Hygiene.characteristic)
                    // The lookup is keyed by the type just read from the slot. Because the builder
                    // offers the union of all defecation characteristics, this per-type check
                    // removes values that belong to another type.
                    val validCharacteristics = formConfig.characteristics!![type]
                    characteristic?.takeIf { (validCharacteristics != null) && validCharacteristics.keys.contains(characteristic) }
                } else {
                    null
                }

            // The comment slot exists only when comments are enabled, so the same switch gates
            // reading it.
            val comment = if (formConfig.isCommentEnabled) formInstance.slots.getText(SlotId.comment) else null
            return SeniorCareForm.HygieneForm(
                hygieneType = type,
                comment = comment,
                fineGrainedType = SeniorCareForm.HygieneForm.FineGrainedType.DEFECATION,
                characteristic = characteristic,
                documentedAt = formInstance.slots.getLocalDateTime(SlotId.documentedAt),
            )
        }
        /**
         * Every form builder uses this for its comment slot: a text slot whose default is an empty
         * text value rather than absent. The excretion reader relies on a non-null comment value
         * when it asserts the comment is not null.
         */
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
            // Only the MedifoxDan nutrition variant is handled. A null form, a null value or any
            // other variant returns without clearing anything.
            val medifoxDanNutritionValue = nutritionForm?.value as? UpdateUserState.UserNutritionForm.Value.MedifoxDan ?: return
            // Nothing is cleared while the meal type is unset, so the dependent slots keep their
            // values until a meal type is present.
            if (medifoxDanNutritionValue.mealType == null) return

            // The nutrition form id is passed through withPrefix with the caller's formIdPrefix,
            // so a caller that keeps nutrition under a prefixed id clears the slots of that form.
            val formId = FormId.nutrition.withPrefix(formIdPrefix)
            // Clears amount, offered energy, consumed energy and comment, in that order. Each
            // suspending clearAt call finishes before the next starts. The meal type slot is not
            // in the list, so the meal choice that triggered the clearing survives.
            listOf(
                SlotId.Nutrition.amount,
                SlotId.Nutrition.offeredEnergyContent,
                SlotId.Nutrition.consumedEnergyContent,
                SlotId.comment,
            ).onEach { slotId ->
                clearAt(formId, slotId)
            }
        }
    
        /**
         * Turns a matched excretion form into its record in two phases. First, all fourteen slot
         * states are fetched through assertSlotStateExists. Then either the whole value becomes
         * RetryableError, or each slot is asserted into its expected type and assembled. Which
         * sub-records exist depends only on the boolean answers in the slots.
         */
        fun SeniorCareForm.MedifoxDanExcretionForm.Companion.fromFormInstance(
            formInstance: FormState.Match,
            formConfig: SeniorCareFormConfig.MedifoxDanExcretion
        ): MedifoxDanExcretionForm {
            val value: MedifoxDanExcretionForm.Value
            // Inside with, the bare names below resolve to the excretion slot ids. comment and
            // documentedAt are shared ids outside this object and are still written with SlotId.
            with(SlotId.MedifoxDanExcretion) {
                val slots = formInstance.slots
                // All fourteen states are fetched up front, including ones a later branch may
                // never read. Every slot therefore passes through assertSlotStateExists before any
                // boolean decides which slots matter.
                val withExcretionState =
                    slots.assertSlotStateExists(withExcretion)
                val withUrinationState =
                    formInstance.slots.assertSlotStateExists(withUrination)
                val urinationAmountState =
                    formInstance.slots.assertSlotStateExists(urinationAmount)
                val wasUrineBagEmptiedState =
                    formInstance.slots.assertSlotStateExists(wasUrineBagEmptied)
                val vomitingState =
                    formInstance.slots.assertSlotStateExists(vomiting)
                val withDefecationState =
                    formInstance.slots.assertSlotStateExists(withDefecation)
                val diarrheaState =
                    formInstance.slots.assertSlotStateExists(isDiarrhea)
                val wasStomaBagEmptiedState =
                    formInstance.slots.assertSlotStateExists(wasStomaBagEmptied)
                val incontinenceProductState =
                    formInstance.slots.assertSlotStateExists(incontinenceProduct)
                val incontinencePadConditionState =
                    formInstance.slots.assertSlotStateExists(incontinencePadCondition)
                val wasStomaBagChangedState =
                    formInstance.slots.assertSlotStateExists(wasStomaBagChanged)
                val wasUrineBagChangedState =
                    formInstance.slots.assertSlotStateExists(wasUrineBagChanged)
                val commentState =
                    formInstance.slots.assertSlotStateExists(SlotId.comment)
                val documentedAtState =
                    formInstance.slots.assertSlotStateExists(SlotId.documentedAt)
                // The list serves only the retry check below. It has to name every state fetched
                // above, or a RetryableError in an omitted slot would reach the typed branch and
                // its assert chain.
                val states = listOf(
                    withExcretionState,
                    withUrinationState,
                    urinationAmountState,
                    wasUrineBagEmptiedState,
                    vomitingState,
                    withDefecationState,
                    diarrheaState,
                    wasStomaBagEmptiedState,
                    incontinenceProductState,
                    incontinencePadConditionState,
                    wasStomaBagChangedState,
                    wasUrineBagChangedState,
                    commentState,
                    documentedAtState,
                )
                // One RetryableError anywhere makes the whole form RetryableError, even in a slot
                // the branches would skip. Example: withExcretion is false, but urinationAmount is
                // retryable; the result is still Value.RetryableError, not a Result with null
                // excretion.
                value = if (states.any { it is SlotState.RetryableError }) {
                    MedifoxDanExcretionForm.Value.RetryableError
                } else {
                    // Excretion is null when withExcretion is false, and then the urination,
                    // defecation and vomiting slots are never asserted. Within it, urination and
                    // defecation are each null when their own flag is false, while vomiting is
                    // always asserted.
                    val excretionResult =
                        if (withExcretionState.assertNotError().assertNotNull().assertBoolean()) {
                            // urinationAmount is chained with ?. after assertNotError, so a
                            // missing amount gives a Urination with a null amount. The urine bag
                            // flag, by contrast, goes through assertNotNull and must carry a
                            // value.
                            val urination = if (withUrinationState.assertNotError().assertNotNull().assertBoolean()) {
                                MedifoxDanExcretionForm.Excretion.Urination(
                                    urinationAmountState.assertNotError()?.assertNumber(),
                                    wasUrineBagEmptiedState.assertNotError().assertNotNull().assertBoolean(),
                                )
                            } else null
                            // vomiting is asserted as a non-null boolean whenever excretion is
                            // recorded, independent of urination and defecation.
                            val vomiting =
                                vomitingState.assertNotError().assertNotNull().assertBoolean()
                            // Once withDefecation is true, both the diarrhea answer and the
                            // stoma-bag-emptied answer must be present booleans. When it is false,
                            // neither slot is read.
                            val defecation = if (withDefecationState.assertNotError().assertNotNull().assertBoolean()) {
                                MedifoxDanExcretionForm.Excretion.Defecation(
                                    diarrhea = diarrheaState.assertNotError().assertNotNull().assertBoolean(),
                                    wasStomaBagEmptied = wasStomaBagEmptiedState.assertNotError().assertNotNull().assertBoolean(),
                                )
                            } else null
                            // Either sub-record may be null while the Excretion itself is present.
                            // Example: withExcretion true, withUrination false, withDefecation
                            // true gives urination null and a Defecation record.
                            MedifoxDanExcretionForm.Excretion(
                                urination = urination,
                                defecation = defecation,
                                vomiting = vomiting,
                            )
                        } else null
                    // Incontinence is built for every non-retryable form, independent of
                    // withExcretion. Product and pad condition use ?. and may be null, while the
                    // two bag-changed flags must be non-null booleans.
                    val incontinence = MedifoxDanExcretionForm.Incontinence(
                        product = incontinenceProductState.assertNotError()
                            ?.assertSingleDictionary()
                        ,
                        padCondition = incontinencePadConditionState.assertNotError()
                            ?.assertSingleDictionary()
                        ,
                        wasStomaBagChanged = wasStomaBagChangedState.assertNotError().assertNotNull().assertBoolean(),
                        wasUrineBagChanged = wasUrineBagChangedState.assertNotError().assertNotNull().assertBoolean(),
                    )
                    // The comment must be non-null text, which holds for the commentSlot default
                    // of empty text. documentedAt must carry a date-time, because the slot
                    // defaults to now.
                    MedifoxDanExcretionForm.Value.Result(
                        excretion = excretionResult,
                        incontinence = incontinence,
                        comment = commentState.assertNotError().assertNotNull().assertText(),
                        documentedAt = documentedAtState.assertNotError().assertNotNull().assertDateTimeNotNull(),
                    )
                }
            }
            // Wraps either RetryableError or Result. getPrimitiveFormStates then passes the record
            // through MatchState, which validates it against the config.
            return MedifoxDanExcretionForm(
                value = value
            )
        }
        /**
         * Reads a GROOMING record. The type comes from the type slot, and the characteristic is
         * kept only when the config's group for that type contains the chosen key. A null type
         * finds no group, so the == true check fails and the characteristic is null.
         */
        fun SeniorCareForm.HygieneForm.Companion.fromGroomingFormInstance(
            formInstance: FormState.Match,
            formConfig: SeniorCareFormConfig.Hygiene
        ): HygieneForm {
            val type =
                formInstance.slots.getSingleDictionaryOrNull(SlotId.Hygiene.type)
            // The let runs only when characteristics are configured. Otherwise characteristic is
            // null without the slot being read.
            val characteristic = formConfig.characteristics
                ?.let { characteristics ->
                    formInstance.slots.getSingleDictionaryOrNull(SlotId.Hygiene.characteristic)
                        ?.takeIf { characteristics[type]?.containsKey(it) == true }
                }
            val comment = if (formConfig.isCommentEnabled) {
                formInstance.slots.getText(SlotId.comment)
            } else null
            val fineGrainedType = HygieneForm.FineGrainedType.GROOMING
            val documentedAt =
                formInstance.slots.getLocalDateTime(SlotId.documentedAt)
            return HygieneForm(
                hygieneType = type,
                comment = comment,
                fineGrainedType = fineGrainedType,
                characteristic = characteristic,
                documentedAt = documentedAt,
            )
        }
        /**
         * Reads a VOMITING record. As with chores, the form has no type slot, so the type is the
         * config's vomitingType; only the characteristic is read from a slot and checked against
         * that type's group.
         */
        fun SeniorCareForm.HygieneForm.Companion.fromVomitingFormInstance(
            formInstance: FormState.Match,
            formConfig: SeniorCareFormConfig.Hygiene
        ): HygieneForm {
            // A null vomitingType makes the characteristic lookup find nothing.
            // getPrimitiveFormConfig builds the vomiting form only when vomitingType is set.
            val type = formConfig.vomitingType
            val characteristic = formConfig.characteristics
                ?.let { characteristics ->
                    formInstance.slots.getSingleDictionaryOrNull(SlotId.Hygiene.characteristic)
                        ?.takeIf { characteristics[type]?.containsKey(it) == true }
                }
            val comment = if (formConfig.isCommentEnabled) {
                formInstance.slots.getText(SlotId.comment)
            } else null
            val fineGrainedType = HygieneForm.FineGrainedType.VOMITING
            val documentedAt =
                formInstance.slots.getLocalDateTime(SlotId.documentedAt)
            return HygieneForm(
                hygieneType = type,
                comment = comment,
                fineGrainedType = fineGrainedType,
                characteristic = characteristic,
                documentedAt = documentedAt,
            )
        }
        /**
         * Reads a WASHING record. hygieneType and washingType read the same type slot, so they
         * hold the same value. The first one checks the characteristic, and the second one is
         * stored in the record.
         */
        fun SeniorCareForm.HygieneForm.Companion.fromWashingFormInstance(
            formInstance: FormState.Match,
            formConfig: SeniorCareFormConfig.Hygiene
        ): HygieneForm {
            val hygieneType =
                formInstance.slots.getSingleDictionaryOrNull(SlotId.Hygiene.type)
            val washingType =
                formInstance.slots.getSingleDictionaryOrNull(SlotId.Hygiene.type)
            val characteristic = formConfig.characteristics
                ?.let { characteristics ->
                    formInstance.slots.getSingleDictionaryOrNull(SlotId.Hygiene.characteristic)
                        ?.takeIf { characteristics[hygieneType]?.containsKey(it) == true }
                }
            val comment = if (formConfig.isCommentEnabled) {
                formInstance.slots.getText(SlotId.comment)
            } else null
            val fineGrainedType = HygieneForm.FineGrainedType.WASHING
            val documentedAt =
                formInstance.slots.getLocalDateTime(SlotId.documentedAt)
            // fineGrainedType WASHING is what setUserState uses to route an edited record back to
            // the washing form id.
            return HygieneForm(
                hygieneType = washingType,
                comment = comment,
                fineGrainedType = fineGrainedType,
                characteristic = characteristic,
                documentedAt = documentedAt,
            )
        }
        /**
         * Builds the absence form. German variants fill free-form slots by QA and the status
         * choice by similarity; French gets no automatic filling. Any other language uses LLM
         * filling scoped to the absence slot group. Location, comment and documentedAt are added
         * only when the config enables them.
         */
        fun SeniorCareFormConfig.Absence.getAbsenceFormConfig(
            promptConfiguration: PromptConfiguration,
            now: LocalDateTime,
            language: Language,
        ): InternalFormConfig.Form {
            // The form-level instruction is the absence form prompt. The slot prompts come from
            // the same absence section of the prompt configuration.
            val instruction = promptConfiguration.absence.formPrompt
            val slotConfigs =
                buildMap<de.daldaro.core.shared.forms.SlotId, InternalFormConfig.Form.Slot> {
                    // Inside with, startsAt and endsAt name the slot ids. The config's own fields
                    // with the same names must therefore be reached through
                    // this@getAbsenceFormConfig, as the range arguments do.
                    with(SlotId.Absence) {
                        // The start defaults to now and is limited by the configured start range,
                        // so an unfilled start still holds a value when read back with
                        // getLocalDateTime.
                        put(startsAt, InternalFormConfig.Form.Slot(
                            prompt = promptConfiguration.absence.start,
                            fillingStrategy = when {
                                language.isGermanVariant() -> QAFillingStrategy
                                language == Language.FR -> NoopFillingStrategy
                                else -> LLMFormFillingStrategy(
                                    "llm-form-filling",
                                    slotGroup = slotGroup(FormId.absence)
                                )
                            },
                            config = InternalFormConfig.Form.Slot.Config.DateTime(
                                defaultValue = Value.DateTime(now),
                                range = this@getAbsenceFormConfig.startsAt.range
                            )
                        ))
                        // The end slot has no default, so it may stay empty. fromFormInstance
                        // reads it with getLocalDateTimeOrNull to allow for that.
                        put(endsAt, InternalFormConfig.Form.Slot(
                            prompt = promptConfiguration.absence.end,
                            fillingStrategy = when {
                                language.isGermanVariant() -> QAFillingStrategy
                                language == Language.FR -> NoopFillingStrategy
                                else -> LLMFormFillingStrategy(
                                    "llm-form-filling",
                                    slotGroup = slotGroup(FormId.absence)
                                )
                            },
                            config = InternalFormConfig.Form.Slot.Config.DateTime(
                                range = this@getAbsenceFormConfig.endsAt.range
                            )
                        ))
                        // The status is a single choice from statusOptions. German variants match
                        // it by similarity instead of QA, because the answer must be one of the
                        // options.
                        put(status, Builder.singleDictionarySlot(
                            promptConfiguration.absence.status,
                            statusOptions,
                            fillingStrategy = when {
                                language.isGermanVariant() -> SimilarityFillingStrategy
                                language == Language.FR -> NoopFillingStrategy
                                else -> LLMFormFillingStrategy(
                                    "llm-form-filling",
                                    slotGroup = slotGroup(FormId.absence),
                                )
                            }
                        ))
                        // The location slot is free text with an empty default. The reader returns
                        // it only when isLocationEnabled is set, matching this condition.
                        if (isLocationEnabled) {
                            put(location, InternalFormConfig.Form.Slot(
                                prompt = promptConfiguration.absence.location,
                                fillingStrategy = when {
                                    language.isGermanVariant() -> QAFillingStrategy
                                    language == Language.FR -> NoopFillingStrategy
                                    else -> LLMFormFillingStrategy(
                                        "llm-form-filling",
                                        slotGroup = slotGroup(FormId.absence)
                                    )
                                },
                                config = InternalFormConfig.Form.Slot.Config.Text(defaultValue = Value.Text(""))
                            ))
                        }
                    }
                    // The comment uses the same language rule as the other absence slots, through
                    // the shared commentSlot shape.
                    if (isCommentEnabled) {
                        put(SlotId.comment, commentSlot(
                            when {
                                language.isGermanVariant() -> QAFillingStrategy
                                language == Language.FR -> NoopFillingStrategy
                                else -> LLMFormFillingStrategy(
                                    "llm-form-filling",
                                    slotGroup = slotGroup(FormId.absence),
                                )
                            },
                            promptConfiguration.absence.commentPrompt
                        ))
                    }
                    // documentedAt is optional in the absence config. Without it there is no slot,
                    // and the reader returns null for documentedAt.
                    if (documentedAt != null) {
                        put(SlotId.documentedAt, documentedAt.toDocumentedAtSlot(
                            now,
                            language,
                            slotGroup(FormId.absence),
                            promptConfiguration.absence.documentedAtPrompt,
                        ))
                    }
                }
            // Only one absence can be recorded per form set, since supportsMultipleInstances is
            // false.
            return InternalFormConfig.Form(
                prompt = instruction,
                slots = slotConfigs,
                supportsMultipleInstances = false,
            )
        }
    
        fun SeniorCareFormConfig.BloodPressure.getBloodPressureFormConfig(
            promptConfiguration: PromptConfiguration,
            now: LocalDateTime,
            language: Language,
        ): InternalFormConfig.Form {
            val formPrompt = promptConfiguration.bloodPressure.formPrompt

            // buildMap keeps insertion order, so the slots appear as systolic, diastolic, and then
            // the optional measurement type, comment, documentedAt and shift flag.
            val slots: Map<de.daldaro.core.shared.forms.SlotId, InternalFormConfig.Form.Slot> = buildMap {
                val type = SlotId.BloodPressure

                // Both readings share one unit target taken from bloodPressureUnit, so systolic
                // and diastolic are always filled in the same unit.
                put(
                    key = type.systolic,
                    value = Builder.numberSlot(
                        prompt = promptConfiguration.bloodPressure.systolic,
                        config = this@getBloodPressureFormConfig.systolic,
                        unit = UnitConfig(
                            type = UnitConfig.UnitType.BLOOD_PRESSURE,
                            target = this@getBloodPressureFormConfig.bloodPressureUnit,
                        ),
                        fillingStrategy = if (language.isGermanVariant().not() && language != Language.FR && language != Language.EN) {
                            LLMFormFillingStrategy(
                                taskName = "llm-form-filling",
                                slotGroup = slotGroup(FormId.bloodPressure),
                            )
                        } else {
                            QAFillingStrategy
                        },
                    ),
                )

                put(
                    key = type.diastolic,
                    value = Builder.numberSlot(
                        prompt = promptConfiguration.bloodPressure.diastolic,
                        config = this@getBloodPressureFormConfig.diastolic,
                        unit = UnitConfig(
                            type = UnitConfig.UnitType.BLOOD_PRESSURE,
                            target = this@getBloodPressureFormConfig.bloodPressureUnit,
                        ),
                        fillingStrategy = if (language.isGermanVariant().not() && language != Language.FR && language != Language.EN) {
                            LLMFormFillingStrategy(
                                taskName = "llm-form-filling",
                                slotGroup = slotGroup(FormId.bloodPressure),
                            )
                        } else {
                            QAFillingStrategy
                        },
                    ),
                )

                // The measurement-type slot exists only when its dictionary is configured.
                // fromFormInstance checks the same field before reading it, so no absent slot is
                // queried.
                if (this@getBloodPressureFormConfig.measurementType != null) {
                    put(
                        key = type.measurementType,
                        value = Builder.singleDictionarySlot(
                            prompt = promptConfiguration.bloodPressure.measurementMethod,
                            config = this@getBloodPressureFormConfig.measurementType,
                            fillingStrategy = if (language.isGermanVariant() || language == Language.EN) {
                                // English joins the German variants in similarity matching for
                                // this choice. French leaves it unfilled, and other languages use
                                // LLM filling.
                                SimilarityFillingStrategy
                            } else if (language == Language.FR) {
                                NoopFillingStrategy
                            } else {
                                LLMFormFillingStrategy(
                                    taskName = "llm-form-filling",
                                    slotGroup = slotGroup(FormId.bloodPressure),
                                )
                            },
                        ),
                    )
                }

                // The comment follows the usual rule: QA for German variants, nothing for French,
                // and LLM filling for every other language, English included.
                if (this@getBloodPressureFormConfig.isCommentEnabled) {
                    put(
                        key = SlotId.comment,
                        value = commentSlot(
                            fillingStrategy = if (language.isGermanVariant()) {
                                QAFillingStrategy
                            } else if (language == Language.FR) {
                                NoopFillingStrategy
                            } else {
                                LLMFormFillingStrategy(
                                    taskName = "llm-form-filling",
                                    slotGroup = slotGroup(FormId.bloodPressure),
                                )
                            },
                            prompt = promptConfiguration.bloodPressure.commentPrompt,
                        ),
                    )
                }

                // documentedAt is optional here. The reader returns null for it when the config
                // has no documentedAt.
                if (this@getBloodPressureFormConfig.documentedAt != null) {
                    put(
                        key = SlotId.documentedAt,
                        value = this@getBloodPressureFormConfig.documentedAt.toDocumentedAtSlot(
                            now = now,
                            language = language,
                            slotGroup = slotGroup(FormId.bloodPressure),
                            prompt = promptConfiguration.bloodPressure.documentedAtPrompt,
                        ),
                    )
                }

                // The shift-transition flag is never filled automatically: it uses
                // NoopFillingStrategy and starts false through isImportantForShiftTransitionSlot.
                if (this@getBloodPressureFormConfig.isImportantForShiftTransitionEnabled) {
                    put(
                        key = SlotId.importantForShiftTransition,
                        value = isImportantForShiftTransitionSlot(
                            fillingStrategy = NoopFillingStrategy,
                            prompt = promptConfiguration.bloodPressure.importantForShiftHandoverPrompt,
                        ),
                    )
                }
            }

            // A single blood pressure form per set, with the form prompt as its instruction.
            val defaultSlotGroupForm = InternalFormConfig.Form(
                prompt = formPrompt,
                slots = slots,
                supportsMultipleInstances = false,
            )

            return defaultSlotGroupForm
        }
        /**
         * Builds the blood sugar form. The glucose slot follows the blood pressure numeric rule,
         * with QA for German variants, French and English. Unlike blood pressure, the measurement
         * type uses similarity only for German variants, so English falls back to LLM filling.
         */
        fun SeniorCareFormConfig.BloodSugar.getBloodSugarFormConfig(
            promptConfiguration: PromptConfiguration,
            now: LocalDateTime,
            language: Language,
        ): InternalFormConfig.Form {
            val formPrompt = promptConfiguration.bloodSugar.formPrompt

            val slots: Map<de.daldaro.core.shared.forms.SlotId, InternalFormConfig.Form.Slot> = buildMap {
                val type = SlotId.BloodSugar

                put(
                    key = type.glucose,
                    value = Builder.numberSlot(
                        prompt = promptConfiguration.bloodSugar.bloodSugar,
                        config = this@getBloodSugarFormConfig.glucose,
                        unit = UnitConfig(
                            type = UnitConfig.UnitType.CONCENTRATION,
                            target = when (this@getBloodSugarFormConfig.glucoseUnit) {
                                // The when is an expression over the GlucoseUnit enum, so a new
                                // entry fails compilation until it is mapped to a concentration
                                // unit.
                                SeniorCareFormConfig.BloodSugar.GlucoseUnit.MG_DL -> UnitDE.Concentration.mgdl
                                SeniorCareFormConfig.BloodSugar.GlucoseUnit.MMOL_L -> UnitDE.Concentration.mmoll
                                // G_PER_L maps to a unit from the French unit table, while the
                                // other two map to units from the German table.
                                SeniorCareFormConfig.BloodSugar.GlucoseUnit.G_PER_L -> UnitFR.Concentration.gPerL
                            },
                        ),
                        fillingStrategy = if (language.isGermanVariant().not() && language != Language.FR && language != Language.EN) {
                            LLMFormFillingStrategy(
                                taskName = "llm-form-filling",
                                slotGroup = slotGroup(FormId.bloodSugar),
                            )
                        } else {
                            QAFillingStrategy
                        },
                    ),
                )

                // The measurement type appears only when configured. The reader and the user-value
                // writer handle it the same way as for the other vital forms.
                if (this@getBloodSugarFormConfig.measurementType != null) {
                    put(
                        key = type.measurementType,
                        value = Builder.singleDictionarySlot(
                            prompt = promptConfiguration.bloodSugar.measurementMethod,
                            config = this@getBloodSugarFormConfig.measurementType,
                            fillingStrategy = if (language.isGermanVariant()) {
                                // Only German variants use similarity for this choice. English is
                                // not listed and therefore uses LLM filling.
                                SimilarityFillingStrategy
                            } else if (language == Language.FR) {
                                NoopFillingStrategy
                            } else {
                                LLMFormFillingStrategy(
                                    taskName = "llm-form-filling",
                                    slotGroup = slotGroup(FormId.bloodSugar),
                                )
                            },
                        ),
                    )
                }

                // The comment slot is built inline with the notes prompt instead of commentSlot,
                // but it has the same shape: text with an empty default.
                if (this@getBloodSugarFormConfig.isCommentEnabled) {
                    put(
                        key = SlotId.comment,
                        value = InternalFormConfig.Form.Slot(
                            prompt = promptConfiguration.bloodSugar.notes,
                            fillingStrategy = if (language.isGermanVariant()) {
                                QAFillingStrategy
                            } else if (language == Language.FR) {
                                NoopFillingStrategy
                            } else {
                                LLMFormFillingStrategy(
                                    taskName = "llm-form-filling",
                                    slotGroup = slotGroup(FormId.bloodSugar),
                                )
                            },
                            config = InternalFormConfig.Form.Slot.Config.Text(
                                defaultValue = Value.Text(""),
                            ),
                        ),
                    )
                }

                // Optional documentedAt slot, with this form's slot group and documentedAt prompt.
                if (this@getBloodSugarFormConfig.documentedAt != null) {
                    put(
                        key = SlotId.documentedAt,
                        value = this@getBloodSugarFormConfig.documentedAt.toDocumentedAtSlot(
                            now = now,
                            language = language,
                            slotGroup = slotGroup(FormId.bloodSugar),
                            prompt = promptConfiguration.bloodSugar.documentedAtPrompt,
                        ),
                    )
                }

                // The shift flag is manual here too and is read back only when enabled.
                if (this@getBloodSugarFormConfig.isImportantForShiftTransitionEnabled) {
                    put(
                        key = SlotId.importantForShiftTransition,
                        value = isImportantForShiftTransitionSlot(
                            fillingStrategy = NoopFillingStrategy,
                            prompt = promptConfiguration.bloodSugar.importantForShiftHandoverPrompt,
                        ),
                    )
                }
            }

            val defaultSlotGroupForm = InternalFormConfig.Form(
                prompt = formPrompt,
                slots = slots,
                supportsMultipleInstances = false,
            )

            return defaultSlotGroupForm
        }
        /**
         * Builds the body height form. M and CM map to metric distance units, and INCHES maps to
         * the inch unit from the English table. Numeric filling and measurement-type filling
         * follow the same language rules as blood pressure.
         */
        fun SeniorCareFormConfig.BodyHeight.getBodyHeightFormConfig(
            promptConfiguration: PromptConfiguration,
            now: LocalDateTime,
            language: Language,
        ): InternalFormConfig.Form {
            val formPrompt = promptConfiguration.bodyHeight.formPrompt

            val slots: Map<de.daldaro.core.shared.forms.SlotId, InternalFormConfig.Form.Slot> = buildMap {
                val type = SlotId.BodyHeight

                put(
                    key = type.height,
                    value = Builder.numberSlot(
                        prompt = promptConfiguration.bodyHeight.bodyHeight,
                        config = this@getBodyHeightFormConfig.bodyHeight,
                        unit = UnitConfig(
                            type = UnitConfig.UnitType.DISTANCE,
                            target = when (this@getBodyHeightFormConfig.bodyHeightUnit) {
                                // The configured height unit matters beyond this form: the body
                                // weight reader passes bodyHeightUnit to calculateBMI together
                                // with the resident's height.
                                SeniorCareFormConfig.BodyHeight.BodyHeightUnit.M -> UnitDE.Distance.m
                                SeniorCareFormConfig.BodyHeight.BodyHeightUnit.CM -> UnitDE.Distance.cm
                                // The when is an expression over the BodyHeightUnit enum, so a new
                                // unit must be mapped here before the code compiles.
                                SeniorCareFormConfig.BodyHeight.BodyHeightUnit.INCHES -> UnitEN.Distance.inch
                            },
                        ),
                        fillingStrategy = if (language.isGermanVariant().not() && language != Language.FR && language != Language.EN) {
                            LLMFormFillingStrategy(
                                taskName = "llm-form-filling",
                                slotGroup = slotGroup(FormId.bodyHeight),
                            )
                        } else {
                            QAFillingStrategy
                        },
                    ),
                )

                // English and the German variants match the measurement method by similarity,
                // French leaves it unfilled, and other languages use LLM filling.
                if (this@getBodyHeightFormConfig.measurementType != null) {
                    put(
                        key = type.measurementType,
                        value = Builder.singleDictionarySlot(
                            prompt = promptConfiguration.bodyHeight.measurementMethod,
                            config = this@getBodyHeightFormConfig.measurementType,
                            fillingStrategy = if (language.isGermanVariant() || language == Language.EN) {
                                SimilarityFillingStrategy
                            } else if (language == Language.FR) {
                                NoopFillingStrategy
                            } else {
                                LLMFormFillingStrategy(
                                    taskName = "llm-form-filling",
                                    slotGroup = slotGroup(FormId.bodyHeight),
                                )
                            },
                        ),
                    )
                }

                // The comment slot is optional and uses the standard comment filling rule.
                if (this@getBodyHeightFormConfig.isCommentEnabled) {
                    put(
                        key = SlotId.comment,
                        value = commentSlot(
                            fillingStrategy = if (language.isGermanVariant()) {
                                QAFillingStrategy
                            } else if (language == Language.FR) {
                                NoopFillingStrategy
                            } else {
                                LLMFormFillingStrategy(
                                    taskName = "llm-form-filling",
                                    slotGroup = slotGroup(FormId.bodyHeight),
                                )
                            },
                            prompt = promptConfiguration.bodyHeight.commentPrompt,
                        ),
                    )
                }

                // With no documentedAt config, the form has no timestamp slot and the reader
                // returns null.
                if (this@getBodyHeightFormConfig.documentedAt != null) {
                    put(
                        key = SlotId.documentedAt,
                        value = this@getBodyHeightFormConfig.documentedAt.toDocumentedAtSlot(
                            now = now,
                            language = language,
                            slotGroup = slotGroup(FormId.bodyHeight),
                            prompt = promptConfiguration.bodyHeight.documentedAtPrompt,
                        ),
                    )
                }

                // The shift flag appears only when enabled and is never auto-filled.
                if (this@getBodyHeightFormConfig.isImportantForShiftTransitionEnabled) {
                    put(
                        key = SlotId.importantForShiftTransition,
                        value = isImportantForShiftTransitionSlot(
                            fillingStrategy = NoopFillingStrategy,
                            prompt = promptConfiguration.bodyHeight.importantForShiftHandoverPrompt,
                        ),
                    )
                }
            }

            val defaultSlotGroupForm = InternalFormConfig.Form(
                prompt = formPrompt,
                slots = slots,
                supportsMultipleInstances = false,
            )

            return defaultSlotGroupForm
        }
    
        /**
         * Builds the body weight form as a single expression. The weight slot uses QA for German
         * variants, French and English, and LLM filling otherwise. The measurement type uses
         * similarity for German variants and English.
         */
        fun SeniorCareFormConfig.BodyWeight.getBodyWeightFormConfig(
            promptConfiguration: PromptConfiguration,
            now: LocalDateTime,
            language: Language,
        ) = InternalFormConfig.Form(
            prompt = promptConfiguration.bodyWeight.formPrompt,
            slots = buildMap {
                put(
                    SlotId.BodyWeight.weight,
                    Builder.numberSlot(
                        prompt = promptConfiguration.bodyWeight.bodyWeight,
                        config = bodyWeight,
                        unit = UnitConfig(
                            type = UnitConfig.UnitType.WEIGHT,
                            target = when (bodyWeightUnit) {
                                // LB maps to a null unit target, and every other unit is converted
                                // through toMeasurementUnit. What a null target means is left to
                                // the consumers of UnitConfig.
                                SeniorCareFormConfig.BodyWeight.BodyWeightUnit.LB -> null
                                else -> bodyWeightUnit.toMeasurementUnit()
                            },
                        ),
                        fillingStrategy = if (language.isGermanVariant() || language == Language.FR || language == Language.EN) {
                            QAFillingStrategy
                        } else {
                            LLMFormFillingStrategy(
                                taskName = "llm-form-filling",
                                slotGroup = slotGroup(FormId.bodyWeight),
                            )
                        },
                    ),
                )
                // The measurement type slot is added only when a measurement dictionary is
                // configured.
                if (measurementType != null) {
                    put(
                        SlotId.BodyWeight.measurementType,
                        Builder.singleDictionarySlot(
                            prompt = promptConfiguration.bodyWeight.measurementMethod,
                            config = measurementType,
                            fillingStrategy = if (language.isGermanVariant() || language == Language.EN) {
                                SimilarityFillingStrategy
                            } else if (language == Language.FR) {
                                NoopFillingStrategy
                            } else {
                                LLMFormFillingStrategy(
                                    taskName = "llm-form-filling",
                                    slotGroup = slotGroup(FormId.bodyWeight),
                                )
                            },
                        ),
                    )
                }
                // The comment slot is added only when comments are enabled. The reader applies the
                // same switch.
                if (isCommentEnabled) {
                    put(
                        SlotId.comment,
                        commentSlot(
                            fillingStrategy = if (language.isGermanVariant()) {
                                QAFillingStrategy
                            } else if (language == Language.FR) {
                                NoopFillingStrategy
                            } else {
                                LLMFormFillingStrategy(
                                    taskName = "llm-form-filling",
                                    slotGroup = slotGroup(FormId.bodyWeight),
                                )
                            },
                            prompt = promptConfiguration.bodyWeight.commentPrompt,
                        ),
                    )
                }
                val documentedAt = documentedAt
                if (documentedAt != null) {
                    put(
                        SlotId.documentedAt,
                        documentedAt.toDocumentedAtSlot(
                            now,
                            language,
                            slotGroup(FormId.bodyWeight),
                            promptConfiguration.bodyWeight.documentedAtPrompt,
                        ),
                    )
                }
                // The shift flag uses NoopFillingStrategy and starts false.
                if (isImportantForShiftTransitionEnabled) {
                    put(
                        SlotId.importantForShiftTransition,
                        isImportantForShiftTransitionSlot(
                            fillingStrategy = NoopFillingStrategy,
                            prompt = promptConfiguration.bodyWeight.importantForShiftHandoverPrompt,
                        ),
                    )
                }
            },
            supportsMultipleInstances = false,
        )
        /**
         * Builds the breathing frequency form with the body weight layout. The frequency unit is
         * passed through unchanged, and the measurement type uses similarity only for German
         * variants.
         */
        fun SeniorCareFormConfig.BreathingFrequency.getBreathingFrequencyFormConfig(
            promptConfiguration: PromptConfiguration,
            now: LocalDateTime,
            language: Language,
        ) = InternalFormConfig.Form(
            prompt = promptConfiguration.breathingFrequency.formPrompt,
            slots = buildMap {
                // The frequency is filled by QA for German variants, French and English, and by
                // LLM filling for every other language.
                put(
                    SlotId.BreathingFrequency.frequency,
                    Builder.numberSlot(
                        prompt = promptConfiguration.breathingFrequency.respiratoryRate,
                        config = breathingFrequency,
                        unit = UnitConfig(
                            type = UnitConfig.UnitType.FREQUENCY,
                            target = breathingFrequencyUnit,
                        ),
                        fillingStrategy = if (language.isGermanVariant() || language == Language.FR || language == Language.EN) {
                            QAFillingStrategy
                        } else {
                            LLMFormFillingStrategy(
                                taskName = "llm-form-filling",
                                slotGroup = slotGroup(FormId.breathingFrequency),
                            )
                        },
                    ),
                )
                // For the measurement method, English falls back to LLM filling, because only
                // German variants use similarity here.
                if (measurementType != null) {
                    put(
                        SlotId.BreathingFrequency.measurementType,
                        Builder.singleDictionarySlot(
                            prompt = promptConfiguration.breathingFrequency.measurementMethod,
                            config = measurementType,
                            fillingStrategy = if (language.isGermanVariant()) {
                                // Similarity matching restricts the result to the configured
                                // measurement options.
                                SimilarityFillingStrategy
                            } else if (language == Language.FR) {
                                NoopFillingStrategy
                            } else {
                                LLMFormFillingStrategy(
                                    taskName = "llm-form-filling",
                                    slotGroup = slotGroup(FormId.breathingFrequency),
                                )
                            },
                        ),
                    )
                }
                // The optional comment uses the standard language rule.
                if (isCommentEnabled) {
                    put(
                        SlotId.comment,
                        commentSlot(
                            fillingStrategy = if (language.isGermanVariant()) {
                                QAFillingStrategy
                            } else if (language == Language.FR) {
                                NoopFillingStrategy
                            } else {
                                LLMFormFillingStrategy(
                                    taskName = "llm-form-filling",
                                    slotGroup = slotGroup(FormId.breathingFrequency),
                                )
                            },
                            prompt = promptConfiguration.breathingFrequency.commentPrompt,
                        ),
                    )
                }
                // A local copy again, so that documentedAt smart-casts to non-null inside the
                // check.
                val documentedAt = documentedAt
                if (documentedAt != null) {
                    put(
                        SlotId.documentedAt,
                        documentedAt.toDocumentedAtSlot(
                            now,
                            language,
                            slotGroup(FormId.breathingFrequency),
                            promptConfiguration.breathingFrequency.documentedAtPrompt,
                        ),
                    )
                }
                // The optional shift flag is never filled by a model.
                if (isImportantForShiftTransitionEnabled) {
                    put(
                        SlotId.importantForShiftTransition,
                        isImportantForShiftTransitionSlot(
                            fillingStrategy = NoopFillingStrategy,
                            prompt = promptConfiguration.breathingFrequency.importantForShiftHandoverPrompt,
                        ),
                    )
                }
            },
            supportsMultipleInstances = false,
        )
        /**
         * Returns the configuration for a chore form: an optional comment slot, a single select
         * dictionary slot for the characteristic of the chore type if it has any, and a temporal
         * slot for documentation.
         * @param promptConfiguration the prompt configuration to supply the slot prompts
         */
        fun SeniorCareFormConfig.Hygiene.getChoreFormConfig(
            promptConfiguration: PromptConfiguration,
            now: LocalDateTime,
            language: Language,
        ) = InternalFormConfig.Form(
            prompt = promptConfiguration.chore.formPrompt,
            slots = buildMap {
                // The chore comment is never filled automatically, whatever the language.
                if (isCommentEnabled) {
                    put(
                        SlotId.comment,
                        commentSlot(
                            fillingStrategy = NoopFillingStrategy,
                            prompt = promptConfiguration.chore.commentPrompt,
                        ),
                    )
                }
                // choreType is wrapped with listOfNotNull. A null chore type gives an empty list,
                // which yields an empty map instead of null, so the slot is skipped only when no
                // characteristics are configured. getPrimitiveFormConfig builds this form only
                // when choreType is set.
                getCharacteristicsForHygieneTypes(listOfNotNull(choreType))
                    ?.let {
                        put(
                            SlotId.Hygiene.characteristic,
                            Builder.singleDictionarySlot(
                                prompt = promptConfiguration.chore.type,
                                config = DictionarySlotConfig.Single(
                                    options = it,
                                    isRequired = false,
                                ),
                                fillingStrategy = NoopFillingStrategy,
                            ),
                        )
                    }
                // The hygiene config's documentedAt is not nullable, so the chore form always gets
                // a timestamp slot, unlike the vital forms where it is optional.
                put(
                    SlotId.documentedAt,
                    documentedAt.toDocumentedAtSlot(
                        now,
                        language,
                        slotGroup(FormId.chore),
                        promptConfiguration.chore.documentedAtPrompt,
                    ),
                )
            },
            supportsMultipleInstances = false,
        )
        /**
         * Builds the body temperature form. Fahrenheit maps to a null unit target, and any other
         * temperatureUnit is used as the target directly. The reading is filled by QA for German
         * variants, French and English.
         */
        fun SeniorCareFormConfig.Temperature.getBodyTemperatureFormConfig(
            promptConfiguration: PromptConfiguration,
            now: LocalDateTime,
            language: Language,
        ) = InternalFormConfig.Form(
            prompt = promptConfiguration.temperature.formPrompt,
            slots = buildMap {
                put(
                    SlotId.Temperature.temperature,
                    Builder.numberSlot(
                        prompt = promptConfiguration.temperature.bodyTemperature,
                        config = temperature,
                        unit = UnitConfig(
                            type = UnitConfig.UnitType.TEMPERATURE,
                            target = when (temperatureUnit) {
                                // Compared against the fahrenheit constant from the English unit
                                // table. Every other configured unit passes through unchanged.
                                UnitEN.Temperature.fahrenheit -> null
                                else -> temperatureUnit
                            },
                        ),
                        fillingStrategy = if (language.isGermanVariant() || language == Language.FR || language == Language.EN) {
                            QAFillingStrategy
                        } else {
                            LLMFormFillingStrategy(
                                taskName = "llm-form-filling",
                                slotGroup = slotGroup(FormId.temperature),
                            )
                        },
                    ),
                )
                // The measurement type uses similarity for German variants and English, nothing
                // for French, and LLM filling otherwise.
                if (measurementType != null) {
                    put(
                        SlotId.Temperature.measurementType,
                        Builder.singleDictionarySlot(
                            prompt = promptConfiguration.temperature.measurementMethod,
                            config = measurementType,
                            fillingStrategy = if (language.isGermanVariant() || language == Language.EN) {
                                SimilarityFillingStrategy
                            } else if (language == Language.FR) {
                                NoopFillingStrategy
                            } else {
                                LLMFormFillingStrategy(
                                    taskName = "llm-form-filling",
                                    slotGroup = slotGroup(FormId.temperature),
                                )
                            },
                        ),
                    )
                }
                // The optional comment uses the standard language rule.
                if (isCommentEnabled) {
                    put(
                        SlotId.comment,
                        commentSlot(
                            fillingStrategy = if (language.isGermanVariant()) {
                                QAFillingStrategy
                            } else if (language == Language.FR) {
                                NoopFillingStrategy
                            } else {
                                LLMFormFillingStrategy(
                                    taskName = "llm-form-filling",
                                    slotGroup = slotGroup(FormId.temperature),
                                )
                            },
                            prompt = promptConfiguration.temperature.commentPrompt,
                        ),
                    )
                }
                // A local copy of documentedAt enables the smart cast for the call below.
                val documentedAt = documentedAt
                if (documentedAt != null) {
                    put(
                        SlotId.documentedAt,
                        documentedAt.toDocumentedAtSlot(
                            now,
                            language,
                            slotGroup(FormId.temperature),
                            promptConfiguration.temperature.documentedAtPrompt,
                        ),
                    )
                }
                // The shift flag is added only when enabled and starts false.
                if (isImportantForShiftTransitionEnabled) {
                    put(
                        SlotId.importantForShiftTransition,
                        isImportantForShiftTransitionSlot(
                            fillingStrategy = NoopFillingStrategy,
                            prompt = promptConfiguration.temperature.importantForShiftHandoverPrompt,
                        ),
                    )
                }
            },
            supportsMultipleInstances = false,
        )
    
        /**
         * Builds the defecation form. It has a type slot limited to defecationTypes, an optional
         * merged characteristic slot and a hasDefecated flag. An optional comment and a
         * documentedAt slot follow. When given, defaultType overrides the filtered default of the
         * type slot.
         */
        public fun SeniorCareFormConfig.Hygiene.getDefecationFormConfig(
            promptConfiguration: PromptConfiguration,
            now: LocalDateTime,
            language: Language,
            defaultType: Value.SingleDictionary? = null,
        ): InternalFormConfig.Form =
            Form(
                prompt = promptConfiguration.defecation.formPrompt,
                slots =
                    buildMap {
                        // The configured default survives only if it is itself a defecation type.
                        // Example: a default that is a washing type becomes null here, and
                        // overrideDefault can still supply one.
                        put(
                            SlotId.Hygiene.type,
                            Builder.singleDictionarySlot(
                                prompt = promptConfiguration.defecation.bowelMovementType,
                                // Only the hygiene types that count as defecation are offered.
                                config =
                                    hygieneType.copy(
                                        options = hygieneType.options.filter { defecationTypes.contains(it.key) },
                                        defaultValue =
                                            hygieneType.defaultValue?.takeIf { defecationTypes.contains(it) },
                                    ),
                                overrideDefault = defaultType,
                                fillingStrategy =
                                    when {
                                        language.isGermanVariant() -> SimilarityFillingStrategy
                                        language == Language.FR -> NoopFillingStrategy
                                        else ->
                                            LLMFormFillingStrategy(
                                                "llm-form-filling",
                                                slotGroup = slotGroup(FormId.defecation),
                                            )
                                    },
                            ),
                        )
                        // Characteristic options are merged across all defecation types, so the
                        // slot offers their union. The defecation reader later keeps a value only
                        // if it belongs to the chosen type's group.
                        getCharacteristicsForHygieneTypes(defecationTypes)
                            ?.let { characteristicConfig ->
                                put(
                                    SlotId.Hygiene.characteristic,
                                    Builder.singleDictionarySlot(
                                        prompt = promptConfiguration.defecation.type,
                                        config =
                                            DictionarySlotConfig.Single(
                                                options = characteristicConfig,
                                                isRequired = false,
                                            ),
                                        fillingStrategy = NoopFillingStrategy,
                                    ),
                                )
                            }

                        // hasDefecated starts true, so a form counts as a defecation unless
                        // filling or the user sets it false. A false value drops the form in
                        // getPrimitiveFormStates unless the hygiene types offer a no-defecation
                        // option.
                        put(
                            key = SlotId.hasDefecated,
                            value =
                                Slot(
                                    prompt = promptConfiguration.defecation.hadBowelMovement,
                                    config = Slot.Config.Boolean(Value.Boolean(true)),
                                    fillingStrategy =
                                        when {
                                            language.isGermanVariant() -> SimilarityFillingStrategy
                                            language == Language.FR -> NoopFillingStrategy
                                            else ->
                                                LLMFormFillingStrategy(
                                                    "llm-form-filling",
                                                    slotGroup = slotGroup(FormId.defecation),
                                                )
                                        },
                                ),
                        )

                        // The comment appears only when enabled and follows the standard language
                        // rule.
                        if (isCommentEnabled) {
                            put(
                                key = SlotId.comment,
                                value =
                                    commentSlot(
                                        fillingStrategy =
                                            when {
                                                language.isGermanVariant() -> QAFillingStrategy
                                                language == Language.FR -> NoopFillingStrategy
                                                else ->
                                                    LLMFormFillingStrategy(
                                                        "llm-form-filling",
                                                        slotGroup = slotGroup(FormId.defecation),
                                                    )
                                            },
                                        prompt = promptConfiguration.defecation.commentPrompt,
                                    ),
                            )
                        }
                        // The defecation form always has a documentedAt slot, because the hygiene
                        // config's documentedAt is not nullable.
                        put(
                            SlotId.documentedAt,
                            documentedAt.toDocumentedAtSlot(
                                now,
                                language,
                                slotGroup(FormId.defecation),
                                promptConfiguration.defecation.documentedAtPrompt,
                            ),
                        )
                    },
                supportsMultipleInstances = false,
            )
        /**
         * Builds the fingertest form. It has no documentedAt slot and takes no time. Body regions
         * are a multi-choice slot that is never filled automatically and can be preset through
         * defaultBodyRegions.
         */
        public fun SeniorCareFormConfig.Fingertest.getFingertestFormConfig(
            promptConfiguration: PromptConfiguration,
            defaultBodyRegions: Value.MultiDictionary? = null,
            language: Language,
        ): InternalFormConfig.Form =
            Form(
                prompt = promptConfiguration.fingertest.formPrompt,
                slots =
                    buildMap {
                        // The result is a single choice from resultOptions. German variants match
                        // it by similarity, French leaves it unfilled, and others use LLM filling.
                        put(
                            SlotId.Fingertest.result,
                            Builder.singleDictionarySlot(
                                promptConfiguration.fingertest.result,
                                resultOptions,
                                fillingStrategy =
                                    when {
                                        language.isGermanVariant() -> SimilarityFillingStrategy
                                        language == Language.FR -> NoopFillingStrategy
                                        else ->
                                            LLMFormFillingStrategy(
                                                "llm-form-filling",
                                                slotGroup = slotGroup(FormId.fingertest),
                                            )
                                    },
                            ),
                        )

                        // overrideDefault lets a caller preset the regions. Without it, the
                        // bodyRegions config's own default applies.
                        put(
                            SlotId.Fingertest.bodyRegions,
                            Builder.multiDictionarySlot(
                                prompt = promptConfiguration.fingertest.bodyLocations,
                                config = bodyRegions,
                                overrideDefault = defaultBodyRegions,
                                fillingStrategy = NoopFillingStrategy,
                            ),
                        )

                        // The optional comment uses the standard language rule.
                        if (isCommentEnabled) {
                            put(
                                SlotId.comment,
                                commentSlot(
                                    fillingStrategy =
                                        when {
                                            language.isGermanVariant() -> QAFillingStrategy
                                            language == Language.FR -> NoopFillingStrategy
                                            else ->
                                                LLMFormFillingStrategy(
                                                    "llm-form-filling",
                                                    slotGroup = slotGroup(FormId.fingertest),
                                                )
                                        },
                                    prompt = promptConfiguration.fingertest.commentPrompt,
                                ),
                            )
                        }
                    },
                supportsMultipleInstances = false,
            )
        /**
         * Builds the fluid intake form. The amount and type parameters can preset those slots.
         * French disables multiple instances, while any other language allows several fluid
         * intakes in one form set.
         */
        public fun SeniorCareFormConfig.FluidIntake.getFluidIntakeFormConfig(
            promptConfiguration: PromptConfiguration,
            now: LocalDateTime,
            language: Language,
            amount: Value.Number? = null,
            type: Value.SingleDictionary? = null,
        ): InternalFormConfig.Form =
            Form(
                prompt = promptConfiguration.fluidIntake.formPrompt,
                slots =
                    buildMap {
                        // The config's own amount field is reached through the labeled receiver,
                        // because the amount parameter shadows it. The parameter only overrides
                        // the default.
                        put(
                            key = SlotId.FluidIntake.amount,
                            value =
                                Builder.numberSlot(
                                    prompt = promptConfiguration.fluidIntake.fluidAmount,
                                    config = this@getFluidIntakeFormConfig.amount,
                                    unit =
                                        UnitConfig(
                                            UnitConfig.UnitType.VOLUME_WITH_CONTAINERS,
                                            amountUnit,
                                        ),
                                    overrideDefault = amount,
                                    fillingStrategy =
                                        if (language.isGermanVariant() || language == Language.FR) {
                                            // QA for German variants and French. English and every
                                            // other language use LLM filling, unlike blood
                                            // pressure, where English also gets QA.
                                            QAFillingStrategy
                                        } else {
                                            LLMFormFillingStrategy(
                                                "llm-form-filling",
                                                slotGroup = slotGroup(FormId.fluidIntake),
                                            )
                                        },
                                ),
                        )

                        // Without a fluidType config there is no type slot. The reader then
                        // returns a null fluid type, even for a rejected intake.
                        if (fluidType != null) {
                            put(
                                key = SlotId.FluidIntake.type,
                                value =
                                    Builder.singleDictionarySlot(
                                        promptConfiguration.fluidIntake.fluidType,
                                        fluidType,
                                        type,
                                        when {
                                            language.isGermanVariant() -> SimilarityFillingStrategy
                                            language == Language.FR -> NoopFillingStrategy
                                            else ->
                                                LLMFormFillingStrategy(
                                                    "llm-form-filling",
                                                    slotGroup = slotGroup(FormId.fluidIntake),
                                                )
                                        },
                                    ),
                            )
                        }

                        // rejected starts false. When it is filled true, the reader sets the
                        // amount to 0.0 and may replace the fluid type with the rejection option.
                        put(
                            key = SlotId.FluidIntake.rejected,
                            value =
                                Slot(
                                    prompt = promptConfiguration.fluidIntake.declined,
                                    config = Slot.Config.Boolean(Value.Boolean(false)),
                                    fillingStrategy =
                                        when {
                                            language.isGermanVariant() -> SimilarityFillingStrategy
                                            language == Language.FR -> NoopFillingStrategy
                                            else ->
                                                LLMFormFillingStrategy(
                                                    "llm-form-filling",
                                                    slotGroup = slotGroup(FormId.fluidIntake),
                                                )
                                        },
                                ),
                        )

                        // The meal type is always chosen by hand and appears only when configured.
                        if (mealType != null) {
                            put(
                                SlotId.FluidIntake.mealType,
                                Builder.singleDictionarySlot(
                                    prompt = promptConfiguration.fluidIntake.meal,
                                    config = mealType,
                                    fillingStrategy = NoopFillingStrategy,
                                ),
                            )
                        }

                        // Fluid intake comments are never filled automatically, whatever the
                        // language.
                        if (isCommentEnabled) {
                            put(
                                key = SlotId.comment,
                                value =
                                    commentSlot(
                                        fillingStrategy = NoopFillingStrategy,
                                        prompt = promptConfiguration.fluidIntake.commentPrompt,
                                    ),
                            )
                        }

                        // The fluid intake form always has a documentedAt slot, because this
                        // config's documentedAt is not nullable.
                        put(
                            SlotId.documentedAt,
                            documentedAt.toDocumentedAtSlot(
                                now,
                                language,
                                slotGroup(FormId.fluidIntake),
                                promptConfiguration.fluidIntake.documentedAtPrompt,
                            ),
                        )
                    },
                supportsMultipleInstances = language != Language.FR,
            )
        /**
         * Builds the grooming form. It has a type slot limited to groomingTypes, a characteristic
         * slot merged across those types, an optional comment and a documentedAt slot.
         */
        public fun SeniorCareFormConfig.Hygiene.getGroomingFormConfig(
            promptConfiguration: PromptConfiguration,
            now: LocalDateTime,
            language: Language,
            defaultType: Value.SingleDictionary? = null,
        ): InternalFormConfig.Form =
            Form(
                prompt = promptConfiguration.grooming.formPrompt,
                slots =
                    buildMap {
                        // As for defecation, the configured default is dropped unless it is a
                        // grooming type, before defaultType may override it.
                        put(
                            SlotId.Hygiene.type,
                            Builder.singleDictionarySlot(
                                prompt = promptConfiguration.grooming.personalCareType,
                                // Only the hygiene types that count as grooming are offered.
                                config =
                                    hygieneType.copy(
                                        options = hygieneType.options.filter { groomingTypes.contains(it.key) },
                                        defaultValue =
                                            hygieneType.defaultValue?.takeIf { groomingTypes.contains(it) },
                                    ),
                                overrideDefault = defaultType,
                                fillingStrategy =
                                    when {
                                        language.isGermanVariant() -> SimilarityFillingStrategy
                                        language == Language.FR -> NoopFillingStrategy
                                        else ->
                                            LLMFormFillingStrategy(
                                                "llm-form-filling",
                                                slotGroup = slotGroup(FormId.grooming),
                                            )
                                    },
                            ),
                        )
                        // The merged grooming characteristics may contain options of several
                        // types. The grooming reader keeps only those listed for the chosen type.
                        getCharacteristicsForHygieneTypes(groomingTypes)
                            ?.let { characteristicConfig ->
                                put(
                                    SlotId.Hygiene.characteristic,
                                    Builder.singleDictionarySlot(
                                        prompt = promptConfiguration.grooming.type,
                                        config =
                                            DictionarySlotConfig.Single(
                                                options = characteristicConfig,
                                                isRequired = false,
                                            ),
                                        fillingStrategy = NoopFillingStrategy,
                                    ),
                                )
                            }

                        // The optional comment follows the standard rule.
                        if (isCommentEnabled) {
                            put(
                                key = SlotId.comment,
                                value =
                                    commentSlot(
                                        fillingStrategy =
                                            when {
                                                language.isGermanVariant() -> QAFillingStrategy
                                                language == Language.FR -> NoopFillingStrategy
                                                else ->
                                                    LLMFormFillingStrategy(
                                                        "llm-form-filling",
                                                        slotGroup = slotGroup(FormId.grooming),
                                                    )
                                            },
                                        prompt = promptConfiguration.grooming.commentPrompt,
                                    ),
                            )
                        }
                        // The grooming form always has a timestamp slot.
                        put(
                            SlotId.documentedAt,
                            documentedAt.toDocumentedAtSlot(
                                now,
                                language,
                                slotGroup(FormId.grooming),
                                promptConfiguration.grooming.documentedAtPrompt,
                            ),
                        )
                    },
                supportsMultipleInstances = false,
            )
        /**
         * Builds the coarse hygiene form over all hygiene types. It is added for every hygiene
         * config. isModelMatchingEnabled is the negation of isFineGrainedHygieneEnabled, so its
         * model matching is switched off exactly when the fine-grained forms are built.
         */
        public fun SeniorCareFormConfig.Hygiene.getHygieneFormConfig(
            promptConfiguration: PromptConfiguration,
            now: LocalDateTime,
            language: Language,
            category: Value.SingleDictionary? = null,
        ): InternalFormConfig.Form =
            Form(
                prompt = promptConfiguration.hygiene.formPrompt,
                slots =
                    buildMap {
                        // The type slot offers every hygiene option. category, when given,
                        // overrides the configured default.
                        put(
                            SlotId.Hygiene.type,
                            Builder.singleDictionarySlot(
                                prompt = promptConfiguration.hygiene.category,
                                config = hygieneType,
                                overrideDefault = category,
                                fillingStrategy =
                                    when {
                                        language.isGermanVariant() -> SimilarityFillingStrategy
                                        language == Language.FR -> NoopFillingStrategy
                                        else ->
                                            LLMFormFillingStrategy(
                                                "llm-form-filling",
                                                slotGroup = slotGroup(FormId.hygiene),
                                            )
                                    },
                            ),
                        )
                        // Characteristics are merged across all hygiene type keys, so this slot
                        // offers every configured characteristic.
                        getCharacteristicsForHygieneTypes(
                            hygieneType.options.keys.toList(),
                        )?.let { characteristicConfig ->
                            put(
                                SlotId.Hygiene.characteristic,
                                Builder.singleDictionarySlot(
                                    prompt = promptConfiguration.hygiene.type,
                                    config =
                                        DictionarySlotConfig.Single(
                                            options = characteristicConfig,
                                            isRequired = false,
                                        ),
                                    fillingStrategy = NoopFillingStrategy,
                                ),
                            )
                        }

                        // Unlike the other hygiene builders, this form always has a comment slot,
                        // whether or not comments are enabled. The reader still returns null when
                        // they are disabled.
                        put(
                            key = SlotId.comment,
                            value =
                                commentSlot(
                                    fillingStrategy =
                                        when {
                                            language.isGermanVariant() -> QAFillingStrategy
                                            language == Language.FR -> NoopFillingStrategy
                                            else ->
                                                LLMFormFillingStrategy(
                                                    "llm-form-filling",
                                                    slotGroup = slotGroup(FormId.hygiene),
                                                )
                                        },
                                    prompt = promptConfiguration.hygiene.commentPrompt,
                                ),
                        )

                        // The hygiene form always has a documentedAt slot.
                        put(
                            SlotId.documentedAt,
                            documentedAt.toDocumentedAtSlot(
                                now,
                                language,
                                slotGroup(FormId.hygiene),
                                promptConfiguration.hygiene.documentedAtPrompt,
                            ),
                        )
                    },
                isModelMatchingEnabled = !isFineGrainedHygieneEnabled,
                supportsMultipleInstances = false,
            )

    
        /**
         * [SeniorCareFormConfig.Incontinence] is formatted into [InternalFormConfig.Form]
         *
         */
        fun SeniorCareFormConfig.Incontinence.getIncontinenceFormConfig(
            promptConfiguration: PromptConfiguration,
            language: Language,
            product: Value.SingleDictionary? = null
        ): InternalFormConfig.Form {
            // French comments are not filled automatically
            val fillingStrategy: FillingStrategy = (if (language.isGermanVariant()) QAFillingStrategy
            else if (language != Language.FR) LLMFormFillingStrategy(
                taskName = "llm-form-filling",
                slotGroup = slotGroup(FormId.incontinence),
            ) else NoopFillingStrategy)

            // Model matching is disabled and the product is never filled automatically. Only the
            // comment may be filled, using the strategy chosen above: QA for German variants, LLM
            // filling for other non-French languages.
            return InternalFormConfig.Form(promptConfiguration.incontinence.formPrompt, buildMap {
                put(
                    SlotId.Incontinence.product,
                    Builder.singleDictionarySlot(
                        prompt = promptConfiguration.incontinence.incontinenceProduct,
                        fillingStrategy = NoopFillingStrategy,
                        config = this@getIncontinenceFormConfig.product,
                        overrideDefault = product,
                    )
                )
                // The comment slot is added only when comments are enabled.
                if (isCommentEnabled) {
                    put(
                        SlotId.comment,
                        commentSlot(
                            fillingStrategy,
                            promptConfiguration.incontinence.commentPrompt
                        )
                    )
                }
            }, isModelMatchingEnabled = false, supportsMultipleInstances = false)
        }
        /**
         * Builds the excretion form. For German variants the boolean and dictionary slots are
         * filled by a hosted LLM strategy that uses the whole form prompt. The urination amount
         * and the comment instead follow the config's own fillingStrategy setting. All slots are
         * always present.
         */
        fun SeniorCareFormConfig.MedifoxDanExcretion.getMedifoxDanExcretionFormConfig(
            promptConfiguration: PromptConfiguration,
            now: LocalDateTime,
            language: Language
        ): InternalFormConfig.Form {
            // English uses the llm-form-filling task, and every other language uses
            // assessment-filling for the hosted strategy.
            val fillingType = when (language) {
                Language.EN -> "llm-form-filling"
                else        -> "assessment-filling"
            }
            with(promptConfiguration.medifoxDanExcretion) {
                return InternalFormConfig.Form(
                    prompt = formPrompt,
                    slots = buildMap {
                        // The hosted strategy overrides the form prompt with this form's prompt
                        // and id, and it uses a fixed SlotGroup instead of
                        // slotGroup(FormId.medifoxDanExcretion). Every slot that uses it therefore
                        // shares that one group object.
                        val hostedFillingStrategy: FillingStrategy = LLMFormFillingStrategy(
                            taskName = fillingType,
                            overrideFormPrompt = PromptInfo(
                                prompt = formPrompt,
                                promptIdentifier = FormId.medifoxDanExcretion.value,
                            ),
                            slotGroup = SlotGroup("-"),
                        )
                        // The when is an expression over the config enum: HOSTED reuses the hosted
                        // strategy, ON_DEVICE uses QA, and NONE disables filling. Only the
                        // urination amount and the comment use it.
                        val fillingStrategy: FillingStrategy = when (this@getMedifoxDanExcretionFormConfig.fillingStrategy) {
                            SeniorCareFormConfig.MedifoxDanExcretion.FillingStrategy.HOSTED    -> hostedFillingStrategy
                            SeniorCareFormConfig.MedifoxDanExcretion.FillingStrategy.ON_DEVICE -> QAFillingStrategy
                            SeniorCareFormConfig.MedifoxDanExcretion.FillingStrategy.NONE      -> NoopFillingStrategy
                        }
                        // Every boolean here starts false. German variants use the hosted
                        // strategy, French gets no filling, and other languages use LLM filling in
                        // the excretion slot group. withExcretion decides whether the reader
                        // builds any excretion record.
                        put(
                            SlotId.MedifoxDanExcretion.withExcretion,
                            InternalFormConfig.Form.Slot(
                                prompt = excretion,
                                fillingStrategy = when {
                                    language.isGermanVariant() -> hostedFillingStrategy
                                    language == Language.FR    -> NoopFillingStrategy
                                    else                       -> LLMFormFillingStrategy(
                                        taskName = "llm-form-filling",
                                        slotGroup = slotGroup(FormId.medifoxDanExcretion),
                                    )
                                },
                                config = InternalFormConfig.Form.Slot.Config.Boolean(Value.Boolean(false)),
                            )
                        )
                        // withDefecation decides whether the reader asserts the diarrhea and
                        // stoma-bag-emptied answers.
                        put(
                            SlotId.MedifoxDanExcretion.withDefecation,
                            InternalFormConfig.Form.Slot(
                                prompt = bowelMovement,
                                fillingStrategy = when {
                                    language.isGermanVariant() -> hostedFillingStrategy
                                    language == Language.FR    -> NoopFillingStrategy
                                    else                       -> LLMFormFillingStrategy(
                                        taskName = "llm-form-filling",
                                        slotGroup = slotGroup(FormId.medifoxDanExcretion),
                                    )
                                },
                                config = InternalFormConfig.Form.Slot.Config.Boolean(Value.Boolean(false)),
                            )
                        )
                        // diarrhea is read only when both withExcretion and withDefecation are
                        // true.
                        put(
                            SlotId.MedifoxDanExcretion.isDiarrhea,
                            InternalFormConfig.Form.Slot(
                                prompt = diarrhea,
                                fillingStrategy = when {
                                    language.isGermanVariant() -> hostedFillingStrategy
                                    language == Language.FR    -> NoopFillingStrategy
                                    else                       -> LLMFormFillingStrategy(
                                        taskName = "llm-form-filling",
                                        slotGroup = slotGroup(FormId.medifoxDanExcretion),
                                    )
                                },
                                config = InternalFormConfig.Form.Slot.Config.Boolean(Value.Boolean(false)),
                            )
                        )
                        // This stoma-bag flag belongs to the defecation record, not to the
                        // bag-changed flags of incontinence.
                        put(
                            SlotId.MedifoxDanExcretion.wasStomaBagEmptied,
                            InternalFormConfig.Form.Slot(
                                prompt = stomaBagEmptied,
                                fillingStrategy = when {
                                    language.isGermanVariant() -> hostedFillingStrategy
                                    language == Language.FR    -> NoopFillingStrategy
                                    else                       -> LLMFormFillingStrategy(
                                        taskName = "llm-form-filling",
                                        slotGroup = slotGroup(FormId.medifoxDanExcretion),
                                    )
                                },
                                config = InternalFormConfig.Form.Slot.Config.Boolean(Value.Boolean(false)),
                            )
                        )
                        // withUrination decides whether urinationAmount and wasUrineBagEmptied are
                        // read into a Urination record.
                        put(
                            SlotId.MedifoxDanExcretion.withUrination,
                            InternalFormConfig.Form.Slot(
                                prompt = urination,
                                fillingStrategy = when {
                                    language.isGermanVariant() -> hostedFillingStrategy
                                    language == Language.FR    -> NoopFillingStrategy
                                    else                       -> LLMFormFillingStrategy(
                                        taskName = "llm-form-filling",
                                        slotGroup = slotGroup(FormId.medifoxDanExcretion),
                                    )
                                },
                                config = InternalFormConfig.Form.Slot.Config.Boolean(Value.Boolean(false)),
                            )
                        )
                        // The amount is measured in millilitres from the German volume table. It
                        // is the only number slot and, apart from the comment, the only slot that
                        // follows the config's own strategy.
                        put(
                            SlotId.MedifoxDanExcretion.urinationAmount,
                            Builder.numberSlot(
                                prompt = urineVolume,
                                fillingStrategy = fillingStrategy,
                                config = this@getMedifoxDanExcretionFormConfig.urinationAmount,
                                unit = UnitConfig(
                                    UnitConfig.UnitType.VOLUME,
                                    UnitDE.Volume.ml,
                                )
                            )
                        )
                        // The urine-bag-emptied flag must be non-null in the reader whenever
                        // urination is recorded; its false default provides that.
                        put(
                            SlotId.MedifoxDanExcretion.wasUrineBagEmptied,
                            InternalFormConfig.Form.Slot(
                                prompt = urineBagBottleEmptied,
                                fillingStrategy = when {
                                    language.isGermanVariant() -> hostedFillingStrategy
                                    language == Language.FR    -> NoopFillingStrategy
                                    else                       -> LLMFormFillingStrategy(
                                        taskName = "llm-form-filling",
                                        slotGroup = slotGroup(FormId.medifoxDanExcretion),
                                    )
                                },
                                config = InternalFormConfig.Form.Slot.Config.Boolean(Value.Boolean(false)),
                            )
                        )
                        // vomiting is read only when withExcretion is true, and then it is
                        // required.
                        put(
                            SlotId.MedifoxDanExcretion.vomiting,
                            InternalFormConfig.Form.Slot(
                                prompt = vomiting,
                                fillingStrategy = when {
                                    language.isGermanVariant() -> hostedFillingStrategy
                                    language == Language.FR    -> NoopFillingStrategy
                                    else                       -> LLMFormFillingStrategy(
                                        taskName = "llm-form-filling",
                                        slotGroup = slotGroup(FormId.medifoxDanExcretion),
                                    )
                                },
                                config = InternalFormConfig.Form.Slot.Config.Boolean(Value.Boolean(false)),
                            )
                        )
                        // The product is a single choice from the configured dictionary. The
                        // reader accepts a null value here.
                        put(
                            SlotId.MedifoxDanExcretion.incontinenceProduct,
                            Builder.singleDictionarySlot(
                                prompt = incontinenceMaterial,
                                fillingStrategy = when {
                                    language.isGermanVariant() -> hostedFillingStrategy
                                    language == Language.FR    -> NoopFillingStrategy
                                    else                       -> LLMFormFillingStrategy(
                                        taskName = "llm-form-filling",
                                        slotGroup = slotGroup(FormId.medifoxDanExcretion),
                                    )
                                },
                                config = this@getMedifoxDanExcretionFormConfig.incontinenceProduct,
                            )
                        )
                        // The pad condition is optional in the reader, like the product.
                        put(
                            SlotId.MedifoxDanExcretion.incontinencePadCondition,
                            Builder.singleDictionarySlot(
                                prompt = incontinencePadCondition,
                                fillingStrategy = when {
                                    language.isGermanVariant() -> hostedFillingStrategy
                                    language == Language.FR    -> NoopFillingStrategy
                                    else                       -> LLMFormFillingStrategy(
                                        taskName = "llm-form-filling",
                                        slotGroup = slotGroup(FormId.medifoxDanExcretion),
                                    )
                                },
                                config = this@getMedifoxDanExcretionFormConfig.incontinencePadCondition,
                            )
                        )
                        // The bag-changed flags belong to the incontinence record and are read for
                        // every non-retryable form.
                        put(
                            SlotId.MedifoxDanExcretion.wasStomaBagChanged,
                            InternalFormConfig.Form.Slot(
                                prompt = stomaBagChanged,
                                fillingStrategy = when {
                                    language.isGermanVariant() -> hostedFillingStrategy
                                    language == Language.FR    -> NoopFillingStrategy
                                    else                       -> LLMFormFillingStrategy(
                                        taskName = "llm-form-filling",
                                        slotGroup = slotGroup(FormId.medifoxDanExcretion),
                                    )
                                },
                                config = InternalFormConfig.Form.Slot.Config.Boolean(Value.Boolean(false)),
                            )
                        )
                        // The default false keeps this flag non-null when nothing was said about
                        // it.
                        put(
                            SlotId.MedifoxDanExcretion.wasUrineBagChanged,
                            InternalFormConfig.Form.Slot(
                                prompt = urineBagBottleChanged,
                                fillingStrategy = when {
                                    language.isGermanVariant() -> hostedFillingStrategy
                                    language == Language.FR    -> NoopFillingStrategy
                                    else                       -> LLMFormFillingStrategy(
                                        taskName = "llm-form-filling",
                                        slotGroup = slotGroup(FormId.medifoxDanExcretion),
                                    )
                                },
                                config = InternalFormConfig.Form.Slot.Config.Boolean(Value.Boolean(false)),
                            )
                        )

                        // The comment is always present here, with no isCommentEnabled switch, and
                        // it is filled by the config-selected strategy.
                        put(
                            SlotId.comment,
                            commentSlot(
                                fillingStrategy,
                                commentPrompt
                            )
                        )
                        // documentedAt is required by this config type, so the slot is always
                        // added.
                        put(
                            SlotId.documentedAt,
                            this@getMedifoxDanExcretionFormConfig.documentedAt.toDocumentedAtSlot(
                                now,
                                language,
                                slotGroup(FormId.medifoxDanExcretion),
                                documentedAtPrompt,
                            )
                        )
                    }, isModelMatchingEnabled = true,
                    supportsMultipleInstances = false,
                )
            }
        }
    
        /**
         * Builds the nutrition form from whichever config variant is set. preConfiguration must be
         * the matching NutritionPreConfiguration variant or null, because a mismatched variant
         * fails at the as cast. The two energy arguments and mealLookupTime affect only the
         * MedifoxDan variant's defaults.
         */
        fun SeniorCareFormConfig.Nutrition.getNutritionFormConfig(
            promptConfiguration: PromptConfiguration,
            preConfiguration: NutritionPreConfiguration? = null,
            now: LocalDateTime,
            language: Language,
            calculatedMedifoxDanConsumedEnergy: Double?,
            offeredMedifoxDanEnergyFromPlan: Double?,
            mealLookupTime: LocalTime? = null,
        ): InternalFormConfig.Form {

            // All variants share this form prompt. Only the slot map differs.
            val formPrompt = promptConfiguration.nutrition.formPrompt

            // The when over config yields the slot map directly, and each branch is a complete
            // form.
            val baseSections = when (config) {
                is SeniorCareFormConfig.Nutrition.Config.DanNutrition -> {
                    val slotPreConfig = preConfiguration as NutritionPreConfiguration.DanNutrition?
                    mapOf(
                        SlotId.Nutrition.amount to Builder.singleDictionarySlot(
                            promptConfiguration.nutrition.amount,
                            config.amount,
                            fillingStrategy = when {
                                language.isGermanVariant() -> SimilarityFillingStrategy
                                language == Language.FR -> NoopFillingStrategy
                                else -> LLMFormFillingStrategy("llm-form-filling", slotGroup = slotGroup(FormId.nutrition))
                            }
                        )
                    )
                }

                is SeniorCareFormConfig.Nutrition.Config.VivendiNutrition -> {
                    // The cast accepts null, and then every preconfigured default below is null.
                    val slotPreConfig = preConfiguration as NutritionPreConfiguration.VivendiNutrition?
                    mapOf(
                        (SlotId.Nutrition).percentage to InternalFormConfig.Form.Slot(
                            prompt = promptConfiguration.nutrition.foodAmount,
                            fillingStrategy = if (language.isGermanVariant() || language == Language.FR) {
                                // The percentage slot ranges from 0 to 100 in whole numbers with a
                                // default of 100, and German variants and French fill it by QA.
                                QAFillingStrategy
                            } else {
                                // Other languages fill the percentage by LLM. The remaining
                                // Vivendi slots are manual and take their defaults from the
                                // preconfiguration. With isDescriptionFullText, the description
                                // uses a NutritionDescription config, and the reader takes its
                                // value from extra state.
                                LLMFormFillingStrategy(
                                    "llm-form-filling",
                                    slotGroup = slotGroup(FormId.nutrition),
                                )
                            },
                            config = InternalFormConfig.Form.Slot.Config.Number(
                                unit = UnitConfig(
                                    type = UnitConfig.UnitType.PORTION,
                                    target = UnitDE.Portion.percent
                                ),
                                decimalPlaces = 0,
                                defaultValue = Value.Number(100.0),
                                range = InternalFormConfig.Form.Slot.Config.Number.Range(
                                    from = 0.0,
                                    to = 100.0
                                )
                            )
                        ),
                        (SlotId.Nutrition).amount to Builder.numberSlot(
                            prompt = promptConfiguration.nutrition.amount,
                            config = config.amount,
                            unit = UnitConfig(
                                type = UnitConfig.UnitType.NONE,
                                target = null
                            ),
                            overrideDefault = slotPreConfig?.amount,
                            fillingStrategy = NoopFillingStrategy
                        ),
                        (SlotId.Nutrition).unit to Builder.singleDictionarySlot(
                            prompt = promptConfiguration.nutrition.unit,
                            config = config.unit,
                            overrideDefault = slotPreConfig?.unit,
                            fillingStrategy = NoopFillingStrategy
                        ),
                        (SlotId.Nutrition).type to Builder.singleDictionarySlot(
                            prompt = promptConfiguration.nutrition.dietType,
                            config = config.nutritionType,
                            overrideDefault = slotPreConfig?.nutritionType,
                            fillingStrategy = NoopFillingStrategy
                        ),
                        (SlotId.Nutrition).description to InternalFormConfig.Form.Slot(
                            prompt = promptConfiguration.nutrition.description,
                            fillingStrategy = NoopFillingStrategy,
                            config = if (config.isDescriptionFullText)
                                InternalFormConfig.Form.Slot.Config.NutritionDescription(
                                    defaultValue = slotPreConfig?.description?.value
                                )
                            else InternalFormConfig.Form.Slot.Config.Text(slotPreConfig?.description)
                        ),
                        (SlotId.Nutrition).baseEnergyContent to InternalFormConfig.Form.Slot(
                            prompt = promptConfiguration.nutrition.amount,
                            fillingStrategy = NoopFillingStrategy,
                            config = InternalFormConfig.Form.Slot.Config.ComputedNumber(
                                defaultValue = slotPreConfig?.baseEnergyContent
                            )
                        ),
                    )
                }

                is SeniorCareFormConfig.Nutrition.Config.MedifoxDanNutrition -> {
                    // MedifoxDan has an amount choice, meal type, offered energy, consumed energy,
                    // comment and documentedAt. Its defaults come from the meal plan and from the
                    // energy values held in this class's flows.
                    val slotPreConfig = preConfiguration as NutritionPreConfiguration.MedifoxDanNutrition?

                    mapOf(
                        (SlotId.Nutrition).amount to
                            (
                                Builder.singleDictionarySlot(
                                    promptConfiguration.nutrition.amount,
                                    config.amount,
                                    fillingStrategy = when {
                                        // The eaten amount is a fixed choice. German variants
                                        // match it by similarity.
                                        // setMedifoxDanNutritionCalculatedConsumedEnergy turns the
                                        // chosen id into a fraction of the offered energy.
                                        language.isGermanVariant() -> SimilarityFillingStrategy
                                        language == Language.FR -> NoopFillingStrategy
                                        else -> LLMFormFillingStrategy("llm-form-filling", slotGroup = slotGroup(FormId.nutrition))
                                    }
                                )
                                ),
                        (SlotId.Nutrition).mealType to
                            (
                                Builder.singleDictionarySlot(
                                    promptConfiguration.nutrition.meal,
                                    config.mealType.copy(
                                        defaultValue = config
                                            .plannedMeals.findForTime(
                                                mealLookupTime ?: now.time
                                            )?.key ?: config.mealType.defaultValue
                                    ),
                                    slotPreConfig?.mealType,
                                    when {
                                        // The meal type default is the key of the planned meal
                                        // that findForTime returns for mealLookupTime, or for
                                        // now's time when none is given. If no meal is found, the
                                        // configured default stays, and the preconfigured meal
                                        // type overrides either.
                                        language.isGermanVariant() -> SimilarityFillingStrategy
                                        language == Language.FR -> NoopFillingStrategy
                                        else -> LLMFormFillingStrategy("llm-form-filling", slotGroup = slotGroup(FormId.nutrition))
                                    }
                                )
                                ),
                        (SlotId.Nutrition).offeredEnergyContent to
                            (
                                Builder.numberSlot(
                                    prompt = promptConfiguration.nutrition.offeredEnergy,
                                    config = config.offeredEnergyContent.copy(
                                        defaultValue = if (offeredMedifoxDanEnergyFromPlan == null) (
                                            config
                                                .offeredEnergyContent.defaultValue
                                            ) else offeredMedifoxDanEnergyFromPlan
                                    ),
                                    overrideDefault = slotPreConfig?.offeredEnergyContent,
                                    unit = UnitConfig(
                                        type = UnitConfig.UnitType.ENERGY,
                                        target = when (config.energyUnit) {
                                            // The when is an expression over EnergyUnit: KCAL maps
                                            // to kcal and KJ maps to kJ. The consumed-energy slot
                                            // uses the same mapping.
                                            SeniorCareFormConfig.Nutrition.Config.MedifoxDanNutrition.EnergyUnit.KCAL -> UnitDE.Energy.kcal
                                            SeniorCareFormConfig.Nutrition.Config.MedifoxDanNutrition.EnergyUnit.KJ -> UnitDE.Energy.kJ
                                        }
                                    ),
                                    fillingStrategy = if (language.isGermanVariant() || language == Language.FR) {
                                        // The offered energy default is
                                        // offeredMedifoxDanEnergyFromPlan when non-null, else the
                                        // configured default; the preconfigured
                                        // offeredEnergyContent overrides either. Example: a plan
                                        // value of 450.0 and no preconfiguration give 450.0.
                                        QAFillingStrategy
                                    } else {
                                        LLMFormFillingStrategy("llm-form-filling", slotGroup = slotGroup(FormId.nutrition))
                                    }
                                )
                                ),

                        (SlotId.Nutrition).consumedEnergyContent to
                            (
                                Builder.numberSlot(
                                    prompt = promptConfiguration.nutrition.consumedEnergy,
                                    config = config.consumedEnergyContent.copy(
                                        defaultValue = if (calculatedMedifoxDanConsumedEnergy == null) (
                                            config
                                                .consumedEnergyContent.defaultValue
                                            ) else calculatedMedifoxDanConsumedEnergy
                                    ),
                                    unit = UnitConfig(
                                        type = UnitConfig.UnitType.ENERGY,
                                        target = when (config.energyUnit) {
                                            // Consumed energy always uses the same unit as offered
                                            // energy, so the computed product stays in one unit.
                                            SeniorCareFormConfig.Nutrition.Config.MedifoxDanNutrition.EnergyUnit.KCAL -> UnitDE.Energy.kcal
                                            SeniorCareFormConfig.Nutrition.Config.MedifoxDanNutrition.EnergyUnit.KJ -> UnitDE.Energy.kJ
                                        }
                                    ),
                                    fillingStrategy = if (language.isGermanVariant() || language == Language.FR) {
                                        // The consumed energy default is the calculated value, for
                                        // example 300.0 for 600.0 offered with HALF eaten.
                                        // Otherwise it is the configured default, and no
                                        // preconfiguration overrides it.
                                        QAFillingStrategy
                                    } else {
                                        LLMFormFillingStrategy("llm-form-filling", slotGroup = slotGroup(FormId.nutrition))
                                    }
                                )
                                ),
                        SlotId.comment to commentSlot(
                            when {
                                // The comment and documentedAt are always present in this variant,
                                // which is why the reader reads both unconditionally.
                                language.isGermanVariant() -> QAFillingStrategy
                                language == Language.FR -> NoopFillingStrategy
                                else -> LLMFormFillingStrategy("llm-form-filling", slotGroup = slotGroup(FormId.nutrition))
                            },
                            promptConfiguration.nutrition.commentPrompt
                        ),
                        SlotId.documentedAt to config.documentedAt.toDocumentedAtSlot(
                            now,
                            language,
                            slotGroup(FormId.nutrition),
                            promptConfiguration.nutrition.documentedAtPrompt,
                        )
                    )
                }

                is SeniorCareFormConfig.Nutrition.Config.MedifoxStationaerNutrition -> mapOf(
                    (SlotId.Nutrition).meal to
                        (Builder.singleDictionarySlot(promptConfiguration.nutrition.meal, config.meals)),
                    (SlotId.Nutrition).consumedPortion to
                        (Builder.singleDictionarySlot(promptConfiguration.nutrition.consumedPortion, DictionarySlotConfig.Single(config.consumedPortionOptions, isRequired = true))),
                )

                SeniorCareFormConfig.Nutrition.Config.StandardizedNutrition -> TODO("Currently Standardized uses the VivendiNutrition Config")
            }

            // Every variant produces a single-instance form with the shared prompt.
            return InternalFormConfig.Form(
                prompt = formPrompt,
                slots = baseSections,
                supportsMultipleInstances = false
            )
        }
    
        /**
         * Builds the positioning form from this config. The positioning and rejected slots are
         * always present. Tools, finger test, body regions, comment and documented-at appear only
         * when their config part is set or enabled. positioningType is passed as the default of
         * the positioning slot.
         */
        fun SeniorCareFormConfig.Positioning.getPositioningFormConfig(
            promptConfiguration: PromptConfiguration,
            now: LocalDateTime,
            positioningType: Value.SingleDictionary? = null,
            language: Language,
        ): InternalFormConfig.Form {
            // One slot group object is shared by every LLM strategy and by the documentedAt slot
            // of this form.
            val slotGroup = slotGroup(FormId.positioning)
            val formPrompt = promptConfiguration.positioning.formPrompt
            val slots = buildMap<de.daldaro.core.shared.forms.SlotId, InternalFormConfig.Form.Slot> {
                // The positioning choice is always present. positioningType, when given, overrides
                // its configured default.
                put(
                    SlotId.Positioning.positioning,
                    Builder.singleDictionarySlot(
                        prompt = promptConfiguration.positioning.position,
                        config = positioning,
                        fillingStrategy = when {
                            language.isGermanVariant() -> SimilarityFillingStrategy
                            language == Language.FR -> NoopFillingStrategy
                            else -> LLMFormFillingStrategy("llm-form-filling", slotGroup = slotGroup)
                        },
                        overrideDefault = positioningType,
                    ),
                )

                // tools may be configured as a single or a multiple choice. dictionarySlot
                // receives the same prompt for both shapes, and the reader reads the value back in
                // the configured shape.
                if (tools != null) {
                    put(
                        SlotId.Positioning.tools,
                        Builder.dictionarySlot(
                            singleDictionaryPrompt = promptConfiguration.positioning.tools,
                            multiDictionaryPrompt = promptConfiguration.positioning.tools,
                            config = tools,
                            fillingStrategy = when {
                                language.isGermanVariant() -> SimilarityFillingStrategy
                                language == Language.FR -> NoopFillingStrategy
                                else -> LLMFormFillingStrategy("llm-form-filling", slotGroup = slotGroup)
                            },
                        ),
                    )
                }

                // The finger-test slot depends on fingerTest. Its body regions additionally need
                // their own config and are never filled automatically.
                if (fingerTest != null) {
                    put(
                        SlotId.Positioning.fingertest,
                        Builder.singleDictionarySlot(
                            prompt = promptConfiguration.positioning.fingertest,
                            config = fingerTest.fingerTest,
                            fillingStrategy = when {
                                language.isGermanVariant() -> SimilarityFillingStrategy
                                language == Language.FR -> NoopFillingStrategy
                                else -> LLMFormFillingStrategy("llm-form-filling", slotGroup = slotGroup)
                            },
                        ),
                    )

                    // Body regions are nested in the fingerTest check, so they never appear
                    // without the finger-test slot.
                    if (fingerTest.bodyRegions != null) {
                        put(
                            SlotId.Positioning.bodyRegions,
                            Builder.multiDictionarySlot(
                                prompt = promptConfiguration.positioning.fingertestBodyLocations,
                                config = fingerTest.bodyRegions,
                                fillingStrategy = NoopFillingStrategy,
                            ),
                        )
                    }
                }

                // rejected starts false. A true value makes getPrimitiveFormStates drop the form
                // unless the user included it or the positioning options contain a rejection
                // label.
                put(
                    SlotId.Positioning.rejected,
                    InternalFormConfig.Form.Slot(
                        prompt = promptConfiguration.positioning.declined,
                        fillingStrategy = when {
                            language.isGermanVariant() -> SimilarityFillingStrategy
                            language == Language.FR -> NoopFillingStrategy
                            else -> LLMFormFillingStrategy("llm-form-filling", slotGroup = slotGroup)
                        },
                        config = InternalFormConfig.Form.Slot.Config.Boolean(Value.Boolean(false)),
                    ),
                )

                // The optional comment uses the standard language rule.
                if (isCommentEnabled) {
                    put(
                        SlotId.comment,
                        commentSlot(
                            fillingStrategy = when {
                                language.isGermanVariant() -> QAFillingStrategy
                                language == Language.FR -> NoopFillingStrategy
                                else -> LLMFormFillingStrategy("llm-form-filling", slotGroup = slotGroup)
                            },
                            prompt = promptConfiguration.positioning.commentPrompt,
                        ),
                    )
                }

                // documentedAt is optional for positioning, and the reader mirrors this check.
                if (documentedAt != null) {
                    put(
                        SlotId.documentedAt,
                        documentedAt.toDocumentedAtSlot(
                            now = now,
                            language = language,
                            slotGroup = slotGroup,
                            prompt = promptConfiguration.positioning.documentedAtPrompt,
                        ),
                    )
                }
            }
            // A single positioning form per set.
            return InternalFormConfig.Form(
                prompt = formPrompt,
                slots = slots,
                supportsMultipleInstances = false,
            )
        }
        /**
         * Builds the pulse form. The pulse number is filled by QA for German variants, French and
         * English, and by LLM filling otherwise. Quality and rhythm are manual choices.
         */
        fun SeniorCareFormConfig.Pulse.getPulseFormConfig(
            promptConfiguration: PromptConfiguration,
            now: LocalDateTime,
            language: Language,
        ): InternalFormConfig.Form {
            // This group is shared by every LLM-filled slot of the form and by the documentedAt
            // slot.
            val slotGroup = slotGroup(FormId.pulse)
            val formPrompt = promptConfiguration.pulse.formPrompt
            val slots = buildMap<de.daldaro.core.shared.forms.SlotId, InternalFormConfig.Form.Slot> {
                // Pulse is required in the sense that the slot is always added, and its unit
                // target is pulseUnit.
                put(
                    SlotId.Pulse.pulse,
                    Builder.numberSlot(
                        prompt = promptConfiguration.pulse.pulse,
                        config = pulse,
                        unit = UnitConfig(UnitConfig.UnitType.FREQUENCY, pulseUnit),
                        fillingStrategy = when {
                            language.isGermanVariant() -> QAFillingStrategy
                            language == Language.FR -> QAFillingStrategy
                            language == Language.EN -> QAFillingStrategy
                            else -> LLMFormFillingStrategy("llm-form-filling", slotGroup = slotGroup)
                        },
                    ),
                )

                // Quality is manual, and the reader returns it only when configured.
                if (quality != null) {
                    put(
                        SlotId.Pulse.quality,
                        Builder.singleDictionarySlot(
                            prompt = promptConfiguration.pulse.quality,
                            config = quality,
                            fillingStrategy = NoopFillingStrategy,
                        ),
                    )
                }

                // Rhythm is likewise manual and optional.
                if (rhythm != null) {
                    put(
                        SlotId.Pulse.rhythm,
                        Builder.singleDictionarySlot(
                            prompt = promptConfiguration.pulse.rhythm,
                            config = rhythm,
                            fillingStrategy = NoopFillingStrategy,
                        ),
                    )
                }

                if (measurementType != null) {
                    put(
                        SlotId.Pulse.measurementType,
                        Builder.singleDictionarySlot(
                            prompt = promptConfiguration.pulse.measurementMethod,
                            config = measurementType,
                            fillingStrategy = when {
                                // The measurement type uses similarity for German variants and
                                // English.
                                language.isGermanVariant() -> SimilarityFillingStrategy
                                language == Language.EN -> SimilarityFillingStrategy
                                language == Language.FR -> NoopFillingStrategy
                                else -> LLMFormFillingStrategy("llm-form-filling", slotGroup = slotGroup)
                            },
                        ),
                    )
                }

                // The optional comment uses the standard language rule.
                if (isCommentEnabled) {
                    put(
                        SlotId.comment,
                        commentSlot(
                            fillingStrategy = when {
                                language.isGermanVariant() -> QAFillingStrategy
                                language == Language.FR -> NoopFillingStrategy
                                else -> LLMFormFillingStrategy("llm-form-filling", slotGroup = slotGroup)
                            },
                            prompt = promptConfiguration.pulse.commentPrompt,
                        ),
                    )
                }

                // The optional documentedAt slot.
                if (documentedAt != null) {
                    put(
                        SlotId.documentedAt,
                        documentedAt.toDocumentedAtSlot(
                            now = now,
                            language = language,
                            slotGroup = slotGroup,
                            prompt = promptConfiguration.pulse.documentedAtPrompt,
                        ),
                    )
                }

                // The optional shift flag, never filled automatically.
                if (isImportantForShiftTransitionEnabled) {
                    put(
                        SlotId.importantForShiftTransition,
                        isImportantForShiftTransitionSlot(
                            fillingStrategy = NoopFillingStrategy,
                            prompt = promptConfiguration.pulse.importantForShiftHandoverPrompt,
                        ),
                    )
                }
            }
            return InternalFormConfig.Form(
                prompt = formPrompt,
                slots = slots,
                supportsMultipleInstances = false,
            )
        }
        /**
         * Builds the oxygen saturation form. Its layout matches the pulse form without quality and
         * rhythm, and it uses a percentage unit.
         */
        fun SeniorCareFormConfig.OxygenSaturation.getOxygenSaturationFormConfig(
            promptConfiguration: PromptConfiguration,
            now: LocalDateTime,
            language: Language,
        ): InternalFormConfig.Form {
            val slotGroup = slotGroup(FormId.oxygenSaturation)
            val formPrompt = promptConfiguration.oxygenSaturation.formPrompt
            val slots = buildMap<de.daldaro.core.shared.forms.SlotId, InternalFormConfig.Form.Slot> {
                // Saturation is filled by QA for German variants, French and English, and by LLM
                // filling otherwise.
                put(
                    SlotId.OxygenSaturation.saturation,
                    Builder.numberSlot(
                        prompt = promptConfiguration.oxygenSaturation.bloodOxygen,
                        config = oxygenSaturation,
                        unit = UnitConfig(UnitConfig.UnitType.PERCENTAGE, oxygenSaturationUnit),
                        fillingStrategy = when {
                            language.isGermanVariant() -> QAFillingStrategy
                            language == Language.FR -> QAFillingStrategy
                            language == Language.EN -> QAFillingStrategy
                            else -> LLMFormFillingStrategy("llm-form-filling", slotGroup = slotGroup)
                        },
                    ),
                )

                // The measurement type uses similarity for German variants and English.
                if (measurementType != null) {
                    put(
                        SlotId.OxygenSaturation.measurementType,
                        Builder.singleDictionarySlot(
                            prompt = promptConfiguration.oxygenSaturation.measurementMethod,
                            config = measurementType,
                            fillingStrategy = when {
                                language.isGermanVariant() -> SimilarityFillingStrategy
                                language == Language.EN -> SimilarityFillingStrategy
                                language == Language.FR -> NoopFillingStrategy
                                else -> LLMFormFillingStrategy("llm-form-filling", slotGroup = slotGroup)
                            },
                        ),
                    )
                }

                // The optional comment uses the standard rule.
                if (isCommentEnabled) {
                    put(
                        SlotId.comment,
                        commentSlot(
                            fillingStrategy = when {
                                language.isGermanVariant() -> QAFillingStrategy
                                language == Language.FR -> NoopFillingStrategy
                                else -> LLMFormFillingStrategy("llm-form-filling", slotGroup = slotGroup)
                            },
                            prompt = promptConfiguration.oxygenSaturation.commentPrompt,
                        ),
                    )
                }

                // The optional documentedAt slot.
                if (documentedAt != null) {
                    put(
                        SlotId.documentedAt,
                        documentedAt.toDocumentedAtSlot(
                            now = now,
                            language = language,
                            slotGroup = slotGroup,
                            prompt = promptConfiguration.oxygenSaturation.documentedAtPrompt,
                        ),
                    )
                }

                // The optional shift flag, always with manual filling.
                if (isImportantForShiftTransitionEnabled) {
                    put(
                        SlotId.importantForShiftTransition,
                        isImportantForShiftTransitionSlot(
                            fillingStrategy = NoopFillingStrategy,
                            prompt = promptConfiguration.oxygenSaturation.importantForShiftHandoverPrompt,
                        ),
                    )
                }
            }
            return InternalFormConfig.Form(
                prompt = formPrompt,
                slots = slots,
                supportsMultipleInstances = false,
            )
        }
        /**
         * Builds the urination form. The amount and type parameters preset those slots, and the
         * rest is optional.
         */
        fun SeniorCareFormConfig.Urination.getUrinationFormConfig(
            promptConfiguration: PromptConfiguration,
            now: LocalDateTime,
            language: Language,
            amount: Value.Number? = null,
            type: Value.SingleDictionary? = null
        ): InternalFormConfig.Form {
            // This group is shared by every LLM-filled slot and by documentedAt.
            val slotGroup = slotGroup(FormId.urination)
            val formPrompt = promptConfiguration.urination.formPrompt
            val slots = buildMap<de.daldaro.core.shared.forms.SlotId, InternalFormConfig.Form.Slot> {
                put(
                    SlotId.Urination.amount,
                    Builder.numberSlot(
                        prompt = promptConfiguration.urination.amount,
                        // the receiver's amount config; the parameter `amount` shadows it
                        config = this@getUrinationFormConfig.amount,
                        unit = UnitConfig(UnitConfig.UnitType.VOLUME, amountUnit),
                        overrideDefault = amount,
                        fillingStrategy = when {
                            // QA for German variants and French. English falls back to LLM filling
                            // here.
                            language.isGermanVariant() -> QAFillingStrategy
                            language == Language.FR -> QAFillingStrategy
                            else -> LLMFormFillingStrategy("llm-form-filling", slotGroup = slotGroup)
                        },
                    ),
                )

                // The type slot reads its options from fluidType but its default from the type
                // parameter.
                if (fluidType != null) {
                    put(
                        SlotId.Urination.type,
                        Builder.singleDictionarySlot(
                            prompt = promptConfiguration.urination.fluid,
                            config = fluidType,
                            overrideDefault = type,
                            fillingStrategy = when {
                                language.isGermanVariant() -> SimilarityFillingStrategy
                                language == Language.FR -> NoopFillingStrategy
                                else -> LLMFormFillingStrategy("llm-form-filling", slotGroup = slotGroup)
                            },
                        ),
                    )
                }

                // The optional comment uses the standard rule.
                if (isCommentEnabled) {
                    put(
                        SlotId.comment,
                        commentSlot(
                            fillingStrategy = when {
                                language.isGermanVariant() -> QAFillingStrategy
                                language == Language.FR -> NoopFillingStrategy
                                else -> LLMFormFillingStrategy("llm-form-filling", slotGroup = slotGroup)
                            },
                            prompt = promptConfiguration.urination.commentPrompt,
                        ),
                    )
                }

                // The optional documentedAt slot.
                if (documentedAt != null) {
                    put(
                        SlotId.documentedAt,
                        documentedAt.toDocumentedAtSlot(
                            now = now,
                            language = language,
                            slotGroup = slotGroup,
                            prompt = promptConfiguration.urination.documentedAtPrompt,
                        ),
                    )
                }
            }
            return InternalFormConfig.Form(
                prompt = formPrompt,
                slots = slots,
                supportsMultipleInstances = false,
            )
        }
    
        /**
         * Builds the vomiting form in a mutable map. It has no type slot, because the reader takes
         * the type from vomitingType. It has an optional characteristic slot for that type, an
         * optional comment and a required documentedAt.
         */
        fun SeniorCareFormConfig.Hygiene.getVomitingFormConfig(
            promptConfiguration: PromptConfiguration,
            now: LocalDateTime,
            language: Language
        ): InternalFormConfig.Form {
            val formPrompt = promptConfiguration.vomiting.formPrompt
            // A mutable map is filled in steps and copied to a read-only map at the end.
            val formSlots = mutableMapOf<de.daldaro.core.shared.forms.SlotId, InternalFormConfig.Form.Slot>()

            // listOfNotNull turns a missing vomitingType into an empty list.
            // getPrimitiveFormConfig calls this builder only when vomitingType is set.
            getCharacteristicsForHygieneTypes(
                listOfNotNull(
                    this.vomitingType
                )
            )
                ?.let {
                    // The dictionary config is given positionally here, while other builders pass
                    // options and isRequired by name.
                    formSlots[SlotId.Hygiene.characteristic] =
                        Builder.singleDictionarySlot(
                            prompt = promptConfiguration.vomiting.type,
                            config = DictionarySlotConfig.Single(it, null, false),
                            fillingStrategy = NoopFillingStrategy
                        )
                }

            // The comment is added only when enabled, with the standard language rule.
            if (isCommentEnabled) {
                formSlots[SlotId.comment] =
                    commentSlot(
                        if (language.isGermanVariant()) QAFillingStrategy
                        else if (language == Language.FR) NoopFillingStrategy
                        else LLMFormFillingStrategy(
                            "llm-form-filling",
                            slotGroup = slotGroup(FormId.vomiting)
                        ),
                        promptConfiguration.vomiting.commentPrompt
                    )
            }

            // documentedAt is always added, because the hygiene config's documentedAt is not
            // nullable.
            formSlots[SlotId.documentedAt] = documentedAt.toDocumentedAtSlot(
                now,
                language,
                slotGroup(FormId.vomiting),
                promptConfiguration.vomiting.documentedAtPrompt
            )

            // toMap copies the mutable map, so the returned form does not share it.
            return InternalFormConfig.Form(
                prompt = formPrompt,
                slots = formSlots.toMap(),
                supportsMultipleInstances = false,
            )
        }
        /**
         * Builds the washing form. It has a type slot limited to washingTypes, a merged
         * characteristic slot, a rejected flag, an optional comment and documentedAt.
         */
        fun SeniorCareFormConfig.Hygiene.getWashingFormConfig(
            promptConfiguration: PromptConfiguration,
            now: LocalDateTime,
            language: Language,
            defaultType: Value.SingleDictionary? = null
        ): InternalFormConfig.Form {
            val formPrompt = promptConfiguration.washing.formPrompt
            // The mutable map is filled step by step and copied on return.
            val formSlots = mutableMapOf<de.daldaro.core.shared.forms.SlotId, InternalFormConfig.Form.Slot>()

            // The type slot offers only washingTypes, and the configured default only if it is a
            // washing type. defaultType overrides it.
            formSlots[SlotId.Hygiene.type] = Builder.singleDictionarySlot(
                prompt = promptConfiguration.washing.washingType,
                config = this.hygieneType.copy(options = this.hygieneType.options.filter { option ->
                    this.washingTypes.contains(option.key)
                }.toMap(), defaultValue = this.hygieneType.defaultValue?.let { defaultValue ->
                    if (this.washingTypes.contains(defaultValue)) defaultValue else null
                }),
                overrideDefault = defaultType,
                fillingStrategy = if (language.isGermanVariant()) SimilarityFillingStrategy
                else if (language == Language.FR) NoopFillingStrategy
                else LLMFormFillingStrategy(
                    "llm-form-filling",
                    slotGroup = slotGroup(FormId.washing)
                )
            )


            // Characteristics are merged across all washing types, and the washing reader
            // validates them per type.
            getCharacteristicsForHygieneTypes(this.washingTypes)
                ?.let { configOptions ->
                    formSlots[SlotId.Hygiene.characteristic] =
                        Builder.singleDictionarySlot(
                            prompt = promptConfiguration.washing.type,
                            config = DictionarySlotConfig.Single(configOptions, null, false),
                            fillingStrategy = NoopFillingStrategy
                        )
                }

            // washingRejected starts false. When true, getPrimitiveFormStates drops the washing
            // form and setWashingRejectedFeatureActive raises its flag.
            formSlots[SlotId.washingRejected] = InternalFormConfig.Form.Slot(
                prompt = promptConfiguration.washing.declined,
                fillingStrategy = if (language.isGermanVariant()) SimilarityFillingStrategy
                else if (language == Language.FR) NoopFillingStrategy
                else LLMFormFillingStrategy(
                    "llm-form-filling",
                    slotGroup = slotGroup(FormId.washing)
                ),
                config = InternalFormConfig.Form.Slot.Config.Boolean(Value.Boolean(false))
            )

            // The comment is added only when enabled.
            if (this.isCommentEnabled) {
                formSlots[SlotId.comment] =
                    commentSlot(
                        if (language.isGermanVariant()) QAFillingStrategy
                        else if (language == Language.FR) NoopFillingStrategy
                        else LLMFormFillingStrategy(
                            "llm-form-filling",
                            slotGroup = slotGroup(FormId.washing)
                        ),
                        promptConfiguration.washing.commentPrompt
                    )
            }

            // The washing form always has a documentedAt slot.
            formSlots[SlotId.documentedAt] = documentedAt.toDocumentedAtSlot(
                now,
                language,
                slotGroup(FormId.washing),
                promptConfiguration.washing.documentedAtPrompt
            )

            // A single washing form per set.
            return InternalFormConfig.Form(
                prompt = formPrompt,
                slots = formSlots.toMap(),
                supportsMultipleInstances = false,
            )
        }
        /**
         * Builds a boolean slot whose starting value is the given default (false unless given).
         */
        fun isImportantForShiftTransitionSlot(
            fillingStrategy: FillingStrategy,
            prompt: String,
            defaultValue: Boolean = false
        ): InternalFormConfig.Form.Slot {
            return InternalFormConfig.Form.Slot(
                prompt = prompt,
                fillingStrategy = fillingStrategy,
                config = InternalFormConfig.Form.Slot.Config.Boolean(Value.Boolean(defaultValue))
            )
        }
        /**
         * Writes every absence field into its slot, converting each through the matching
         * to...ValueOrNull helper. Null fields are passed on as null values, so the setter is
         * called for all six slots, location included.
         */
        suspend fun setAbsenceFormUserValue(
            absenceForm: UpdateUserState.UserAbsenceForm,
            setUserValue: suspend (slotId: de.daldaro.core.shared.forms.SlotId, value: Value?) -> Unit
        ) {
            // The keys are the absence slot ids, and comment and documentedAt use the shared ids.
            val absenceValues = mapOf(
                SlotId.Absence.startsAt to absenceForm.startsAt.toDateTimeValueOrNull(),
                SlotId.Absence.endsAt to absenceForm.endsAt.toDateTimeValueOrNull(),
                SlotId.Absence.status to absenceForm.status.toDictionaryValueOrNull(),
                SlotId.Absence.location to absenceForm.location.toTextValueOrNull(),
                SlotId.comment to absenceForm.comment.toTextValueOrNull(),
                SlotId.documentedAt to absenceForm.documentedAt.toDateTimeValueOrNull()
            )

            // mapOf keeps insertion order. The setter runs for start, end, status, location,
            // comment and documentedAt in that order, and each suspend call finishes before the
            // next.
            absenceValues.forEach { (id, value) ->
                setUserValue(
                    id, value
                )
            }
        }
        /**
         * Same pattern for blood pressure, including the shift-transition flag. All six values
         * reach the setter, whether null or not.
         */
        suspend fun setBloodPressureFormUserValue(
            bloodPressureForm: UpdateUserState.UserBloodPressureForm,
            setUserValue: suspend (slotId: de.daldaro.core.shared.forms.SlotId, value: Value?) -> Unit
        ) {
            // Readings convert to number values, the measurement type to a dictionary value and
            // the shift flag to a boolean value.
            val absenceValues = mapOf(
                SlotId.BloodPressure.systolic to bloodPressureForm.systolic.toNumberValueOrNull(),
                SlotId.BloodPressure.diastolic to bloodPressureForm.diastolic.toNumberValueOrNull(),
                SlotId.BloodPressure.measurementType to bloodPressureForm.measurementType.toDictionaryValueOrNull(),
                SlotId.comment to bloodPressureForm.comment.toTextValueOrNull(),
                SlotId.documentedAt to bloodPressureForm.documentedAt.toDateTimeValueOrNull(),
                SlotId.importantForShiftTransition to bloodPressureForm.isImportantForShiftTransition.toBooleanValueOrNull()
            )

            absenceValues.forEach { (id, value) ->
                setUserValue(
                    id, value
                )
            }
        }
    
        /**
         * Writes height, measurement type, comment, documentedAt and shift flag. A null field is
         * still passed as a null value.
         */
        suspend fun setBodyHeightFormUserValue(
            bodyHeightForm: UpdateUserState.UserBodyHeightForm,
            setUserValue: suspend (de.daldaro.core.shared.forms.SlotId, Value?) -> Unit
        ) {
            // The entries are sent in this order, each awaited before the next.
            mapOf(
                SlotId.BodyHeight.height to bodyHeightForm.height.toNumberValueOrNull(),
                SlotId.BodyHeight.measurementType to bodyHeightForm.measurementType.toDictionaryValueOrNull(),
                SlotId.comment to bodyHeightForm.comment.toTextValueOrNull(),
                SlotId.documentedAt to bodyHeightForm.documentedAt.toDateTimeValueOrNull(),
                SlotId.importantForShiftTransition to bodyHeightForm.isImportantForShiftTransition.toBooleanValueOrNull()
            ).forEach {
                setUserValue(it.key, it.value)
            }
        }
        /**
         * Body weight writes the same five kinds of slot as body height. bmi is not written,
         * because it is computed when reading.
         */
        suspend fun setBodyWeightFormUserValue(
            bodyWeightForm: UpdateUserState.UserBodyWeightForm,
            setUserValue: suspend (de.daldaro.core.shared.forms.SlotId, Value?) -> Unit
        ) {
            mapOf(
                SlotId.BodyWeight.weight to bodyWeightForm.weight.toNumberValueOrNull(),
                SlotId.BodyWeight.measurementType to bodyWeightForm.measurementType.toDictionaryValueOrNull(),
                SlotId.comment to bodyWeightForm.comment.toTextValueOrNull(),
                SlotId.documentedAt to bodyWeightForm.documentedAt.toDateTimeValueOrNull(),
                SlotId.importantForShiftTransition to bodyWeightForm.isImportantForShiftTransition.toBooleanValueOrNull()
            ).forEach {
                setUserValue(it.key, it.value)
            }
        }
        /**
         * Blood sugar writes glucose, measurement type, comment, documentedAt and the shift flag.
         */
        suspend fun setBloodSugarFormUserValue(
            bloodSugarForm: UpdateUserState.UserBloodSugarForm,
            setUserValue: suspend (de.daldaro.core.shared.forms.SlotId, Value?) -> Unit
        ) {
            mapOf(
                SlotId.BloodSugar.glucose to bloodSugarForm.glucose.toNumberValueOrNull(),
                SlotId.BloodSugar.measurementType to bloodSugarForm.measurementType.toDictionaryValueOrNull(),
                SlotId.comment to bloodSugarForm.comment.toTextValueOrNull(),
                SlotId.documentedAt to bloodSugarForm.documentedAt.toDateTimeValueOrNull(),
                SlotId.importantForShiftTransition to bloodSugarForm.isImportantForShiftTransition.toBooleanValueOrNull()
            ).forEach {
                setUserValue(it.key, it.value)
            }
        }
        /**
         * Breathing frequency follows the same five-slot pattern.
         */
        suspend fun setBreathingFrequencyFormUserValue(
            breathingFrequencyForm: UpdateUserState.UserBreathingFrequencyForm,
            setUserValue: suspend (de.daldaro.core.shared.forms.SlotId, Value?) -> Unit
        ) {
            mapOf(
                SlotId.BreathingFrequency.frequency to breathingFrequencyForm.frequency.toNumberValueOrNull(),
                SlotId.BreathingFrequency.measurementType to breathingFrequencyForm.measurementType.toDictionaryValueOrNull(),
                SlotId.comment to breathingFrequencyForm.comment.toTextValueOrNull(),
                SlotId.documentedAt to breathingFrequencyForm.documentedAt.toDateTimeValueOrNull(),
                SlotId.importantForShiftTransition to breathingFrequencyForm.isImportantForShiftTransition.toBooleanValueOrNull()
            ).forEach {
                setUserValue(it.key, it.value)
            }
        }

    
        /**
         * Fingertest writes three slots, because the fingertest form has no documentedAt.
         */
        suspend fun setFingertestFormUserValue(
            fingertestForm: UpdateUserState.UserFingertestForm,
            setUserValue: suspend (de.daldaro.core.shared.forms.SlotId, Value?) -> Unit,
        ) {
            // The body regions use a multi-dictionary value, and the result uses a single
            // dictionary value.
            mapOf(
                SlotId.Fingertest.bodyRegions to fingertestForm.bodyRegions.toMultiDictionaryValueOrNull(),
                SlotId.Fingertest.result to fingertestForm.result.toDictionaryValueOrNull(),
                SlotId.comment to fingertestForm.comment.toTextValueOrNull(),
            ).forEach { (slotId, value) ->
                setUserValue(slotId, value)
            }
        }
        /**
         * Writes type, characteristic, comment and documentedAt. setUserState picks the target
         * form id from fineGrainedType, so this one writer serves the hygiene form and all five
         * fine-grained forms.
         */
        suspend fun setHygieneFormUserValue(
            hygieneForm: UpdateUserState.UserHygieneForm,
            setUserValue: suspend (de.daldaro.core.shared.forms.SlotId, Value?) -> Unit,
        ) {
            // The hygiene type and characteristic both become single dictionary values.
            mapOf(
                SlotId.Hygiene.type to hygieneForm.hygieneType.toDictionaryValueOrNull(),
                SlotId.Hygiene.characteristic to hygieneForm.characteristic.toDictionaryValueOrNull(),
                SlotId.comment to hygieneForm.comment.toTextValueOrNull(),
                SlotId.documentedAt to hygieneForm.documentedAt.toDateTimeValueOrNull(),
            ).forEach { (slotId, value) ->
                setUserValue(slotId, value)
            }
        }
        /**
         * The record's wasRejected goes to the rejected slot and fluidType to the type slot,
         * matching the names the builder uses.
         */
        suspend fun setFluidIntakeFormUserValue(
            fluidIntakeForm: UpdateUserState.UserFluidIntakeForm,
            setUserValue: suspend (de.daldaro.core.shared.forms.SlotId, Value?) -> Unit,
        ) {
            // All six fluid intake slots are written, null values included.
            mapOf(
                SlotId.FluidIntake.amount to fluidIntakeForm.amount.toNumberValueOrNull(),
                SlotId.FluidIntake.type to fluidIntakeForm.fluidType.toDictionaryValueOrNull(),
                SlotId.FluidIntake.rejected to fluidIntakeForm.wasRejected.toBooleanValueOrNull(),
                SlotId.FluidIntake.mealType to fluidIntakeForm.mealType.toDictionaryValueOrNull(),
                SlotId.comment to fluidIntakeForm.comment.toTextValueOrNull(),
                SlotId.documentedAt to fluidIntakeForm.documentedAt.toDateTimeValueOrNull(),
            ).forEach { (slotId, value) ->
                setUserValue(slotId, value)
            }
        }
        /**
         * Incontinence writes only product and comment, the two slots its builder creates.
         */
        suspend fun setIncontinenceFormUserValue(
            incontinenceForm: UpdateUserState.UserIncontinenceForm,
            setUserValue: suspend (de.daldaro.core.shared.forms.SlotId, Value?) -> Unit,
        ) {
            mapOf(
                SlotId.Incontinence.product to incontinenceForm.product.toDictionaryValueOrNull(),
                SlotId.comment to incontinenceForm.comment.toTextValueOrNull(),
            ).forEach { (slotId, value) ->
                setUserValue(slotId, value)
            }
        }
    
        // Pushes every field of the excretion form, paired with its slot, into the user values.
        suspend fun setMedifoxDanExcretionFormUserValue(
            medifoxDanExcretionForm: UpdateUserState.UserMedifoxDanExcretionForm,
            setUserValue: suspend (slotId: de.daldaro.core.shared.forms.SlotId, newValue: Value?) -> Unit,
        ) {
            // Field names differ from slot names: hasExcretion goes to withExcretion,
            // defecationDiarrhea to isDiarrhea, and the incontinence-prefixed flags to the
            // bag-changed slots.
            mapOf(
                SlotId.MedifoxDanExcretion.withExcretion to medifoxDanExcretionForm.hasExcretion.toBooleanValueOrNull(),
                SlotId.MedifoxDanExcretion.withUrination to medifoxDanExcretionForm.hasUrination.toBooleanValueOrNull(),
                SlotId.MedifoxDanExcretion.urinationAmount to medifoxDanExcretionForm.urinationAmount.toNumberValueOrNull(),
                SlotId.MedifoxDanExcretion.wasUrineBagEmptied to medifoxDanExcretionForm.urinationWasUrineBagEmptied.toBooleanValueOrNull(),
                SlotId.MedifoxDanExcretion.withDefecation to medifoxDanExcretionForm.hasDefecation.toBooleanValueOrNull(),
                SlotId.MedifoxDanExcretion.isDiarrhea to medifoxDanExcretionForm.defecationDiarrhea.toBooleanValueOrNull(),
                SlotId.MedifoxDanExcretion.wasStomaBagEmptied to medifoxDanExcretionForm.defecationWasStomaBagEmptied.toBooleanValueOrNull(),
                SlotId.MedifoxDanExcretion.vomiting to medifoxDanExcretionForm.vomiting.toBooleanValueOrNull(),
                SlotId.MedifoxDanExcretion.incontinenceProduct to medifoxDanExcretionForm.incontinenceProduct.toDictionaryValueOrNull(),
                SlotId.MedifoxDanExcretion.incontinencePadCondition to medifoxDanExcretionForm.incontinencePadCondition.toDictionaryValueOrNull(),
                SlotId.MedifoxDanExcretion.wasStomaBagChanged to medifoxDanExcretionForm.incontinenceWasStomaBagChanged.toBooleanValueOrNull(),
                SlotId.MedifoxDanExcretion.wasUrineBagChanged to medifoxDanExcretionForm.incontinenceWasUrineBagChanged.toBooleanValueOrNull(),
                SlotId.comment to medifoxDanExcretionForm.comment.toTextValueOrNull(),
                SlotId.documentedAt to medifoxDanExcretionForm.documentedAt.toDateTimeValueOrNull(),
            ).forEach {
                setUserValue(it.key, it.value)
            }
        }
    
        // Passes a nutrition form's user values and extra values to the given setter callbacks,
        // one after another.
        suspend fun setNutritionFormUserValue(
            nutritionForm: UpdateUserState.UserNutritionForm,
            setUserValue: suspend (
                id: FormSlotId,
                value: Value?,
            ) -> Unit,
            setExtraValue: suspend (
                id: FormSlotId,
                value: ExtraValue?,
            ) -> Unit,
        ) {
            // Each variant writes only the slots its builder creates. The when also covers a null
            // value, which writes nothing.
            when (val value = nutritionForm.value) {
                is UpdateUserState.UserNutritionForm.Value.Vivendi -> {
                    // Vivendi writes five plain values, including the description as plain text.
                    mapOf(
                        SlotId.Nutrition.percentage to value.percentage.toNumberValueOrNull(),
                        SlotId.Nutrition.amount to value.amount.toNumberValueOrNull(),
                        SlotId.Nutrition.type to value.nutritionType.toDictionaryValueOrNull(),
                        SlotId.Nutrition.unit to value.unit.toDictionaryValueOrNull(),
                        SlotId.Nutrition.description to value.description.toTextValueOrNull(),
                    ).forEach { (id, value) ->
                        setUserValue(id, value)
                    }
                    // The description is written a second time as a full-text extra value, because
                    // the reader takes it from extra state when isDescriptionFullText is set.
                    mapOf(
                        SlotId.Nutrition.description to value.description.toFullTextValueOrNull(),
                    ).forEach { (id, value) ->
                        setExtraValue(id, value)
                    }
                }

                is UpdateUserState.UserNutritionForm.Value.Dan -> {
                    // Dan has a single amount choice.
                    mapOf(
                        SlotId.Nutrition.amount to value.amount.toDictionaryValueOrNull(),
                    ).forEach { (id, value) ->
                        setUserValue(id, value)
                    }
                }

                is UpdateUserState.UserNutritionForm.Value.MedifoxDan -> {
                    // MedifoxDan writes all six of its slots, null or not.
                    mapOf(
                        SlotId.Nutrition.amount to value.amount.toDictionaryValueOrNull(),
                        SlotId.Nutrition.mealType to value.mealType.toDictionaryValueOrNull(),
                        SlotId.Nutrition.offeredEnergyContent to value.offeredEnergyContent.toNumberValueOrNull(),
                        SlotId.Nutrition.consumedEnergyContent to value.consumedEnergyContent.toNumberValueOrNull(),
                        SlotId.comment to value.comment.toTextValueOrNull(),
                        SlotId.documentedAt to value.documentedAt.toDateTimeValueOrNull(),
                    ).forEach { (id, value) ->
                        setUserValue(id, value)
                    }
                }

                is UpdateUserState.UserNutritionForm.Value.MedifoxStationaer -> {
                    // MedifoxStationaer writes a slot only when its field is non-null, so an
                    // absent meal leaves its slot without a setter call.
                    value.mealId?.let {
                        setUserValue(
                            SlotId.Nutrition.meal,
                            it.toDictionaryValueOrNull(),
                        )
                    }
                    // The consumed portion follows the same rule as the meal: it is written only
                    // when present.
                    value.consumedPortion?.let {
                        setUserValue(
                            SlotId.Nutrition.consumedPortion,
                            it.toDictionaryValueOrNull(),
                        )
                    }
                }

                null -> {
                    // do nothing
                }
            }
        }
    
        /**
         * Oxygen saturation writes saturation, measurement type, comment, documentedAt and the
         * shift flag.
         */
        public suspend fun setOxygenSaturationFormUserValue(
            oxygenSaturationForm: UpdateUserState.UserOxygenSaturationForm,
            setUserValue: suspend (slotId: de.daldaro.core.shared.forms.SlotId, value: Value?) -> Unit,
        ) {
            mapOf(
                SlotId.OxygenSaturation.saturation to oxygenSaturationForm.saturation.toNumberValueOrNull(),
                SlotId.OxygenSaturation.measurementType to oxygenSaturationForm.measurementType.toDictionaryValueOrNull(),
                SlotId.comment to oxygenSaturationForm.comment.toTextValueOrNull(),
                SlotId.documentedAt to oxygenSaturationForm.documentedAt.toDateTimeValueOrNull(),
                SlotId.importantForShiftTransition to oxygenSaturationForm.isImportantForShiftTransition.toBooleanValueOrNull()
            ).forEach { (slotId, value) ->
                setUserValue(slotId, value)
            }
        }
        /**
         * Positioning writes six slots, but not rejected. tools goes through
         * toFormSlotValueOrNull, so it keeps the single or multiple shape of the record.
         */
        public suspend fun setPositioningFormUserValue(
            positioningForm: UpdateUserState.UserPositioningForm,
            setUserValue: suspend (slotId: de.daldaro.core.shared.forms.SlotId, value: Value?) -> Unit,
        ) {
            // Finger test and body regions are written even when the form was built without them.
            // What the setter does with such slots is up to the setter.
            mapOf(
                SlotId.Positioning.positioning to positioningForm.positioning.toDictionaryValueOrNull(),
                SlotId.Positioning.tools to positioningForm.tools.toFormSlotValueOrNull(),
                SlotId.Positioning.fingertest to positioningForm.fingerTest.toDictionaryValueOrNull(),
                SlotId.Positioning.bodyRegions to positioningForm.bodyRegions.toMultiDictionaryValueOrNull(),
                SlotId.comment to positioningForm.comment.toTextValueOrNull(),
                SlotId.documentedAt to positioningForm.documentedAt.toDateTimeValueOrNull()
            ).forEach { (slotId, value) ->
                setUserValue(slotId, value)
            }
        }
        /**
         * Pulse writes all seven of its slots, including quality and rhythm.
         */
        public suspend fun setPulseFormUserValue(
            pulseForm: UpdateUserState.UserPulseForm,
            setUserValue: suspend (slotId: de.daldaro.core.shared.forms.SlotId, value: Value?) -> Unit,
        ) {
            mapOf(
                SlotId.Pulse.pulse to pulseForm.pulse.toNumberValueOrNull(),
                SlotId.Pulse.quality to pulseForm.quality.toDictionaryValueOrNull(),
                SlotId.Pulse.rhythm to pulseForm.rhythm.toDictionaryValueOrNull(),
                SlotId.Pulse.measurementType to pulseForm.measurementType.toDictionaryValueOrNull(),
                SlotId.comment to pulseForm.comment.toTextValueOrNull(),
                SlotId.documentedAt to pulseForm.documentedAt.toDateTimeValueOrNull(),
                SlotId.importantForShiftTransition to pulseForm.isImportantForShiftTransition.toBooleanValueOrNull()
            ).forEach { (slotId, value) ->
                setUserValue(slotId, value)
            }
        }
        /**
         * Temperature writes the same five kinds of slot as the other vitals.
         */
        public suspend fun setTemperatureFormUserValue(
            temperatureForm: UpdateUserState.UserTemperatureForm,
            setUserValue: suspend (slotId: de.daldaro.core.shared.forms.SlotId, value: Value?) -> Unit,
        ) {
            mapOf(
                SlotId.Temperature.temperature to temperatureForm.temperature.toNumberValueOrNull(),
                SlotId.Temperature.measurementType to temperatureForm.measurementType.toDictionaryValueOrNull(),
                SlotId.comment to temperatureForm.comment.toTextValueOrNull(),
                SlotId.documentedAt to temperatureForm.documentedAt.toDateTimeValueOrNull(),
                SlotId.importantForShiftTransition to temperatureForm.isImportantForShiftTransition.toBooleanValueOrNull()
            ).forEach { (slotId, value) ->
                setUserValue(slotId, value)
            }
        }
    
        /**
         * Reads a fluid intake record. A rejected intake reports an amount of 0.0, whatever the
         * amount slot holds. With a fluid type configured, a rejected intake takes the rejection
         * option id when one exists. Example: rejected true and options {w: water, d: declined}
         * give amount 0.0 and fluidType d.
         */
        fun SeniorCareForm.FluidIntakeForm.Companion.fromFormInstance(
            formInstance: FormState.Match,
            formConfig: SeniorCareFormConfig.FluidIntake,
            prompts: PromptConfiguration.FluidIntake,
        ): SeniorCareForm.FluidIntakeForm {
            // The when below covers only true and false, so getBoolean yields a non-null Boolean
            // here.
            val wasRejected = formInstance.slots.getBoolean(SlotId.FluidIntake.rejected)
            // The rejection option id is looked up once and used only when the intake is rejected.
            val rejectionOption = formConfig.findRejectionOptionId(prompts)
            // documentedAt is read without a config check, because the fluid intake builder always
            // adds the slot.
            return SeniorCareForm.FluidIntakeForm(
                amount = when (wasRejected) {
                    true -> 0.0 // Set to 0 if the amount was rejected
                    false -> formInstance.slots.getNumberOrNull(SlotId.FluidIntake.amount)
                },
                fluidType = when (formConfig.fluidType) {
                    null ->
                        // If no fluid type was configured, don't include it in the form
                        null

                    else -> when (wasRejected && rejectionOption != null) {
                        // The stored type is replaced by the rejection option only when both
                        // conditions hold. A rejected intake without such an option keeps the type
                        // slot's value.
                        true -> rejectionOption

                        false -> formInstance.slots.getSingleDictionaryOrNull(SlotId.FluidIntake.type)
                    }
                },
                wasRejected = wasRejected,
                mealType = when (formConfig.mealType) {
                    null -> null
                    else -> formInstance.slots.getSingleDictionaryOrNull(SlotId.FluidIntake.mealType)
                },
                comment = when (formConfig.isCommentEnabled) {
                    true -> formInstance.slots.getText(SlotId.comment)
                    false -> null
                },
                documentedAt = formInstance.slots.getLocalDateTime(
                    SlotId.documentedAt,
                ),
            )
        }
        /**
         * Reads a pulse record. Every optional field is read only when its config part exists, so
         * slots the builder skipped are never queried. The pulse value itself is always read and
         * may be null.
         */
        fun SeniorCareForm.PulseForm.Companion.fromFormInstance(
            formInstance: FormState.Match,
            formConfig: SeniorCareFormConfig.Pulse,
        ) = SeniorCareForm.PulseForm(
            pulse = formInstance.slots.getNumberOrNull(SlotId.Pulse.pulse),
            quality = when (formConfig.quality) {
                null -> null
                else -> formInstance.slots.getSingleDictionaryOrNull(
                    SlotId.Pulse.quality,
                )
            },
            rhythm = when (formConfig.rhythm) {
                null -> null
                else -> formInstance.slots.getSingleDictionaryOrNull(
                    SlotId.Pulse.rhythm,
                )
            },
            measurementType = when (formConfig.measurementType) {
                null -> null
                else -> formInstance.slots.getSingleDictionaryOrNull(
                    SlotId.Pulse.measurementType,
                )
            },
            comment = when (formConfig.isCommentEnabled) {
                true -> formInstance.slots.getText(SlotId.comment)
                false -> null
            },
            documentedAt = when (formConfig.documentedAt) {
                null -> null
                else -> formInstance.slots.getLocalDateTime(
                    SlotId.documentedAt,
                )
            },
            isImportantForShiftTransition = when (formConfig.isImportantForShiftTransitionEnabled) {
                true -> formInstance.slots.getBoolean(SlotId.importantForShiftTransition)
                false -> null
            },
        )
        /**
         * Reads a blood pressure record. Systolic and diastolic are always read, and the other
         * fields follow their config switches.
         */
        fun SeniorCareForm.BloodPressureForm.Companion.fromFormInstance(
            formInstance: FormState.Match,
            formConfig: SeniorCareFormConfig.BloodPressure,
        ) = SeniorCareForm.BloodPressureForm(
            systolic = formInstance.slots.getNumberOrNull(SlotId.BloodPressure.systolic),
            diastolic = formInstance.slots.getNumberOrNull(SlotId.BloodPressure.diastolic),
            measurementType = when (formConfig.measurementType) {
                null -> null
                else -> formInstance.slots.getSingleDictionaryOrNull(
                    SlotId.BloodPressure.measurementType,
                )
            },
            comment = when (formConfig.isCommentEnabled) {
                true -> formInstance.slots.getText(SlotId.comment)
                else -> null
            },
            documentedAt = when (formConfig.documentedAt) {
                null -> null
                else -> formInstance.slots.getLocalDateTime(
                    SlotId.documentedAt,
                )
            },
            isImportantForShiftTransition = when (formConfig.isImportantForShiftTransitionEnabled) {
                true -> formInstance.slots.getBoolean(SlotId.importantForShiftTransition)
                false -> null
            },
        )
        /**
         * Reads a blood sugar record. The glucose value is always read, and the optional fields
         * mirror the builder's conditions.
         */
        fun SeniorCareForm.BloodSugarForm.Companion.fromFormInstance(
            formInstance: FormState.Match,
            formConfig: SeniorCareFormConfig.BloodSugar,
        ) = SeniorCareForm.BloodSugarForm(
            glucose = formInstance.slots.getNumberOrNull(SlotId.BloodSugar.glucose),
            measurementType = when (formConfig.measurementType) {
                null -> null
                else -> formInstance.slots.getSingleDictionaryOrNull(
                    SlotId.BloodSugar.measurementType,
                )
            },
            comment = when (formConfig.isCommentEnabled) {
                true -> formInstance.slots.getText(SlotId.comment)
                else -> null
            },
            documentedAt = when (formConfig.documentedAt) {
                null -> null
                else -> formInstance.slots.getLocalDateTime(
                    SlotId.documentedAt,
                )
            },
            isImportantForShiftTransition = when (formConfig.isImportantForShiftTransitionEnabled) {
                true -> formInstance.slots.getBoolean(SlotId.importantForShiftTransition)
                false -> null
            },
        )
        /**
         * Reads an oxygen saturation record with the same gating as the other vitals.
         */
        fun SeniorCareForm.OxygenSaturationForm.Companion.fromFormInstance(
            formInstance: FormState.Match,
            formConfig: SeniorCareFormConfig.OxygenSaturation,
        ) = SeniorCareForm.OxygenSaturationForm(
            saturation = formInstance.slots.getNumberOrNull(SlotId.OxygenSaturation.saturation),
            measurementType = when (formConfig.measurementType) {
                null -> null
                else -> formInstance.slots.getSingleDictionaryOrNull(
                    SlotId.OxygenSaturation.measurementType,
                )
            },
            comment = when (formConfig.isCommentEnabled) {
                true -> formInstance.slots.getText(SlotId.comment)
                else -> null
            },
            documentedAt = when (formConfig.documentedAt) {
                null -> null
                else -> formInstance.slots.getLocalDateTime(
                    SlotId.documentedAt,
                )
            },
            isImportantForShiftTransition = when (formConfig.isImportantForShiftTransitionEnabled) {
                true -> formInstance.slots.getBoolean(SlotId.importantForShiftTransition)
                false -> null
            },
        )
        /**
         * Reads a temperature record. Measurement type, comment, documentedAt and shift flag each
         * depend on their config part.
         */
        fun SeniorCareForm.TemperatureForm.Companion.fromFormInstance(
            formInstance: FormState.Match,
            formConfig: SeniorCareFormConfig.Temperature,
        ) = SeniorCareForm.TemperatureForm(
            temperature = formInstance.slots.getNumberOrNull(SlotId.Temperature.temperature),
            measurementType = when (formConfig.measurementType) {
                null -> null
                else -> formInstance.slots.getSingleDictionaryOrNull(
                    SlotId.Temperature.measurementType,
                )
            },
            comment = when (formConfig.isCommentEnabled) {
                true -> formInstance.slots.getText(SlotId.comment)
                else -> null
            },
            documentedAt = when (formConfig.documentedAt) {
                null -> null
                else -> formInstance.slots.getLocalDateTime(
                    SlotId.documentedAt,
                )
            },
            isImportantForShiftTransition = when (formConfig.isImportantForShiftTransitionEnabled) {
                true -> formInstance.slots.getBoolean(SlotId.importantForShiftTransition)
                false -> null
            },
        )
        /**
         * Reads a body weight record. The BMI is computed only when BMI is enabled and the weight,
         * the height and the height config are all present; otherwise it is null.
         * getPrimitiveFormStates passes a null height and config when BMI is disabled.
         */
        fun SeniorCareForm.BodyWeightForm.Companion.fromFormInstance(
            formInstance: FormState.Match,
            formConfig: SeniorCareFormConfig.BodyWeight,
            bodyHeight: Double?,
            bodyHeightFormConfig: SeniorCareFormConfig.BodyHeight?,
        ): SeniorCareForm.BodyWeightForm {
            // The weight is read once and used both in the record and for the BMI.
            val weight = formInstance.slots.getNumberOrNull(SlotId.BodyWeight.weight)

            return SeniorCareForm.BodyWeightForm(
                weight = weight,
                measurementType = when (formConfig.measurementType) {
                    null -> null
                    else -> formInstance.slots.getSingleDictionaryOrNull(
                        SlotId.BodyWeight.measurementType,
                    )
                },
                bmi = when {
                    // Example: BMI enabled and a weight of 70.0, but a null height from the cache
                    // (no resident selected), give a null BMI.
                    formConfig.isBMIEnabled &&
                        weight !=
                        null &&
                        bodyHeight != null &&
                        bodyHeightFormConfig != null ->
                        calculateBMI(
                            weight = weight,
                            weightUnit = formConfig.bodyWeightUnit,
                            height = bodyHeight,
                            heightUnit = bodyHeightFormConfig.bodyHeightUnit,
                        )

                    else -> null
                },
                comment = when (formConfig.isCommentEnabled) {
                    true -> formInstance.slots.getText(SlotId.comment)
                    else -> null
                },
                documentedAt = when (formConfig.documentedAt) {
                    null -> null
                    else ->
                        formInstance.slots.getLocalDateTime(
                            SlotId.documentedAt,
                        )
                },
                isImportantForShiftTransition = when (formConfig.isImportantForShiftTransitionEnabled) {
                    true -> formInstance.slots.getBoolean(SlotId.importantForShiftTransition)
                    false -> null
                },
            )
        }
        /**
         * Reads a body height record. Only the height is read unconditionally.
         */
        fun SeniorCareForm.BodyHeightForm.Companion.fromFormInstance(
            formInstance: FormState.Match,
            formConfig: SeniorCareFormConfig.BodyHeight,
        ) = SeniorCareForm.BodyHeightForm(
            height = formInstance.slots.getNumberOrNull(SlotId.BodyHeight.height),
            measurementType = when (formConfig.measurementType) {
                null -> null
                else -> formInstance.slots.getSingleDictionaryOrNull(
                    SlotId.BodyHeight.measurementType,
                )
            },
            comment = when (formConfig.isCommentEnabled) {
                true -> formInstance.slots.getText(SlotId.comment)
                else -> null
            },
            documentedAt = when (formConfig.documentedAt) {
                null -> null
                else -> formInstance.slots.getLocalDateTime(
                    SlotId.documentedAt,
                )
            },
            isImportantForShiftTransition = when (formConfig.isImportantForShiftTransitionEnabled) {
                true -> formInstance.slots.getBoolean(SlotId.importantForShiftTransition)
                false -> null
            },
        )
        /**
         * Writes amount, type, comment and documentedAt of a urination record.
         */
        suspend fun setUrinationFormUserValue(
            urinationForm: UpdateUserState.UserUrinationForm,
            setUserValue: suspend (de.daldaro.core.shared.forms.SlotId, Value?) -> Unit,
        ) {
            // fluidType maps to the type slot, whose options come from the urination config's
            // fluidType.
            val userValues = mapOf(
                SlotId.Urination.amount to urinationForm.amount.toNumberValueOrNull(),
                SlotId.Urination.type to urinationForm.fluidType.toDictionaryValueOrNull(),
                SlotId.comment to urinationForm.comment.toTextValueOrNull(),
                SlotId.documentedAt to urinationForm.documentedAt.toDateTimeValueOrNull(),
            )

            userValues.forEach { (key, value) -> setUserValue(key, value) }
        }
        /**
         * Builds the documentedAt slot that most forms use. The config can turn model filling off.
         * When it is on, an explicit fillingStrategy wins; otherwise German variants and English
         * use QA, French none, and others LLM filling in the given group. The default is always
         * now, within the configured range.
         */
        fun DateTimeSlotConfig.toDocumentedAtSlot(
            now: LocalDateTime,
            language: Language,
            slotGroup: SlotGroup,
            prompt: String,
            fillingStrategy: FillingStrategy? = null,
        ): InternalFormConfig.Form.Slot {
            // Example: isModelFillingEnabled false ignores both the language and any strategy
            // passed in, and yields NoopFillingStrategy.
            val resolvedFillingStrategy = when (isModelFillingEnabled) {
                true ->
                    when (fillingStrategy) {
                        // Without an explicit strategy, the language decides. No builder in this
                        // companion passes one.
                        null -> when {
                            language.isGermanVariant() -> QAFillingStrategy

                            language == Language.EN -> QAFillingStrategy

                            language == Language.FR -> NoopFillingStrategy
                            else -> LLMFormFillingStrategy(
                                slotGroup = slotGroup,
                                taskName = "llm-form-filling",
                            )
                        }

                        else -> fillingStrategy
                    }

                // With model filling off, only the user or the default of now supplies the
                // timestamp.
                false -> NoopFillingStrategy
            }

            // The default of now means an unfilled timestamp reads back as the time the form
            // config was built.
            return InternalFormConfig.Form.Slot(
                prompt = prompt,
                fillingStrategy = resolvedFillingStrategy,
                config = InternalFormConfig.Form.Slot.Config.DateTime(
                    defaultValue = Value.DateTime(now),
                    range = range,
                ),
            )
        }
    
        /**
         * Reads a positioning record. Each optional slot is read only when its config part exists,
         * and body regions need fingerTest with bodyRegions configured.
         */
        fun SeniorCareForm.PositioningForm.Companion.fromFormInstance(
            formInstance: FormState.Match,
            formConfig: SeniorCareFormConfig.Positioning
        ): SeniorCareForm.PositioningForm {
            with(SlotId.Positioning) {
                val positioning = formInstance.slots.getSingleDictionaryOrNull(positioning)
                val tools = if (formConfig.tools != null) {
                    // The second argument tells getDictionarySlotValue whether tools were
                    // configured as a single choice, so the value is read in the same shape the
                    // builder used.
                    formInstance.slots.getDictionarySlotValue(
                        this.tools,
                        formConfig.tools is DictionarySlotConfig.Single
                    )
                } else null
                val fingertest = if (formConfig.fingerTest != null) {
                    formInstance.slots.getSingleDictionaryOrNull(fingertest)
                } else null
                // This mirrors the builder's nesting: body regions exist only inside a configured
                // finger test.
                val bodyRegions = if (formConfig.fingerTest?.bodyRegions != null) {
                    formInstance.slots.getMultiDictionary(bodyRegions)
                } else null
                val comment = if (formConfig.isCommentEnabled) formInstance.slots.getText(SlotId.comment) else null
                val documentedAt = if (formConfig.documentedAt != null) {
                    formInstance.slots.getLocalDateTime(SlotId.documentedAt)
                } else null
                return SeniorCareForm.PositioningForm(
                    positioning = positioning,
                    tools = tools,
                    fingerTest = fingertest,
                    bodyRegions = bodyRegions,
                    comment = comment,
                    documentedAt = documentedAt
                )
            }
        }
        /**
         * Reads a fingertest record. Body regions and result are read unconditionally, because the
         * builder always adds both.
         */
        fun SeniorCareForm.FingertestForm.Companion.fromFormInstance(formInstance: FormState.Match, formConfig: SeniorCareFormConfig.Fingertest): SeniorCareForm.FingertestForm {
            with(SlotId.Fingertest) {
                return SeniorCareForm.FingertestForm(
                    bodyRegions = formInstance.slots.getMultiDictionary(bodyRegions),
                    result = formInstance.slots.getSingleDictionaryOrNull(result),
                    comment = if (formConfig.isCommentEnabled) formInstance.slots.getText(SlotId.comment) else null
                )
            }
        }
        /**
         * Reads a breathing frequency record, with optional fields gated like the builder's.
         */
        fun SeniorCareForm.BreathingFrequencyForm.Companion.fromFormInstance(
            formInstance: FormState.Match,
            formConfig: SeniorCareFormConfig.BreathingFrequency
        ): SeniorCareForm.BreathingFrequencyForm {
            with(SlotId.BreathingFrequency) {
                val frequency = formInstance.slots.getNumberOrNull(frequency)
                val measurementType = if (formConfig.measurementType != null) {
                    formInstance.slots.getSingleDictionaryOrNull(
                        measurementType
                    )
                } else null
                val comment = if (formConfig.isCommentEnabled) formInstance.slots.getText(SlotId.comment) else null
                val documentedAt = if (formConfig.documentedAt != null) {
                    formInstance.slots.getLocalDateTime(
                        SlotId.documentedAt
                    )
                } else null
                // The shift flag is read only when enabled, and is null otherwise.
                val importantForShiftTransition = if (formConfig.isImportantForShiftTransitionEnabled) {
                    formInstance.slots.getBoolean(
                        SlotId.importantForShiftTransition
                    )
                } else null
                return SeniorCareForm.BreathingFrequencyForm(
                    frequency = frequency,
                    measurementType = measurementType,
                    comment = comment,
                    documentedAt = documentedAt,
                    isImportantForShiftTransition = importantForShiftTransition
                )
            }
        }
        /**
         * Reads the coarse HYGIENE record. Unlike the fine-grained readers, the characteristic is
         * not checked against the chosen type's group; any slot value is kept when characteristics
         * are configured.
         */
        fun SeniorCareForm.HygieneForm.Companion.fromFormInstance(formInstance: FormState.Match, formConfig: SeniorCareFormConfig.Hygiene): SeniorCareForm.HygieneForm {
            with(SlotId.Hygiene) {
                return SeniorCareForm.HygieneForm(
                    hygieneType = formInstance.slots.getSingleDictionaryOrNull(type),
                    characteristic = if (formConfig.characteristics != null) {
                        formInstance.slots.getSingleDictionaryOrNull(characteristic)
                    } else null,
                    comment = if (formConfig.isCommentEnabled) formInstance.slots.getText(SlotId.comment) else null,
                    fineGrainedType = SeniorCareForm.HygieneForm.FineGrainedType.HYGIENE,
                    documentedAt = formInstance.slots.getLocalDateTime(SlotId.documentedAt)
                )
            }
        }
        /**
         * Reads an incontinence record with the product and an optional comment.
         */
        fun SeniorCareForm.IncontinenceForm.Companion.fromFormInstance(
            formInstance: FormState.Match,
            formConfig: SeniorCareFormConfig.Incontinence
        ): SeniorCareForm.IncontinenceForm {
            return SeniorCareForm.IncontinenceForm(
                product = formInstance.slots.getSingleDictionaryOrNull(SlotId.Incontinence.product),
                comment = if (formConfig.isCommentEnabled) formInstance.slots.getText(SlotId.comment) else null
            )
        }
        // extraState is only needed for the VivendiNutrition Config
        fun SeniorCareForm.NutritionForm.Companion.fromFormInstance(
            formInstance: FormState.Match,
            extraState: UserStateManagement.FormState<ExtraValue>,
            formConfig: SeniorCareFormConfig.Nutrition
        ): SeniorCareForm.NutritionForm {
            // The record variant follows the config variant, so it matches the slots the builder
            // created for the same config.
            val value = when (val config = formConfig.config) {
                is SeniorCareFormConfig.Nutrition.Config.VivendiNutrition -> {
                    with(SlotId.Nutrition) {
                        SeniorCareForm.NutritionForm.Value.Vivendi(
                            percentage = formInstance.slots.getNumberOrNull(percentage),
                            amount = formInstance.slots.getNumberOrNull(amount),
                            unit = formInstance.slots.getSingleDictionaryOrNull(unit),
                            nutritionType = formInstance.slots.getSingleDictionaryOrNull(type),
                            description = when (config.isDescriptionFullText) {
                                // Without full-text descriptions, the description is an ordinary
                                // text slot.
                                false -> formInstance.slots.getText(description)
                                // With full-text descriptions, the text lives in extra state,
                                // where setNutritionFormUserValue writes it.
                                true -> extraState.slots.getFullText(description)
                            },
                            baseEnergyContent = (extraState.slots[baseEnergyContent] as? ExtraValue.ComputedNumber)?.value
                        )
                    }
                }

                is SeniorCareFormConfig.Nutrition.Config.MedifoxDanNutrition -> {
                    with(SlotId.Nutrition) {
                        // MedifoxDan reads comment and documentedAt unconditionally, because its
                        // builder always adds both.
                        SeniorCareForm.NutritionForm.Value.MedifoxDan(
                            amount = formInstance.slots.getSingleDictionaryOrNull(amount),
                            mealType = formInstance.slots.getSingleDictionaryOrNull(mealType),
                            offeredEnergyContent = formInstance.slots.getNumberOrNull(offeredEnergyContent),
                            consumedEnergyContent = formInstance.slots.getNumberOrNull(consumedEnergyContent),
                            comment = formInstance.slots.getText(SlotId.comment),
                            documentedAt = formInstance.slots.getLocalDateTime(SlotId.documentedAt)
                        )
                    }
                }

                is SeniorCareFormConfig.Nutrition.Config.DanNutrition -> {
                    // Dan reads only its amount choice.
                    SeniorCareForm.NutritionForm.Value.Dan(amount = formInstance.slots.getSingleDictionaryOrNull(SlotId.Nutrition.amount))
                }

                is SeniorCareFormConfig.Nutrition.Config.MedifoxStationaerNutrition -> {
                    with(SlotId.Nutrition) {
                        // The meal and consumed portion are both single choices.
                        SeniorCareForm.NutritionForm.Value.MedifoxStationaer(
                            mealId = formInstance.slots.getSingleDictionaryOrNull(meal),
                            consumedPortion = formInstance.slots.getSingleDictionaryOrNull(consumedPortion)
                        )
                    }
                }

                SeniorCareFormConfig.Nutrition.Config.StandardizedNutrition -> {
                    TODO("Currently Standardized uses the VivendiNutrition Config")
                }
            }
            return SeniorCareForm.NutritionForm(value = value)
        }
        /**
         * Reads an absence record. startsAt must be a date-time, while endsAt may be absent.
         * Location, comment and documentedAt follow the config switches.
         */
        fun SeniorCareForm.AbsenceForm.Companion.fromFormInstance(formInstance: FormState.Match, formConfig: SeniorCareFormConfig.Absence): SeniorCareForm.AbsenceForm {
            with(SlotId.Absence) {
                return SeniorCareForm.AbsenceForm(
                    startsAt = formInstance.slots.getLocalDateTime(startsAt),
                    endsAt = formInstance.slots.getLocalDateTimeOrNull(endsAt),
                    status = formInstance.slots.getSingleDictionaryOrNull(status),
                    location = if (formConfig.isLocationEnabled) formInstance.slots.getText(location) else null,
                    comment = if (formConfig.isCommentEnabled) formInstance.slots.getText(SlotId.comment) else null,
                    documentedAt = if (formConfig.documentedAt != null) {
                        formInstance.slots.getLocalDateTime(SlotId.documentedAt)
                    } else null
                )
            }
        }
        /**
         * Reads a urination record. The type is read only when fluidType is configured.
         */
        fun SeniorCareForm.UrinationForm.Companion.fromFormInstance(formInstance: FormState.Match, formConfig: SeniorCareFormConfig.Urination): SeniorCareForm.UrinationForm {
            with(SlotId.Urination) {
                return SeniorCareForm.UrinationForm(
                    amount = formInstance.slots.getNumberOrNull(amount),
                    fluidType = if (formConfig.fluidType != null) formInstance.slots.getSingleDictionaryOrNull(type) else null,
                    comment = if (formConfig.isCommentEnabled) formInstance.slots.getText(SlotId.comment) else null,
                    documentedAt = if (formConfig.documentedAt != null) {
                        formInstance.slots.getLocalDateTime(SlotId.documentedAt)
                    } else null
                )
            }
        }

    
      /**
       * Optional defaults per nutrition config variant, passed to getNutritionFormConfig. Only the
       * MedifoxDan and Vivendi variants carry values, and the object variants carry none.
       */
      sealed class NutritionPreConfiguration {
         data object DanNutrition : NutritionPreConfiguration()
         data object MedifoxStationaerNutrition : NutritionPreConfiguration()
         /**
          * The meal type and offered energy here override the defaults that the builder derives
          * from the plan.
          */
         data class MedifoxDanNutrition(
            val mealType: Value.SingleDictionary?,
            val offeredEnergyContent: Value.Number?,
         ) : NutritionPreConfiguration()

         /**
          * Defaults for the manual Vivendi slots. baseEnergyContent becomes the default of the
          * computed energy slot.
          */
         data class VivendiNutrition(
            val amount: Value.Number?,
            val unit: Value.SingleDictionary?,
            val nutritionType: Value.SingleDictionary?,
            val description: Value.Text?,
            val baseEnergyContent: ExtraValue.ComputedNumber?,
         ) : NutritionPreConfiguration()
      }
   
    }
    /**
     * Collects one form config per configured form id. An active exclusive form suppresses every
     * primitive form, and state() then reports needCareReport true because the map is empty.
     * Fine-grained hygiene forms are added only when enabled and when their types are configured.
     */
    internal fun getPrimitiveFormConfig(
        formConfig: SeniorCareFormConfig,
        exclusiveFormActive: Boolean,
        now: LocalDateTime,
        medifoxDanNutritionCalculatedConsumedEnergy: Double?,
        medifoxDanNutritionOfferedEnergyFromPlan: Double?,
        language: Language,
        promptConfiguration: PromptConfiguration,
    ): Map<de.daldaro.core.shared.forms.FormId, InternalFormConfig.Form> {
        // An empty map here also makes hasMatchedAnyForm false, because it iterates this map's
        // keys.
        if (exclusiveFormActive) {
            return emptyMap()
        }
        // buildMap keeps this insertion order. Order matters only to code that iterates the map.
        return buildMap {
            if (formConfig.fluidIntake != null) {
                // The optional amount and type defaults of the fluid intake builder are left unset
                // here.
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

            // The incontinence builder takes the prompts and the language positionally, and
            // product keeps its default of null.
            if (formConfig.incontinence != null) {
                this[FormId.incontinence] =
                    formConfig.incontinence.getIncontinenceFormConfig(promptConfiguration, language)
            }

            // Fingertest gets no time, since its form has no documentedAt slot.
            if (formConfig.fingertest != null) {
                this[FormId.fingertest] =
                    formConfig.fingertest.getFingertestFormConfig(promptConfiguration, language = language)
            }

            // Only nutrition receives the two energy values from the flows. No preconfiguration or
            // meal lookup time is passed, so the meal type default uses now.
            if (formConfig.nutrition != null) {
                this[FormId.nutrition] = formConfig.nutrition.getNutritionFormConfig(
                    promptConfiguration = promptConfiguration,
                    now = now,
                    language = language,
                    calculatedMedifoxDanConsumedEnergy = medifoxDanNutritionCalculatedConsumedEnergy,
                    offeredMedifoxDanEnergyFromPlan = medifoxDanNutritionOfferedEnergyFromPlan,
                )
            }

            // The hygiene block may add up to six form ids.
            if (formConfig.hygiene != null) {
                // Each fine-grained form needs its own type or type list. Example: fine-grained on
                // with only washingTypes set adds washing and hygiene, but not vomiting,
                // defecation, grooming or chore.
                if (formConfig.hygiene.isFineGrainedHygieneEnabled) {
                    if (formConfig.hygiene.vomitingType != null) {
                        this[FormId.vomiting] = formConfig.hygiene.getVomitingFormConfig(
                            promptConfiguration = promptConfiguration,
                            now = now,
                            language = language,
                        )
                    }

                    // Washing needs at least one washing type, because its type slot offers only
                    // those.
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
                    // The chore form needs a chore type, because its reader takes the type from
                    // it.
                    if (formConfig.hygiene.choreType != null) {
                        this[FormId.chore] = formConfig.hygiene.getChoreFormConfig(
                            promptConfiguration = promptConfiguration,
                            now = now,
                            language = language,
                        )
                    }
                }
                // The coarse hygiene form is added for every hygiene config, fine-grained or not.
                // Its builder disables model matching in the fine-grained case.
                this[FormId.hygiene] = formConfig.hygiene.getHygieneFormConfig(
                    promptConfiguration = promptConfiguration,
                    now = now,
                    language = language,
                )
            }

            // Absence is added whenever configured.
            if (formConfig.absence != null) {
                this[FormId.absence] = formConfig.absence.getAbsenceFormConfig(
                    promptConfiguration = promptConfiguration,
                    now = now,
                    language = language,
                )
            }

            // The excretion form takes its arguments positionally.
            if (formConfig.medifoxDanExcretion != null) {
                this[FormId.medifoxDanExcretion] =
                    formConfig.medifoxDanExcretion.getMedifoxDanExcretionFormConfig(promptConfiguration, now, language)
            }
        }
    }
    /**
     * Collects the states of every form whose id value starts with the nutrition id's value,
     * across all of their instances. The energy setters search this list for the first matched
     * value.
     */
    private fun FormAI.ConsistentResult<SeniorCareFormAI.ConsistentState>.nutritionFormStates(): List<FormState> =
        forms
            .entries
            .filter { it.key.value.startsWith(FormId.nutrition.value) }
            .flatMap { it.value }
            .map { it.state }
    /**
     * There are two failure paths. An unknown form id fails in getValue with
     * NoSuchElementException. A known form id without this index throws IllegalStateException
     * naming the form id and the index.
     */
    private fun getExtraState(
        extraState: Map<de.daldaro.core.shared.forms.FormId, Map<Int, UserStateManagement.FormState<ExtraValue>>>,
        id: Int,
        formId: String,
    ): UserStateManagement.FormState<ExtraValue> =
        extraState.getValue(de.daldaro.core.shared.forms.FormId(formId))[id]
            ?: throw IllegalStateException("No extra state for ${de.daldaro.core.shared.forms.FormId(formId)} at index $id")
    /**
     * Narrows matching results in three passes: the nutrition standalone strategy, the user's
     * filters per form instance, and exclusion of every form a measure has claimed. Each pass
     * reassigns matchingResults, so later passes see the results of earlier ones.
     */
    fun getLogicFormFilter(
        formConfig: SeniorCareFormConfig,
        state: State,
        formMatchingResults: Map<de.daldaro.core.shared.forms.FormId, List<FormMatchingResult>>,
        defaultFocusPoint: FocusPoint,
    ): Map<de.daldaro.core.shared.forms.FormId, List<FormMatchingResult>> {
        // The !! requires a nutrition config whenever nutrition results are present. SUGGESTION
        // converts matches into suggestions, NONE excludes them all, and STANDALONE leaves them
        // unchanged.
        var matchingResults: Map<de.daldaro.core.shared.forms.FormId, List<FormMatchingResult>> = formMatchingResults.mapValues {
            when (it.key) {
                // Overwrite dialog detection for forms where standalone matching isn't allowed
                FormId.nutrition -> when (formConfig.nutrition!!.standaloneMatchingStrategy) {
                    SeniorCareFormConfig.StandaloneMatchingStrategy.SUGGESTION -> it.value.convertMatchToSuggestion()
                    SeniorCareFormConfig.StandaloneMatchingStrategy.STANDALONE -> it.value
                    SeniorCareFormConfig.StandaloneMatchingStrategy.NONE -> it.value.excludeAll()
                }

                else -> it.value
            }
        }.toMap()

        // Each user filter targets one instance of one form id by index. Calling exhaustive makes
        // the when an expression, so the compiler requires every FormIdentifier to be listed.
        // Identifiers of forms not built here fall through to Unit.
        state.userFormFilters.forEach { (formId, userFormFilter) ->
            when (formId) {
                is FormIdentifier.Absence -> matchingResults = matchingResults.filterForm(
                    FormId.absence,
                ) { confidence ->
                    confidence.applyUserFormFilter(userFormFilter, formId.index, defaultFocusPoint)
                }
                is FormIdentifier.Urination -> matchingResults = matchingResults.filterForm(
                    FormId.urination,
                ) { confidence ->
                    confidence.applyUserFormFilter(userFormFilter, formId.index, defaultFocusPoint)
                }
                is FormIdentifier.Positioning -> matchingResults = matchingResults.filterForm(
                    FormId.positioning,
                ) { confidence ->
                    confidence.applyUserFormFilter(userFormFilter, formId.index, defaultFocusPoint)
                }
                is FormIdentifier.BloodPressure -> matchingResults = matchingResults.filterForm(
                    FormId.bloodPressure,
                ) { confidence ->
                    confidence.applyUserFormFilter(userFormFilter, formId.index, defaultFocusPoint)
                }
                is FormIdentifier.BloodSugar -> matchingResults = matchingResults.filterForm(
                    FormId.bloodSugar,
                ) { confidence ->
                    confidence.applyUserFormFilter(userFormFilter, formId.index, defaultFocusPoint)
                }
                is FormIdentifier.BodyHeight -> matchingResults = matchingResults.filterForm(
                    FormId.bodyHeight,
                ) { confidence ->
                    confidence.applyUserFormFilter(userFormFilter, formId.index, defaultFocusPoint)
                }
                is FormIdentifier.BodyWeight -> matchingResults = matchingResults.filterForm(
                    FormId.bodyWeight,
                ) { confidence ->
                    confidence.applyUserFormFilter(userFormFilter, formId.index, defaultFocusPoint)
                }

                is FormIdentifier.BreathingFrequency -> matchingResults = matchingResults.filterForm(
                    FormId.breathingFrequency,
                ) { confidence ->
                    confidence.applyUserFormFilter(userFormFilter, formId.index, defaultFocusPoint)
                }
                is FormIdentifier.Fingertest -> matchingResults = matchingResults.filterForm(
                    FormId.fingertest,
                ) { confidence ->
                    confidence.applyUserFormFilter(userFormFilter, formId.index, defaultFocusPoint)
                }
                is FormIdentifier.FluidIntake -> matchingResults = matchingResults.filterForm(
                    FormId.fluidIntake,
                ) { confidence ->
                    confidence.applyUserFormFilter(userFormFilter, formId.index, defaultFocusPoint)
                }
                is FormIdentifier.Nutrition -> matchingResults = matchingResults.filterForm(
                    FormId.nutrition,
                ) { confidence ->
                    confidence.applyUserFormFilter(userFormFilter, formId.index, defaultFocusPoint)
                }
                is FormIdentifier.MedifoxDanExcretion -> matchingResults = matchingResults.filterForm(
                    FormId.medifoxDanExcretion,
                ) { confidence ->
                    confidence.applyUserFormFilter(userFormFilter, formId.index, defaultFocusPoint)
                }
                is FormIdentifier.Pulse -> matchingResults = matchingResults.filterForm(
                    FormId.pulse,
                ) { confidence ->
                    confidence.applyUserFormFilter(userFormFilter, formId.index, defaultFocusPoint)
                }
                is FormIdentifier.Temperature -> matchingResults = matchingResults.filterForm(
                    FormId.temperature,
                ) { confidence ->
                    confidence.applyUserFormFilter(userFormFilter, formId.index, defaultFocusPoint)
                }
                is FormIdentifier.Vomiting -> matchingResults = matchingResults.filterForm(
                    FormId.vomiting,
                ) { confidence ->
                    confidence.applyUserFormFilter(userFormFilter, formId.index, defaultFocusPoint)
                }
                is FormIdentifier.OxygenSaturation -> matchingResults = matchingResults.filterForm(
                    FormId.oxygenSaturation,
                ) { confidence ->
                    confidence.applyUserFormFilter(userFormFilter, formId.index, defaultFocusPoint)
                }
                is FormIdentifier.Washing -> matchingResults = matchingResults.filterForm(
                    FormId.washing,
                ) { confidence ->
                    confidence.applyUserFormFilter(userFormFilter, formId.index, defaultFocusPoint)
                }
                is FormIdentifier.Hygiene -> matchingResults = matchingResults.filterForm(
                    FormId.hygiene,
                ) { confidence ->
                    confidence.applyUserFormFilter(userFormFilter, formId.index, defaultFocusPoint)
                }
                is FormIdentifier.Grooming -> matchingResults = matchingResults.filterForm(
                    FormId.grooming,
                ) { confidence ->
                    confidence.applyUserFormFilter(userFormFilter, formId.index, defaultFocusPoint)
                }
                is FormIdentifier.Defecation -> matchingResults = matchingResults.filterForm(
                    FormId.defecation,
                ) { confidence ->
                    confidence.applyUserFormFilter(userFormFilter, formId.index, defaultFocusPoint)
                }
                is FormIdentifier.Chore -> matchingResults = matchingResults.filterForm(
                    FormId.chore,
                ) { confidence ->
                    confidence.applyUserFormFilter(userFormFilter, formId.index, defaultFocusPoint)
                }
                is FormIdentifier.Incontinence -> matchingResults = matchingResults.filterForm(
                    FormId.incontinence,
                ) { confidence ->
                    confidence.applyUserFormFilter(userFormFilter, formId.index, defaultFocusPoint)
                }

                is FormIdentifier.Assessment,
                is FormIdentifier.WoundDevelopment,
                is FormIdentifier.WoundCreation,
                is FormIdentifier.Fixation,
                is FormIdentifier.Pain,
                is FormIdentifier.AdlGGForm,
                is FormIdentifier.FocusedCharting,
                is FormIdentifier.MeasureGroup,
                is FormIdentifier.NewPlannedMeasure,
                FormIdentifier.CareReport,
                FormIdentifier.Note,
                FormIdentifier.VitalDependentMedication,
                FormIdentifier.ActionSimpleIntent,
                FormIdentifier.GroupOffering,
                is FormIdentifier.CareFacility,
                FormIdentifier.CircleOfCareMember,
                is FormIdentifier.DiseaseCategory,
                is FormIdentifier.DiseaseGroup,
                FormIdentifier.TransitionForm,
                FormIdentifier.TransitionFormEvent,
                    -> Unit
            }.exhaustive
        }

        // Claims run after the user filters. A form that a measure claims is filled inside the
        // measure, so its standalone matches are all excluded, as for a claimed fixation.
        state.claimedForms.forEach { claimedForm ->
            when (claimedForm) {
                // Claims for forms this class does not build leave the results unchanged.
                MeasureLogic.Communication.Claim.CareReport,
                is MeasureLogic.Communication.Claim.AdlGG,
                is MeasureLogic.Communication.Claim.Assessment,
                is MeasureLogic.Communication.Claim.Pain,
                MeasureLogic.Communication.Claim.Fixation,
                is MeasureLogic.Communication.Claim.WoundDevelopment,
                    -> Unit
                // Each claim changes only its own FormId, with the same filterForm reassignment as
                // the user filters.
                MeasureLogic.Communication.Claim.Temperature -> matchingResults = matchingResults.filterForm(
                    FormId.temperature,
                    { confidence -> confidence.excludeAll() },
                )
                // A positioning claim excludes every positioning match, user-included instances as
                // well, because claims run after the user filters.
                MeasureLogic.Communication.Claim.Positioning -> matchingResults = matchingResults.filterForm(
                    FormId.positioning,
                    { confidence -> confidence.excludeAll() },
                )

                MeasureLogic.Communication.Claim.Pulse -> matchingResults = matchingResults.filterForm(
                    FormId.pulse,
                    { confidence -> confidence.excludeAll() },
                )

                MeasureLogic.Communication.Claim.BloodPressure -> matchingResults = matchingResults.filterForm(
                    FormId.bloodPressure,
                    { confidence -> confidence.excludeAll() },
                )

                MeasureLogic.Communication.Claim.BloodSugar -> matchingResults = matchingResults.filterForm(
                    FormId.bloodSugar,
                    { confidence -> confidence.excludeAll() },
                )

                MeasureLogic.Communication.Claim.BodyHeight -> matchingResults = matchingResults.filterForm(
                    FormId.bodyHeight,
                    { confidence -> confidence.excludeAll() },
                )

                MeasureLogic.Communication.Claim.BodyWeight -> matchingResults = matchingResults.filterForm(
                    FormId.bodyWeight,
                    { confidence -> confidence.excludeAll() },
                )

                MeasureLogic.Communication.Claim.BreathingFrequency -> matchingResults = matchingResults.filterForm(
                    FormId.breathingFrequency,
                    { confidence -> confidence.excludeAll() },
                )

                MeasureLogic.Communication.Claim.Defecation -> matchingResults = matchingResults.filterForm(
                    FormId.defecation,
                    { confidence -> confidence.excludeAll() },
                )

                MeasureLogic.Communication.Claim.Fingertest -> matchingResults = matchingResults.filterForm(
                    FormId.fingertest,
                    { confidence -> confidence.excludeAll() },
                )

                MeasureLogic.Communication.Claim.FluidIntake -> matchingResults = matchingResults.filterForm(
                    FormId.fluidIntake,
                    { confidence -> confidence.excludeAll() },
                )

                MeasureLogic.Communication.Claim.Grooming -> matchingResults = matchingResults.filterForm(
                    FormId.grooming,
                    { confidence -> confidence.excludeAll() },
                )

                MeasureLogic.Communication.Claim.Hygiene -> matchingResults = matchingResults.filterForm(
                    FormId.hygiene,
                    { confidence -> confidence.excludeAll() },
                )

                MeasureLogic.Communication.Claim.Incontinence -> matchingResults = matchingResults.filterForm(
                    FormId.incontinence,
                    { confidence -> confidence.excludeAll() },
                )

                // A nutrition claim also overrides the standalone strategy applied in the first
                // pass.
                MeasureLogic.Communication.Claim.Nutrition -> matchingResults = matchingResults.filterForm(
                    FormId.nutrition,
                    { confidence -> confidence.excludeAll() },
                )

                MeasureLogic.Communication.Claim.MedifoxDanExcretion -> matchingResults = matchingResults.filterForm(
                    FormId.medifoxDanExcretion,
                    { confidence -> confidence.excludeAll() },
                )

                MeasureLogic.Communication.Claim.OxygenSaturation -> matchingResults = matchingResults.filterForm(
                    FormId.oxygenSaturation,
                    { confidence -> confidence.excludeAll() },
                )

                MeasureLogic.Communication.Claim.Urination -> matchingResults = matchingResults.filterForm(
                    FormId.urination,
                    { confidence -> confidence.excludeAll() },
                )

                MeasureLogic.Communication.Claim.Vomiting -> matchingResults = matchingResults.filterForm(
                    FormId.vomiting,
                    { confidence -> confidence.excludeAll() },
                )

                MeasureLogic.Communication.Claim.Washing -> matchingResults = matchingResults.filterForm(
                    FormId.washing,
                    { confidence -> confidence.excludeAll() },
                )

                // This when is likewise made exhaustive, so a new Claim must be placed before the
                // code compiles.
                MeasureLogic.Communication.Claim.Chore -> matchingResults = matchingResults.filterForm(
                    FormId.chore,
                    { confidence -> confidence.excludeAll() },
                )
            }.exhaustive
        }

        // The result keeps every form id of the input, with filtered lists.
        return matchingResults
    }
    /**
     * The state of a matched primitive form, validated against the config; null without a form.
     */
    @Suppress("FunctionName")
    private fun MatchState(
        state: FormState.Match,
        form: SeniorCareForm?,
        formConfig: SeniorCareFormConfig,
        residentId: String?,
        now: LocalDateTime,
        index: Int,
    ): SeniorCareFormAI.SeniorCareFormState? =
        form?.let {
            // Passes on the record, its validation against the config for the selected resident
            // and time, the filling flag, the index and the focus point. The last argument is
            // always false here.
            SeniorCareFormAI.SeniorCareFormState(
                it,
                it.validate(formConfig, residentId, now),
                state.isFilling,
                index,
                state.focusPoint,
                false,
            )
        }
    // Maps every matched form to a flow of its state and combines all of them into one list.
    fun getPrimitiveFormStates(
        formAIState: FormAI.ConsistentResult<*>,
        formConfig: SeniorCareFormConfig,
        extraUserState: Map<de.daldaro.core.shared.forms.FormId, Map<Int, UserStateManagement.FormState<ExtraValue>>>,
        primitiveState: State,
        selectedResidentId: String?,
        now: LocalDateTime,
        promptConfiguration: PromptConfiguration,
    ): Flow<List<SeniorCareFormAI.SeniorCareFormState>> {
        // Builds one combined flow per form id, listing that id's states. Each instance becomes a
        // flow of at most one state, and only body weight with BMI enabled can emit more than
        // once.
        val flows =
            formAIState.forms.map { (formId, forms) ->
                val formFlows =
                    forms.map { it.state }.mapIndexed { index, formState ->
                        fun getExtraState(
                            formIndex: Int,
                            extraFormId: de.daldaro.core.shared.forms.FormId,
                        ): UserStateManagement.FormState<ExtraValue>? = extraUserState[extraFormId]?.get(formIndex)

                        // A Match under an id not listed below yields null and is dropped.
                        when (formState) {
                            is FormState.Match ->
                                when (formId) {
                                    // A rejected fluid intake is kept if the user included this
                                    // index, if a rejection option exists, or if showOnRejected is
                                    // set. Example: rejected true, no rejection option,
                                    // showOnRejected false and no user filter give null, and the
                                    // instance is dropped.
                                    FormId.fluidIntake ->
                                        flowOf(
                                            if (primitiveState.userFormFilters[FormIdentifier.FluidIntake(index)] == UserFormFilter.INCLUDE ||
                                                !formState.slots.getBoolean(SlotId.FluidIntake.rejected) ||
                                                formConfig.fluidIntake!!.hasRejectionOption(promptConfiguration.fluidIntake) ||
                                                formConfig.fluidIntake.showOnRejected
                                            ) {
                                                // A kept rejected intake reports an amount of 0.0,
                                                // and the rejection option as its type when one
                                                // exists.
                                                SeniorCareForm.FluidIntakeForm.fromFormInstance(
                                                    formState,
                                                    formConfig.fluidIntake!!,
                                                    promptConfiguration.fluidIntake,
                                                )
                                            } else {
                                                null
                                            },
                                        )

                                    FormId.urination ->
                                        flowOf(
                                            SeniorCareForm.UrinationForm.fromFormInstance(
                                                formState,
                                                formConfig.urination!!,
                                            ),
                                        )

                                    FormId.pulse ->
                                        flowOf(
                                            SeniorCareForm.PulseForm.fromFormInstance(
                                                formState,
                                                formConfig.pulse!!,
                                            ),
                                        )

                                    FormId.bloodPressure ->
                                        flowOf(
                                            SeniorCareForm.BloodPressureForm.fromFormInstance(
                                                formState,
                                                formConfig.bloodPressure!!,
                                            ),
                                        )

                                    FormId.bloodSugar ->
                                        flowOf(
                                            SeniorCareForm.BloodSugarForm.fromFormInstance(
                                                formState,
                                                formConfig.bloodSugar!!,
                                            ),
                                        )

                                    FormId.oxygenSaturation ->
                                        flowOf(
                                            SeniorCareForm.OxygenSaturationForm.fromFormInstance(
                                                formState,
                                                formConfig.oxygenSaturation!!,
                                            ),
                                        )

                                    FormId.temperature ->
                                        flowOf(
                                            SeniorCareForm.TemperatureForm.fromFormInstance(
                                                formState,
                                                formConfig.temperature!!,
                                            ),
                                        )

                                    // Only BMI needs the resident's height, so the cache is
                                    // consulted only then. Its key pairs the current instant with
                                    // the selected resident.
                                    FormId.bodyWeight -> {
                                        if (formConfig.bodyWeight!!.isBMIEnabled) {
                                            // now is converted to an instant with the system's
                                            // default time zone for the cache key.
                                            val bodyHeightFlow =
                                                bodyHeight.get(
                                                    ResidentFunctionCacheParams(
                                                        now.toInstant(TimeZone.currentSystemDefault()),
                                                        selectedResidentId,
                                                    ),
                                                )

                                            // Each height result produces a new body weight
                                            // record, so the form state updates when the lookup
                                            // delivers a height.
                                            bodyHeightFlow.map { bodyHeightResult ->
                                                SeniorCareForm.BodyWeightForm.fromFormInstance(
                                                    formState,
                                                    formConfig.bodyWeight,
                                                    bodyHeightResult.value,
                                                    formConfig.bodyHeight,
                                                )
                                            }
                                        } else {
                                            // Without BMI the record is built once with no height,
                                            // and its BMI is null.
                                            flowOf(
                                                SeniorCareForm.BodyWeightForm.fromFormInstance(
                                                    formState,
                                                    formConfig.bodyWeight,
                                                    null,
                                                    null,
                                                ),
                                            )
                                        }
                                    }

                                    // Body height records need no extra data.
                                    FormId.bodyHeight ->
                                        flowOf(
                                            SeniorCareForm.BodyHeightForm.fromFormInstance(
                                                formState,
                                                formConfig.bodyHeight!!,
                                            ),
                                        )

                                    FormId.breathingFrequency ->
                                        flowOf(
                                            SeniorCareForm.BreathingFrequencyForm.fromFormInstance(
                                                formState,
                                                formConfig.breathingFrequency!!,
                                            ),
                                        )

                                    // The positioning rule matches fluid intake, except that no
                                    // showOnRejected switch exists.
                                    FormId.positioning ->
                                        flowOf(
                                            if (primitiveState.userFormFilters[FormIdentifier.Positioning(index)] == UserFormFilter.INCLUDE ||
                                                !formState.slots.getBoolean(SlotId.Positioning.rejected) ||
                                                formConfig.positioning!!.hasRejectionOption(promptConfiguration.positioning)
                                            ) {
                                                SeniorCareForm.PositioningForm.fromFormInstance(
                                                    formState,
                                                    formConfig.positioning!!,
                                                )
                                            } else {
                                                null
                                            },
                                        )

                                    FormId.nutrition -> {
                                        // The extra state is looked up by the same per-id index.
                                        // Every matched form has one (possibly with no slots).
                                        val text = getExtraState(index, FormId.nutrition)!!
                                        flowOf(
                                            SeniorCareForm.NutritionForm.fromFormInstance(
                                                formState,
                                                text,
                                                formConfig.nutrition!!,
                                            ),
                                        )
                                    }

                                    // Fingertest matches count only when standalone matching is
                                    // enabled. Otherwise the match yields no state.
                                    FormId.fingertest ->
                                        flowOf(
                                            if (formConfig.fingertest?.isStandaloneMatchingEnabled == true) {
                                                SeniorCareForm.FingertestForm.fromFormInstance(
                                                    formState,
                                                    formConfig.fingertest,
                                                )
                                            } else {
                                                null
                                            },
                                        )

                                    // The coarse hygiene form reads its type from the slot.
                                    FormId.hygiene ->
                                        flowOf(
                                            SeniorCareForm.HygieneForm.fromFormInstance(
                                                formState,
                                                formConfig.hygiene!!,
                                            ),
                                        )

                                    // Vomiting uses its dedicated reader, which takes the type
                                    // from the config.
                                    FormId.vomiting ->
                                        flowOf(
                                            SeniorCareForm.HygieneForm.fromVomitingFormInstance(
                                                formState,
                                                formConfig.hygiene!!,
                                            ),
                                        )

                                    // A defecation with hasDefecated false is dropped, unless the
                                    // hygiene types include a no-defecation option, in which case
                                    // it is kept as a record.
                                    FormId.defecation ->
                                        flowOf(
                                            if (formState.slots.getBoolean(SlotId.hasDefecated).not() && formConfig.hygiene!!.hasNegateDefecationOption(promptConfiguration.hygiene).not()) {
                                                null
                                            } else {
                                                SeniorCareForm.HygieneForm.fromDefecationFormInstance(
                                                    formState,
                                                    formConfig.hygiene!!,
                                                )
                                            },
                                        )

                                    // A rejected washing yields no record. The rejection is
                                    // reported separately through the washing-rejected flag.
                                    FormId.washing ->
                                        flowOf(
                                            if (formState.slots.getBoolean(SlotId.washingRejected)) {
                                                null
                                            } else {
                                                SeniorCareForm.HygieneForm.fromWashingFormInstance(
                                                    formState,
                                                    formConfig.hygiene!!,
                                                )
                                            },
                                        )

                                    FormId.grooming ->
                                        flowOf(
                                            SeniorCareForm.HygieneForm.fromGroomingFormInstance(
                                                formState,
                                                formConfig.hygiene!!,
                                            ),
                                        )

                                    FormId.chore ->
                                        flowOf(
                                            SeniorCareForm.HygieneForm.fromChoreFormInstance(
                                                formState,
                                                formConfig.hygiene!!,
                                            ),
                                        )

                                    // An absence match always becomes a record.
                                    FormId.absence ->
                                        flowOf(
                                            SeniorCareForm.AbsenceForm.fromFormInstance(
                                                formState,
                                                formConfig.absence!!,
                                            ),
                                        )

                                    // An excretion match always becomes a record, possibly with a
                                    // RetryableError value.
                                    FormId.medifoxDanExcretion ->
                                        flowOf(
                                            SeniorCareForm.MedifoxDanExcretionForm.fromFormInstance(
                                                formState,
                                                formConfig.medifoxDanExcretion!!,
                                            ),
                                        )

                                    else -> flowOf(null)
                                }.map { form ->
                                    MatchState(
                                        state = formState,
                                        form = form,
                                        formConfig = formConfig,
                                        residentId = selectedResidentId,
                                        now = now,
                                        index = index,
                                    )
                                }

                            // Exclude and Suggestion become null and are removed by filterNotNull.
                            // Suggestions are produced separately by getPrimitiveSuggestionStates.
                            // A Match without a form gives no state (MatchState) and is removed
                            // as well.
                            FormState.Exclude,
                            is FormState.Suggestion,
                            -> flowOf(null)
                        }
                    }

                when {
                    // A form id without states emits one empty list directly instead of going
                    // through combine.
                    formFlows.isEmpty() -> flow { emit(emptyList<SeniorCareFormAI.SeniorCareFormState>()) }
                    else -> combine(formFlows) { it.filterNotNull() }
                }
            }
        // With no form ids at all, the result is a single empty list.
        return when {
            flows.isEmpty() -> flow { emit(emptyList()) }
            else -> combine(flows) { it.toList().flatten() }
        }
    }
    /**
     * Only nutrition suggestions become suggestion states. Suggestions under other ids, and all
     * Match and Exclude states, are dropped. index is the position within that id's list, the same
     * way getPrimitiveFormStates counts.
     */
    fun getPrimitiveSuggestionStates(
        formAIState: FormAI.ConsistentResult<*>,
    ): List<SeniorCareFormAI.SeniorCareSuggestionState> =
        formAIState.forms
            .map { (formId, forms) ->
                forms.map { it.state }.mapIndexed { index, formState ->
                    when (formState) {
                        is FormState.Suggestion -> {
                            // `index` is the position within this form id's list. For example,
                            // nutrition states [Match, Suggestion] give index = 1.
                            val primitiveSuggestion =
                                when (formId) {
                                    // Suggestions come from getLogicFormFilter, whose SUGGESTION
                                    // strategy converts nutrition matches.
                                    FormId.nutrition -> SeniorCareSuggestion.NutritionSuggestion
                                    else -> null
                                }
                            primitiveSuggestion?.let { suggestion ->
                                SeniorCareFormAI.SeniorCareSuggestionState(
                                    value = suggestion,
                                    index = index,
                                    focusPoint = formState.focusPoint,
                                )
                            }
                        }

                        is FormState.Match,
                        FormState.Exclude,
                        -> null
                    }
                }.filterNotNull()
            }.flatten()
  /**
   * True when at least one form id in the current primitive config has a Match result. Results for
   * ids without a config are ignored.
   */
  fun hasMatchedAnyForm(
    primitiveFormState: PrimitiveFormLogic.State,
    formMatchingResults: Map<de.daldaro.core.shared.forms.FormId, List<FormMatchingResult>>,
  ): Boolean {
    with(primitiveFormState) {
      // An id without results counts as an empty list, through orEmpty.
      return primitiveFormConfig.keys.any { primitiveFormId ->
        val formMatchingResultForForm = formMatchingResults[primitiveFormId].orEmpty()
        formMatchingResultForForm.any { it.result is FormMatchingResult.Result.Match }
      }
    }
  }
  /**
   * Returns false without touching the flag while filling runs. With a rejection option or
   * showOnRejected the flag is forced off, because rejected forms then stay visible. Otherwise the
   * flag is on when any matched instance is rejected and the user has not included that index.
   */
  fun setFluidIntakeRejectedFeatureActive(
    formAIState: FormAI.ConsistentResult<*>,
    primitiveFormState: PrimitiveFormLogic.State,
    formConfig: SeniorCareFormConfig,
    prompts: PromptConfiguration.FluidIntake,
  ): Boolean {
    // The early return leaves the previous flag value in place until filling finishes.
    if (formAIState.isFillingRunning) return false

    // Either switch means rejected intakes are shown as records, so no separate rejection signal
    // is needed.
    val usePromptConfiguration =
      formConfig.fluidIntake?.hasRejectionOption(prompts) == true ||
          formConfig.fluidIntake?.showOnRejected == true

    val fluidIntakeRejectedStatus = if (usePromptConfiguration) {
      false
    } else {
      // A missing fluid intake entry counts as no instances, so the flag is off.
      val fluidIntakeStates = formAIState.forms[FormId.fluidIntake].orEmpty().map { it.state }
      // Indices are kept so that the user filter for the same instance can be checked.
      fluidIntakeStates.indices.any { index ->
        when (val state = fluidIntakeStates[index]) {
          is FormState.Match -> state.slots.getBoolean(SlotId.FluidIntake.rejected) &&
              primitiveFormState.userFormFilters[FormIdentifier.FluidIntake(index)] != UserFormFilter.INCLUDE
          FormState.Exclude -> false
          is FormState.Suggestion -> false
        }
      }
    }

    // The result of setNextRoundState is returned to the caller.
    return fluidIntakeRejectedFeatureActive.setNextRoundState(fluidIntakeRejectedStatus)
  }
  /**
   * Computes consumed energy from the first matched offered energy and the first matched amount
   * choice across nutrition forms. Example: 600.0 offered with HALF gives 300.0, and
   * LESS_THAN_HALF gives 150.0. A missing value or a config that is not MedifoxDan gives null.
   */
  fun setMedifoxDanNutritionCalculatedConsumedEnergy(
    formAIState: FormAI.ConsistentResult<SeniorCareFormAI.ConsistentState>,
  ): Boolean {
    if (formAIState.isFillingRunning) return false

    // The config comes from the external state of the consistent result, not from a parameter.
    val config = formAIState.externalState.formConfig?.nutrition?.config

    // Only the MedifoxDan variant has energy slots.
    val calculatedEnergy = if (config is SeniorCareFormConfig.Nutrition.Config.MedifoxDanNutrition) {
      val nutritionStates = formAIState.nutritionFormStates()
      // The first match that has an offered energy wins, even if it is a different instance from
      // the one that supplies the amount.
      val offeredEnergy = nutritionStates.filterIsInstance<FormState.Match>()
        .firstNotNullOfOrNull { it.slots.getNumberOrNull(SlotId.Nutrition.offeredEnergyContent) }
      // The amount is likewise the first match with a chosen amount.
      val selectedId =
        nutritionStates.filterIsInstance<FormState.Match>().firstNotNullOfOrNull {
          it.slots.getSingleDictionaryOrNull(
            SlotId.Nutrition.amount,
          )
        }

      // Both values are needed, otherwise the result is null and the consumed slot keeps its
      // configured default.
      if (offeredEnergy != null && selectedId != null) {
        // The chosen id is looked up among the amount entries by id.
        val amount =
          SeniorCareFormConfig.Companion.MedifoxDanNutritionAmount.entries.firstOrNull { it.id == selectedId }
        // Unknown amounts count as nothing consumed.
        offeredEnergy * when (amount) {
          // Example: an offered energy of 800.0 with LESS_THAN_HALF gives 200.0.
          SeniorCareFormConfig.Companion.MedifoxDanNutritionAmount.LESS_THAN_HALF -> 0.25
          SeniorCareFormConfig.Companion.MedifoxDanNutritionAmount.HALF -> 0.5
          SeniorCareFormConfig.Companion.MedifoxDanNutritionAmount.THREE_QUARTERS -> 0.75
          SeniorCareFormConfig.Companion.MedifoxDanNutritionAmount.ALL -> 1.0
          SeniorCareFormConfig.Companion.MedifoxDanNutritionAmount.NONE -> 0.0
          null -> 0.0
        }
      } else {
        null
      }
    } else {
      null
    }

    // A changed value makes state() rebuild the nutrition config with the new consumed default.
    return medifoxDanNutritionCalculatedConsumedEnergy.setNextRoundState(calculatedEnergy)
  }
  /**
   * Writes the planned energy of the first matched meal type, looked up in plannedMeals. The value
   * is null when no meal type is chosen, the meal is not planned, or the config is another
   * variant.
   */
  fun setMedifoxDanNutritionOfferedEnergyFromPlan(
    formAIState: FormAI.ConsistentResult<SeniorCareFormAI.ConsistentState>,
  ): Boolean {
    if (formAIState.isFillingRunning) return false

    return medifoxDanNutritionOfferedEnergyFromPlan.setNextRoundState(
      formAIState.externalState.formConfig?.nutrition?.config?.let { config ->
        if (config is SeniorCareFormConfig.Nutrition.Config.MedifoxDanNutrition) {
          val mealType =
            formAIState.nutritionFormStates().filterIsInstance<FormState.Match>()
              .firstNotNullOfOrNull {
                it.slots.getSingleDictionaryOrNull(SlotId.Nutrition.mealType)
              }

          // The lookup is by meal type key. plannedEnergy itself may be null.
          mealType?.let { config.plannedMeals[it] }?.plannedEnergy
        } else {
          null
        }
      },
    )
  }
  /**
   * Returns false without touching the flag while filling runs. The flag is forced off when a
   * no-defecation option exists; otherwise it is on when any matched defecation form has
   * hasDefecated false.
   */
  fun setNoDefecationFeatureActive(
    formAIState: FormAI.ConsistentResult<*>,
    formConfig: SeniorCareFormConfig,
    hygieneStrings: PromptConfiguration.Hygiene,
  ): Boolean {
    if (formAIState.isFillingRunning) return false

    // This is the same option check that getPrimitiveFormStates uses to keep such forms.
    val hasNegateDefecationOption =
      formConfig.hygiene?.hasNegateDefecationOption(hygieneStrings) == true

    // Only defecation instances are inspected, and states other than Match are ignored.
    val noDefecation = formAIState.forms[FormId.defecation].orEmpty().map { it.state }.let { states ->
      if (hasNegateDefecationOption) {
        false
      } else {
        // Active when any matched defecation form reports no defecation.
        states.filterIsInstance<FormState.Match>().any { state ->
          state.slots.getBoolean(SlotId.hasDefecated) == false
        }
      }
    }

    // The result of setNextRoundState is returned.
    return noDefecationFeatureActive.setNextRoundState(noDefecation)
  }
  /**
   * Returns false without touching the flag while filling runs. The flag is forced off when the
   * positioning options include a rejection label; otherwise it is on when any matched instance is
   * rejected and not included by the user.
   */
  fun setPositioningRejectedFeatureActive(
    formAIState: FormAI.ConsistentResult<*>,
    primitiveFormState: PrimitiveFormLogic.State,
    formConfig: SeniorCareFormConfig,
    positioningStrings: PromptConfiguration.Positioning,
  ): Boolean {
    if (formAIState.isFillingRunning) return false

    // With a rejection label, a rejected positioning is kept as a record with that option.
    val usePromptConfiguration =
      formConfig.positioning?.hasRejectionOption(positioningStrings) == true

    val positioningRejected = if (usePromptConfiguration) {
      false
    } else {
      // Positioning instances are checked by index against their user filters.
      val positioningStates = formAIState.forms[FormId.positioning].orEmpty().map { it.state }
      positioningStates.indices.any { index ->
        when (val state = positioningStates[index]) {
          is FormState.Match -> state.slots.getBoolean(SlotId.Positioning.rejected) &&
              primitiveFormState.userFormFilters[FormIdentifier.Positioning(index)] != UserFormFilter.INCLUDE
          FormState.Exclude -> false
          is FormState.Suggestion -> false
        }
      }
    }

    // The result of setNextRoundState is returned.
    return positioningRejectedFeatureActive.setNextRoundState(positioningRejected)
  }
    // sets the user state of all datapoints for this form corresponding to user state
    suspend fun setUserState(
        userState: UpdateUserState,
        setUserValue: suspend (de.daldaro.core.shared.forms.FormId, de.daldaro.core.shared.forms.SlotId, Value?) -> Unit,
        setExtraUserValue: suspend (de.daldaro.core.shared.forms.FormId, de.daldaro.core.shared.forms.SlotId, ExtraValue?) -> Unit
    ) {
        // Each form is handled in its own block, so any mix of forms can be set in one call. A
        // null form is skipped, and an all-null state writes nothing. The suspend writers run one
        // after another in the order written, and each waits for the previous one to finish. The
        // nutrition block writes both its plain values and its extra values to the nutrition form.
        when {
            (userState.nutritionForm != null) -> PrimitiveFormLogic.Companion.setNutritionFormUserValue(
                userState.nutritionForm,
                setUserValue.withForm(FormId.nutrition),
                setExtraUserValue.withForm(FormId.nutrition)
            )
        }

        when {
            (userState.fluidIntakeForm != null) -> PrimitiveFormLogic.Companion.setFluidIntakeFormUserValue(
                userState.fluidIntakeForm,
                setUserValue.withForm(FormId.fluidIntake)
            )
        }

        when {
            (userState.bloodPressureForm != null) -> PrimitiveFormLogic.Companion.setBloodPressureFormUserValue(
                userState.bloodPressureForm,
                setUserValue.withForm(FormId.bloodPressure)
            )
        }

        when {
            (userState.bloodSugarForm != null) -> PrimitiveFormLogic.Companion.setBloodSugarFormUserValue(
                userState.bloodSugarForm,
                setUserValue.withForm(FormId.bloodSugar)
            )
        }

        when {
            (userState.pulseForm != null) -> PrimitiveFormLogic.Companion.setPulseFormUserValue(
                userState.pulseForm,
                setUserValue.withForm(FormId.pulse)
            )
        }

        when {
            (userState.incontinenceForm != null) -> PrimitiveFormLogic.Companion.setIncontinenceFormUserValue(
                userState.incontinenceForm,
                setUserValue.withForm(FormId.incontinence)
            )
        }

        when {
            (userState.oxygenSaturationForm != null) -> PrimitiveFormLogic.Companion.setOxygenSaturationFormUserValue(
                userState.oxygenSaturationForm,
                setUserValue.withForm(FormId.oxygenSaturation)
            )
        }

        when {
            (userState.temperatureForm != null) -> PrimitiveFormLogic.Companion.setTemperatureFormUserValue(
                userState.temperatureForm,
                setUserValue.withForm(FormId.temperature)
            )
        }

        when {
            (userState.bodyWeightForm != null) -> PrimitiveFormLogic.Companion.setBodyWeightFormUserValue(
                userState.bodyWeightForm,
                setUserValue.withForm(FormId.bodyWeight)
            )
        }

        when {
            (userState.bodyHeightForm != null) -> PrimitiveFormLogic.Companion.setBodyHeightFormUserValue(
                userState.bodyHeightForm,
                setUserValue.withForm(FormId.bodyHeight)
            )
        }

        when {
            (userState.urinationForm != null) -> PrimitiveFormLogic.Companion.setUrinationFormUserValue(
                userState.urinationForm,
                setUserValue.withForm(FormId.urination)
            )
        }

        when {
            (userState.breathingFrequencyForm != null) -> PrimitiveFormLogic.Companion.setBreathingFrequencyFormUserValue(
                userState.breathingFrequencyForm,
                setUserValue.withForm(FormId.breathingFrequency)
            )
        }

        when {
            (userState.positioningForm != null) -> PrimitiveFormLogic.Companion.setPositioningFormUserValue(
                userState.positioningForm,
                setUserValue.withForm(FormId.positioning)
            )
        }

        when {
            (userState.hygieneForm != null) -> PrimitiveFormLogic.Companion.setHygieneFormUserValue(
                userState.hygieneForm,
                setUserValue.withForm(
                    when (userState.hygieneForm.fineGrainedType) {
                        // The when is an expression over FineGrainedType. It routes the edited
                        // record to the form it was read from, so a defecation edit writes to the
                        // defecation form.
                        SeniorCareForm.HygieneForm.FineGrainedType.HYGIENE -> FormId.hygiene
                        SeniorCareForm.HygieneForm.FineGrainedType.DEFECATION -> FormId.defecation
                        SeniorCareForm.HygieneForm.FineGrainedType.WASHING -> FormId.washing
                        SeniorCareForm.HygieneForm.FineGrainedType.GROOMING -> FormId.grooming
                        SeniorCareForm.HygieneForm.FineGrainedType.VOMITING -> FormId.vomiting
                        SeniorCareForm.HygieneForm.FineGrainedType.CHORE -> FormId.chore
                    }
                )
            )
        }

        when {
            (userState.fingertestForm != null) -> PrimitiveFormLogic.Companion.setFingertestFormUserValue(
                userState.fingertestForm,
                setUserValue.withForm(FormId.fingertest)
            )
        }

        when {
            (userState.absenceForm != null) -> PrimitiveFormLogic.Companion.setAbsenceFormUserValue(
                userState.absenceForm,
                setUserValue.withForm(FormId.absence)
            )
        }

        when {
            (userState.medifoxDanExcretionForm != null) -> PrimitiveFormLogic.Companion.setMedifoxDanExcretionFormUserValue(
                userState.medifoxDanExcretionForm,
                setUserValue.withForm(FormId.medifoxDanExcretion)
            )
        }
    }
    /**
     * needCareReport is true when there is no primitive form config for the round.
     */
    data class Communication(
        val needCareReport: Boolean,
    )
    /**
     * Filters for extracted form state in case of washing rejection.
     *
     * @param formAIState current filling state. Should be a consistent result.
     */
    fun setWashingRejectedFeatureActive(formAIState: FormAI.ConsistentResult<*>): Boolean {
        // Cancel the check and return false while the form extraction is in progress
        if (formAIState.isFillingRunning) return false

        /**
         * Scans washing instances, skipping states other than Match. The first matched one with
         * rejected true raises the flag and stops the loop.
         */
        val washingForms = formAIState.forms[FormId.washing].orEmpty()
        var positiveWashingForm = false
        for (form in washingForms) {
            // Exclude and Suggestion states are skipped by the cast.
            val matchState = form.state as? FormState.Match ?: continue
            if (matchState.slots.getBoolean(SlotId.washingRejected) == true) {
                positiveWashingForm = true
                break
            }
        }

        /**
         * The result of setNextRoundState is returned.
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
        // combine over six MutableStateFlows. Each always holds a value, so the first emission
        // comes at once and a new one follows any change. The casts below rely on this argument
        // order, with flags at 0 to 3 and energies at 4 and 5; reordering either list breaks them
        // at runtime.
        return combine<Any?, Pair<Communication, State>>(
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
            // The two energy values go into getPrimitiveFormConfig in this order: consumed energy,
            // then energy offered from the plan.
            val medifoxDanNutritionCalculatedConsumedEnergy = values[4] as Double?
            val medifoxDanNutritionOfferedEnergyFromPlan = values[5] as Double?
            // The feature flags are not part of State; a change of any of them rebuilds the state.
            val state = State(
                exclusiveFormActive = exclusiveFormActive,
                claimedForms = claimedForms,
                userFormFilters = userFormFilters,
                primitiveFormConfig = getPrimitiveFormConfig(
                    formConfig,
                    exclusiveFormActive,
                    now,
                    medifoxDanNutritionCalculatedConsumedEnergy,
                    medifoxDanNutritionOfferedEnergyFromPlan,
                    language,
                    promptConfiguration,
                ),
            )
            // A care report is needed only when there is no primitive form config at all.
            Pair(
                Communication(needCareReport = state.primitiveFormConfig.isEmpty()),
                state,
            )
        }
    }
   /**
    * Form ids used as keys in the config map, the matching results and the form states. Each wraps
    * its string through asFormId.
    */
   object FormId {
      val fluidIntake = "fluidIntake".asFormId()
      val bloodPressure = "bloodPressure".asFormId()
      val bloodSugar = "bloodSugar".asFormId()
      val temperature = "temperature".asFormId()
      val bodyHeight = "bodyHeight".asFormId()
      val bodyWeight = "bodyWeight".asFormId()
      val urination = "urination".asFormId()
      val breathingFrequency = "breathingFrequency".asFormId()
      val positioning = "positioning".asFormId()

      /**
       * Still built and read throughout this class, next to the fine-grained forms.
       */
      @Deprecated("use fine-grained hygiene forms instead")
      val hygiene = "hygiene".asFormId()
      val vomiting = "vomiting".asFormId()
      val washing = "washing".asFormId()
      val grooming = "grooming".asFormId()
      val defecation = "defecation".asFormId()
      val chore = "chore".asFormId()

      val incontinence = "incontinence".asFormId()
      val nutrition = "nutrition".asFormId()
      val oxygenSaturation = "oxygenSaturation".asFormId()
      val fingertest = "fingertest".asFormId()
      val pulse = "pulse".asFormId()
      val absence = "absence".asFormId()
      val medifoxDanExcretion = "medifoxDanExcretion".asFormId()
   }
    /**
     * Slot ids are plain names. Names such as measurementType, amount and rejected are reused
     * across forms, and only the form id tells them apart.
     */
    internal object SlotId {
        /**
         * hasDefecated, documentedAt, importantForShiftTransition and comment are shared by
         * several forms.
         */
        val hasDefecated = "hasDefecated".asSlotId()
        val documentedAt = "documentedAt".asSlotId()

        val importantForShiftTransition = "importantForShiftTransition".asSlotId()
        val comment = "comment".asSlotId()

        internal data object OxygenSaturation {
            val saturation = "saturation".asSlotId()
            val measurementType = "measurementType".asSlotId()
        }

        /**
         * The nutrition slots of all variants share one namespace, and each builder uses its own
         * subset.
         */
        data object Nutrition {
            val amount = "amount".asSlotId()
            val percentage = "percentage".asSlotId()
            val type = "type".asSlotId()
            val unit = "unit".asSlotId()
            val description = "description".asSlotId()
            val mealType = "mealType".asSlotId()

            val offeredEnergyContent = "offeredEnergyContent".asSlotId()
            val consumedEnergyContent = "consumedEnergyContent".asSlotId()
            val baseEnergyContent = "baseEnergyContent".asSlotId()

            val meal = "meal".asSlotId()
            val consumedPortion = "consumedPortion".asSlotId()
        }

        internal data object BodyWeight {
            val weight = "weight".asSlotId()
            val measurementType = "measurementType".asSlotId()
        }

        internal data object BodyHeight {
            val height = "height".asSlotId()
            val measurementType = "measurementType".asSlotId()
        }

        internal data object BloodSugar {
            val glucose = "glucose".asSlotId()
            val measurementType = "measurementType".asSlotId()
        }

        /**
         * The fluid intake and urination amount and type ids have the same names, told apart by
         * form id.
         */
        internal data object FluidIntake {
            val amount = "amount".asSlotId()
            val type = "type".asSlotId()
            val mealType = "mealType".asSlotId()
            val rejected = "rejected".asSlotId()
        }

        internal data object Urination {
            val amount = "amount".asSlotId()
            val type = "type".asSlotId()
        }

        /**
         * Positioning has its own fingertest and bodyRegions ids, separate from the fingertest
         * form's slots.
         */
        internal data object Positioning {
            val positioning = "positioning".asSlotId()
            val tools = "tools".asSlotId()
            val fingertest = "fingertest".asSlotId()
            val bodyRegions = "bodyRegions".asSlotId()
            val rejected = "rejected".asSlotId()
        }

        /**
         * Excretion slot ids are specific to that form.
         */
        internal data object MedifoxDanExcretion {
            val withExcretion = "withExcretion".asSlotId()
            val withUrination = "withUrination".asSlotId()
            val withDefecation = "withDefecation".asSlotId()
            val isDiarrhea = "isDiarrhea".asSlotId()
            val wasStomaBagEmptied = "wasStomaBagEmptied".asSlotId()
            val urinationAmount = "urinationAmount".asSlotId()
            val wasUrineBagEmptied = "wasUrineBagEmptied".asSlotId()
            val vomiting = "vomiting".asSlotId()
            val incontinenceProduct = "incontinenceProduct".asSlotId()
            val incontinencePadCondition = "incontinencePadCondition".asSlotId()
            val wasStomaBagChanged = "wasStomaBagChanged".asSlotId()
            val wasUrineBagChanged = "wasUrineBagChanged".asSlotId()
        }

        internal data object Pulse {
            val pulse = "pulse".asSlotId()
            val quality = "quality".asSlotId()
            val rhythm = "rhythm".asSlotId()
            val measurementType = "measurementType".asSlotId()
        }

        internal data object Fingertest {
            val result = "result".asSlotId()
            val bodyRegions = "bodyRegions".asSlotId()
        }

        internal data object Temperature {
            val temperature = "temperature".asSlotId()
            val measurementType = "measurementType".asSlotId()
        }

        internal data object Absence {
            val startsAt = "startsAt".asSlotId()
            val endsAt = "endsAt".asSlotId()
            val status = "status".asSlotId()
            val location = "location".asSlotId()
        }

        internal data object BloodPressure {
            val systolic = "systolic".asSlotId()
            val diastolic = "diastolic".asSlotId()
            val measurementType = "measurementType".asSlotId()
        }

        internal data object BreathingFrequency {
            val frequency = "frequency".asSlotId()
            val measurementType = "measurementType".asSlotId()
        }

        /**
         * Every hygiene-style form uses these two ids for type and characteristic.
         */
        internal data object Hygiene {
            val type = "type".asSlotId()
            val characteristic = "characteristic".asSlotId()
        }

        internal data object Incontinence {
            val product = "product".asSlotId()
        }

        /**
         * Washing's rejected flag has the same name as the rejected slots of fluid intake and
         * positioning.
         */
        val washingRejected = "rejected".asSlotId()
    }
    // Holds the exclusive-form flag, claimed forms, user form filters and primitive form config.
    data class State(
        val exclusiveFormActive: Boolean,
        val claimedForms: List<MeasureLogic.Communication.Claim>,
        val userFormFilters: Map<FormIdentifier, UserFormFilter>,
        val primitiveFormConfig: Map<de.daldaro.core.shared.forms.FormId, InternalFormConfig.Form>
    )
}
