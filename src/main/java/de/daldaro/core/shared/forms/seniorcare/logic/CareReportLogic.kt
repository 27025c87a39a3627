/*
 * Drives the single care report form: it decides whether the form is shown, builds its slot
 * configuration, reads filled values back and writes user edits. state() condenses claims, user
 * filters and phase flags into State, and getLogicFormFilter resolves the form's match from that
 * State in a fixed priority order. getFormStates combines the matched instance with extra user
 * state into a CareReportForm. setFollowUpActions maps the categories of all care reports,
 * including those nested in measure forms, to follow-up actions held in a flow that onSessionEnd
 * resets. Slot construction picks filling strategies by language, a device property and config
 * flags.
 */
package de.daldaro.core.shared.forms.seniorcare.logic

import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm
import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import de.daldaro.core.shared.deviceproperties.getBooleanDeviceProperty
import de.daldaro.core.shared.forms.DictionarySlotValue
import de.daldaro.core.shared.forms.Form
import de.daldaro.core.shared.forms.FormAI
import de.daldaro.core.shared.forms.FormMatchingResult
import de.daldaro.core.shared.forms.FormState
import de.daldaro.core.shared.forms.LLMFormFillingStrategy
import de.daldaro.core.shared.forms.NoopFillingStrategy
import de.daldaro.core.shared.forms.SimilarityFillingStrategy
import de.daldaro.core.shared.forms.UserFormFilter
import de.daldaro.core.shared.forms.UserStateManagement
import de.daldaro.core.shared.forms.Value
import de.daldaro.core.shared.forms.asFormId
import de.daldaro.core.shared.forms.asSlotId
import de.daldaro.core.shared.forms.assertMultiDictionary
import de.daldaro.core.shared.forms.assertSingleDictionary
import de.daldaro.core.shared.forms.assertSlotStateResult
import de.daldaro.core.shared.forms.filterForm
import de.daldaro.core.shared.forms.getBoolean
import de.daldaro.core.shared.forms.getLocalDateTime
import de.daldaro.core.shared.forms.getMultiDictionaryValuesOrThrow
import de.daldaro.core.shared.forms.getSingleDictionaryValueOrThrow
import de.daldaro.core.shared.forms.promptconfig.PromptConfiguration
import de.daldaro.core.shared.forms.seniorcare.GrammarCorrectionFillingStrategy
import de.daldaro.core.shared.forms.seniorcare.GrammarCorrectionWithInclusiveSpeechFillingStrategy
import de.daldaro.core.shared.forms.seniorcare.InclusiveSpeechFillingStrategy
import de.daldaro.core.shared.forms.seniorcare.SeniorCareFormAI
import de.daldaro.core.shared.forms.seniorcare.datamodel.Builder
import de.daldaro.core.shared.forms.seniorcare.datamodel.DictionarySlotConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.ExtraValue
import de.daldaro.core.shared.forms.seniorcare.datamodel.FormIdentifier
import de.daldaro.core.shared.forms.seniorcare.datamodel.InternalFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFollowUpAction
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState
import de.daldaro.core.shared.forms.seniorcare.datamodel.getCareReportTextSlotState
import de.daldaro.core.shared.forms.seniorcare.datamodel.getFullText
import de.daldaro.core.shared.forms.seniorcare.datamodel.toFullTextValueOrNull
import de.daldaro.core.shared.forms.seniorcare.datamodel.withForm
import de.daldaro.core.shared.forms.setNextRoundState
import de.daldaro.core.shared.forms.setSingle
import de.daldaro.core.shared.forms.slotgroup.slotGroup
import de.daldaro.core.shared.forms.toBooleanValueOrNull
import de.daldaro.core.shared.forms.toDateTimeValueOrNull
import de.daldaro.core.shared.forms.toFormSlotValueOrNull
import de.daldaro.core.shared.forms.toTextValueOrNull
import de.daldaro.modelinference.focuspoint.FocusPoint
import de.daldaro.textprocessing.Language
import de.daldaro.textprocessing.isGermanVariant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.datetime.LocalDateTime

