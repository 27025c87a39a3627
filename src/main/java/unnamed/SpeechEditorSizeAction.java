/*
 * Wraps a size callback and a Density into a Function1 that receives an IntSize. It casts the
 * argument and passes callback, density and size to one of three SpeechTextEditorKt functions: U
 * for kind 0, b for kind 1, and w for every other kind. The target's return value becomes invoke's
 * result.
 */
package unnamed;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.IntSize;

import de.daldaro.core.mobile.speech.editor.SpeechTextEditorKt;

import kotlin.jvm.functions.Function1;

/**
 * SpeechEditorSizeAction
 *
 * Size callback lambda forwarding to one of three SpeechTextEditorKt functions.
 *
 * Properties:
 * - onSize: the Function1 callback passed on
 * - density: the Density passed on
 * - kind: mode selector (int)
 */
public final class SpeechEditorSizeAction implements Function1 {
    public final int kind;
    public final Function1 onSize;
    public final Density density;

    public SpeechEditorSizeAction(Function1 onSize, Density density, int kind) {
        this.kind = kind;
        this.onSize = onSize;
        this.density = density;
    }

    @Override
    public final Object invoke(Object size) {
        int mode = this.kind;
        // Each branch repeats the same cast, so a non-IntSize argument fails only after the mode
        // is chosen. An unexpected kind such as 5 falls through to w.
        switch (mode) {
            case 0: {
                Density dnsty = this.density;
                IntSize intSize = (IntSize) size;
                return SpeechTextEditorKt.U(this.onSize, dnsty, intSize);
            }
            case 1: {
                Density dnsty = this.density;
                IntSize intSize = (IntSize) size;
                return SpeechTextEditorKt.b(this.onSize, dnsty, intSize);
            }
            default: {
                Density dnsty = this.density;
                IntSize intSize = (IntSize) size;
                return SpeechTextEditorKt.w(this.onSize, dnsty, intSize);
            }
        }
    }
}
