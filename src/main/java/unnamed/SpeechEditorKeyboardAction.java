/*
 * Pairs a software keyboard controller with a text MutableState in a Function0, so the speech text
 * editor can hand out one of four keyboard-and-text actions as a plain callback.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import de.daldaro.core.mobile.speech.editor.SpeechTextEditorKt;

import kotlin.jvm.functions.Function0;

public final class SpeechEditorKeyboardAction implements Function0 {
    public final SoftwareKeyboardController keyboardController;
    public final MutableState textState;
    public final int selector;

    public SpeechEditorKeyboardAction(SoftwareKeyboardController softwareKeyboardController, MutableState mutableState, int i) {
        this.selector = i;
        this.keyboardController = softwareKeyboardController;
        this.textState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Selectors 0, 1 and 2 each pick a helper in SpeechTextEditorKt, and every other value
        // falls to the default one. Each helper gets the controller first and the state second.
        switch (this.selector) {
            case 0:
                return SpeechTextEditorKt.i(this.keyboardController, this.textState);
            case 1:
                return SpeechTextEditorKt.c0(this.keyboardController, this.textState);
            case 2:
                return SpeechTextEditorKt.i1(this.keyboardController, this.textState);
            default:
                return SpeechTextEditorKt.f0(this.keyboardController, this.textState);
        }
    }
}
