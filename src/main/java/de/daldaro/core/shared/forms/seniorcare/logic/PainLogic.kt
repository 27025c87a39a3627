/*
 * Builds, filters and reads back the pain form of the senior-care form flow, for the four variants
 * selected by formConfig.pain.config. getPainFormConfig turns the config into slot definitions per
 * language, and getLogicFormFilter reshapes the model's matching results for the pain form. For
 * the assessment instrument, getLogicFormFilter also makes an embedded assessment form follow the
 * pain form. setPainUserValue writes user-entered values into slots, while fromFormInstance and
 * getFormStates read a matched instance back into a SeniorCareForm.PainForm. The ids in SlotId,
 * getPainPropertySlotKey and the VRS option strings are shared by the config, write and read
 * paths, so each must stay the same in all three.
 */
package de.daldaro.core.shared.forms.seniorcare.logic

import de.daldaro.core.shared.forms.asSlotId
import de.daldaro.core.shared.forms.FormAI
import de.daldaro.core.shared.forms.FormMatchingResult
import de.daldaro.core.shared.forms.FormState
import de.daldaro.core.shared.forms.LLMFormFillingStrategy
import de.daldaro.core.shared.forms.NoopFillingStrategy
import de.daldaro.core.shared.forms.QAFillingStrategy
import de.daldaro.core.shared.forms.SlotState
import de.daldaro.core.shared.forms.UserFormFilter
import de.daldaro.core.shared.forms.Value
import de.daldaro.core.shared.forms.applyUserFormFilter
import de.daldaro.core.shared.forms.asFormId
import de.daldaro.core.shared.forms.assertSlotStateExists
import de.daldaro.core.shared.forms.convertMatchToSuggestion
import de.daldaro.core.shared.forms.excludeAll
import de.daldaro.core.shared.forms.filterForm
import de.daldaro.core.shared.forms.getBoolean
import de.daldaro.core.shared.forms.getMultiDictionary
import de.daldaro.core.shared.forms.getNumberOrNull
import de.daldaro.core.shared.forms.getSingleDictionaryOrNull
import de.daldaro.core.shared.forms.getText
import de.daldaro.core.shared.forms.promptconfig.PromptConfiguration
import de.daldaro.core.shared.forms.seniorcare.SeniorCareFormAI
import de.daldaro.core.shared.forms.seniorcare.datamodel.Builder
import de.daldaro.core.shared.forms.seniorcare.datamodel.DictionarySlotConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.ExtraValue
import de.daldaro.core.shared.forms.seniorcare.datamodel.FormIdentifier
import de.daldaro.core.shared.forms.seniorcare.datamodel.InternalFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareSuggestion
import de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState
import de.daldaro.core.shared.forms.setSingle
import de.daldaro.core.shared.forms.slotgroup.slotGroup
import de.daldaro.core.shared.forms.toBooleanValueOrNull
import de.daldaro.core.shared.forms.toDictionaryValue
import de.daldaro.core.shared.forms.toDictionaryValueOrNull
import de.daldaro.core.shared.forms.toMultiDictionaryValueOrNull
import de.daldaro.core.shared.forms.toNumberValueOrNull
import de.daldaro.core.shared.forms.toTextValueOrNull
import de.daldaro.core.shared.forms.withPrefix
import de.daldaro.modelinference.focuspoint.FocusPoint
import de.daldaro.textprocessing.Language
import de.daldaro.textprocessing.UnitConfig
import de.daldaro.textprocessing.isGermanVariant
import kotlinx.datetime.LocalDateTime

private const val PAIN_FORM_PREFIX_ID = "pain_"

/**
 * Prefix that turns a configured property id into a slot id. None of the fixed ids in SlotId start
 * with it, so property slots never share a key with them.
 */
internal const val PAIN_PROPERTY_SLOT_PREFIX = "property_"

/**
 * Builds the slot id for one configured pain property; for example, id "7" gives slot
 * "property_7". getPainFormConfig, setPainUserValue and fromFormInstance all go through this
 * function, so a property's slot config, written value and read value meet on the same slot.
 */
fun getPainPropertySlotKey(propertyId: SeniorCareFormConfig.Pain.Config.VivendiPain.Property.PropertyId) =
    "$PAIN_PROPERTY_SLOT_PREFIX${propertyId.id}".asSlotId()

/**
 * Apart from getFormConfig, which builds the slot config through the companion, every method works
 * only on its arguments. The injected AssessmentFormLogic is used only for the embedded assessment
 * form of the assessment instrument, both to forward user entries into it and to read its result
 * back.
 */
