/*
 * Routes form AI callbacks to the speech manager: submit and discard both end by closing the
 * speech UI, while validate only delegates and returns the manager's nullable result unchanged.
 */
package de.daldaro.sdk.seniorcare

import de.daldaro.core.shared.forms.analytics.FormSessionSource
import de.daldaro.core.shared.forms.seniorcare.SeniorCareFormAICallbacks
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig
import de.daldaro.sdk.components.seniorcare.UIMode
import kotlin.time.Instant

internal class SeniorCareFormAICallbacksImpl(private val manager: SeniorCareSpeechManagerImpl) : SeniorCareFormAICallbacks {
    override suspend fun onDiscard() {
        manager.close(UIMode.SPEECH_UI)
    }

    override suspend fun onSubmit(
        forms: List<SeniorCareForm>,
        formConfig: SeniorCareFormConfig,
        selectedResidentId: String?,
        formSessionStartedAt: Instant,
    ) {
        // Submission is awaited before closing, so the speech UI stays open until submitForms
        // returns; if it throws, the close below is skipped.
        manager.submitForms(forms, formConfig, selectedResidentId, FormSessionSource.SPEECH_MODAL)
        manager.close(UIMode.SPEECH_UI)
    }

    override suspend fun validate(
        forms: List<SeniorCareForm>,
        formConfig: SeniorCareFormConfig,
        selectedResidentId: String?,
        formSessionStartedAt: Instant,
    ): String? {
        return manager.validate(forms, formConfig, selectedResidentId)
    }
}
