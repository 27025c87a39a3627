/*
 * Binds two objects and a long into a Function2. When invoked, it forwards them together with the
 * Composer and int it receives to one of five composable helpers picked by the selector. The
 * SnackbarData constructor fixes the selector at 2, and the SyncingIconState constructor fixes it
 * at 4. The general constructor accepts any selector, so its objects must match the casts of the
 * branch that selector reaches.
 */
package unnamed;

import androidx.compose.material3.SnackbarData;
import androidx.compose.material3.SnackbarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import de.daldaro.core.mobile.forms.inspection.ui.SpeechUIResultButtonKt;
import de.daldaro.core.mobile.speech.CardWithActionsKt;
import de.daldaro.core.mobile.ui.components.syncingicon.SyncingIconKt;
import de.daldaro.core.mobile.ui.components.syncingicon.SyncingIconState;
import de.daldaro.core.mobile.ui.sisconversation.AnimatedTimerKt;
import de.daldaro.core.mobile.ui.uitext.UiText;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MultiDispatchFunction2 implements Function2 {
    public final int selector;
    public final Object primary;
    public final Object secondary;
    public final long value;

    public MultiDispatchFunction2(long value, SnackbarData primary, String secondary) {
        selector = 2;
        this.value = value;
        this.primary = primary;
        this.secondary = secondary;
    }

    public MultiDispatchFunction2(int selector, long value, Object primary, Object secondary) {
        this.selector = selector;
        this.primary = primary;
        this.secondary = secondary;
        this.value = value;
    }

    public MultiDispatchFunction2(SyncingIconState primary, long value, MutableState secondary) {
        selector = 4;
        this.primary = primary;
        this.value = value;
        this.secondary = secondary;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // Argument order differs per branch: 0, 1 and 3 pass primary, secondary, then value; 2
        // passes value first; the default passes value, then secondary, then primary.
        switch (selector) {
            case 0: return AnimatedTimerKt.c((Function0) primary, (Modifier) secondary, value, (Composer) p1, ((Integer) p2).intValue());
            case 1: return CardWithActionsKt.c((ImageVector) primary, (String) secondary, value, (Composer) p1, ((Integer) p2).intValue());
            case 2: return SnackbarKt.h(value, (SnackbarData) primary, (String) secondary, (Composer) p1, ((Integer) p2).intValue());
            case 3: return SpeechUIResultButtonKt.b((ImageVector) primary, (UiText) secondary, value, (Composer) p1, ((Integer) p2).intValue());
            // Any selector other than 0 to 3 lands here, and it expects secondary to be a
            // MutableState and primary a SyncingIconState.
            default: {
                return SyncingIconKt.e(value, (MutableState) secondary, (SyncingIconState) primary, (Composer) p1, ((Integer) p2).intValue());
            }
        }
    }
}
