/*
 * Function0 that calls one of two LongPressTextDragObserverKt functions on the TextDragObserver
 * held since construction: kind 0 calls d, and any other kind calls b. Nothing besides kind and
 * the observer is stored.
 */
package unnamed;

import androidx.compose.foundation.text.LongPressTextDragObserverKt;
import androidx.compose.foundation.text.TextDragObserver;

import kotlin.jvm.functions.Function0;

public final class TextDragObserverDispatch
    implements Function0
{

    @Override
    public final Object invoke()
    {
        switch (kind)
        {
        default:
            return LongPressTextDragObserverKt.b(observer);

        case 0: // '\0'
            return LongPressTextDragObserverKt.d(observer);
        }
    }

    public TextDragObserverDispatch(TextDragObserver textdragobserver, int i)
    {
        kind = i;
        observer = textdragobserver;
    }

    public final int kind;
    public final TextDragObserver observer;
}
