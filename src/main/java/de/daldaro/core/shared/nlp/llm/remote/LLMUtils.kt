/*
 * Builds a cache for prompt-task predictions that uses each input itself as its key.
 */
package de.daldaro.core.shared.nlp.llm.remote

import de.daldaro.core.shared.analytics.Analytics
import de.daldaro.core.shared.tracing.Tracer
import de.daldaro.modelinference.util.DefaultCache

/**
 * The loader predicts each input in turn, in input order, so results line up with inputs. It
 * ignores its second argument.
 */
fun <R> createPromptTaskCache(
    analytics: Analytics,
    tracer: Tracer,
    analyticsKey: String,
    predictWithoutCache: suspend (context: String, variables: Map<String, String>) -> R,
): DefaultCache<PromptTaskInput, R, Unit, PromptTaskInput> =
    DefaultCache(
        { it },
        { messages, _ -> messages.map { predictWithoutCache(it.context, it.variables) } },
        analytics,
        tracer,
        analyticsKey,
    )
