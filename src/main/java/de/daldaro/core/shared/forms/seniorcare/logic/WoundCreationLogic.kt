package de.daldaro.core.shared.forms.seniorcare.logic

import de.daldaro.core.shared.forms.FormAI
import de.daldaro.core.shared.forms.FormMatchingResult
import de.daldaro.core.shared.forms.FormState
import de.daldaro.core.shared.forms.NoopFillingStrategy
import de.daldaro.core.shared.forms.SlotState
import de.daldaro.core.shared.forms.UserFormFilter
import de.daldaro.core.shared.forms.UserStateManagement
import de.daldaro.core.shared.forms.Value
import de.daldaro.core.shared.forms.asFormId
import de.daldaro.core.shared.forms.asSlotId
import de.daldaro.core.shared.forms.filterForm
import de.daldaro.core.shared.forms.getMultiDictionary
import de.daldaro.core.shared.forms.getSingleDictionaryOrNull
import de.daldaro.core.shared.forms.promptconfig.PromptConfiguration
import de.daldaro.core.shared.forms.setNextRoundState
import de.daldaro.core.shared.forms.setSingle
import de.daldaro.core.shared.forms.toFormSlotValueOrNull
import de.daldaro.core.shared.forms.seniorcare.SeniorCareFormAI
import de.daldaro.core.shared.forms.seniorcare.getFormMatchAtIndexOrThrow
import de.daldaro.core.shared.forms.seniorcare.datamodel.ExtraValue
import de.daldaro.core.shared.forms.seniorcare.datamodel.FormIdentifier
import de.daldaro.core.shared.forms.seniorcare.datamodel.InternalFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState
import de.daldaro.core.shared.forms.seniorcare.datamodel.WoundTypeId
import de.daldaro.modelinference.focuspoint.FocusPoint
import de.daldaro.textprocessing.Language
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.datetime.LocalDateTime

/**
 * Builds the form for creating a new wound: its type, where it was acquired, influencing factors,
 * limitations and locations, together with the wound's first development. The properties of the
 * first development depend on the wound type, so the type picked in one round sets the property
 * slots of the next.
 */
class WoundCreationLogic {
    /** The wound type picked in the wound creation form, set at the end of a round. */
    private val activeWoundTypeId = MutableStateFlow<WoundTypeId?>(null)

    object FormId {
        val WoundCreation = "woundCreation".asFormId()
    }

    object SlotId {
        val woundType = "woundType".asSlotId()
        val acquiredInLocation = "acquiredInLocation".asSlotId()
        val influencingFactors = "influencingFactors".asSlotId()
        val limitations = "limitations".asSlotId()
        val locations = "locations".asSlotId()
    }

    data class State(
        val isWoundCreation: Boolean,
        val activeWoundTypeId: WoundTypeId?,
        val woundFormConfig: Map<de.daldaro.core.shared.forms.FormId, InternalFormConfig.Form>,
    )

    /**
     * The form is active when the context asks for a new wound, the config has wound creation and
     * the user has not excluded it.
     */
    fun state(
        formConfig: SeniorCareFormConfig,
        userFormFilters: Map<FormIdentifier, UserFormFilter>,
        now: LocalDateTime,
        isWoundCreation: Boolean,
        language: Language,
        promptConfiguration: PromptConfiguration,
    ): Flow<State> {
        val isExcluded = userFormFilters.any { (identifier, filter) ->
            identifier is FormIdentifier.WoundCreation && filter == UserFormFilter.EXCLUDE
        }
        val woundCreationConfig = formConfig.woundCreation
        val woundDevelopmentConfig = formConfig.woundDevelopment
        val isActive = isWoundCreation && !isExcluded && woundCreationConfig != null && woundDevelopmentConfig != null
        return activeWoundTypeId.map { woundTypeId ->
            State(
                isWoundCreation = isActive,
                activeWoundTypeId = woundTypeId,
                woundFormConfig = if (isActive) {
                    mapOf(
                        FormId.WoundCreation to getWoundCreationFormConfig(
                            woundCreationConfig!!,
                            woundDevelopmentConfig!!,
                            woundTypeId,
                            now,
                            language,
                            promptConfiguration,
                        ),
                    )
                } else {
                    emptyMap()
                },
            )
        }
    }

