/*
 * Adapts one NameRecordingState to a two-argument function of a Composer and a boxed int. invoke
 * forwards the state, Composer and unboxed int to NameRecordingsCollectionKt.L for variant 0, and
 * to r for every other value.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.ui.recordingscollection.NameRecordingState;
import de.daldaro.core.mobile.ui.recordingscollection.NameRecordingsCollectionKt;

import kotlin.jvm.functions.Function2;

public final class NameRecordingContent implements Function2 {
    public final int variant;
    public final NameRecordingState state;

    public NameRecordingContent(NameRecordingState nameRecordingState, int i) {
        this.variant = i;
        this.state = nameRecordingState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                // The int arrives boxed. A null second argument throws NullPointerException during
                // unboxing.
                int intValue = ((Integer) obj2).intValue();
                return NameRecordingsCollectionKt.L(this.state, composer, intValue);
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return NameRecordingsCollectionKt.r(this.state, composer2, intValue2);
        }
    }
}
