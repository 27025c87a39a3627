/*
 * Defers a call to a care-report form-card function until invoke runs, passing the five captured
 * values in the order they were given.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import de.daldaro.core.mobile.ui.seniorcare.speechui.SeniorCareSpeechUiContext;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.CareReportFormCardKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class DeferredFormCardCall implements Function0 {
    public final int variant;
    public final String text;
    public final Function1 onTextChange;
    public final SeniorCareSpeechUiContext context;
    public final CoroutineScope scope;
    public final MutableState state;

    public DeferredFormCardCall(String text, Function1 onTextChange, SeniorCareSpeechUiContext context,
            CoroutineScope scope, MutableState state, int variant) {
        this.variant = variant;
        this.text = text;
        this.onTextChange = onTextChange;
        this.context = context;
        this.scope = scope;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Variant 0 selects the senior-care form-card function. Every other value selects the
        // hospital package's class of the same simple name, which is why it is written fully
        // qualified.
        switch (this.variant) {
            case 0:
                return CareReportFormCardKt.k(text, onTextChange, context, scope, state);
            default:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.CareReportFormCardKt.Z(text, onTextChange,
                        context, scope, state);
        }
    }
}