/**
 * Collects every care report reachable from a form. A care report returns itself. A measure group
 * form recurses into its nested forms when done, adds its remark's care report for a deviation,
 * and for the other outcomes returns only the remark's care report if present. Any other form type
 * yields an empty list.
 */
fun SeniorCareForm.getAllCareReportForms(): List<SeniorCareForm.CareReportForm> {
  return when (this) {
    is SeniorCareForm.CareReportForm -> listOf(this)
    is SeniorCareForm.MeasureGroupForm -> {
      when (val measureForm = measureForm) {
        is SeniorCareForm.MeasureGroupForm.MeasureForm.Done -> {
          // Nested forms are recursed into, so care reports inside further measure groups are
          // found too.
          measureForm.forms.map { it.value }
            .flatMap { it.getAllCareReportForms() }
        }

        is SeniorCareForm.MeasureGroupForm.MeasureForm.Deviation -> {
          measureForm.forms.map { it.value }
            .flatMap { it.getAllCareReportForms() } + listOfNotNull(measureForm.remark.careReportOrNull)
        }

        is SeniorCareForm.MeasureGroupForm.MeasureForm.NotDone -> listOfNotNull(measureForm.remark.careReportOrNull)

        is SeniorCareForm.MeasureGroupForm.MeasureForm.Postponement -> listOfNotNull(measureForm.remark?.careReportOrNull)

        is SeniorCareForm.MeasureGroupForm.MeasureForm.ResidentAbsent -> listOfNotNull(measureForm.remark.careReportOrNull)

        is SeniorCareForm.MeasureGroupForm.MeasureForm.Refused -> listOfNotNull(measureForm.remark.careReportOrNull)

        is SeniorCareForm.MeasureGroupForm.MeasureForm.NotNeeded -> listOfNotNull(measureForm.remark.careReportOrNull)
      }
    }
    else -> emptyList()
  }
}

