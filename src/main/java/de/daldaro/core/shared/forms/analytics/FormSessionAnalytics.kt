/*
 * Tracks a single form-filling session in memory and reports analytics for it when it ends.
 * startFormSession records a session id and start time. logUserValue and logUserFormFilter then
 * update counters held in a shared MutableStateFlow and emit one event per action.
 * finishFormSession combines the recorded edit counts with the AI result and the form entry to
 * compute slot, form and session metrics, logs them, and clears the state. Every event passes
 * through logWithSession, which drops it with a warning unless a session is started and otherwise
 * tags it with the session id.
 */
package de.daldaro.core.shared.forms.analytics

import de.daldaro.core.shared.CoreInfo
import de.daldaro.core.shared.analytics.Analytics
import de.daldaro.core.shared.analytics.UserAnalytics
import de.daldaro.core.shared.analytics.decodeAnalyticsProperties
import de.daldaro.core.shared.data.form.FormEntryDataV2
import de.daldaro.core.shared.forms.FormAI
import de.daldaro.core.shared.forms.FormConfig
import de.daldaro.core.shared.forms.FormId
import de.daldaro.core.shared.forms.FormState
import de.daldaro.core.shared.forms.SlotId
import de.daldaro.core.shared.forms.SlotState
import de.daldaro.core.shared.forms.UserFormFilter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.encodeToJsonElement
import kotlin.time.Clock
import kotlin.time.Instant

/**
 * Holds at most one session at a time; every public method reads or writes the same
 * analyticsState, so calls are expected in the order start, edits and filters, then finish.
 */
