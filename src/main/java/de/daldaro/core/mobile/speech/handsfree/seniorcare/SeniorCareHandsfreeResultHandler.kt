/*
 * Turns a finished handsfree recognition result into a live senior-care form session, or logs it
 * as an error. For a speech result, it cleans the text and drops it if nothing is left. Otherwise
 * it builds a traced child coroutine scope and creates two speech sessions in it, one for
 * follow-up dictation and one for text correction, each with its own recording flag and amplitude
 * stream. The processed dictation feeds a SeniorCareFormAI, and the assembled bundle is started
 * and registered in the manager's pending map under the result id. The bundle is removed from that
 * map again only on submit.
 */
package de.daldaro.core.mobile.speech.handsfree.seniorcare

import de.daldaro.core.mobile.data.form.FormEntryManager
import de.daldaro.core.mobile.recording.RecordingConsentManager
import de.daldaro.core.mobile.speech.asr.ASRModelStreamFactoryProvider
import de.daldaro.core.mobile.speech.asr.postprocessors.healthcare.HighLevelHealthCareSpeechPostProcessorProvider
import de.daldaro.core.mobile.speech.asr.postprocessors.seniorcare.HighLevelSeniorCareSpeechPostProcessor
import de.daldaro.core.mobile.speech.asr.postprocessors.seniorcare.toPersons
import de.daldaro.core.mobile.speech.handsfree.HandsfreeFormSessionContext
import de.daldaro.core.mobile.speech.handsfree.HandsfreeManager
import de.daldaro.core.mobile.speech.handsfree.HandsfreeManager.HandsfreeResult
import de.daldaro.core.mobile.speech.handsfree.HandsfreeManager.HandsfreeResult.HandsfreeSpeechResult
import de.daldaro.core.mobile.speech.recording.amplitudeWhenRecording
import de.daldaro.core.mobile.speech.recording.recordWhen
import de.daldaro.core.mobile.speech.recording.RecordingsCreationManager
import de.daldaro.core.mobile.speech.session.LowLevelSpeechSessionFactoryImpl
import de.daldaro.core.mobile.speech.session.TransientHighLevelSpeechSession
import de.daldaro.core.shared.analytics.Analytics
import de.daldaro.core.shared.anonymization.ModelPersonDetectionProvider
import de.daldaro.core.shared.anonymization.NameSpeechPersonDetectionProvider
import de.daldaro.core.shared.config.PersistentConfig
import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import de.daldaro.core.shared.forms.FormAiState
import de.daldaro.core.shared.forms.analytics.FormSessionSource
import de.daldaro.core.shared.forms.analytics.FormSessionSpeechAnalytics
import de.daldaro.core.shared.forms.analytics.seniorcare.SeniorCareFormAIAnalyticsImpl
import de.daldaro.core.shared.forms.seniorcare.SeniorCareFormAI
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig
import de.daldaro.core.shared.forms.session.withAdditionalLabels
import de.daldaro.core.shared.modelmanager.ModelManager
import de.daldaro.core.shared.speech.asr.ASREnginePurpose
import de.daldaro.core.shared.speech.session.HighLevelSpeechSession
import de.daldaro.core.shared.speech.session.ProcessedResult
import de.daldaro.core.shared.speech.session.toProcessedSpeechResult
import de.daldaro.core.shared.textprocessing.getTextProcessingPipeline
import de.daldaro.core.shared.tracing.Tracer
import de.daldaro.core.shared.user.UserProvider
import de.daldaro.core.shared.util.createChildScope
import de.daldaro.textprocessing.process
import kotlin.time.DurationUnit
import kotlin.time.Instant
import kotlin.time.TimeSource
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Holds the dependencies and the validate, submit and discard callbacks shared by every result it
 * handles; each call to handle builds a separate set of sessions and flows, so results do not
 * share per-result state with each other.
 */