class CareReportLogic(
    private val devicePropertiesManager: DevicePropertiesManager,
) {
    /**
     * Inputs to the care report matching decision, computed once per round by state().
     * careReportFormConfig always holds exactly one entry, under the care report form id.
     */
    data class State(
        val userFormFilter: UserFormFilter?,
        val isFallbackCareReportEligibleByLogicStatePhase: Boolean,
        val needCareReport: Boolean,

        val exclusiveFormActive: Boolean,

        val isCareReportClaimed: Boolean,

        val careReportFormConfig: Map<de.daldaro.core.shared.forms.FormId, InternalFormConfig.Form>,
    )

    data object SlotId {
        val text: de.daldaro.core.shared.forms.SlotId =
            "text".asSlotId()
        val importantForShiftTransition: de.daldaro.core.shared.forms.SlotId =
            "importantForShiftTransition".asSlotId()
        val importantForEmergency: de.daldaro.core.shared.forms.SlotId =
            "importantForEmergency".asSlotId()
        val importantFor24HourReport: de.daldaro.core.shared.forms.SlotId =
            "importantFor24HourReport".asSlotId()
        val categories: de.daldaro.core.shared.forms.SlotId =
            "categories".asSlotId()
        val documentedAt: de.daldaro.core.shared.forms.SlotId =
            "documentedAt".asSlotId()
    }

    object FormId {
        val CareReport: de.daldaro.core.shared.forms.FormId =
            "careReport".asFormId()
    }

    /**
     * Holds the follow-up actions of the current round. It is changed only through
     * setNextRoundState in setFollowUpActions and emptied by onSessionEnd.
     */
    private val followUpActions = MutableStateFlow<List<SeniorCareFollowUpAction>>(emptyList())

    val followUpStates: Flow<List<SeniorCareFollowUpAction>>
        get() = followUpActions

    /**
     * Replaces the care report's matching results with a single result and its source. The first
     * true rule wins: exclusive form active excludes; an explicit user filter includes or
     * excludes; a claim excludes; a forced report matches; a model match on the first result
     * matches; fallback eligibility in both phase and matching result matches; otherwise the form
     * is excluded. For example, a user INCLUDE filter while another form is exclusive still gives
     * Exclude with source CUSTOM.
     */
    fun getLogicFormFilter(
        state: State,
        isFallbackCareReportEligibleFromMatchingResult: Boolean,
        formMatchingResults: Map<de.daldaro.core.shared.forms.FormId, List<FormMatchingResult>>,
        defaultFocusPoint: FocusPoint,
    ): Map<de.daldaro.core.shared.forms.FormId, List<FormMatchingResult>> {
        return formMatchingResults.filterForm(
            FormId.CareReport,
        ) { results ->
            val (fallbackCareReportResult, fallbackCareReportSource) =
                when {
                    state.exclusiveFormActive -> FormMatchingResult.Result.Exclude to Form.Source.CUSTOM

                    state.userFormFilter != null ->
                        (
                            if (state.userFormFilter == UserFormFilter.INCLUDE) {
                                FormMatchingResult.Result.Match(defaultFocusPoint)
                            } else {
                                FormMatchingResult.Result.Exclude
                            }
                        ) to Form.Source.USER

                    state.isCareReportClaimed ->
                        FormMatchingResult.Result.Exclude to Form.Source.CUSTOM

                    state.needCareReport ->
                        FormMatchingResult.Result.Match(defaultFocusPoint) to Form.Source.CUSTOM

                    // Only the first existing result is inspected; an empty list falls through to
                    // the fallback rules.
                    results.firstOrNull()?.result is FormMatchingResult.Result.Match ->
                        FormMatchingResult.Result.Match(defaultFocusPoint) to Form.Source.MODEL

                    state.isFallbackCareReportEligibleByLogicStatePhase && isFallbackCareReportEligibleFromMatchingResult ->
                        FormMatchingResult.Result.Match(defaultFocusPoint) to Form.Source.CUSTOM

                    else ->
                        FormMatchingResult.Result.Exclude to Form.Source.NONE
                }

            results.setSingle(fallbackCareReportResult, fallbackCareReportSource)
        }
    }

    fun onSessionEnd() {
        followUpActions.value = emptyList()
    }

    /**
     * Returns a status string for the caller and null otherwise. Nothing happens without a
     * follow-up config. If no care report exists, the action list is set to empty. If any category
     * slot is still filling, the method returns the waiting status without touching the stored
     * actions. Otherwise the distinct categories of all care reports are mapped to configured
     * actions.
     */
    fun setFollowUpActions(
        formAIState: FormAI.ConsistentResult<*>,
        formStates: List<SeniorCareFormAI.SeniorCareFormState>,
        formConfig: SeniorCareFormConfig,
    ): String? {
        if (formConfig.followUpAction != null) {
            val careReportForms = formStates
                .flatMap { it.value.getAllCareReportForms() }

            val actions = if (careReportForms.isEmpty()) {
                emptyList()
            } else {
                val categorySlots = careReportForms.map { it.categories }

                val isGenerationInProgress = categorySlots.any { it.isFilling }

                // Returning early keeps the previous actions in place, so partially generated
                // categories never publish an incomplete action list.
                if (isGenerationInProgress) {
                    return "follow-up-actions-waiting-for-care-report-categories"
                }

                // Single slots contribute their value when present, multi slots all their values.
                // Duplicates are removed across reports, so one category shared by two reports
                // triggers its actions once. Two categories that list the same action still
                // produce it twice.
                val allCategories = categorySlots
                    .flatMap {
                        when (val value = it.value) {
                            is DictionarySlotValue.Single ->
                                listOfNotNull(
                                    it.value.getSingleDictionaryValueOrThrow(),
                                )

                            is DictionarySlotValue.Multi -> it.value.getMultiDictionaryValuesOrThrow()
                        }
                    }.distinct()

                // Categories without configured actions contribute nothing, via orEmpty.
                allCategories.flatMap { category ->
                    formConfig.followUpAction.careReportActions[category].orEmpty()
                        .map { action ->
                            when (action) {
                                is SeniorCareFormConfig.FollowUpAction.Action.Assessment ->
                                    SeniorCareFollowUpAction.Assessment(
                                        assessmentId = action.assessmentId,
                                    )

                                is SeniorCareFormConfig.FollowUpAction.Action.Measure ->
                                    SeniorCareFollowUpAction.Measure(
                                        measureConfig = action.measureConfig,
                                    )
                            }
                        }
                }
            }
            // "follow-up-actions-dirty" is reported only when setNextRoundState returns true for
            // the new list.
            if (followUpActions.setNextRoundState(actions)) {
                return "follow-up-actions-dirty"
            }
        }
        return null
    }

    /**
     * Reads the first care report entry and returns no state if there is none. extraState must
     * contain the care report form and instance 0, or getValue throws. A Match gives one state
     * built from the slots and the extra text. Exclude gives none, and a Suggestion throws because
     * care reports are never offered as suggestions.
     */
    fun getFormStates(
        formAIState: FormAI.ConsistentResult<*>,
        formConfig: SeniorCareFormConfig,
        extraState: Map<de.daldaro.core.shared.forms.FormId, Map<Int, UserStateManagement.FormState<ExtraValue>>>,
        selectedResidentId: String?,
        now: LocalDateTime,
    ): List<SeniorCareFormAI.SeniorCareFormState> {
        val form = formAIState.forms.getValue(FormId.CareReport).firstOrNull()
            ?: return emptyList()
        val extraForms = extraState.getValue(FormId.CareReport)

        return when (val instance = form.state) {
            is FormState.Match -> {
                val extraForm = extraForms.getValue(0)
                val value =
                    SeniorCareForm.CareReportForm.fromFormInstance(
                        instance,
                        extraForm,
                        formConfig.careReport,
                    )

                listOf(
                    SeniorCareFormAI.SeniorCareFormState(
                        value,
                        value.validate(formConfig, selectedResidentId, now),
                        instance.isFilling,
                        0,
                        instance.focusPoint,
                        false,
                    ),
                )
            }

            FormState.Exclude -> emptyList()
            is FormState.Suggestion -> error("Care report suggestions are not supported: $instance")
        }
    }

    /**
     * The shift transition model filling flag comes from a device property that defaults to false
     * when unset.
     */
    private fun getFormConfig(
        formConfig: SeniorCareFormConfig,
        now: LocalDateTime,
        promptConfiguration: PromptConfiguration,
        language: Language,
    ): Map<de.daldaro.core.shared.forms.FormId, InternalFormConfig.Form> =
        mapOf(
            FormId.CareReport to
                formConfig.getCareReportFormConfig(
                    now,
                    devicePropertiesManager.getBooleanDeviceProperty(
                        "IS_SHIFT_TRANSITION_CARE_REPORT_MODEL_FILLING_ENABLED_V2",
                        false,
                    ),
                    language,
                    promptConfiguration,
                ),
        )

    /**
     * Handles only the care report part of a user update, binding both setters to the care report
     * form id.
     */
    suspend fun setUserState(
        userState: UpdateUserState,
        setUserValue: suspend (de.daldaro.core.shared.forms.FormId, de.daldaro.core.shared.forms.SlotId, Value?) -> Unit,
        setExtraUserValue: suspend (de.daldaro.core.shared.forms.FormId, de.daldaro.core.shared.forms.SlotId, ExtraValue?) -> Unit,
    ) {
        userState.careReportForm?.let {
            setCareReportFormUserValue(
                it,
                setUserValue.withForm(FormId.CareReport),
                setExtraUserValue.withForm(FormId.CareReport),
            )
        }
    }

    /**
     * isCareReportClaimed is true if any claim is a care report claim. Fallback eligibility is the
     * negation of whether any other form matched in the logic state phase, and needCareReport
     * mirrors forceCareReport.
     */
    fun state(
        exclusiveFormActive: Boolean,
        claimedForms: List<MeasureLogic.Communication.Claim>,
        forceCareReport: Boolean,
        haveAnyOtherFormMatchedInLogicStatePhase: Boolean,
        formConfig: SeniorCareFormConfig,
        userFormFilters: Map<FormIdentifier, UserFormFilter>,
        now: LocalDateTime,
        promptConfiguration: PromptConfiguration,
        language: Language,
    ): State {
        val isClaimed = claimedForms.any {
            when (it) {
                is MeasureLogic.Communication.Claim.CareReport -> true
                else -> false
            }
        }

        val userFormFilter = userFormFilters[FormIdentifier.CareReport]
        return State(
            userFormFilter,
            !haveAnyOtherFormMatchedInLogicStatePhase,
            forceCareReport,
            exclusiveFormActive,
            isClaimed,
            getFormConfig(formConfig, now, promptConfiguration, language),
        )
    }

    companion object {
        /**
         * Rebuilds a CareReportForm from a matched instance. Without grammar correction and
         * inclusive speech, and unless expectTextSlot is set, the text comes from the extra state
         * as full text and is never filling. This mirrors getCareReportSlots, which then
         * configures the text slot as FullText. Flags whose feature is disabled read as false
         * without touching their slots.
         */
        fun SeniorCareForm.CareReportForm.Companion.fromFormInstance(
            formInstance: FormState.Match,
            extraState: UserStateManagement.FormState<ExtraValue>,
            formConfig: SeniorCareFormConfig.CareReport,
            expectTextSlot: Boolean = false,
        ): SeniorCareForm.CareReportForm {
            return SeniorCareForm.CareReportForm(
                text =
                    if (!formConfig.isGrammarCorrectionEnabled &&
                        !formConfig.isInclusiveSpeechEnabled &&
                        !expectTextSlot
                    ) {
                        SeniorCareForm.CareReportForm.TextSlot.Result(
                            value = extraState.slots.getFullText(SlotId.text),
                            isFilling = false,
                        )
                    } else {
                        formInstance.slots.getCareReportTextSlotState(SlotId.text)
                    },
                isImportantForShiftTransition = if (formConfig.isImportantForShiftTransitionEnabled) {
                    formInstance.slots.getBoolean(SlotId.importantForShiftTransition)
                } else {
                    false
                },
                isImportantForEmergency = if (formConfig.isImportantForEmergencyEnabled) {
                    formInstance.slots.getBoolean(SlotId.importantForEmergency)
                } else {
                    false
                },
                importantFor24HourReport = if (formConfig.is24HourReportEnabled) {
                    formInstance.slots.getBoolean(SlotId.importantFor24HourReport)
                } else {
                    false
                },
                categories =
                    formInstance.slots.assertSlotStateResult(SlotId.categories).let {
                        // A Single category config tolerates an empty slot. The multi branch
                        // dereferences the value with !!, so an empty multi category slot throws.
                        val dictionaryValue = if (formConfig.categories is DictionarySlotConfig.Single) {
                            DictionarySlotValue.Single(it.slot.value?.assertSingleDictionary())
                        } else {
                            DictionarySlotValue.Multi(it.slot.value!!.assertMultiDictionary())
                        }
                        SeniorCareForm.CareReportForm.CategorySlot(dictionaryValue, it.isFilling)
                    },
                documentedAt = formInstance.slots.getLocalDateTime(SlotId.documentedAt),
            )
        }

        /**
         * Wraps the slots with the care report prompt. The third argument is true for every
         * language except French, and the fourth is always false.
         */
        fun SeniorCareFormConfig.getCareReportFormConfig(
            now: LocalDateTime,
            isImportantForShiftTransitionModelFillingEnabled: Boolean,
            language: Language,
            promptConfiguration: PromptConfiguration,
        ): InternalFormConfig.Form = InternalFormConfig.Form(
            promptConfiguration.careReport.formPrompt,
            getCareReportSlots(
                now,
                isImportantForShiftTransitionModelFillingEnabled,
                language,
                promptConfiguration,
            ),
            language != Language.FR,
            false,
        )

        fun SeniorCareFormConfig.getCareReportSlots(
            now: LocalDateTime,
            isImportantForShiftTransitionModelFillingEnabled: Boolean,
            language: Language,
            promptConfiguration: PromptConfiguration,
        ): Map<de.daldaro.core.shared.forms.SlotId, InternalFormConfig.Form.Slot> {
            // Throws for DISABLED. In this function it is only called when grammar correction is
            // enabled.
            fun toGrammarCorrectionModel(strategy: SeniorCareFormConfig.CareReport.GrammarCorrectionStrategy): GrammarCorrectionFillingStrategy.Model =
                when (strategy) {
                    SeniorCareFormConfig.CareReport.GrammarCorrectionStrategy.DISABLED -> error("unreachable")
                    SeniorCareFormConfig.CareReport.GrammarCorrectionStrategy.LOCAL -> GrammarCorrectionFillingStrategy.Model.LOCAL
                    SeniorCareFormConfig.CareReport.GrammarCorrectionStrategy.REMOTE_V2 -> GrammarCorrectionFillingStrategy.Model.REMOTE_V2
                }

            // Throws for DISABLED. In this function it is only called when inclusive speech is
            // enabled.
            fun toInclusiveSpeechModel(strategy: SeniorCareFormConfig.CareReport.InclusiveSpeechStrategy): InclusiveSpeechFillingStrategy.Model =
                when (strategy) {
                    SeniorCareFormConfig.CareReport.InclusiveSpeechStrategy.DISABLED -> error("unreachable")
                    SeniorCareFormConfig.CareReport.InclusiveSpeechStrategy.REMOTE -> InclusiveSpeechFillingStrategy.Model.REMOTE
                }

            return buildMap {
                put(
                    SlotId.text,
                    InternalFormConfig.Form.Slot(
                        promptConfiguration.careReport.textSlotPrompt,
                        fillingStrategy = when {
                            // With both corrections enabled, a combined strategy is used instead
                            // of two separate ones, and each model is resolved from its configured
                            // strategy.
                            careReport.isGrammarCorrectionEnabled &&
                                careReport.isInclusiveSpeechEnabled -> GrammarCorrectionWithInclusiveSpeechFillingStrategy(
                                grammarModel = toGrammarCorrectionModel(careReport.grammarCorrectionStrategy),
                                inclusiveModel = toInclusiveSpeechModel(careReport.inclusiveSpeechStrategy),
                            )

                            careReport.isGrammarCorrectionEnabled -> GrammarCorrectionFillingStrategy(
                                toGrammarCorrectionModel(careReport.grammarCorrectionStrategy),
                            )

                            careReport.isInclusiveSpeechEnabled -> InclusiveSpeechFillingStrategy(
                                toInclusiveSpeechModel(careReport.inclusiveSpeechStrategy),
                            )

                            else -> NoopFillingStrategy
                        },
                        config = if (careReport.isGrammarCorrectionEnabled ||
                            careReport.isInclusiveSpeechEnabled
                        ) {
                            // A corrected text slot starts as empty text and is filled by the
                            // correction strategy. Without corrections the slot is FullText, and
                            // fromFormInstance then reads the text from the extra state.
                            InternalFormConfig.Form.Slot.Config.Text(Value.Text(""))
                        } else {
                            InternalFormConfig.Form.Slot.Config.FullText
                        },
                    ),
                )
                put(
                    SlotId.categories,
                    Builder.dictionarySlot(
                        promptConfiguration.careReport.categoriesPrompt,
                        promptConfiguration.careReport.categoriesPrompt,
                        careReport.categories,
                        if (careReport.isCategoriesModelFillingEnabled) {
                            // With model filling, German variants use similarity filling, French
                            // gets none, and every other language uses LLM filling grouped with
                            // the other care report slots.
                            if (language.isGermanVariant()) {
                                SimilarityFillingStrategy
                            } else if (language == Language.FR) {
                                NoopFillingStrategy
                            } else {
                                LLMFormFillingStrategy(
                                    "llm-form-filling",
                                    slotGroup = slotGroup(FormId.CareReport),
                                    useCase = "senior-care/care-report",
                                )
                            }
                        } else {
                            // Without model filling, the LLM still fills categories, but only when
                            // the config is single-choice with a default and at least one
                            // follow-up category is also a valid option. The option filter is
                            // those categories plus the default: options {a, b, c}, follow-up keys
                            // {b, x} and default a give the filter {b, a}.
                            val allowedDefaultOption =
                                (careReport.categories as? DictionarySlotConfig.Single)?.defaultValue
                            val allowedFollowUpActionCategories = (
                                followUpAction
                                    ?.careReportActions
                                    ?.keys
                                    ?.intersect(careReport.categories.options.keys)
                                ) ?: emptySet()
                            if (allowedDefaultOption == null || allowedFollowUpActionCategories.isEmpty()) {
                                NoopFillingStrategy
                            } else {
                                LLMFormFillingStrategy(
                                    "llm-form-filling",
                                    slotGroup = slotGroup(FormId.CareReport),
                                    optionFilter = allowedFollowUpActionCategories + allowedDefaultOption,
                                    useCase = "senior-care/care-report",
                                )
                            }
                        },
                    ),
                )

                // Added only when enabled. Model filling depends on the device property and
                // follows the same language split as categories: similarity for German variants,
                // none for French, LLM otherwise.
                if (careReport.isImportantForShiftTransitionEnabled) {
                    put(
                        SlotId.importantForShiftTransition,
                        PrimitiveFormLogic.isImportantForShiftTransitionSlot(
                            fillingStrategy = if (isImportantForShiftTransitionModelFillingEnabled) {
                                if (language.isGermanVariant()) {
                                    SimilarityFillingStrategy
                                } else if (language == Language.FR) {
                                    NoopFillingStrategy
                                } else {
                                    LLMFormFillingStrategy(
                                        "llm-form-filling",
                                        slotGroup = slotGroup(FormId.CareReport),
                                        useCase = "senior-care/care-report",
                                    )
                                }
                            } else {
                                NoopFillingStrategy
                            },
                            prompt =
                                promptConfiguration.careReport.importantForShiftHandoverPrompt,
                            defaultValue = careReport.isImportantForShiftTransitionDefault,
                        ),
                    )
                }

                // Starts as false and is only set by the user.
                if (this@getCareReportSlots.careReport.isImportantForEmergencyEnabled) {
                    put(
                        SlotId.importantForEmergency,
                        InternalFormConfig.Form.Slot(
                            promptConfiguration.careReport.importantForEmergencyPrompt,
                            fillingStrategy = NoopFillingStrategy,
                            config = InternalFormConfig.Form.Slot.Config.Boolean(
                                Value.Boolean(false),
                            ),
                        ),
                    )
                }

                // Starts as true and is only set by the user.
                if (this@getCareReportSlots.careReport.is24HourReportEnabled) {
                    put(
                        SlotId.importantFor24HourReport,
                        InternalFormConfig.Form.Slot(
                            promptConfiguration.careReport.important24HourReportPrompt,
                            fillingStrategy = NoopFillingStrategy,
                            config = InternalFormConfig.Form.Slot.Config.Boolean(
                                Value.Boolean(true),
                            ),
                        ),
                    )
                }

                // The documentedAt slot is always present and built from the configured
                // documentedAt setting, the current time and the language.
                put(
                    SlotId.documentedAt,
                    with(PrimitiveFormLogic) {
                        careReport.documentedAt.toDocumentedAtSlot(
                            now,
                            language,
                            slotGroup(FormId.CareReport),
                            promptConfiguration.careReport.documentedAtPrompt,
                        )
                    },
                )
            }
        }

        /**
         * Writes all six slots on every call and passes nulls through for fields missing from the
         * update. The text goes both into the form slot as text and into the extra state as full
         * text, so whichever source fromFormInstance reads under the current config reflects the
         * edit.
         */
        suspend fun setCareReportFormUserValue(
            careReportForm: UpdateUserState.UserCareReportForm,
            setUserValue: suspend (de.daldaro.core.shared.forms.SlotId, Value?) -> Unit,
            setExtraValue: suspend (de.daldaro.core.shared.forms.SlotId, ExtraValue?) -> Unit,
        ) {
            mapOf(
                SlotId.importantForShiftTransition to careReportForm.isImportantForShiftTransition.toBooleanValueOrNull(),
                SlotId.importantForEmergency to careReportForm.isImportantForEmergency.toBooleanValueOrNull(),
                SlotId.importantFor24HourReport to careReportForm.importantFor24HourReport.toBooleanValueOrNull(),
                SlotId.categories to careReportForm.categories.toFormSlotValueOrNull(),
                SlotId.documentedAt to careReportForm.documentedAt.toDateTimeValueOrNull(),
                SlotId.text to careReportForm.text.toTextValueOrNull(),
            ).forEach { (slot, value) ->
                setUserValue(slot, value)
            }

            mapOf(
                SlotId.text to careReportForm.text.toFullTextValueOrNull(),
            ).forEach { (slot, value) ->
                setExtraValue(slot, value)
            }
        }
    }
}
