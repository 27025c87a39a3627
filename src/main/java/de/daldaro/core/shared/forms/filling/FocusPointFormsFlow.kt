/*
 * Fills every configured form once per focus point by running question-answering, similarity and
 * contextual-classifier slot flows side by side for each non-null focus point, then merging their
 * partial slot maps with those from a caller-defined additional flow. Each form's per-focus-point
 * flows are folded into one flow, and the map of forms into a single flow, before
 * combineFillingResults hands each form instance result to the merge lambda together with the
 * additional result and its focus point. Models, the language and the classifier holder are set up
 * once and shared by all forms and focus points.
 */
package de.daldaro.core.shared.forms.filling

import de.daldaro.core.shared.deviceproperties.getModelTypeForFormFilling
import de.daldaro.core.shared.deviceproperties.language
import de.daldaro.core.shared.forms.FormConfig
import de.daldaro.core.shared.forms.FormId
import de.daldaro.core.shared.forms.SlotId
import de.daldaro.core.shared.modelmanager.DaldaroModelType
import de.daldaro.core.shared.tracing.flowWithSpan
import de.daldaro.core.shared.util.filterValuesNotNull
import de.daldaro.core.shared.util.pullUpFlow
import de.daldaro.modelinference.contextualclassifier.RerankingModel
import de.daldaro.modelinference.focuspoint.FocusPoint
import de.daldaro.modelinference.qa.QuestionAnswering
import de.daldaro.modelinference.similarity.SimilarityModel
import de.daldaro.textprocessing.toLanguage

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.datetime.LocalDateTime

@Suppress("LocalVariableName", "NestedBlockDepth")
internal suspend fun <E> FlowCollector<FormFillingResult?>.fillFormsWithFocusPoints(
    filling: FormFilling<E>,
    text: List<String>,
    formConfig: FormConfig,
    focusPoints: Map<FormId, List<FocusPoint?>>,
    now: LocalDateTime,
    externalState: E
) {
    // Model type and language are read once from the device properties and reused for every form
    // and focus point.
    val qaModelType = filling.devicePropertiesManager.getModelTypeForFormFilling()
    val language =
        filling.devicePropertiesManager.language.toLanguage()

    // The cast throws ClassCastException if the model manager returns a different model kind for
    // the type asked for.
    val qa = filling.modelManager.getModel(qaModelType) as QuestionAnswering
    // The similarity model is fetched once and shared by every similaritySlots call.
    val sim = filling.modelManager.getModel(DaldaroModelType.SIMILARITY)
    // This one mutable holder is passed to every contextualClassifierSlots call, so whatever is
    // stored in it is seen across all forms and focus points.
    val contextualClassifiers = Ref.ObjectRef<RerankingModel?>()
    // The additional flow gets the full inputs, including the focus points of every form.
    val additionalFlow = filling.additionalFilling(text, formConfig, focusPoints, now, externalState)
    // Inside this lambda, formConfig is shadowed by the per-form config, so the calls below see
    // only that form's slots and prompt.
    val formResults = formConfig.forms.mapValues { (formId, formConfig) ->
        @Suppress("LocalVariableName")
        val formId_ = formId.value
        // A form missing from focusPoints fails with IllegalStateException, while an empty list
        // just yields no flows for that form.
        val focusPointsForForm = focusPoints[formId] ?: error("No focus points for form ${formId}")
        // The list index is kept only to tag the tracing spans with focusPointIndex.
        focusPointsForForm.mapIndexed<FocusPoint?, Flow<Triple<Map<SlotId, FormFillingResult.SlotState.Result?>, Map<SlotId, FormFillingResult.SlotState?>, Map<SlotId, FormFillingResult.SlotState?>>?>> { focusPointIdx, focusPoint: FocusPoint? ->
            if (focusPoint == null) {
                // A null focus point yields a single null; if that null reaches the merge lambda,
                // the elvis on formInstanceResult raises an error.
                flowOf(null)
            } else {
                if (text.isEmpty()) {
                    // With no text, no model is run and the three maps are empty, so that form
                    // instance only gets slots supplied by the additional flow.
                    flowOf(Triple(emptyMap(), emptyMap(), emptyMap()))
                }
                else {
                    val prompt = formConfig.prompt
                    // combine emits once all three flows have emitted, then again whenever any of
                    // them emits, pairing it with the latest values of the other two.
                    combine(
                        filling.tracer.flowWithSpan(
                            "FormFilling.qaSlots",
                            configureSpan = {
                                setAttribute("formId", formId_)
                                setAttribute("focusPointIndex", focusPointIdx)
                            }
                        ) {
                            qaSlotsFlow(
                                formConfig,
                                qa,
                                prompt,
                                text,
                                focusPoint,
                                now,
                                language,
                            )
                        },
                        filling.tracer.flowWithSpan(
                            "FormFilling.similaritySlots",
                            configureSpan = {
                                setAttribute("formId", formId_)
                                setAttribute("focusPointIndex", focusPointIdx)
                            }
                        ) {
                            it.similaritySlots(
                                formConfig,
                                filling,
                                sim,
                                text,
                                prompt,
                                focusPoint,
                            )
                        },
                        filling.tracer.flowWithSpan(
                            "FormFilling.contextualClassifierSlots",
                            configureSpan = {
                                setAttribute("formId", formId_)
                                setAttribute("focusPointIndex", focusPointIdx)
                            }
                        ) {
                            filling.contextualClassifierSlots(
                                formConfig,
                                contextualClassifiers,
                                text,
                                prompt,
                                it,
                            )
                        },
                        { qaResult, similarityResult, contextualClassifierResult ->
                            Triple(
                                qaResult,
                                similarityResult,
                                contextualClassifierResult,
                            )
                        }
                    )
                }
            }
        }
    }.mapValues { (_, value) ->
        value.pullUpFlow()
    }
    // Folds the map of per-form flows into one flow, so a new emission from any form produces a
    // new value.
    val resultsFlow = formResults.pullUpFlow()

    combineFillingResults(
        additionalFlow,
        resultsFlow,
        focusPoints
    ) { additionalResult, formInstanceResult, focusPoint ->
        val (qaResult, similarityResult, contextualClassifierResult) =
            formInstanceResult ?: error("No form instance result for $focusPoint")
        // A missing additional result counts as no slots.
        val additional = additionalResult ?: emptyMap()
        // Slot ids are the union of all four sources, and each slot may be filled by at most one
        // of them.
        val slots = (additional.keys + qaResult.keys + similarityResult.keys + contextualClassifierResult.keys)
            .associateWith { slotId ->
                val results = listOfNotNull(
                    qaResult[slotId],
                    similarityResult[slotId],
                    contextualClassifierResult[slotId],
                    additional[slotId],
                )
                // For example, if both question answering and similarity give a value for the same
                // slot, this throws IllegalStateException; null entries are dropped by
                // listOfNotNull first and don't count.
                check(results.size <= 1) { "Multiple results for slot $slotId" }
                results.singleOrNull()
            }
        // Slots for which no source gave a result are left out of the form.
        FormFillingResult.Form(slots.filterValuesNotNull(), focusPoint)
    }.collect {
        // Each merged form is wrapped and sent to the receiving collector.
        emit(FormFillingResult(it))
    }
}
