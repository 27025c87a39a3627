/*
 * Turns one emission of extra wounds into a stream of wound state pairs. It merges the initial
 * wounds with the emitted list and keeps only the selected resident's wounds, one per wound id,
 * minus those the user excluded. Everything is then emitted from a WoundStateMapFlow over the
 * matchable-wounds cache for that resident. Claimed wounds are removed only from the active
 * standalone list, while the list without that filter is passed on as the matched wounds.
 */
package de.daldaro.core.shared.forms.seniorcare.logic

import de.daldaro.core.shared.forms.promptconfig.PromptConfiguration
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.WoundConfig
import de.daldaro.textprocessing.Language
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant

internal class WoundStateFlatMapFunction(
    private val initialWounds: List<WoundConfig>,
    private val logic: WoundDevelopmentLogic,
    private val now: LocalDateTime,
    private val selectedResidentId: String,
    private val userExcludedForms: List<String>,
    private val woundClaims: Set<String>,
    private val formConfig: SeniorCareFormConfig,
    private val isWoundSpeech: Boolean,
    private val language: Language,
    private val woundDevelopmentPrompts: PromptConfiguration.WoundDevelopment,
) {
    suspend operator fun invoke(
        collector: FlowCollector<Pair<WoundDevelopmentLogic.Communication, WoundDevelopmentLogic.State>>,
        value: List<WoundConfig>
    ) {
        // Initial wounds come first, so distinctBy keeps the initial entry when an emitted wound
        // has the same id. Example: initial [A] and emitted [A', B] for the resident give [A, B].
        val matchabledWounds = (initialWounds + value)
            .filter { it.residentId == selectedResidentId }
            .distinctBy { it.woundId }
            .filter { it.woundId !in userExcludedForms }

        collector.emitAll(WoundStateMapFlow(
            logic.matchableWounds.get(
                ResidentFunctionCacheParams(now.toInstant(TimeZone.currentSystemDefault()), selectedResidentId)
            ),
            matchabledWounds.filter { it.woundId !in woundClaims },
            logic,
            formConfig,
            isWoundSpeech,
            now,
            language,
            woundDevelopmentPrompts,
            initialWounds,
            matchabledWounds
        ))
    }
}
