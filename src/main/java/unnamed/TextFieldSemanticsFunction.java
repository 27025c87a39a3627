/*
 * One-argument callback bound to a text field semantics node. It passes the node and the argument
 * to the node class's static e, l or d method for variant 0, 1 or any other value, after casting
 * the argument to FillableData, List or AnnotatedString.
 */
package unnamed;

import androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode;
import androidx.compose.ui.autofill.FillableData;
import androidx.compose.ui.text.AnnotatedString;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class TextFieldSemanticsFunction implements Function1 {
    public final int variant;
    public final CoreTextFieldSemanticsModifierNode node;

    /**
     * The node and variant are fixed at construction, so each instance serves one node with one
     * behaviour.
     */
    public TextFieldSemanticsFunction(CoreTextFieldSemanticsModifierNode coreTextFieldSemanticsModifierNode, int i) {
        this.variant = i;
        this.node = coreTextFieldSemanticsModifierNode;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.variant;
        CoreTextFieldSemanticsModifierNode coreTextFieldSemanticsModifierNode = this.node;
        switch (i) {
            case 0:
                return CoreTextFieldSemanticsModifierNode.e(coreTextFieldSemanticsModifierNode, (FillableData) obj);
            case 1:
                return CoreTextFieldSemanticsModifierNode.l(coreTextFieldSemanticsModifierNode, (List) obj);
            default:
                return CoreTextFieldSemanticsModifierNode.d(coreTextFieldSemanticsModifierNode, (AnnotatedString) obj);
        }
    }
}
