/*
 * Builds the configuration, filtering and result handling for ten ADL GG senior-care forms, one
 * for each AdlGGType. state() turns a SeniorCareFormConfig, the user's form filters and the claims
 * from MeasureLogic into a serializable State. getLogicFormFilter later reads that State to narrow
 * the form matching results. Each configured form gets two slots, performance and documentedAt,
 * and is filled by an LLM strategy. getFormStates reads each matched form back into a validated
 * SeniorCareForm.AdlGGForm, and setUserState writes user edits into the same two slots.
 */
package de.daldaro.core.shared.forms.seniorcare.logic.adl

import de.daldaro.core.shared.forms.Form
import de.daldaro.core.shared.forms.FormAI
import de.daldaro.core.shared.forms.FormMatchingResult
import de.daldaro.core.shared.forms.FormState
import de.daldaro.core.shared.forms.LLMFormFillingStrategy
import de.daldaro.core.shared.forms.NoopFillingStrategy
import de.daldaro.core.shared.forms.UserFormFilter
import de.daldaro.core.shared.forms.Value
import de.daldaro.core.shared.forms.applyUserFormFilter
import de.daldaro.core.shared.forms.asFormId
import de.daldaro.core.shared.forms.asSlotId
import de.daldaro.core.shared.forms.excludeAll
import de.daldaro.core.shared.forms.filterForm
import de.daldaro.core.shared.forms.getLocalDateTime
import de.daldaro.core.shared.forms.getSingleDictionaryOrNull
import de.daldaro.core.shared.forms.promptconfig.PromptConfiguration
import de.daldaro.core.shared.forms.seniorcare.SeniorCareFormAI
import de.daldaro.core.shared.forms.seniorcare.datamodel.FormIdentifier
import de.daldaro.core.shared.forms.seniorcare.datamodel.InternalFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState
import de.daldaro.core.shared.forms.seniorcare.datamodel.withForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.adl.AdlGGType
import de.daldaro.core.shared.forms.seniorcare.datamodel.adl.getPrompts
import de.daldaro.core.shared.forms.seniorcare.logic.MeasureLogic
import de.daldaro.core.shared.forms.slotgroup.slotGroup
import de.daldaro.core.shared.forms.toDateTimeValueOrNull
import de.daldaro.core.shared.forms.toDictionaryValueOrNull
import de.daldaro.modelinference.focuspoint.FocusPoint
import de.daldaro.modelinference.llm.forms.PromptInfo

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

class AdlFormsLogic {
    /**
     * getAdlGGFormConfig registers slots under these keys, fromFormInstance reads them and
     * setAdlEatingFormUserValue writes them, so all three must use the same ids.
     */
    object SlotId {
        val documentedAt = ("documentedAt").asSlotId()
        val performance = ("performance").asSlotId()
    }

    /**
     * Holds one form id per AdlGGType; the two functions below convert between ids and types in
     * both directions.
     */
    object FormId {
        val AdlEating = ("adlEating").asFormId()
        val AdlOralHygiene = ("adlOralHygiene").asFormId()
        val AdlToiletingHygiene = ("adlToiletingHygiene").asFormId()
        val AdlSitToLying = ("adlSitToLying").asFormId()
        val AdlLyingToSitting = ("adlLyingToSitting").asFormId()
        val AdlSitToStand = ("adlSitToStand").asFormId()
        val AdlTransferToChair = ("adlTransferToChair").asFormId()
        val AdlToiletTransfer = ("adlToiletTransfer").asFormId()
        val AdlWalk50ft = ("adlWalk50ft").asFormId()
        val AdlWalk150ft = ("adlWalk150ft").asFormId()

