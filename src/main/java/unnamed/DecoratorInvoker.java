/*
 * Wraps a deferred call on a TextFieldDecoratorModifierNode with a fixed int argument: invoke
 * calls q when index is 0 and y for any other index, and returns that call's result.
 */
package unnamed;

import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode;

import kotlin.jvm.functions.Function0;

public final class DecoratorInvoker implements Function0 {
    public final TextFieldDecoratorModifierNode node;
    /**
     * Passed unchanged as the second argument to whichever call invoke makes.
     */
    public final int value;

    public final int index;

    public DecoratorInvoker(TextFieldDecoratorModifierNode textFieldDecoratorModifierNode, int i, int i2) {
        this.index = i2;
        this.node = textFieldDecoratorModifierNode;
        this.value = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return TextFieldDecoratorModifierNode.q(this.node, this.value);
            default:
                return TextFieldDecoratorModifierNode.y(this.node, this.value);
        }
    }
}