    private fun getWoundCreationFormConfig(
        woundCreationConfig: SeniorCareFormConfig.WoundCreation,
        woundDevelopmentConfig: SeniorCareFormConfig.WoundDevelopment,
        woundTypeId: WoundTypeId?,
        now: LocalDateTime,
        language: Language,
        promptConfiguration: PromptConfiguration,
    ): InternalFormConfig.Form {
        val prompts = promptConfiguration.woundCreation
        // The wound details are picked by the user; speech only fills the first development.
        fun dictionarySlot(prompt: String, options: Map<String, String>, isRequired: Boolean) =
            InternalFormConfig.Form.Slot(
                prompt = prompt,
                isRequired = isRequired,
                fillingStrategy = NoopFillingStrategy,
                config = InternalFormConfig.Form.Slot.Config.Dictionary(options = options),
            )
        fun multiDictionarySlot(prompt: String, options: Map<String, String>, isRequired: Boolean) =
            InternalFormConfig.Form.Slot(
                prompt = prompt,
                isRequired = isRequired,
                fillingStrategy = NoopFillingStrategy,
                config = InternalFormConfig.Form.Slot.Config.MultiDictionary(options = options),
            )

        val woundSlots = mapOf(
            SlotId.woundType to dictionarySlot(
                prompts.woundType,
                woundCreationConfig.woundType.options,
                woundCreationConfig.woundType.isRequired,
            ),
            SlotId.acquiredInLocation to dictionarySlot(
                prompts.acquiredInLocation,
                woundCreationConfig.acquiredInLocation.options,
                woundCreationConfig.acquiredInLocation.isRequired,
            ),
            SlotId.influencingFactors to multiDictionarySlot(
                prompts.influencingFactors,
                woundCreationConfig.influencingFactors.options,
                woundCreationConfig.influencingFactors.isRequired,
            ),
            SlotId.limitations to multiDictionarySlot(
                prompts.limitations,
                woundCreationConfig.limitations.options,
                woundCreationConfig.limitations.isRequired,
            ),
            SlotId.locations to multiDictionarySlot(
                prompts.locations,
                woundCreationConfig.locations.options,
                woundCreationConfig.locations.isRequired,
            ),
        )
        val firstDevelopmentSlots = WoundDevelopmentLogic.getWoundDevelopmentFormSlots(
            woundDevelopmentPrompts = promptConfiguration.woundDevelopment,
            properties = woundTypeId?.let { woundCreationConfig.properties[it] }.orEmpty(),
            formConfig = woundDevelopmentConfig,
            now = now,
            formId = FormId.WoundCreation,
            language = language,
        )
        return InternalFormConfig.Form(
            prompt = prompts.formPrompt,
            slots = woundSlots + firstDevelopmentSlots,
            isModelMatchingEnabled = false,
            supportsMultipleInstances = false,
        )
    }

    fun getLogicFormFilter(
        state: State,
        results: Map<de.daldaro.core.shared.forms.FormId, List<FormMatchingResult>>,
        defaultFocusPoint: FocusPoint,
    ): Map<de.daldaro.core.shared.forms.FormId, List<FormMatchingResult>> =
        results.filterForm(FormId.WoundCreation) {
            it.setSingle(
                if (state.isWoundCreation) {
                    FormMatchingResult.Result.Match(defaultFocusPoint)
                } else {
                    FormMatchingResult.Result.Exclude
                },
            )
        }

    /**
     * Keeps the wound type picked in this round for the next one, so the first development gets
     * the properties of that type. Returns whether the type changed.
     */
    fun setWoundType(formAIState: FormAI.ConsistentResult<*>): Boolean {
        val woundTypeId = formAIState.forms[FormId.WoundCreation]
            ?.let { forms -> (forms.firstOrNull()?.state as? FormState.Match) }
            ?.slots
            ?.takeIf { it[SlotId.woundType] is SlotState.Result }
            ?.getSingleDictionaryOrNull(SlotId.woundType)
            ?.let(::WoundTypeId)
        return activeWoundTypeId.setNextRoundState(woundTypeId)
    }