        /**
         * Throws for any id outside the ten listed here. Its callers pass only ids from this
         * object: putAdlGGFormConfig gets them from getFormConfig, and getFormStates calls it only
         * inside its branch for the ten ADL ids. A throw therefore means an id was added here
         * without a matching branch.
         */
        fun getAdlGGType(formId: de.daldaro.core.shared.forms.FormId): AdlGGType =
            when (formId) {
                AdlEating -> AdlGGType.Eating
                AdlOralHygiene -> AdlGGType.OralHygiene
                AdlToiletingHygiene -> AdlGGType.ToiletingHygiene
                AdlSitToLying -> AdlGGType.SitToLying
                AdlLyingToSitting -> AdlGGType.LyingToSitting
                AdlSitToStand -> AdlGGType.SitToStand
                AdlTransferToChair -> AdlGGType.TransferToChair
                AdlToiletTransfer -> AdlGGType.ToiletTransfer
                AdlWalk50ft -> AdlGGType.Walk50ft
                AdlWalk150ft -> AdlGGType.Walk150ft
                else -> throw IllegalArgumentException("Unknown ADL form ID: $formId")
            }

        /**
         * This when is used as an expression and has no else branch, so the compiler rejects it if
         * AdlGGType gains a value without a branch here.
         */
        fun getFormId(adlGGType: AdlGGType): de.daldaro.core.shared.forms.FormId =
            when (adlGGType) {
                AdlGGType.Eating -> AdlEating
                AdlGGType.OralHygiene -> AdlOralHygiene
                AdlGGType.ToiletingHygiene -> AdlToiletingHygiene
                AdlGGType.SitToLying -> AdlSitToLying
                AdlGGType.LyingToSitting -> AdlLyingToSitting
                AdlGGType.SitToStand -> AdlSitToStand
                AdlGGType.TransferToChair -> AdlTransferToChair
                AdlGGType.ToiletTransfer -> AdlToiletTransfer
                AdlGGType.Walk50ft -> AdlWalk50ft
                AdlGGType.Walk150ft -> AdlWalk150ft
            }
    }

    /**
     * Produced by state() and consumed by getLogicFormFilter. adlFormsConfig has entries only for
     * forms that have a sub-config in SeniorCareFormConfig.adlGGForms, and claimedAdlFormIds has
     * no duplicates.
     */
    @Serializable
    data class State(
        val adlFormsConfig: Map<de.daldaro.core.shared.forms.FormId, InternalFormConfig.Form>,
        val userFormFilters: Map<FormIdentifier, UserFormFilter>,
        val claimedAdlFormIds: Set<de.daldaro.core.shared.forms.FormId>,
    )

