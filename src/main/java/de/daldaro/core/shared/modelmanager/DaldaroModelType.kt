/*
 * Declares a fixed set of ModelType values in one singleton object. Each value is built from a
 * string key equal to its property name and a type argument naming the model interface linked to
 * it. Several entries share a type argument and are told apart only by their key.
 */
package de.daldaro.core.shared.modelmanager

import de.daldaro.core.shared.nlp.topics.TopicClassificationModel
import de.daldaro.core.shared.speech.asr.CoreASRTranscriber
import de.daldaro.core.shared.speech.handsfree.wakeword.WakewordDetectionModel
import de.daldaro.modelinference.inclusivespeech.InclusiveSpeechModel
import de.daldaro.modelinference.llm.models.LLMGroupOfferingsModel
import de.daldaro.modelinference.punctuation.Punctuation
import de.daldaro.modelinference.qa.QuestionAnswering
import de.daldaro.modelinference.similarity.SimilarityModel
import de.daldaro.modelinference.truecasing.TrueCasing
import de.daldaro.modelinference.llm.models.LLMGrammarCorrectionModel
import de.daldaro.vad.VoiceActivityDetectionModel

object DaldaroModelType {
    val VAD = ModelType<VoiceActivityDetectionModel>("VAD")
    val TRANSCRIBE_REMOTE = ModelType<CoreASRTranscriber>("TRANSCRIBE_REMOTE")
    /**
     * Same CoreASRTranscriber type as TRANSCRIBE_REMOTE; only the key separates the two.
     */
    val TRANSCRIBE_REMOTE_FOR_ADAPTIVE_STREAM =
        ModelType<CoreASRTranscriber>("TRANSCRIBE_REMOTE_FOR_ADAPTIVE_STREAM")
    val QA = ModelType<QuestionAnswering>("QA")
    /**
     * Entries typed Any, like this one, name no specific model interface in their type argument.
     */
    val QA_ANONYMIZATION = ModelType<Any>("QA_ANONYMIZATION")
    val TOPIC_CLASSIFICATION = ModelType<TopicClassificationModel>("TOPIC_CLASSIFICATION")
    val PUNCTUATION = ModelType<Punctuation>("PUNCTUATION")
    val TRUECASING = ModelType<TrueCasing>("TRUECASING")
    val SIMILARITY = ModelType<SimilarityModel>("SIMILARITY")
    val WAKEWORD = ModelType<WakewordDetectionModel>("WAKEWORD")
    val NLI = ModelType<Any>("NLI")
    val CONTEXTUAL_CLASSIFIER = ModelType<Any>("CONTEXTUAL_CLASSIFIER")
    /**
     * Shares LLMGrammarCorrectionModel with LLM_GRAMMAR_CORRECTION_V2_REMOTE, so the two differ
     * only by key.
     */
    @Deprecated("deprecated, use LLM_GRAMMAR_CORRECTION_V2_REMOTE instead")
    val LLM_GRAMMAR_CORRECTION_LOCAL = ModelType<LLMGrammarCorrectionModel>("LLM_GRAMMAR_CORRECTION_LOCAL")
    val LLM_TEXT_GENERATION = ModelType<Any>("LLM_TEXT_GENERATION")
    val LLM_GRAMMAR_CORRECTION_V2_REMOTE = ModelType<LLMGrammarCorrectionModel>("LLM_GRAMMAR_CORRECTION_V2_REMOTE")
    val LLM_GROUP_OFFERINGS = ModelType<LLMGroupOfferingsModel>("LLM_GROUP_OFFERINGS")
    val LLM_SIS_CONVERSATION_V2 = ModelType<Any>("LLM_SIS_CONVERSATION_V2")
    val LLM_FORM_FILLING = ModelType<Any>("LLM_FORM_FILLING")
    /**
     * Same TopicClassificationModel type as TOPIC_CLASSIFICATION, under a separate key.
     */
    val LLM_TOPIC_CLASSIFICATION_REMOTE = ModelType<TopicClassificationModel>("LLM_TOPIC_CLASSIFICATION_REMOTE")
    val LLM_INCLUSIVE_SPEECH_REMOTE = ModelType<InclusiveSpeechModel>("LLM_INCLUSIVE_SPEECH_REMOTE")
    /**
     * The two agent entries are both typed Any and differ only in key.
     */
    val BACKGROUND_AGENT = ModelType<Any>("BACKGROUND_AGENT")
    val CHAT_AGENT = ModelType<Any>("CHAT_AGENT")
}
