/*
 * Implements the form AI callbacks for one handsfree result by passing validation, submission and
 * discard on to injected lambdas. After submit or discard it deletes that result from the manager
 * by id, while validation leaves the result in place.
 */
package de.daldaro.core.mobile.speech.handsfree.seniorcare

import de.daldaro.core.mobile.speech.handsfree.HandsfreeManager
import de.daldaro.core.shared.forms.seniorcare.SeniorCareFormAICallbacks
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig

import kotlin.time.Instant

/** Forwards form AI callbacks and removes the handsfree result once the form is submitted or discarded. */
internal class HandsfreeFormAICallbacks(
    private val validateCallback: suspend (List<SeniorCareForm>, SeniorCareFormConfig, String?, Instant) -> String?,
    private val submitCallback: suspend (List<SeniorCareForm>, SeniorCareFormConfig, String?, Instant) -> Unit,
    private val manager: SeniorCareHandsfreeManager,
    private val result: HandsfreeManager.HandsfreeResult,
    private val discardCallback: suspend () -> Unit,
) : SeniorCareFormAICallbacks {
    /**
     * Returns the validate callback's value unchanged, including null.
     */
    override suspend fun validate(
        forms: List<SeniorCareForm>,
        formConfig: SeniorCareFormConfig,
        selectedResidentId: String?,
        formSessionStartedAt: Instant,
    ): String? = validateCallback(forms, formConfig, selectedResidentId, formSessionStartedAt)

    override suspend fun onSubmit(
        forms: List<SeniorCareForm>,
        formConfig: SeniorCareFormConfig,
        selectedResidentId: String?,
        formSessionStartedAt: Instant,
    ) {
        // The submit callback runs before deletion, so if it throws, the result is kept.
        submitCallback(forms, formConfig, selectedResidentId, formSessionStartedAt)
        // The cast only works for a speech result; any other subtype throws ClassCastException
        // here.
        manager.deleteResult((result as HandsfreeManager.HandsfreeResult.HandsfreeSpeechResult).id)
    }

    override suspend fun onDiscard() {
        // Deletion also comes after the callback, so a discard callback that throws leaves the
        // result in place.
        discardCallback()
        manager.deleteResult((result as HandsfreeManager.HandsfreeResult.HandsfreeSpeechResult).id)
    }
}
