/*
 * Wraps another topic classification model and anonymizes the request context before passing the
 * request to it. The topics are copied over unchanged, and the wrapped model's result is returned
 * as is.
 */
package de.daldaro.core.shared.forms.matching

import de.daldaro.anonymization.textanonymizer.anonymizeSingle
import de.daldaro.core.shared.forms.TextAnonymizerFactory
import de.daldaro.core.shared.nlp.topics.TopicClassificationModel
import de.daldaro.modelinference.topics.TopicPredictionRequest

class TopicClassificationWithAnonymization(
  private val decorated: TopicClassificationModel,
  private val anonymizerFactory: TextAnonymizerFactory,
) : TopicClassificationModel {
  override suspend fun predictTopics(predictionRequest: TopicPredictionRequest): Set<String> {
    // Apply anonymization to the given context before sending it to the model.
    val anonymizer = anonymizerFactory.create()
    var request =
      TopicPredictionRequest(
        context = anonymizer.anonymizeSingle(predictionRequest.context),
        topics = predictionRequest.topics,
      )

    // Only the rebuilt request reaches the wrapped model, never the original context.
    return decorated.predictTopics(request)
  }
}
