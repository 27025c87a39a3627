/*
 * Builds the wound-development part of the senior-care form state. For a resident, each active
 * standalone wound gets its own form config. When wound speech is enabled and the text matches the
 * configured pattern, one wound-speech form is added whose options are the resident's matchable
 * wounds. state() combines the wounds matched in the previous round, held in a MutableStateFlow,
 * with the cached matchable-wounds lookup into a flow of Communication/State pairs.
 * getLogicFormFilter then forces the matching results of these forms, and matchAndSetActiveWounds
 * writes the filled wound-speech slot back into that state flow for the next round.
 * getWoundFormStates and setUserState map form slots to and from SeniorCareForm data, and they
 * expect the FormAI results and user state to contain a form for every active wound in the State.
 */
package de.daldaro.core.shared.forms.seniorcare.logic

import de.daldaro.core.shared.forms.asSlotId
import de.daldaro.core.shared.deviceproperties.getBooleanDeviceProperty
import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import de.daldaro.core.shared.forms.DictionarySlotValue
import de.daldaro.core.shared.forms.FormAI
import de.daldaro.core.shared.forms.FormMatchingResult
import de.daldaro.core.shared.forms.FormState
import de.daldaro.core.shared.forms.LLMFormFillingStrategy
import de.daldaro.core.shared.forms.NoopFillingStrategy
import de.daldaro.core.shared.forms.QAFillingStrategy
import de.daldaro.core.shared.forms.SimilarityFillingStrategy
import de.daldaro.core.shared.forms.SlotState
import de.daldaro.core.shared.forms.UserFormFilter
import de.daldaro.core.shared.forms.UserStateManagement
import de.daldaro.core.shared.forms.Value
import de.daldaro.core.shared.forms.asFormId
import de.daldaro.core.shared.forms.filterForm
import de.daldaro.core.shared.forms.getDictionarySlotValue
import de.daldaro.core.shared.forms.getLocalDateTime
import de.daldaro.core.shared.forms.getMultiDictionary
import de.daldaro.core.shared.forms.getNumberOrNull
import de.daldaro.core.shared.forms.getText
import de.daldaro.core.shared.forms.setNextRoundState
import de.daldaro.core.shared.forms.setSingle
import de.daldaro.core.shared.forms.toDateTimeValueOrNull
import de.daldaro.core.shared.forms.toFormSlotValueOrNull
import de.daldaro.core.shared.forms.toNumberValueOrNull
import de.daldaro.core.shared.forms.toTextValueOrNull
import de.daldaro.core.shared.forms.withPrefix
import de.daldaro.core.shared.forms.promptconfig.PromptConfiguration
import de.daldaro.core.shared.forms.seniorcare.SeniorCareFormAI
import de.daldaro.core.shared.forms.seniorcare.getFormMatchAtIndexOrThrow
import de.daldaro.core.shared.forms.seniorcare.datamodel.ExtraValue
import de.daldaro.core.shared.forms.seniorcare.datamodel.FormIdentifier
import de.daldaro.core.shared.forms.seniorcare.datamodel.InternalFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState
import de.daldaro.core.shared.forms.seniorcare.datamodel.WoundConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.getPhotos
import de.daldaro.core.shared.forms.seniorcare.datamodel.toPhotosValueOrNull
import de.daldaro.core.shared.forms.slotgroup.slotGroup
import de.daldaro.core.shared.tracing.Tracer
import de.daldaro.core.shared.util.FunctionCacheFlow
import de.daldaro.modelinference.focuspoint.FocusPoint
import de.daldaro.modelinference.llm.forms.PromptInfo
import de.daldaro.textprocessing.Language
import de.daldaro.textprocessing.UnitConfig
import de.daldaro.textprocessing.de.UnitDE
import de.daldaro.textprocessing.isGermanVariant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant

const val WOUND_PROPERTY_SLOT_PREFIX = "woundProperty_"

/**
 * Joins the prefix and the property id into one slot id.
 */
private fun getWoundPropertySlotKey(propertyId: String) =
    ("${WOUND_PROPERTY_SLOT_PREFIX}${propertyId}").asSlotId()

/**
 * Holds one piece of mutable state per instance: the wounds matched by wound speech.
 * devicePropertiesManager gates wound speech, and the lookup, tracer and scope feed the
 * matchableWounds cache.
 */