class SeniorCareHandsfreeResultHandler(
    private val modelManager: ModelManager,
    private val devicePropertiesManager: DevicePropertiesManager,
    private val seniorCareManager: SeniorCareHandsfreeManager,
    private val tracer: Tracer,
    private val parentCoroutineScope: CoroutineScope,
    private val asrModelStreamFactoryProvider: ASRModelStreamFactoryProvider,
    private val recordingsCreationManager: RecordingsCreationManager,
    private val analytics: Analytics,
    private val userProvider: UserProvider,
    private val recordingConsentManager: RecordingConsentManager,
    private val highLevelHealthCareSpeechPostProcessorProvider: HighLevelHealthCareSpeechPostProcessorProvider,
    private val formAIData: SeniorCareFormAI.Data,
    private val persistentConfig: PersistentConfig,
    private val formEntryManager: FormEntryManager,
    private val modelPersonDetectionProvider: ModelPersonDetectionProvider,
    private val nameSpeechPersonDetectionProvider: NameSpeechPersonDetectionProvider,
    private val validate: suspend (
        List<SeniorCareForm>,
        SeniorCareFormConfig,
        entered: String,
        startedAt: Instant,
    ) -> String,
    private val onSubmit: suspend (
        List<SeniorCareForm>,
        SeniorCareFormConfig?,
        entered: String,
        startedAt: Instant,
    ) -> Unit,
    private val onDiscard: suspend () -> Unit,
    private val handsfreeManager: HandsfreeManager,
) {
    /**
     * Branches on the result type: errors are only recorded on the manager, and speech results
     * either return early when empty or leave two background coroutines running in a new child
     * scope before this suspend function returns.
     */
    suspend fun handle(result: HandsfreeResult) {
        when (result) {
            is HandsfreeResult.HandsfreeError -> {
                // Nothing else is created for an error result, so no scope, span or pending entry
                // exists for it.
                seniorCareManager.addError("Handsfree result error: ${result.error}")
            }
            is HandsfreeSpeechResult -> {
                // This one pipeline instance serves four places: final cleanup, the senior-care
                // post-processor, its base-processor lambda and the correction stream.
                val textProcessingPipeline = getTextProcessingPipeline(
                    modelManager,
                    devicePropertiesManager,
                )
                // The recognised tokens are joined with single spaces before cleanup, so for
                // example the tokens "blood" and "pressure" become "blood pressure".
                val rawText = result.speechSessionResult.tokens.joinToString(" ")
                val finalText = textProcessingPipeline.finalHandsfreeResultPipeline.process(rawText)
                if (finalText.isEmpty()) {
                    // Results that are empty after processing are ignored.
                    seniorCareManager.log.d { "Dropping empty handsfree speech result" }
                    // Returning here, before the span and child scope are created, means a dropped
                    // result leaves no span to end and no coroutines to cancel.
                    return
                }
                // This span becomes the root span of the bundle and the coroutine context of the
                // child scope, so the work below runs with the resultId and formSessionId
                // attributes attached.
                val searchSpan = tracer.spanBuilder("SeniorCareHandsfreeFormSession")
                    .setAttribute("resultId", result.id)
                    .setAttribute("formSessionId", result.formSessionId)
                    .startSpan()
                // Every stateIn, speech session, form AI and launch below uses this scope, which
                // ties their lifetime to one handsfree result.
                val handsfreeResultScope = parentCoroutineScope.createChildScope(
                    searchSpan.asCoroutineContext(),
                )
                // Carries the form session id and span into the speech-session labels and into the
                // form AI.
                val formSessionContext = HandsfreeFormSessionContext(
                    result.formSessionId,
                    searchSpan,
                )

                // Starts false, so neither the dictation recording nor its amplitudes run until
                // something sets it true; the same flag also drives the speech analytics.
                val isRecordingFlow = MutableStateFlow(false)
                // Dictation session used to extend the original handsfree utterance, tagged with
                // the HANDSFREE purpose and labelled as general speech from the speech modal.
                val speechSession = TransientHighLevelSpeechSession(
                    lowLevelSpeechSessionFactory = LowLevelSpeechSessionFactoryImpl(
                        asrModelStreamFactoryProvider = asrModelStreamFactoryProvider,
                        recordingsCreationManager = recordingsCreationManager,
                        analytics = analytics,
                        tracer = tracer,
                        purpose = ASREnginePurpose.HANDSFREE,
                        namedEntitiesProvider = seniorCareManager.namedEntitiesProvider,
                        devicePropertiesManager = devicePropertiesManager,
                    ),
                    coroutineScope = handsfreeResultScope,
                    userProvider = userProvider,
                    recordingConsentManager = recordingConsentManager,
                    baseLabels = formSessionContext.withAdditionalLabels(
                        mapOf(
                            "recordings/used-for" to "general-speech",
                            "recordings/inputmethod" to "speech-modal",
                        ),
                    ),
                    recording = seniorCareManager.audioInputManager.recordWhen(isRecordingFlow),
                    clock = seniorCareManager.clock,
                )
                // Started eagerly with 0 as its value, so a reader gets a number at once even
                // before any recording has begun.
                val amplitudeFlow = throttledAmplitudes(
                    seniorCareManager.audioInputManager.amplitudeWhenRecording(isRecordingFlow),
                    result,
                ).stateIn(
                    scope = handsfreeResultScope,
                    started = SharingStarted.Eagerly,
                    initialValue = 0,
                )
                // The residents are converted once per result and passed to the health-care base
                // post-processor; the senior-care processor also receives the raw residents.
                val persons = formAIData.residents.toPersons()

                // Wraps the health-care post-processor, whose full pass is the base pipeline, with
                // senior-care handling of the residents; the same instance processes both the
                // initial result and every later session update.
                val seniorCareSpeechPostProcessor = HighLevelSeniorCareSpeechPostProcessor(
                    pipeline = textProcessingPipeline,
                    basePostProcessor = highLevelHealthCareSpeechPostProcessorProvider.provide(
                        pipeline = textProcessingPipeline,
                        persons = persons,
                        baseFullPostProcessor = { text -> textProcessingPipeline.basePipeline.process(text) },
                    ),
                    residents = formAIData.residents,
                )
                // Processes the handsfree result alone, marked final with no speech entries, so
                // the state flow below already holds processed text and persons before the
                // dictation session emits anything.
                val initialProcessResult = seniorCareSpeechPostProcessor.process(
                    HighLevelSpeechSession.Result(
                        result = listOf(result.speechSessionResult),
                        speech = emptyList(),
                        isFinal = true,
                    ),
                )
                // Each session update is processed with the original handsfree result placed
                // first. If the session holds results A and B, the processor sees [original, A,
                // B]. mapLatest cancels a processing run still in progress when a newer update
                // arrives, so only the newest session state reaches the state flow.
                val processResultFlow = speechSession.result.mapLatest { sessionResult ->
                    seniorCareSpeechPostProcessor.process(
                        HighLevelSpeechSession.Result(
                            result = listOf(result.speechSessionResult) + sessionResult.result,
                            speech = sessionResult.speech,
                            isFinal = sessionResult.isFinal,
                        ),
                    )
                }.stateIn(
                    scope = handsfreeResultScope,
                    started = SharingStarted.Eagerly,
                    initialValue = initialProcessResult,
                )

                // Text Correction
                val isRecordingTextCorrectionFlow = MutableStateFlow(false)
                // Second, independent session for correcting text with the TEXT_EDITOR purpose and
                // speech-text-editor labels. Its own recording flag lets correction audio start
                // and stop separately from dictation.
                val textCorrectionSpeechSession = TransientHighLevelSpeechSession(
                    lowLevelSpeechSessionFactory = LowLevelSpeechSessionFactoryImpl(
                        asrModelStreamFactoryProvider = asrModelStreamFactoryProvider,
                        recordingsCreationManager = recordingsCreationManager,
                        analytics = analytics,
                        tracer = tracer,
                        purpose = ASREnginePurpose.TEXT_EDITOR,
                        namedEntitiesProvider = seniorCareManager.namedEntitiesProvider,
                        devicePropertiesManager = devicePropertiesManager,
                    ),
                    coroutineScope = handsfreeResultScope,
                    userProvider = userProvider,
                    recordingConsentManager = recordingConsentManager,
                    baseLabels = formSessionContext.withAdditionalLabels(
                        mapOf(
                            "recordings/used-for" to "speech-text-editor",
                            "recordings/inputmethod" to "speech-modal",
                        ),
                    ),
                    recording = seniorCareManager.audioInputManager.recordWhen(isRecordingTextCorrectionFlow),
                    clock = seniorCareManager.clock,
                )
                // Throttled in the same way as the dictation amplitudes, but reads the correction
                // flag, so it only moves while correction is recording.
                val speechTextCorrectionAmplitudesFlow = throttledAmplitudes(
                    seniorCareManager.audioInputManager.amplitudeWhenRecording(isRecordingTextCorrectionFlow),
                    result,
                ).stateIn(
                    scope = handsfreeResultScope,
                    started = SharingStarted.Eagerly,
                    initialValue = 0,
                )
                // The correction stream uses the base pipeline for both its base and its full
                // processing, unlike dictation, and starts as ProcessedResult.empty until the
                // correction session emits.
                val speechTextCorrectionFlow = textCorrectionSpeechSession.result
                    .toProcessedSpeechResult(
                        analytics = analytics,
                        basePostProcessor = textProcessingPipeline.basePipeline,
                        fullProcessPostProcessor = textProcessingPipeline.basePipeline,
                    )
                    .stateIn(
                        scope = handsfreeResultScope,
                        started = SharingStarted.Eagerly,
                        initialValue = ProcessedResult.empty,
                    )

                // Form Session
                val seniorCareFormAIAnalytics = SeniorCareFormAIAnalyticsImpl(
                    analytics = analytics,
                    userAnalytics = seniorCareManager.userAnalytics,
                    clock = seniorCareManager.clock,
                )

                // Speech analytics follow the dictation speech identifier and the dictation
                // recording flag only; correction recording does not feed them.
                val analyticsSpeech = FormSessionSpeechAnalytics(
                    analyticsSession = seniorCareFormAIAnalytics.formSessionAnalytics,
                    speechIdentifier = processResultFlow.map { it.speechIdentifier },
                    isRecording = isRecordingFlow,
                    source = FormSessionSource.HANDSFREE,
                    coroutineScope = handsfreeResultScope,
                )
                // The form AI starts from the initial active context. It receives persons only
                // when the set of detected persons changes, because distinctUntilChanged drops
                // repeated equal values.
                val seniorCareFormAI = SeniorCareFormAI(
                    scope = handsfreeResultScope,
                    modelManager = modelManager,
                    devicePropertiesManager = devicePropertiesManager,
                    persistentConfig = persistentConfig,
                    analytics = seniorCareFormAIAnalytics,
                    userProvider = userProvider,
                    baseAnalytics = analytics,
                    tracer = tracer,
                    formSessionContext = formSessionContext,
                    formEntryManager = formEntryManager,
                    persons = processResultFlow.map { it.persons }.distinctUntilChanged(),
                    formAIData = formAIData,
                    initialContext = flowOf(
                        FormAiState.Active(
                            SeniorCareFormAI.SeniorCareContext.initial,
                        ),
                    ),
                    handlers = object : SeniorCareFormAI.Handlers {
                        // Forwards directly to the validate callback given to the constructor; the
                        // returned string comes from that callback unchanged.
                        override suspend fun validate(
                            forms: List<SeniorCareForm>,
                            config: SeniorCareFormConfig,
                            entered: String,
                            startedAt: Instant,
                        ): String = this@SeniorCareHandsfreeResultHandler.validate(forms, config, entered, startedAt)

                        // Runs the constructor's submit callback first. Only after it returns does
                        // this result's entry leave the pending map, so an exception thrown by
                        // onSubmit leaves the entry in place.
                        override suspend fun submit(
                            forms: List<SeniorCareForm>,
                            config: SeniorCareFormConfig?,
                            entered: String,
                            startedAt: Instant,
                        ) {
                            onSubmit(forms, config, entered, startedAt)
                            seniorCareManager.pendingResultsWithFormAI.update { it - result.id }
                        }

                        // Only forwards to the discard callback; the pending map is not touched
                        // here.
                        override suspend fun discard() {
                            onDiscard()
                        }
                    },
                    clock = seniorCareManager.clock,
                    submitAfterValidation = true,
                    tz = seniorCareManager.timeZone,
                    modelPersonDetectionProvider = modelPersonDetectionProvider,
                    nameSpeechPersonDetectionProvider = nameSpeechPersonDetectionProvider,
                    promptConfigurationProvider = seniorCareManager.promptConfigurationProvider,
                )
                // Bundles everything one result needs, and shares the dictation flag and the scope
                // with the objects above. taskTrackedTarget starts as null in a fresh state flow.
                val speechAndFormAIForResult = SeniorCareHandsfreeManager.SpeechAndFormAIForResult(
                    seniorCareFormAI = seniorCareFormAI,
                    isRecording = isRecordingFlow,
                    amplitudeFlow = amplitudeFlow,
                    persons = processResultFlow.map { it.persons },
                    speechSession = speechSession,
                    speechTextCorrection = SeniorCareHandsfreeManager.SpeechAndFormAIForResult.SpeechTextEditor(
                        isRecording = isRecordingTextCorrectionFlow,
                        amplitudeFlow = speechTextCorrectionAmplitudesFlow,
                        speechSession = textCorrectionSpeechSession,
                        textProcessingFlow = speechTextCorrectionFlow,
                    ),
                    formSessionContext = formSessionContext,
                    speechAnalytics = seniorCareFormAIAnalytics,
                    formSessionSpeechAnalytics = analyticsSpeech,
                    formSessionId = result.formSessionId,
                    taskTrackedTarget = MutableStateFlow(null),
                    performFinalTextTransformation = seniorCareManager.validateOnSubmit,
                    coroutineScope = handsfreeResultScope,
                    rootSpan = searchSpan,
                    clock = seniorCareManager.clock,
                )
                // The bundle is started before it becomes visible in the pending map.
                speechAndFormAIForResult.start()
                // Keyed by result id; adding a pair whose key already exists in the map replaces
                // the earlier bundle for that id.
                seniorCareManager.pendingResultsWithFormAI.update { it + (result.id to speechAndFormAIForResult) }

                // The pause call and then dictionary initialisation run in order within this
                // coroutine, alongside the awaitTextEntry coroutine below; handle does not wait
                // for either coroutine.
                handsfreeResultScope.launch {
                    handsfreeManager.pauseInped(seniorCareFormAI)
                    seniorCareFormAI.initializeDictionaries(devicePropertiesManager)
                }
                // Waits for text entry on the form AI using the bundle, inside the result scope,
                // so cancelling that scope also ends this wait.
                handsfreeResultScope.launch {
                    seniorCareFormAI.awaitTextEntry(speechAndFormAIForResult)
                }
            }
        }
    }

    // Emits amplitudes at most once per millisecond and logs gaps longer than a second.
    private fun throttledAmplitudes(amplitudes: Flow<Int>, result: HandsfreeSpeechResult): Flow<Int> {
        // Measured against the last value passed on, not the last value received. A gap of 1.2 s
        // is logged and the value is still emitted, while a value arriving 0.5 ms after the
        // previous emission is dropped.
        val slowThreshold = 1.toDuration(DurationUnit.SECONDS)
        val minInterval = 1.toDuration(DurationUnit.MILLISECONDS)
        val timeSource = TimeSource.Monotonic
        // The builder is cold, so each collector gets its own timing state; in this class each
        // stateIn call collects it once.
        return flow {
            // Null until the first value, so the first amplitude is always emitted and never
            // counts as slow.
            var lastEmission: TimeSource.Monotonic.ValueTimeMark? = null
            amplitudes.collect { amplitude ->
                val elapsed = lastEmission?.elapsedNow()
                // The slow-update log only runs for values after the first, and it runs before the
                // interval check.
                if (elapsed != null && elapsed > slowThreshold) {
                    seniorCareManager.log.d { "Slow amplitude updates for handsfree result ${result.id}" }
                }
                // Dropped values do not reset the mark, so a steady stream faster than 1 ms still
                // lets a value through about once per millisecond.
                if (elapsed == null || elapsed >= minInterval) {
                    lastEmission = timeSource.markNow()
                    // Because of flowOn, the collection, timing and emission run on
                    // Dispatchers.Default, whatever dispatcher the collecting stateIn uses.
                    emit(amplitude)
                }
            }
        }.flowOn(Dispatchers.Default)
    }
}
