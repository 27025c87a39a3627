/*
 * Answers one question per request through the remote inference service. Each request becomes its
 * own version-2 QA call carrying the decoded context, the focus point and a single form/slot
 * prompt pair. The calls run concurrently, and each reply is turned into a result whose answers
 * pair text with a range.
 */
package de.daldaro.core.shared.nlp.qa

import de.daldaro.core.shared.util.mapConcurrently
import de.daldaro.inferenceservice.InferenceService
import de.daldaro.inferenceservice.models.ModelSelector
import de.daldaro.inferenceservice.models.qa.QARequestV2
import de.daldaro.modelinference.qa.QAPredictionRequest
import de.daldaro.modelinference.qa.QAPredictionResult
import de.daldaro.modelinference.qa.QAPredictionResultQuestionAnswer
import de.daldaro.modelinference.qa.QuestionAnswering
import de.daldaro.tokenization.PreTokenizer

class QuestionAnsweringInferenceServiceModel(
    private val inferenceService: InferenceService,
    private val modelSelector: ModelSelector,
) : QuestionAnswering {
    override suspend fun predict(
        predictionRequests: List<QAPredictionRequest>
    ): List<QAPredictionResult> =
        predictionRequests.mapConcurrently { predictionRequest ->

            val qaRequest = QARequestV2(
                context = PreTokenizer.decode(predictionRequest.context),
                focusPoint = predictionRequest.focusPoint,
                questions = listOf(
                    QARequestV2.Question(
                        formPrompt = predictionRequest.formPrompt,
                        slotPrompt = predictionRequest.slotPrompt,
                    )
                )
            )

            // single() throws unless the reply holds exactly one entry, which matches the one
            // question placed in the request.
            inferenceService.qaV2Predict(qaRequest, modelSelector).answers.single().let {
                QAPredictionResult(
                    answers = it.answers.zip(it.ranges).map { (answer, range) ->
                        QAPredictionResultQuestionAnswer(
                            text = answer,
                            range = range
                        )
                    }
                )
            }
        }
}
