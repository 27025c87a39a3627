package de.daldaro.core.shared.data.form

/**
 * Label namespace for all raw form entries.
 */
const val rawFormEntriesNamespaceV2 = "raw-form-entries-v2"

/**
 * Label namespace for all raw form entries.
 */
const val rawFormEntriesNamespace = "raw-form-entries"

/**
 * The namespace for all form session related labels.
 */
const val formSessionNamespace = "form-session"

/**
 * A label which contains a reference back to the form session which created this
 * audio raw.
 */
const val formSessionIdLabel = "$formSessionNamespace/id"

/**
 * The source from where the form session was started, e.g. speech-modal or handsfree.
 */
const val formSessionSourceLabel = "$formSessionNamespace/source"

/**
 * A label which indicates a form session created from the speech modal.
 */
const val formSessionSpeechModalSource = "speech-modal"

/**
 * A label which indicates a form session created from the handsfree view.
 */
const val formSessionHandsfreeSource = "handsfree"

/**
 * A label which indicates the user reported an speech-ui that he couldn't find.
 */
const val formEntryUnmatchedMeasureLabel = "$formSessionNamespace/speech-ui-unmatched-measure"

/**
 * A label which indicates that the user reporter an error in the AI processsing.
 */
const val formEntryUserReportedAIErrorLabel = "$formSessionNamespace/user-reported-ai-error"

/**
 * A label which indicates that the user reported an error in the AI processing
 * wrt the name.
 */
const val fromEntryUserReportedAINameErrorLabel = "$formEntryUserReportedAIErrorLabel/wrong-name"

/**
 * Returns a map containing the label for a given form session id.
 */
fun getFormSessionIdLabel(formSessionId: String) = mapOf(formSessionIdLabel to formSessionId)

/**
 * This namespace indicates that the object is related to the raw form entry ai/topic classification
 * pipeline.
 */
const val topicClassificationSourcesLabelV2 = "$rawFormEntriesNamespaceV2/topic-classification/sources"

/**
 * This namespace indicates that the object is related to the raw form entry ai/topic classification
 * pipeline.
 */
const val topicClassificationResultsLabelV2 = "$rawFormEntriesNamespaceV2/topic-classification/results"

/**
 * This namespace indicates that the object is related to the raw form entry ai/topic classification
 * pipeline.
 */
const val topicClassificationSourcesLabel = "$rawFormEntriesNamespace/topic-classification/sources"

/**
 * This namespace indicates that the object is related to the raw form entry ai/topic classification
 * pipeline.
 */
const val topicClassificationResultsLabel = "$rawFormEntriesNamespace/topic-classification/results"

/**
 * This namespace indicates that the object is related to the raw form entry ai/topic classification
 * pipeline.
 */
const val focusPointsLabelsV2 = "$rawFormEntriesNamespaceV2/focus-points"

/**
 * V2 - This namespace indicates that the object is related to the raw form entry ai/topic classification
 * labels related to the instances of the form.
 */
const val instanceIncludeExcludeLabelV2 = "$rawFormEntriesNamespaceV2/instances/include-exclude"

/**
 * V2 - This namespace indicates that the object is related to the raw form entry ai/topic classification
 * labels related to the sources of the form instances.
 */
const val instanceSourcesLabelV2 = "$rawFormEntriesNamespaceV2/instances/sources"

/**
 * V2 - This namespace indicates that the object is related to the raw form entry ai/topic classification
 * labels related to the instances focus points.
 */
const val instanceFocusPointsLabelV2 = "$rawFormEntriesNamespaceV2/instances/focus-points-v2"

/**
 * V2 - This namespace indicates that the object is related to the raw form entry ai that indicates
 * that the raw is processing the form filling.
 */
const val formFillingRunningLabelV2 = "$rawFormEntriesNamespaceV2/form-filling-running"

/**
 * V2 - This namespace indicates that the object is related to the raw form entry ai that indicates
 * that the raw is processing the form matching.
 */
const val formMatchingRunningLabelV2 = "$rawFormEntriesNamespaceV2/form-matching-running"

/**
 * This namespace indicates that the object is related to the AI model predictions
 * for generating the form entry.
 */
const val formAIModelsLabel = "$rawFormEntriesNamespaceV2/form-ai-models"

/**
 * V2 - This namespace indicates that the object is related to the raw form entry ai that indicates
 * the focus points of the model predictions.
 */
const val modelPredictedFocusPointsLabelV2 = "$rawFormEntriesNamespaceV2/focus-points-v2/model-predictions"
