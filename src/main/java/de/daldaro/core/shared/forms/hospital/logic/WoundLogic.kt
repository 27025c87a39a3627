/*
 * Drives the wound-development forms of the hospital form AI: it derives a per-resident wound
 * State, builds one form config per active wound plus an optional speech form for picking wounds,
 * steers form matching, and reads filled forms back into WoundDevelopmentForm values. The shared
 * mutable piece is matchedWoundsFromWoundSpeech. matchAndSetActiveWounds writes it after the
 * speech form is filled, and state() re-derives its State flow from it through transformLatest.
 * The State from state() is the input expected by getLogicFormFilter, getWoundFormStates and
 * matchAndSetActiveWounds, so the form ids registered in woundFormConfig must match the ones those
 * methods look up.
 */
package de.daldaro.core.shared.forms.hospital.logic

import de.daldaro.core.shared.forms.asSlotId
import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import de.daldaro.core.shared.deviceproperties.getBooleanDeviceProperty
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
import de.daldaro.core.shared.forms.assertSlotStateExists
import de.daldaro.core.shared.forms.filterForm
import de.daldaro.core.shared.forms.getDictionarySlotValue
import de.daldaro.core.shared.forms.getLocalDateTime
import de.daldaro.core.shared.forms.getMultiDictionary
import de.daldaro.core.shared.forms.getNumberOrNull
import de.daldaro.core.shared.forms.getText
import de.daldaro.core.shared.forms.hospital.HospitalFormAI
import de.daldaro.core.shared.forms.hospital.getFormMatchAtIndexOrThrow
import de.daldaro.core.shared.forms.hospital.datamodel.ExtraValue
import de.daldaro.core.shared.forms.hospital.datamodel.FormIdentifier
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormConfig
import de.daldaro.core.shared.forms.hospital.datamodel.InternalFormConfig
import de.daldaro.core.shared.forms.hospital.datamodel.UpdateUserState
import de.daldaro.core.shared.forms.hospital.datamodel.WoundConfig
import de.daldaro.core.shared.forms.hospital.datamodel.getPhotos
import de.daldaro.core.shared.forms.hospital.datamodel.toPhotosValueOrNull
import de.daldaro.core.shared.forms.hospital.datamodel.withForm
import de.daldaro.core.shared.forms.setNextRoundState
import de.daldaro.core.shared.forms.setSingle
import de.daldaro.core.shared.forms.slotgroup.SlotGroup
import de.daldaro.core.shared.forms.toDateTimeValueOrNull
import de.daldaro.core.shared.forms.toFormSlotValueOrNull
import de.daldaro.core.shared.forms.toNumberValueOrNull
import de.daldaro.core.shared.forms.toTextValueOrNull
import de.daldaro.core.shared.forms.withPrefix
import de.daldaro.core.shared.tracing.Tracer
import de.daldaro.core.shared.util.FunctionCacheFlow
import de.daldaro.modelinference.focuspoint.FocusPoint
import de.daldaro.modelinference.llm.forms.PromptInfo
import de.daldaro.textprocessing.UnitConfig
import de.daldaro.textprocessing.de.UnitDE
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant

/**
 * Joined with a property id by getWoundPropertySlotKey, so id "7" yields slot "woundProperty_7";
 * the form config, the form reader and the user-state writer all rely on this one key scheme.
 */
const val WOUND_PROPERTY_SLOT_PREFIX = "woundProperty_"

fun getWoundPropertySlotKey(propertyId: WoundConfig.WoundProperty.Id) = ("${WOUND_PROPERTY_SLOT_PREFIX}${propertyId.value}").asSlotId()

