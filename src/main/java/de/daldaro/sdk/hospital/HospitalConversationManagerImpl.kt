/*
 * Connects the public hospital conversation API to an internal conversation manager, translating
 * IDs, form configs and sessions between the external and internal data models. The constructor
 * builds the internal manager and hands it callbacks for prefilling a form config and for
 * submitting finished forms. Submitted forms come back through submitForms and are published on
 * the results flow. The other public calls forward to the internal manager's session operations or
 * its mutable state flows.
 */
package de.daldaro.sdk.hospital

import de.daldaro.core.mobile.DaldaroCore
import de.daldaro.core.mobile.datastore.DatastoreFactoryAsyncWrite
import de.daldaro.core.mobile.speech.ambient.SessionId
import de.daldaro.core.mobile.util.sharedCoroutineScope
import de.daldaro.sdk.api.hospital.HospitalConversationManager
import de.daldaro.sdk.api.hospital.datamodel.GenericHospitalFormConfig
import de.daldaro.sdk.api.hospital.datamodel.HospitalFormId
import de.daldaro.sdk.api.hospital.datamodel.DaldaroResult
import de.daldaro.sdk.hospital.data.GKV_AHB_CONFIG
import de.daldaro.sdk.hospital.data.GKV_AHB_GENERIC_FORM_ID
import de.daldaro.sdk.hospital.data.LEVEL_OF_CARE_FORM_CONFIG
import de.daldaro.sdk.hospital.data.LEVEL_OF_CARE_GENERIC_FORM_ID
import de.daldaro.sdk.hospital.data.convertForm
import de.daldaro.sdk.hospital.datamodel.HospitalForm
import de.daldaro.sdk.hospital.datamodel.toExternalHospitalFormConfig
import de.daldaro.sdk.hospital.datamodel.toGenericFormId
import de.daldaro.sdk.hospital.datamodel.toHospitalFormId
import de.daldaro.sdk.hospital.datamodel.toInternalFormConfig
import de.daldaro.sdk.hospital.formai.HospitalFormAI
import de.daldaro.sdk.internal.deviceproperties.SdkDevicePropertiesManager
import kotlin.time.Duration
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

/**
 * Owns one internal manager, and every public flow here is derived from that manager's state.
 */
