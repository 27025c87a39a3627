/*
 * Builds a consistent state from a snapshot of residents and the current speech input, after
 * rejecting snapshots with duplicate resident ids. It pre-tokenizes the text, converts the current
 * instant to local time in the AI's time zone, and reads language and prompt configuration from
 * the AI at each call.
 */
package de.daldaro.core.shared.forms.seniorcare

import de.daldaro.core.shared.deviceproperties.language
import de.daldaro.core.shared.tracing.Span
import de.daldaro.textprocessing.toLanguage
import de.daldaro.tokenization.PreTokenizer

import kotlinx.datetime.toLocalDateTime

import kotlin.time.Instant

internal class IncomingStateFunction(
    private val context: SeniorCareFormAI.SeniorCareContext,
    private val ai: SeniorCareFormAI,
) : suspend (
        SeniorCareFormAI.SnapshotState,
        SeniorCareFormAI.SpeechInput,
        Instant,
        Instant,
        Span?,
    ) -> SeniorCareFormAI.ConsistentState {
    override suspend fun invoke(
        incoming: SeniorCareFormAI.SnapshotState,
        currentState: SeniorCareFormAI.SpeechInput,
        now: Instant,
        timestamp: Instant,
        currentSpan: Span?,
    ): SeniorCareFormAI.ConsistentState {
        // Deduplicating and comparing sizes detects duplicates, so ids [1, 2, 2] give 2 against 3
        // and the block throws IllegalStateException naming id 2.
        incoming
            .residents
            .distinctBy { it.id }
            .takeIf { it.size != incoming.residents.size }
            ?.run {
                val duplicateIds = incoming.residents.groupingBy { it.id }.eachCount().filter { it.value > 1 }
                error("Residents must be unique by id, but found duplicates: ${duplicateIds.keys}")
            }

        val tokens = PreTokenizer.encode(currentState.text)
        val spanTime = now.toLocalDateTime(ai.timeZone)
        return SeniorCareFormAI.ConsistentState(
            incoming.seniorCareFormConfig,
            tokens,
            context,
            spanTime,
            currentSpan,
            incoming.residents,
            timestamp,
            currentState.topResidents.filter(incoming.residents::contains),
            ai.devicePropertiesManager.language.toLanguage(),
            ai.promptConfigurationProvider.promptConfiguration,
        )
    }
}
