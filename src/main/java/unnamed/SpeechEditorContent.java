/*
 * Forwards a captured SpeechTextEditorLayout.Compact, with the Composer and int it receives, to a
 * SpeechTextEditorKt method chosen by index: a for 0, o for 1 and N0 for any other value.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.speech.editor.SpeechTextEditorKt;
import de.daldaro.core.mobile.speech.editor.SpeechTextEditorLayout;

import kotlin.jvm.functions.Function2;

public final class SpeechEditorContent implements Function2 {
    public final int index;
    public final SpeechTextEditorLayout.Compact compact;

    public SpeechEditorContent(SpeechTextEditorLayout.Compact compact, int i) {
        this.index = i;
        this.compact = compact;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be a non-null Integer, because it is unboxed here.
        int intValue = (Integer) obj2;
        SpeechTextEditorLayout.Compact compact = this.compact;
        Composer composer = (Composer) obj;
        switch (this.index) {
            case 0:
                return SpeechTextEditorKt.a(compact, composer, intValue);
            case 1:
                return SpeechTextEditorKt.o(compact, composer, intValue);
            default:
                return SpeechTextEditorKt.N0(compact, composer, intValue);
        }
    }
}