class WoundDevelopmentLogic(
    private val devicePropertiesManager: DevicePropertiesManager,
    getMatchableWounds: suspend (String) -> List<WoundConfig>?,
    tracer: Tracer,
    coroutineScope: CoroutineScope,
) {
    // Starts empty. It is written only by matchAndSetActiveWounds through setNextRoundState and is
    // observed by state(), so a new match list re-emits the whole wound state.
    private val matchedWoundsFromWoundSpeech = MutableStateFlow<List<WoundConfig>>(emptyList())

    // The prefix is added to every wound id by toWoundFormId, so each wound gets its own form next
    // to the single wound-speech form.
    object FormId {
        const val woundDevelopmentPrefix = "woundDevelopment"
        val WoundSpeech = "woundSpeech".asFormId()
    }

    // These slots are shared by every wound form, except wounds, which belongs only to the
    // wound-speech form. Photos are read from and written to extra user state, not form slots.
    object SlotId {
        val wounds = "wounds".asSlotId()

        val photos = "photos".asSlotId()
        val length = "length".asSlotId()
        val width = "width".asSlotId()
        val depth = "depth".asSlotId()
        val area = "area".asSlotId()
        val comment = "comment".asSlotId()

        val documentedAt = "documentedAt".asSlotId()
    }

    // Caches matchable wounds per ResidentFunctionCacheParams, starting from
    // ResidentFunctionCacheParams.initial with an empty list. A null resident id and a null lookup
    // result both give an empty list.
    internal val matchableWounds =
        FunctionCacheFlow<List<WoundConfig>, ResidentFunctionCacheParams>(
            ResidentFunctionCacheParams.initial,
            emptyList(),
            tracer,
            coroutineScope,
            "matchableWounds",
        ) {
            it.residentId?.let { residentId -> getMatchableWounds(residentId) } ?: emptyList()
        }

    // Produced by state(). isLoadingWounds is true while the matchable wounds are unknown, which
    // includes the case where no resident is selected. woundFormConfig holds one entry per active
    // standalone wound, plus the wound-speech form when isWoundSpeech is true.
    data class State(
        val isWoundSpeech: Boolean,
        val isLoadingWounds: Boolean,
        val initialWounds: List<WoundConfig>,
        val matchableWounds: List<WoundConfig>,
        val matchedWounds: List<WoundConfig>,
        val activeStandaloneWounds: List<WoundConfig>,
        val woundFormConfig: Map<de.daldaro.core.shared.forms.FormId, InternalFormConfig.Form>,
    )

    // hasMatched is true when wound speech produced at least one matched wound in this emission.
    data class Communication(
        val hasMatched: Boolean,
    )

    // Emits a new pair whenever matchedWoundsFromWoundSpeech changes or the matchable-wounds cache
    // emits. flatMapLatest drops the inner flow built for a superseded match list. All parameters
    // are captured once per call, so a changed text, filter, resident or time needs a new call.
    fun state(
        exclusiveFormActive: Boolean,
        claimedForms: List<MeasureLogic.Communication.Claim>,
        text: String,
        formConfig: SeniorCareFormConfig,
        userFormFilters: Map<FormIdentifier, UserFormFilter>,
        selectedResidentId: String?,
        initialWounds: List<WoundConfig>,
        now: LocalDateTime,
        woundDevelopmentPrompts: PromptConfiguration.WoundDevelopment,
        language: Language,
    ): Flow<Pair<Communication, State>> {
        /**
         * Collects the wound ids the user excluded. Only WoundDevelopment keys whose filter equals
         * EXCLUDE count; other form kinds and other filter values are ignored.
         */
        val filterExclude =
            userFormFilters
                .filterKeys {
                    it is FormIdentifier.WoundDevelopment
                }.mapKeys {
                    it.key as FormIdentifier.WoundDevelopment
                }.filterValues {
                    it == UserFormFilter.EXCLUDE
                }.keys
                .map { it.woundId }

        // Wound speech is only tried when no exclusive form is active and the text matches the wound pattern
        val isWoundSpeech = !exclusiveFormActive && text.isWoundSpeech(woundDevelopmentPrompts)

        /**
         * Collects the wound ids claimed through MeasureLogic. These wounds are removed from the
         * standalone wounds below.
         */
        val claimed =
            claimedForms
                .filterIsInstance<MeasureLogic.Communication.Claim.WoundDevelopment>()
                .map { it.woundId }
                .toSet()

        return matchedWoundsFromWoundSpeech.flatMapLatest { matchedWoundsFromWoundSpeech ->
            val matchableWoundsFlow =
                if (selectedResidentId != null) {
                    matchableWounds.get(
                        ResidentFunctionCacheParams(
                            now = now.toInstant(TimeZone.currentSystemDefault()),
                            residentId = selectedResidentId,
                        ),
                    ).map { it.value }
                } else {
                    flowOf(null)
                }
            // A null value means the lookup has no result yet. In that case no matches and no
            // standalone wounds are reported.
            matchableWoundsFlow.map { matchableWounds ->
                val isLoadingWounds = matchableWounds == null

                val matchedWounds =
                    buildList {
                        // Matches from the last round count only while the current text is still
                        // wound speech and the matchable wounds are loaded; otherwise hasMatched
                        // is false.
                        if (isWoundSpeech && !isLoadingWounds) {
                            addAll(matchedWoundsFromWoundSpeech)
                        }
                    }

                val activeStandaloneWounds =
                    buildList {
                        // Example: initial wounds A, B and C, with B excluded by the user and C
                        // claimed, leave only A active. While loading, the list stays empty, so no
                        // wound forms are configured.
                        if (!isLoadingWounds) {
                            addAll(
                                initialWounds.filter {
                                    it.woundId !in filterExclude &&
                                        it.woundId !in claimed
                                },
                            )
                        }
                    }
                // The config is rebuilt on every emission, so the wound-speech options always
                // follow the latest matchable wounds.
                val woundFormConfig =
                    getWoundFormConfig(
                        formConfig = formConfig,
                        activeWounds = activeStandaloneWounds,
                        isWoundSpeech = isWoundSpeech,
                        matchableWounds = matchableWounds ?: emptyList(),
                        now = now,
                        language = language,
                        woundDevelopmentPrompts = woundDevelopmentPrompts,
                    )

                Pair(
                    Communication(
                        hasMatched = matchedWounds.isNotEmpty(),
                    ),
                    State(
                        isWoundSpeech = isWoundSpeech,
                        isLoadingWounds = isLoadingWounds,
                        initialWounds = initialWounds,
                        matchableWounds = matchableWounds ?: emptyList(),
                        matchedWounds = matchedWounds,
                        activeStandaloneWounds = activeStandaloneWounds,
                        woundFormConfig = woundFormConfig,
                    ),
                )
            }
        }
    }

    // Returns an empty map when the senior-care config has no wound-development section, even if
    // wound speech is active. Otherwise each active wound maps to its own form under its prefixed
    // id. The wound-speech form is added only when isWoundSpeech is true. If two active wounds
    // share a wound id, associate keeps the config of the last one.
    internal fun getWoundFormConfig(
        formConfig: SeniorCareFormConfig,
        activeWounds: List<WoundConfig>,
        isWoundSpeech: Boolean,
        matchableWounds: List<WoundConfig>,
        now: LocalDateTime,
        language: Language,
        woundDevelopmentPrompts: PromptConfiguration.WoundDevelopment,
    ): Map<de.daldaro.core.shared.forms.FormId, InternalFormConfig.Form> {
        val woundDevelopmentFormConfig = formConfig.woundDevelopment ?: return emptyMap()

        val woundSpeechFormConfig =
            buildMap {
                if (isWoundSpeech) {
                    put(
                        FormId.WoundSpeech,
                        InternalFormConfig.Form(
                            prompt = woundDevelopmentPrompts.woundSpeechFormPrompt,
                            slots =
                                mapOf(
                                    SlotId.wounds to
                                        InternalFormConfig.Form.Slot(
                                            prompt = woundDevelopmentPrompts.woundSpeechSlotPrompt,
                                            fillingStrategy =
                                                if (language == Language.EN) {
                                                    LLMFormFillingStrategy(
                                                        taskName = "llm-form-filling",
                                                        slotGroup = slotGroup(FormId.WoundSpeech),
                                                        useCase = "senior-care/wounds",
                                                    )
                                                } else if (language == Language.FR) {
                                                    NoopFillingStrategy
                                                } else {
                                                    SimilarityFillingStrategy
                                                },
                                            config =
                                                InternalFormConfig.Form.Slot.Config.MultiDictionary(
                                                    options =
                                                        matchableWounds.associate {
                                                            it.woundId to it.semanticName()
                                                        },
                                                ),
                                        ),
                                ),
                            false,
                            false,
                        ),
                    )
                }
            }

        val distinctWoundForms =
            activeWounds
                .associate {
                    it.formId() to
                        it.getWoundFormConfig(
                            woundDevelopmentPrompts = woundDevelopmentPrompts,
                            formConfig = woundDevelopmentFormConfig,
                            now = now,
                            language = language,
                        )
                }

        // Wound forms and the wound-speech form share one map, keyed by form id.
        return distinctWoundForms + woundSpeechFormConfig
    }

    // Both the IS_WOUND_SPEECH_ENABLED device property, which defaults to false, and a match of
    // the text against woundPattern are needed.
    private fun String.isWoundSpeech(woundDevelopmentPrompts: PromptConfiguration.WoundDevelopment): Boolean {
        return devicePropertiesManager.getBooleanDeviceProperty(
            "IS_WOUND_SPEECH_ENABLED",
            false,
        ) &&
            woundDevelopmentPrompts.woundPattern.matches(this)
    }

    // Combines the form slots and the photos from extra state into the data for this wound.
    fun getWoundFormFromResult(
        wound: WoundConfig,
        formInstance: FormState.Match,
        extraState: UserStateManagement.FormState<ExtraValue>,
    ): SeniorCareForm.WoundDevelopmentForm {
        val data = getWoundDevelopmentDataFromForm(extraState, formInstance, wound.properties)
        return SeniorCareForm.WoundDevelopmentForm(wound, data)
    }

    // Returns one form state per active standalone wound, in list order, always using match index
    // 0 of that wound's form. The FormAI result and extraUserState must both hold an entry for
    // every such wound, otherwise the lookups throw.
    fun getWoundFormStates(
        formAIState: FormAI.ConsistentResult<SeniorCareFormAI.ConsistentState>,
        formConfig: SeniorCareFormConfig,
        woundState: State,
        extraUserState: Map<de.daldaro.core.shared.forms.FormId, Map<Int, UserStateManagement.FormState<ExtraValue>>>,
        selectedResidentId: String?,
        now: LocalDateTime,
    ): List<SeniorCareFormAI.SeniorCareFormState> {
        return woundState.activeStandaloneWounds.map { wound ->
            val formInstance = formAIState.forms.getValue(wound.formId()).getFormMatchAtIndexOrThrow(0)
            // A missing form key throws NoSuchElementException from getValue. A present form
            // without an entry at index 0 fails through error().
            val savedTarget =
                extraUserState.getValue(wound.formId()).get(0)
                    ?: error("Missing extra user state for wound form")
            val form = getWoundFormFromResult(wound, formInstance, savedTarget)
            // Reports the wound as auto-filled while its form match is still filling.
            val isAutoFilled = formInstance.isFilling
            val relevantFocusPoint = formInstance.focusPoint
            // Compared by wound id, so a wound counts as initial even if its config object differs
            // from the one passed in.
            val isInitialWound = woundState.initialWounds.any { it.woundId == wound.woundId }

            val validation =
                form.validate(
                    formConfig,
                    selectedResidentId,
                    now,
                )

            SeniorCareFormAI.SeniorCareFormState(
                form,
                validation,
                isAutoFilled,
                0,
                relevantFocusPoint,
                isInitialWound,
            )
        }
    }

    // Starts from results in which the wound-speech form is forced to a single Match at
    // defaultFocusPoint when wound speech is active, or to Exclude otherwise. It then folds over
    // the active wounds and forces each wound form to a single Match. That match's focus point is
    // semantic on the wound's name, under the key "senior-care/wound-name".
    fun getLogicFormFilter(
        woundState: State,
        results: Map<de.daldaro.core.shared.forms.FormId, List<FormMatchingResult>>,
        defaultFocusPoint: FocusPoint,
    ): Map<de.daldaro.core.shared.forms.FormId, List<FormMatchingResult>> {
        return woundState.activeStandaloneWounds.fold(
            results.filterForm(FormId.WoundSpeech) {
                it.setSingle(
                    if (woundState.isWoundSpeech) {
                        FormMatchingResult.Result.Match(defaultFocusPoint)
                    } else {
                        FormMatchingResult.Result.Exclude
                    },
                )
            },
        ) { filteredMatches, wound ->
            filteredMatches.filterForm(wound.formId()) {
                it.setSingle(
                    FormMatchingResult.Result.Match(
                        FocusPoint.semantic(
                            mapOf("senior-care/wound-name" to wound.semanticName()),
                        ),
                    ),
                )
            }
        }
    }

    // Returns false without touching the state while the wound-speech form is still filling.
    // Otherwise it maps each selected wound id back to its WoundConfig and passes the list to
    // setNextRoundState, returning that call's result. When wound speech is off the list is empty,
    // which replaces any earlier matches.
    fun matchAndSetActiveWounds(
        woundState: State,
        formAIState: FormAI.ConsistentResult<*>,
    ): Boolean {
        val matchedWounds =
            if (woundState.isWoundSpeech) {
                formAIState.forms.getValue(FormId.WoundSpeech).getFormMatchAtIndexOrThrow(0).let { formInstance ->
                    // Nothing to update if the form is still filling
                    if (formInstance.isFilling) {
                        return false
                    }

                    formInstance.slots.getMultiDictionary(SlotId.wounds).map { woundId ->
                        // Find wound in matchableWounds collection
                        woundState.matchableWounds.single { it.woundId == woundId }
                    }
                }
            } else {
                emptyList()
            }
        return matchedWoundsFromWoundSpeech.setNextRoundState(matchedWounds)
    }

    // Does nothing when the update carries no wound-development form. Otherwise it binds both
    // setters to the wound's prefixed form id and delegates to setWoundUserState.
    suspend fun setUserState(
        userState: UpdateUserState,
        setFormUserValue: suspend (de.daldaro.core.shared.forms.FormId, de.daldaro.core.shared.forms.SlotId, Value?) -> Unit,
        setExtraUserValue: suspend (de.daldaro.core.shared.forms.FormId, de.daldaro.core.shared.forms.SlotId, ExtraValue?) -> Unit,
    ) {
        val woundDevelopmentForm = userState.woundDevelopmentForm ?: return
        val formId = woundDevelopmentForm.woundId.toWoundFormId()
        val woundDevelopmentFormData = woundDevelopmentForm.data

        setWoundUserState(
            woundDevelopmentForm = woundDevelopmentFormData,
            setFormUserValue = { slotId, value -> setFormUserValue(formId, slotId, value) },
            setExtraUserValue = { slotId, value -> setExtraUserValue(formId, slotId, value) },
        )
    }

    companion object {
        /**
         * Config building, filtering and state lookups all derive a wound's form id through this
         * function, so they agree on the key.
         */
        private fun WoundConfig.formId(): de.daldaro.core.shared.forms.FormId = woundId.toWoundFormId()

        private fun WoundConfig.semanticName(): String {
            // Example: typeName "Pressure ulcer" with locations ["heel", "left"] gives "Pressure
            // ulcer heel, left".
            return "$typeName ${locations.joinToString(", ")}"
        }

        private fun String.toWoundFormId(): de.daldaro.core.shared.forms.FormId =
            asFormId().withPrefix(FormId.woundDevelopmentPrefix)

        /**
         * Reads the numbers, text and date from form slots and the photos from extra state. With
         * an empty property list, all() is true and the properties become an empty Value map
         * rather than RetryableError.
         */
        fun getWoundDevelopmentDataFromForm(
            extraState: UserStateManagement.FormState<ExtraValue>,
            formInstance: FormState.Match,
            properties: List<WoundConfig.WoundProperty>,
        ): SeniorCareForm.WoundDevelopmentForm.WoundDevelopmentData {
            // We need all relevant slots to have a final result.
            // Otherwise, the properties are reported as a retryable error.
            val allSlotsResult =
                properties.all { formInstance.slots[it.id.woundPropertySlotKey] is SlotState.Result }

            val woundProperties =
                if (allSlotsResult) {
                    SeniorCareForm.WoundDevelopmentForm.Properties.Value(
                        properties.associate {
                            it.id to
                                formInstance.slots.getDictionarySlotValue(
                                    it.id.woundPropertySlotKey,
                                    !it.isMultiSelect,
                                )
                        },
                    )
                } else {
                    SeniorCareForm.WoundDevelopmentForm.Properties.RetryableError
                }

            return SeniorCareForm.WoundDevelopmentForm.WoundDevelopmentData(
                photos = extraState.slots.getPhotos(SlotId.photos),
                length = formInstance.slots.getNumberOrNull(SlotId.length),
                width = formInstance.slots.getNumberOrNull(SlotId.width),
                depth = formInstance.slots.getNumberOrNull(SlotId.depth),
                area = formInstance.slots.getNumberOrNull(SlotId.area),
                comment = formInstance.slots.getText(SlotId.comment),
                documentedAt = formInstance.slots.getLocalDateTime(SlotId.documentedAt),
                properties = woundProperties,
            )
        }

        /**
         * Builds the slot map for one wound form: four number slots, a comment slot, documentedAt,
         * photos and one dictionary slot per wound property. Defaults come from previousValues
         * when present. Filling strategies depend on the language, and for property slots also on
         * formConfig.
         */
        fun getWoundDevelopmentFormSlots(
            woundDevelopmentPrompts: PromptConfiguration.WoundDevelopment,
            properties: List<WoundConfig.WoundProperty>,
            formConfig: SeniorCareFormConfig.WoundDevelopment,
            now: LocalDateTime,
            formId: de.daldaro.core.shared.forms.FormId,
            language: Language,
            previousValues: WoundConfig.PreviousValues? = null,
        ): Map<de.daldaro.core.shared.forms.SlotId, InternalFormConfig.Form.Slot> {
            val numberSlots =
                mapOf(
                    SlotId.length to
                        InternalFormConfig.Form.Slot(
                            prompt = woundDevelopmentPrompts.length,
                            fillingStrategy =
                                if (language.isGermanVariant() || language == Language.FR) {
                                    QAFillingStrategy
                                } else {
                                    LLMFormFillingStrategy(
                                        taskName = "llm-form-filling",
                                        slotGroup = slotGroup(formId),
                                        useCase = "senior-care/wounds",
                                    )
                                },
                            config =
                                InternalFormConfig.Form.Slot.Config.Number(
                                    unit =
                                        UnitConfig(
                                            type = UnitConfig.UnitType.DISTANCE,
                                            target = formConfig.widthLengthUnit,
                                        ),
                                    decimalPlaces = formConfig.length.decimalPlaces,
                                    defaultValue = previousValues?.length?.let { Value.Number(it.toDouble()) },
                                ),
                        ),
                    SlotId.width to
                        InternalFormConfig.Form.Slot(
                            prompt = woundDevelopmentPrompts.width,
                            fillingStrategy =
                                if (language.isGermanVariant() || language == Language.FR) {
                                    QAFillingStrategy
                                } else {
                                    LLMFormFillingStrategy(
                                        taskName = "llm-form-filling",
                                        slotGroup = slotGroup(formId),
                                        useCase = "senior-care/wounds",
                                    )
                                },
                            config =
                                InternalFormConfig.Form.Slot.Config.Number(
                                    unit =
                                        UnitConfig(
                                            type = UnitConfig.UnitType.DISTANCE,
                                            target = formConfig.widthLengthUnit,
                                        ),
                                    decimalPlaces = formConfig.width.decimalPlaces,
                                    defaultValue = previousValues?.width?.let { Value.Number(it.toDouble()) },
                                ),
                        ),
                    SlotId.depth to
                        InternalFormConfig.Form.Slot(
                            prompt = woundDevelopmentPrompts.depth,
                            fillingStrategy =
                                if (language.isGermanVariant() || language == Language.FR) {
                                    QAFillingStrategy
                                } else {
                                    LLMFormFillingStrategy(
                                        taskName = "llm-form-filling",
                                        slotGroup = slotGroup(formId),
                                        useCase = "senior-care/wounds",
                                    )
                                },
                            config =
                                // Depth is always recorded in millimeters.
                                InternalFormConfig.Form.Slot.Config.Number(
                                    unit =
                                        UnitConfig(
                                            type = UnitConfig.UnitType.DISTANCE,
                                            target = UnitDE.Distance.mm,
                                        ),
                                    defaultValue = previousValues?.depth?.let { Value.Number(it.toDouble()) },
                                ),
                        ),
                    SlotId.area to
                        InternalFormConfig.Form.Slot(
                            prompt = woundDevelopmentPrompts.area,
                            fillingStrategy =
                                if (language.isGermanVariant() || language == Language.FR) {
                                    QAFillingStrategy
                                } else {
                                    LLMFormFillingStrategy(
                                        taskName = "llm-form-filling",
                                        slotGroup = slotGroup(formId),
                                        useCase = "senior-care/wounds",
                                    )
                                },
                            config =
                                InternalFormConfig.Form.Slot.Config.Number(
                                    unit =
                                        UnitConfig(
                                            type = UnitConfig.UnitType.AREA,
                                            target = formConfig.areaUnit,
                                        ),
                                    decimalPlaces = formConfig.area.decimalPlaces,
                                    defaultValue = previousValues?.area?.let { Value.Number(it.toDouble()) },
                                ),
                        ),
                )

            val textSlots =
                mapOf(
                    SlotId.comment to
                        InternalFormConfig.Form.Slot(
                            prompt = woundDevelopmentPrompts.comment,
                            fillingStrategy =
                                if (language.isGermanVariant() || language == Language.FR) {
                                    NoopFillingStrategy
                                } else {
                                    LLMFormFillingStrategy(
                                        taskName = "llm-form-filling",
                                        slotGroup = slotGroup(formId),
                                        useCase = "senior-care/wounds",
                                    )
                                },
                            config = InternalFormConfig.Form.Slot.Config.Text(defaultValue = Value.Text(previousValues?.comment ?: "")),
                            isRequired = formConfig.isCommentRequired,
                        ),
                )

            val documentedAt =
                mapOf(
                    SlotId.documentedAt to
                        with(PrimitiveFormLogic) {
                            formConfig.documentedAt.toDocumentedAtSlot(
                                now = now,
                                language = language,
                                slotGroup = slotGroup(formId),
                                prompt = woundDevelopmentPrompts.documentedAt,
                            )
                        },
                )

            val photos =
                mapOf(
                    SlotId.photos to
                        InternalFormConfig.Form.Slot(
                            prompt = woundDevelopmentPrompts.photos,
                            // Photos are not filled from speech.
                            fillingStrategy = NoopFillingStrategy,
                            config = InternalFormConfig.Form.Slot.Config.Photos,
                        ),
                )

            // Each property becomes one slot keyed by woundPropertySlotKey. A multi-select
            // property gets a MultiDictionary whose default is an empty selection when there is no
            // previous value. A single-select property gets a Dictionary with a null default in
            // that case.
            val woundPropertyForms =
                properties
                    .associate {
                        val woundPropertyConfig =
                            if (it.isMultiSelect) {
                                // Example: a multi-select property whose previous value is a
                                // Single fails require with IllegalArgumentException, which aborts
                                // building the whole slot map.
                                val value =
                                    previousValues?.propertyValues?.get(it.id)?.let { propertyValue ->
                                        // A previous value must match the property's selection type.
                                        require(propertyValue is DictionarySlotValue.Multi)
                                        propertyValue
                                    }

                                InternalFormConfig.Form.Slot.Config.MultiDictionary(
                                    options = it.options,
                                    defaultValue = Value.MultiDictionary(value?.values ?: emptyList()),
                                )
                            } else {
                                val value =
                                    previousValues?.propertyValues?.get(it.id)?.let { propertyValue ->
                                        // A previous value must match the property's selection type.
                                        require(propertyValue is DictionarySlotValue.Single)
                                        propertyValue
                                    }

                                InternalFormConfig.Form.Slot.Config.Dictionary(
                                    options = it.options,
                                    defaultValue = value?.let { v -> Value.SingleDictionary(v.value) },
                                )
                            }

                        it.id.woundPropertySlotKey to
                            InternalFormConfig.Form.Slot(
                                prompt = it.name,
                                fillingStrategy =
                                    if (formConfig.isPropertiesLlmFillingEnabled && language != Language.FR) {
                                        val noValueFallbackStrategyName =
                                            if (language.isGermanVariant()) {
                                                "assessment-filling"
                                            } else {
                                                "llm-form-filling"
                                            }
                                        LLMFormFillingStrategy(
                                            taskName = noValueFallbackStrategyName,
                                            overrideFormPrompt = PromptInfo(woundDevelopmentPrompts.formPrompt, formId.value),
                                            slotGroup = slotGroup(formId),
                                            useCase = "senior-care/wounds",
                                        )
                                    } else {
                                        NoopFillingStrategy
                                    },
                                config = woundPropertyConfig,
                            )
                    }

            // The slot ids of the parts do not overlap, since property slots carry their own
            // prefix.
            return numberSlots + textSlots + documentedAt + photos + woundPropertyForms
        }

        /**
         * Wraps the slots in a form using the wound form prompt. The form id comes from formId(),
         * so slot groups match the key used in getWoundFormConfig.
         */
        fun WoundConfig.getWoundFormConfig(
            woundDevelopmentPrompts: PromptConfiguration.WoundDevelopment,
            formConfig: SeniorCareFormConfig.WoundDevelopment,
            now: LocalDateTime,
            language: Language,
        ): InternalFormConfig.Form {
            return InternalFormConfig.Form(
                prompt = woundDevelopmentPrompts.formPrompt,
                slots =
                    getWoundDevelopmentFormSlots(
                        woundDevelopmentPrompts = woundDevelopmentPrompts,
                        properties = properties,
                        formConfig = formConfig,
                        now = now,
                        formId = formId(),
                        language = language,
                        previousValues = previousValues,
                    ),
                false,
                false,
            )
        }

        /**
         * On every call, writes each number, text and date slot with whatever the ...OrNull
         * conversion returns, which may be null. At most one property slot is written: the one
         * carried in property. Form slots are written before the photos extra slot, and each
         * setter call is awaited in turn.
         */
        suspend fun setWoundUserState(
            woundDevelopmentForm: UpdateUserState.UserWoundDevelopmentForm.UserWoundDevelopmentFormData,
            setFormUserValue: suspend (de.daldaro.core.shared.forms.SlotId, Value?) -> Unit,
            setExtraUserValue: suspend (de.daldaro.core.shared.forms.SlotId, ExtraValue?) -> Unit,
        ) {
            val formUserStates =
                buildMap {
                    putAll(
                        buildMap {
                            // The destructured id is turned into the same slot key that
                            // getWoundDevelopmentFormSlots used for that property.
                            woundDevelopmentForm.property?.let { (id, value) ->
                                put(
                                    id.woundPropertySlotKey,
                                    value.toFormSlotValueOrNull(),
                                )
                            }
                        },
                    )
                    putAll(
                        mapOf(
                            SlotId.length to woundDevelopmentForm.length.toNumberValueOrNull(),
                            SlotId.width to woundDevelopmentForm.width.toNumberValueOrNull(),
                            SlotId.depth to woundDevelopmentForm.depth.toNumberValueOrNull(),
                            SlotId.area to woundDevelopmentForm.area.toNumberValueOrNull(),
                            SlotId.comment to woundDevelopmentForm.comment.toTextValueOrNull(),
                            SlotId.documentedAt to woundDevelopmentForm.documentedAt.toDateTimeValueOrNull(),
                        ),
                    )
                }
            for ((slotId, value) in formUserStates) {
                setFormUserValue(slotId, value)
            }

            val extraUserStates =
                mapOf(
                    SlotId.photos to woundDevelopmentForm.photos.toPhotosValueOrNull(),
                )
            for ((slotId, value) in extraUserStates) {
                setExtraUserValue(slotId, value)
            }
        }
    }
}

/**
 * Gives "woundProperty-" followed by the id value, so the value "exudate" yields
 * "woundProperty-exudate". Property slots are both built and read through this key, which keeps
 * the two in step.
 */
private val WoundConfig.WoundProperty.Id.woundPropertySlotKey: de.daldaro.core.shared.forms.SlotId
    get() = "woundProperty-$value".asSlotId()
