/*
 * Decides which forms of a config a text belongs to and where in the text each matched form
 * applies. matchForms sends the prompts of forms with model matching enabled as topics to a topic
 * classification model, which is chosen by device language and a device property, and maps the
 * predicted topics back to form ids. findPositionalFocusPoints then asks a question answering
 * model for answer ranges, with one request per matched form that supports multiple instances, and
 * turns those ranges into positional focus points or a default. match wraps the focus points as
 * model-sourced results for every form of the config.
 */
package de.daldaro.core.shared.forms

import de.daldaro.core.shared.deviceproperties.getModelTypeForFocusPoints
import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import de.daldaro.core.shared.deviceproperties.language
import de.daldaro.core.shared.deviceproperties.getBooleanDeviceProperty
import de.daldaro.core.shared.modelmanager.ModelManager
import de.daldaro.core.shared.modelmanager.DaldaroModelType
import de.daldaro.core.shared.nlp.topics.TopicClassificationModel
import de.daldaro.core.shared.tracing.Tracer
import de.daldaro.core.shared.tracing.withSpan
import de.daldaro.modelinference.focuspoint.FocusPoint
import de.daldaro.modelinference.qa.QAPredictionRequest
import de.daldaro.modelinference.qa.QuestionAnswering
import de.daldaro.modelinference.topics.TopicPredictionRequest
import de.daldaro.textprocessing.Language
import de.daldaro.textprocessing.isGermanVariant
import de.daldaro.textprocessing.toLanguage

class FormMatching(
  private val devicePropertiesManager: DevicePropertiesManager,
  private val modelManager: ModelManager,
  private val tracer: Tracer,
) {
  /**
   * Every id in matchedFormIds gets an entry; a form without multiple-instance support, or whose
   * answer list is empty, gets only defaultFocusPoint.
   */
  suspend fun findPositionalFocusPoints(
    text: List<String>,
    formConfig: FormConfig,
    matchedFormIds: Set<FormId>,
    defaultFocusPoint: FocusPoint,
  ): Map<FormId, List<FocusPoint>> {
    val supportedFormIds =
      formConfig.forms.filter { it.key in matchedFormIds && it.value.supportsMultipleInstances }
    // The requests share one context and the slot prompt and differ only by form prompt; their
    // order follows the iteration order of supportedFormIds, which the zip below relies on.
    val requests = supportedFormIds
      .map { entry ->
        QAPredictionRequest(
          context = text,
          slotPrompt = "Topic",
          formPrompt = entry.value.prompt,
        )
      }
    val modelManagerModelType = devicePropertiesManager.getModelTypeForFocusPoints()
    val model = modelManager.getModel(modelManagerModelType) as QuestionAnswering
    val responses = tracer.withSpan(
      name = "findFocusPoints",
      configureSpan = {
        setAttribute("formIds", supportedFormIds.keys.map { id -> id.value })
        setAttribute("prompts", supportedFormIds.map { entry -> entry.value.prompt })
      },
    ) { model.predict(requests) }
    // Responses are paired with form ids by position, so they must come back in request order; if
    // there are fewer responses than ids, zip drops the extra ids and those forms fall back to the
    // default.
    val idToAnswer = supportedFormIds.keys.zip(responses).toMap()
    return matchedFormIds.associateWith {
      val answer = idToAnswer[it]
      if (answer != null && answer.answers.isNotEmpty()) {
        // Sorting by start puts focus points in text order, so answer ranges (7, 9) and (2, 4)
        // become points starting at 2 and then at 7.
        answer.answers.sortedBy { answer -> answer.range.first }.map {
          FocusPoint(
            positional = FocusPoint.Positional(
              start = it.range.first,
              end = it.range.second,
            ),
            semantic = FocusPoint.Semantic(emptyMap()),
          )
        }
      } else {
        listOf(defaultFocusPoint)
      }
    }
  }

  suspend fun matchForms(
    text: String,
    formConfig: FormConfig,
  ): Set<FormId> {
    val formsWithMatchingEnabled = formConfig.forms.filter { it.value.isModelMatchingEnabled }

    // With no enabled form, no model is loaded or called.
    if (formsWithMatchingEnabled.isEmpty()) return setOf()

    val formsPrompts = formsWithMatchingEnabled.mapValues { it.value.prompt }
    // If two forms share a prompt, the later entry overwrites the earlier one, so only that later
    // form can be matched for the prompt.
    val promptToFormId = formsPrompts.entries.associate { (id, prompt) -> prompt to id }

    // The set drops duplicate prompts before they are sent as topics.
    val topics = formsPrompts.values.toSet()
    val topicClassificationModel = getTopicClassificationModel()
    val result = tracer.withSpan(
      name = "findTopics",
      configureSpan = { setAttribute("topics", topics.toList()) },
    ) {
      topicClassificationModel.predictTopics(
        TopicPredictionRequest(context = text, topics = topics),
      )
    }

    // getValue throws if the model returns a topic that is not one of the sent prompts.
    return result.map { promptToFormId.getValue(it) }.toSet()
  }

  /**
   * Matches the forms of the config against the text, then predicts the positional focus points
   * of the matched forms. The text is split into tokens at spaces, as the form AI does.
   */
  suspend fun predictFormFocusPoints(
    formConfig: FormConfig,
    text: String,
  ): Map<FormId, List<FocusPoint>> {
    val matchedFormIds = matchForms(text, formConfig)
    return findPositionalFocusPoints(
      text = text.split(" "),
      formConfig = formConfig,
      matchedFormIds = matchedFormIds,
      defaultFocusPoint = defaultFocusPoint,
    )
  }

  /**
   * Every form of the config gets one model match per predicted focus point; a form without
   * predictions gets an empty list.
   */
  fun match(
    formConfig: FormConfig,
    modelPredictedFormFocusPoints: Map<FormId, List<FocusPoint>>,
  ): Map<FormId, List<FormMatchingResult>> =
    formConfig.forms.mapValues { (id, _) ->
      (modelPredictedFormFocusPoints[id] ?: emptyList()).map { focusPoint ->
        FormMatchingResult(FormMatchingResult.Result.Match(focusPoint), Form.Source.MODEL)
      }
    }

  private suspend fun getTopicClassificationModel(): TopicClassificationModel {
    val language = devicePropertiesManager.language.toLanguage()
    // German variants, French and English may use the local model; every other language is sent to
    // the remote LLM model.
    val isGermanOrOthers = language.isGermanVariant() || language == Language.FR || language == Language.EN
    return if (!isGermanOrOthers) {
      modelManager.getModel(DaldaroModelType.LLM_TOPIC_CLASSIFICATION_REMOTE)
    } else {
      val llmTopicClassification = devicePropertiesManager.getBooleanDeviceProperty(
        "LLM_TOPIC_CLASSIFICATION_REMOTE_ENABLED",
        false,
      )
      // The property defaults to false, so these languages use the local model unless the remote
      // one is switched on.
      if (llmTopicClassification) {
        modelManager.getModel(DaldaroModelType.LLM_TOPIC_CLASSIFICATION_REMOTE)
      } else {
        modelManager.getModel(DaldaroModelType.TOPIC_CLASSIFICATION)
      }
    }
  }
}