class FormSessionAnalytics(
    private val analytics: Analytics,
    private val userAnalytics: UserAnalytics,
    private val clock: Clock,
) {
    /**
     * Snapshot of the running session. forms maps each FormId to a list whose position is the form
     * index passed to logUserValue. startedAt is set by startFormSession and is required by
     * calculateMetrics.
     */
    data class State(
        val formSessionId: String?,
        val isFormSessionStarted: Boolean,
        val startedAt: Instant?,
        val numberOfRemovedForms: Int,
        val numberOfAddedForms: Int,
        val forms: Map<FormId, List<Form>>,
    ) {
        companion object {
            /**
             * Empty state used before the first session and restored by reset after each finish.
             */
            val initial = State(
                formSessionId = null,
                isFormSessionStarted = false,
                startedAt = null,
                numberOfRemovedForms = 0,
                numberOfAddedForms = 0,
                forms = emptyMap(),
            )
        }

        /**
         * Only slots that received at least one edit are stored; a slot absent from the map reads
         * as Slot.initial, which means zero edits.
         */
        data class Form(
            val slots: Map<SlotId, Slot>,
        ) {
            companion object {
                val initial = Form(emptyMap())
            }

            /**
             * numberOfEdits grows by one for each logUserValue call on this slot and form index.
             */
            data class Slot(
                val numberOfEdits: Int,
            ) {
                companion object {
                    val initial = Slot(0)
                }
            }
        }
    }

    /**
     * Increments go through update, which retries on concurrent changes so two edits are not lost;
     * reset assigns the value directly.
     */
    private val analyticsState = MutableStateFlow(State.initial)

    /**
     * Output of calculateMetrics; the slot list is all forms' slots flattened, in the same order
     * as the form list.
     */
    data class Metrics(
        val allFormSessionSlotMetrics: List<FormSessionSlotMetric>,
        val allFormSessionFormMetrics: List<FormSessionFormMetric>,
        val formSessionMetric: FormSessionMetric,
    )

    /**
     * Encoded to JSON and decoded into analytics properties, so the field names become the
     * property keys of the session event. durationOfFormSession is in milliseconds, and forms
     * holds a JSON object giving each form id's number of matched form instances.
     */
    @Serializable
    data class FormSessionMetric(
        val durationOfFormSession: Long,
        val forms: String,
        val numberOfForms: Int,
        val numberOfSlots: Int,
        val numberOfEditedSlots: Int,
        val wasAnySlotEdited: Boolean,
        val numberOfSlotEdits: Int,
        val ratioOfEditedSlots: Double,
        val numberOfSlotsFilledByModel: Int,
        val numberOfSlotsFillableByModel: Int,
        val ratioOfSlotsFilledByModel: Double,
        val ratioOfSlotsFillableByModel: Double,
        val ratioOfFillableSlotsFilledByModel: Double,
        val numberOfSpeechForms: Int,
        val ratioOfSpeechForms: Double,
        val numberOfRemovedForms: Int,
    )

    /**
     * One record per slot of each matched form instance; wasManuallyEdited is derived from
     * numberOfEdits being above zero.
     */
    @Serializable
    data class FormSessionSlotMetric(
        val formKey: FormId,
        val formIndex: Int,
        val key: SlotId,
        val isFillableByModel: Boolean,
        val wasFilledByModel: Boolean,
        val wasManuallyEdited: Boolean,
        val numberOfEdits: Int,
    )

    /**
     * Aggregates one matched form instance. slotKeys is its sorted, comma-separated slot ids, and
     * isSpeechForm is true when any of its slots was filled by the model.
     */
    @Serializable
    data class FormSessionFormMetric(
        val key: FormId,
        val index: Int,
        val slotKeys: String,
        val numberOfSlots: Int,
        val numberOfEditedSlots: Int,
        val wasAnySlotEdited: Boolean,
        val numberOfSlotEdits: Int,
        val ratioOfEditedSlots: Double,
        val numberOfSlotsFilledByModel: Int,
        val numberOfSlotsFillableByModel: Int,
        val ratioOfSlotsFilledByModel: Double,
        val ratioOfSlotsFillableByModel: Double,
        val ratioOfFillableSlotsFilledByModel: Double,
        val isSpeechForm: Boolean,
    )

    /**
     * For each form id, walks its list of per-position slot maps; null entries (forms that did not
     * match) yield no metrics but still use up their position, so index stays aligned with the
     * positions in state.forms. Per-form counts are then summed again across all forms for the
     * session totals.
     */
    private fun calculateMetrics(
        formTranscriptionsPerSlot: Map<FormId, List<Map<SlotId, SlotState>?>>,
        formConfig: FormConfig,
        formEntry: FormEntryDataV2,
    ): Metrics {
        val isFillableByModel = { formId: FormId, slotId: SlotId ->
            formConfig.isFillableByModel(formId, slotId)
        }
        val wasFilledByModel = { formId: FormId, formIndex: Int, slotId: SlotId ->
            formEntry.wasFilledByModel(formId, formIndex, slotId)
        }
        val state = analyticsState.value

        // Each matched position yields a pair of its slot metrics and its form metric; nulls are
        // dropped, and unzip splits the pairs into a list of slot lists and a list of form
        // metrics.
        val (slotMetrics, formMetrics) = formTranscriptionsPerSlot
            .flatMap { (formId, formTranscriptions) ->
                val stateForms = state.forms[formId] ?: emptyList()

                formTranscriptions.mapIndexed { index, slots ->
                    if (slots == null) return@mapIndexed null

                    // Edit counts for this form position; a form never edited falls back to
                    // Form.initial, so all its slots report zero edits.
                    val state = stateForms.getOrNull(index) ?: State.Form.initial
                    // Slots are taken only from the transcription, so edits recorded for a slot
                    // missing from the matched form do not appear in any metric.
                    val formSlots = slots.map { (slotId, _) ->
                        val slotState = state.slots[slotId] ?: State.Form.Slot.initial
                        FormSessionSlotMetric(
                            formKey = formId,
                            formIndex = index,
                            key = slotId,
                            isFillableByModel = isFillableByModel(formId, slotId),
                            wasFilledByModel = wasFilledByModel(formId, index, slotId),
                            wasManuallyEdited = slotState.numberOfEdits > 0,
                            numberOfEdits = slotState.numberOfEdits,
                        )
                    }

                    val numberOfSlots = formSlots.size
                    val numberOfEditedSlots = formSlots.count { it.wasManuallyEdited }
                    val numberOfSlotsFilledByModel = formSlots.count { it.wasFilledByModel }
                    val numberOfSlotsFillableByModel = formSlots.count { it.isFillableByModel }
                    val numberOfSlotEdits = formSlots.sumOf { it.numberOfEdits }
                    // For example, slots "b" and "a" give "a, b", because joinToString uses ", "
                    // as its default separator.
                    val slotKeys = formSlots.map { it.key.value }.sorted().joinToString()

                    return@mapIndexed formSlots to FormSessionFormMetric(
                        key = formId,
                        index = index,
                        slotKeys = slotKeys,
                        numberOfSlots = numberOfSlots,
                        numberOfEditedSlots = numberOfEditedSlots,
                        wasAnySlotEdited = numberOfEditedSlots > 0,
                        numberOfSlotEdits = numberOfSlotEdits,
                        ratioOfEditedSlots = ratioOf(numberOfEditedSlots, numberOfSlots),
                        numberOfSlotsFilledByModel = numberOfSlotsFilledByModel,
                        numberOfSlotsFillableByModel = numberOfSlotsFillableByModel,
                        ratioOfSlotsFilledByModel = ratioOf(numberOfSlotsFilledByModel, numberOfSlots),
                        ratioOfSlotsFillableByModel = ratioOf(numberOfSlotsFillableByModel, numberOfSlots),
                        ratioOfFillableSlotsFilledByModel = ratioOf(numberOfSlotsFilledByModel, numberOfSlotsFillableByModel),
                        isSpeechForm = formSlots.any { it.wasFilledByModel },
                    )
                }
            }.filterNotNull().unzip()

        // startedAt is set in the same update that marks the session started, and
        // finishFormSession returns or throws before this point when no session is started.
        val duration = clock.now().minus(state.startedAt!!)
        val allFormSessionSlotMetrics = slotMetrics.flatten()
        val allFormSessionFormMetrics = formMetrics

        val numberOfSlots = allFormSessionSlotMetrics.size
        val numberOfEditedSlots = allFormSessionSlotMetrics.count { it.wasManuallyEdited }
        val numberOfSlotEdits = allFormSessionSlotMetrics.sumOf { it.numberOfEdits }
        val numberOfSlotsFilledByModel = allFormSessionSlotMetrics.count { it.wasFilledByModel }
        val numberOfSlotsFillableByModel = allFormSessionSlotMetrics.count { it.isFillableByModel }

        val numberOfForms = allFormSessionFormMetrics.size
        val numberOfSpeechForms = allFormSessionFormMetrics.count { it.isSpeechForm }
        // For example, two matched instances of form X and one of Y give counts X to 2 and Y to 1,
        // serialized as one JSON object.
        val formsPerKey = allFormSessionFormMetrics.groupBy { it.key }
        val formKeyToCount: Map<FormId, Int> = formsPerKey
            .mapValues { (_, metrics) -> metrics.size }
        val forms = Json.encodeToString<Map<FormId, Int>>(formKeyToCount)

        // Ratios go through ratioOf, so a session with no slots or no fillable slots reports 0.0
        // instead of NaN; numberOfRemovedForms comes from the EXCLUDE count kept by
        // logUserFormFilter.
        val formSessionMetric = FormSessionMetric(
            durationOfFormSession = duration.inWholeMilliseconds,
            forms = forms,
            numberOfForms = numberOfForms,
            numberOfSlots = numberOfSlots,
            numberOfEditedSlots = numberOfEditedSlots,
            wasAnySlotEdited = numberOfEditedSlots > 0,
            numberOfSlotEdits = numberOfSlotEdits,
            ratioOfEditedSlots = ratioOf(numberOfEditedSlots, numberOfSlots),
            numberOfSlotsFilledByModel = numberOfSlotsFilledByModel,
            numberOfSlotsFillableByModel = numberOfSlotsFillableByModel,
            ratioOfSlotsFilledByModel = ratioOf(numberOfSlotsFilledByModel, numberOfSlots),
            ratioOfSlotsFillableByModel = ratioOf(numberOfSlotsFillableByModel, numberOfSlots),
            ratioOfFillableSlotsFilledByModel = ratioOf(numberOfSlotsFilledByModel, numberOfSlotsFillableByModel),
            numberOfSpeechForms = numberOfSpeechForms,
            ratioOfSpeechForms = ratioOf(numberOfSpeechForms, numberOfForms),
            numberOfRemovedForms = state.numberOfRemovedForms,
        )

        return Metrics(
            allFormSessionSlotMetrics = allFormSessionSlotMetrics,
            allFormSessionFormMetrics = allFormSessionFormMetrics,
            formSessionMetric = formSessionMetric,
        )
    }

    /**
     * Computes and logs the final metrics, then resets. A cancel and a submit produce the same
     * metrics and differ only in the event name.
     */
    suspend fun finishFormSession(
        wasCanceled: Boolean,
        formAIState: FormAI.ConsistentResult<*>,
        formEntry: FormEntryDataV2,
    ) {
        val sessionState = analyticsState.value
        // Without a started session there is no startedAt or id to report, so debug builds throw
        // and other builds skip the whole finish.
        if (!sessionState.isFormSessionStarted) {
            if (CoreInfo.isDebugBuild) {
                error("Form session not started")
            } else {
                return
            }
        }

        // Only forms in the Match state contribute slots. Suggestion and Exclude become null
        // placeholders that calculateMetrics skips while keeping each list's positions.
        val formTranscriptionsPerSlot = formAIState.forms
            .mapValues { (_, formSuggestions) ->
                formSuggestions
                    .map { formSuggestion ->
                        when (val formState = formSuggestion.state) {
                            is FormState.Match -> formState.slots
                            is FormState.Suggestion,
                            FormState.Exclude,
                            -> null
                        }
                    }
            }

        val metrics = calculateMetrics(
            formTranscriptionsPerSlot = formTranscriptionsPerSlot,
            formConfig = formAIState.formConfig,
            formEntry = formEntry,
        )

        // This name is also the prefix for the per-slot and per-form events, e.g.
        // FORM_SESSION_SUBMIT_SLOT.
        val eventSuffix = if (wasCanceled) {
            "FORM_SESSION_CANCEL"
        } else {
            "FORM_SESSION_SUBMIT"
        }
        // The session summary goes to the default targets; if the encoded metric cannot be decoded
        // into properties, the event is sent without metric properties.
        logWithSession(
            event = eventSuffix,
            properties = Json.decodeAnalyticsProperties(Json.encodeToJsonElement(metrics.formSessionMetric)) ?: emptyMap(),
        )

        // Per-slot and per-form events are sent to InfluxDB only, one event per entry.
        metrics.allFormSessionSlotMetrics.forEach { metric ->
            logWithSession(
                event = "${eventSuffix}_SLOT",
                properties = Json.decodeAnalyticsProperties(Json.encodeToJsonElement(metric)) ?: emptyMap(),
                targets = setOf(
                    UserAnalytics.LogTarget.INFLUXDB,
                ),
            )
        }
        metrics.allFormSessionFormMetrics.forEach { metric ->
            logWithSession(
                event = "${eventSuffix}_FORM",
                properties = Json.decodeAnalyticsProperties(Json.encodeToJsonElement(metric)) ?: emptyMap(),
                targets = setOf(
                    UserAnalytics.LogTarget.INFLUXDB,
                ),
            )
        }
        // Must come after all logging, because logWithSession drops events once
        // isFormSessionStarted is false.
        reset()
    }

    /**
     * Counts a user adding or removing a form, then logs the choice with its form type and
     * identifier.
     */
    suspend fun logUserFormFilter(
        formType: String,
        formIdentifier: String,
        filter: UserFormFilter,
    ) {
        analyticsState.update {
            // Adds one to the counter for the chosen filter; only the removal count is later
            // reported in FormSessionMetric.
            when (filter) {
                UserFormFilter.INCLUDE -> {
                    it.copy(numberOfAddedForms = it.numberOfAddedForms + 1)
                }

                UserFormFilter.EXCLUDE -> {
                    it.copy(numberOfRemovedForms = it.numberOfRemovedForms + 1)
                }
            }
        }
        logWithSession(
            event = "FORM_SESSION_FORM_FILTER_V2",
            properties = mapOf(
                "formType" to formType,
                "formId" to formIdentifier,
                "filter" to filter.name,
            ),
        )
    }

    /**
     * Records one manual edit of a slot at a form position and logs it. The counter is updated
     * before logWithSession checks the session, so an edit made before start is kept in state even
     * though its event is dropped.
     */
    suspend fun logUserValue(
        formId: FormId,
        focusPointIndex: Int,
        slot: SlotId,
    ) {
        updateSlot(
            formKey = formId,
            formIndex = focusPointIndex,
            slotKey = slot,
        ) {
            it.copy(numberOfEdits = it.numberOfEdits + 1)
        }
        logWithSession(
            event = "FORM_SESSION_SLOT_EDIT",
            properties = mapOf(
                "formKey" to formId.value,
                "formIndex" to focusPointIndex,
                "slotKey" to slot.value,
            ),
        )
    }

    /**
     * Single exit point for events. The session id is added to the caller's properties, and
     * targets defaults to both PostHog and InfluxDB.
     */
    suspend fun logWithSession(
        event: String,
        properties: Map<String, Any> = emptyMap(),
        targets: Set<UserAnalytics.LogTarget> = setOf(UserAnalytics.LogTarget.POSTHOG, UserAnalytics.LogTarget.INFLUXDB),
    ) {
        // Events sent outside a session are reported as a warning and discarded rather than
        // thrown.
        val formSessionStarted = analyticsState.value.isFormSessionStarted
        if (!formSessionStarted) {
            analytics.logWarning(
                "LOGGING_WHILE_FORM_SESSION_NOT_STARTED",
                "Form session not started, cannot log event $event",
            )
            return
        }
        // startFormSession sets the id in the same update as the started flag, so a started
        // session always has an id here.
        val formSessionId = analyticsState.value.formSessionId ?: error("No form session id")
        userAnalytics.log(
            event,
            properties + ("formSessionId" to formSessionId),
            targets,
        )
    }

    /**
     * Clears the id, the started flag, the counters and all edit counts in one assignment.
     */
    fun reset() {
        analyticsState.value = State.initial
    }

    /**
     * The state is updated before logging, because logWithSession would drop FORM_SESSION_START
     * while the started flag is still false. Calling it again replaces the id and start time but
     * keeps any counts.
     */
    suspend fun startFormSession(formSessionId: String) {
        analyticsState.update {
            it.copy(
                formSessionId = formSessionId,
                isFormSessionStarted = true,
                startedAt = clock.now(),
            )
        }
        logWithSession(event = "FORM_SESSION_START")
    }

    /**
     * Applies update to one slot's state, creating the form list, the form and the slot as needed.
     * For example, if a key has one stored form and formIndex is 3, the new list has four entries:
     * the stored form, two Form.initial entries and the updated form at position 3.
     */
    private fun updateSlot(
        formKey: FormId,
        formIndex: Int,
        slotKey: SlotId,
        update: (State.Form.Slot) -> State.Form.Slot,
    ) {
        analyticsState.update { state ->
            val forms = state.forms[formKey] ?: emptyList()
            val form = forms.getOrNull(formIndex) ?: State.Form.initial
            val formSlot = form.slots[slotKey] ?: State.Form.Slot.initial
            val updatedSlot = update(formSlot)
            val updatedSlots = form.slots + (slotKey to updatedSlot)
            val updatedForm = form.copy(slots = updatedSlots)

            // Pad missing forms up to formIndex with the initial form state
            val updatedForms = (0 until maxOf(forms.size, formIndex + 1)).map { index ->
                if (index == formIndex) {
                    updatedForm
                } else {
                    forms.getOrNull(index) ?: State.Form.initial
                }
            }

            // Replaces the whole list for formKey while leaving the lists of other form ids
            // unchanged.
            state.copy(forms = state.forms + (formKey to updatedForms))
        }
    }
}

/**
 * Share of part in total; an empty total gives 0.0 rather than NaN.
 */
private fun ratioOf(part: Int, total: Int): Double =
    if (total == 0) 0.0 else part.toDouble() / total
