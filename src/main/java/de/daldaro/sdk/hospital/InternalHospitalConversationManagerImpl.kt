package de.daldaro.sdk.hospital

import de.daldaro.core.datastore.Datastore
import de.daldaro.core.datastore.persistence.DatastoreFactory
import de.daldaro.core.datastore.persistence.store
import de.daldaro.core.mobile.speech.ambient.DaldaroAmbientModeManager
import de.daldaro.core.mobile.speech.ambient.DaldaroAmbientModeState
import de.daldaro.core.mobile.speech.ambient.RegisterPostAmbientModeSessionRestoreCallback
import de.daldaro.core.mobile.speech.ambient.SessionId
import de.daldaro.core.shared.analytics.Analytics
import de.daldaro.core.shared.data.form.FormEntryDataV2
import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import de.daldaro.core.shared.modelmanager.ModelManager
import de.daldaro.core.shared.tracing.Tracer
import de.daldaro.core.shared.user.UserProvider
import de.daldaro.core.shared.util.createChildScope
import de.daldaro.core.shared.util.logger
import de.daldaro.core.shared.util.uuid
import de.daldaro.sdk.api.hospital.HospitalConversationManager
import de.daldaro.sdk.api.hospital.datamodel.DaldaroResult
import de.daldaro.sdk.hospital.InternalHospitalConversationManager.LiveFillingStrategy
import de.daldaro.sdk.hospital.InternalHospitalConversationManager.Session
import de.daldaro.sdk.hospital.datamodel.HospitalForm
import de.daldaro.sdk.hospital.datamodel.InternalGenericHospitalFormConfig
import de.daldaro.sdk.hospital.datamodel.InternalPatient
import de.daldaro.sdk.hospital.datamodel.UserState
import de.daldaro.sdk.hospital.datamodel.toInternalPatient
import de.daldaro.sdk.hospital.formai.HospitalFormAI
import de.daldaro.sdk.hospital.formai.HospitalFormConfig
import de.daldaro.sdk.internal.deviceproperties.SdkDevicePropertiesManager
import de.daldaro.tokenization.PreTokenizer
import kotlin.time.Clock
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlin.time.Instant
import kotlin.time.TimeSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.cancel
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
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.serialization.Serializable

/**
 * The hospital conversations: each is an ambient-mode recording session for one patient with its
 * own form AI. What outlives the process (patient, chosen form, consent, timestamps) is kept in a
 * datastore; the form AI and its scope live in memory and are rebuilt after ambient mode restores
 * its sessions.
 */
