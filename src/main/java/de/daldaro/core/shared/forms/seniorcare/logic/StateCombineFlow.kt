package de.daldaro.core.shared.forms.seniorcare.logic

import de.daldaro.core.shared.forms.promptconfig.PromptConfiguration
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig
import de.daldaro.textprocessing.Language
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.datetime.LocalDateTime

/**
 * Emits one Communication and State pair per combined update. Every argument except flows stays
 * fixed for the life of this flow.
 */
internal class StateCombineFlow(
    /** The flows to combine */
    val flows: Array<Flow<Any?>>,
    /** Whether an exclusive form is active, passed into the state and the logic calls */
    val exclusiveFormActive: Boolean,
    /** The currently claimed forms, passed into the state */
    val claimedForms: List<PrimitiveFormLogic.ClaimedForm>,
    /** The user's form filters, passed into the state */
    val userFormFilters: Map<FormPartType, UserFilterResult>,
    /** The form logic used to create the primitive form config */
    val logic: PrimitiveFormLogic,
    /** The form config, needed for logic calls */
    val formConfig: SeniorCareFormConfig,
    /** The current time, needed for logic calls */
    val now: LocalDateTime,
    /** The current language, needed for logic calls */
    val language: Language,
    /** The current prompt configuration, needed for logic calls */
    val promptConfiguration: PromptConfiguration
) : Flow<Pair<PrimitiveFormLogic.Communication, PrimitiveFormLogic.State>> {
    /**
     * Each collect starts its own combine, so every collector runs getPrimitiveFormConfig
     * separately.
     */
    override suspend fun collect(
        collector: FlowCollector<Pair<PrimitiveFormLogic.Communication, PrimitiveFormLogic.State>>
    ) {
        // Nothing is emitted until every flow has emitted once. After that, any new value reruns
        // the block with the latest value of each flow.
        combine(*flows) { flows ->
            // We will get a combined array with all 6 items
            val inputCount = flows[0] as Boolean
            // The casts go by position, so flows must hold at least six flows in this order and
            // with these types, or the block throws.
            val inputRelevantSettings = flows[1] as Boolean
            val inputParameterClearing = flows[2] as Boolean
            val inputParameterChecks = flows[3] as Boolean
            // Both Double? values reach getPrimitiveFormConfig unchanged, including null.
            val inputDebugSettings = flows[4] as Double?
            val inputLimitedInsightsDebugMode = flows[5] as Double?

            // Put them into the Communication model of the state
            val communication = PrimitiveFormLogic.Communication(
                inputCount || inputRelevantSettings || inputParameterClearing || inputParameterChecks
            )

            // Put it together with the remaining arguments
            Pair(
                communication,
                PrimitiveFormLogic.State(
                    exclusiveFormActive,
                    claimedForms,
                    userFormFilters,
                    logic.getPrimitiveFormConfig(
                        formConfig,
                        exclusiveFormActive,
                        now,
                        inputDebugSettings,
                        inputLimitedInsightsDebugMode,
                        language,
                        promptConfiguration
                    )
                )

            )
        }.collect(collector)
    }
}
