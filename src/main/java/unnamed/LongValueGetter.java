/*
 * Wraps a long value and a fixed id, and when invoked passes the long to the static helper the id
 * selects. Ids 2 and any unlisted id box a primitive long result with Long.valueOf; the others
 * return the helper's object result directly.
 */
package unnamed;

import androidx.compose.foundation.contextmenu.ContextMenuPopupPositionProvider;

import coil.util.Time;

import coil3.memory.MemoryCache;

import de.daldaro.core.mobile.ui.sisconversation.SISConversationCardKt;
import de.daldaro.sdk.hospital.ui.components.ConversationDurationBoxKt;

import kotlin.jvm.functions.Function0;

public final class LongValueGetter implements Function0 {
    public final int classId;
    public final long value;

    /**
     * Arguments are (value, classId), the reverse of the field order.
     */
    public LongValueGetter(long value, int classId) {
        this.classId = classId;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.classId;
        long j = this.value;
        
        switch (i) {
            case 0:
                return ContextMenuPopupPositionProvider.a(j);
            case 1:
                return ConversationDurationBoxKt.e(j);
            case 2:
                return Long.valueOf(MemoryCache.Builder.a(j));
            case 3:
                return SISConversationCardKt.d(j);
            // Also catches negative and out-of-range ids.
            default:
                return Long.valueOf(Time.a(j));
        }
    }
}