    fun getWoundCreationFormStates(
        aiState: FormAI.ConsistentResult<SeniorCareFormAI.ConsistentState>,
        formConfig: SeniorCareFormConfig,
        extraState: Map<de.daldaro.core.shared.forms.FormId, Map<Int, UserStateManagement.FormState<ExtraValue>>>,
        selectedResidentId: String?,
        now: LocalDateTime,
        woundCreationState: State?,
    ): List<SeniorCareFormAI.SeniorCareFormState> {
        if (woundCreationState == null || !woundCreationState.isWoundCreation) return emptyList()
        val woundCreationConfig = formConfig.woundCreation ?: return emptyList()

        val formInstance = aiState.forms.getValue(FormId.WoundCreation).getFormMatchAtIndexOrThrow(0)
        val savedExtraState = extraState[FormId.WoundCreation]?.get(0)
            ?: error("Missing extra user state for wound creation form")
        val woundTypeId = woundCreationState.activeWoundTypeId
        val firstDevelopment = WoundDevelopmentLogic.getWoundDevelopmentDataFromForm(
            extraState = savedExtraState,
            formInstance = formInstance,
            properties = woundTypeId?.let { woundCreationConfig.properties[it] }.orEmpty(),
        )
        // The wound details must all have a final result, otherwise they are reported as a
        // retryable error.
        val woundSlotIds = listOf(
            SlotId.woundType,
            SlotId.acquiredInLocation,
            SlotId.influencingFactors,
            SlotId.limitations,
            SlotId.locations,
        )
        val data = if (woundSlotIds.all { formInstance.slots[it] is SlotState.Result }) {
            SeniorCareForm.WoundCreationForm.WoundCreationData.Value(
                woundTypeId = formInstance.slots.getSingleDictionaryOrNull(SlotId.woundType)?.let(::WoundTypeId),
                locationIds = formInstance.slots.getMultiDictionary(SlotId.locations),
                acquiredInLocationId = formInstance.slots.getSingleDictionaryOrNull(SlotId.acquiredInLocation),
                influencingFactorIds = formInstance.slots.getMultiDictionary(SlotId.influencingFactors),
                limitationIds = formInstance.slots.getMultiDictionary(SlotId.limitations),
            )
        } else {
            SeniorCareForm.WoundCreationForm.WoundCreationData.RetryableError
        }
        val form = SeniorCareForm.WoundCreationForm(firstDevelopment, data)
        return listOf(
            SeniorCareFormAI.SeniorCareFormState(
                form,
                form.validate(formConfig, selectedResidentId, now),
                formInstance.isFilling,
                0,
                formInstance.focusPoint,
                false,
            ),
        )
    }

    /** Writes the user's edits of the wound creation form; absent fields are left as they are. */
    suspend fun setUserState(
        userState: UpdateUserState,
        setUserValue: suspend (de.daldaro.core.shared.forms.FormId, de.daldaro.core.shared.forms.SlotId, Value?) -> Unit,
        setExtraUserValue: suspend (de.daldaro.core.shared.forms.FormId, de.daldaro.core.shared.forms.SlotId, ExtraValue?) -> Unit,
    ) {
        val woundCreationForm = userState.woundCreationForm ?: return
        val formId = FormId.WoundCreation
        woundCreationForm.woundTypeId?.let { setUserValue(formId, SlotId.woundType, it.toFormSlotValueOrNull()) }
        woundCreationForm.acquiredInLocationId?.let {
            setUserValue(formId, SlotId.acquiredInLocation, it.toFormSlotValueOrNull())
        }
        woundCreationForm.influencingFactorIds?.let {
            setUserValue(formId, SlotId.influencingFactors, Value.MultiDictionary(it))
        }
        woundCreationForm.limitationIds?.let { setUserValue(formId, SlotId.limitations, Value.MultiDictionary(it)) }
        woundCreationForm.locationIds?.let { setUserValue(formId, SlotId.locations, Value.MultiDictionary(it)) }
        woundCreationForm.firstDevelopment?.let { firstDevelopment ->
            WoundDevelopmentLogic.setWoundUserState(
                woundDevelopmentForm = firstDevelopment,
                setFormUserValue = { slotId, value -> setUserValue(formId, slotId, value) },
                setExtraUserValue = { slotId, value -> setExtraUserValue(formId, slotId, value) },
            )
        }
    }
}
