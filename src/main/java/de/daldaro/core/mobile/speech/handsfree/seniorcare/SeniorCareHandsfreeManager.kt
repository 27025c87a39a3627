/*
 * Turns each handsfree speech result into a pending entry and keeps all entries in one state flow
 * map keyed by the result id. The init block builds each entry one result at a time: a child
 * scope, a main and an editor speech session, shared post-processing, analytics and a
 * SeniorCareFormAI. It inserts the entry and then starts it. Every per-id flow is a flatMapLatest
 * over that map, so it follows entries as they come and go. Each per-id command reads the map's
 * current value. An entry leaves the map only through deleteResult, which closes both sessions and
 * cancels the entry's scope; submit and discard end the entry's span.
 */
package de.daldaro.core.mobile.speech.handsfree.seniorcare

import co.touchlab.kermit.Logger
import de.daldaro.core.mobile.analytics.UserAnalyticsImpl
import de.daldaro.core.mobile.data.form.FormEntryManager
import de.daldaro.core.mobile.recording.RecordingConsentManager
import de.daldaro.core.mobile.speech.asr.ASRModelStreamFactoryProvider
import de.daldaro.core.mobile.speech.asr.NamedEntitiesProvider
import de.daldaro.core.mobile.speech.asr.postprocessors.healthcare.HighLevelHealthCareSpeechPostProcessorProvider
import de.daldaro.core.mobile.speech.asr.postprocessors.seniorcare.HighLevelSeniorCareSpeechPostProcessor
import de.daldaro.core.mobile.speech.asr.postprocessors.seniorcare.toPersons
import de.daldaro.core.mobile.speech.handsfree.HandsfreeFormSessionContext
import de.daldaro.core.mobile.speech.handsfree.HandsfreeManager
import de.daldaro.core.mobile.speech.recording.AudioInputManager
import de.daldaro.core.mobile.speech.recording.RecordingsCreationManager
import de.daldaro.core.mobile.speech.recording.amplitudeWhenRecording
import de.daldaro.core.mobile.speech.recording.recordWhen
import de.daldaro.core.mobile.speech.session.LowLevelSpeechSessionFactoryImpl
import de.daldaro.core.mobile.speech.session.TransientHighLevelSpeechSession
import de.daldaro.core.shared.analytics.Analytics
import de.daldaro.core.shared.anonymization.ModelPersonDetectionProvider
import de.daldaro.core.shared.anonymization.NameSpeechPersonDetectionProvider
import de.daldaro.core.shared.config.PersistentConfig
import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import de.daldaro.core.shared.forms.FormAiState
import de.daldaro.core.shared.forms.UserFormFilter
import de.daldaro.core.shared.forms.getOrThrow
import de.daldaro.core.shared.forms.analytics.FormSessionAnalytics
import de.daldaro.core.shared.forms.analytics.FormSessionSource
import de.daldaro.core.shared.forms.analytics.FormSessionSpeechAnalytics
import de.daldaro.core.shared.forms.analytics.seniorcare.SeniorCareFormAIAnalyticsImpl
import de.daldaro.core.shared.forms.analytics.seniorcare.logAddAssessment
import de.daldaro.core.shared.forms.promptconfig.PromptConfigurationProvider
import de.daldaro.core.shared.forms.seniorcare.SeniorCareFormAI
import de.daldaro.core.shared.forms.seniorcare.datamodel.AssessmentConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.FormIdentifier
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState
import de.daldaro.core.shared.forms.session.withAdditionalLabels
import de.daldaro.core.shared.modelmanager.ModelManager
import de.daldaro.core.shared.speech.Status
import de.daldaro.core.shared.speech.asr.ASREnginePurpose
import de.daldaro.core.shared.speech.session.HighLevelSpeechSession
import de.daldaro.core.shared.speech.session.ProcessedResult
import de.daldaro.core.shared.speech.session.toProcessedSpeechResult
import de.daldaro.core.shared.textprocessing.getTextProcessingPipeline
import de.daldaro.core.shared.tracing.Span
import de.daldaro.core.shared.tracing.Tracer
import de.daldaro.core.shared.user.UserProvider
import de.daldaro.core.shared.util.filterValuesNotNull
import de.daldaro.core.shared.util.logger
import de.daldaro.core.shared.util.uuid
import kotlin.time.Clock
import kotlin.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.job
import kotlinx.datetime.TimeZone
import kotlinx.serialization.Serializable

