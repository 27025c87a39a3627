package de.daldaro.sdk

import android.app.Application
import de.daldaro.core.mobile.modelmanager.installLocalModel

/**
 * The vehicle-inspection speech and form-AI models on the device, made by the test: the Emformer hears [utterance]
 * in any audio above a tenth of full scale, [capitalised] is written capitalised, a full stop ends the text; the form
 * AI's models over the utterance's words, the [questionWords] and the full stop the form AI's words end with (see
 * [installFormModels]): a question naming `kilometerstand` gets the context's first number, one naming `topic` no
 * answer.
 */
fun installVehicleInspectionModels(app: Application, utterance: String, capitalised: String, questionWords: List<String>) {
    val words = utterance.split(" ")
    // A hypothesis as the beam search's state holds it, in the layout the SDK's copy of the decoder state expects:
    // (text, score, the loudest audio so far, [[it]], three counters).
    val hypothesis = "Tuple[str, float, Tensor, List[List[Tensor]], int, int, int]"
    val beam = "Tuple[List[$hypothesis], Tensor]"
    installLocalModel(
        app, "de_daldaro-tuev-kfz_emformer", "0.2.1",
        mapOf("model-info.json" to """{"modelType":"asr","modelVersionNumber":1}"""),
        mapOf(
            "model_emformer.script.ptl" to """
                def stream_transcriber(self, chunk: Tensor, state: Optional[Tensor] = None) -> Tuple[Tensor, Tensor]:
                  loudest = torch.cat([chunk.abs(), torch.zeros([1])]).max().unsqueeze(0)
                  return (loudest, loudest)
                def stream_concat_transcriber_outputs(self, outputs: List[Tensor]) -> Tensor:
                  return torch.cat(outputs).max().unsqueeze(0)
                def stream_beam_search(self, output: Tensor, beam_state: Optional[$beam], end_of_stream: bool) -> $beam:
                  loudest = output.float()
                  if beam_state is not None:
                    loudest = torch.max(loudest, beam_state[0][0][2])
                  text = ""
                  if bool(loudest[0] > 0.1):
                    text = "$utterance"
                  return ([(text, 0.0, loudest, [[loudest]], 0, 0, 0)], output)
                def get_hypotheses(self, beam_state: $beam) -> List[$hypothesis]:
                  return beam_state[0]
                def select_hypothesis(self, hypotheses: List[$hypothesis], end_of_stream: bool) -> $hypothesis:
                  return hypotheses[0]
                def postprocess_hypothesis(self, hypothesis: $hypothesis) -> str:
                  return hypothesis[0]
                def get_metadata(self, hypothesis: $hypothesis) -> List[Tuple[str, int, int]]:
                  words: List[Tuple[str, int, int]] = []
                  for word in hypothesis[0].split(" "):
                    if word != "":
                      words.append((word, 1000 + 500 * len(words), 1400 + 500 * len(words)))
                  return words
            """,
        ),
    )
    installTextModels(app, "de_daldaro-tuev-kfz", "0.4.1", words, capitalised)
    installFormModels(
        app, "de_daldaro-tuev-kfz", FormModelVersions("0.2.0", "0.7.0", "0.15.0", null), words + questionWords + "##.",
        listOf("kilometerstand" to 1, "topic" to 0),
    )
}
