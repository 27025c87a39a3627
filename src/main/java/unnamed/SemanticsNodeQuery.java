/*
 * Reads one value from a captured CoreTextFieldSemanticsModifierNode each time it is called with
 * no arguments, with kind choosing which static accessor runs.
 */
package unnamed;

import androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode;

import kotlin.jvm.functions.Function0;

// Generic routing shape used by multiple semantics properties on the same node type.
public final class SemanticsNodeQuery implements Function0 {

    /**
     * Cases 0 and 4 return the accessor result as it is. Cases 1 to 3, 5, 6 and any other value
     * box a boolean result, so callers get either a plain object or a Boolean depending on kind.
     */
    public final int kind;
    public final CoreTextFieldSemanticsModifierNode node;

    public SemanticsNodeQuery(CoreTextFieldSemanticsModifierNode node, int kind) {
        this.kind = kind;
        this.node = node;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                return CoreTextFieldSemanticsModifierNode.g(node);
            }
            case 1: {
                return Boolean.valueOf(CoreTextFieldSemanticsModifierNode.a(node));
            }
            case 2: {
                return Boolean.valueOf(CoreTextFieldSemanticsModifierNode.j(node));
            }
            case 3: {
                return Boolean.valueOf(CoreTextFieldSemanticsModifierNode.h(node));
            }
            case 4: {
                return CoreTextFieldSemanticsModifierNode.m(node);
            }
            case 5: {
                return Boolean.valueOf(CoreTextFieldSemanticsModifierNode.i(node));
            }
            case 6: {
                return Boolean.valueOf(CoreTextFieldSemanticsModifierNode.f(node));
            }
            default: {
                return Boolean.valueOf(CoreTextFieldSemanticsModifierNode.k(node));
            }
        }
    }
}
