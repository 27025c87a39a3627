package de.daldaro.core.shared.modelmanager

/**
 * Each ModelType is built from a string spelled exactly like its property name; keep the two
 * matching when adding or renaming entries.
 */
object DaldaroModelType {
    val VAD = ModelType("VAD")
    val TRANSCRIBE_REMOTE = ModelType("TRANSCRIBE_REMOTE")
    val TRANSCRIBE_REMOTE_FOR_ADAPTIVE_STREAM =
        ModelType("TRANSCRIBE_REMOTE_FOR_ADAPTIVE_STREAM")
    val QA = ModelType("QA")
    val QA_ANONYMIZATION = ModelType("QA_ANONYMIZATION")
    val TOPIC_CLASSIFICATION = ModelType("TOPIC_CLASSIFICATION")
    val PUNCTUATION = ModelType("PUNCTUATION")
    val TRUECASING = ModelType("TRUECASING")
    val SIMILARITY = ModelType("SIMILARITY")
    val WAKEWORD = ModelType("WAKEWORD")
    val NLI = ModelType("NLI")
    val CONTEXTUAL_CLASSIFIER = ModelType("CONTEXTUAL_CLASSIFIER")
    /**
     * Kept alongside its replacement, which is a separate ModelType with its own string, not an
     * alias of this one.
     */
    @Deprecated("deprecated, use LLM_GRAMMAR_CORRECTION_V2_REMOTE instead")
    val LLM_GRAMMAR_CORRECTION_LOCAL = ModelType("LLM_GRAMMAR_CORRECTION_LOCAL")
    val LLM_TEXT_GENERATION = ModelType("LLM_TEXT_GENERATION")
    val LLM_GRAMMAR_CORRECTION_V2_REMOTE = ModelType("LLM_GRAMMAR_CORRECTION_V2_REMOTE")
    val LLM_GROUP_OFFERINGS = ModelType("LLM_GROUP_OFFERINGS")
    val LLM_SIS_CONVERSATION_V2 = ModelType("LLM_SIS_CONVERSATION_V2")
    val LLM_FORM_FILLING = ModelType("LLM_FORM_FILLING")
    val LLM_TOPIC_CLASSIFICATION_REMOTE = ModelType("LLM_TOPIC_CLASSIFICATION_REMOTE")
    val LLM_INCLUSIVE_SPEECH_REMOTE = ModelType("LLM_INCLUSIVE_SPEECH_REMOTE")
    val BACKGROUND_AGENT = ModelType("BACKGROUND_AGENT")
    val CHAT_AGENT = ModelType("CHAT_AGENT")
}
