/*
 * Adapts the cache result flow into a flow of Communication/State pairs. Each collect subscribes
 * to thisUnsafeTransform and wraps the given collector in a WoundStateMapCollector built from the
 * constructor values, so every upstream result becomes one pair. Nothing runs until collect is
 * called, and each new collection restarts the upstream and builds a fresh collector.
 */
package de.daldaro.core.shared.forms.seniorcare.logic

import de.daldaro.core.shared.forms.promptconfig.PromptConfiguration
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.WoundConfig
import de.daldaro.core.shared.util.FunctionCacheFlow
import de.daldaro.textprocessing.Language
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.datetime.LocalDateTime

internal class WoundStateMapFlow(
    private val thisUnsafeTransform: Flow<FunctionCacheFlow.Result<List<WoundConfig>>>,
    private val activeStandaloneWounds: List<WoundConfig>,
    private val logic: WoundDevelopmentLogic,
    private val formConfig: SeniorCareFormConfig,
    private val isWoundSpeech: Boolean,
    private val now: LocalDateTime,
    private val language: Language,
    private val woundDevelopmentPrompts: PromptConfiguration.WoundDevelopment,
    private val initialWounds: List<WoundConfig>,
    private val matchedWounds: List<WoundConfig>,

    ) : Flow<Pair<WoundDevelopmentLogic.Communication, WoundDevelopmentLogic.State>> {
    /**
     * The upstream is collected directly, so pairs reach the collector in the coroutine that calls
     * collect, one per upstream result, without buffering.
     */
    override suspend fun collect(
        collector: FlowCollector<Pair<WoundDevelopmentLogic.Communication, WoundDevelopmentLogic.State>>
    ) {
        thisUnsafeTransform.collect(
            WoundStateMapCollector(
                collector,
                activeStandaloneWounds,
                logic,
                formConfig,
                isWoundSpeech,
                now,
                language,
                woundDevelopmentPrompts,
                initialWounds,
                matchedWounds
            )
        )
    }
}
