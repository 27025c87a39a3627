package de.daldaro.core.mobile.ui.seniorcare.speechui

import kotlinx.coroutines.flow.Flow

/**
 * Reached by the speech UI through LocalSeniorCareSpeechUiContext, so every composable reading it
 * needs an instance provided above it.
 */
interface SeniorCareSpeechUiContext {
    /**
     * The speech text.
     */
    val speechText: String

    /**
     * Runs the final pipeline on the given string.
     */
    suspend fun runFinalResultPipeline(text: String): String

    /**
     * Allows to manually run the form AI again.
     */
    fun manuallyRerunFormAI()

    /**
     * Logs an event with its properties to the user analytics.
     */
    suspend fun logUserAnalytics(
        event: String,
        properties: Map<String, Any> = emptyMap(),
    )

    /**
     * Check if the user is currently online or offline.
     */
    val isOnline: Flow<Boolean>
}
