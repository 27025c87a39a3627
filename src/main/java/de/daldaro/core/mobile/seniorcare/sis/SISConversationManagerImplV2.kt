/*
 * Manages one SIS conversation session per resident. Each session has a record in a datastore
 * keyed by ResidentId that points at an ambient recording session, and an in-memory transient
 * session that holds a SISFormAI fed with decoded speech results. activateSession creates both
 * halves. The restore callback rebuilds the transient halves from the persisted records, and
 * submitSession and discardSession tear both down through removeSessionInternal. The UI state
 * comes from combining recording state, the active ambient session id, both session maps,
 * connectivity and the current user into an OutputSession. That is then mapped to a
 * SISConversationState, which stays on the data-consent screen until consent has been submitted.
 */
package de.daldaro.core.mobile.seniorcare.sis

import co.touchlab.kermit.Logger
import de.daldaro.core.datastore.Datastore
import de.daldaro.core.datastore.persistence.DatastoreFactory
import de.daldaro.core.datastore.persistence.store
import de.daldaro.core.mobile.permission.ConversationConsentRecordingManager
import de.daldaro.core.mobile.seniorcare.sis.formai.SISFormAI
import de.daldaro.core.mobile.seniorcare.sis.formai.SISFormAICallbacks
import de.daldaro.core.mobile.seniorcare.sis.formai.SISFormConfig
import de.daldaro.core.mobile.speech.ambient.RegisterPostAmbientModeSessionRestoreCallback
import de.daldaro.core.mobile.speech.ambient.SessionId
import de.daldaro.core.mobile.speech.ambient.DaldaroAmbientModeManager
import de.daldaro.core.mobile.speech.ambient.DaldaroAmbientModeState
import de.daldaro.core.mobile.speech.seniorcare.sis.SISConversationManager
import de.daldaro.core.mobile.speech.seniorcare.sis.SISConversationManager.ResidentId
import de.daldaro.core.mobile.speech.seniorcare.sis.SISConversationState
import de.daldaro.core.mobile.speech.seniorcare.sis.SISConversationState.DataConsent
import de.daldaro.core.mobile.speech.seniorcare.sis.SISConversationState.Result
import de.daldaro.core.mobile.speech.seniorcare.sis.SISConversationState.SISPrediction
import de.daldaro.core.shared.analytics.Analytics
import de.daldaro.core.shared.analytics.UserAnalytics
import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import de.daldaro.core.shared.forms.FormAiState
import de.daldaro.core.shared.forms.seniorcare.datamodel.Resident
import de.daldaro.core.shared.modelmanager.ModelManager
import de.daldaro.core.shared.reconciler.Reconciler
import de.daldaro.core.shared.tracing.Tracer
import de.daldaro.core.shared.user.UserProvider
import de.daldaro.core.shared.util.BaseError
import de.daldaro.core.shared.util.createChildScope
import de.daldaro.core.shared.util.getOrRethrowWithContext
import de.daldaro.core.shared.util.logger
import de.daldaro.core.shared.util.putValue
import de.daldaro.core.shared.util.uuid
import de.daldaro.inferenceservice.UseCaseContext
import de.daldaro.library.connectivity.ConnectivityManager
import de.daldaro.modelinference.sis.SISExtractionModelOutputPrediction
import de.daldaro.modelinference.sis.SISExtractionModelOutputSemanticInformation
import de.daldaro.tokenization.PreTokenizer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlin.time.Clock
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlin.time.Instant
import kotlin.time.TimeMark
import kotlin.time.TimeSource

/**
 * When the optional user flow is null, new sessions get no owner, so they are visible to every
 * user. The current user is only used for visibility checks and, in createNewSession, to stamp the
 * owner.
 */
