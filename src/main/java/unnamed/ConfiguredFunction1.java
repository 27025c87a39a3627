/*
 * Wraps a string key and a callback into a one-argument Kotlin function whose behaviour is fixed
 * by an integer mode given at construction. Each invoke casts its argument to the type the chosen
 * branch needs and forwards it, together with the key and callback, to one static helper, whose
 * result it returns. Modes 0 to 10 each pick their own helper, and any other mode goes to
 * WoundParametersKt.onSingleSelectChanged.
 */
package unnamed;

import androidx.compose.foundation.text.KeyboardActionScope;
import androidx.compose.material3.SearchBarDefaults;

import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.AssessmentFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.wound.components.WoundParametersKt;

import io.ktor.client.request.HttpRequestBuilder;

import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class ConfiguredFunction1 implements Function1 {

    /**
     * Set once in the constructor; any value outside 0 to 10, negatives included, takes the
     * default branch.
     */
    public final int mode;

    public final String key;

    public final Function1 callback;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.mode;
        Function1 function1 = this.callback;
        String str = this.key;
        // An argument of the wrong type for the mode throws ClassCastException; modes 0 and 1 also
        // unbox the Boolean, so a null argument there throws NullPointerException.
        switch (i) {
            case 0:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                return AssessmentFormCardKt.sectionCollapseUpdate(str, booleanValue, function1);
            case 1:
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.AssessmentFormCardKt.completionUpdate(str, booleanValue2, function1);
            case 2:
                return io.ktor.client.plugins.sse.BuildersKt.m(str, function1, (HttpRequestBuilder) obj);
            case 3:
                return io.ktor.client.plugins.sse.BuildersKt.k(str, function1, (HttpRequestBuilder) obj);
            case 4:
                return io.ktor.client.plugins.websocket.BuildersKt.k(str, function1, (HttpRequestBuilder) obj);
            case 5:
                return io.ktor.client.plugins.sse.BuildersKt.a(str, function1, (HttpRequestBuilder) obj);
            case 6:
                return io.ktor.client.plugins.sse.BuildersKt.t(str, function1, (HttpRequestBuilder) obj);
            case 7:
                return io.ktor.client.plugins.websocket.BuildersKt.n(str, function1, (HttpRequestBuilder) obj);
            case 8:
                return io.ktor.client.plugins.websocket.BuildersKt.d(str, function1, (HttpRequestBuilder) obj);
            case 9:
                // Modes 9 and 10 pass the callback before the key, unlike the other branches.
                return SearchBarDefaults.x(function1, str, (KeyboardActionScope) obj);
            case 10:
                return WoundParametersKt.onMultiSelectChanged(function1, str, (Set) obj);
            default:
                return WoundParametersKt.onSingleSelectChanged(str, (String) obj, function1);
        }
    }

    public ConfiguredFunction1(Function1 function1, String str, int i) {
        this.mode = i;
        this.callback = function1;
        this.key = str;
    }

    /**
     * Takes the same values as the other constructor in a different order, so both build the same
     * state.
     */
    public ConfiguredFunction1(String str, Function1 function1, int i) {
        this.mode = i;
        this.key = str;
        this.callback = function1;
    }
}