class PainLogic(
    private val assessmentFormLogic: AssessmentFormLogic,
) {
    // Snapshot built by state() and read by getLogicFormFilter. It holds the user filters keyed by
    // form identifier, the slot config map from getPainFormConfig, and whether a Pain claim is
    // present; a present claim excludes every pain match.
    data class State(
        val userFormFilters: Map<FormIdentifier, UserFormFilter>,
        val painFormConfig: Map<de.daldaro.core.shared.forms.FormId, InternalFormConfig.Form>,
        val isPainFormClaimed: Boolean,
    )

    private fun getFormConfig(
        formConfig: SeniorCareFormConfig,
        promptConfiguration: PromptConfiguration,
        language: Language,
        now: LocalDateTime,
    ): Map<de.daldaro.core.shared.forms.FormId, InternalFormConfig.Form> {
        /**
         * Without a pain config there is no pain form and no embedded assessment form, so the map
         * is empty.
         */
        val pain = formConfig.pain ?: return emptyMap()
        return pain.getPainFormConfig(formConfig, promptConfiguration, language, now)
    }

    // Collects one SeniorCareFormState for each matched pain instance. Excluded and suggested
    // instances yield nothing, and so does every form other than Pain, including the embedded
    // assessment form, which is only read through the pain form.
    fun getFormStates(
        formAIState: FormAI.ConsistentResult<SeniorCareFormAI.ConsistentState>,
        formConfig: SeniorCareFormConfig,
        selectedResidentId: String?,
        now: LocalDateTime,
    ): List<SeniorCareFormAI.SeniorCareFormState> {
        // The first instance of the embedded assessment form is looked up once and handed to every
        // pain instance. It is null when that form is absent or not a Match, and fromFormInstance
        // rejects a null instance when the instrument is Assessment.
        val assessmentFormInstance =
            formAIState.forms[embeddedAssessmentFormId()]
                ?.firstOrNull()?.state as? FormState.Match
        // The index counts all instances of a form before the nulls are dropped. For example, the
        // states [Exclude, Match] give the match index 1, not 0.
        return formAIState.forms.map { (formId, formInstances) ->
            formInstances.map { it.state }.mapIndexed { index, formState ->
                when (formState) {
                    is FormState.Match ->
                        when (formId) {
                            FormId.Pain -> {
                                val painForm = fromFormInstance(formState, formConfig, assessmentFormInstance)
                                // Validation runs on the built form with the current config,
                                // resident and time, while the filling flag and focus point come
                                // straight from the instance.
                                SeniorCareFormAI.SeniorCareFormState(
                                    painForm,
                                    painForm.validate(formConfig, selectedResidentId, now),
                                    formState.isFilling,
                                    index,
                                    formState.focusPoint,
                                    false,
                                )
                            }
                            else -> null
                        }
                    // Non-matches are dropped here; suggestions are collected separately by
                    // getSuggestionStates.
                    FormState.Exclude,
                    is FormState.Suggestion,
                    -> null
                }
            }.filterNotNull()
        }.flatten()
    }

    // Rewrites the matching results in a fixed order. The standalone strategy is applied first,
    // then the per-instance user filters, then the claim exclusion, and last the embedded
    // assessment form copies the final pain result. Forms other than pain pass through unchanged,
    // and without a pain config the input map is returned as it is.
    fun getLogicFormFilter(
        formConfig: SeniorCareFormConfig,
        state: State,
        results: Map<de.daldaro.core.shared.forms.FormId, List<FormMatchingResult>>,
        defaultFocusPoint: FocusPoint,
    ): Map<de.daldaro.core.shared.forms.FormId, List<FormMatchingResult>> {
        val pain = formConfig.pain ?: return results
        return results
            .mapValues { (formId, results) ->
                when (formId) {
                    // SUGGESTION turns pain matches into suggestions, NONE excludes them all, and
                    // STANDALONE keeps the model's results.
                    FormId.Pain -> when (pain.standaloneMatchingStrategy) {
                        SeniorCareFormConfig.StandaloneMatchingStrategy.SUGGESTION -> results.convertMatchToSuggestion()
                        SeniorCareFormConfig.StandaloneMatchingStrategy.NONE -> results.excludeAll()
                        SeniorCareFormConfig.StandaloneMatchingStrategy.STANDALONE -> results
                    }
                    else -> results
                }
            }.toMap()
            .let { baseFilter ->
                state.userFormFilters.entries.fold(baseFilter) { filtered, (formIdentifier, userFormFilter) ->
                    if (formIdentifier is FormIdentifier.Pain) {
                        // Only Pain identifiers take effect, and each one carries the instance
                        // index its filter targets. The fold applies the filters one after another
                        // in map order, so each filter sees the output of the ones before it.
                        filtered.filterForm(FormId.Pain) {
                            it.applyUserFormFilter(userFormFilter, formIdentifier.index, defaultFocusPoint)
                        }
                    } else {
                        filtered
                    }
                }
            }.mapValues { (formId, results) ->
                when (formId) {
                    // The claim check runs after the user filters, so a user filter cannot turn a
                    // claimed pain form back into a match.
                    FormId.Pain -> if (state.isPainFormClaimed) results.excludeAll() else results
                    else -> results
                }
            }.let { baseFilter ->
                val instrument = (pain.config as? SeniorCareFormConfig.Pain.Config.VivendiPain)?.instrument
                // Only a VivendiPain config with the Assessment instrument has an embedded
                // assessment form, matching getPainFormConfig; any other config leaves the filter
                // as it is.
                if (instrument is SeniorCareFormConfig.Pain.Config.VivendiPain.Instrument.Assessment) {
                    // Reads the first pain result after all earlier steps. For example, a pain
                    // Match at focus point F gives the assessment form a Match at F, while a
                    // Suggestion, an Exclude or a missing pain result gives Exclude. As a result,
                    // the embedded form is matched only together with the pain form.
                    val painFormResult = baseFilter[FormId.Pain]?.firstOrNull()?.result
                    // The embedded assessment form follows the matching result of the pain form
                    baseFilter.filterForm(
                        embeddedAssessmentFormId(),
                    ) { assessmentResults ->
                        assessmentResults.setSingle(
                            when (painFormResult) {
                                is FormMatchingResult.Result.Match ->
                                    FormMatchingResult.Result.Match(painFormResult.focusPoint)
                                is FormMatchingResult.Result.Suggestion,
                                FormMatchingResult.Result.Exclude,
                                null,
                                -> FormMatchingResult.Result.Exclude
                            },
                        )
                    }
                } else {
                    baseFilter
                }
            }
    }

    // Turns each pain instance in the Suggestion state into a PainSuggestion carrying its index
    // and focus point. Suggestions of other forms, matches and exclusions are skipped. The index
    // counts every instance of the form, as in getFormStates.
    fun getSuggestionStates(formAIState: FormAI.ConsistentResult<*>): List<SeniorCareFormAI.SeniorCareSuggestionState> =
        formAIState.forms
            .map { (formId, formInstances) ->
                formInstances.map { it.state }.mapIndexed { index, formState ->
                    when (formState) {
                        is FormState.Suggestion ->
                            when (formId) {
                                FormId.Pain -> {
                                    SeniorCareSuggestion.PainSuggestion
                                }
                                else -> null
                            }?.let {
                                // A form that produced no suggestion is null here, so let skips
                                // building a state for it.
                                SeniorCareFormAI.SeniorCareSuggestionState(
                                    it,
                                    index,
                                    formState.focusPoint,
                                )
                            }
                        is FormState.Match -> null
                        FormState.Exclude -> null
                    }
                }.filterNotNull()
            }
            .flatten()

    // True when at least one pain result is a Match. A missing pain entry, or a list of only
    // suggestions and exclusions, gives false.
    fun hasMatched(formMatchingResults: Map<de.daldaro.core.shared.forms.FormId, List<FormMatchingResult>>) =
        formMatchingResults[FormId.Pain]?.any { it.result is FormMatchingResult.Result.Match } ?: false

    suspend fun setUserState(
        userState: UpdateUserState,
        setFormUserValue: suspend (de.daldaro.core.shared.forms.FormId, de.daldaro.core.shared.forms.SlotId, Value?) -> Unit,
        setExtraValue: suspend (de.daldaro.core.shared.forms.FormId, de.daldaro.core.shared.forms.SlotId, ExtraValue?) -> Unit,
    ) {
        // Only the pain part of the update is written; an update without a pain form changes no
        // slot.
        userState.painForm?.let { userPainForm ->
            setPainUserValue(userPainForm, setFormUserValue, setExtraValue)
        }
    }

    /**
     * For an Assessment intensity, the updated assessment form is forwarded to the embedded assessment form.
     */
    suspend fun setPainUserValue(
        painForm: UpdateUserState.UserPainForm,
        setFormUserValue: suspend (de.daldaro.core.shared.forms.FormId, de.daldaro.core.shared.forms.SlotId, Value?) -> Unit,
        setExtraUserValueWithPrefix: suspend (de.daldaro.core.shared.forms.FormId, de.daldaro.core.shared.forms.SlotId, ExtraValue?) -> Unit,
    ) {
        // Every pain variant writes to this one form id; only the assessment instrument's entries
        // go to the embedded form instead.
        val formId = FormId.Pain
        // Each variant writes its own fixed slot set. Whatever the converter helpers return, null
        // included, is passed to setFormUserValue unchanged.
        when (painForm.value) {
            is UpdateUserState.UserPainForm.Value.Dan ->
                mapOf(
                    SlotId.Level to painForm.value.level.toNumberValueOrNull(),
                    SlotId.IsAtRest to painForm.value.isAtRest.toBooleanValueOrNull(),
                    SlotId.IsInMotion to painForm.value.isInMotion.toBooleanValueOrNull(),
                    SlotId.BodyRegions to painForm.value.bodyRegions.toMultiDictionaryValueOrNull(),
                    SlotId.Comment to painForm.value.comment.toTextValueOrNull(),
                ).forEach { (k, v) -> setFormUserValue(formId, k, v) }

            is UpdateUserState.UserPainForm.Value.Vivendi -> {
                // Properties become slot entries keyed by getPainPropertySlotKey, and a missing
                // properties map gives no entries. A single-choice property is converted with
                // toDictionaryValue and a multi-choice one with toMultiDictionaryValueOrNull; this
                // mirrors the Dictionary and MultiDictionary shapes that fromFormInstance reads
                // back.
                val propertyValues = painForm.value.properties?.map { (propertyId, propertyValue) ->
                    val slotId = getPainPropertySlotKey(propertyId)
                    // The when covers both property value shapes, so a new shape has to be handled
                    // here as well as in fromFormInstance and in the slot config.
                    val value = when (propertyValue) {
                        is SeniorCareForm.PainForm.Value.Vivendi.PropertyValue.Dictionary ->
                            propertyValue.value.toDictionaryValue()
                        is SeniorCareForm.PainForm.Value.Vivendi.PropertyValue.MultiDictionary ->
                            propertyValue.values.toMultiDictionaryValueOrNull()
                    }
                    slotId to value
                }?.toMap().orEmpty()

                // The three maps are joined with plus, where a later key would overwrite an
                // earlier one. Property keys carry the property prefix and the intensity map adds
                // only the two level keys, so no key is overwritten. For VRS, toSlotOptionId turns
                // each enum into its option string, for example VERY_STRONG becomes "veryStrong".
                // With an Assessment intensity or no intensity, no level slot is written.
                propertyValues.plus(
                    mapOf(
                        SlotId.BodyRegions to painForm.value.bodyRegions.toMultiDictionaryValueOrNull(),
                        SlotId.BodyLocations to painForm.value.bodyLocations.toMultiDictionaryValueOrNull(),
                        SlotId.PainRadiatesTo to painForm.value.painRadiatesTo.toTextValueOrNull(),
                        SlotId.EvaluationBy to painForm.value.evaluationBy.toDictionaryValueOrNull(),
                        SlotId.Comment to painForm.value.comment.toTextValueOrNull(),
                    ),
                ).plus(
                    when (painForm.value.intensity) {
                        is UpdateUserState.UserPainForm.Value.Vivendi.Intensity.NRS ->
                            mapOf(
                                SlotId.LevelAtRest to painForm.value.intensity.levelAtRest.toNumberValueOrNull(),
                                SlotId.LevelInMotion to painForm.value.intensity.levelInMotion.toNumberValueOrNull(),
                            )

                        is UpdateUserState.UserPainForm.Value.Vivendi.Intensity.VRS ->
                            mapOf(
                                SlotId.LevelAtRest to
                                    painForm.value.intensity.levelAtRest
                                        ?.toSlotOptionId()
                                        .toDictionaryValue(),
                                SlotId.LevelInMotion to
                                    painForm.value.intensity.levelInMotion
                                        ?.toSlotOptionId()
                                        .toDictionaryValue(),
                            )

                        is UpdateUserState.UserPainForm.Value.Vivendi.Intensity.Assessment,
                        null,
                        -> emptyMap()
                    },
                ).forEach { (k, v) -> setFormUserValue(formId, k, v) }

                // Manually forward the assessment form entry to the sub form flow
                (painForm.value.intensity as? UpdateUserState.UserPainForm.Value.Vivendi.Intensity.Assessment)
                    ?.assessmentForm
                    ?.also {
                        // The callbacks bind the embedded assessment form id, so the assessment
                        // entries land in that form rather than in the pain form. This is the only
                        // call in the file that uses the extra-value callback.
                        val assessmentFormId = embeddedAssessmentFormId()
                        assessmentFormLogic.setAssessmentFormUserState(
                            it,
                            { slotId, value -> setFormUserValue(assessmentFormId, slotId, value) },
                            { slotId, value -> setExtraUserValueWithPrefix(assessmentFormId, slotId, value) },
                        )
                    }
            }

            is UpdateUserState.UserPainForm.Value.MedifoxStationaer ->
                mapOf(
                    SlotId.Level to painForm.value.intensityLevel.toNumberValueOrNull(),
                    SlotId.IsPainFreeThroughMedication to painForm.value.isPainFreeThroughMedication.toBooleanValueOrNull(),
                    SlotId.LoadCatalogId to painForm.value.loadCatalogId.toDictionaryValueOrNull(),
                    SlotId.QualityCatalogId to painForm.value.qualityCatalogId.toDictionaryValueOrNull(),
                    SlotId.QuantityCatalogId to painForm.value.quantityCatalogId.toDictionaryValueOrNull(),
                    SlotId.Comment to painForm.value.comment.toTextValueOrNull(),
                ).forEach { (k, v) -> setFormUserValue(formId, k, v) }

            is UpdateUserState.UserPainForm.Value.PointClickCare ->
                mapOf(
                    SlotId.Level to painForm.value.painLevel.toNumberValueOrNull(),
                ).forEach { (k, v) -> setFormUserValue(formId, k, v) }

            // An update without a pain value writes no slot.
            null -> Unit
        }
    }

    // Builds the slot config for the current language and time. The pain form counts as claimed
    // when the claim list holds at least one Pain claim, so an empty list leaves it unclaimed.
    fun state(
        formConfig: SeniorCareFormConfig,
        userFormFilter: Map<FormIdentifier, UserFormFilter>,
        promptConfiguration: PromptConfiguration,
        language: Language,
        claimedForms: List<MeasureLogic.Communication.Claim>,
        now: LocalDateTime,
    ): State {
        val painFormConfig = getFormConfig(formConfig, promptConfiguration, language, now)
        return State(
            userFormFilters = userFormFilter,
            painFormConfig = painFormConfig,
            isPainFormClaimed = claimedForms.filterIsInstance<MeasureLogic.Communication.Claim.Pain>().isNotEmpty(),
        )
    }

    // Reads a matched pain instance back into a PainForm. The value shape is chosen by the
    // configured variant, not by the slots the instance happens to hold.
    fun fromFormInstance(
        formInstance: FormState.Match,
        formConfig: SeniorCareFormConfig,
        assessmentFormInstance: FormState.Match? = null,
    ): SeniorCareForm.PainForm {
        // A missing pain config ends in IllegalStateException, because the variant decides which
        // slots are read.
        val painConfig = formConfig.pain ?: error("Pain form config must not be null")
        return SeniorCareForm.PainForm(
            value =
                when (painConfig.config) {
                    is SeniorCareFormConfig.Pain.Config.DanPain -> {
                        // Reads the same five slots that the DanPain branch of getPainFormConfig
                        // defines.
                        SeniorCareForm.PainForm.Value.Dan(
                            level = formInstance.slots.getNumberOrNull(SlotId.Level),
                            isAtRest = formInstance.slots.getBoolean(SlotId.IsAtRest),
                            isInMotion = formInstance.slots.getBoolean(SlotId.IsInMotion),
                            bodyRegions = formInstance.slots.getMultiDictionary(SlotId.BodyRegions),
                            comment = formInstance.slots.getText(SlotId.Comment),
                        )
                    }
                    is SeniorCareFormConfig.Pain.Config.VivendiPain -> {
                        // The intensity shape follows the configured instrument: NRS and VRS read
                        // the pain form's level slots, while Assessment reads the separate
                        // embedded form.
                        SeniorCareForm.PainForm.Value.Vivendi(
                            intensity =
                                when (val intensity = painConfig.config.instrument) {
                                    is SeniorCareFormConfig.Pain.Config.VivendiPain.Instrument.NRS -> {
                                        // The in-motion level is read only when
                                        // isLevelInMotionEnabled is set, because getPainFormConfig
                                        // adds that slot only then; otherwise the level is null
                                        // and the slot is never touched.
                                        SeniorCareForm.PainForm.Value.Vivendi.IntensityValue.NRS(
                                            levelAtRest = formInstance.slots.getNumberOrNull(SlotId.LevelAtRest),
                                            levelInMotion =
                                                if (painConfig.config.isLevelInMotionEnabled) {
                                                    formInstance.slots.getNumberOrNull(SlotId.LevelInMotion)
                                                } else {
                                                    null
                                                },
                                        )
                                    }
                                    is SeniorCareFormConfig.Pain.Config.VivendiPain.Instrument.VRS -> {
                                        // Stored option strings are mapped back by toVRSIntensity.
                                        // An unset slot gives null, and a string outside the six
                                        // VRS options throws.
                                        SeniorCareForm.PainForm.Value.Vivendi.IntensityValue.VRS(
                                            levelAtRest =
                                                formInstance.slots
                                                    .getSingleDictionaryOrNull(SlotId.LevelAtRest)
                                                    ?.toVRSIntensity(),
                                            levelInMotion =
                                                if (painConfig.config.isLevelInMotionEnabled) {
                                                    formInstance.slots
                                                        .getSingleDictionaryOrNull(SlotId.LevelInMotion)
                                                        ?.toVRSIntensity()
                                                } else {
                                                    null
                                                },
                                        )
                                    }
                                    is SeniorCareFormConfig.Pain.Config.VivendiPain.Instrument.Assessment -> {
                                        // Precondition for the assessment instrument: the caller
                                        // must supply the embedded assessment instance, as
                                        // getFormStates does. A missing instance and a missing
                                        // assessment form config both end in
                                        // IllegalStateException.
                                        if (assessmentFormInstance == null) {
                                            error(
                                                "Pain instrument is Assessment but no assessment sub-form instance was provided; " +
                                                    "caller must resolve embeddedAssessmentFormId(prefix) from formAIState.forms",
                                            )
                                        }
                                        // The value is built with the CreateEmptyAssessment
                                        // command, the same command getPainFormConfig uses when it
                                        // defines the embedded form.
                                        SeniorCareForm.PainForm.Value.Vivendi.IntensityValue.Assessment(
                                            value =
                                                assessmentFormLogic.getAssessmentFormFromResult(
                                                    assessmentConfig = intensity.config,
                                                    formInstance = assessmentFormInstance,
                                                    formConfig = formConfig.assessment
                                                        ?: error("Pain instrument is Assessment but no assessment form config was found"),
                                                    creationCommand = AssessmentFormLogic.AssessmentFormCreationCommand.CreateEmptyAssessment,
                                                ),
                                        )
                                    }
                                },
                            bodyRegions = formInstance.slots.getMultiDictionary(SlotId.BodyRegions),
                            bodyLocations = formInstance.slots.getMultiDictionary(SlotId.BodyLocations),
                            painRadiatesTo = formInstance.slots.getText(SlotId.PainRadiatesTo),
                            comment = formInstance.slots.getText(SlotId.Comment),
                            evaluationBy =
                                if (painConfig.config.evaluationBy != null) {
                                    // Evaluation-by is read only when the config defines it, since
                                    // getPainFormConfig adds that slot only in that case.
                                    formInstance.slots.getSingleDictionaryOrNull(SlotId.EvaluationBy)
                                } else {
                                    null
                                },
                            properties =
                                painConfig.config.properties.associate { property ->
                                    val key = property.id
                                    // Uses the same key scheme as the config and write paths, so
                                    // each property reads its own slot.
                                    val slotKey = getPainPropertySlotKey(property.id)

                                    // isMultiSelect picks the value shape, mirroring the
                                    // MultiDictionary or Dictionary slot config the property
                                    // received.
                                    val value = if (property.isMultiSelect) {
                                        SeniorCareForm.PainForm.Value.Vivendi.PropertyValue.MultiDictionary(
                                            values = formInstance.slots.getMultiDictionary(slotKey),
                                        )
                                    } else {
                                        SeniorCareForm.PainForm.Value.Vivendi.PropertyValue.Dictionary(
                                            value = formInstance.slots.getSingleDictionaryOrNull(slotKey),
                                        )
                                    }

                                    key to value
                                },
                        )
                    }
                    is SeniorCareFormConfig.Pain.Config.MedifoxStationaerPain -> {
                        // All six slots are passed through assertSlotStateExists before anything
                        // is read. If any of them is in RetryableError, the whole data becomes
                        // RetryableError instead of a set of partial values.
                        SeniorCareForm.PainForm.Value.MedifoxStationaer(
                            data =
                                listOf(
                                    SlotId.Level,
                                    SlotId.IsPainFreeThroughMedication,
                                    SlotId.LoadCatalogId,
                                    SlotId.QualityCatalogId,
                                    SlotId.QuantityCatalogId,
                                    SlotId.Comment,
                                ).map { formInstance.slots.assertSlotStateExists(it) }
                                    .let { slotStates ->
                                        if (slotStates.any { it is SlotState.RetryableError }) {
                                            SeniorCareForm.PainForm.Value.MedifoxStationaer.Data.RetryableError
                                        } else {
                                            // Reached only when no slot is in RetryableError; each
                                            // field is read with the same getters the other
                                            // variants use.
                                            SeniorCareForm.PainForm.Value.MedifoxStationaer.Data.Values(
                                                level = formInstance.slots.getNumberOrNull(SlotId.Level),
                                                isPainFreeThroughMedication = formInstance.slots.getBoolean(SlotId.IsPainFreeThroughMedication),
                                                loadCatalogId = formInstance.slots.getSingleDictionaryOrNull(SlotId.LoadCatalogId),
                                                qualityCatalogId = formInstance.slots.getSingleDictionaryOrNull(SlotId.QualityCatalogId),
                                                quantityCatalogId = formInstance.slots.getSingleDictionaryOrNull(SlotId.QuantityCatalogId),
                                                comment = formInstance.slots.getText(SlotId.Comment),
                                            )
                                        }
                                    },
                        )
                    }
                    is SeniorCareFormConfig.Pain.Config.PointClickCarePain -> {
                        // This variant defines only the level slot.
                        SeniorCareForm.PainForm.Value.PointClickCare(
                            level = formInstance.slots.getNumberOrNull(SlotId.Level),
                        )
                    }
                },
        )
    }

    companion object {
        /**
         * Pain levels are whole numbers. The 0-to-10 level slots of DanPain, MedifoxStationaerPain
         * and PointClickCarePain use this constant, while the VivendiPain level slots set 0
         * directly.
         */
        const val PAIN_LEVEL_DECIMAL_PLACES: Int = 0

        /**
         * Builds the slot definitions of the pain form for the configured variant and language.
         * For the VivendiPain assessment instrument it also builds an embedded assessment form.
         * The result maps FormId.Pain and, when present, embeddedAssessmentFormId() to their
         * configs.
         */
        fun SeniorCareFormConfig.Pain.getPainFormConfig(
            formConfig: SeniorCareFormConfig,
            promptConfiguration: PromptConfiguration,
            language: Language,
            now: LocalDateTime,
        ): Map<de.daldaro.core.shared.forms.FormId, InternalFormConfig.Form> {
            // The pain form allows a single instance, and its prompt comes from the pain prompt
            // set.
            val form =
                InternalFormConfig.Form(
                    prompt = promptConfiguration.pain.formPrompt,
                    slots =
                        when (config) {
                            is SeniorCareFormConfig.Pain.Config.DanPain -> {
                                // For DanPain, German variants and French fill the level with
                                // QAFillingStrategy, and other languages use the LLM strategy with
                                // the pain slot group. The level range is 0 to 10 with no unit;
                                // for example, 7 lies inside it and 12 outside. The two boolean
                                // slots default to false, and those two slots and body regions all
                                // use NoopFillingStrategy.
                                mapOf(
                                    SlotId.Level to
                                        InternalFormConfig.Form.Slot(
                                            prompt = promptConfiguration.pain.painLevel,
                                            fillingStrategy =
                                                if (language.isGermanVariant() || language == Language.FR) {
                                                    QAFillingStrategy
                                                } else {
                                                    LLMFormFillingStrategy(
                                                        taskName = "llm-form-filling",
                                                        slotGroup = slotGroup(FormId.Pain),
                                                        useCase = "senior-care/pain",
                                                    )
                                                },
                                            config =
                                                InternalFormConfig.Form.Slot.Config.Number(
                                                    unit = UnitConfig(UnitConfig.UnitType.NONE, null),
                                                    decimalPlaces = PAIN_LEVEL_DECIMAL_PLACES,
                                                    range =
                                                        InternalFormConfig.Form.Slot.Config.Number.Range(
                                                            from = 0.0,
                                                            to = 10.0,
                                                        ),
                                                ),
                                        ),
                                    SlotId.IsAtRest to
                                        InternalFormConfig.Form.Slot(
                                            prompt = promptConfiguration.pain.painAtRest,
                                            fillingStrategy = NoopFillingStrategy,
                                            config =
                                                InternalFormConfig.Form.Slot.Config.Boolean(
                                                    Value.Boolean(false),
                                                ),
                                        ),
                                    SlotId.IsInMotion to
                                        InternalFormConfig.Form.Slot(
                                            prompt = promptConfiguration.pain.painWithMovement,
                                            fillingStrategy = NoopFillingStrategy,
                                            config =
                                                InternalFormConfig.Form.Slot.Config.Boolean(
                                                    Value.Boolean(false),
                                                ),
                                        ),
                                    SlotId.BodyRegions to
                                        Builder.multiDictionarySlot(
                                            prompt = promptConfiguration.pain.bodyRegion,
                                            config = config.bodyRegions,
                                            fillingStrategy = NoopFillingStrategy,
                                        ),
                                    SlotId.Comment to
                                        PrimitiveFormLogic.commentSlot(
                                            if (language.isGermanVariant()) {
                                                // The comment slot follows a three-way language
                                                // rule: German variants use QAFillingStrategy,
                                                // French gets NoopFillingStrategy, and other
                                                // languages get the LLM strategy.
                                                QAFillingStrategy
                                            } else if (language == Language.FR) {
                                                NoopFillingStrategy
                                            } else {
                                                LLMFormFillingStrategy(
                                                    taskName = "llm-form-filling",
                                                    slotGroup = slotGroup(FormId.Pain),
                                                    useCase = "senior-care/pain",
                                                )
                                            },
                                            promptConfiguration.pain.commentPrompt,
                                        ),
                                )
                            }
                            is SeniorCareFormConfig.Pain.Config.VivendiPain -> {
                                // buildMap lets slots be added conditionally. The level slots
                                // depend on the instrument and the in-motion switch, evaluation-by
                                // depends on its config, and there is one slot for each configured
                                // property.
                                buildMap {
                                    when (val instrument = config.instrument) {
                                        is SeniorCareFormConfig.Pain.Config.VivendiPain.Instrument.NRS -> {
                                            // NRS levels are whole numbers from 0 up to the
                                            // instrument's maxIntensity; for example, a
                                            // maxIntensity of 10 allows 0 through 10.
                                            put(
                                                SlotId.LevelAtRest,
                                                InternalFormConfig.Form.Slot(
                                                    promptConfiguration.pain.painLevelAtRest,
                                                    config = InternalFormConfig.Form.Slot.Config.Number(
                                                        unit = UnitConfig(UnitConfig.UnitType.NONE, null),
                                                        decimalPlaces = 0,
                                                        range = InternalFormConfig.Form.Slot.Config.Number.Range(
                                                            from = 0.0,
                                                            to = instrument.maxIntensity,
                                                        ),
                                                    ),
                                                    fillingStrategy =
                                                        if (language.isGermanVariant() || language == Language.FR) {
                                                            QAFillingStrategy
                                                        } else {
                                                            LLMFormFillingStrategy(
                                                                taskName = "llm-form-filling",
                                                                slotGroup = slotGroup(FormId.Pain),
                                                                useCase = "senior-care/pain",
                                                            )
                                                        },
                                                ),
                                            )
                                            // The in-motion slot exists only when
                                            // isLevelInMotionEnabled is set, and fromFormInstance
                                            // reads it under the same switch.
                                            if (config.isLevelInMotionEnabled) {
                                                put(
                                                    SlotId.LevelInMotion,
                                                    InternalFormConfig.Form.Slot(
                                                        promptConfiguration.pain.painLevelWithMovement,
                                                        config = InternalFormConfig.Form.Slot.Config.Number(
                                                            unit = UnitConfig(UnitConfig.UnitType.NONE, null),
                                                            decimalPlaces = 0,
                                                            range = InternalFormConfig.Form.Slot.Config.Number.Range(
                                                                from = 0.0,
                                                                to = instrument.maxIntensity,
                                                            ),
                                                        ),
                                                        fillingStrategy =
                                                            if (language.isGermanVariant() || language == Language.FR) {
                                                                QAFillingStrategy
                                                            } else {
                                                                LLMFormFillingStrategy(
                                                                    taskName = "llm-form-filling",
                                                                    slotGroup = slotGroup(FormId.Pain),
                                                                    useCase = "senior-care/pain",
                                                                )
                                                            },
                                                    ),
                                                )
                                            }
                                        }
                                        is SeniorCareFormConfig.Pain.Config.VivendiPain.Instrument.VRS -> {
                                            // The six VRS options are keyed by the SlotOptionId
                                            // strings, which toSlotOptionId and toVRSIntensity
                                            // also use, so changing one string means changing all
                                            // three places. Both VRS level slots share this option
                                            // map.
                                            val dictionaryOptions = mapOf(
                                                SlotOptionId.VRSIntensity.NONE to promptConfiguration.pain.vrsIntensityNone,
                                                SlotOptionId.VRSIntensity.LIGHT to promptConfiguration.pain.vrsIntensityLight,
                                                SlotOptionId.VRSIntensity.MODERATE to promptConfiguration.pain.vrsIntensityModerate,
                                                SlotOptionId.VRSIntensity.STRONG to promptConfiguration.pain.vrsIntensityStrong,
                                                SlotOptionId.VRSIntensity.VERY_STRONG to promptConfiguration.pain.vrsIntensityVeryStrong,
                                                SlotOptionId.VRSIntensity.INTOLERABLE to promptConfiguration.pain.vrsIntensityIntolerable,
                                            )
                                            // The at-rest VRS level is a single choice among the
                                            // six options. German variants and French fill it with
                                            // QAFillingStrategy, and other languages use the LLM
                                            // strategy.
                                            put(
                                                SlotId.LevelAtRest,
                                                Builder.singleDictionarySlot(
                                                    prompt = promptConfiguration.pain.painLevelAtRest,
                                                    config = DictionarySlotConfig.Single(dictionaryOptions, null, true),
                                                    fillingStrategy =
                                                        if (language.isGermanVariant() || language == Language.FR) {
                                                            QAFillingStrategy
                                                        } else {
                                                            LLMFormFillingStrategy(
                                                                taskName = "llm-form-filling",
                                                                slotGroup = slotGroup(FormId.Pain),
                                                                useCase = "senior-care/pain",
                                                            )
                                                        },
                                                ),
                                            )
                                            // The language condition below is written negated, but
                                            // for each language it picks the same strategy as the
                                            // at-rest slot.
                                            if (config.isLevelInMotionEnabled) {
                                                put(
                                                    SlotId.LevelInMotion,
                                                    Builder.singleDictionarySlot(
                                                        prompt = promptConfiguration.pain.painLevelWithMovement,
                                                        config = DictionarySlotConfig.Single(dictionaryOptions, null, true),
                                                        fillingStrategy =
                                                            if (!language.isGermanVariant() && language != Language.FR) {
                                                                LLMFormFillingStrategy(
                                                                    taskName = "llm-form-filling",
                                                                    slotGroup = slotGroup(FormId.Pain),
                                                                    useCase = "senior-care/pain",
                                                                )
                                                            } else {
                                                                QAFillingStrategy
                                                            },
                                                    ),
                                                )
                                            }
                                        }
                                        // The assessment intensity is filled through the embedded assessment form
                                        is SeniorCareFormConfig.Pain.Config.VivendiPain.Instrument.Assessment -> Unit
                                    }
                                    // Body regions and body locations use NoopFillingStrategy for
                                    // German variants and French, and the LLM strategy otherwise.
                                    // Their options come from the config.
                                    put(
                                        SlotId.BodyRegions,
                                        Builder.multiDictionarySlot(
                                            prompt = promptConfiguration.pain.bodyRegion,
                                            config = config.bodyRegions,
                                            fillingStrategy =
                                                if (language.isGermanVariant() ||
                                                    language == Language.FR
                                                ) {
                                                    NoopFillingStrategy
                                                } else {
                                                    LLMFormFillingStrategy(
                                                        taskName = "llm-form-filling",
                                                        slotGroup = slotGroup(FormId.Pain),
                                                        useCase = "senior-care/pain",
                                                    )
                                                },
                                        ),
                                    )
                                    put(
                                        SlotId.BodyLocations,
                                        Builder.multiDictionarySlot(
                                            prompt = promptConfiguration.pain.bodyLocation,
                                            config = config.bodyLocations,
                                            fillingStrategy =
                                                if (language.isGermanVariant() ||
                                                    language == Language.FR
                                                ) {
                                                    NoopFillingStrategy
                                                } else {
                                                    LLMFormFillingStrategy(
                                                        taskName = "llm-form-filling",
                                                        slotGroup = slotGroup(FormId.Pain),
                                                        useCase = "senior-care/pain",
                                                    )
                                                },
                                        ),
                                    )
                                    // The radiation slot is free text and follows the same
                                    // three-way language rule as the comment slot.
                                    put(
                                        SlotId.PainRadiatesTo,
                                        InternalFormConfig.Form.Slot(
                                            prompt = promptConfiguration.pain.radiation,
                                            config = InternalFormConfig.Form.Slot.Config.Text(
                                                defaultValue = Value.Text(""),
                                            ),
                                            fillingStrategy =
                                                if (language.isGermanVariant()) {
                                                    QAFillingStrategy
                                                } else if (language == Language.FR) {
                                                    NoopFillingStrategy
                                                } else {
                                                    LLMFormFillingStrategy(
                                                        taskName = "llm-form-filling",
                                                        slotGroup = slotGroup(FormId.Pain),
                                                        useCase = "senior-care/pain",
                                                    )
                                                },
                                        ),
                                    )
                                    put(
                                        SlotId.Comment,
                                        PrimitiveFormLogic.commentSlot(
                                            if (language.isGermanVariant()) {
                                                QAFillingStrategy
                                            } else if (language == Language.FR) {
                                                NoopFillingStrategy
                                            } else {
                                                LLMFormFillingStrategy(
                                                    taskName = "llm-form-filling",
                                                    slotGroup = slotGroup(FormId.Pain),
                                                    useCase = "senior-care/pain",
                                                )
                                            },
                                            prompt = promptConfiguration.pain.commentPrompt,
                                        ),
                                    )
                                    // The evaluation-by slot is added only when the config defines
                                    // its options.
                                    config.evaluationBy?.let { evaluationBy ->
                                        put(
                                            SlotId.EvaluationBy,
                                            Builder.singleDictionarySlot(
                                                prompt = promptConfiguration.pain.assessmentBy,
                                                config = evaluationBy,
                                                fillingStrategy = NoopFillingStrategy,
                                            ),
                                        )
                                    }
                                    // Each configured property gets a slot at
                                    // getPainPropertySlotKey, with the property name as its prompt
                                    // and no automatic filling. Multi-select properties default to
                                    // an empty selection, while single-choice ones pass only their
                                    // options.
                                    config.properties.forEach { property ->
                                        val slotId = getPainPropertySlotKey(property.id)
                                        put(
                                            slotId,
                                            InternalFormConfig.Form.Slot(
                                                prompt = property.name,
                                                fillingStrategy = NoopFillingStrategy,
                                                config =
                                                    if (property.isMultiSelect) {
                                                        InternalFormConfig.Form.Slot.Config.MultiDictionary(
                                                            options = property.options,
                                                            defaultValue = Value.MultiDictionary(emptyList()),
                                                        )
                                                    } else {
                                                        InternalFormConfig.Form.Slot.Config.Dictionary(
                                                            options = property.options,
                                                        )
                                                    },
                                            ),
                                        )
                                    }
                                }
                            }
                            is SeniorCareFormConfig.Pain.Config.MedifoxStationaerPain -> {
                                // A single LLM strategy instance is shared by every
                                // MedifoxStationaerPain slot, so this variant fills all of its
                                // slots the same way in every language.
                                val fillingStrategy = LLMFormFillingStrategy(
                                    taskName = "llm-form-filling",
                                    slotGroup = slotGroup(FormId.Pain),
                                    useCase = "senior-care/pain",
                                )

                                // IsPainFreeThroughMedication is a boolean that defaults to false,
                                // and the three catalog ids are single-choice slots whose options
                                // come from the config catalogs.
                                val base =
                                    listOf(
                                        SlotId.Level to
                                            InternalFormConfig.Form.Slot(
                                                prompt = promptConfiguration.pain.painLevel,
                                                fillingStrategy = fillingStrategy,
                                                config =
                                                    InternalFormConfig.Form.Slot.Config.Number(
                                                        unit = UnitConfig(UnitConfig.UnitType.NONE, null),
                                                        decimalPlaces = PAIN_LEVEL_DECIMAL_PLACES,
                                                        range =
                                                            InternalFormConfig.Form.Slot.Config.Number.Range(
                                                                from = 0.0,
                                                                to = 10.0,
                                                            ),
                                                    ),
                                            ),
                                        SlotId.IsPainFreeThroughMedication to
                                            InternalFormConfig.Form.Slot(
                                                prompt = promptConfiguration.pain.painAtRest,
                                                fillingStrategy = fillingStrategy,
                                                config =
                                                    InternalFormConfig.Form.Slot.Config.Boolean(
                                                        Value.Boolean(false),
                                                    ),
                                            ),
                                        SlotId.LoadCatalogId to
                                            Builder.singleDictionarySlot(
                                                prompt = promptConfiguration.pain.painLevel,
                                                config = config.loadCatalog,
                                                fillingStrategy = fillingStrategy,
                                            ),
                                        SlotId.QualityCatalogId to
                                            Builder.singleDictionarySlot(
                                                prompt = promptConfiguration.pain.painLevel,
                                                config = config.qualityCatalog,
                                                fillingStrategy = fillingStrategy,
                                            ),
                                        SlotId.QuantityCatalogId to
                                            Builder.singleDictionarySlot(
                                                prompt = promptConfiguration.pain.painLevel,
                                                config = config.quantityCatalog,
                                                fillingStrategy = fillingStrategy,
                                            ),
                                        SlotId.Comment to
                                            PrimitiveFormLogic.commentSlot(
                                                fillingStrategy,
                                                promptConfiguration.pain.commentPrompt,
                                            ),
                                    )
                                // The pairs are turned into a map. A repeated key would keep the
                                // last pair, but each slot id appears once here.
                                base.toMap()
                            }
                            is SeniorCareFormConfig.Pain.Config.PointClickCarePain -> {
                                // PointClickCarePain defines only a whole-number level from 0 to
                                // 10, filled by the LLM strategy in every language.
                                mapOf(
                                    SlotId.Level to
                                        InternalFormConfig.Form.Slot(
                                            prompt = promptConfiguration.pain.painLevel,
                                            fillingStrategy = LLMFormFillingStrategy(
                                                taskName = "llm-form-filling",
                                                slotGroup = slotGroup(FormId.Pain),
                                                useCase = "senior-care/pain",
                                            ),
                                            config =
                                                InternalFormConfig.Form.Slot.Config.Number(
                                                    unit = UnitConfig(UnitConfig.UnitType.NONE, null),
                                                    decimalPlaces = PAIN_LEVEL_DECIMAL_PLACES,
                                                    range =
                                                        InternalFormConfig.Form.Slot.Config.Number.Range(
                                                            from = 0.0,
                                                            to = 10.0,
                                                        ),
                                                ),
                                        ),
                                )
                            }
                        },
                    supportsMultipleInstances = false,
                )

            // If we do assessment, create an empty assessment form
            val assessmentForm =
                when (config) {
                    is SeniorCareFormConfig.Pain.Config.DanPain -> null
                    is SeniorCareFormConfig.Pain.Config.VivendiPain -> {
                        // Only the assessment instrument builds an embedded form. That form is an
                        // empty assessment config from AssessmentFormLogic, with model matching
                        // turned off because getLogicFormFilter derives its result from the pain
                        // form. formConfig.assessment must be set, or the !! throws
                        // NullPointerException.
                        val instrument = config.instrument
                        if (instrument is SeniorCareFormConfig.Pain.Config.VivendiPain.Instrument.Assessment) {
                            with(AssessmentFormLogic) {
                                instrument.config.getAssessmentFormConfig(
                                    formConfig = formConfig.assessment!!,
                                    creationCommand = AssessmentFormLogic.AssessmentFormCreationCommand.CreateEmptyAssessment,
                                    now = now,
                                    assessmentPrompts = promptConfiguration.assessment,
                                )
                            }.copy(isModelMatchingEnabled = false)
                        } else {
                            null
                        }
                    }
                    is SeniorCareFormConfig.Pain.Config.MedifoxStationaerPain,
                    is SeniorCareFormConfig.Pain.Config.PointClickCarePain,
                    -> null
                }
            // The pain form is always present; the embedded assessment form is added under
            // embeddedAssessmentFormId() only when one was built.
            return buildMap {
                put(FormId.Pain, form)
                if (assessmentForm != null) {
                    put(embeddedAssessmentFormId(), assessmentForm)
                }
            }
        }

        /**
         * Id of the assessment form embedded in the pain form: FormId.Assessment with prefix +
         * "pain_" applied by withPrefix, so a default call applies "pain_" alone. Every call in
         * this file uses the default, so all of them address the same form.
         */
        fun embeddedAssessmentFormId(prefix: String = "") = FormId.Assessment.withPrefix(prefix + "pain_")

        /**
         * Maps each VRS enum to its option string. The strings equal the SlotOptionId.VRSIntensity
         * constants, and toVRSIntensity reverses the mapping.
         */
        fun SeniorCareForm.PainForm.Value.Vivendi.IntensityValue.VRS.VRSIntensity.toSlotOptionId() =
            when (this) {
                SeniorCareForm.PainForm.Value.Vivendi.IntensityValue.VRS.VRSIntensity.NONE -> "none"
                SeniorCareForm.PainForm.Value.Vivendi.IntensityValue.VRS.VRSIntensity.LIGHT -> "light"
                SeniorCareForm.PainForm.Value.Vivendi.IntensityValue.VRS.VRSIntensity.MODERATE -> "moderate"
                SeniorCareForm.PainForm.Value.Vivendi.IntensityValue.VRS.VRSIntensity.STRONG -> "strong"
                SeniorCareForm.PainForm.Value.Vivendi.IntensityValue.VRS.VRSIntensity.VERY_STRONG -> "veryStrong"
                SeniorCareForm.PainForm.Value.Vivendi.IntensityValue.VRS.VRSIntensity.INTOLERABLE -> "intolerable"
            }

        /**
         * Inverse of toSlotOptionId. Any other string throws IllegalStateException via error, so a
         * level slot holding an option outside the six VRS strings makes fromFormInstance fail.
         */
        private fun String.toVRSIntensity() =
            when (this) {
                "none" -> SeniorCareForm.PainForm.Value.Vivendi.IntensityValue.VRS.VRSIntensity.NONE
                "light" -> SeniorCareForm.PainForm.Value.Vivendi.IntensityValue.VRS.VRSIntensity.LIGHT
                "moderate" -> SeniorCareForm.PainForm.Value.Vivendi.IntensityValue.VRS.VRSIntensity.MODERATE
                "strong" -> SeniorCareForm.PainForm.Value.Vivendi.IntensityValue.VRS.VRSIntensity.STRONG
                "veryStrong" -> SeniorCareForm.PainForm.Value.Vivendi.IntensityValue.VRS.VRSIntensity.VERY_STRONG
                "intolerable" -> SeniorCareForm.PainForm.Value.Vivendi.IntensityValue.VRS.VRSIntensity.INTOLERABLE
                else -> error("Unknown VRS intensity: $this")
            }
    }

    // Plain ids of the pain form and the assessment form; the embedded assessment form uses a
    // prefixed form of Assessment.
    object FormId {
        val Pain = "pain".asFormId()
        val Assessment = "assessment".asFormId()
    }

    // Slot ids shared by the config, write and read paths. Which of them a form actually has
    // depends on the configured variant; for example, LevelAtRest exists only for the VivendiPain
    // NRS or VRS instrument.
    data object SlotId {
        val Level = "level".asSlotId()
        val IsAtRest = "isAtRest".asSlotId()
        val IsInMotion = "isInMotion".asSlotId()
        val BodyRegions = "bodyRegions".asSlotId()
        val LevelAtRest = "levelAtRest".asSlotId()
        val LevelInMotion = "levelInMotion".asSlotId()
        val BodyLocations = "bodyLocations".asSlotId()
        val PainRadiatesTo = "painRadiatesTo".asSlotId()
        val EvaluationBy = "evaluationBy".asSlotId()
        val IsPainFreeThroughMedication = "isPainFreeThroughMedication".asSlotId()
        val LoadCatalogId = "loadCatalogId".asSlotId()
        val QualityCatalogId = "qualityCatalogId".asSlotId()
        val QuantityCatalogId = "quantityCatalogId".asSlotId()
        val Comment = "comment".asSlotId()
        val DocumentedAt = "documentedAt".asSlotId()
    }

    // Option ids of the VRS level slots, used as the keys of the dictionary options in
    // getPainFormConfig.
    object SlotOptionId {
        data object VRSIntensity {
            const val NONE = "none"
            const val LIGHT = "light"
            const val MODERATE = "moderate"
            const val STRONG = "strong"
            const val VERY_STRONG = "veryStrong"
            const val INTOLERABLE = "intolerable"
        }
    }
}
