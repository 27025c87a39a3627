/*
 * Function1 that routes a single argument to one of eight static handlers on
 * TextFieldDecoratorModifierNode, passing the captured node first. The selector also decides how
 * the argument is cast, to a Boolean, a drag-and-drop event, an Offset, a key command or a List,
 * so whoever builds an instance must pair each selector with the matching argument type.
 */
package unnamed;

import androidx.compose.foundation.text.KeyCommand;
import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode;
import androidx.compose.ui.draganddrop.DragAndDropEvent;
import androidx.compose.ui.geometry.Offset;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class TextFieldDecoratorCallback implements Function1 {
    public final int selector;
    public final TextFieldDecoratorModifierNode node;

    public TextFieldDecoratorCallback(TextFieldDecoratorModifierNode textFieldDecoratorModifierNode, int i) {
        this.selector = i;
        this.node = textFieldDecoratorModifierNode;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        TextFieldDecoratorModifierNode textFieldDecoratorModifierNode = this.node;
        // Selectors 1, 2, 4 and 5 all take a DragAndDropEvent; 0 takes a Boolean, 3 an Offset, 6 a
        // KeyCommand, and 7 or any other value a List. A mismatched argument throws
        // ClassCastException at the cast.
        switch (this.selector) {
            case 0:
                return TextFieldDecoratorModifierNode.u(textFieldDecoratorModifierNode, (Boolean) obj);
            case 1:
                return TextFieldDecoratorModifierNode.v(textFieldDecoratorModifierNode, (DragAndDropEvent) obj);
            case 2:
                return TextFieldDecoratorModifierNode.e(textFieldDecoratorModifierNode, (DragAndDropEvent) obj);
            case 3:
                return TextFieldDecoratorModifierNode.g(textFieldDecoratorModifierNode, (Offset) obj);
            case 4:
                return TextFieldDecoratorModifierNode.n(textFieldDecoratorModifierNode, (DragAndDropEvent) obj);
            case 5:
                return TextFieldDecoratorModifierNode.d(textFieldDecoratorModifierNode, (DragAndDropEvent) obj);
            case 6:
                return TextFieldDecoratorModifierNode.A(textFieldDecoratorModifierNode, (KeyCommand) obj);
            default:
                return TextFieldDecoratorModifierNode.w(textFieldDecoratorModifierNode, (List) obj);
        }
    }
}
