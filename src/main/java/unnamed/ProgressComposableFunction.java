/*
 * Stores two sizes, a modifier and two flag integers, and replays them as a composable call that
 * takes the composer and the changed flags. The selector picks between a circular progress helper
 * and a recordings collection helper, which receive identical arguments in identical order.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import de.daldaro.core.mobile.ui.recordingscollection.NameRecordingsCollectionKt;
import de.daldaro.sdk.components.CircularProgressExtendedKt;

import kotlin.jvm.functions.Function2;

public final class ProgressComposableFunction implements Function2 {

    // Fields
    public final int selector;
    public final int sizeA;
    public final int sizeB;
    public final Modifier modifier;
    public final int flagsA;
    public final int flagsB;

    public ProgressComposableFunction(
            final int sizeA,
            final int sizeB,
            final Modifier modifier,
            final int flagsA,
            final int flagsB,
            final int selector) {
        this.selector = selector;
        this.sizeA = sizeA;
        this.sizeB = sizeB;
        this.modifier = modifier;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Selector 0 reaches the circular progress helper; every other value, negatives included,
        // goes to the recordings collection helper.
        switch (selector) {
            case 0:
                return CircularProgressExtendedKt.b(
                        sizeA,
                        sizeB,
                        modifier,
                        flagsA,
                        flagsB,
                        (Composer) composer,
                        ((Integer) changed).intValue());
            default:
                return NameRecordingsCollectionKt.i(
                        sizeA,
                        sizeB,
                        modifier,
                        flagsA,
                        flagsB,
                        (Composer) composer,
                        ((Integer) changed).intValue());
        }
    }
}
