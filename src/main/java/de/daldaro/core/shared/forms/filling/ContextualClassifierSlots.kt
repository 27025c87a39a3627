/*
 * Builds, for each slot of a form, the flow of its contextual-classifier filling state. Slots with
 * any other strategy get a flow of null. The reranking model sits in a reference owned by the
 * caller, so it is fetched once and reused by later slots and by calls given the same reference.
 * The per-slot map then passes through pullUpFlow.
 */
package de.daldaro.core.shared.forms.filling

import de.daldaro.core.shared.forms.ContextualClassifierFillingStrategy
import de.daldaro.core.shared.forms.FormConfig
import de.daldaro.core.shared.modelmanager.DaldaroModelType
import de.daldaro.core.shared.tracing.Span
import de.daldaro.core.shared.util.pullUpFlow
import de.daldaro.modelinference.contextualclassifier.RerankingModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.flowOf

internal suspend fun FormFilling<*>.contextualClassifierSlots(
    form: FormConfig.Form,
    contextualClassifierModel: Ref.ObjectRef<RerankingModel?>,
    text: List<String>,
    formPrompt: String,
    span: Span,
) = form.slots
    .mapValues { (_, slot) ->
        val strategy = slot.fillingStrategy

        if (strategy is ContextualClassifierFillingStrategy) {
            // Load the model lazily, once, the first time a slot needs it
            if (contextualClassifierModel.element == null) {
                // The cast to a non-null RerankingModel throws if the manager returns anything
                // else, so element is never left null after this line.
                contextualClassifierModel.element = modelManager.getModel(DaldaroModelType.CONTEXTUAL_CLASSIFIER) as RerankingModel
            }
            // Non-null here because either the branch above or an earlier slot assigned it.
            val model = contextualClassifierModel.element!!
            val slotPrompt = slot.prompt

            when (slot) {
                is FormConfig.Form.Slot.MultiDictionary -> {
                    withSlotState {
                        contextualClassifierMultiDictionarySlot(slot, model, text, formPrompt, slotPrompt, strategy)
                    }
                }

                is FormConfig.Form.Slot.Dictionary -> {
                    withSlotState {
                        contextualClassifierDictionarySlot(slot, model, text, formPrompt, slotPrompt, strategy)
                    }
                }

                else -> error("slot $slot can not have ContextualClassifierFillingStrategy")
            }
        } else {
            // Slots with other strategies still get an entry, so the map keeps every slot key.
            flowOf<FormFillingResult.SlotState?>(null)
        }
    }.pullUpFlow()