    companion object {
        /**
         * Writes into the map under formId, so calling it again with the same id replaces the
         * earlier entry.
         */
        private fun putAdlGGFormConfig(
            adlFormsConfig: MutableMap<de.daldaro.core.shared.forms.FormId, InternalFormConfig.Form>,
            now: LocalDateTime,
            promptConfiguration: PromptConfiguration,
            formId: de.daldaro.core.shared.forms.FormId,
            adlGGConfig: SeniorCareFormConfig.AdlGG,
        ) {
            // Throws IllegalArgumentException if formId is not one of the ten ADL ids.
            val adlGGType = FormId.getAdlGGType(formId)
            adlFormsConfig[formId] =
                adlGGConfig.getAdlGGFormConfig(now, adlGGType.getPrompts(promptConfiguration), adlGGType)
        }

        /**
         * The receiver supplies the performance options, the optional performance default, and the
         * documentedAt range and model-filling switch. A null performance default leaves that slot
         * with no default value. documentedAt defaults to the `now` passed in, so its default is
         * the time the config was built, not the time the form is filled.
         * supportsMultipleInstances is false, which matches getFormStates reading only the first
         * instance of each form.
         */
        fun SeniorCareFormConfig.AdlGG.getAdlGGFormConfig(
            now: LocalDateTime,
            adlGGPrompts: PromptConfiguration.AdlGG.AdlGGPromptConfiguration,
            adlGGType: AdlGGType,
        ): InternalFormConfig.Form =
            InternalFormConfig.Form(
                prompt = adlGGPrompts.formPrompt,
                slots =
                    mapOf(
                        SlotId.performance to
                            InternalFormConfig.Form.Slot(
                                prompt = adlGGPrompts.performance,
                                fillingStrategy =
                                    adlFormFillingStrategy(FormId.getFormId(adlGGType), adlGGPrompts.formPrompt),
                                config =
                                    InternalFormConfig.Form.Slot.Config.Dictionary(
                                        performance.options,
                                        performance.defaultValue?.let { Value.SingleDictionary(it) },
                                    ),
                            ),
                        SlotId.documentedAt to
                            InternalFormConfig.Form.Slot(
                                prompt = adlGGPrompts.documentedAt,
                                fillingStrategy =
                                    if (documentedAt.isModelFillingEnabled) {
                                        // Builds a separate strategy with the same arguments as
                                        // the performance slot, so both slots are filled under the
                                        // same form prompt, form id and slot group.
                                        adlFormFillingStrategy(FormId.getFormId(adlGGType), adlGGPrompts.formPrompt)
                                    } else {
                                        // When model filling of documentedAt is switched off, this
                                        // slot uses NoopFillingStrategy instead of the LLM
                                        // strategy.
                                        NoopFillingStrategy
                                    },
                                config =
                                    InternalFormConfig.Form.Slot.Config.DateTime(
                                        defaultValue = Value.DateTime(now),
                                        range = documentedAt.range,
                                    ),
                            ),
                    ),
                supportsMultipleInstances = false,
            )

        /**
         * Both slot configs in getAdlGGFormConfig use this strategy, and it tags each one with the
         * fixed use case "senior-care/adl".
         */
        private fun adlFormFillingStrategy(
            formId: de.daldaro.core.shared.forms.FormId,
            formPrompt: String,
        ): LLMFormFillingStrategy {
            // The slot group is derived from the form id alone, so every slot of one form gets the
            // same group.
            val slotGroup = slotGroup(formId)
            // PromptInfo pairs the form-level prompt with the raw string value of the form id, for
            // example "adlEating".
            return LLMFormFillingStrategy(
                "llm-form-filling",
                PromptInfo(formPrompt, formId.value),
                slotGroup,
                useCase = "senior-care/adl",
            )
        }

        /**
         * comment is always the empty string here. performanceId is whatever
         * getSingleDictionaryOrNull returns for the performance slot, so it can be null.
         * documentedAt is read with getLocalDateTime from the documentedAt slot.
         */
        fun SeniorCareForm.AdlGGForm.Companion.fromFormInstance(
            formInstance: FormState.Match,
            adlGGType: AdlGGType,
        ): SeniorCareForm.AdlGGForm {
            // The caller supplies adlGGType rather than reading it from the slots, so the type
            // comes from the form id that matched.
            return SeniorCareForm.AdlGGForm(
                adlGGType = adlGGType,
                performanceId =
                    formInstance.slots.getSingleDictionaryOrNull(
                        SlotId.performance,
                    ),
                comment = "",
                documentedAt = formInstance.slots.getLocalDateTime(SlotId.documentedAt),
            )
        }

        /**
         * Used for every ADL type, not just eating. setUserState passes a callback already bound
         * to the form of adlGGForm.adlGGType, so this function handles only slot ids.
         */
        suspend fun setAdlEatingFormUserValue(
            adlGGForm: UpdateUserState.AdlGGForm,
            setUserValue: suspend (de.daldaro.core.shared.forms.SlotId, Value?) -> Unit,
        ) {
            // The performance slot is written before documentedAt, so callers see the two writes
            // in that order.
            setUserValue(SlotId.performance, adlGGForm.performanceId.toDictionaryValueOrNull())
            setUserValue(SlotId.documentedAt, adlGGForm.documentedAt.toDateTimeValueOrNull())
        }
    }

