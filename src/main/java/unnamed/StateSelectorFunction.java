/*
 * A no-argument function that captures a State and an index. Each invoke call forwards the
 * captured State to one of twenty static functions chosen by the index and returns that function's
 * result. Indices 0 to 18 each map to one target, and 19 or any other value uses the default.
 * Nothing is cached, so every call recomputes the result from the State's current contents.
 */
package unnamed;

import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.material3.WavyProgressIndicatorKt;
import androidx.compose.material3.internal.TextFieldImplKt;
import androidx.compose.runtime.State;

import de.daldaro.core.mobile.ui.speechbutton.SpeechButtonIndicatorKt;

import io.intercom.android.sdk.survey.ui.components.SurveyTopBarComponentKt;

import kotlin.jvm.functions.Function0;

public final class StateSelectorFunction implements Function0 {
    public final int index;
    public final State state;

    public StateSelectorFunction(State state, int i) {
        this.index = i;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.index;
        State state = this.state;
        switch (i) {
            case 0:
                return SpeechButtonIndicatorKt.j(state);
            case 1:
                return SpeechButtonIndicatorKt.d(state);
            case 2:
                return SpeechButtonIndicatorKt.f(state);
            case 3:
                return SpeechButtonIndicatorKt.b(state);
            case 4:
                return SpeechButtonIndicatorKt.a(state);
            case 5:
                return SpeechButtonIndicatorKt.c(state);
            case 6:
                return SurveyTopBarComponentKt.d(state);
            case 7:
                return TextFieldImplKt.l(state);
            case 8:
                return TextFieldImplKt.f(state);
            case 9:
                return TextFieldImplKt.e(state);
            case 10:
                return TextFieldImplKt.q(state);
            case 11:
                return TextFieldImplKt.v(state);
            case 12:
                return TopAppBarDefaults.n(state);
            case 13:
                return TopAppBarDefaults.o(state);
            case 14:
                return TopAppBarDefaults.h(state);
            case 15:
                return TopAppBarDefaults.j(state);
            case 16:
                return WavyProgressIndicatorKt.f(state);
            case 17:
                return WavyProgressIndicatorKt.c(state);
            case 18:
                return WavyProgressIndicatorKt.i(state);
            // Covers index 19 and any value outside 0 to 18.
            default:
                return WavyProgressIndicatorKt.b(state);
        }
    }
}
