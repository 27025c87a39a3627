/*
 * Forwards one Communication/State pair to downstream for each cache result of matchable wounds.
 * The lists and settings fixed at construction are reused for every emission; only the cache value
 * and its dirty flag change from one pair to the next. The wound form config is rebuilt through
 * logic.getWoundFormConfig from the new matchable wounds each time. The dirty flag fills the
 * State's isLoadingWounds position and the cache value fills matchableWounds.
 */
package de.daldaro.core.shared.forms.seniorcare.logic

import de.daldaro.core.shared.forms.promptconfig.PromptConfiguration
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.WoundConfig
import de.daldaro.core.shared.util.FunctionCacheFlow
import de.daldaro.textprocessing.Language
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.datetime.LocalDateTime

internal class WoundStateMapCollector(
    private val downstream: FlowCollector<Pair<WoundDevelopmentLogic.Communication, WoundDevelopmentLogic.State>>,
    private val activeStandaloneWounds: List<WoundConfig>,
    private val logic: WoundDevelopmentLogic,
    private val formConfig: SeniorCareFormConfig,
    private val isWoundSpeech: Boolean,
    private val now: LocalDateTime,
    private val language: Language,
    private val woundDevelopmentPrompts: PromptConfiguration.WoundDevelopment,
    private val initialWounds: List<WoundConfig>,
    private val matchedWounds: List<WoundConfig>,
) : FlowCollector<FunctionCacheFlow.Result<List<WoundConfig>>> {
    override suspend fun emit(value: FunctionCacheFlow.Result<List<WoundConfig>>) {
        // A dirty result still emits a full state; downstream sees it through the isLoadingWounds
        // position.
        val isCacheDirty = value.isDirty
        val woundMatches = value.value
        downstream.emit(
            WoundDevelopmentLogic.Communication(isSelectable = activeStandaloneWounds.isNotEmpty()) to WoundDevelopmentLogic.State(
                isWoundSpeech,
                isCacheDirty,
                initialWounds,
                woundMatches,
                matchedWounds,
                activeStandaloneWounds,
                logic.getWoundFormConfig(
                    formConfig,
                    activeStandaloneWounds,
                    isWoundSpeech,
                    woundMatches,
                    now,
                    language,
                    woundDevelopmentPrompts
                )
            )
        )
    }
}