class SISConversationManagerImplV2(
    private val ambientModeManager: DaldaroAmbientModeManager,
    private val conversationConsentRecordingManager: ConversationConsentRecordingManager,
    private val coroutineScope: CoroutineScope,
    internal val devicePropertiesManager: DevicePropertiesManager,
    internal val modelManager: ModelManager,
    private val userProvider: UserProvider,
    private val analytics: Analytics,
    private val tracer: Tracer,
    private val clock: Clock,
    private val onSubmitCallback:
        suspend (
            ResidentId,
            SISExtractionModelOutputSemanticInformation,
            String,
            Instant?,
            SISFormConfig.SISEntry.Status,
        ) -> Unit,
    private val onDiscardCallback: suspend (ResidentId) -> Unit,
    datastoreFactory: DatastoreFactory,
    private val residents: Flow<List<Resident>>,
    registerPostAmbientModeManagerRestoreCallback: RegisterPostAmbientModeSessionRestoreCallback,
    private val getSisConfigForResident: suspend (ResidentId) -> SISFormConfig,
    connectivityManager: ConnectivityManager,
    private val userAnalytics: UserAnalytics? = null,
    private val user: Flow<User>? = null,
) : SISConversationManager, Reconciler {
    internal val logger: Logger = logger("SISConversationManagerImplV2")

    /**
     * distinctUntilChanged keeps the combines below from re-emitting when the network state
     * changes without changing reachability.
     */
    private val isInternetReachable =
        connectivityManager.networkState
            .map { networkState -> networkState.isInternetReachable }
            .distinctUntilChanged()

    /**
     * Each lambda in the list rewrites every JSON-object value of the stored map by setting one
     * field through putValue. Values that are not objects pass through unchanged, and the map
     * serializer then decodes the result into PersistedSession entries.
     */
    private val sessionsDatastore: Datastore<Map<ResidentId, PersistedSession>> =
        datastoreFactory.store(
            "sis-conversation-v2-sessions",
            emptyMap(),
            listOf<(JsonElement) -> JsonObject>(
                { element ->
                    JsonObject(
                        element.jsonObject.mapValues { (_, value) ->
                            if (value is JsonObject) {
                                // Setting dataConsentReceived to true means entries rewritten here
                                // skip the DataConsent screen in toConversationState and go
                                // straight to Result states.
                                value.putValue("dataConsentReceived", JsonPrimitive(true))
                            } else {
                                value
                            }
                        },
                    )
                },
                { element ->
                    JsonObject(
                        element.jsonObject.mapValues { (_, value) ->
                            if (value is JsonObject) {
                                // Entries rewritten here start unsubmitted, so their prediction
                                // stays hidden until setSubmitFlag is called again.
                                value.putValue("isSubmittedForPrediction", JsonPrimitive(false))
                            } else {
                                value
                            }
                        },
                    )
                },
                { element ->
                    JsonObject(
                        element.jsonObject.mapValues { (_, value) ->
                            if (value is JsonObject) {
                                // A null owner makes the entry visible to every user under
                                // isVisibleToUser, including unauthenticated ones.
                                value.putValue("ownerUserId", JsonPrimitive(null))
                            } else {
                                value
                            }
                        },
                    )
                },
            ),
            MapSerializer(ResidentId.serializer(), PersistedSession.serializer()),
        )

    /**
     * Lists the residents whose persisted sessions the current user may see. Without a user flow,
     * UserUnknown is used, which yields a null user id, so only unowned sessions are listed.
     */
    override val sessions: Flow<List<ResidentId>> =
        combine(
                sessionsDatastore.state,
                user ?: flowOf(UserUnknown),
            ) { persistedSessions, currentUser ->
                persistedSessions
                    .filter { (_, session) -> session.isVisibleToUser(currentUser) }
                    .map { (residentId, _) -> residentId }
            }.distinctUntilChanged()

    /**
     * Not persisted. It starts empty and is filled by activateSession and the restore callback, so
     * persisted records can exist without a matching transient session until the callback has run.
     */
    private val transientSessionState =
        MutableStateFlow<Map<ResidentId, TransientSession>>(emptyMap())

    init {
        // Once the ambient mode manager has restored its sessions, a fresh transient session (and
        // SISFormAI) is built for every persisted record, reusing its stored ambient session id.
        // Any failure is rethrown with the restore context attached.
        registerPostAmbientModeManagerRestoreCallback {
            runCatching {
                sessionsDatastore.getState().forEach { (residentId, persistedSession) ->
                    val newTransientSession =
                        createTransientSessionWithExistingAmbientSession(
                            residentId = residentId,
                            ambientSessionId = persistedSession.ambientModeSessionId,
                        )
                    // Uses + on the map, so an existing transient entry for the same resident is
                    // replaced by the new one.
                    transientSessionState.update { it + (residentId to newTransientSession) }
                }
            }.getOrRethrowWithContext("restore SIS Form AIs from persisted results")
        }
    }

    /**
     * Uses the array form of combine because it has six sources, so the casts below depend on the
     * argument order listed here. flatMapLatest cancels the previous inner combine whenever any
     * outer source emits, so only the session matching the latest inputs is observed.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private val activeSessionSource: Flow<OutputSession?> =
        combine(
            ambientModeManager.isRecording,
            ambientModeManager.activeSessionId,
            sessionsDatastore.state,
            transientSessionState,
            isInternetReachable,
            user ?: flowOf(User.Unauthenticated),
        ) { values ->
            val isRecording = values[0] as Boolean
            // A null id matches no persisted session because ambientModeSessionId is non-nullable,
            // so the source emits null while nothing is active.
            val activeAmbientModeSessionId = values[1] as SessionId?

            @Suppress("UNCHECKED_CAST")
            val persistedSessions = values[2] as Map<ResidentId, PersistedSession>

            @Suppress("UNCHECKED_CAST")
            val transientSessions = values[3] as Map<ResidentId, TransientSession>
            val isInternetReachable = values[4] as Boolean
            val currentUser = values[5] as User

            // Picks the persisted session belonging to the active ambient session, but only if the
            // current user may see it. Otherwise the flow emits null, which becomes
            // NoSessionActive.
            val (residentId, persistedSession) =
                persistedSessions.entries.find { (_, persistedSession) ->
                    persistedSession.ambientModeSessionId == activeAmbientModeSessionId &&
                        persistedSession.isVisibleToUser(currentUser)
                } ?: return@combine flowOf(null)
            // A persisted session without a transient counterpart, for example before the restore
            // callback has run, is also reported as no active session.
            val transientSession = transientSessions[residentId] ?: return@combine flowOf(null)

            // Merges the live ambient state with the form AI output, the consent-recording flag
            // and the decoded speech results. Transcription counts as complete only when the
            // ambient state has no error and its result is complete. A recording error is
            // converted to BaseError for the UI.
            combine(
                ambientModeManager.getSession(persistedSession.ambientModeSessionId).filterNotNull(),
                transientSession.formAI.outputState,
                transientSession.isRecordingConsent,
                transientSession.speechFinalResultFlow,
            ) { ambientModeState, outputState, isRecordingConsent, postProcessedSpeechFinalResult ->
                OutputSession(
                    sessionId = persistedSession.ambientModeSessionId,
                    lengthOfCurrentRecording = ambientModeState.lengthOfCurrentRecording,
                    outputState = outputState,
                    residentId = residentId,
                    recordingError = ambientModeState.error?.let { BaseError.toBaseError(it) },
                    isRecording = isRecording,
                    isTranscriptionComplete = ambientModeState.error == null && ambientModeState.result.isComplete,
                    isSubmitted = persistedSession.isSubmittedForPrediction,
                    isRecordingConsent = isRecordingConsent,
                    lastStartedTime = ambientModeState.lastStarted,
                    dataConsentReceived = persistedSession.dataConsentReceived,
                    isInternetReachable = isInternetReachable,
                    postProcessedSpeechFinalResult = postProcessedSpeechFinalResult,
                )
            }
        }.flatMapLatest { it }

    // Emits the active session at most every 10 ms and warns about slow downstream collectors.
    val activeSession: Flow<OutputSession?> =
        flow {
            // Throttles emissions. If the previous emission ended 4 ms ago, the collector waits 6
            // ms before emitting. Because the delay runs inside collect, the upstream is suspended
            // meanwhile rather than dropping values.
            val minEmissionInterval = 10.milliseconds
            val slowEmissionThreshold = 1.seconds
            var lastEmission: TimeMark? = null
            activeSessionSource.collect { session ->
                lastEmission?.elapsedNow()?.let { elapsed ->
                    if (elapsed < minEmissionInterval) {
                        delay(minEmissionInterval - elapsed)
                    }
                }
                // emit suspends until the downstream collector has handled the value, so the
                // measured duration is the collector's processing time.
                val emissionStart = TimeSource.Monotonic.markNow()
                emit(session)
                val emissionDuration = emissionStart.elapsedNow()
                if (emissionDuration > slowEmissionThreshold) {
                    logger.w { "Emitting active SIS session took $emissionDuration" }
                }
                // Marked after emit returns, so the 10 ms gap is measured from the end of the
                // previous emission, not its start.
                lastEmission = TimeSource.Monotonic.markNow()
            }
        }

    /**
     * Combining with residents lets the displayed resident name update without a session change.
     * Every resulting state is logged at debug level.
     */
    override val activeSessionState =
        combine(
                activeSession,
                residents,
            ) { session, residentList -> session.toConversationState(residentList) }
            .onEach { state -> logger.d { "SIS state for UI: $state" } }
    val isRecording = ambientModeManager.isRecording
    override val amplitude: Flow<Int> = ambientModeManager.amplitude

    /**
     * Unowned sessions are visible to everyone. An owned session is visible only to an
     * Authenticated user with the same id. For example, owner "a" is hidden from user "b", from
     * Unauthenticated and from UserUnknown.
     */
    private fun PersistedSession.isVisibleToUser(user: User): Boolean =
        if (ownerUserId == null) {
            true
        } else {
            val currentUserId =
                when (user) {
                    is User.Unauthenticated -> null
                    is User.Authenticated -> user.userId
                    is UserUnknown -> null
                }

            currentUserId != null && ownerUserId == currentUserId
        }

    /**
     * Creates a new ambient session with a random id, labels its form entry for this feature,
     * builds the transient session and determines the owner. It neither persists nor registers the
     * result; activateSession does both.
     */
    private suspend fun createNewSession(
        residentId: ResidentId,
    ): Pair<TransientSession, PersistedSession> {
        val ambientModeSessionId = SessionId(uuid())
        ambientModeManager.createSession(ambientModeSessionId)
        val formSessionContext = ambientModeManager.getFormSessionContext(ambientModeSessionId)
        formSessionContext.setFormEntryLabel(
            key = "recordings/for-feature",
            value = "sis-conversation",
        )

        val transientSession =
            createTransientSessionWithExistingAmbientSession(
                residentId = residentId,
                ambientSessionId = ambientModeSessionId,
            )

        // Reads only the first value of the user flow. A null flow leaves the owner null.
        val ownerUserId =
            user?.let { userFlow ->
                when (val currentUser = userFlow.first()) {
                    is User.Authenticated -> currentUser.userId
                    // The ambient session and form AI created above are released before this throws.
                    User.Unauthenticated -> {
                        // Releases the resources created above before throwing. Cancelling the
                        // lifecycle scope stops the form AI's coroutines, and the ambient session
                        // is removed.
                        transientSession.lifecycleScope.cancel()
                        ambientModeManager.removeSession(ambientModeSessionId)
                        error("Cannot create SIS session for unauthenticated user")
                    }
                    UserUnknown -> error("unreachable")
                }
            }

        val persistedSession =
            PersistedSession(
                residentId = residentId,
                ownerUserId = ownerUserId,
                ambientModeSessionId = ambientModeSessionId,
                dataConsentReceived = false,
                isSubmittedForPrediction = false,
            )

        return transientSession to persistedSession
    }

    /**
     * Builds the in-memory half of a session around an ambient session that already exists. Both
     * createNewSession and the restore callback use it. The form AI receives decoded speech, a
     * context flow with the selected resident, and callbacks that forward submissions.
     */
    private suspend fun createTransientSessionWithExistingAmbientSession(
        residentId: ResidentId,
        ambientSessionId: SessionId,
    ): TransientSession {
        val ambientModeStateFlow =
            ambientModeManager
                .getSession(ambientSessionId)
                .filterNotNull()
        // Produces one decoded string per speech session result. toConversationState later
        // compares this list with the form AI's raw speech input.
        val speechFinalResultFlow =
            getSpeechFinalResultFlow(ambientModeStateFlow)
        // Passed to SISFormAI as its parent scope. removeSessionInternal, reset and the
        // unauthenticated branch of createNewSession cancel exactly this scope.
        val lifecycleScope =
            coroutineScope.createChildScope(UseCaseContext("senior-care/sis"))
        val formSessionContext = ambientModeManager.getFormSessionContext(ambientSessionId)

        // Seeded with the resident this session belongs to. It is mapped to SISFormAI.SISContext
        // and deduplicated before reaching the form AI.
        val contextFlow =
            MutableStateFlow(
                SISSessionContext(
                    selectedResident = residentId,
                ),
            )

        val persistedSessionFlow =
            sessionsDatastore.state
                .map { persistedSessions -> persistedSessions[residentId] }
                .distinctUntilChanged()

        // Starts false. startDataConsentRecording sets it to true and submitDataConsentRecording
        // sets it back to false; it drives isRecording on the DataConsent state.
        val isRecordingConsent = MutableStateFlow(false)

        val formAI =
            SISFormAI(
                parentCoroutineScope = lifecycleScope,
                devicePropertiesManager = devicePropertiesManager,
                modelManager = modelManager,
                userProvider = userProvider,
                analytics = analytics,
                tracer = tracer,
                formSessionContext = formSessionContext,
                clock = clock,
                speechInput = speechFinalResultFlow,
                context =
                    contextFlow
                        .map { it.toFormAIContext() }
                        .distinctUntilChanged(),
                getSisConfigForResident = getSisConfigForResident,
                callbacks =
                    object : SISFormAICallbacks {
                        // Forwards the submission unchanged to the constructor's onSubmitCallback.
                        override suspend fun onSubmit(
                            residentId: ResidentId,
                            prediction: SISExtractionModelOutputSemanticInformation,
                            transcription: String,
                            formSessionStartedAt: Instant?,
                            status: SISFormConfig.SISEntry.Status,
                        ) = onSubmitCallback(
                            residentId,
                            prediction,
                            transcription,
                            formSessionStartedAt,
                            status,
                        )

                        // The form AI's discard notification is ignored here. discardSession calls
                        // onDiscardCallback itself after removing the session.
                        override suspend fun onDiscard(residentId: ResidentId) = Unit
                    },
                residents = residents,
            )

        formAI.updateInput()
        formAI.start()

        return TransientSession(
            ambientModeSessionId = ambientSessionId,
            context = contextFlow,
            formAI = formAI,
            lifecycleScope = lifecycleScope,
            isRecordingConsent = isRecordingConsent,
            speechFinalResultFlow = speechFinalResultFlow,
        )
    }

    /**
     * Falls back to the fixed label when the resident is not in the current list, for example
     * after the resident list changed.
     */
    private fun Resident?.displayName(): String =
        if (this != null) {
            "$firstName $lastName"
        } else {
            "Unbekannt"
        }

    /**
     * distinctUntilChanged runs on the raw results, so decoding is skipped when the ambient state
     * changes without changing its speech results. Each decoded string is trimmed.
     */
    private suspend fun getSpeechFinalResultFlow(
        ambientModeStateFlow: Flow<DaldaroAmbientModeState>,
    ): Flow<List<String>> =
        ambientModeStateFlow
            .map { ambientModeState -> ambientModeState.result.speechSessionResults }
            .distinctUntilChanged()
            .map { speechFinalResults -> speechFinalResults.map { PreTokenizer.decode(it.tokens).trim() } }

    private fun SISSessionContext.toFormAIContext(): SISFormAI.SISContext =
        SISFormAI.SISContext(
            selectedResidentId = selectedResident,
        )

    /**
     * Only transforms an existing entry. If the key is absent, the map comes back unchanged and
     * nothing is inserted, so the callers below are no-ops for residents without a persisted
     * session.
     */
    private suspend fun <T, V> Datastore<Map<T, V>>.updateAtKey(
        key: T,
        update: (V) -> V,
    ) {
        this.update { existingValue ->
            existingValue.mapValues { (existingKey, value) ->
                if (existingKey == key) {
                    update(value)
                } else {
                    value
                }
            }
        }
    }

    /**
     * Returns early when there is no persisted record, which also leaves any transient session for
     * that resident untouched. Otherwise it removes the ambient session, then the persisted
     * record, then cancels and drops the transient session.
     */
    private suspend fun removeSessionInternal(residentId: ResidentId) {
        val persistedSession =
            sessionsDatastore
                .getState()[residentId]
                ?: return

        ambientModeManager.removeSession(persistedSession.ambientModeSessionId)
        sessionsDatastore.update { persistedSessions ->
            persistedSessions.filterKeys { persistedSessionResidentId -> persistedSessionResidentId != residentId }
        }
        transientSessionState.value[residentId]?.lifecycleScope?.cancel()
        transientSessionState.update { it - residentId }
    }

    /**
     * Does nothing while offline. Otherwise it checks every persisted session's first ambient
     * state and retries only the sessions whose state carries an error.
     */
    private suspend fun retryAllFailedSessions() {
        if (isInternetReachable.first().not()) {
            return
        }
        sessionsDatastore.getState().forEach { (_, session) ->
            val ambientModeState =
                try {
                    ambientModeManager
                        .getSession(session.ambientModeSessionId)
                        .first()
                } catch (e: IllegalStateException) {
                    null
                }
            if (ambientModeState?.error != null) {
                ambientModeManager.retryFailedSession(session.ambientModeSessionId)
            }
        }
    }

    /**
     * An existing persisted session is just reactivated in the ambient mode manager. For a new
     * one, the record is persisted before the transient session is registered. activeSessionSource
     * reports no session until both are present, and activation comes last.
     */
    override suspend fun activateSession(residentId: ResidentId) {
        logger.i { "Activating session for resident with ID \"$residentId\"" }
        val existingPersistedSession =
            sessionsDatastore.getState()[residentId]
        // The "existing" property is the string "true" or "false".
        userAnalytics?.log(
            event = "SIS_CONVERSATION_ACTIVATE_SESSION",
            properties =
                mapOf(
                    "existing" to (existingPersistedSession != null).toString(),
                ),
        )
        if (existingPersistedSession != null) {
            ambientModeManager.activateSession(existingPersistedSession.ambientModeSessionId)
            return
        }

        val (transient, persisted) = createNewSession(residentId)
        sessionsDatastore.update { persistedSessions -> persistedSessions + (residentId to persisted) }
        transientSessionState.update { it + (residentId to transient) }
        ambientModeManager.activateSession(persisted.ambientModeSessionId)
    }

    override suspend fun discardSession(residentId: ResidentId) {
        // NonCancellable lets the discard and the cleanup finish even if the caller is cancelled
        // midway.
        withContext(NonCancellable) {
            // Without a transient session nothing happens: no analytics, no removal and no
            // onDiscardCallback.
            transientSessionState.value[residentId]
                ?.also { userAnalytics?.log("SIS_CONVERSATION_DISCARD_SESSION") }
                ?.formAI
                ?.discard()
                ?: return@withContext
            removeSessionInternal(residentId)
            onDiscardCallback(residentId)
        }
    }

    override suspend fun pauseListening() {
        userAnalytics?.log("SIS_CONVERSATION_PAUSE_LISTENING")
        ambientModeManager.pauseListening()
    }

    /**
     * Reconciliation consists only of retrying failed ambient sessions, and only while online.
     */
    override suspend fun reconcile() = retryAllFailedSessions()

    /**
     * Clears all persisted records, cancels every transient session's scope, then empties the
     * in-memory map.
     */
    override suspend fun reset() {
        sessionsDatastore.reset()
        transientSessionState.value.values.forEach { it.lifecycleScope.cancel() }
        transientSessionState.update { emptyMap() }
    }

    /**
     * No-op when the resident has no transient session.
     */
    override suspend fun retryRetryableFormPrediction(residentId: ResidentId) {
        transientSessionState.value[residentId]
            ?.formAI
            ?.manuallyRerunFormAI()
            ?: return
    }

    /**
     * Retries the ambient session referenced by the transient session, so it does nothing for
     * residents that are only persisted.
     */
    override suspend fun retrySpeechPrediction(residentId: ResidentId) {
        with(ambientModeManager) {
            transientSessionState.value[residentId]
                ?.let { retryFailedSession(it.ambientModeSessionId) }
                ?: return
        }
    }

    /**
     * The submitted flag is one of the conditions in toConversationState for showing a prediction
     * or an empty-transcription error. Through updateAtKey, this call does nothing for residents
     * without a persisted record.
     */
    override suspend fun setSubmitFlag(residentId: ResidentId) {
        logger.i { "Setting SIS session submit flag for resident with ID \"$residentId\"" }
        userAnalytics?.log("SIS_CONVERSATION_SUBMIT_RECORDING_FOR_ANALYSIS")
        sessionsDatastore.updateAtKey(
            residentId,
        ) { persistedSession ->
            persistedSession.copy(
                isSubmittedForPrediction = true,
            )
        }
    }

    /**
     * The flag is set before recording starts, so the DataConsent state already shows recording.
     * Without a transient session, recording is not started at all.
     */
    override suspend fun startDataConsentRecording(residentId: ResidentId) {
        transientSessionState.value[residentId]
            ?.also { it.isRecordingConsent.update { true } }
            ?: return
        conversationConsentRecordingManager.startConversationConsentRecording()
    }

    override suspend fun startListening() {
        userAnalytics?.log("SIS_CONVERSATION_START_LISTENING")
        ambientModeManager.startListening()
    }

    /**
     * The consent-recording flag is cleared before the persisted record is checked, so a missing
     * record still ends the recording state but submits nothing.
     */
    override suspend fun submitDataConsentRecording(residentId: ResidentId) {
        val persistedSession =
            sessionsDatastore
                .getState()[residentId]
        transientSessionState.value[residentId]
            ?.also { it.isRecordingConsent.update { false } }
            ?: return
        val resident = residents.first().find { it.id == residentId.value }
        val residentName = resident?.fullName ?: "Unbekannt"
        if (persistedSession == null) {
            return
        }
        userAnalytics?.log("SIS_CONVERSATION_SUBMIT_DATA_CONSENT_RECORDING")
        // Waits for the first non-null ambient state to read its form session id. The id is sent
        // together with the resident name and the consent markers as consent metadata.
        ambientModeManager
            .getSession(persistedSession.ambientModeSessionId)
            .filterNotNull()
            .first()
            .let {
                mapOf(
                    "sis/form-session-id" to it.formSessionContext.getFormSession().id,
                    "sis/resident-name" to residentName,
                    "sis/consent/conversation-hosted-inference" to "true",
                    "sis/consent/conversation-data-collection" to "true",
                    "consent/purpose" to "sis-conversation",
                )
            }.let {
                conversationConsentRecordingManager.submitConversationConsentRecording(
                    consentText = CONSENT_TEXT,
                    consentData = it,
                )
            }
        // Marked only after the consent submission returns. This flips toConversationState from
        // DataConsent to Result states.
        sessionsDatastore.updateAtKey(
            residentId,
        ) { persistedSession ->
            persistedSession.copy(
                dataConsentReceived = true,
            )
        }
    }

    override suspend fun submitSession(residentId: ResidentId) {
        // Runs under NonCancellable so the form AI submission and the removal that follows
        // complete together. Without a transient session, nothing is submitted or removed.
        withContext(NonCancellable) {
            transientSessionState.value[residentId]
                ?.also { userAnalytics?.log("SIS_CONVERSATION_REDIRECT_TO_SIS_EDITOR") }
                ?.formAI
                ?.submit()
                ?: return@withContext
            removeSessionInternal(residentId)
        }
    }

    /**
     * Requires a transient session. It then clears the submitted flag, which hides the prediction
     * again in toConversationState.
     */
    override suspend fun unsubmitSession(residentId: ResidentId) {
        transientSessionState.value[residentId]
            ?.also { userAnalytics?.log("SIS_CONVERSATION_UNSUBMIT_SESSION") }
            ?: return

        sessionsDatastore.updateAtKey(
            residentId,
        ) { persistedSession ->
            persistedSession.copy(
                isSubmittedForPrediction = false,
            )
        }
    }

    /**
     * null means no session. A session without received consent shows the consent screen.
     * Otherwise the form AI state picks the Result variant: Idle is reported with a synthetic
     * error, Error carries the form AI's error, and Active may carry a prediction. isPredicting is
     * false in every branch.
     */
    private fun OutputSession?.toConversationState(residentList: List<Resident>): SISConversationState {
        if (this == null) {
            return SISConversationState.NoSessionActive
        }
        val residentDisplayName = residentList.find { it.id == residentId.value }.displayName()
        if (dataConsentReceived.not()) {
            return DataConsent(
                contractText = CONSENT_TEXT,
                residentName = residentDisplayName,
                residentId = residentId,
                isRecording = isRecordingConsent,
            )
        }

        // Truncates to whole milliseconds; 1.5 s of recording gives 1500.
        val recordingLength = lengthOfCurrentRecording.inWholeMilliseconds

        return when (val outputState = outputState) {
            is FormAiState.Inactive.Idle ->
                Result(
                    lengthOfCurrentRecordingInMillis = recordingLength,
                    lastStartedTime = lastStartedTime,
                    residentId = residentId,
                    recordingError = recordingError,
                    sisPrediction =
                        SISPrediction(
                            prediction = null,
                            isPredicting = false,
                            isOnline = isInternetReachable,
                            error =
                                BaseError.toBaseError(
                                    IllegalStateException("Unexpected state: SIS Form ai is idle"),
                                ),
                            isEmptyTranscription = false,
                        ),
                    isRecording = isRecording,
                    isTranscriptionComplete = isTranscriptionComplete,
                    isSubmittedForPrediction = isSubmitted,
                    residentName = residentDisplayName,
                )

            is FormAiState.Inactive.Error ->
                Result(
                    lengthOfCurrentRecordingInMillis = recordingLength,
                    lastStartedTime = lastStartedTime,
                    residentId = residentId,
                    recordingError = recordingError,
                    sisPrediction =
                        SISPrediction(
                            prediction = null,
                            isPredicting = false,
                            isOnline = isInternetReachable,
                            error = BaseError.toBaseError(outputState.error),
                            isEmptyTranscription = false,
                        ),
                    isRecording = isRecording,
                    isTranscriptionComplete = isTranscriptionComplete,
                    isSubmittedForPrediction = isSubmitted,
                    residentName = residentDisplayName,
                )
            is FormAiState.Active -> {
                // The prediction is shown only when the session is submitted, the form AI says it
                // is submittable, transcription is complete, and the current decoded speech list
                // equals the input the prediction was made from. With speech ["a", "b"] and raw
                // input ["a"], the prediction stays null until the form AI catches up.
                val prediction = outputState.state
                val parsedPrediction =
                    when {
                        // A non-empty formStates is read with single(), which throws when there is
                        // more than one entry.
                        prediction.formStates.isEmpty() -> null
                        else ->
                            SISExtractionModelOutputPrediction(
                                context = "",
                                semanticInformation =
                                    prediction.formStates
                                        .single()
                                        .prediction,
                            ).takeIf {
                                isSubmitted &&
                                    prediction.isSubmittable &&
                                    isTranscriptionComplete &&
                                    postProcessedSpeechFinalResult == prediction.rawSpeechInput
                            }
                    }
                // Flags an empty transcription only once the session is submitted and
                // transcription is complete, so a blank text during recording is not reported.
                val isTranscriptionEmptyError =
                    isSubmitted && isTranscriptionComplete && prediction.text.isBlank()

                Result(
                    lengthOfCurrentRecordingInMillis = recordingLength,
                    lastStartedTime = lastStartedTime,
                    residentId = residentId,
                    recordingError = recordingError,
                    sisPrediction =
                        SISPrediction(
                            prediction = parsedPrediction,
                            isPredicting = false,
                            isOnline = isInternetReachable,
                            error = null,
                            isEmptyTranscription = isTranscriptionEmptyError,
                        ),
                    isRecording = isRecording,
                    isTranscriptionComplete = isTranscriptionComplete,
                    isSubmittedForPrediction = isSubmitted,
                    residentName = residentDisplayName,
                )
            }
        }
    }

    /**
     * The in-memory half of a session. It holds the form AI and the scope that must be cancelled
     * when the session goes away.
     */
    data class TransientSession(
        val ambientModeSessionId: SessionId,
        val context: MutableStateFlow<SISSessionContext>,
        val formAI: SISFormAI,
        val lifecycleScope: CoroutineScope,
        val isRecordingConsent: MutableStateFlow<Boolean>,
        val speechFinalResultFlow: Flow<List<String>>,
    )

    /**
     * Stored as JSON in the sessions datastore. The migrations above set dataConsentReceived,
     * isSubmittedForPrediction and ownerUserId on stored entries.
     */
    @Serializable
    data class PersistedSession(
        val residentId: ResidentId,
        val ownerUserId: UserId?,
        val ambientModeSessionId: SessionId,
        val dataConsentReceived: Boolean,
        val isSubmittedForPrediction: Boolean,
    )

    data class SISSessionContext(
        val selectedResident: ResidentId,
    )

    @Serializable
    @JvmInline
    value class UserId(
        val value: String,
    )

    /**
     * Authenticated users supply the id compared against ownerUserId. Unauthenticated users can
     * only see unowned sessions and cannot create sessions when a user flow is provided.
     */
    sealed interface User {
        object Unauthenticated : User

        data class Authenticated(val userId: UserId) : User
    }

    /**
     * Used as the user when no user flow was given. isVisibleToUser gives it a null user id, the
     * same as Unauthenticated.
     */
    object UserUnknown : User

    /**
     * A snapshot combining the persisted flags, the ambient recording state, the form AI output
     * and connectivity for one active session. toConversationState turns it into the UI state.
     */
    data class OutputSession(
        val sessionId: SessionId,
        val lengthOfCurrentRecording: Duration,
        val outputState: FormAiState<SISFormAI.OutputState>,
        val residentId: ResidentId,
        val recordingError: BaseError?,
        val isRecording: Boolean,
        val isTranscriptionComplete: Boolean,
        val isSubmitted: Boolean,
        val isRecordingConsent: Boolean,
        val lastStartedTime: Instant?,
        val dataConsentReceived: Boolean,
        val isInternetReachable: Boolean,
        val postProcessedSpeechFinalResult: List<String>,
    )
}
