/*
 * Drives the single-instance care report form: it decides whether the care report is matched,
 * builds its slot configuration, turns a matched form state into a validated
 * HospitalForm.CareReportForm, writes user edits back into the slots, and derives follow-up
 * actions from the selected report categories. state() snapshots claims, user filters and flags
 * into State, which getLogicFormFilter reads to choose the care report's matching result. The
 * follow-up list is the only mutable state; it is held in a MutableStateFlow, exposed by
 * getFollowUpStates, replaced by setFollowUpActions and cleared by onSessionEnd.
 */
package de.daldaro.core.shared.forms.hospital.logic

import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm
import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import de.daldaro.core.shared.deviceproperties.getBooleanDeviceProperty
import de.daldaro.core.shared.forms.DictionarySlotValue
import de.daldaro.core.shared.forms.Form
import de.daldaro.core.shared.forms.FormAI
import de.daldaro.core.shared.forms.FormMatchingResult
import de.daldaro.core.shared.forms.FormState
import de.daldaro.core.shared.forms.NoopFillingStrategy
import de.daldaro.core.shared.forms.QAFillingStrategy
import de.daldaro.core.shared.forms.UserFormFilter
import de.daldaro.core.shared.forms.UserStateManagement
import de.daldaro.core.shared.forms.Value
import de.daldaro.core.shared.forms.asFormId
import de.daldaro.core.shared.forms.asSlotId
import de.daldaro.core.shared.forms.filterForm
import de.daldaro.core.shared.forms.setSingle
import de.daldaro.core.shared.forms.setNextRoundState
import de.daldaro.core.shared.forms.assertSingleDictionary
import de.daldaro.core.shared.forms.assertMultiDictionary
import de.daldaro.core.shared.forms.getSingleDictionaryValueOrThrow
import de.daldaro.core.shared.forms.getMultiDictionaryValuesOrThrow
import de.daldaro.core.shared.forms.toBooleanValueOrNull
import de.daldaro.core.shared.forms.toFormSlotValueOrNull
import de.daldaro.core.shared.forms.toDateTimeValueOrNull
import de.daldaro.core.shared.forms.toTextValueOrNull
import de.daldaro.core.shared.forms.getBoolean
import de.daldaro.core.shared.forms.getLocalDateTime
import de.daldaro.core.shared.forms.assertSlotStateResult
import de.daldaro.core.shared.forms.hospital.GrammarCorrectionFillingStrategy
import de.daldaro.core.shared.forms.hospital.HospitalFormAI
import de.daldaro.core.shared.forms.hospital.datamodel.Builder
import de.daldaro.core.shared.forms.hospital.datamodel.DictionarySlotConfig
import de.daldaro.core.shared.forms.hospital.datamodel.ExtraValue
import de.daldaro.core.shared.forms.hospital.datamodel.FormIdentifier
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFollowUpAction
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormConfig
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormConfig.CareReport.GrammarCorrectionStrategy
import de.daldaro.core.shared.forms.hospital.datamodel.InternalFormConfig
import de.daldaro.core.shared.forms.hospital.datamodel.UpdateUserState
import de.daldaro.core.shared.forms.hospital.datamodel.withForm
import de.daldaro.core.shared.forms.hospital.datamodel.getFullText
import de.daldaro.core.shared.forms.hospital.datamodel.toFullTextValueOrNull
import de.daldaro.core.shared.forms.hospital.datamodel.getCareReportTextSlotState
import de.daldaro.modelinference.focuspoint.FocusPoint
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.datetime.LocalDateTime

/**
 * Get the entire nested care report forms for a form. Measure groups can contain nested care reports.
 */
