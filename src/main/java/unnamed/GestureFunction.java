/*
 * Wraps a TextDragObserver as a Kotlin one-argument function. Each call is routed to one of three
 * static Compose text-gesture helpers, chosen by the mode given at construction, with the stored
 * observer.
 */
package unnamed;

import androidx.compose.foundation.text.LongPressTextDragObserverKt;
import androidx.compose.foundation.text.TextDragObserver;
import androidx.compose.foundation.text.selection.SelectionGesturesKt;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputChange;

import kotlin.jvm.functions.Function1;

public final class GestureFunction implements Function1 {
    public final int mode;
    public final TextDragObserver observer;

    public GestureFunction(TextDragObserver textDragObserver, int i) {
        this.mode = i;
        this.observer = textDragObserver;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.mode;
        TextDragObserver textDragObserver = this.observer;
        // Mode 0 casts the argument to Offset, while mode 1 and every other mode cast it to
        // PointerInputChange; the helper's return value is passed back unchanged.
        switch (i) {
            case 0:
                return LongPressTextDragObserverKt.c(textDragObserver, (Offset) obj);
            case 1:
                return SelectionGesturesKt.b(textDragObserver, (PointerInputChange) obj);
            default:
                return SelectionGesturesKt.d(textDragObserver, (PointerInputChange) obj);
        }
    }
}