internal class HospitalConversationManagerImpl(
    daldaroCore: DaldaroCore,
    sdkDevicePropertiesManager: SdkDevicePropertiesManager,
) : HospitalConversationManager {
    /**
     * With the default settings there is no replay and no buffer, so a result emitted while nobody
     * collects results is lost.
     */
    private val resultEvents = MutableSharedFlow<DaldaroResult>()

    override val results: SharedFlow<DaldaroResult> = resultEvents.asSharedFlow()

    /**
     * The default callback returns the request's own config, so prefilling leaves a config as it
     * is until a caller replaces the callback. Setting the callback to null has the same effect,
     * through the fallback in prefillFormConfig.
     */
    override var prefillGenericFormCallback:
        (suspend (request: HospitalConversationManager.PrefillGenericHospitalFormConfigRequest) -> HospitalConversationManager.PrefillGenericHospitalFormConfigResult?)? =
        { request ->
            HospitalConversationManager.PrefillGenericHospitalFormConfigResult(config = request.config)
        }

    /**
     * Hospital data is stored under a "hospital" subdirectory of the core base path, and the
     * shared coroutine scope serves both the manager and its datastore.
     */
    val conversationManager =
        InternalHospitalConversationManagerImpl(
            ambientModeManager = daldaroCore.ambientModeManager,
            ambientModeSessionRestoreCallbackRegistration = daldaroCore.ambientModeSessionRestoreCallbackRegistration,
            scope = sharedCoroutineScope,
            sdkDevicePropertiesManager = sdkDevicePropertiesManager,
            modelManager = daldaroCore.modelManager,
            userProvider = daldaroCore.userProvider,
            analytics = daldaroCore.analytics,
            tracer = daldaroCore.tracer,
            submitForms = ::submitForms,
            startTranscription = { /* no-op */ },
            wrapFormEntry = daldaroCore.formEntryManager::createV2,
            prefillFormConfig = { formConfig, patientId ->
                val prefilled =
                    prefillGenericFormCallback?.invoke(
                        HospitalConversationManager.PrefillGenericHospitalFormConfigRequest(
                            formConfig.toExternalHospitalFormConfig(),
                            HospitalConversationManager.Patient.Id(patientId.id),
                        ),
                    )
                // Without a callback or a result the form keeps its config unchanged.
                prefilled?.config?.toInternalFormConfig() ?: formConfig
            },
            datastoreFactory =
                DatastoreFactoryAsyncWrite(
                    fileSystem = daldaroCore.fileSystem,
                    basePath = daldaroCore.basePath.resolve("hospital"),
                    initContext = daldaroCore.context,
                    analytics = daldaroCore.analytics,
                    tracer = daldaroCore.tracer,
                    coroutineScope = sharedCoroutineScope,
                ),
        )

    /**
     * The external list follows the iteration order of the internal map's values, so a config's
     * position comes from when its id was first added.
     */
    override val formConfigs =
        conversationManager.formConfigs.map { formConfigs ->
            formConfigs.values.map { it.toExternalHospitalFormConfig() }
        }

    /**
     * Each session maps one to one onto a conversation, and the recording length is truncated to
     * whole seconds.
     */
    override val conversations =
        conversationManager.sessions.map { sessions ->
            sessions.map { session ->
                HospitalConversationManager.Conversation(
                    id = session.sessionId.toConversationId(),
                    patientId = session.patient?.id,
                    formId =
                        when (session.selectedForm) {
                            is HospitalFormAI.HospitalFormIdentifier.GenericForm -> session.selectedForm.id.toHospitalFormId()
                            // A session with no form selected and a session that explicitly chose
                            // NoForm look the same to callers, because both get a null formId.
                            HospitalFormAI.HospitalFormIdentifier.NoForm, null -> null
                        },
                    recordingLengthInSeconds = session.recordingLength.inWholeSeconds,
                    timestamps =
                        HospitalConversationManager.Timestamps(
                            createdAt = session.timestamps.createdAt,
                            updatedAt = session.timestamps.updatedAt,
                            consentGrantedAt = session.timestamps.consentGrantedAt,
                        ),
                )
            }
        }

    /**
     * distinctUntilChanged holds back repeated ids, so collectors are notified only when the
     * active conversation switches or is cleared, not on every update to the same session.
     */
    override val activeConversationId =
        conversationManager.activeSession
            .map { session -> session?.sessionId?.toConversationId() }
            .distinctUntilChanged()

    /**
     * The internal manager calls this through the submitForms constructor argument, and it
     * converts the internal forms into the public result model.
     */
    private suspend fun submitForms(
        forms: List<HospitalForm>,
        transcription: String,
        patientId: HospitalConversationManager.Patient.Id,
        recordingLength: Duration,
        timestamps: DaldaroResult.Timestamps,
    ) {
        val result =
            DaldaroResult(
                patientId = patientId,
                forms = forms.map { it.convertForm() },
                transcription = transcription,
                recordingLengthInSeconds = recordingLength.inWholeSeconds,
                timestamps = timestamps,
            )
        // While results has collectors, this suspends until each of them has taken the result.
        resultEvents.emit(result)
    }

    override suspend fun createConversation() {
        // A new session becomes the active one right away, so createConversation always switches
        // away from any conversation that was active before.
        val sessionId = conversationManager.createSession()
        conversationManager.activateSession(sessionId)
    }

    override suspend fun discardConversation(conversationId: HospitalConversationManager.Conversation.Id) {
        // The conversation id's string is wrapped directly as a SessionId, with no check that such
        // a session exists.
        conversationManager.removeSession(conversationId.toSessionId())
    }

    override fun registerFormConfigs(forms: List<GenericHospitalFormConfig>) {
        // update may run the lambda more than once if another writer changes the map at the same
        // time, so the lambda builds a new map and has no side effects.
        conversationManager.formConfigs.update { oldFormConfigs ->
            // Built-in forms use their bundled configs instead of the registered ones.
            val newFormConfigs =
                forms
                    .map { form ->
                        when (form.id.toGenericFormId()) {
                            // A registration with the GKV AHB id is replaced by the bundled
                            // config, so any other fields the caller passed for it are ignored.
                            GKV_AHB_GENERIC_FORM_ID -> GKV_AHB_CONFIG
                            LEVEL_OF_CARE_GENERIC_FORM_ID -> LEVEL_OF_CARE_FORM_CONFIG
                            else -> form.toInternalFormConfig()
                        }
                    }.associateBy { it.id }
            // For duplicate ids, the newly registered config overrides the old one, and within
            // forms the last entry with a given id wins through associateBy.
            oldFormConfigs + newFormConfigs
        }
    }

    override suspend fun resumeConversation(conversationId: HospitalConversationManager.Conversation.Id) {
        conversationManager.activateSession(conversationId.toSessionId())
    }

    override fun setActivePatient(patient: HospitalConversationManager.Patient?) {
        // Passing null clears the active patient.
        conversationManager.activePatient.value = patient
    }

    override fun setSelectedForm(formId: HospitalFormId?) {
        // Passing null clears the selection, and otherwise the public id is converted to a generic
        // form id.
        conversationManager.selectedForm.value = formId?.toGenericFormId()
    }

    private fun HospitalConversationManager.Conversation.Id.toSessionId(): SessionId = SessionId(id)

    private fun SessionId.toConversationId(): HospitalConversationManager.Conversation.Id = HospitalConversationManager.Conversation.Id(id)
}
