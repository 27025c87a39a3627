/*
 * Stores a text, an item list, a select callback, a dismiss callback, a Modifier and two int flag
 * words. When invoked with a Composer and change flags, it replays them into a time frame modal
 * composable. kind 0 calls the modal in the seniorcare package, and every other kind calls the
 * class of the same simple name in the hospital package. No field is read or changed here; all of
 * them are forwarded as given.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.MeasureTimeFrameModalKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MeasureTimeFrameLambda implements Function2 {
    public final int kind;
    

    public final String text;
    public final List items;
    public final Function1 onSelect;
    public final Function0 onDismiss;
    public final Modifier modifier;
    /**
     * flags1 and flags2 are passed through unread, in the same positions for both targets.
     */
    public final int flags1;
    public final int flags2;

    public MeasureTimeFrameLambda(String text, List items, Function1 onSelect, Function0 onDismiss, Modifier modifier,
            int flags1, int flags2, int kind) {
        this.kind = kind;
        this.text = text;
        this.items = items;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.flags1 = flags1;
        this.flags2 = flags2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                Composer stack = (Composer) p1;
                int changed = (Integer) p2;
                return MeasureTimeFrameModalKt.e(text,
                        items,
                        onSelect, onDismiss,
                        modifier, flags1, flags2, stack, changed);
            }
            // Written with its full package name because the simple name MeasureTimeFrameModalKt
            // is already imported from the seniorcare package.
            default: {
                Composer p = (Composer) p1;
                int i = (Integer) p2;
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure.MeasureTimeFrameModalKt.d(text, items, onSelect, onDismiss, modifier, flags1, flags2, p, i);
            }
        }
    }
}