    /**
     * Converts the model's consistent result into display states, one per ADL form whose first
     * instance is a Match. Each state is validated against the config, the selected resident and
     * now.
     */
    fun getFormStates(
        formAIState: FormAI.ConsistentResult<SeniorCareFormAI.ConsistentState>,
        formConfig: SeniorCareFormConfig,
        selectedResidentId: String?,
        now: LocalDateTime,
    ): List<SeniorCareFormAI.SeniorCareFormState> {
        // Counts only the forms that produce a state
        var bubbleOrderIndex = 0
        // The order of the result follows the iteration order of formAIState.forms.
        return formAIState.forms
            .mapNotNull { (formId, forms: List<Form>) ->
                val formInstance = forms.firstOrNull() ?: return@mapNotNull null
                // Forms with ids outside the ten ADL ids are skipped without using an index.
                when (formId) {
                    FormId.AdlEating,
                    FormId.AdlOralHygiene,
                    FormId.AdlToiletingHygiene,
                    FormId.AdlSitToLying,
                    FormId.AdlLyingToSitting,
                    FormId.AdlSitToStand,
                    FormId.AdlToiletTransfer,
                    FormId.AdlTransferToChair,
                    FormId.AdlWalk50ft,
                    FormId.AdlWalk150ft,
                    -> {
                        // Only Match states produce a state, and only they advance
                        // bubbleOrderIndex. For example, with Eating as Match, OralHygiene not a
                        // Match and SitToStand as Match, the indices are 0 and 1.
                        when (val formState = formInstance.state) {
                            is FormState.Match -> {
                                // getAdlGGType cannot throw here, because this branch is reached
                                // only for the ten ids it maps.
                                SeniorCareForm.AdlGGForm.fromFormInstance(formState, FormId.getAdlGGType(formId))
                                    .let { newFormCandidate ->
                                        SeniorCareFormAI.SeniorCareFormState(
                                            newFormCandidate,
                                            newFormCandidate.validate(
                                                    config = formConfig,
                                                    selectedResidentId = selectedResidentId,
                                                    now = now,
                                                ),
                                            formState.isFilling,
                                            bubbleOrderIndex++,
                                            formState.focusPoint,
                                            false,
                                        )
                                    }
                            }

                            else -> {
                                null
                            }
                        }
                    }

                    else -> null
                }
            }
    }

    /**
     * If adlGGForms is null, every safe call below yields null and the map is empty. Each form
     * gets an entry only when its own sub-config is non-null.
     */
    private fun getFormConfig(
        formConfig: SeniorCareFormConfig,
        now: LocalDateTime,
        promptConfiguration: PromptConfiguration,
    ): Map<de.daldaro.core.shared.forms.FormId, InternalFormConfig.Form> {
        return buildMap {
            // Each block adds one form's config, built by putAdlGGFormConfig from its sub-config
            // and its prompts.
            formConfig.adlGGForms?.eating?.let { config ->
                putAdlGGFormConfig(this, now, promptConfiguration, FormId.AdlEating, config)
            }
            formConfig.adlGGForms?.oralHygiene?.let { config ->
                putAdlGGFormConfig(this, now, promptConfiguration, FormId.AdlOralHygiene, config)
            }
            formConfig.adlGGForms?.toiletingHygiene?.let { config ->
                putAdlGGFormConfig(this, now, promptConfiguration, FormId.AdlToiletingHygiene, config)
            }
            formConfig.adlGGForms?.sitToLying?.let { config ->
                putAdlGGFormConfig(this, now, promptConfiguration, FormId.AdlSitToLying, config)
            }
            formConfig.adlGGForms?.lyingToSitting?.let { config ->
                putAdlGGFormConfig(this, now, promptConfiguration, FormId.AdlLyingToSitting, config)
            }
            formConfig.adlGGForms?.sitToStand?.let { config ->
                putAdlGGFormConfig(this, now, promptConfiguration, FormId.AdlSitToStand, config)
            }
            formConfig.adlGGForms?.transferToChair?.let { config ->
                putAdlGGFormConfig(this, now, promptConfiguration, FormId.AdlTransferToChair, config)
            }
            formConfig.adlGGForms?.toiletTransfer?.let { config ->
                putAdlGGFormConfig(this, now, promptConfiguration, FormId.AdlToiletTransfer, config)
            }
            formConfig.adlGGForms?.walk50ft?.let { config ->
                putAdlGGFormConfig(this, now, promptConfiguration, FormId.AdlWalk50ft, config)
            }
            formConfig.adlGGForms?.walk150ft?.let { config ->
                putAdlGGFormConfig(this, now, promptConfiguration, FormId.AdlWalk150ft, config)
            }
        }
    }

