package de.daldaro.sdk

import android.app.Application
import de.daldaro.core.mobile.modelmanager.installLocalModel
import de.daldaro.core.mobile.modelmanager.vocabulary

/** The senior-care speech models on the device, made by the test: an utterance, its casing and its full stop. */
fun installSeniorCareSpeechModels(app: Application, utterance: String, capitalised: String) {
    val words = utterance.split(" ")
    installLocalModel(
        app, "de_daldaro-senior-care_aligner-encoder", "0.2.0",
        mapOf(
            "model-info.json" to """{"modelType":"aligner-encoder","modelVersionNumber":2}""",
            "config.json" to """{"asr":{"beamWidth":null},"entities":{"supported":true,"required":false,"method":"x","tokenizer":{"maxLength":16,"lowercase":true}}}""",
            "vocab.txt" to vocabulary(*words.toTypedArray()),
        ),
        // hears the utterance in any audio above a tenth of full scale
        mapOf(
            "model_aligner-encoder.script.ptl" to """
                def compute_names_encodings(self, input_ids: Tensor, attention_mask: Tensor) -> Tuple[Tensor, Tensor]:
                  return (input_ids.float(), attention_mask.sum(1))
                def transcribe(self, audio: Tensor, names: Tensor, names_lengths: Tensor, beam_width: Optional[int] = None) -> Tuple[Tensor, Tensor]:
                  return (audio.abs().max().unsqueeze(0), names_lengths)
                def get_hypotheses(self, state: Tuple[Tensor, Tensor]) -> List[Tensor]:
                  return [state[0]]
                def postprocess_hypothesis(self, hypothesis: Tensor) -> str:
                  if bool(hypothesis[0] > 0.1):
                    return "$utterance"
                  return ""
            """,
        ),
    )
    installTextModels(app, "de_daldaro-senior-care", "0.4.1", words, capitalised)
}

/** The text models of an industry ([prefix] of the model names) on the device, made by the test: [capitalised] of the
 * [words] written capitalised, a full stop at the end. */
fun installTextModels(app: Application, prefix: String, version: String, words: List<String>, capitalised: String) {
    val vocab = vocabulary(*words.toTypedArray())
    // the uppercase label for the word that is written capitalised (its id: 4 special tokens before the words)
    installLocalModel(
        app, "${prefix}_truecasing", version,
        mapOf(
            "model-info.json" to """{"modelType":"truecasing","modelVersionNumber":1}""",
            "config.json" to """{"lowercase":true,"max_length":64,"labels":["lowercase","uppercase"]}""",
            "vocab.txt" to vocab,
        ),
        mapOf(
            "model_truecasing.script.ptl" to """
                def forward(self, inputs: Dict[str, Tensor]) -> Tensor:
                  upper = (inputs["input_ids"] == ${4 + words.indexOf(capitalised)}).float()
                  return torch.stack([1.0 - upper, upper], 2)
            """,
        ),
    )
    // a full stop after the last word piece before [SEP]
    installLocalModel(
        app, "${prefix}_punctuation", version,
        mapOf("config.json" to """{"max_length":64,"labels":["NONE","."]}""", "vocab.txt" to vocab),
        mapOf(
            "model_punctuation.script.ptl" to """
                def forward(self, input_ids: Tensor, type_ids: Tensor, attention_mask: Tensor) -> Tensor:
                  end = (torch.roll(input_ids, -1, 1) == 3).float()
                  return torch.stack([1.0 - end, end], 2)
            """,
        ),
    )
}

/**
 * The senior-care form AI's models on the device, made by the test over the vocabulary [words] (see
 * [installFormModels]): a question naming the systole or the pulse gets the context's first number, the diastole its
 * second, the report the words after the last number; the remote form filling by its configuration only.
 */
fun installSeniorCareFormModels(app: Application, words: List<String>) =
    installFormModels(
        app, "de_daldaro-senior-care", FormModelVersions("0.2.0", "0.10.0", "0.7.0", "0.1.0"), words,
        listOf("systole" to 1, "diastole" to 2, "bericht" to 3, "puls" to 1),
    )

/**
 * The senior-care models that the SDK's model configuration names beside the speech and form models, as downloads
 * without files: with them no model update is required, and the speech button's model gate lets the user through.
 */
fun installTheOtherSeniorCareModels(app: Application) = listOf(
    "de_daldaro-senior-care_contextual-classifier" to "0.2.0", "de_daldaro-industry-agnostic_vad" to "0.1.0",
    "de_daldaro-industry-agnostic_wakeword" to "0.2.0", "de_daldaro-senior-care_emformer-clap" to "0.2.0",
    "de_daldaro-senior-care_whisper-mobile" to "0.4.0", "de_daldaro-senior-care_remote-group-offering-extract" to "0.1.0",
    "de_daldaro-senior-care_remote-sis-extract-dynamic" to "0.2.1",
).forEach { (name, version) -> installLocalModel(app, name, version, emptyMap(), emptyMap()) }

/**
 * The models that the SDK's hospital model configuration names, as downloads without files: with them no model update
 * is required, and the hospital speech button's model gate lets the user through.
 */
fun installHospitalModels(app: Application) = listOf(
    "de_daldaro-senior-care_punctuation" to "0.4.1", "de_daldaro-senior-care_truecasing" to "0.4.1",
    "de_daldaro-senior-care_qa" to "0.9.0", "de_daldaro-senior-care_topic-classification" to "0.2.0",
    "de_daldaro-senior-care_similarity" to "0.6.0", "de_daldaro-senior-care_emformer-clap" to "0.2.0",
    "de_daldaro-industry-agnostic_vad" to "0.1.0", "de_daldaro-hospital_llm-form-filling" to "0.2.0",
    "de_daldaro-industry-agnostic_whisper-medium-fast" to "0.3.0",
).forEach { (name, version) -> installLocalModel(app, name, version, emptyMap(), emptyMap()) }

