package de.daldaro.core.mobile.speech.handsfree.seniorcare

import de.daldaro.core.mobile.forms.seniorcare.SeniorCareSpeechAndFormAI
import de.daldaro.core.mobile.speech.asr.postprocessors.seniorcare.HighLevelSeniorCareSpeechPostProcessor
import de.daldaro.core.mobile.speech.handsfree.HandsfreeManager.HandsfreeResult
import de.daldaro.core.shared.speech.session.HighLevelSpeechSession

/**
 * Puts the speech result from handsfree in front of the results collected in the session
 * and runs the senior care post-processor on them.
 */
internal suspend fun speechPostProcessing(
    postProcessor: HighLevelSeniorCareSpeechPostProcessor,
    handsfreeResult: HandsfreeResult,
    result: HighLevelSpeechSession.Result,
): SeniorCareSpeechAndFormAI.SpeechPostProcessed = postProcessor.process(
    result.copy(
        speechSessionResults = listOf((handsfreeResult as HandsfreeResult.HandsfreeSpeechResult).speechSessionResult) +
            result.speechSessionResults
    )
)