fun HospitalForm.getAllCareReportForms(): List<HospitalForm.CareReportForm> {
    // Recurses through measure groups: Done yields the care reports of all nested forms, Deviation
    // yields those plus its own care report appended last, Postponement yields its care report if
    // present, and NotDone yields none; any other form type gives an empty list.
    return when (this) {
        is HospitalForm.CareReportForm -> listOf(this)
        is HospitalForm.MeasureGroupForm -> {
            when (this.measureForm) {
                is HospitalForm.MeasureGroupForm.MeasureForm.Done -> {
                    // Only the values of the nested forms map are walked, in the map's iteration
                    // order.
                    this.measureForm.forms.map { it.value }.flatMap { form ->
                        form.getAllCareReportForms()
                    }
                }
                is HospitalForm.MeasureGroupForm.MeasureForm.Deviation -> {
                    this.measureForm.forms.map { it.value }.flatMap { form ->
                        form.getAllCareReportForms()
                    } + this.measureForm.careReportForm
                }
                is HospitalForm.MeasureGroupForm.MeasureForm.NotDone -> {
                    emptyList()
                }
                is HospitalForm.MeasureGroupForm.MeasureForm.Postponement -> {
                    listOfNotNull(this.measureForm.careReportForm)
                }
            }
        }
        else -> emptyList()
    }
}

/**
 * Apart from the follow-up action flow, every method computes from its arguments, the device
 * properties manager or the companion helpers.
 */
