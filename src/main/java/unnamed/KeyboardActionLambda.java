/*
 * Function1 that receives a KeyboardActionScope and forwards it, together with a FocusManager
 * fixed at construction, to one of six static handlers chosen by kind. The handlers are in
 * ManualRegistrationContentKt, SearchableListModalKt and SpeechTextEditorKt, so one class serves
 * keyboard actions for all three.
 */
package unnamed;

import androidx.compose.foundation.text.KeyboardActionScope;
import androidx.compose.ui.focus.FocusManager;

import de.daldaro.core.mobile.deviceregistration.manualregistration.ManualRegistrationContentKt;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.searchableList.SearchableListModalKt;
import de.daldaro.core.mobile.speech.editor.SpeechTextEditorKt;

import kotlin.jvm.functions.Function1;

public final class KeyboardActionLambda implements Function1 {
    // Selects which keyboard action handler invoke() calls.
    public final int kind;
    public final FocusManager focusManager;

    public KeyboardActionLambda(FocusManager focusManager, int i) {
        this.kind = i;
        this.focusManager = focusManager;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kinds 0 to 4 each have their own handler, and 5 or any other value falls through to
        // SpeechTextEditorKt.j0. The argument must be a KeyboardActionScope or the cast throws
        // ClassCastException; null passes the cast.
        switch (this.kind) {
            case 0:
                return ManualRegistrationContentKt.a(this.focusManager, (KeyboardActionScope) obj);
            case 1:
                return SearchableListModalKt.g(this.focusManager, (KeyboardActionScope) obj);
            case 2:
                return SpeechTextEditorKt.v0(this.focusManager, (KeyboardActionScope) obj);
            case 3:
                return SpeechTextEditorKt.h0(this.focusManager, (KeyboardActionScope) obj);
            case 4:
                return SpeechTextEditorKt.C1(this.focusManager, (KeyboardActionScope) obj);
            default:
                return SpeechTextEditorKt.j0(this.focusManager, (KeyboardActionScope) obj);
        }
    }
}
