/*
 * Composable content callback holding a SpeechTextEditorLayout.Separated. invoke unboxes the int
 * from obj2 and passes the layout, the Composer from obj and that int to one of three
 * SpeechTextEditorKt functions picked by the stored variant: 0 calls H0, 1 calls S0, and any other
 * value calls G.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.speech.editor.SpeechTextEditorKt;
import de.daldaro.core.mobile.speech.editor.SpeechTextEditorLayout;

import kotlin.jvm.functions.Function2;

// Lambda/content adapter.
public final /* synthetic */ class SpeechTextEditorContent2 implements Function2 {
    public final /* synthetic */ int variant;
    public final /* synthetic */ SpeechTextEditorLayout.Separated layout;

    public /* synthetic */ SpeechTextEditorContent2(SpeechTextEditorLayout.Separated separated, int i) {
        this.variant = i;
        this.layout = separated;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The casts run before the switch, so a wrong argument type fails the same way for every
        // variant.
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (this.variant) {
            case 0:
                return SpeechTextEditorKt.H0(this.layout, composer, intValue);
            case 1:
                return SpeechTextEditorKt.S0(this.layout, composer, intValue);
            default:
                return SpeechTextEditorKt.G(this.layout, composer, intValue);
        }
    }
}
