/*
 * Function0 that carries only a mode and, on invoke, returns the result of one no-argument static
 * call picked by that mode. Modes 0 and 1 read SpeechButtonRouting identifiers, mode 2 calls a
 * SpeechErrorBannerPreviewKt function, and modes 3 through 28 call SpeechTextEditorKt functions.
 * No other state is captured, so two instances with the same mode behave alike.
 */
package unnamed;

import de.daldaro.core.mobile.speech.editor.SpeechTextEditorKt;
import de.daldaro.core.mobile.speech.routing.SpeechButtonRouting;
import de.daldaro.core.mobile.ui.SpeechErrorBannerPreviewKt;

import kotlin.jvm.functions.Function0;

public final class SpeechEditorValueSupplier implements Function0 {
    public final int mode;

    /**
     * The mode is the whole configuration. Any int is accepted; values outside 0 to 28 reach the
     * default branch.
     */
    public SpeechEditorValueSupplier(int i) {
        this.mode = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // Modes 0 and 1 differ only in which nested SpeechControllerIdentifier type has
                // its a() called.
                return SpeechButtonRouting.SpeechControllerIdentifier.SpeechUI.a();
            case 1:
                return SpeechButtonRouting.SpeechControllerIdentifier.StandaloneSpeechTextEditor.a();
            case 2:
                return SpeechErrorBannerPreviewKt.c();
            case 3:
                // From here on the SpeechTextEditorKt calls follow no order by name, so the
                // mapping from mode to function has to be checked case by case before it is
                // changed.
                return SpeechTextEditorKt.B();
            case 4:
                return SpeechTextEditorKt.H();
            case 5:
                return SpeechTextEditorKt.R0();
            case 6:
                return SpeechTextEditorKt.U0();
            case 7:
                return SpeechTextEditorKt.y0();
            case 8:
                return SpeechTextEditorKt.p1();
            case 9:
                return SpeechTextEditorKt.S();
            case 10:
                return SpeechTextEditorKt.X0();
            case 11:
                return SpeechTextEditorKt.O0();
            case 12:
                return SpeechTextEditorKt.I1();
            case 13:
                return SpeechTextEditorKt.k0();
            case 14:
                return SpeechTextEditorKt.G1();
            case 15:
                return SpeechTextEditorKt.u0();
            case 16:
                return SpeechTextEditorKt.e1();
            case 17:
                return SpeechTextEditorKt.M();
            case 18:
                return SpeechTextEditorKt.w1();
            case 19:
                return SpeechTextEditorKt.C0();
            case 20:
                return SpeechTextEditorKt.E1();
            case 21:
                return SpeechTextEditorKt.p0();
            case 22:
                return SpeechTextEditorKt.f();
            case 23:
                return SpeechTextEditorKt.J1();
            case 24:
                return SpeechTextEditorKt.j1();
            case 25:
                return SpeechTextEditorKt.v();
            case 26:
                return SpeechTextEditorKt.v1();
            case 27:
                return SpeechTextEditorKt.n1();
            case 28:
                return SpeechTextEditorKt.w0();
            // All negative modes and all modes from 29 upward land here.
            default:
                return SpeechTextEditorKt.r0();
        }
    }
}