@OptIn(ExperimentalCoroutinesApi::class)
internal class InternalHospitalConversationManagerImpl(
    private val ambientModeManager: DaldaroAmbientModeManager,
    ambientModeSessionRestoreCallbackRegistration: RegisterPostAmbientModeSessionRestoreCallback,
    private val scope: CoroutineScope,
    sdkDevicePropertiesManager: SdkDevicePropertiesManager,
    internal val modelManager: ModelManager,
    private val userProvider: UserProvider,
    private val analytics: Analytics,
    private val tracer: Tracer,
    private val submitForms: suspend (
        forms: List<HospitalForm>,
        transcription: String,
        patientId: HospitalConversationManager.Patient.Id,
        recordingLength: Duration,
        timestamps: DaldaroResult.Timestamps,
    ) -> Unit,
    private val startTranscription: suspend () -> Unit,
    private val wrapFormEntry: suspend (FormEntryDataV2) -> Unit,
    private val prefillFormConfig: suspend (InternalGenericHospitalFormConfig, InternalPatient.Id) -> InternalGenericHospitalFormConfig,
    datastoreFactory: DatastoreFactory,
) : InternalHospitalConversationManager {
    internal val logger = logger("InternalHospitalConversationManagerImpl")

    internal val devicePropertiesManager: DevicePropertiesManager = sdkDevicePropertiesManager

    /**
     * The forms a conversation can fill, registered by the host.
     */
    val formConfigs =
        MutableStateFlow<Map<HospitalFormConfig.GenericForms.GenericFormId, InternalGenericHospitalFormConfig>>(emptyMap())

    /**
     * The patient a new conversation is created for.
     */
    val activePatient = MutableStateFlow<HospitalConversationManager.Patient?>(null)

    /**
     * The form a new conversation starts with; null leaves the choice to the user.
     */
    val selectedForm = MutableStateFlow<HospitalFormConfig.GenericForms.GenericFormId?>(null)

    override val liveFillingStrategy = MutableStateFlow(LiveFillingStrategy.DISABLED)

    internal val sessionsDatastore: Datastore<Map<SessionId, PersistedSession>> =
        datastoreFactory.store(
            "hospital-conversation-sessions",
            emptyMap(),
            listOf(migrateHospitalFormIdentifier, removeSessionsWithoutPatient),
        )

    private val transientSessions = MutableStateFlow<Map<SessionId, TransientSession>>(emptyMap())

    init {
        // After ambient mode has restored its sessions, each stored conversation gets its form AI
        // back.
        ambientModeSessionRestoreCallbackRegistration {
            sessionsDatastore.getState().forEach { (sessionId, persisted) ->
                val transient = createTransientSession(sessionId, persisted.patient)
                transientSessions.update { it + (sessionId to transient) }
            }
        }
    }

    override val sessions: Flow<List<Session>> =
        combine(sessionsDatastore.state, transientSessions) { persisted, transients -> persisted to transients }
            .flatMapLatest { (persisted, transients) ->
                val sessionFlows = persisted.values.mapNotNull { p ->
                    transients[p.ambientSessionId]?.let { p.toConversationSession(it) }
                }
                if (sessionFlows.isEmpty()) {
                    flowOf(emptyList())
                } else {
                    combine(sessionFlows) { it.toList() }
                }
            }

    override val activeSession: Flow<Session?> =
        combine(
            ambientModeManager.activeSessionId,
            sessionsDatastore.state,
            transientSessions,
        ) { activeId, persisted, transients ->
            resolveActiveSession(activeId?.id, persisted, transients)
        }.transformLatest { sessionFlow ->
            emitWithBackoff(
                manager = this@InternalHospitalConversationManagerImpl,
                flow = flow { FlatMapNullFlowTransform(sessionFlow) },
                backoffStep = 100.milliseconds,
                maxBackoff = 60.seconds,
                timeSource = TimeSource.Monotonic,
            )
        }

    override val isRecording: Flow<Boolean> = ambientModeManager.isRecording

    override val amplitude: Flow<Int> = ambientModeManager.amplitude

    override suspend fun createSession(): SessionId {
        val patient = checkNotNull(activePatient.value) { "A patient must be set before creating a conversation" }
        val sessionId = SessionId(uuid())
        ambientModeManager.createSession(sessionId)
        ambientModeManager.getFormSessionContext(sessionId).setFormEntryLabel(
            key = "recordings/for-feature",
            value = "hospital-conversation",
        )
        val persisted = PersistedSession(
            ambientSessionId = sessionId,
            patient = patient,
            formIdentifier = selectedForm.value?.let { HospitalFormAI.HospitalFormIdentifier.GenericForm(it) },
            isConsentConfirmed = false,
            isVerifying = false,
            timestamps = PersistedSession.Timestamps(),
        )
        sessionsDatastore.update { it + (sessionId to persisted) }
        val transient = createTransientSession(sessionId, patient)
        transientSessions.update { it + (sessionId to transient) }
        return sessionId
    }

    override suspend fun activateSession(sessionId: SessionId) {
        ambientModeManager.activateSession(sessionId)
    }

    override suspend fun deactivateActiveSession() {
        ambientModeManager.deactivateActiveSession()
    }

    override suspend fun removeSession(sessionId: SessionId) {
        transientSessions.value[sessionId]?.lifecycleScope?.cancel()
        transientSessions.update { it - sessionId }
        sessionsDatastore.update(removeSessionMapLambda(sessionId.id))
        ambientModeManager.removeSession(sessionId)
    }

    override suspend fun submitSession(sessionId: SessionId) {
        transientSession(sessionId).formAI.submit()
    }

    override suspend fun setSelectedForm(sessionId: SessionId, selectedForm: HospitalFormAI.HospitalFormIdentifier?) {
        sessionsDatastore.update(SelectedFormUpdate(sessionId.id, selectedForm))
        sessionsDatastore.update(UpdatedAtTransform(sessionId.id))
    }

    override suspend fun setUserState(sessionId: SessionId, update: UserState) {
        transientSession(sessionId).formAI.updateUserState(update)
        sessionsDatastore.update(UpdatedAtTransform(sessionId.id))
    }

    override suspend fun setIsConsentConfirmed(sessionId: SessionId, isConsentConfirmed: Boolean) {
        sessionsDatastore.update(ConsentConfirmedUpdate(sessionId.id, isConsentConfirmed))
        sessionsDatastore.update(UpdatedAtTransform(sessionId.id))
    }

    override suspend fun setIsVerifying(sessionId: SessionId, isVerifying: Boolean) {
        sessionsDatastore.update(VerifyingUpdate(sessionId.id, isVerifying))
    }

    override fun manuallyRerunFormAi(sessionId: SessionId) {
        transientSessions.value[sessionId]?.formAI?.manuallyRerunFormAI()
    }

    override suspend fun startListening() {
        startTranscription()
        ambientModeManager.startListening()
    }

    override suspend fun pauseListening() {
        ambientModeManager.pauseListening()
    }

    override suspend fun reset() {
        transientSessions.value.values.forEach { it.lifecycleScope.cancel() }
        transientSessions.value = emptyMap()
        sessionsDatastore.update { emptyMap() }
        ambientModeManager.reset()
    }

    /**
     * A discard from the form AI removes the active conversation, as discarding it does.
     */
    internal suspend fun onDiscardCallback() {
        ambientModeManager.activeSessionId.first()?.let { removeSession(it) }
    }

    internal suspend fun onSubmitCallback(
        forms: List<HospitalForm>,
        transcription: String,
        patientId: HospitalConversationManager.Patient.Id,
        recordingLength: Duration,
        timestamps: DaldaroResult.Timestamps,
    ) = submitForms(forms, transcription, patientId, recordingLength, timestamps)

    private fun transientSession(sessionId: SessionId): TransientSession =
        transientSessions.value[sessionId] ?: error("No conversation with id $sessionId")

    private suspend fun createTransientSession(
        sessionId: SessionId,
        patient: HospitalConversationManager.Patient,
    ): TransientSession {
        val lifecycleScope = scope.createChildScope()
        val ambientState = ambientModeManager.getSession(sessionId).filterNotNull()
        val speechText = SpeechTextMapFlow(
            combine(ambientState, liveFillingStrategy) { state, strategy ->
                val liveTokens = when (strategy) {
                    LiveFillingStrategy.DISABLED -> emptyList()
                    LiveFillingStrategy.ENABLED -> state.result.partial
                }
                PreTokenizer.decode(state.result.final + liveTokens)
            }.distinctUntilChanged(),
            this,
        )
        val context = SessionFormIdentifierFlow(sessionsDatastore.state, sessionId.id)
            .distinctUntilChanged()
            .map { formIdentifier ->
                HospitalFormAI.HospitalContext(
                    selectedForm = formIdentifier,
                    selectedPatient = patient.toInternalPatient(),
                )
            }
        val formAI = HospitalFormAI(
            parentCoroutineScope = lifecycleScope,
            devicePropertiesManager = devicePropertiesManager,
            modelManager = modelManager,
            userProvider = userProvider,
            analytics = analytics,
            tracer = tracer,
            formSessionContext = ambientModeManager.getFormSessionContext(sessionId),
            createFormEntry = wrapFormEntry,
            speechInput = speechText,
            context = context,
            defaultFormConfigs = PatientFormConfigFlow(formConfigs, patient),
            callbacks = TransientFormAICallbacks(this, sessionId.id, ambientState),
            prefillFormCallback = { patientId -> prefillFormConfig(this, patientId) },
        )
        formAI.start()
        return TransientSession(
            ambientSessionId = sessionId,
            formAI = formAI,
            lifecycleScope = lifecycleScope,
            ambientState = ambientState,
        )
    }

    /**
     * Stored as JSON in the sessions datastore; the migrations in Migrations.kt bring older entries
     * to this shape.
     */
    @Serializable
    data class PersistedSession(
        val ambientSessionId: SessionId,
        val patient: HospitalConversationManager.Patient,
        val formIdentifier: HospitalFormAI.HospitalFormIdentifier?,
        val isConsentConfirmed: Boolean,
        val isVerifying: Boolean,
        val timestamps: Timestamps,
    ) {
        @Serializable
        data class Timestamps(
            val createdAt: Instant = Clock.System.now(),
            val updatedAt: Instant = createdAt,
            val consentGrantedAt: Instant? = null,
        )
    }

    /**
     * Lives only in memory and is rebuilt from the PersistedSession when ambient mode restores.
     */
    data class TransientSession(
        val ambientSessionId: SessionId,
        val formAI: HospitalFormAI,
        val lifecycleScope: CoroutineScope,
        val ambientState: Flow<DaldaroAmbientModeState>,
    )
}

internal fun InternalHospitalConversationManagerImpl.PersistedSession.toConversationSession(
    transient: InternalHospitalConversationManagerImpl.TransientSession,
): Flow<Session> =
    combine(transient.ambientState, transient.formAI.outputState) { state, outputState ->
        Session(
            sessionId = ambientSessionId,
            patient = patient,
            selectedForm = formIdentifier,
            recordingLength = state.lengthOfCurrentRecording,
            error = state.error,
            isVerifying = isVerifying,
            isConsentConfirmed = isConsentConfirmed,
            speechResult = state.result,
            outputState = outputState,
            timestamps = HospitalConversationManager.Timestamps(
                createdAt = timestamps.createdAt,
                updatedAt = timestamps.updatedAt,
                consentGrantedAt = timestamps.consentGrantedAt,
            ),
        )
    }
