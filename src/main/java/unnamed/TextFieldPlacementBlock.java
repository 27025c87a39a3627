/*
 * Defers the placement of a measured text field child. The node, an int offset, the Placeable and
 * the MeasureScope are captured at measure time, and invoke receives the Placeable.PlacementScope
 * when children are placed. Selector 0 forwards all five to TextFieldCoreModifierNode.b, and any
 * other value forwards them to TextFieldCoreModifierNode.c.
 */
package unnamed;

import androidx.compose.foundation.text.input.internal.TextFieldCoreModifierNode;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

public final class TextFieldPlacementBlock implements Function1 {
    public final int selector;
    public final TextFieldCoreModifierNode node;
    public final int offset;
    public final Placeable placeable;
    public final MeasureScope scope;

    public TextFieldPlacementBlock(TextFieldCoreModifierNode node, int offset, Placeable placeable, MeasureScope measureScope, int selector) {
        this.selector = selector;
        this.node = node;
        this.offset = offset;
        this.placeable = placeable;
        this.scope = measureScope;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        int selector = this.selector;
        MeasureScope measureScope = this.scope;
        Placeable placeable = this.placeable;
        int offset = this.offset;
        TextFieldCoreModifierNode textFieldCoreModifierNode = this.node;
        // The cast happens before the switch, so an argument that is not a PlacementScope throws
        // ClassCastException whichever selector is set.
        Placeable.PlacementScope placementScope = (Placeable.PlacementScope) argument;
        switch (selector) {
            case 0:
                return TextFieldCoreModifierNode.b(textFieldCoreModifierNode, offset, placeable, measureScope, placementScope);
            default:
                return TextFieldCoreModifierNode.c(textFieldCoreModifierNode, offset, placeable, measureScope, placementScope);
        }
    }
}
