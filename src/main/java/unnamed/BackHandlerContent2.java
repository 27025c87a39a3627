/*
 * Packs a boolean, a content function and two int values so that one of four composable functions
 * can be called later with a Composer and an int supplied by the caller. The kind field, fixed at
 * construction, picks the target. Every target receives the stored values in the same order,
 * followed by the call's two arguments.
 */
package unnamed;

import androidx.activity.compose.PredictiveBackHandlerKt;
import androidx.compose.material3.internal.BackHandler_androidKt;
import androidx.compose.runtime.Composer;
import androidx.navigation.compose.internal.NavComposeUtils_androidKt;

import de.daldaro.core.mobile.ui.hospital.speechui.HospitalSpeechUiPreviewUtilsKt;

import kotlin.jvm.functions.Function2;

public final class BackHandlerContent2 implements Function2 {
    // Selects which composable is invoked
    public final int kind;
    public final Function2 content;
    public final int changed;
    public final int changedFlags;
    public final boolean flag;

    /**
     * Only stores the arguments. Any kind value outside 0 to 2 falls through to the default branch
     * in invoke.
     */
    public BackHandlerContent2(boolean flag, Function2 content, int changed, int changedFlags, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.content = content;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                return BackHandler_androidKt.a(this.flag, this.content, this.changed, this.changedFlags, (Composer) p1, ((Integer) p2).intValue());
            case 1:
                return HospitalSpeechUiPreviewUtilsKt.updateDummyContextProvider(this.flag, this.content, this.changed, this.changedFlags, (Composer) p1, ((Integer) p2).intValue());
            case 2:
                return NavComposeUtils_androidKt.a(this.flag, this.content, this.changed, this.changedFlags, (Composer) p1, ((Integer) p2).intValue());
            default:
                return PredictiveBackHandlerKt.b(this.flag, this.content, this.changed, this.changedFlags, (Composer) p1, ((Integer) p2).intValue());
        }
    }
}
