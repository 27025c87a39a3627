/*
 * Adapts a TextAnnotatedStringNode to a one-argument Kotlin function: kind selects which static
 * node helper gets the argument, and that helper's boolean result is returned boxed.
 */
package unnamed;

import androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode;
import androidx.compose.ui.text.AnnotatedString;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class AnnotatedTextDispatcher implements Function1 {
    public final int kind;
    public final TextAnnotatedStringNode node;

    public AnnotatedTextDispatcher(TextAnnotatedStringNode node, int i) {
        this.kind = i;
        this.node = node;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.kind) {
            case 0:
                return Boolean.valueOf(TextAnnotatedStringNode.a(this.node, (List) p0));
            case 1:
                return Boolean.valueOf(TextAnnotatedStringNode.d(this.node, (AnnotatedString) p0));
            // Any kind except 0 and 1 lands here, so the argument must then be a Boolean or the
            // cast throws.
            default:
                return Boolean.valueOf(TextAnnotatedStringNode.e(this.node, (Boolean) p0));
        }
    }
}
