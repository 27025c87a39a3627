package de.daldaro.sdk.hospital.formai

import de.daldaro.sdk.hospital.datamodel.HospitalForm
import kotlin.time.Instant

/**
 * Callbacks for Hospital Form AI.
 */
public interface HospitalFormAICallbacks {
    /**
     * Called when the current form session is discarded.
     */
    public suspend fun onDiscard()

    /**
     * Called when the forms of a form session are submitted.
     * Timestamp is the time when the form session was started.
     */
    public suspend fun onSubmit(
        forms: List<HospitalForm>,
        transcription: String,
        formSessionStartedAt: Instant,
    )
}
