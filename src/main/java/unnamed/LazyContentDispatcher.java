/*
 * Binds a list and a one-argument callback to one of six builder or per-item functions, chosen by
 * `type`, and exposes them as a single one-argument function. What `invoke` receives depends on
 * the type. Types 1 and 4 take a LazyListScope, types 2 and 3 take a QuickReply, and type 0 takes
 * a LazyStaggeredGridScope. Any other value takes a MeasureConfig. The same list and callback are
 * passed to every call.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope;

import de.daldaro.core.mobile.inspection.HandsfreeRecordingsListKt;
import de.daldaro.core.mobile.settings.subscreens.recordings.RecordingsContentKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.views.SuggestionButtonsKt;
import de.daldaro.core.shared.forms.seniorcare.datamodel.MeasureConfig;

import io.intercom.android.sdk.m5.conversation.ui.components.composer.GifGridKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.QuickRepliesKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.QuickReply;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class LazyContentDispatcher
implements Function1 {
    public final int type;
    public final List items;
    public final Function1 callback;

    /**
     * The parameters come in the order list, type, callback, which differs from the order of the
     * fields. The list is kept by reference, so later changes to it show on the next call.
     */
    public LazyContentDispatcher(List list, int type, Function1 function1) {
        this.type = type;
        this.items = list;
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object p1) {
        // Fields are read once into locals. Every branch then passes the list first, the callback
        // second and the cast argument last.
        int type = this.type;
        Function1 function1 = this.callback;
        List list = this.items;
        switch (type) {
            default: {
                return SuggestionButtonsKt.invokeGroupIdCallback(list, function1, (MeasureConfig)p1);
            }
            case 4: {
                return RecordingsContentKt.addRecordingItems(list, function1, (LazyListScope)p1);
            }
            case 3: {
                return QuickRepliesKt.c(list, function1, (QuickReply)p1);
            }
            case 2: {
                return QuickRepliesKt.e(list, function1, (QuickReply)p1);
            }
            case 1: {
                return HandsfreeRecordingsListKt.buildResultItems(list, function1, (LazyListScope)p1);
            }
            // Type 0 leaves the switch and reaches the staggered-grid call below. All other values
            // return inside the switch.
            case 0: 
        }
        return GifGridKt.c(list, function1, (LazyStaggeredGridScope)p1);
    }
}
