/*
 * Turns each handsfree speech result into a persisted entry and, for successful ones, a running
 * inspection form AI plus a speech text editor that callers drive by result id. Results from
 * handsfreeManager pass through ResultMappedFlow into resultDatastore; createStateForResult then
 * builds a StateForResult in its own scope and stores it in stateForResults under the same id. The
 * datastore lists every result, errors included, while the map holds entries only for successes.
 * Stored results are rebuilt into the map once the post-init callback runs, and the by-id methods
 * expect that entry to exist before they are called.
 */
package de.daldaro.core.mobile.speech.handsfree.inspection

import de.daldaro.core.datastore.persistence.DatastoreFactory
import de.daldaro.core.datastore.persistence.store
import de.daldaro.core.mobile.RegisterPostInitCallback
import de.daldaro.core.mobile.analytics.UserAnalyticsImpl
import de.daldaro.core.mobile.data.form.FormEntryManager
import de.daldaro.core.mobile.inspection.HandsfreeItemManager
import de.daldaro.core.mobile.recording.RecordingConsentManager
import de.daldaro.core.mobile.speech.asr.ASRModelStreamFactoryProvider
import de.daldaro.core.mobile.speech.asr.NamedEntitiesProvider
import de.daldaro.core.mobile.speech.handsfree.HandsfreeFormSessionContext
import de.daldaro.core.mobile.speech.handsfree.HandsfreeManager
import de.daldaro.core.mobile.speech.recording.AudioInputManager
import de.daldaro.core.mobile.speech.recording.RecordingsCreationManager
import de.daldaro.core.mobile.speech.recording.amplitudeWhenRecording
import de.daldaro.core.mobile.speech.recording.recordWhen
import de.daldaro.core.mobile.speech.session.LowLevelSpeechSessionFactoryImpl
import de.daldaro.core.mobile.speech.session.TransientHighLevelSpeechSession
import de.daldaro.core.shared.analytics.Analytics
import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import de.daldaro.core.shared.forms.FormAiState
import de.daldaro.core.shared.forms.UserFormFilter
import de.daldaro.core.shared.forms.analytics.inspection.AnalyticsDeviceMetadata
import de.daldaro.core.shared.forms.inspection.InspectionFormAI
import de.daldaro.core.shared.forms.inspection.datamodel.InspectionForm
import de.daldaro.core.shared.forms.inspection.datamodel.InspectionFormIdentifier
import de.daldaro.core.shared.forms.inspection.datamodel.UpdateUserState
import de.daldaro.core.shared.forms.inspection.datamodel.deviceInspection.DeviceMetadata
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.DeviceInspectionFormConfig
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.VehicleInspectionFormConfig
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.VehicleMetadata
import de.daldaro.core.shared.forms.session.withAdditionalLabels
import de.daldaro.core.shared.inspection.catalogs.InspectionCatalogs
import de.daldaro.core.shared.modelmanager.ModelManager
import de.daldaro.core.shared.speech.Status
import de.daldaro.core.shared.speech.asr.ASREnginePurpose
import de.daldaro.core.shared.speech.session.HighLevelSpeechSession
import de.daldaro.core.shared.speech.session.ProcessedResult
import de.daldaro.core.shared.speech.session.toProcessedSpeechResult
import de.daldaro.core.shared.textprocessing.getTextProcessingPipeline
import de.daldaro.core.shared.tracing.Tracer
import de.daldaro.core.shared.user.UserProvider
import de.daldaro.core.shared.util.createChildScope
import de.daldaro.core.shared.util.getOrRethrowWithContext
import de.daldaro.core.shared.util.logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlin.time.Clock
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlin.time.TimeSource
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid
import de.daldaro.core.shared.forms.analytics.inspection.VehicleMetadata as AnalyticsVehicleMetadata

/**
 * Minimum spacing between amplitude values forwarded to the speech text editor; the throttle in
 * createStateForResult compares against this value minus one millisecond.
 */