/**
 * Keeps one pending entry per handsfree result, keyed by the result's id. Each entry owns its
 * own coroutine scope, two speech sessions, a SeniorCareFormAI and a tracing span, and lives until
 * that result is submitted or discarded.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class SeniorCareHandsfreeManager(
    handsfreeManager: HandsfreeManager,
    modelManager: ModelManager,
    devicePropertiesManager: DevicePropertiesManager,
    asrModelStreamFactoryProvider: ASRModelStreamFactoryProvider,
    highLevelHealthCareSpeechPostProcessorProvider: HighLevelHealthCareSpeechPostProcessorProvider,
    persistentConfig: PersistentConfig,
    recordingsCreationManager: RecordingsCreationManager,
    recordingConsentManager: RecordingConsentManager,
    internal val audioInputManager: AudioInputManager,
    analytics: Analytics,
    internal val userAnalytics: UserAnalyticsImpl,
    tracer: Tracer,
    userProvider: UserProvider,
    formEntryManager: FormEntryManager,
    formAIData: SeniorCareFormAI.Data,
    context: Flow<FormAiState<SeniorCareFormAI.SeniorCareContext>>,
    validate: suspend (
        forms: List<SeniorCareForm>,
        formConfig: SeniorCareFormConfig,
        selectedResidentId: String?,
        date: Instant,
    ) -> String?,
    internal val validateOnSubmit: suspend (
        forms: List<SeniorCareForm>,
        selectedResidentId: String?,
    ) -> String?,
    onSubmit: suspend (
        forms: List<SeniorCareForm>,
        formConfig: SeniorCareFormConfig,
        selectedResidentId: String?,
        date: Instant,
    ) -> Unit,
    onDiscard: suspend () -> Unit,
    private val onErrorReported: suspend (formSessionId: String?, reason: String?) -> Unit,
    internal val namedEntitiesProvider: NamedEntitiesProvider,
    modelPersonDetectionProvider: ModelPersonDetectionProvider,
    nameSpeechPersonDetectionProvider: NameSpeechPersonDetectionProvider,
    internal val promptConfigurationProvider: PromptConfigurationProvider,
    internal val clock: Clock,
    internal val timeZone: TimeZone,
    parentCoroutineScope: CoroutineScope,
) {
    internal val log: Logger = logger("SeniorCareHandsfreeManager")

    // Replaced as a whole on each update, so every collector sees a new snapshot. The init block
    // is the only place that adds entries and deleteResult is the only place that removes them.
    // Both plus and filterNot return insertion-ordered maps, so the entries keep the order in
    // which the results arrived.
    internal val pendingResultsWithFormAI =
        MutableStateFlow(emptyMap<String, SpeechAndFormAIForResult>())
    // Emits the entry count whenever the map is replaced, for example 2 while two results are
    // pending and 1 after one of them is deleted.
    val pendingResultsCount: Flow<Int> = pendingResultsWithFormAI.map { it.size }

    // Errors are appended by addError and only leave the list through removeError with the
    // matching id; nothing clears them when a result is deleted.
    val errors = MutableStateFlow(emptyList<ResultError>())

    init {
        // Collection runs in parentCoroutineScope, and onEach handles results one after another.
        // Because start() suspends at the end of the block, the next result is not taken until the
        // previous entry has started. Null values from handsfreeResults are dropped before they
        // reach this block.
        handsfreeManager.handsfreeResults.filterNotNull().onEach { handsfreeResult ->
            log.d { "Start processing handsfree result." }
            if (handsfreeResult is HandsfreeManager.HandsfreeResult.HandsfreeError) {
                // Errors are only recorded. No session, span or scope is created for them.
                addError("Handsfree result error: ${handsfreeResult.error}")
                return@onEach
            }
            // Every result that is not a HandsfreeError is cast to HandsfreeSpeechResult. Any
            // other subtype would throw ClassCastException here, and retryWhen below records that
            // exception as an error.
            val speechResult = handsfreeResult as HandsfreeManager.HandsfreeResult.HandsfreeSpeechResult

            // The span is started once per speech result and is ended only by the entry's submit
            // or discard.
            val span = tracer.spanBuilder("SeniorCareHandsfreeResult").startSpan()

            val id = handsfreeResult.id

            // This context is shared by both speech sessions, the FormAI and the entry itself, so
            // labels and analytics from all of them land on the same form session and span.
            val formSessionContext = HandsfreeFormSessionContext(speechResult.formSessionId, span)

            // One analytics object per result; its formSessionAnalytics feeds both the speech
            // analytics and the entry's logging methods.
            val formAIAnalytics = SeniorCareFormAIAnalyticsImpl(
                analytics = analytics,
                userAnalytics = userAnalytics,
                clock = clock,
            )

            // A SupervisorJob that is a child of the parent's job: cancelling the parent also ends
            // this scope, and a failing child coroutine does not cancel its siblings. deleteResult
            // cancels this scope, which stops everything launched on it, including the sessions,
            // the shared post-processing and the FormAI.
            val lifecycleScope =
                CoroutineScope(SupervisorJob(parent = parentCoroutineScope.coroutineContext.job))

            // The main session and the editor session below each open their own microphone
            // session. Only the purpose and the "used-for" label differ between them.
            val shouldRecord = MutableStateFlow(false)
            // recordWhen(shouldRecord) ties the microphone to the flag, which starts as false.
            // Nothing is recorded for this result until startListening sets it to true.
            val speechSession = TransientHighLevelSpeechSession(
                LowLevelSpeechSessionFactoryImpl(
                    asrModelStreamFactoryProvider = asrModelStreamFactoryProvider,
                    recordingsCreationManager = recordingsCreationManager,
                    analytics = analytics,
                    tracer = tracer,
                    asrEnginePurpose = ASREnginePurpose.HANDSFREE,
                    namedEntitiesProvider = namedEntitiesProvider,
                    devicePropertiesManager = devicePropertiesManager,
                ),
                lifecycleScope,
                userProvider,
                recordingConsentManager,
                formSessionContext.withAdditionalLabels(
                    mapOf(
                        "recordings/used-for" to "general-speech",
                        "recordings/inputmethod" to "speech-modal",
                    ),
                ),
                audioInputManager.recordWhen(shouldRecord),
                clock,
            )

            // A separate flag, so editor dictation can be switched on and off without touching the
            // main session. Only speechTextEditorStartListening and speechTextEditorStopListening
            // change it.
            val editorShouldRecord = MutableStateFlow(false)
            val editorSpeechSession = TransientHighLevelSpeechSession(
                LowLevelSpeechSessionFactoryImpl(
                    asrModelStreamFactoryProvider = asrModelStreamFactoryProvider,
                    recordingsCreationManager = recordingsCreationManager,
                    analytics = analytics,
                    tracer = tracer,
                    asrEnginePurpose = ASREnginePurpose.TEXT_EDITOR,
                    namedEntitiesProvider = namedEntitiesProvider,
                    devicePropertiesManager = devicePropertiesManager,
                ),
                lifecycleScope,
                userProvider,
                recordingConsentManager,
                formSessionContext.withAdditionalLabels(
                    mapOf(
                        "recordings/used-for" to "speech-text-editor",
                        "recordings/inputmethod" to "speech-modal",
                    ),
                ),
                audioInputManager.recordWhen(editorShouldRecord),
                clock,
            )

            // The handsfree result is put in front of what is dictated afterwards, and only its
            // texts go through the handsfree-only pipeline before the sessions are flattened.
            val textProcessingPipeline = modelManager.getTextProcessingPipeline(devicePropertiesManager)
            // The healthcare processor receives the residents converted to persons and a callback
            // that runs postProcessResults. The senior care processor wraps it together with the
            // raw resident list.
            val postProcessor = HighLevelSeniorCareSpeechPostProcessor(
                textProcessingPipeline,
                highLevelHealthCareSpeechPostProcessorProvider.provide(
                    textProcessingPipeline,
                    formAIData.residents.toPersons(),
                ) { results -> postProcessResults(textProcessingPipeline, results) },
                formAIData.residents,
            )
            // mapLatest cancels post-processing that is still running for an older session result
            // as soon as a newer one arrives. shareIn with Eagerly and replay 1 starts at once in
            // lifecycleScope and runs the work a single time for the analytics, the FormAI and the
            // UI. A late collector still gets the latest processed value, and the sharing stops
            // when the scope is cancelled.
            val speechPostProcessed = speechSession.result
                .mapLatest { sessionResult -> speechPostProcessing(postProcessor, handsfreeResult, sessionResult) }
                .shareIn(lifecycleScope, SharingStarted.Eagerly, replay = 1)

            // The main recording flag doubles as the speech button state in these analytics, so
            // every startListening or stopListening is reflected there.
            val formSessionSpeechAnalytics = FormSessionSpeechAnalytics(
                formSessionAnalytics = formAIAnalytics.formSessionAnalytics,
                speechText = FinalTextFlow(speechPostProcessed),
                speechButtonState = shouldRecord,
                formSessionSource = FormSessionSource.HANDSFREE,
                coroutineScope = lifecycleScope,
            )

            // The FormAI callbacks call deleteResult only after the caller's callback returns.
            // If that callback throws, the entry stays pending.
            val formAI = SeniorCareFormAI(
                parentCoroutineScope = lifecycleScope,
                modelManager = modelManager,
                devicePropertiesManager = devicePropertiesManager,
                persistentConfig = persistentConfig,
                seniorCareFormAIAnalytics = formAIAnalytics,
                userProvider = userProvider,
                analytics = analytics,
                tracer = tracer,
                formSessionContext = formSessionContext,
                formEntryFactory = formEntryManager,
                speechInput = SpeechInputFlow(speechPostProcessed),
                data = formAIData,
                context = context,
                callbacks = HandsfreeFormAICallbacks(validate, onSubmit, this, handsfreeResult, onDiscard),
                clock = clock,
                enforceResidentSelection = false,
                timeZone = timeZone,
                modelPersonDetectionProvider = modelPersonDetectionProvider,
                nameSpeechPersonDetectionProvider = nameSpeechPersonDetectionProvider,
                promptConfigurationProvider = promptConfigurationProvider,
            )

            // Both amplitude flows are derived from their own recording flag.
            // externalSubmitValidation starts as null, so an entry has no validation message until
            // setExternalSubmitValidation or submit writes one.
            val result = SpeechAndFormAIForResult(
                formAI = formAI,
                shouldRecord = shouldRecord,
                amplitude = audioInputManager.amplitudeWhenRecording(shouldRecord),
                speechResult = ProcessedResultFlow(speechPostProcessed),
                speechSession = speechSession,
                speechTextEditor = SpeechAndFormAIForResult.SpeechTextEditor(
                    shouldRecord = editorShouldRecord,
                    amplitude = audioInputManager.amplitudeWhenRecording(editorShouldRecord),
                    speechSession = editorSpeechSession,
                    // The editor's dictation goes through the base pipeline only.
                    speechResult = editorSpeechSession.result.toProcessedSpeechResult(
                        analytics,
                        textProcessingPipeline.basePipeline,
                        textProcessingPipeline.basePipeline,
                    ),
                ),
                formSessionContext = formSessionContext,
                seniorCareFormAIAnalytics = formAIAnalytics,
                formSessionSpeechAnalytics = formSessionSpeechAnalytics,
                formSessionId = speechResult.formSessionId,
                externalSubmitValidation = MutableStateFlow(null),
                validateOnSubmit = validateOnSubmit,
                lifecycleScope = lifecycleScope,
                span = span,
                clock = clock,
            )

            // Map.plus keeps one entry per id, so a later result with the same id replaces the
            // earlier value in the map.
            pendingResultsWithFormAI.update {
                it.plus(id to result)
            }

            // The entry is already visible in the map while it starts, so UI flows can collect it
            // before FormAI is running.
            result.start()
        }.retryWhen { cause, _ ->
            addError("handsfree result processing error: $cause")
            // Returning true retries on every exception without limit or delay: the message is
            // added to errors and the upstream handsfree results are collected again.
            true
        }.launchIn(parentCoroutineScope)
    }

    // Ids come out in insertion order, for example ["r1", "r2"] after r1 and then r2 arrived.
    val resultIds: Flow<List<String>> =
        pendingResultsWithFormAI.map { it.keys.toList() }

    // mapLatest drops a lookup that is still running when the map changes again, so only the
    // newest snapshot produces a result.
    val formSessionIds: Flow<Map<String, String>> =
        pendingResultsWithFormAI.mapLatest { pendingResults ->
            pendingResults.mapValues { (_, s) -> s.formSessionContext.getFormSession().id }
        }

    // combine over an empty list of flows would emit nothing, so an empty map is emitted
    // explicitly instead. With entries a and b, the first map is emitted only after both FormAIs
    // have produced a state, for example {a: stateA, b: stateB}. flatMapLatest drops the old
    // combine whenever an entry is added or removed.
    val outputState: Flow<Map<String, FormAiState<SeniorCareFormAI.OutputState>>> =
        pendingResultsWithFormAI.flatMapLatest { pendingResults ->
            if (pendingResults.isEmpty()) {
                flowOf(emptyMap())
            } else {
                combine(pendingResults.map { (resultId, result) ->
                    result.formAI.outputState.map { resultId to it }
                }) { states -> states.toMap() }
            }
        }

    // Follows the result's shouldRecord flag; a result that is not pending gives a single false.
    fun isRecording(resultId: String): Flow<Boolean> =
        pendingResultsWithFormAI.transformLatest { pendingResults ->
            ResultIdFlatMapper(resultId)(this, pendingResults)
        }

    // For an unknown id, and also after the entry is deleted while this flow is collected,
    // flatMapLatest switches to a flow that throws IllegalStateException.
    fun amplitude(resultId: String): Flow<Int> =
        pendingResultsWithFormAI.flatMapLatest { pendingResults ->
            pendingResults[resultId]?.amplitude ?: flow { error("Expected amplitude by resultId $resultId") }
        }

    // Same lookup rule as amplitude: a missing or removed entry makes collection fail with
    // IllegalStateException.
    fun speechResult(resultId: String): Flow<ProcessedResult> =
        pendingResultsWithFormAI.flatMapLatest { pendingResults ->
            pendingResults[resultId]?.speechResult
                ?: flow {
                    error("Expected ProcessedResult by resultId $resultId")
                }
        }

    // A null session error maps to Status.Normal and any non-null error is wrapped in
    // Status.Error.
    fun speechStatus(resultId: String): Flow<Status> =
        pendingResultsWithFormAI.flatMapLatest { pendingResults ->
            pendingResults[resultId]?.speechSession?.error?.map { error -> error?.let { Status.Error(it) } ?: Status.Normal }
                ?: flow { error("Expected Status by resultId $resultId") }
        }

    // Built like outputState, with the same empty-map case. A null value for an id means that
    // entry has no pending validation message.
    val externalSubmitValidation: Flow<Map<String, String?>> =
        pendingResultsWithFormAI.flatMapLatest { pendingResults ->
            if (pendingResults.isEmpty()) {
                flowOf(emptyMap())
            } else {
                combine(pendingResults.map { (resultId, result) ->
                    result.externalSubmitValidation.map { resultId to it }
                }) { validations -> validations.toMap() }
            }
        }

    // getValue throws NoSuchElementException for an id that is not pending. This holds for every
    // non-flow method here that uses getValue.
    fun supportsFailedSpeechSessionRetry(resultId: String): Boolean =
        pendingResultsWithFormAI.value.getValue(resultId).speechSession.supportsSessionRetry

    // Only the main speech session is retried; the editor session is left as it is.
    suspend fun retryFailedSpeechSession(resultId: String) {
        pendingResultsWithFormAI.value.getValue(resultId).also {
            it.speechSession.retryFailedSessions()
        }
    }

    // True only while the editor flag is on and the amplitude is above zero. With the flag on and
    // amplitude 0 this gives false, and with the flag off it gives false without reading the
    // amplitude.
    fun speechTextEditorIsRecording(resultId: String): Flow<Boolean> =
        pendingResultsWithFormAI.flatMapLatest { pendingResults ->
            pendingResults[resultId]?.speechTextEditor?.let { editor ->
                editor.shouldRecord.flatMapLatest { shouldRecording ->
                    if (shouldRecording) {
                        editor.amplitude.map { it > 0 }
                    } else {
                        flowOf(false)
                    }
                }
            } ?: flow { error("Expected SpeechTextEditor isRecording by resultId $resultId") }
        }

    // Setting the flag lets recordWhen open the editor's microphone input.
    fun speechTextEditorStartListening(resultId: String) {
        pendingResultsWithFormAI.value.getValue(resultId).speechTextEditor.shouldRecord.value = true
    }

    // Clearing the flag ends editor recording; the editor's speech result is kept until
    // speechTextEditorResetSpeech.
    fun speechTextEditorStopListening(resultId: String) {
        pendingResultsWithFormAI.value.getValue(resultId).speechTextEditor.shouldRecord.value =
            false
    }

    // Fails with IllegalStateException on collection when no entry exists for the id.
    fun speechTextEditorAmplitude(resultId: String): Flow<Int> =
        pendingResultsWithFormAI.flatMapLatest { pendingResults ->
            pendingResults[resultId]?.speechTextEditor?.amplitude
                ?: flow { error("Expected SpeechTextEditor amplitdude by resultId $resultId") }
        }

    // This result went only through the base pipeline, as set up in the init block.
    fun speechTextEditorSpeechResult(resultId: String): Flow<ProcessedResult> =
        pendingResultsWithFormAI.flatMapLatest { pendingResults ->
            pendingResults[resultId]?.speechTextEditor?.speechResult
                ?: flow { error("Expected SpeechTextEditor result by resultId $resultId") }
        }

    // Same null-to-Normal mapping as speechStatus, but applied to the editor session's error.
    fun speechTextEditorSpeechStatus(resultId: String): Flow<Status> =
        pendingResultsWithFormAI.flatMapLatest { pendingResults ->
            pendingResults[resultId]?.speechTextEditor?.speechSession?.error?.map { error -> error?.let { Status.Error(it) } ?: Status.Normal }
                ?: flow { error("Expected SpeechTextEditor status by resultId $resultId") }
        }

    // With an unknown id the event is still logged, with "-" as formSessionId. Map plus lets the
    // right side win, so a formSessionId key passed in properties is overwritten by this one.
    suspend fun speechTextEditorLogUserAnalytics(
        resultId: String,
        event: String,
        properties: Map<String, Any>
    ) {
        val formSessionId =
            pendingResultsWithFormAI.value[resultId]?.formSessionContext?.getFormSession()?.id ?: "-"
        userAnalytics.log(event, properties + ("formSessionId" to formSessionId))
    }

    // Resets only the editor session; the main session and the FormAI input are untouched.
    fun speechTextEditorResetSpeech(resultId: String) {
        pendingResultsWithFormAI.value.getValue(resultId).speechTextEditor.speechSession.reset()
    }

    // The label is set before the callback is called. A null reason is stored as "-" in the label
    // but is passed to onErrorReported as null.
    suspend fun onReportError(resultId: String, reason: String?) {
        val context = pendingResultsWithFormAI.value.getValue(resultId).formSessionContext
        context.setFormEntryLabel(
            "form-session/user-reported-ai-error",
            reason ?: "-",
        )
        onErrorReported(context.getFormSession().id, reason)
    }

    // Does nothing for an id that is not pending, because the lookup uses a nullable get instead
    // of getValue.
    suspend fun logAddAssessmentAnalytics(
        resultId: String,
        availableAssessments: List<AssessmentConfig>,
        assessmentId: String,
    ) {
        val formSession = pendingResultsWithFormAI.value[resultId]?.seniorCareFormAIAnalytics
        formSession?.formSessionAnalytics?.logAddAssessment(availableAssessments, AssessmentConfig.Id(assessmentId))
    }

    // Null properties are removed first, for example {"a" to 1, "b" to null} becomes {"a" to 1}.
    // An unknown id logs nothing.
    suspend fun logWithSession(
        resultId: String,
        event: String,
        properties: Map<String, Any?> = emptyMap(),
    ) {
        val formSession = pendingResultsWithFormAI.value[resultId]?.seniorCareFormAIAnalytics
        formSession?.formSessionAnalytics?.logWithSession(
            event = event,
            properties = properties.filterValuesNotNull(),
        )
    }

    // Delegates to this entry's FormAI; an unknown id throws before FormAI is reached.
    suspend fun acceptSuggestion(
        resultId: String,
        suggestionState: SeniorCareFormAI.SeniorCareSuggestionState,
    ) {
        pendingResultsWithFormAI.value.getValue(resultId).formAI.acceptSuggestion(
            suggestionState = suggestionState,
        )
    }

    // A null residentId is passed through unchanged to FormAI.
    fun setSelectedResidentId(resultId: String, residentId: String?) {
        pendingResultsWithFormAI.value.getValue(resultId).formAI.setSelectedResidentId(
            residentId = residentId,
        )
    }

    // The filter is applied to the one form named by formIdentifier in this entry's FormAI.
    suspend fun setUserFormFilter(
        resultId: String,
        formIdentifier: FormIdentifier,
        filter: UserFormFilter,
    ) {
        pendingResultsWithFormAI.value.getValue(resultId).formAI.setUserFormFilter(
            formIdentifier = formIdentifier,
            filter = filter,
        )
    }

    // Asks this entry's FormAI to run again without any new speech input.
    fun manuallyRerunFormAI(resultId: String) {
        pendingResultsWithFormAI.value.getValue(resultId).formAI.manuallyRerunFormAI()
    }

    // Setting the flag makes recordWhen record for the main session and turns on the amplitude and
    // the analytics button state.
    fun startListening(resultId: String) {
        pendingResultsWithFormAI.value.getValue(resultId).shouldRecord.value = true
    }

    // Clearing the flag stops main recording; the processed text collected so far stays in the
    // shared flow.
    fun stopListening(resultId: String) {
        pendingResultsWithFormAI.value.getValue(resultId).shouldRecord.value = false
    }

    // The entry may stay pending after this returns, for example when validateOnSubmit returns a
    // message.
    suspend fun submit(resultId: String) {
        pendingResultsWithFormAI.value.getValue(resultId).also {
            it.submit()
        }
    }

    // Forwards the user's change to this entry's FormAI.
    suspend fun updateUserState(resultId: String, userState: UpdateUserState) {
        pendingResultsWithFormAI.value.getValue(resultId).also {
            it.formAI.updateUserState(userState)
        }
    }

    // Makes this entry's FormAI take up its current input again.
    fun updateInput(resultId: String) {
        pendingResultsWithFormAI.value.getValue(resultId).also {
            it.formAI.updateInput()
        }
    }

    // Overwrites any earlier message, and submit overwrites this value again on its next call.
    fun setExternalSubmitValidation(resultId: String, externalSubmitValidation: String?) {
        pendingResultsWithFormAI.value.getValue(resultId).also {
            it.externalSubmitValidation.value = externalSubmitValidation
        }
    }

    // Finishes the analytics as canceled and then lets FormAI discard, as implemented in the
    // entry's discard.
    suspend fun discard(resultId: String) {
        pendingResultsWithFormAI.value.getValue(resultId).also {
            it.discard()
        }
    }

    // Each error gets a fresh uuid, so the same message added twice yields two entries that can be
    // removed separately.
    internal fun addError(errorMessage: String) {
        this.errors.update { it + ResultError(uuid(), errorMessage) }
    }

    // An id that is not in the list leaves the errors unchanged.
    fun removeError(id: String) {
        this.errors.update { errors -> errors.filterNot { it.id == id } }
    }

    // Throws IllegalStateException for an id that is not pending. Both sessions are closed before
    // the scope is cancelled, and cancelling the scope then ends the FormAI and the shared
    // post-processing.
    internal fun deleteResult(resultId: String) {
        pendingResultsWithFormAI.update { pendingResults ->
            val result = pendingResults[resultId] ?: error("No pending result with id $resultId")

            result.speechSession.close()
            result.speechTextEditor.speechSession.close()

            // Terminate FormAI instances.
            result.lifecycleScope.cancel("Finish handsfree result $resultId and FormAI")

            pendingResults.filterNot { (id, _) -> id == resultId }
        }
    }

    // Serializable so the error list can be handed on as data. The id is the one removeError
    // matches.
    @Serializable
    data class ResultError(
        val id: String,
        val message: String,
    )

    // Holds everything that belongs to one handsfree result. The manager reads from it by id and
    // passes its commands on to it.
    internal data class SpeechAndFormAIForResult(
        val formAI: SeniorCareFormAI,
        val shouldRecord: MutableStateFlow<Boolean>,
        val amplitude: Flow<Int>,
        val speechResult: Flow<ProcessedResult>,
        val speechSession: HighLevelSpeechSession,
        val speechTextEditor: SpeechTextEditor,
        val formSessionContext: HandsfreeFormSessionContext,
        val seniorCareFormAIAnalytics: SeniorCareFormAIAnalyticsImpl,
        val formSessionSpeechAnalytics: FormSessionSpeechAnalytics,
        @Deprecated("Use formSessionContext instead")
        val formSessionId: String,
        val externalSubmitValidation: MutableStateFlow<String?>,
        val validateOnSubmit: suspend (
            forms: List<SeniorCareForm>,
            selectedResidentId: String?
        ) -> String?,
        val lifecycleScope: CoroutineScope,
        val span: Span,
        val clock: Clock
    ) {
        /**
         * The time reference is set to the current instant before FormAI starts, and the analytics
         * session starts only after FormAI.start returns.
         */
        suspend fun start() {
            formAI.setTimeReference(clock.now())
            formAI.start()

            formSessionSpeechAnalytics.startFormSession()
        }

        /**
         * Takes a single current output state. If getOrThrow throws, the exception reaches the
         * caller and nothing below runs.
         */
        suspend fun submit() {
            val outputState = formAI.outputState.first().getOrThrow()

            val validation = validateOnSubmit(
                outputState.formStates.map { it.value },
                outputState.selectedResidentId,
            )
            // A non-null message is stored and ends submit early, leaving the entry pending. A
            // null result clears an earlier message, for example "resident missing" becomes null
            // once the check passes.
            externalSubmitValidation.value = validation
            if (validation != null) {
                return
            }

            // Analytics is finished as not canceled before formAI.submit, whose onSubmit
            // callback ends in deleteResult.
            formSessionSpeechAnalytics.finishFormSession(wasCanceled = false)
            formAI.submit()
            // The span ends only after formAI.submit returns normally; if that call throws, the
            // span stays open.
            span.end()
        }

        suspend fun discard() {
            // A discard is recorded as a canceled form session.
            formSessionSpeechAnalytics.finishFormSession(wasCanceled = true)
            formAI.discard()
            // As in submit, the span ends only after formAI.discard returns.
            span.end()
        }

        /**
         * The editor's own flag, amplitude, session and base-pipeline result, kept apart from the
         * main session.
         */
        data class SpeechTextEditor(
            val shouldRecord: MutableStateFlow<Boolean>,
            val amplitude: Flow<Int>,
            val speechSession: HighLevelSpeechSession,
            val speechResult: Flow<ProcessedResult>,
        )
    }
}

/**
 * Combines one flow per map value into a flow of maps with the same keys. For {"a": x, "b": y},
 * the first map {"a": r1, "b": r2} comes once both transformed flows have emitted. An empty map
 * gives a single empty map, because combine over no flows emits nothing.
 */
internal fun <K, R> Map<String, K>.mapValuesAndCombine(transform: (K) -> Flow<R>): Flow<Map<String, R>> {
    // transform is called once for every entry, even before the empty check, and each value is
    // paired with its key so the map can be rebuilt after combine.
    val mapped: List<Flow<Pair<String, R>>> = map { (key, value) -> transform(value).map { key to it } }

    return when {
        isEmpty() -> flowOf(emptyMap())
        else -> combine(mapped) { it.associate { it } }
    }
}