/** The versions of an industry's form-AI models; no remote form filling without [llmFormFilling]. */
data class FormModelVersions(val topics: String, val qa: String, val similarity: String, val llmFormFilling: String?)

/**
 * An industry's form-AI models ([prefix] of the model names) on the device, made by the test over the vocabulary
 * [words]: topics and similarity by a bag-of-words cosine; QA by IOB tags (0 O, 1 B, 2 I) for each question (type id
 * 0) over the context (type id 1). A question's kind is set by the words of [questionKinds] in it, the last one
 * counting: kind k in 1..2 gets the context's k-th number, 3 the words after the last number, 0 no answer.
 */
fun installFormModels(
    app: Application,
    prefix: String,
    versions: FormModelVersions,
    words: List<String>,
    questionKinds: List<Pair<String, Int>>,
) {
    val vocab = vocabulary(*words.toTypedArray())
    val size = words.size + 4
    // the id of a word (four special tokens come first), -1 for one not in the vocabulary
    fun id(word: String) = words.indexOf(word).let { if (it < 0) -1 else it + 4 }
    val kinds = questionKinds.joinToString(", ", "{", "}") { (word, kind) -> "${id(word)}: $kind" }
    val numbers = words.filter { word -> word.all { it.isDigit() } }.joinToString(", ") { "${id(it)}" }
    // the counts of the words (not of the special tokens)
    val bagOfWords = "torch.zeros([input_ids.size(0), $size]).scatter_add_(1, input_ids, (input_ids >= 4).float() * attention_mask.float())"
    installLocalModel(
        app, "${prefix}_topic-classification", versions.topics,
        mapOf(
            "model-info.json" to """{"modelVersionNumber":1,"modelType":"topic-classification"}""",
            "config.json" to """{"lowercase":true,"max_length":64,"needs_attention_mask":true,"hidden_size":$size,"topics_lowercase":true,"topics_threshold":0.3,"topics_type_id":0}""",
            "vocab.txt" to vocab,
            "encodings.bin" to "",
            "encodings.txt" to "",
        ),
        mapOf(
            "model_topic-classification.script.ptl" to """
                def encode(self, input_ids: Tensor, type_ids: Tensor, attention_mask: Tensor) -> Tensor:
                  counts = $bagOfWords
                  return counts / counts.norm(2, 1, True).clamp_min(1e-6)
                def similarity(self, context: Tensor, topics: Tensor) -> Tensor:
                  return (topics * context).sum(1)
            """,
        ),
    )
    installLocalModel(
        app, "${prefix}_qa", versions.qa,
        mapOf(
            "model-info.json" to """{"modelVersionNumber":3,"modelType":"qa"}""",
            "config.json" to """{"maxQuestions":2,"maxLength":64,"lowercaseContext":true,"lowercaseQuestions":true}""",
            "vocab.txt" to vocab,
        ),
        mapOf(
            "model_qa.script.ptl" to """
                def forward(self, inputs: Dict[str, Tensor]) -> Tensor:
                  ids = inputs["input_ids"]
                  types = inputs["type_ids"]
                  n = ids.size(1)
                  numbers: List[int] = [$numbers]
                  kinds: Dict[int, int] = $kinds
                  kind: List[int] = []
                  last_number = -1
                  for i in range(n):
                    token = int(ids[0, i])
                    if int(types[0, i]) == 0:
                      if token == 3:
                        kind.append(0)
                      elif len(kind) > 0 and token in kinds:
                        kind[len(kind) - 1] = kinds[token]
                    elif token in numbers:
                      last_number = i
                  questions = len(kind) - 1
                  tags = torch.zeros([1, questions, n], dtype=4)  # 4: int64
                  for k in range(questions):
                    found = 0
                    for i in range(n):
                      token = int(ids[0, i])
                      if int(types[0, i]) == 1 and token != 3:
                        if kind[k] == 3:
                          if last_number >= 0 and i > last_number:
                            tags[0, k, i] = 1 if found == 0 else 2
                            found += 1
                        elif token in numbers:
                          found += 1
                          if found == kind[k]:
                            tags[0, k, i] = 1
                  return tags
            """,
        ),
    )
    installLocalModel(
        app, "${prefix}_similarity", versions.similarity,
        mapOf(
            "model-info.json" to """{"modelVersionNumber":4,"modelType":"similarity"}""",
            "config.json" to """{"max_length":64,"lowercase":true,"embedding_size":$size,"encoder_type":"bag-of-words","threshold":0.5}""",
            "huge-dictionary-options-config.json" to """{"options":{}}""",
            "vocab.txt" to vocab,
            "encodings.bin" to "",
            "encodings.txt" to "",
        ),
        mapOf(
            "model_encoder.script.ptl" to """
                def forward(self, inputs: Dict[str, Tensor]) -> Tensor:
                  input_ids = inputs["input_ids"]
                  attention_mask = inputs["attention_mask"]
                  counts = $bagOfWords
                  return counts / counts.norm(2, 1, True).clamp_min(1e-6)
            """,
            "model_similarity.script.ptl" to """
                def forward(self, a: Tensor, b: Tensor) -> Tensor:
                  return (a * b).sum(-1)
            """,
        ),
    )
    val llmFormFilling = versions.llmFormFilling ?: return
    installLocalModel(
        app, "${prefix}_llm-form-filling", llmFormFilling,
        mapOf(
            "model-info.json" to """{"modelVersionNumber":1,"modelType":"remote-llm-tasks"}""",
            "config.json" to """{"modelIdentifier":{"name":"x","version":"1"},"tasks":{}}""",
        ),
        emptyMap(),
    )
}