class CareReportLogic(
    private val devicePropertiesManager: DevicePropertiesManager,
) {
    /**
     * Built by state(); getLogicFormFilter reads every field except careReportFormConfig.
     */
    data class State(
        val userFormFilter: UserFormFilter?,
        val fallbackCareReport: Boolean,
        val needCareReport: Boolean,
        val exclusiveFormActive: Boolean,
        val isCareReportClaimed: Boolean,
        val careReportFormConfig: Map<de.daldaro.core.shared.forms.FormId, InternalFormConfig.Form>,
    )

    /**
     * Form id under which the care report is looked up in form AI results, extra state and
     * matching results.
     */
    object FormId {
        val CareReport = "careReport".asFormId()
    }

    /**
     * Slot ids shared by the slot config, the form builder and the user value writer, so all three
     * must keep using the same ids.
     */
    data object SlotId {
        val text = "text".asSlotId()

        val importantForShiftTransition = "importantForShiftTransition".asSlotId()

        val importantForEmergency = "importantForEmergency".asSlotId()

        val categories = "categories".asSlotId()

        val documentedAt = "documentedAt".asSlotId()
    }

    /**
     * Last published follow-up actions; replaced through setNextRoundState in setFollowUpActions
     * and reset to empty at session end.
     */
    private val followUpActions = MutableStateFlow<List<HospitalFollowUpAction>>(emptyList())

    /**
     * Builds a one-entry map for the care report form, reading the shift-transition model-filling
     * device flag on every call with false as the default.
     */
    private fun getFormConfig(
        formConfig: HospitalFormConfig,
        now: LocalDateTime,
    ): Map<de.daldaro.core.shared.forms.FormId, InternalFormConfig.Form> =
        mapOf(
            FormId.CareReport to
                formConfig.getCareReportFormConfig(
                    now,
                    devicePropertiesManager.getBooleanDeviceProperty(
                        "IS_SHIFT_TRANSITION_CARE_REPORT_MODEL_FILLING_ENABLED_V2",
                        false,
                    ),
                ),
        )

    /**
     * Exposes the state flow as a read-only Flow; a new collector receives the current list first.
     */
    fun getFollowUpStates(): Flow<List<HospitalFollowUpAction>> = followUpActions

    fun getFormStates(
        formAIState: FormAI.ConsistentResult<*>,
        formConfig: HospitalFormConfig,
        extraState: Map<de.daldaro.core.shared.forms.FormId, Map<Int, UserStateManagement.FormState<ExtraValue>>>,
        selectedResidentId: String?,
        now: LocalDateTime,
    ): List<HospitalFormAI.HospitalFormState> {
        // getValue throws if the form AI result has no care report entry at all, while an empty
        // instance list simply yields no states.
        val careReportState = formAIState.forms.getValue(FormId.CareReport).firstOrNull() ?: return emptyList()
        // Extra state must hold the care report form as well; only instance 0 is read, in line
        // with the form being configured as single-instance.
        val careReportExtraState = extraState.getValue(FormId.CareReport)
        // Exclude gives no state, Match gives exactly one state at index 0, and Suggestion throws
        // because the care report is never offered as a suggestion.
        return when (val state = careReportState.state) {
            FormState.Exclude -> emptyList()
            is FormState.Match -> {
                // The form is built from the AI slots plus the user's extra state, then validated
                // against the whole config for the selected resident at the given time.
                val value =
                    buildCareReportFormFromFormInstance(state, careReportExtraState.getValue(0), formConfig.careReport)
                listOf(
                    HospitalFormAI.HospitalFormState(
                        value = value,
                        validation = value.validate(formConfig, selectedResidentId, now),
                        isFilling = state.isFilling,
                        index = 0,
                        focusPoint = state.focusPoint,
                        isPreselected = false,
                    ),
                )
            }
            is FormState.Suggestion -> error("Care report suggestions are not supported: $state")
        }
    }

    /**
     * Replaces the care report's matching results with one result chosen by a fixed precedence;
     * the fallback forces a match only when both the stored state flag and the passed
     * fallbackCareReport are true.
     */
    fun getLogicFormFilter(
        state: State,
        fallbackCareReport: Boolean,
        formMatchingResults: Map<de.daldaro.core.shared.forms.FormId, List<FormMatchingResult>>,
        defaultFocusPoint: FocusPoint,
    ): Map<de.daldaro.core.shared.forms.FormId, List<FormMatchingResult>> =
        formMatchingResults.filterForm(FormId.CareReport) { results ->
            val firstMatchingResult = results.firstOrNull()
            val forceCareReportMatch = state.fallbackCareReport && fallbackCareReport
            // The first applicable rule decides whether the care report is matched and why
            val matchingResult =
                when {
                    // An active exclusive form outranks even an explicit user inclusion.
                    state.exclusiveFormActive -> FormMatchingResult.Result.Exclude to Form.Source.CUSTOM
                    // A user filter wins next: INCLUDE matches at the default focus point, any
                    // other filter value excludes, and both are tagged with the USER source.
                    state.userFormFilter != null ->
                        (
                            if (state.userFormFilter == UserFormFilter.INCLUDE) {
                                FormMatchingResult.Result.Match(defaultFocusPoint)
                            } else {
                                FormMatchingResult.Result.Exclude
                            }
                        ) to Form.Source.USER
                    // A claim from a measure excludes the care report before needCareReport or the
                    // model result are looked at.
                    state.isCareReportClaimed -> FormMatchingResult.Result.Exclude to Form.Source.CUSTOM
                    state.needCareReport -> FormMatchingResult.Result.Match(defaultFocusPoint) to Form.Source.CUSTOM
                    // Only the first model result is consulted, and a model match is rewritten to
                    // the default focus point; with no exclusive form, no filter, no claim, no
                    // need, a first result of Exclude and both fallback flags true, the outcome is
                    // Match with source CUSTOM.
                    firstMatchingResult?.result is FormMatchingResult.Result.Match ->
                        FormMatchingResult.Result.Match(defaultFocusPoint) to Form.Source.MODEL
                    forceCareReportMatch -> FormMatchingResult.Result.Match(defaultFocusPoint) to Form.Source.CUSTOM
                    else -> FormMatchingResult.Result.Exclude to Form.Source.NONE
                }
            // The chosen pair is unpacked into result and source for setSingle on the care
            // report's results.
            results.setSingle(matchingResult.first, matchingResult.second)
        }

    fun onSessionEnd() {
        // Clears follow-up actions so the next session does not start with actions from the
        // previous one.
        followUpActions.value = emptyList()
    }

    /**
     * Returns a reason string or null: a missing follow-up config returns null without touching
     * the stored list, a category slot still filling returns the waiting reason, and a change to
     * the stored list returns the dirty reason.
     */
    fun setFollowUpActions(
        formAIState: FormAI.ConsistentResult<*>,
        formStates: List<HospitalFormAI.HospitalFormState>,
        formConfig: HospitalFormConfig,
    ): String? {
        val followUpAction = formConfig.followUpAction ?: return null
        // Care reports are gathered from every form state, including those nested in measure
        // groups.
        val updatedFollowUpActions =
            formStates
                .map { it.value.getAllCareReportForms() }
                .flatten()
                .let { careReports ->
                    if (careReports.isEmpty()) {
                        // With no care reports the stored list becomes empty, which can still
                        // count as a change below.
                        return@let emptyList()
                    }

                    val categories = careReports.map { it.categories }
                    // Returning here leaves the stored actions untouched until all category slots
                    // have finished filling.
                    if (categories.any { it.isFilling }) {
                        return "follow-up-actions-waiting-for-care-report-categories"
                    }

                    // Single selections add zero or one category and multi selections add all of
                    // theirs; duplicates across reports are dropped before the lookup, so a
                    // category chosen in two reports adds its actions once, and categories without
                    // an entry in careReportActions add nothing.
                    categories
                        .map { category ->
                            when (category.value) {
                                is DictionarySlotValue.Single -> listOfNotNull(category.value.getSingleDictionaryValueOrThrow())
                                is DictionarySlotValue.Multi -> category.value.getMultiDictionaryValuesOrThrow()
                            }
                        }.flatten()
                        .distinct()
                        .flatMap { category ->
                            followUpAction
                                .careReportActions[category]
                                ?.map {
                                    // Each configured action maps one to one onto a
                                    // HospitalFollowUpAction of the same kind.
                                    when (it) {
                                        is HospitalFormConfig.FollowUpAction.Action.Assessment ->
                                            HospitalFollowUpAction.Assessment(it.assessmentId)
                                        is HospitalFormConfig.FollowUpAction.Action.Measure ->
                                            HospitalFollowUpAction.Measure(it.measureConfig)
                                    }
                                } ?: emptyList()
                        }
                }

        // A true result from setNextRoundState is reported to the caller as
        // follow-up-actions-dirty.
        if (followUpActions.setNextRoundState(updatedFollowUpActions)) {
            return "follow-up-actions-dirty"
        }

        return null
    }

    suspend fun setUserState(
        userState: UpdateUserState,
        setUserValue: suspend (
            formId: de.daldaro.core.shared.forms.FormId,
            slotId: de.daldaro.core.shared.forms.SlotId,
            value: Value?,
        ) -> Unit,
        setExtraUserValue: suspend (
            formId: de.daldaro.core.shared.forms.FormId,
            slotId: de.daldaro.core.shared.forms.SlotId,
            value: ExtraValue?,
        ) -> Unit,
    ) {
        // User edits are applied only when the update carries a care report form; withForm binds
        // both setters to the care report form id, so the helper only passes slot ids.
        userState.careReportForm?.let {
            setCareReportFormUserValue(
                it,
                setUserValue.withForm(FormId.CareReport),
                setExtraUserValue.withForm(FormId.CareReport),
            )
        }
    }

    fun state(
        exclusiveFormActive: Boolean,
        claimedForms: List<MeasureLogic.Communication.Claim>,
        needCareReport: Boolean,
        defaultCareReport: Boolean,
        formConfig: HospitalFormConfig,
        userFormFilters: Map<FormIdentifier, UserFormFilter>,
        now: LocalDateTime,
    ): State {
        // The care report counts as claimed when any claim is of the CareReport kind; the form
        // config below is rebuilt on each call with the given time.
        val isCareReportClaimed = claimedForms.filterIsInstance<MeasureLogic.Communication.Claim.CareReport>().isNotEmpty()
        val userFormFilter = userFormFilters[FormIdentifier.CareReport]
        return State(
            exclusiveFormActive = exclusiveFormActive,
            isCareReportClaimed = isCareReportClaimed,
            needCareReport = needCareReport,
            fallbackCareReport = defaultCareReport,
            userFormFilter = userFormFilter,
            careReportFormConfig = getFormConfig(formConfig, now),
        )
    }

    /**
     * Stateless helpers; the extension functions read their settings from the HospitalFormConfig
     * receiver.
     */
    companion object {
        /**
         * Single-instance form whose slots come from getCareReportSlots.
         */
        fun HospitalFormConfig.getCareReportFormConfig(
            now: LocalDateTime,
            isImportantForShiftTransitionModelFillingEnabled: Boolean,
        ): InternalFormConfig.Form =
            InternalFormConfig.Form(
                prompt = "Pflegebericht",
                slots = getCareReportSlots(now, isImportantForShiftTransitionModelFillingEnabled),
                supportsMultipleInstances = false,
            )

        /**
         * The text, categories and documentedAt slots are always added, while the shift-transition
         * and emergency slots are added only when the care report config enables them.
         */
        fun HospitalFormConfig.getCareReportSlots(
            now: LocalDateTime,
            isImportantForShiftTransitionModelFillingEnabled: Boolean,
        ): Map<de.daldaro.core.shared.forms.SlotId, InternalFormConfig.Form.Slot> =
            buildMap {
                put(
                    SlotId.text,
                    InternalFormConfig.Form.Slot(
                        prompt = "Bericht",
                        fillingStrategy =
                            if (careReport.grammarCorrectionStrategy == GrammarCorrectionStrategy.DISABLED) {
                                // The grammar correction strategy picks the filling strategy:
                                // DISABLED means no filling, while REMOTE_V2 and LOCAL select the
                                // matching model.
                                NoopFillingStrategy
                            } else {
                                GrammarCorrectionFillingStrategy(
                                    when (careReport.grammarCorrectionStrategy) {
                                        GrammarCorrectionStrategy.REMOTE_V2 -> GrammarCorrectionFillingStrategy.Model.REMOTE_V2
                                        GrammarCorrectionStrategy.LOCAL -> GrammarCorrectionFillingStrategy.Model.LOCAL
                                        // DISABLED is handled by the outer branch, so this arm
                                        // only keeps the when exhaustive.
                                        GrammarCorrectionStrategy.DISABLED -> error("unreachable")
                                    },
                                )
                            },
                        config =
                            if (careReport.isGrammarCorrectionEnabled) {
                                // The slot type follows isGrammarCorrectionEnabled, not the
                                // strategy above: a text slot with an empty default, otherwise
                                // full text; buildCareReportFormFromFormInstance reads the text
                                // according to the same flag.
                                InternalFormConfig.Form.Slot.Config.Text(defaultValue = Value.Text(""))
                            } else {
                                InternalFormConfig.Form.Slot.Config.FullText
                            },
                    ),
                )
                // Category choices come from the care report config through the dictionary slot
                // builder.
                put(
                    SlotId.categories,
                    Builder.dictionarySlot("Kategorien", "Kategorien", careReport.categories),
                )

                if (careReport.isImportantForShiftTransitionEnabled) {
                    // Whether this slot is model-filled depends on the device flag passed in from
                    // getFormConfig.
                    put(
                        SlotId.importantForShiftTransition,
                        PrimitiveFormLogic.isImportantForShiftTransitionSlot(
                            isImportantForShiftTransitionModelFillingEnabled,
                        ),
                    )
                }

                if (careReport.isImportantForEmergencyEnabled) {
                    put(
                        SlotId.importantForEmergency,
                        InternalFormConfig.Form.Slot(
                            "Wichtig für Notfallblatt",
                            fillingStrategy = NoopFillingStrategy,
                            config = InternalFormConfig.Form.Slot.Config.Boolean(defaultValue = Value.Boolean(false)),
                        ),
                    )
                }

                put(
                    SlotId.documentedAt,
                    InternalFormConfig.Form.Slot(
                        "Dokumentationszeitpunkt",
                        fillingStrategy =
                            if (careReport.documentedAt.isModelFillingEnabled) {
                                // documentedAt defaults to the passed-in time and is limited to
                                // the configured range; QA filling is used only when enabled in
                                // the config.
                                QAFillingStrategy
                            } else {
                                NoopFillingStrategy
                            },
                        config =
                            InternalFormConfig.Form.Slot.Config.DateTime(
                                defaultValue = Value.DateTime(now),
                                range = careReport.documentedAt.range,
                            ),
                    ),
                )
            }

        fun buildCareReportFormFromFormInstance(
            formInstance: FormState.Match,
            extraState: UserStateManagement.FormState<ExtraValue>,
            formConfig: HospitalFormConfig.CareReport,
            expectTextSlot: Boolean = false,
        ): HospitalForm.CareReportForm {
            // The enable flags must match those used to build the slots, because disabled slots
            // are not read and default to false here.
            val text =
                if (expectTextSlot || formConfig.isGrammarCorrectionEnabled) {
                    // With grammar correction, or when the caller sets expectTextSlot, the text
                    // comes from the form slot; otherwise it comes from the full-text value in the
                    // extra state.
                    formInstance.slots.getCareReportTextSlotState(SlotId.text)
                } else {
                    HospitalForm.CareReportForm.TextSlot.Result(extraState.slots.getFullText(SlotId.text), false)
                }

            val isImportantForShiftTransition =
                if (formConfig.isImportantForShiftTransitionEnabled) {
                    formInstance.slots.getBoolean(SlotId.importantForShiftTransition)
                } else {
                    false
                }

            val isImportantForEmergency =
                if (formConfig.isImportantForEmergencyEnabled) {
                    formInstance.slots.getBoolean(SlotId.importantForEmergency)
                } else {
                    false
                }

            // The categories slot must hold a result; a single-choice config allows an empty
            // value, while a multi-choice config uses !! and throws when the slot value is null.
            val categories =
                formInstance.slots.assertSlotStateResult(SlotId.categories).let { categories ->
                    HospitalForm.CareReportForm.CategorySlot(
                        value =
                            if (formConfig.categories is DictionarySlotConfig.Single) {
                                DictionarySlotValue.Single(categories.slot.value?.assertSingleDictionary())
                            } else {
                                DictionarySlotValue.Multi(categories.slot.value!!.assertMultiDictionary())
                            },
                        isFilling = categories.isFilling,
                    )
                }

            val documentedAt = formInstance.slots.getLocalDateTime(SlotId.documentedAt)

            return HospitalForm.CareReportForm(
                text = text,
                isImportantForShiftTransition = isImportantForShiftTransition,
                isImportantForEmergency = isImportantForEmergency,
                categories = categories,
                documentedAt = documentedAt,
            )
        }

        suspend fun setCareReportFormUserValue(
            careReportForm: UpdateUserState.UserCareReportForm,
            setUserValue: suspend (slotId: de.daldaro.core.shared.forms.SlotId, value: Value?) -> Unit,
            setExtraValue: suspend (slotId: de.daldaro.core.shared.forms.SlotId, value: ExtraValue?) -> Unit,
        ) {
            // All five slots are written on every call, with null passed wherever a field converts
            // to null.
            mapOf(
                SlotId.importantForShiftTransition to careReportForm.isImportantForShiftTransition.toBooleanValueOrNull(),
                SlotId.importantForEmergency to careReportForm.isImportantForEmergency.toBooleanValueOrNull(),
                SlotId.categories to careReportForm.categories.toFormSlotValueOrNull(),
                SlotId.documentedAt to careReportForm.documentedAt.toDateTimeValueOrNull(),
                SlotId.text to careReportForm.text.toTextValueOrNull(),
            ).forEach { (slotId, value) ->
                setUserValue(slotId, value)
            }

            // The text is also written as a full-text extra value, matching the extra-state path
            // that buildCareReportFormFromFormInstance reads when grammar correction is off.
            mapOf(
                SlotId.text to careReportForm.text.toFullTextValueOrNull(),
            ).forEach { (slotId, extraValue) ->
                setExtraValue(slotId, extraValue)
            }
        }
    }
}
