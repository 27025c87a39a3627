/*
 * Wraps one of two boolean checks on a text field scroller position as a no-argument function. The
 * position is captured at construction, and the variant picks which check invoke runs. The result
 * is returned boxed as a Boolean.
 */
package unnamed;

import androidx.compose.foundation.text.TextFieldScrollKt$textFieldScrollable$2$wrappedScrollableState$1$1;
import androidx.compose.foundation.text.TextFieldScrollerPosition;

import kotlin.jvm.functions.Function0;

public final class ScrollerPositionCheck implements Function0 {
    public final int variant;
    public final TextFieldScrollerPosition position;

    public ScrollerPositionCheck(TextFieldScrollerPosition textFieldScrollerPosition, int i) {
        this.variant = i;
        this.position = textFieldScrollerPosition;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        boolean z;
        // Variant 0 runs b; every other value runs a.
        switch (this.variant) {
            case 0:
                z = TextFieldScrollKt$textFieldScrollable$2$wrappedScrollableState$1$1.b(this.position);
                break;
            default:
                z = TextFieldScrollKt$textFieldScrollable$2$wrappedScrollableState$1$1.a(this.position);
                break;
        }
        return Boolean.valueOf(z);
    }
}
