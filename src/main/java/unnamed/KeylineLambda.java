/*
 * Function1 that carries two ints and a payload and, when applied to one argument, routes them to
 * one of three helpers chosen by kind. Kind 0 treats the payload as a Path and the argument as
 * ParagraphInfo, kind 1 as a float array and a List for NLPUtils, and any other kind as a
 * KeylineList with a KeylineListScope argument.
 */
package unnamed;

import androidx.compose.material3.carousel.KeylineList;
import androidx.compose.material3.carousel.KeylineListScope;
import androidx.compose.material3.carousel.StrategyKt;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.text.MultiParagraph;
import androidx.compose.ui.text.ParagraphInfo;

import de.daldaro.modelinference.util.NLPUtils;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class KeylineLambda implements Function1 {
    public final int kind;
    public final int first;
    public final int second;
    public final Object payload;

    /**
     * Fixes kind at 1, so the payload is always a float array.
     */
    public KeylineLambda(int first, int second, float[] payload) {
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object obj) {
        int second = this.second;
        int first = this.first;
        Object payload = this.payload;
        switch (this.kind) {
            case 0:
                return MultiParagraph.a((Path) payload, first, second, (ParagraphInfo) obj);
            case 1:
                // Unlike the other cases, the two ints come first here, then the array, then the
                // list.
                return NLPUtils.a(first, second, (float[]) payload, (List) obj);
            default:
                return StrategyKt.a((KeylineList) payload, first, second, (KeylineListScope) obj);
        }
    }

    /**
     * General constructor; the payload's runtime type must match what invoke casts it to for the
     * given kind, or invoke throws ClassCastException.
     */
    public KeylineLambda(Object payload, int first, int second, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.first = first;
        this.second = second;
    }
}
