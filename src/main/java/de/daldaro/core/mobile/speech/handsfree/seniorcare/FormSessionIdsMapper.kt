/*
 * Maps each key of a result map to that result's form session id. For example, {"a" to r} becomes
 * {"a" to r.formSessionId}.
 */
package de.daldaro.core.mobile.speech.handsfree.seniorcare

internal class FormSessionIdsMapper : suspend (Map<String, SeniorCareHandsfreeManager.SpeechAndFormAIForResult>) -> Map<String, String> {
    override suspend fun invoke(map: Map<String, SeniorCareHandsfreeManager.SpeechAndFormAIForResult>): Map<String, String> =
        map.mapValues { it.value.formSessionId }
}