@Suppress("ktlint:standard:max-line-length")
class WoundLogic(
    private val devicePropertiesManager: DevicePropertiesManager,
    getMatchableWounds: suspend (patientId: String) -> List<WoundConfig>,
    tracer: Tracer,
    coroutineScope: CoroutineScope,
) {
    // German prompt text for the speech form itself; woundSpeechSlotPrompt below is the prompt of
    // its single wound selection slot.
    private val woundSpeechFormPrompt = "Wunde"

    private val woundSpeechSlotPrompt = "Wunden"

    // shouldShowFallbackCareReport is true exactly when no active standalone wound remains after
    // filtering.
    data class Communication(
        val shouldShowFallbackCareReport: Boolean,
    )

    // matchedWounds are the initial plus speech-matched wounds of the selected resident,
    // deduplicated and minus user exclusions; activeStandaloneWounds further drop wounds claimed
    // by measure forms, and only these get a form in woundFormConfig.
    data class State(
        val isWoundSpeech: Boolean,
        val isLoadingWounds: Boolean,
        val initialWounds: List<WoundConfig>,
        val matchableWounds: List<WoundConfig>,
        val matchedWounds: List<WoundConfig>,
        val activeStandaloneWounds: List<WoundConfig>,
        val woundFormConfig: Map<de.daldaro.core.shared.forms.FormId, InternalFormConfig.Form>,
    )

    // Wounds chosen through the speech form; state() reacts to each new list, and
    // matchAndSetActiveWounds is its only writer here.
    private val matchedWoundsFromWoundSpeech = MutableStateFlow(emptyList<WoundConfig>())

    // woundDevelopmentPrefix is joined to each wound id to give every wound its own form id, while
    // WoundSpeech is a single shared form.
    object FormId {
        const val woundDevelopmentPrefix = "woundDevelopment"
        val WoundSpeech = ("woundSpeech").asFormId()
    }

    // photos lives in the extra user state, while every other id here names a regular form slot.
    object SlotId {
        val wounds = ("wounds").asSlotId()
        val photos = ("photos").asSlotId()
        val length = ("length").asSlotId()
        val width = ("width").asSlotId()
        val depth = ("depth").asSlotId()
        val area = ("area").asSlotId()
        val comment = ("comment").asSlotId()
        val documentedAt = ("documentedAt").asSlotId()
    }

    companion object {
        /**
         * The same id scheme is used when building configs, filtering results, reading states and
         * writing user values, which keeps those lookups in step.
         */
        private fun WoundConfig.formId() = woundId.toWoundFormId()

        /**
         * Label such as "Ulcus Ferse, links" for typeName "Ulcus" and locations [Ferse, links];
         * used as the option text in the speech slot and as the semantic focus point name.
         */
        private fun WoundConfig.semanticName() = "$typeName ${locations.joinToString(", ")}"

        private fun String.toWoundFormId(): de.daldaro.core.shared.forms.FormId = asFormId().withPrefix(FormId.woundDevelopmentPrefix)

        /**
         * Builds the development form for one wound: fixed measurement, comment, time and photo
         * slots plus one dictionary slot per wound property. Defaults come from the wound's
         * previous values where present, so a new entry starts from the last documentation, and
         * documentedAt starts at now.
         */
        fun WoundConfig.getWoundFormConfig(
            formConfig: HospitalFormConfig.WoundDevelopment,
            now: LocalDateTime,
        ) = InternalFormConfig.Form(
            prompt = "Wundverlauf",
            slots =
                mapOf(
                    SlotId.length to
                        InternalFormConfig.Form.Slot(
                            prompt = "Länge",
                            fillingStrategy = QAFillingStrategy,
                            config =
                                InternalFormConfig.Form.Slot.Config.Number(
                                    unit = UnitConfig(UnitConfig.UnitType.DISTANCE, formConfig.widthLengthUnit),
                                    defaultValue = previousValues?.length?.let { Value.Number(it.toDouble()) },
                                ),
                        ),
                    SlotId.width to
                        InternalFormConfig.Form.Slot(
                            prompt = "Breite",
                            fillingStrategy = QAFillingStrategy,
                            config =
                                InternalFormConfig.Form.Slot.Config.Number(
                                    unit = UnitConfig(UnitConfig.UnitType.DISTANCE, formConfig.widthLengthUnit),
                                    defaultValue = previousValues?.width?.let { Value.Number(it.toDouble()) },
                                ),
                        ),
                    SlotId.depth to
                        InternalFormConfig.Form.Slot(
                            prompt = "Tiefe",
                            fillingStrategy = QAFillingStrategy,
                            config =
                                InternalFormConfig.Form.Slot.Config.Number(
                                    unit = UnitConfig(UnitConfig.UnitType.DISTANCE, UnitDE.Distance.mm),
                                    defaultValue = previousValues?.depth?.let { Value.Number(it.toDouble()) },
                                ),
                        ),
                    SlotId.area to
                        InternalFormConfig.Form.Slot(
                            prompt = "Fläche",
                            fillingStrategy = QAFillingStrategy,
                            config =
                                InternalFormConfig.Form.Slot.Config.Number(
                                    unit = UnitConfig(UnitConfig.UnitType.AREA, formConfig.areaUnit),
                                    defaultValue = previousValues?.area?.let { Value.Number(it.toDouble()) },
                                ),
                        ),
                    SlotId.comment to
                        InternalFormConfig.Form.Slot(
                            prompt = "Bemerkung",
                            fillingStrategy = NoopFillingStrategy,
                            config =
                                InternalFormConfig.Form.Slot.Config.Text(
                                    defaultValue = Value.Text(previousValues?.comment ?: ""),
                                ),
                        ),
                    SlotId.documentedAt to
                        InternalFormConfig.Form.Slot(
                            prompt = "Dokumentationszeitpunkt",
                            fillingStrategy =
                                if (formConfig.documentedAt.isModelFillingEnabled) {
                                    // Whether the model may fill the documentation time is a
                                    // config switch; otherwise the default of now stays until the
                                    // user changes it.
                                    QAFillingStrategy
                                } else {
                                    NoopFillingStrategy
                                },
                            config =
                                InternalFormConfig.Form.Slot.Config.DateTime(
                                    defaultValue = Value.DateTime(now),
                                    range = formConfig.documentedAt.range,
                                ),
                        ),
                    SlotId.photos to
                        InternalFormConfig.Form.Slot(
                            prompt = "Fotos",
                            fillingStrategy = NoopFillingStrategy,
                            config = InternalFormConfig.Form.Slot.Config.Photos,
                        ),
                ) +
                properties.associate { property ->
                    getWoundPropertySlotKey(property.id) to
                        InternalFormConfig.Form.Slot(
                            prompt = property.name,
                            fillingStrategy =
                                if (formConfig.isPropertiesLlmFillingEnabled) {
                                    // All property slots share one slot group and prompt id, so
                                    // they go to the model together as one assessment task for
                                    // this wound.
                                    LLMFormFillingStrategy(
                                        taskName = "assessment-filling",
                                        overrideFormPrompt =
                                            PromptInfo(
                                                prompt = "Wundverlauf",
                                                promptIdentifier = formId().value,
                                            ),
                                        slotGroup = SlotGroup("woundProperties"),
                                        useCase = "hospital/wounds",
                                    )
                                } else {
                                    NoopFillingStrategy
                                },
                            config =
                                if (property.isMultiSelect) {
                                    // The slot type follows isMultiSelect; a stored previous value
                                    // of the other kind makes require throw
                                    // IllegalArgumentException while the config is built.
                                    InternalFormConfig.Form.Slot.Config.MultiDictionary(
                                        options = property.options,
                                        defaultValue =
                                            Value.MultiDictionary(
                                                previousValues?.propertyValues?.get(property.id)
                                                    ?.let {
                                                        // Guards that a multi-select property's stored value
                                                        // is a Multi; with no stored value the default is an
                                                        // empty selection.
                                                        require(it is DictionarySlotValue.Multi)
                                                        it
                                                    }?.values ?: emptyList(),
                                            ),
                                    )
                                } else {
                                    InternalFormConfig.Form.Slot.Config.Dictionary(
                                        options = property.options,
                                        defaultValue =
                                            previousValues?.propertyValues?.get(property.id)
                                                ?.let {
                                                    // Guards that a single-select property's stored
                                                    // value is a Single; with no stored value the slot
                                                    // gets no default.
                                                    require(it is DictionarySlotValue.Single)
                                                    it
                                                }?.let { Value.SingleDictionary(it.value) },
                                    )
                                },
                        )
                },
            false,
            false,
        )
    }

    // Both conditions must hold: the device flag, which is off by default, and the text containing
    // "wunde" in any case, so "Wunden" matches; matches needs a full match, hence the .* on both
    // sides.
    private fun isWoundSpeech(text: String) =
        devicePropertiesManager.getBooleanDeviceProperty(
            "IS_WOUND_SPEECH_ENABLED",
            false,
        ) &&
            text.matches(
                Regex(
                    pattern = ".*wunde.*",
                    option = RegexOption.IGNORE_CASE,
                ),
            )

    // Cached loader of the wounds a patient could be matched to; with no patient id it yields an
    // empty list without calling getMatchableWounds, and state() reads each emission's value and
    // isDirty flag.
    internal val matchableWounds =
        FunctionCacheFlow(
            initialParameter = PatientFunctionCacheParams.initial,
            initialValue = emptyList(),
            tracer = tracer,
            coroutineScope = coroutineScope,
            name = "matchableWounds",
            function =
                { params: PatientFunctionCacheParams ->
                    params.patientId?.let { getMatchableWounds(it) } ?: emptyList()
                },
        )

    // Without a woundDevelopment config no forms are built at all, not even the speech form.
    // Otherwise each active wound gets its own form, and the speech form is added only for wound
    // speech, with its options keyed by wound id and labelled with semanticName.
    internal fun getWoundFormConfig(
        formConfig: HospitalFormConfig,
        activeWounds: List<WoundConfig>,
        isWoundSpeech: Boolean,
        matchableWounds: List<WoundConfig>,
        now: LocalDateTime,
    ): Map<de.daldaro.core.shared.forms.FormId, InternalFormConfig.Form> {
        if (formConfig.woundDevelopment == null) return emptyMap()
        val woundSpeechForm =
            buildMap {
                if (isWoundSpeech) {
                    put(
                        FormId.WoundSpeech,
                        InternalFormConfig.Form(
                            prompt = woundSpeechFormPrompt,
                            slots =
                                mapOf(
                                    SlotId.wounds to
                                        InternalFormConfig.Form.Slot(
                                            prompt = woundSpeechSlotPrompt,
                                            fillingStrategy = SimilarityFillingStrategy,
                                            config =
                                                InternalFormConfig.Form.Slot.Config.MultiDictionary(
                                                    options = matchableWounds.associate { it.woundId to it.semanticName() },
                                                ),
                                        ),
                                ),
                            false,
                            false,
                        ),
                    )
                }
            }

        return activeWounds.associate { wound ->
            wound.formId() to wound.getWoundFormConfig(formConfig.woundDevelopment, now)
        } + woundSpeechForm
    }

    // Forces the speech form to a single Match at the default focus point or to Exclude, depending
    // on isWoundSpeech. It then folds over the active standalone wounds, forcing each wound's form
    // to one Match whose semantic focus point names that wound.
    fun getLogicFormFilter(
        woundState: State,
        results: Map<de.daldaro.core.shared.forms.FormId, List<FormMatchingResult>>,
        defaultFocusPoint: FocusPoint,
    ): Map<de.daldaro.core.shared.forms.FormId, List<FormMatchingResult>> =
        results
            .filterForm(FormId.WoundSpeech) { matching ->
                matching.setSingle(
                    if (woundState.isWoundSpeech) FormMatchingResult.Result.Match(defaultFocusPoint) else FormMatchingResult.Result.Exclude,
                )
            }
            .let { formResults ->
                woundState.activeStandaloneWounds.fold(formResults) { acc, wound ->
                    acc.filterForm(wound.formId()) { matching ->
                        matching.setSingle(
                            FormMatchingResult.Result.Match(
                                FocusPoint.semantic(
                                    mapOf("senior-care/wound-name" to wound.semanticName()),
                                ),
                            ),
                        )
                    }
                }
            }

    fun getWoundFormFromResult(
        wound: WoundConfig,
        formInstance: FormState.Match,
        extraState: UserStateManagement.FormState<ExtraValue>,
    ): HospitalForm.WoundDevelopmentForm {
        // Properties are only usable when every property slot holds a result
        val allPropertiesFilled =
            wound.properties.all { property ->
                formInstance.slots.assertSlotStateExists(getWoundPropertySlotKey(property.id)) is SlotState.Result
            }

        // Photos come from the extra user state; every other field is read from the form slots.
        return HospitalForm.WoundDevelopmentForm(
            wound = wound,
            photos = extraState.slots.getPhotos(SlotId.photos),
            length = formInstance.slots.getNumberOrNull(SlotId.length),
            width = formInstance.slots.getNumberOrNull(SlotId.width),
            depth = formInstance.slots.getNumberOrNull(SlotId.depth),
            area = formInstance.slots.getNumberOrNull(SlotId.area),
            comment = formInstance.slots.getText(SlotId.comment),
            documentedAt = formInstance.slots.getLocalDateTime(SlotId.documentedAt),
            properties =
                if (allPropertiesFilled) {
                    // isSingle is the inverse of isMultiSelect, matching the slot type chosen when
                    // the config was built; a wound without properties gives an empty Value map
                    // because all() is true on an empty list.
                    HospitalForm.WoundDevelopmentForm.Properties.Value(
                        wound.properties.associate { property ->
                            property.id to
                                formInstance.slots.getDictionarySlotValue(
                                    getWoundPropertySlotKey(property.id),
                                    isSingle = property.isMultiSelect.not(),
                                )
                        },
                    )
                } else {
                    // Reported when at least one property slot has not reached a Result state yet.
                    HospitalForm.WoundDevelopmentForm.Properties.RetryableError
                },
        )
    }

    // Each active standalone wound must have a form and an extra user state entry at index 0:
    // getValue throws when the form id is missing, and the elvis throws when index 0 is missing.
    // isPreselected marks wounds that came from initialWounds rather than from speech.
    fun getWoundFormStates(
        formAIState: FormAI.ConsistentResult<HospitalFormAI.ConsistentState>,
        formConfig: HospitalFormConfig,
        woundState: State,
        extraUserState: Map<de.daldaro.core.shared.forms.FormId, Map<Int, UserStateManagement.FormState<ExtraValue>>>,
        selectedResidentId: String?,
        now: LocalDateTime,
    ): List<HospitalFormAI.HospitalFormState>? =
        woundState.activeStandaloneWounds.map { wound ->
            val formInstance = formAIState.forms.getValue(wound.formId()).getFormMatchAtIndexOrThrow(0)
            val extraUserStateInstance = extraUserState.getValue(wound.formId())[0] ?: error("Missing extra user state for wound form")
            val form = getWoundFormFromResult(wound, formInstance, extraUserStateInstance)

            HospitalFormAI.HospitalFormState(
                value = form,
                validation = form.validate(formConfig, selectedResidentId, now),
                isFilling = formInstance.isFilling,
                index = 0,
                focusPoint = formInstance.focusPoint,
                isPreselected = woundState.initialWounds.any { it.woundId == wound.woundId },
            )
        }

    // While the speech form is still filling it returns false and leaves the matched wounds
    // unchanged. Once filling ends, each selected id is mapped back to its wound, and single
    // throws unless that id occurs exactly once in matchableWounds. Outside wound speech the
    // matched list is reset to empty.
    fun matchAndSetActiveWounds(
        woundState: State,
        formAIState: FormAI.ConsistentResult<*>,
    ) = if (woundState.isWoundSpeech) {
        val formInstance = formAIState.forms.getValue(FormId.WoundSpeech).getFormMatchAtIndexOrThrow(0)

        if (formInstance.isFilling) {
            false
        } else {
            matchedWoundsFromWoundSpeech.setNextRoundState(
                formInstance.slots
                        .getMultiDictionary(SlotId.wounds)
                        .map { woundId ->
                            woundState.matchableWounds.single { it.woundId == woundId }
                        },
            )
        }
    } else {
        matchedWoundsFromWoundSpeech.setNextRoundState(emptyList())
    }

    // Only the wound-development part of the update is handled; both setters are bound to that
    // wound's form id before the slots are written.
    suspend fun setUserState(
        userState: UpdateUserState,
        setFormUserValue: suspend (de.daldaro.core.shared.forms.FormId, de.daldaro.core.shared.forms.SlotId, Value?) -> Unit,
        setExtraUserValue: suspend (de.daldaro.core.shared.forms.FormId, de.daldaro.core.shared.forms.SlotId, ExtraValue?) -> Unit,
    ) {
        userState.woundDevelopmentForm?.let { form ->
            setWoundUserState(
                woundDevelopmentForm = form,
                setFormUserValue = setFormUserValue.withForm(form.woundId.toWoundFormId()),
                setExtraUserValue = setExtraUserValue.withForm(form.woundId.toWoundFormId()),
            )
        }
    }

    // Writes at most one property per call, but every measurement, comment and time slot is passed
    // on each call, nulls included, so the setter decides what a null means. Photos go to the
    // extra user value setter instead.
    suspend fun setWoundUserState(
        woundDevelopmentForm: UpdateUserState.UserWoundDevelopmentForm,
        setFormUserValue: suspend (de.daldaro.core.shared.forms.SlotId, Value?) -> Unit,
        setExtraUserValue: suspend (de.daldaro.core.shared.forms.SlotId, ExtraValue?) -> Unit,
    ) {
        listOfNotNull(
            woundDevelopmentForm.property?.let { (propertyId, value) ->
                getWoundPropertySlotKey(propertyId) to value.toFormSlotValueOrNull()
            },
        ).toMap()
            .plus(
                mapOf(
                    SlotId.length to woundDevelopmentForm.length.toNumberValueOrNull(),
                    SlotId.width to woundDevelopmentForm.width.toNumberValueOrNull(),
                    SlotId.depth to woundDevelopmentForm.depth.toNumberValueOrNull(),
                    SlotId.area to woundDevelopmentForm.area.toNumberValueOrNull(),
                    SlotId.comment to woundDevelopmentForm.comment.toTextValueOrNull(),
                    SlotId.documentedAt to woundDevelopmentForm.documentedAt.toDateTimeValueOrNull(),
                ),
            ).forEach { (key, value) ->
                setFormUserValue(key, value)
            }

        listOf(
            SlotId.photos to woundDevelopmentForm.photos.toPhotosValueOrNull(),
        ).toMap()
            .forEach { (key, value) ->
                setExtraUserValue(key, value)
            }
    }

    // Combines the inputs with the speech-matched wounds and the cached matchable wounds into a
    // flow of Communication and State pairs. A new value from matchedWoundsFromWoundSpeech cancels
    // the previous inner collection because of transformLatest.
    fun state(
        exclusiveFormActive: Boolean,
        claimedForms: List<MeasureLogic.Communication.Claim>,
        text: String,
        formConfig: HospitalFormConfig,
        userFormFilters: Map<FormIdentifier, UserFormFilter>,
        selectedResidentId: String?,
        initialWounds: List<WoundConfig>,
        now: LocalDateTime,
    ): Flow<Pair<Communication, State>> {
        // Wound ids whose development form the user filtered with EXCLUDE.
        val excludedWounds =
            userFormFilters
                .filterKeys { it is FormIdentifier.WoundDevelopment }
                .mapNotNull {
                    (it.key as FormIdentifier.WoundDevelopment).woundId
                        .takeIf { _ ->
                            it.value == UserFormFilter.EXCLUDE
                        }
                }

        // An active exclusive form switches wound speech off regardless of the text.
        val isWoundSpeech = !exclusiveFormActive && isWoundSpeech(text)

        // Wounds claimed by measure forms are still matched but get no standalone form.
        val woundClaims =
            claimedForms
                .filterIsInstance<MeasureLogic.Communication.Claim.WoundDevelopment>()
                .map { it.woundId }
                .toSet()

        // Initial wounds come first, so distinctBy keeps the initial copy of a wound also found by
        // speech. For example, initial [A of r1] plus speech [A, B of r2] with r1 selected and
        // nothing excluded gives [A].
        return matchedWoundsFromWoundSpeech.transformLatest { matchedWoundsFromWoundSpeech ->
            val allInitialMatchedWounds = initialWounds + matchedWoundsFromWoundSpeech
            val matchedWounds =
                allInitialMatchedWounds
                    .filter { it.patientId == selectedResidentId }
                    .distinctBy { it.woundId }
                    .filterNot { it.woundId in excludedWounds }
            val activeStandaloneWounds = matchedWounds.filterNot { it.woundId in woundClaims }
            // now is converted in the system time zone to build the cache key for the selected
            // resident.
            emitAll(
                matchableWounds
                    .get(PatientFunctionCacheParams(now.toInstant(TimeZone.currentSystemDefault()), selectedResidentId))
                    .map {
                        // While the cached value is dirty it may be stale, which State reports as
                        // isLoadingWounds.
                        val matchableWounds = it.value

                        Communication(
                            shouldShowFallbackCareReport = activeStandaloneWounds.isEmpty(),
                        ) to
                            State(
                                isWoundSpeech = isWoundSpeech,
                                isLoadingWounds = it.isDirty,
                                initialWounds = initialWounds,
                                matchableWounds = matchableWounds,
                                matchedWounds = matchedWounds,
                                activeStandaloneWounds = activeStandaloneWounds,
                                woundFormConfig =
                                    getWoundFormConfig(
                                        formConfig = formConfig,
                                        activeWounds = activeStandaloneWounds,
                                        isWoundSpeech = isWoundSpeech,
                                        matchableWounds = matchableWounds,
                                        now = now,
                                    ),
                            )
                    },
            )
        }
    }
}
