/*
 * Binds a boolean flag and a TextFieldDecoratorModifierNode into a one-argument function. It
 * forwards both, plus the argument, to one of three static methods of the node class. Selector 0
 * expects FillableData, and the other selectors expect an AnnotatedString.
 */
package unnamed;

import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode;
import androidx.compose.ui.autofill.FillableData;
import androidx.compose.ui.text.AnnotatedString;

import kotlin.jvm.functions.Function1;

/**
 * Leitet je nach Selektor an die passende Funktion des Text-Feld-Knotens weiter.
 */
public final class TextFieldDecoratorLambda implements Function1 {
    public final int selector;
    public final boolean flag;
    public final TextFieldDecoratorModifierNode node;

    public TextFieldDecoratorLambda(boolean flag, TextFieldDecoratorModifierNode node, int selector) {
        this.selector = selector;
        this.flag = flag;
        this.node = node;
    }

    @Override
    public final Object invoke(Object argument) {
        int selector = this.selector;
        TextFieldDecoratorModifierNode node = this.node;
        boolean flag = this.flag;
        boolean result;
        switch (selector) {
            case 0:
                result = TextFieldDecoratorModifierNode.x(flag, node, (FillableData) argument);
                break;
            case 1:
                result = TextFieldDecoratorModifierNode.l(flag, node, (AnnotatedString) argument);
                break;
            // Every selector other than 0 and 1 takes this branch, so the argument must be an
            // AnnotatedString.
            default:
                result = TextFieldDecoratorModifierNode.c(flag, node, (AnnotatedString) argument);
                break;
        }
        // The boolean is autoboxed to Boolean, because Function1 returns an Object.
        return result;
    }
}
