/*
 * Builds a sample conversation session for previews. It is a getter, so every read builds a new
 * session with fresh timestamps. The output state wraps the dummy GKV AHB form as its single form
 * state. The form config holds one generic form entry, and the context selects that same form. The
 * session itself has no patient or error, zero recording length, an empty speech result,
 * verification off and consent unconfirmed.
 */
package de.daldaro.sdk.hospital.ui

import de.daldaro.core.mobile.speech.ambient.SessionId
import de.daldaro.core.shared.forms.FormAiState
import de.daldaro.core.shared.speech.session.HighLevelSpeechSession
import de.daldaro.sdk.api.hospital.HospitalConversationManager
import de.daldaro.sdk.hospital.InternalHospitalConversationManager
import de.daldaro.sdk.hospital.data.GKV_AHB_CONFIG
import de.daldaro.sdk.hospital.data.GKV_AHB_GENERIC_FORM_ID
import de.daldaro.sdk.hospital.data.dummyGkvAhbForm
import de.daldaro.sdk.hospital.datamodel.InternalPatient
import de.daldaro.sdk.hospital.formai.HospitalFormAI
import de.daldaro.sdk.hospital.formai.HospitalFormConfig
import de.daldaro.sdk.hospital.formai.toHospitalFormIdentifier
import kotlin.time.Clock
import kotlin.time.Duration.Companion.seconds
import kotlin.time.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

internal object SessionFactory {
    /**
     * A computed property rather than a stored one, so callers never share an instance and each
     * gets Clock.System.now() values from the moment of access.
     */
    val session: InternalHospitalConversationManager.Session
        get() {
            val sessionId = SessionId("abc")
            val duration = 0.seconds
            val transcriptLines: HighLevelSpeechSession.Result = HighLevelSpeechSession.Result.empty
            // Both identifiers come from GKV_AHB_GENERIC_FORM_ID, so the session's selected form
            // and the context's selected form match.
            val formIdentifier =
                GKV_AHB_GENERIC_FORM_ID.toHospitalFormIdentifier()
            val genericFormIdentifier =
                GKV_AHB_GENERIC_FORM_ID.toHospitalFormIdentifier()
            val context = HospitalFormAI.HospitalContext(
                selectedForm = genericFormIdentifier,
                selectedPatient = InternalPatient(
                    id = InternalPatient.Id(""),
                    displayId = "",
                    displayName = "",
                )
            )
            val genericForm = dummyGkvAhbForm
            // A single entry with isFilling false makes HospitalSpeechUI take its non-empty branch
            // and render exactly one idle form.
            val formStates = listOf(
                HospitalFormAI.HospitalFormState(
                    value = genericForm,
                    isFilling = false
                )
            )
            val lastUpdateTimestamp: LocalDateTime =
                Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
            // isSubmittable is false, so consumers that check it treat this sample as not ready to
            // submit.
            val answer = HospitalFormAI.OutputState(
                text = "Text",
                context = context,
                formConfig = HospitalFormConfig(
                    HospitalFormConfig.GenericForms(
                        forms = mapOf(
                            GKV_AHB_GENERIC_FORM_ID to GKV_AHB_CONFIG,
                        )
                    )
                ),
                formStates = formStates,
                now = lastUpdateTimestamp,
                isSubmittable = false,
            )
            // The three instants come from separate now() calls, so they can differ slightly
            // instead of being one shared moment.
            val created: Instant = Clock.System.now()
            val startedTransmittingSpeechData: Instant = Clock.System.now()
            val lastTranscriptUpdate: Instant = Clock.System.now()
            // The output state is wrapped in FormAiState.Active, which the preview's cast depends
            // on.
            return InternalHospitalConversationManager.Session(
                sessionId = sessionId,
                patient = null,
                selectedForm = formIdentifier,
                recordingLength = duration,
                error = null,
                isVerifying = false,
                isConsentConfirmed = false,
                speechResult = transcriptLines,
                outputState = FormAiState.Active(answer),
                timestamps = HospitalConversationManager.Timestamps(
                    createdAt = created,
                    consentGrantedAt = startedTransmittingSpeechData,
                    updatedAt = lastTranscriptUpdate,
                ),
            )
        }
}
