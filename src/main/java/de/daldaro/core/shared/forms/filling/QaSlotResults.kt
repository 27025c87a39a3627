/*
 * Runs one batched QA prediction for the QA-filled slots and emits into the given collector. Each
 * answer is matched back to its slot through the (form prompt, slot prompt) pair used as the
 * question.
 */
package de.daldaro.core.shared.forms.filling

import de.daldaro.core.shared.forms.FormConfig
import de.daldaro.core.shared.forms.QAFillingStrategy
import de.daldaro.core.shared.forms.SlotId
import de.daldaro.modelinference.focuspoint.FocusPoint
import de.daldaro.modelinference.focuspoint.toLegacyFocusPointString
import de.daldaro.modelinference.qa.QAPredictionRequest
import de.daldaro.modelinference.qa.QuestionAnswering
import de.daldaro.textprocessing.Language

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.datetime.LocalDateTime

/**
 * Emits a thinking state for every QA-filled slot, then the processed answers for all slots of the form
 * (`null` for slots that are not QA-filled or got no answer).
 */
internal suspend fun qaSlotResults(
    form: FormConfig.Form,
    qaModel: QuestionAnswering,
    formPrompt: String,
    text: List<String>,
    focusPoint: FocusPoint,
    now: LocalDateTime,
    language: Language,
    collector: FlowCollector<Map<SlotId, FormFillingResult.SlotState.Result?>>,
) {
    val qaSlots = form.slots.filterValues { it.fillingStrategy == QAFillingStrategy }

    collector.emit(qaSlots.mapValues { FormFillingResult.SlotState.Result(null, isFilling = true) })

    // zip below pairs by position, so answers line up with slots only if predict returns
    // predictions in request order; any surplus on either side is dropped.
    val predictionRequests = qaSlots.map { (_, slot) -> formPrompt to slot.prompt }
    val predictions = qaModel.predict(
        predictionRequests.map { (prompt, input) ->
            QAPredictionRequest(
                text,
                prompt,
                input,
                focusPoint.toLegacyFocusPointString(text),
            )
        },
    )

    // Two QA slots with the same prompt share one key, and the later prediction overwrites the
    // earlier.
    val questionToAnswer = predictionRequests.zip(predictions).associate { (questionTuple, prediction) ->
        val answer = prediction.answers.firstOrNull()?.text
        questionTuple to answer
    }

    val result = form.slots.mapValues { (slotId, slot) ->
        if (qaSlots.containsKey(slotId)) {
            (
                formPrompt to slot.prompt
            ).let { questionTuple ->
                questionToAnswer.getValue(questionTuple)
            }
        } else {
            // A null answer skips processTextValue and leaves the slot null.
            null
        }?.let { answer ->
            FormFillingResult.SlotState.Result(processTextValue(answer, slot, now, language), isFilling = false)
        }
    }

    collector.emit(result)
}
