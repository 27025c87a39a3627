/*
 * Binds a SpeechTextEditorLayout.Standard and, when called with a Composer and an int, passes all
 * three to one SpeechTextEditorKt function. It runs recomposeStandardEditor for 0,
 * recomposeStandardEditorContent for 1 and recomposeStandardLayout for any other value.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.speech.editor.SpeechTextEditorKt;
import de.daldaro.core.mobile.speech.editor.SpeechTextEditorLayout;

import kotlin.jvm.functions.Function2;

public final class SpeechTextEditorComposable implements Function2 {
    public final int classId;
    public final SpeechTextEditorLayout.Standard standard;

    public SpeechTextEditorComposable(SpeechTextEditorLayout.Standard standard, int classId) {
        this.classId = classId;
        this.standard = standard;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        SpeechTextEditorLayout.Standard standard = this.standard;
        Composer composer = (Composer) obj;
        // Both casts run before the switch, so a wrong composer type or a null int fails whatever
        // the classId.
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                return SpeechTextEditorKt.recomposeStandardEditor(standard, composer, intValue);
            case 1:
                return SpeechTextEditorKt.recomposeStandardEditorContent(standard, composer, intValue);
            default:
                return SpeechTextEditorKt.recomposeStandardLayout(standard, composer, intValue);
        }
    }
}
