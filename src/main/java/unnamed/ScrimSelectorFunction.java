/*
 * No-argument supplier that returns the result of one of thirty static calls, chosen by the index
 * fixed at construction. Indexes 0 through 28 each map to one call, and any other value, negatives
 * included, uses the last one. The calls come from unrelated libraries and data models and return
 * unrelated types, so a caller must know which index it holds and cast the returned Object to
 * match.
 */
package unnamed;

import androidx.compose.foundation.text.selection.SelectionContainerKt;
import androidx.compose.foundation.text.selection.SelectionRegistrarKt;
import androidx.compose.material3.ScrimKt;
import androidx.compose.material3.SearchBarDefaults;
import androidx.compose.runtime.saveable.SaveableStateHolderKt;
import androidx.compose.runtime.saveable.SaveableStateRegistryKt;
import androidx.savedstate.internal.SavedStateRegistryImpl;
import androidx.window.embedding.SafeActivityEmbeddingComponentProvider;

import de.daldaro.inferenceservice.models.topics.ScoresRequestV1;
import de.daldaro.inferenceservice.models.topics.ScoresResponseV1;
import de.daldaro.sdk.api.seniorcare.datamodel.SeniorCareForm;

import kotlin.jvm.functions.Function0;

public final class ScrimSelectorFunction implements Function0 {
    /**
     * Fixed for the object's lifetime, so each instance always returns the same kind of value.
     */
    public final int index;

    public ScrimSelectorFunction(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return SafeActivityEmbeddingComponentProvider.W();
            case 1:
                return SafeActivityEmbeddingComponentProvider.a0();
            case 2:
                return SaveableStateHolderKt.a();
            case 3:
                return SaveableStateRegistryKt.a();
            case 4:
                return SavedStateRegistryImpl.b();
            case 5:
                // Indexes 5 and 6 return serializers from the score request and response models:
                // one for a set of strings, one for a map from strings to floats.
                return ScoresRequestV1.stringSetSerializer();
            case 6:
                return ScoresResponseV1.stringFloatMapSerializer();
            case 7:
                return ScrimKt.d();
            case 8:
                return ScrimKt.e();
            case 9:
                return SearchBarDefaults.j();
            case 10:
                return SearchBarDefaults.d();
            case 11:
                return SelectionContainerKt.e();
            case 12:
                return SelectionRegistrarKt.a();
            case 13:
                // Two SeniorCareForm classes with the same simple name are used: indexes 13, 16 to
                // 19, 25 and the default use the imported one, while 14, 15, 20 to 24 and 26 to 28
                // name the shared forms class in full; keep the qualification when editing.
                return SeniorCareForm.a();
            case 14:
                return de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm.a();
            case 15:
                return de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm.AdlGGForm.b();
            case 16:
                return SeniorCareForm.Assessment.b();
            case 17:
                return SeniorCareForm.Assessment.Group.a();
            case 18:
                return SeniorCareForm.Assessment.Group.Answer.a();
            case 19:
                return SeniorCareForm.Assessment.Group.Answer.MultiDictionary.b();
            case 20:
                return de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm.AssessmentForm.b();
            case 21:
                return de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm.AssessmentForm.Group.a();
            case 22:
                return de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm.AssessmentForm.Group.AnswerState.a();
            case 23:
                return de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm.AssessmentForm.Result.RetryableError.a();
            case 24:
                return de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm.AssessmentForm.Result.Success.a();
            case 25:
                return SeniorCareForm.CareReport.b();
            case 26:
                return de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm.CareReportForm.b();
            case 27:
                return de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm.CareReportForm.CategorySlot.a();
            case 28:
                return de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm.CareReportForm.TextSlot.Result.a();
            // Reached for any index outside 0 to 28.
            default:
                return SeniorCareForm.Fingertest.b();
        }
    }
}