    /**
     * Does nothing when userState.adlGGForm is null. Otherwise withForm binds setUserValue to the
     * form id of the edited form's adlGGType before the slot values are written.
     */
    suspend fun setUserState(
        userState: UpdateUserState,
        setUserValue: suspend (de.daldaro.core.shared.forms.FormId, de.daldaro.core.shared.forms.SlotId, Value?) -> Unit,
    ) {
        userState.adlGGForm?.let { updatedAdlEatingFormState ->
            setAdlEatingFormUserValue(
                updatedAdlEatingFormState,
                setUserValue.withForm(FormId.getFormId(updatedAdlEatingFormState.adlGGType)),
            )
        }
    }

    /**
     * Runs in two passes over the matching results, which the caller supplies.
     */
    fun getLogicFormFilter(
        adlState: State,
        formMatchingResults: Map<de.daldaro.core.shared.forms.FormId, List<FormMatchingResult>>,
        defaultFocusPoint: FocusPoint,
    ): Map<de.daldaro.core.shared.forms.FormId, List<FormMatchingResult>> {
        var currentFormMatchingResults = formMatchingResults
        // User filters whose identifier is not an AdlGGForm are ignored here. Each matching filter
        // narrows only the results of its own ADL form, using the identifier's index and
        // defaultFocusPoint.
        adlState.userFormFilters.forEach { (formIdentifier, userFormFilter) ->
            if (formIdentifier is FormIdentifier.AdlGGForm) {
                currentFormMatchingResults =
                    currentFormMatchingResults.filterForm(FormId.getFormId(formIdentifier.adlGGType)) {
                        it.applyUserFormFilter(userFormFilter, formIdentifier.index, defaultFocusPoint)
                    }
            }
        }

        // Runs after the user filters, so it acts on results those filters have already narrowed.
        // It applies excludeAll to every form id claimed in State.
        adlState.claimedAdlFormIds.forEach { formId ->
            currentFormMatchingResults =
                currentFormMatchingResults.filterForm(formId) {
                    it.excludeAll()
                }
        }

        // Returns the input map unchanged when there are no ADL user filters and no claims.
        return currentFormMatchingResults
    }

    /**
     * Combines the form config, the user filters and the claimed form ids into one State that
     * getLogicFormFilter reads later.
     */
    fun state(
        formConfig: SeniorCareFormConfig,
        userFormFilters: Map<FormIdentifier, UserFormFilter>,
        now: LocalDateTime,
        promptConfiguration: PromptConfiguration,
        claimedForms: List<MeasureLogic.Communication.Claim>,
    ): State {
        // Claims that are not one of the ten AdlGG claim types map to null and are dropped. toSet
        // collapses duplicates, so two Eating claims give a single AdlEating entry.
        val claimedAdlFormIds =
            claimedForms
                .mapNotNull {
                    when (it) {
                        is MeasureLogic.Communication.Claim.AdlGG.Eating -> FormId.AdlEating
                        is MeasureLogic.Communication.Claim.AdlGG.OralHygiene -> FormId.AdlOralHygiene
                        is MeasureLogic.Communication.Claim.AdlGG.ToiletingHygiene -> FormId.AdlToiletingHygiene
                        is MeasureLogic.Communication.Claim.AdlGG.SitToLying -> FormId.AdlSitToLying
                        is MeasureLogic.Communication.Claim.AdlGG.LyingToSitting -> FormId.AdlLyingToSitting
                        is MeasureLogic.Communication.Claim.AdlGG.SitToStand -> FormId.AdlSitToStand
                        is MeasureLogic.Communication.Claim.AdlGG.TransferToChair -> FormId.AdlTransferToChair
                        is MeasureLogic.Communication.Claim.AdlGG.ToiletTransfer -> FormId.AdlToiletTransfer
                        is MeasureLogic.Communication.Claim.AdlGG.Walk50ft -> FormId.AdlWalk50ft
                        is MeasureLogic.Communication.Claim.AdlGG.Walk150ft -> FormId.AdlWalk150ft
                        else -> null
                    }
                }.toSet()
        // The form config is rebuilt with the given now and promptConfiguration, so the
        // documentedAt defaults in the new State come from this call's now.
        return State(
            adlFormsConfig =
                getFormConfig(
                    formConfig = formConfig,
                    now = now,
                    promptConfiguration = promptConfiguration,
                ),
            userFormFilters = userFormFilters,
            claimedAdlFormIds = claimedAdlFormIds,
        )
    }
}
