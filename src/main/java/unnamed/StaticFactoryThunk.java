/*
 * Returns the result of a parameterless static function chosen by caseId, with no other captured
 * state. Cases 0 to 28 each name one class and function, and any other caseId runs the default
 * branch in SpeechButtonKt. Two instances built with the same caseId therefore behave the same,
 * and invoke passes nothing to the target.
 */
package unnamed;

import androidx.compose.material3.SnackbarHostKt;
import androidx.compose.ui.text.SpanStyleKt;

import de.daldaro.core.mobile.ui.SpeechButtonKt;
import de.daldaro.core.shared.forms.Slot;
import de.daldaro.core.shared.forms.filling.SlotParserConfig;
import de.daldaro.inferenceservice.models.similarity.SimilarityChooseMultipleRequest;
import de.daldaro.inferenceservice.models.similarity.SimilarityChooseMultipleResponse;
import de.daldaro.inferenceservice.models.similarity.SimilarityChooseOneRequest;
import de.daldaro.inferenceservice.models.similarity.SimilarityScoresHugeDictionaryResponse;
import de.daldaro.inferenceservice.models.similarity.SimilarityScoresHugeDictionaryV2Request;
import de.daldaro.inferenceservice.models.similarity.SimilarityScoresRequest;
import de.daldaro.inferenceservice.models.similarity.SimilarityScoresResponse;
import de.daldaro.sdk.api.seniorcare.datamodel.SingleOrMultiDictionaryValue;
import de.daldaro.sdk.api.seniorcare.datamodel.formconfig.SingleOrMultiDictionarySlotConfig;
import de.daldaro.sdk.api.seniorcare.datamodel.sis.Sis;
import de.daldaro.sdk.api.seniorcare.datamodel.sis.SisConfig;
import de.daldaro.sdk.binding.flutter.SimpleSisConfig;

import kotlin.jvm.functions.Function0;

import kotlinx.io.SinksJvmKt;
import kotlinx.io.SourcesJvmKt;

public final class StaticFactoryThunk implements Function0 {
    /**
     * The only state; it is fixed by the constructor, so each instance always calls the same
     * target.
     */
    public final int caseId;

    public StaticFactoryThunk(int caseId) {
        this.caseId = caseId;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // There is no bounds check: 29, negative values and larger values all fall to the default
        // branch.
        switch (this.caseId) {
            case 0:
                return SimilarityChooseMultipleRequest.a();
            case 1:
                return SimilarityChooseMultipleResponse.a();
            case 2:
                return SimilarityChooseOneRequest.a();
            case 3:
                return SimilarityScoresHugeDictionaryResponse.a();
            case 4:
                return SimilarityScoresHugeDictionaryV2Request.a();
            case 5:
                return SimilarityScoresRequest.a();
            case 6:
                return SimilarityScoresResponse.a();
            case 7:
                return SimpleSisConfig.a();
            case 8:
                return SingleOrMultiDictionarySlotConfig.a();
            case 9:
                return SingleOrMultiDictionaryValue.a();
            case 10:
                // Case 10 reaches the nested Multi type, while case 9 uses the outer
                // SingleOrMultiDictionaryValue.
                return SingleOrMultiDictionaryValue.Multi.b();
            case 11:
                // Cases 11 and 12 call different functions on SinksJvmKt, and cases 23 and 24 call
                // SourcesJvmKt's b before a, so each case number maps to one specific function of
                // the shared class.
                return SinksJvmKt.a();
            case 12:
                return SinksJvmKt.b();
            case 13:
                return Sis.a();
            case 14:
                return SisConfig.a();
            case 15:
                return SisConfig.Type.a();
            case 16:
                return Slot.a();
            case 17:
                return Slot.b();
            case 18:
                return Slot.ValueSource.a();
            case 19:
                return SlotParserConfig.a();
            case 20:
                return SlotParserConfig.DateTime.b();
            case 21:
                return SlotParserConfig.Text.b();
            case 22:
                // Cases 22 and 25 reach Compose Material 3 and Compose UI text classes rather than
                // the form and inference model classes.
                return SnackbarHostKt.d();
            case 23:
                return SourcesJvmKt.b();
            case 24:
                return SourcesJvmKt.a();
            case 25:
                return SpanStyleKt.a();
            case 26:
                // Cases 26, 27, 28 and the default all call into SpeechButtonKt, each with a
                // different function.
                return SpeechButtonKt.i();
            case 27:
                return SpeechButtonKt.l();
            case 28:
                return SpeechButtonKt.m();
            default:
                return SpeechButtonKt.f();
        }
    }
}
