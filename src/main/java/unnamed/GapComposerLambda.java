/*
 * A zero-argument callback that returns GapComposer.b for the captured composer when the variant
 * is 0, and GapComposer.d for any other variant.
 */
package unnamed;

import androidx.compose.runtime.GapComposer;

import kotlin.jvm.functions.Function0;

public final class GapComposerLambda implements Function0 {
    public final int variant;
    public final GapComposer composer;

    public GapComposerLambda(GapComposer gapComposer, int i) {
        this.variant = i;
        this.composer = gapComposer;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.variant;
        GapComposer gapComposer = this.composer;
        switch (i) {
            case 0:
                return GapComposer.b(gapComposer);
            default:
                return GapComposer.d(gapComposer);
        }
    }
}
