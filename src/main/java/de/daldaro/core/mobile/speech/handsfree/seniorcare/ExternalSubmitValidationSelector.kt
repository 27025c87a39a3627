/*
 * Selects a result's external submit validation flow; as a singleton Function1 it can be passed
 * wherever a one-argument function is expected.
 */
package de.daldaro.core.mobile.speech.handsfree.seniorcare

import kotlinx.coroutines.flow.Flow

internal object ExternalSubmitValidationSelector :
    Function1<SeniorCareHandsfreeManager.SpeechAndFormAIForResult, Flow<String?>> {
    override fun invoke(result: SeniorCareHandsfreeManager.SpeechAndFormAIForResult): Flow<String?> =
        result.externalSubmitValidation
}
