/*
 * Lets one TextStringSimpleNode expose three single-argument callbacks through one class. invoke
 * passes the node plus the argument, cast to a List, an AnnotatedString or a Boolean, to helper e,
 * d or a for variant 0, 1 or any other value.
 */
package unnamed;

import androidx.compose.foundation.text.modifiers.TextStringSimpleNode;
import androidx.compose.ui.text.AnnotatedString;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class TextNodeSelector implements Function1 {
    public final int variant;
    public final TextStringSimpleNode node;

    public TextNodeSelector(TextStringSimpleNode textStringSimpleNode, int i) {
        this.variant = i;
        this.node = textStringSimpleNode;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                return TextStringSimpleNode.e(this.node, (List) obj);
            case 1:
                return TextStringSimpleNode.d(this.node, (AnnotatedString) obj);
            default:
                return TextStringSimpleNode.a(this.node, (Boolean) obj);
        }
    }
}