private val RECORDING_AMPLITUDE_INTERVAL = 1.seconds

/**
 * As a HandsfreeItemManager it offers items, deleteResult and deleteAllResults over all results,
 * while the other public methods act on one result chosen by its id.
 */
@OptIn(ExperimentalUuidApi::class)
class InspectionHandsfreeManager(
    internal val handsfreeManager: HandsfreeManager,
    internal val modelManager: ModelManager,
    internal val devicePropertiesManager: DevicePropertiesManager,
    private val asrModelStreamFactoryProvider: ASRModelStreamFactoryProvider,
    private val recordingsCreationManager: RecordingsCreationManager,
    private val recordingConsentManager: RecordingConsentManager,
    private val audioInputManager: AudioInputManager,
    datastoreFactory: DatastoreFactory,
    private val userProvider: UserProvider,
    private val formEntryManager: FormEntryManager,
    internal val userAnalytics: UserAnalyticsImpl,
    internal val analytics: Analytics,
    private val tracer: Tracer,
    internal val context: Flow<ResultContext>,
    internal val onSubmit: suspend (forms: List<InspectionForm>) -> Unit,
    registerPostInitCallback: RegisterPostInitCallback,
    private val namedEntitiesProvider: NamedEntitiesProvider,
    private val clock: Clock,
    private val parentCoroutineScope: CoroutineScope,
) : HandsfreeItemManager {
    internal val log = logger("InspectionHandsfreeManager")

    /**
     * Changed only through setSettings, which replaces the whole value; it starts with DETAILED
     * audio feedback.
     */
    private val _settings = MutableStateFlow(Settings.default)
    val settings: StateFlow<Settings> = _settings.asStateFlow()

    /**
     * Persisted list of all results, successes and errors, and the source of items(); every write
     * here first filters out an entry with the same id, so a result replaces its earlier entry
     * instead of being added a second time.
     */
    private val resultDatastore = datastoreFactory.store(
        "results",
        emptyList(),
        emptyList(),
        ListSerializer(Result.serializer()),
    )

    /**
     * In-memory companion of resultDatastore keyed by result id; only Success results get an
     * entry, and each entry owns a scope that is cancelled when the entry is removed.
     */
    private val stateForResults = MutableStateFlow(emptyMap<String, StateForResult>())

    init {
        // Runs after initialization and rebuilds a StateForResult for each stored result; Error
        // results yield null and are skipped, and any exception is rethrown with the restore
        // context attached.
        registerPostInitCallback {
            // Restore all results which were stored on the disk.
            runCatching {
                resultDatastore.getState().forEach { result ->
                    createStateForResult(result)?.let { stateForResult ->
                        stateForResults.update { it + (result.id to stateForResult) }
                    }
                }
            }.getOrRethrowWithContext("restore form AIs from persisted results")
        }

        // Speech results become Success entries with their processed text (empty ones are
        // dropped), handsfree errors become Error entries.
        ResultMappedFlow(handsfreeManager.handsfreeResults.filterNotNull(), this)
            .onEach { result ->
                // Persist received handsfree result including the received speech text
                resultDatastore.update { list ->
                    list.filterNot { it.id == result.id }.plus(result)
                }

                // Start a new form AI processing coroutine and its dependencies.
                createStateForResult(result)?.let { stateForResult ->
                    stateForResults.update { it + (result.id to stateForResult) }

                    // This collector keeps the form AI's output running even when nothing else
                    // observes it; it ends when the result's lifecycleScope is cancelled by
                    // deleteResult or deleteAllResults.
                    stateForResult.lifecycleScope.launch {
                        // Observe the form AI state for the lifetime of the result
                        stateForResult.formAI.outputState.collect()
                    }
                }
            }
            .retryWhen { cause, attempt ->
                log.d { "process handsfree result error: $cause, retries: $attempt" }
                // Insert error into datastore
                resultDatastore.update { list ->
                    list.filterNot { it.id == cause.message }
                        .plus(Result.Error(cause.message.orEmpty(), cause.message.orEmpty()))
                }
                // Returning true retries without limit, so after each failure the upstream results
                // flow is collected again and later results are still handled. The error entry
                // uses the exception message as both id and text, an empty string when the message
                // is null.
                true
            }
            .launchIn(parentCoroutineScope)
    }

    /**
     * Everything that lives as long as one successful result; the form AI, the speech session and
     * the shared amplitude and speech result flows are all given or started in lifecycleScope, so
     * one cancel stops them together.
     */
    data class StateForResult(
        val formSessionContext: HandsfreeFormSessionContext,
        val formAI: InspectionFormAI,
        val lifecycleScope: CoroutineScope,
        val speechTextEditor: SpeechTextEditor,
    ) {
        /**
         * shouldRecord is the single switch of the editor, gating both the audio fed to
         * speechSession and the amplitude stream; amplitude and speechResult already hold a value,
         * 0 and ProcessedResult.empty, before the first recording.
         */
        data class SpeechTextEditor(
            val amplitude: Flow<Int>,
            val shouldRecord: MutableStateFlow<Boolean>,
            val speechSession: HighLevelSpeechSession,
            val speechResult: Flow<ProcessedResult>,
        )
    }

    /**
     * Returns null for Error results, so only successes get a form AI. The form AI reads the
     * stored speech text as a one-value flow and rebuilds its form config on each context
     * emission, with mapLatest dropping a conversion still running when a newer context arrives.
     */
    private suspend fun createStateForResult(result: Result): StateForResult? {
        val success = result as? Result.Success ?: return null

        // One scope per result; everything below that needs a scope receives this one, which lets
        // deleteResult stop the whole result with a single cancel.
        val scope = parentCoroutineScope.createChildScope()

        val formSessionContext = HandsfreeFormSessionContext(
            formSessionId = success.formSessionId,
        )
        // One text pipeline per result; its basePipeline is passed for both pipeline arguments of
        // toProcessedSpeechResult below.
        val textPipeline = modelManager.getTextProcessingPipeline(devicePropertiesManager)
        val formAI = InspectionFormAI(
            scope,
            modelManager,
            devicePropertiesManager,
            userProvider,
            tracer,
            formSessionContext,
            FormEntryCreateV2Reference(formEntryManager)::invoke,
            flowOf(success.speechText),
            context.mapLatest { ResultContextToFormConfig()(it) },
            StateForResultMapFlow(context),
            // Logs the submit or discard, then hands the forms to onSubmit before deleting the
            // result; if onSubmit throws, the result and its form AI stay.
            HandsfreeFormAiCallbacks(this, success),
        ).apply {
            // The clock is read when this state is created, so a result restored from disk gets
            // the restore time as its reference, not the time its speech arrived.
            setTimeReference(clock.now())
            start()
        }

        // Starts false, so nothing is recorded until speechTextEditorStartListening sets it.
        val recordingState = MutableStateFlow(false)

        // The editor's speech session uses the TEXT_EDITOR ASR purpose and adds recording labels
        // marking its audio as speech-text-editor input from the speech modal, on top of the
        // result's form session context.
        val speechSession = TransientHighLevelSpeechSession(
            LowLevelSpeechSessionFactoryImpl(
                asrModelStreamFactoryProvider = asrModelStreamFactoryProvider,
                recordingsCreationManager = recordingsCreationManager,
                analytics = analytics,
                tracer = tracer,
                asrEnginePurpose = ASREnginePurpose.TEXT_EDITOR,
                namedEntitiesProvider = namedEntitiesProvider,
                devicePropertiesManager = devicePropertiesManager,
            ),
            scope,
            userProvider,
            recordingConsentManager,
            formSessionContext.withAdditionalLabels(
                mapOf(
                    "recordings/used-for" to "speech-text-editor",
                    "recordings/inputmethod" to "speech-modal",
                ),
            ),
            audioInputManager.recordWhen(recordingState),
            clock,
        )

        val amplitudeWhenRecording = audioInputManager.amplitudeWhenRecording(recordingState)
        val amplitude = flow {
            // Throttle the amplitude updates to one per interval
            var lastEmission: TimeSource.Monotonic.ValueTimeMark? = null
            // Keeps the first value and then only values at least 999 ms after the last kept one;
            // values in between are dropped, not delayed. Example: values at 0, 400, 999, 1500 and
            // 2000 ms give 0, 999 and 2000, since 1500 is only 501 ms after 999.
            amplitudeWhenRecording.collect { value ->
                val now = TimeSource.Monotonic.markNow()
                val last = lastEmission
                // The one-millisecond slack lets a value arriving slightly under a full second
                // after the last kept one still pass.
                if (last == null || now - last >= RECORDING_AMPLITUDE_INTERVAL - 1.milliseconds) {
                    lastEmission = now
                    emit(value)
                }
            }
        }
            .flowOn(Dispatchers.Default)
            .stateIn(scope, SharingStarted.Eagerly, 0)

        // amplitude and speechResult are shared eagerly in scope, so they start collecting now,
        // keep the latest value for subscribers that arrive later, and end with the scope.
        return StateForResult(
            formSessionContext = formSessionContext,
            formAI = formAI,
            lifecycleScope = scope,
            speechTextEditor = StateForResult.SpeechTextEditor(
                amplitude = amplitude,
                shouldRecord = recordingState,
                speechSession = speechSession,
                speechResult = speechSession.result
                    .toProcessedSpeechResult(
                        analytics,
                        textPipeline.basePipeline,
                        textPipeline.basePipeline,
                    )
                    .stateIn(scope, SharingStarted.Eagerly, ProcessedResult.empty),
            ),
        )
    }

    /**
     * Checks the datastore first and the map second: an unknown id throws
     * IllegalArgumentException, an Error result throws IllegalStateException, and a success
     * without a map entry, such as before the post-init restore, throws IllegalArgumentException.
     */
    private suspend fun getSuccessResultAndFormAI(resultId: String): Pair<Result.Success, StateForResult> {
        val results = resultDatastore.getState()
        val result = results.find { it.id == resultId }
        requireNotNull(result) { "No result with id $resultId" }
        check(result is Result.Success) { "Result with id $resultId is not a success state" }
        return (
            result to requireNotNull(stateForResults.value[resultId]) {
                "No form AI for result with id $resultId"
            }
            )
    }

    /**
     * Stored form of a handsfree result; the SerialName values label each subclass in the stored
     * list, so renaming them would stop earlier stored lists from decoding.
     */
    @Serializable
    sealed class Result {
        abstract val id: String

        @Serializable
        @SerialName("success")
        data class Success(
            override val id: String,
            val speechText: String,
            val formSessionId: String,
        ) : Result()

        /**
         * Carries no form session, so createStateForResult skips it and every by-id form method
         * rejects it.
         */
        @Serializable
        @SerialName("error")
        data class Error(
            override val id: String,
            val message: String,
        ) : Result()
    }

    @Serializable
    data class Settings(
        val resultAudioFeedbackMode: ResultAudioFeedbackMode,
    ) {
        companion object {
            val default = Settings(
                resultAudioFeedbackMode = ResultAudioFeedbackMode.DETAILED,
            )
        }

        @Serializable
        enum class ResultAudioFeedbackMode {
            OFF,
            SUMMARY,
            DETAILED,
        }
    }

    override suspend fun deleteAllResults() {
        // Remove all results from the datastore
        resultDatastore.reset()

        // Stop and remove all form AIs from the internal map
        stateForResults.update { stateForResults ->
            stateForResults.forEach {
                // Cancelling each result's scope ends its form AI and every flow started in it;
                // the map is then replaced by an empty one in the same update.
                it.value.lifecycleScope.cancel("delete all tic handsfree results and form AI")
            }
            emptyMap()
        }
    }

    /**
     * A null or unknown id removes nothing from either store; for a known id the speech session is
     * closed before its scope is cancelled and the entry is dropped from the map.
     */
    override suspend fun deleteResult(resultId: String?) {
        // Remove the result from the datastore
        resultDatastore.update { list ->
            list.filterNot { it.id == resultId }
        }

        // Stop and remove the form AI from the internal map
        stateForResults.update { stateForResults ->
            // Cleanup the state for the result given by the resultId param
            val stateForResult = stateForResults[resultId] ?: return@update stateForResults
            stateForResult.speechTextEditor.speechSession.close()

            // Cancel the coroutine scope for the given result
            stateForResult.lifecycleScope.cancel("delete tic handsfree result and form AI")

            // Return new map of state for results
            stateForResults.filterKeys { it != resultId }
        }
    }

    /**
     * Throws as getSuccessResultAndFormAI does when the id is unknown, belongs to an Error, or has
     * no form AI.
     */
    suspend fun discard(resultId: String) {
        getSuccessResultAndFormAI(resultId).second.formAI.discard()
    }

    /**
     * Emits the persisted list, Error entries included.
     */
    override fun items(): Flow<List<Result>> = resultDatastore.state

    /**
     * Emits nothing until the id has a map entry, then follows that entry's form AI output; every
     * later map change, for any result, restarts the inner collection because flatMapLatest
     * switches on each emission.
     */
    fun outputState(resultId: String): Flow<FormAiState<InspectionFormAI.OutputState>> {
        return stateForResults
            .mapNotNull { stateForResults -> stateForResults[resultId] }
            .flatMapLatest { stateForResult -> stateForResult.formAI.outputState }
    }

    /**
     * Throws like submit for an unknown id, an Error result or a missing form AI.
     */
    suspend fun setFormEntryLabel(resultId: String, key: String, value: String) {
        val stateForResult = getSuccessResultAndFormAI(resultId).second
        stateForResult.formSessionContext.setFormEntryLabel(key, value)
    }

    fun setSettings(settings: Settings) {
        _settings.update { settings }
    }

    suspend fun setUserFormFilter(
        resultId: String,
        formIdentifier: InspectionFormIdentifier,
        filter: UserFormFilter,
    ) {
        val formAI = getSuccessResultAndFormAI(resultId).second.formAI
        formAI.setUserFormFilter(formIdentifier, filter)
    }

    /**
     * The id must be present in every map emission: getValue throws NoSuchElementException when it
     * is missing, for example after deleteResult, and the returned flow then fails. Any map change
     * restarts collection of the amplitude state flow, which repeats its current value.
     */
    fun speechTextEditorAmplitude(resultId: String): Flow<Int> {
        return stateForResults.transformLatest { stateForResults ->
            emitAll(
                stateForResults.getValue(resultId).speechTextEditor.amplitude,
            )
        }
    }

    /**
     * Follows the same id rule as the amplitude flow and repeats the current recording switch
     * after every map change.
     */
    fun speechTextEditorIsRecording(resultId: String): Flow<Boolean> {
        return stateForResults.transformLatest { stateForResults ->
            emitAll(
                stateForResults.getValue(resultId).speechTextEditor.shouldRecord,
            )
        }
    }

    /**
     * Adds the result's form session id to the event properties, overriding a caller key with that
     * name, and falls back to "-" when the id has no entry or no form session is set.
     */
    suspend fun speechTextEditorLogUserAnalytics(
        resultId: String,
        event: String,
        properties: Map<String, Any>,
    ) {
        val stateForResult = stateForResults.value[resultId]
        userAnalytics.log(
            event,
            properties + ("formSessionId" to (stateForResult?.formSessionContext?.getFormSession()?.id ?: "-")),
        )
    }

    /**
     * Reads the current map, so an id without an entry throws NoSuchElementException.
     */
    fun speechTextEditorResetSpeech(resultId: String) {
        stateForResults.value.getValue(resultId).speechTextEditor.speechSession.reset()
    }

    /**
     * Same id rule as the amplitude flow; the processed result starts as ProcessedResult.empty.
     */
    fun speechTextEditorSpeechResult(resultId: String): Flow<ProcessedResult> {
        return stateForResults.transformLatest { stateForResults ->
            emitAll(
                stateForResults.getValue(resultId).speechTextEditor.speechResult,
            )
        }
    }

    /**
     * A non-null session error becomes Status.Error and null becomes Status.Normal; the id rule of
     * the amplitude flow applies.
     */
    fun speechTextEditorSpeechStatus(resultId: String): Flow<Status> {
        return stateForResults.transformLatest { stateForResults ->
            emitAll(
                stateForResults.getValue(resultId).speechTextEditor.speechSession.error
                    .map { error -> error?.let { Status.Error(it) } ?: Status.Normal },
            )
        }
    }

    /**
     * Setting shouldRecord to true starts both the audio fed to the speech session and the
     * amplitude stream; repeated calls leave it true.
     */
    fun speechTextEditorStartListening(resultId: String) {
        stateForResults.value.getValue(resultId).speechTextEditor.shouldRecord.update { true }
    }

    /**
     * Setting it back to false stops the recording and the amplitude stream of this result.
     */
    fun speechTextEditorStopListening(resultId: String) {
        stateForResults.value.getValue(resultId).speechTextEditor.shouldRecord.update { false }
    }

    /**
     * Throws like discard for an id that is unknown, an Error or without a form AI.
     */
    suspend fun submit(resultId: String) {
        val formAI = getSuccessResultAndFormAI(resultId).second.formAI
        formAI.submit()
    }

    /**
     * Throws like submit for an unknown id, an Error result or a missing form AI.
     */
    suspend fun updateUserState(resultId: String, state: UpdateUserState) {
        val formAI = getSuccessResultAndFormAI(resultId).second.formAI
        formAI.updateUserState(state)
    }

    /**
     * Context read from the context flow and shared by all results: each form AI converts every
     * emission into its form config, and StateForResultMapFlow receives the raw flow. Each of the
     * three variants carries inspectionItemId.
     */
    sealed interface ResultContext {
        val inspectionItemId: String

        data class VehicleInspection(
            override val inspectionItemId: String,
            val catalogs: InspectionCatalogs.VehicleInspection,
            val vehicleMetadata: VehicleMetadata,
            val defectCatalogs: Set<VehicleInspectionFormConfig.DefectCatalog>,
            val noticeCatalogs: Set<VehicleInspectionFormConfig.NoticeCatalog>,
            val analyticsVehicleMetadata: AnalyticsVehicleMetadata,
            val isMileageUnitEnabled: Boolean,
            val isVehicleCategoryIgnored: Boolean,
        ) : ResultContext

        data class IndustryServiceInspection(
            override val inspectionItemId: String,
            val catalogs: InspectionCatalogs.IndustryServiceInspection,
        ) : ResultContext

        data class DeviceInspection(
            override val inspectionItemId: String,
            val catalogs: InspectionCatalogs.VehicleInspection,
            val deviceMetadata: DeviceMetadata,
            val defectCatalogs: Set<DeviceInspectionFormConfig.DefectCatalog>,
            val noticeCatalogs: Set<DeviceInspectionFormConfig.NoticeCatalog>,
            val analyticsDeviceMetadata: AnalyticsDeviceMetadata,
            val isMileageUnitEnabled: Boolean,
        ) : ResultContext
    }
}
